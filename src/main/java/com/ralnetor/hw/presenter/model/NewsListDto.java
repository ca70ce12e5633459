package com.ralnetor.hw.presenter.model;

/**
 * 新闻列表中的一条；total 为列表总数，由客户端写在第一条上
 */
public class NewsListDto extends BaseDto {

	private int articleId;
	private String title;
	private String memo;
	private String pic;
	private String source;
	private String module;
	private long created;
	private String footmark;
	/**
	 * This defaults to 0. The list callbacks set it only on the first item of a page.
	 */
	private int total;

	public int getArticleId() {
		return articleId;
	}

	public String getTitle() {
		return title;
	}

	public String getMemo() {
		return memo;
	}

	public String getPic() {
		return pic;
	}

	public String getSource() {
		return source;
	}

	public String getModule() {
		return module;
	}

	public long getCreated() {
		return created;
	}

	public String getFootmark() {
		return footmark;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}

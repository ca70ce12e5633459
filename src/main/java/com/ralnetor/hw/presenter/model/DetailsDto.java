package com.ralnetor.hw.presenter.model;

/**
 * 文章详情：url、shareUrl、pic 为相对地址
 */
public class DetailsDto extends BaseDto {

	private String title;
	private String memo;
	private String url;
	private String shareUrl;
	private String pic;
	private String module;
	/**
	 * footmark is an int here but a String in NewsListDto.
	 */
	private int footmark;
	/**
	 * Only hasmark and favorited have setters. The other fields keep what binding supplied.
	 */
	private boolean hasmark;
	private boolean favorited;

	public String getTitle() {
		return title;
	}

	public String getMemo() {
		return memo;
	}

	public String getUrl() {
		return url;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public String getPic() {
		return pic;
	}

	public String getModule() {
		return module;
	}

	public int getFootmark() {
		return footmark;
	}

	public boolean isHasmark() {
		return hasmark;
	}

	public void setHasmark(boolean hasmark) {
		this.hasmark = hasmark;
	}

	public boolean isFavorited() {
		return favorited;
	}

	public void setFavorited(boolean favorited) {
		this.favorited = favorited;
	}
}

package com.ralnetor.hw.presenter.model;

/**
 * 首页轮播的专题：pic 与 url 为完整地址
 */
public class TopspecialDto extends BaseDto {

	/**
	 * Both fields are private with no setters, so only reflection-based binding can fill them.
	 */
	private String pic;
	private String url;

	public String getPic() {
		return pic;
	}

	public String getUrl() {
		return url;
	}
}

package com.ralnetor.hw.presenter.model;

/**
 * 用户的兴趣
 */
public class IntersetDto extends BaseDto {

	/**
	 * This is null if never bound. The class offers no way to set it.
	 */
	private String title;

	public String getTitle() {
		return title;
	}
}

package com.ralnetor.hw.presenter.model;

import java.util.ArrayList;

/**
 * 当前进行中的报备：目的地、分享地址、目的地文章与已上报的位置
 */
public class LocationListDto extends BaseDto {

	private String reportId;
	private String destination;
	private String shareUrl;
	private int articleId;
	/**
	 * The list starts empty rather than null, so iterating is possible before any location is
	 * added.
	 */
	private ArrayList<LocationDto> locations = new ArrayList<LocationDto>();

	public String getReportId() {
		return reportId;
	}

	public String getDestination() {
		return destination;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public int getArticleId() {
		return articleId;
	}

	/**
	 * This returns the live list, so callers' changes show up in this object.
	 */
	public ArrayList<LocationDto> getLocations() {
		return locations;
	}
}

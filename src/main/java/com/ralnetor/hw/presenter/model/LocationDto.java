package com.ralnetor.hw.presenter.model;

/**
 * 报备中的一个位置点：经纬度、地址、上报时间（毫秒）
 */
public class LocationDto extends BaseDto {

	/**
	 * Coordinates are kept as strings and must be parsed before any arithmetic. They are null if
	 * absent.
	 */
	private String lat;
	private String lng;
	private String address;
	private long created;

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public String getAddress() {
		return address;
	}

	public long getCreated() {
		return created;
	}
}

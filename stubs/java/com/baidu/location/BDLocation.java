/*
 * Stand-in for the Baidu location SDK's BDLocation: one fix (type, coordinates, accuracy, heading, address), filled
 * in by the stand-in's own LocationClient.
 */
package com.baidu.location;

public class BDLocation {

	/** A fix taken from the GPS provider. */
	static final int TypeGpsLocation = 61;
	/** A fix taken from the network provider. */
	static final int TypeNetWorkLocation = 161;
	/** The locating service failed (the callers check this type). */
	public static final int TypeServerError = 167;

	private int locType;
	private double latitude;
	private double longitude;
	private float radius;
	private float direction;
	private String addrStr;
	private String locationDescribe;

	public int getLocType() {
		return locType;
	}

	void setLocType(int locType) {
		this.locType = locType;
	}

	public double getLatitude() {
		return latitude;
	}

	void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public float getRadius() {
		return radius;
	}

	void setRadius(float radius) {
		this.radius = radius;
	}

	public float getDirection() {
		return direction;
	}

	void setDirection(float direction) {
		this.direction = direction;
	}

	public String getAddrStr() {
		return addrStr;
	}

	void setAddrStr(String addrStr) {
		this.addrStr = addrStr;
	}

	public String getLocationDescribe() {
		return locationDescribe;
	}

	void setLocationDescribe(String locationDescribe) {
		this.locationDescribe = locationDescribe;
	}
}

/* Stand-in for the Baidu map SDK's MyLocationConfiguration: how the user's own place is shown. */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

	public enum LocationMode {
		COMPASS
	}

	final LocationMode mode;
	final boolean directionEnabled;
	final BitmapDescriptor icon;

	/** A null icon draws the default dot. */
	public MyLocationConfiguration(LocationMode mode, boolean directionEnabled, BitmapDescriptor icon) {
		this.mode = mode;
		this.directionEnabled = directionEnabled;
		this.icon = icon;
	}
}

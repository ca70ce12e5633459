/* Stand-in for the Baidu map SDK's MyLocationConfiguration: how the user's own place is shown. */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

	public enum LocationMode {
		COMPASS
	}

	/** The stand-in draws nothing, so it has no use for the mode, the direction or the icon. */
	public MyLocationConfiguration(LocationMode mode, boolean directionEnabled, BitmapDescriptor icon) {
	}
}

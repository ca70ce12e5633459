/* Stand-in for the Baidu map SDK's UiSettings: the map's controls (the stand-in keeps the compass setting). */
package com.baidu.mapapi.map;

public class UiSettings {

	boolean compassEnabled;

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}
}

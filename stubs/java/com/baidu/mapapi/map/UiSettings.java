/* Stand-in for the Baidu map SDK's UiSettings: the map's controls. */
package com.baidu.mapapi.map;

public class UiSettings {

	/** The stand-in draws no controls, so it has no use for it. */
	public void setCompassEnabled(boolean enabled) {
	}
}

/* Stand-in for the Baidu map SDK's OverlayOptions: the description of something to add to the map. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

	/** The overlay the map keeps for these options. */
	abstract Overlay create(BaiduMap map);
}

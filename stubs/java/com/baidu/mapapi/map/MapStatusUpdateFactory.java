/* Stand-in for the Baidu map SDK's MapStatusUpdateFactory: makes the changes of the shown area. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {

	/** The stand-in shows only a box, so a centre or a zoom level is a change with nothing in it. */
	public static MapStatusUpdate newLatLng(LatLng target) {
		return new MapStatusUpdate(null);
	}

	public static MapStatusUpdate zoomTo(float zoom) {
		return new MapStatusUpdate(null);
	}

	public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
		return new MapStatusUpdate(bounds);
	}
}

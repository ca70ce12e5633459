/*
 * Stand-in for the Baidu map SDK's CoordinateConverter: the stand-in map takes the coordinates the device reports
 * as they are, so converting from them gives the same point.
 */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {

	public enum CoordType {
		COMMON
	}

	private LatLng source;

	/** The stand-in has no use for it: every type converts to the same point. */
	public CoordinateConverter from(CoordType type) {
		return this;
	}

	public CoordinateConverter coord(LatLng point) {
		source = point;
		return this;
	}

	public LatLng convert() {
		return new LatLng(source.latitude, source.longitude);
	}
}

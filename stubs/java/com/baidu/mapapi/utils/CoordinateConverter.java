/*
 * Stand-in for the Baidu map SDK's CoordinateConverter: the stand-in map draws in the coordinates the device
 * reports, so converting from them gives the same point.
 */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {

	public enum CoordType {
		COMMON
	}

	private CoordType from = CoordType.COMMON;
	private LatLng source;

	public CoordinateConverter from(CoordType type) {
		from = type;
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

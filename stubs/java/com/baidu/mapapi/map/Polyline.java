/* Stand-in for the Baidu map SDK's Polyline: a line on the map, holding its options. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Polyline extends Overlay {

	final PolylineOptions options;

	Polyline(BaiduMap map, PolylineOptions options) {
		super(map);
		this.options = options;
	}

	public List<LatLng> getPoints() {
		return options.points;
	}
}

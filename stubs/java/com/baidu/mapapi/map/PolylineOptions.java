/* Stand-in for the Baidu map SDK's PolylineOptions: a line's points. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions extends OverlayOptions {

	List<LatLng> points = new ArrayList<LatLng>();

	/**
	 * Fewer than two points are taken here without complaint, unlike Baidu's PolylineOptions,
	 * which throws for them.
	 */
	public PolylineOptions points(List<LatLng> points) {
		this.points = new ArrayList<LatLng>(points);
		return this;
	}

	/** The stand-in draws nothing, so it has no use for the width, colour or layer. */
	public PolylineOptions width(int width) {
		return this;
	}

	public PolylineOptions color(int color) {
		return this;
	}

	public PolylineOptions zIndex(int zIndex) {
		return this;
	}

	@Override
	Overlay create(BaiduMap map) {
		return new Polyline(map, this);
	}
}

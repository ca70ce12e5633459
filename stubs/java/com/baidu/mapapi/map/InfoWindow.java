/* Stand-in for the Baidu map SDK's InfoWindow: a view shown above a point of the map. */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

	private final View view;

	/** The stand-in draws nothing, so it has no use for the point or the offset. */
	public InfoWindow(View view, LatLng position, int yOffset) {
		this.view = view;
	}

	public View getView() {
		return view;
	}
}

/*
 * Stand-in for the Baidu map SDK's BaiduMap: a plain stand-in that draws nothing. It keeps what is added (addOverlay
 * gives a Marker or a Polyline holding its options), the box last set as the shown area, the user's own place and
 * the info window shown; a tap on its MapView goes to the marker click listener for the marker under it, and a
 * snapshot is called back with a Bitmap of the view.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	public interface SnapshotReadyCallback {
		void onSnapshotReady(Bitmap snapshot);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnPolylineClickListener {
		boolean onPolylineClick(Polyline polyline);
	}

	// The smallest span shown, in degrees, so a box around a single point still has an area.
	private static final double MIN_SPAN = 0.005;
	// Extra pixels around a marker's image that still count as a tap on it.
	private static final int TOUCH_SLOP = 10;

	private final MapView view;
	private final UiSettings uiSettings = new UiSettings();
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private MyLocationData myLocationData;
	private OnMarkerClickListener markerClickListener;
	private InfoWindow infoWindow;
	// The shown area, as last set by newLatLngBounds.
	private LatLngBounds bounds;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	/** The stand-in draws nothing, so it has no use for this or the configuration. */
	public void setMyLocationEnabled(boolean enabled) {
	}

	public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
	}

	public MyLocationData getMyLocationData() {
		return myLocationData;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.create(this);
		overlays.add(overlay);
		return overlay;
	}

	void remove(Overlay overlay) {
		overlays.remove(overlay);
	}

	/** What the map holds, in the order added. */
	public List<Overlay> getOverlays() {
		return new ArrayList<Overlay>(overlays);
	}

	public void showInfoWindow(InfoWindow window) {
		infoWindow = window;
	}

	public InfoWindow getInfoWindow() {
		return infoWindow;
	}

	/** Only a box changes the shown area; a centre or a zoom level changes nothing the stand-in keeps. */
	public void setMapStatus(MapStatusUpdate update) {
		if (update.bounds != null) {
			bounds = update.bounds;
		}
	}

	/** The stand-in does not animate: the change is made at once. */
	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public void snapshot(final SnapshotReadyCallback callback) {
		final Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onSnapshotReady(bitmap);
			}
		});
	}

	/**
	 * Where a point is on the view: the box last set fills 80 % of the view, centred; before a box is set every
	 * point is at the view's centre.
	 */
	public Point toScreenLocation(LatLng point) {
		int width = view.getWidth();
		int height = view.getHeight();
		if (bounds == null) {
			return new Point(width / 2, height / 2);
		}
		double latSpan = Math.max(bounds.northeast.latitude - bounds.southwest.latitude, MIN_SPAN);
		double lngSpan = Math.max(bounds.northeast.longitude - bounds.southwest.longitude, MIN_SPAN);
		double scale = Math.min(width * 0.8 / lngSpan, height * 0.8 / latSpan);
		double centerLat = (bounds.northeast.latitude + bounds.southwest.latitude) / 2;
		double centerLng = (bounds.northeast.longitude + bounds.southwest.longitude) / 2;
		return new Point((int) Math.round(width / 2.0 + (point.longitude - centerLng) * scale),
				(int) Math.round(height / 2.0 - (point.latitude - centerLat) * scale));
	}

	/** A tap at (x, y) of the view: the marker there added last (on top) goes to the listener. */
	void tap(float x, float y) {
		for (int i = overlays.size() - 1; i >= 0; i--) {
			if (overlays.get(i) instanceof Marker) {
				Marker marker = (Marker) overlays.get(i);
				Point p = toScreenLocation(marker.getPosition());
				Bitmap icon = marker.options.icon != null ? marker.options.icon.bitmap : null;
				int w = icon != null ? icon.getWidth() : 16;
				int h = icon != null ? icon.getHeight() : 16;
				int left = Math.round(p.x - marker.options.anchorX * w);
				int top = Math.round(p.y - marker.options.anchorY * h);
				Rect area = new Rect(left, top, left + w, top + h);
				area.inset(-TOUCH_SLOP, -TOUCH_SLOP);
				if (area.contains((int) x, (int) y)) {
					if (markerClickListener != null) {
						markerClickListener.onMarkerClick(marker);
					}
					return;
				}
			}
		}
	}
}

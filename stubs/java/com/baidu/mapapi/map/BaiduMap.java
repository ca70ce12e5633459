/*
 * Stand-in for the Baidu map SDK's BaiduMap: a renderer stand-in. It keeps what is added (addOverlay gives a
 * Marker or a Polyline holding its options), the user's own place, the info window and the shown area, draws
 * them on its MapView (points are placed on a flat projection of the shown area), passes a tap on a marker to
 * the marker click listener, and calls a snapshot back with a Bitmap of the view.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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

	// The smallest span shown, in degrees, so a single point still has an area around it.
	private static final double MIN_SPAN = 0.005;
	// Extra pixels around a marker's image that still count as a tap on it.
	private static final int TOUCH_SLOP = 10;

	private final MapView view;
	private final UiSettings uiSettings = new UiSettings();
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private MyLocationData myLocationData;
	private boolean myLocationEnabled;
	private MyLocationConfiguration myLocationConfiguration;
	private OnMarkerClickListener markerClickListener;
	private InfoWindow infoWindow;

	// The shown area: a box, a centre and a zoom level, each as last set.
	private LatLngBounds bounds;
	private LatLng target;
	private Float zoom;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		view.invalidate();
	}

	public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
		myLocationConfiguration = configuration;
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
		view.invalidate();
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
		view.invalidate();
		return overlay;
	}

	void remove(Overlay overlay) {
		overlays.remove(overlay);
		view.invalidate();
	}

	/** What the map holds, in the order added. */
	public List<Overlay> getOverlays() {
		return new ArrayList<Overlay>(overlays);
	}

	public void showInfoWindow(InfoWindow window) {
		infoWindow = window;
		view.invalidate();
	}

	public InfoWindow getInfoWindow() {
		return infoWindow;
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.bounds != null) {
			bounds = update.bounds;
			target = null;
			zoom = null;
		}
		if (update.target != null) {
			target = update.target;
		}
		if (update.zoom != null) {
			zoom = update.zoom;
		}
		view.invalidate();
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

	void clear() {
		overlays.clear();
		infoWindow = null;
		myLocationData = null;
	}

	/**
	 * Where a point is drawn on the view: the shown area is the box last set, else the box of everything on the
	 * map; it is centred on the centre last set, at the zoom level last set (256 px for the world's 360 degrees at
	 * level 0, doubling with each level), else so that the box fills 80 % of the view.
	 */
	public Point toScreenLocation(LatLng point) {
		int width = view.getWidth();
		int height = view.getHeight();
		LatLngBounds area = bounds != null ? bounds : contentBounds();
		if (area == null) {
			return new Point(width / 2, height / 2);
		}
		double centerLat = target != null ? target.latitude : (area.northeast.latitude + area.southwest.latitude) / 2;
		double centerLng = target != null ? target.longitude : (area.northeast.longitude + area.southwest.longitude) / 2;
		double scale;
		if (zoom != null) {
			scale = 256 * Math.pow(2, zoom) / 360;
		} else {
			double latSpan = Math.max(area.northeast.latitude - area.southwest.latitude, MIN_SPAN);
			double lngSpan = Math.max(area.northeast.longitude - area.southwest.longitude, MIN_SPAN);
			scale = Math.min(width * 0.8 / lngSpan, height * 0.8 / latSpan);
		}
		return new Point((int) Math.round(width / 2.0 + (point.longitude - centerLng) * scale),
				(int) Math.round(height / 2.0 - (point.latitude - centerLat) * scale));
	}

	private LatLngBounds contentBounds() {
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		boolean any = false;
		for (Overlay overlay : overlays) {
			if (overlay instanceof Marker) {
				builder.include(((Marker) overlay).getPosition());
				any = true;
			} else if (overlay instanceof Polyline) {
				for (LatLng point : ((Polyline) overlay).getPoints()) {
					builder.include(point);
					any = true;
				}
			}
		}
		if (myLocationEnabled && myLocationData != null) {
			builder.include(new LatLng(myLocationData.latitude, myLocationData.longitude));
			any = true;
		}
		return any ? builder.build() : null;
	}

	private List<Overlay> byLayer() {
		List<Overlay> sorted = new ArrayList<Overlay>(overlays);
		Collections.sort(sorted, new Comparator<Overlay>() {
			@Override
			public int compare(Overlay a, Overlay b) {
				return a.zIndex() - b.zIndex();
			}
		});
		return sorted;
	}

	private Rect markerArea(Marker marker) {
		Point p = toScreenLocation(marker.getPosition());
		Bitmap icon = marker.options.icon != null ? marker.options.icon.bitmap : null;
		int w = icon != null ? icon.getWidth() : 16;
		int h = icon != null ? icon.getHeight() : 16;
		int left = Math.round(p.x - marker.options.anchorX * w);
		int top = Math.round(p.y - marker.options.anchorY * h);
		return new Rect(left, top, left + w, top + h);
	}

	/** A tap at (x, y) of the view: the topmost marker there goes to the listener. */
	boolean tap(float x, float y) {
		List<Overlay> sorted = byLayer();
		for (int i = sorted.size() - 1; i >= 0; i--) {
			if (sorted.get(i) instanceof Marker) {
				Rect area = markerArea((Marker) sorted.get(i));
				area.inset(-TOUCH_SLOP, -TOUCH_SLOP);
				if (area.contains((int) x, (int) y)) {
					return markerClickListener != null && markerClickListener.onMarkerClick((Marker) sorted.get(i));
				}
			}
		}
		return false;
	}

	void draw(Canvas canvas) {
		canvas.drawColor(0xFFF2EFE9);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		for (Overlay overlay : byLayer()) {
			if (overlay instanceof Polyline) {
				Polyline line = (Polyline) overlay;
				Path path = new Path();
				for (LatLng point : line.getPoints()) {
					Point p = toScreenLocation(point);
					if (path.isEmpty()) {
						path.moveTo(p.x, p.y);
					} else {
						path.lineTo(p.x, p.y);
					}
				}
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(line.options.width);
				paint.setColor(line.options.color);
				canvas.drawPath(path, paint);
			} else if (overlay instanceof Marker) {
				Marker marker = (Marker) overlay;
				Rect area = markerArea(marker);
				if (marker.options.icon != null) {
					canvas.drawBitmap(marker.options.icon.bitmap, null, area, null);
				} else {
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(0xFFE53935);
					canvas.drawOval(new android.graphics.RectF(area), paint);
				}
			}
		}
		if (myLocationEnabled && myLocationData != null) {
			Point p = toScreenLocation(new LatLng(myLocationData.latitude, myLocationData.longitude));
			if (myLocationConfiguration != null && myLocationConfiguration.icon != null) {
				Bitmap icon = myLocationConfiguration.icon.bitmap;
				canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, null);
			} else {
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(0xFF1E88E5);
				canvas.drawCircle(p.x, p.y, 10, paint);
			}
		}
		if (infoWindow != null) {
			View window = infoWindow.view;
			window.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
			Point p = toScreenLocation(infoWindow.position);
			canvas.save();
			canvas.translate(p.x - window.getMeasuredWidth() / 2f, p.y + infoWindow.yOffset - window.getMeasuredHeight());
			window.draw(canvas);
			canvas.restore();
		}
	}
}

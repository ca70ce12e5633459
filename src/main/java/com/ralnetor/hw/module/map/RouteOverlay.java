/*
 * Draws a route of LocationDto points on a Baidu map. Each point is converted from
 * CoordType.COMMON: the last gets the icon_st marker, the first gets the icon_en marker, and the
 * others get a dot marker carrying its list index, while a polyline joins them all in list order.
 * Every latitude and longitude is also keyed into sorted maps, so latSpan and lngSpan can report
 * the route's extent. Tapping a dot marker opens an info window with that point's address, found
 * again by the stored index.
 */
package com.ralnetor.hw.module.map;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.CoordinateConverter.CoordType;
import com.ralnetor.hw.R;
import com.ralnetor.hw.presenter.model.LocationDto;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class RouteOverlay extends OverlayManager {

    /**
     * Set through setPoints before redraw; createOverlays returns null while this is still null,
     * which redraw treats as nothing to add.
     */
    private List<LocationDto> points = null;

    /**
     * Sorted maps from each latitude and longitude to the index of the last point that had it;
     * only the keys are read, as the smallest and largest values.
     */
    private TreeMap<Double, Integer> latKeys = new TreeMap<Double, Integer>();
    private TreeMap<Double, Integer> lngKeys = new TreeMap<Double, Integer>();

    private TextView infoView;
    private InfoWindow infoWindow;
    private Activity activity;

    public RouteOverlay(Activity activity, BaiduMap map) {
        super(map);
        this.activity = activity;
        // One text view is reused for every info window; each tap only changes its text.
        infoView = new TextView(activity);
        infoView.setBackgroundResource(R.drawable.shape_rectangle_infowindow);
        infoView.setTextColor(Color.BLACK);
    }

    public final void setPoints(List<LocationDto> points) {
        this.points = points;
    }

    @Override
    public final List<OverlayOptions> createOverlays() {
        if (this.points == null)
            return null;

        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        List<LatLng> overlayPoints = new ArrayList<LatLng>();

        if (points != null && points.size() > 0) {
            // Spans cover only the points of this redraw.
            latKeys.clear();
            lngKeys.clear();
            for (int i = 0; i < points.size(); i++) {

                latKeys.put(Double.valueOf(points.get(i).getLat()), i);
                lngKeys.put(Double.valueOf(points.get(i).getLng()), i);

                // The last index is tested before the first, so a route of one point gets only the
                // icon_st marker and no icon_en marker.
                if (i == points.size() - 1) {
                    LatLng point = new LatLng(Double.valueOf(points.get(i).getLat()), Double.valueOf(points
                            .get(i).getLng()));

                    CoordinateConverter converter = new CoordinateConverter();
                    converter.from(CoordType.COMMON);
                    converter.coord(point);
                    overlayPoints.add(converter.convert());

                    // fromResource is called twice, once to test for null and once for the icon;
                    // the asset file is used only when it returns null.
                    options.add(
                            new MarkerOptions().position(converter.convert()).icon(
                                    BitmapDescriptorFactory
                                            .fromResource(R.drawable.icon_st) != null ? BitmapDescriptorFactory
                                            .fromResource(R.drawable.icon_st)
                                            : BitmapDescriptorFactory
                                            .fromAssetWithDpi("Icon_start.png")).zIndex(10));
                } else if (i == 0) {
                    LatLng point = new LatLng(Double.valueOf(points.get(i).getLat()), Double.valueOf(points
                            .get(i).getLng()));

                    CoordinateConverter converter = new CoordinateConverter();
                    converter.from(CoordType.COMMON);
                    converter.coord(point);
                    point = converter.convert();

                    overlayPoints.add(point);

                    options.add(
                            new MarkerOptions().position(point).icon(
                                    BitmapDescriptorFactory
                                            .fromResource(R.drawable.icon_en) != null ? BitmapDescriptorFactory
                                            .fromResource(R.drawable.icon_en)
                                            : BitmapDescriptorFactory
                                            .fromAssetWithDpi("Icon_end.png")).zIndex(10));
                } else {
                    LatLng point = new LatLng(Double.valueOf(points.get(i).getLat()), Double.valueOf(points
                            .get(i).getLng()));

                    CoordinateConverter converter = new CoordinateConverter();
                    converter.from(CoordType.COMMON);
                    converter.coord(point);
                    point = converter.convert();

                    Bundle extraInfo = new Bundle();
                    // Only these middle markers carry an index, so onMarkerClick opens a window
                    // for them and ignores the two end markers.
                    extraInfo.putInt("index", i);

                    overlayPoints.add(point);

                    options.add(
                            new MarkerOptions().position(point).extraInfo(extraInfo).zIndex(10)
                                    .anchor(0.5f, 1).icon(
                                            BitmapDescriptorFactory.fromResource(R.drawable.dot_b)));
                }

            }
            // The polyline has z-index 0 against the markers' 10, so the markers draw on top of
            // it; its colour is a partly transparent blue at alpha 178 of 255.
            options.add(
                    new PolylineOptions().points(overlayPoints).width(10)
                            .color(Color.argb(178, 0, 78, 255)).zIndex(0));
        }

        return options;
    }

    /**
     * Gives the difference between the largest and smallest latitude keyed by the last
     * createOverlays run; firstKey throws NoSuchElementException when no points have been keyed.
     */
    public final double latSpan() {
        double minLat = Double.valueOf(latKeys.firstKey() + ""), maxLat = Double
                .valueOf(latKeys.lastKey() + "");
        return maxLat - minLat;// 纬度跨度
    }

    public final double lngSpan() {
        double minLng = Double.valueOf(lngKeys.firstKey() + ""), maxLng = Double
                .valueOf(lngKeys.lastKey() + "");
        return maxLng - minLng;// 经度跨度
    }

    // 覆盖物相关接口
    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Only a marker that this overlay added and that has an index bundle opens a window; any
        // other tap does nothing here.
        for (Overlay overlay : this.overlays) {
            if (overlay instanceof Marker
                    && overlay.equals(marker)) {
                if (marker.getExtraInfo() != null) {
                    int markIndex = marker.getExtraInfo().getInt("index");
                    if (points != null && points.get(markIndex) != null) {
                        Log.i("baidumapsdk", "WalkingRouteOverlay onRouteNodeClick");

                        LatLng point = new LatLng(Double.valueOf(points.get(
                                markIndex).getLat()), Double.valueOf(points
                                .get(markIndex).getLng()));

                        CoordinateConverter converter = new CoordinateConverter();
                        converter.from(CoordType.COMMON);
                        converter.coord(point);
                        point = converter.convert();

                        infoView.setText(points.get(markIndex).getAddress());

                        // The window is placed at the converted point with a y offset of -80,
                        // which lifts it above the marker, anchored at its bottom centre.
                        infoWindow = new InfoWindow(infoView, point,
                                -80);
                        map.showInfoWindow(infoWindow);
                    }
                }
            }
        }
        // Returns true for every tap, including taps on markers this overlay did not add.
        return true;
    }

    @Override
    public final boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}

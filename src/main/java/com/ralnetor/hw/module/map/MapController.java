/*
 * Drives a Baidu map in two ways. updateLocation shows the device's position, converting each fix
 * to the map's coordinates and centring only on the first one. showRoute draws a list of points
 * through a RouteOverlay that also handles marker taps. zoomToRoute reads that overlay's latitude
 * and longitude spans and turns the larger one into a zoom level, so it needs showRoute to have
 * run with a non-empty list first.
 */
package com.ralnetor.hw.module.map;

import android.app.Activity;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.CoordinateConverter.CoordType;
import com.ralnetor.hw.presenter.model.LocationDto;

import java.util.List;
import java.util.TreeMap;

public final class MapController {

    /**
     * Not used.
     */
    private TreeMap<Double, Integer> latKeys = new TreeMap<>();
    private TreeMap<Double, Integer> lngKeys = new TreeMap<>();

    /**
     * Stays set until the first fix is shown, so the camera jumps to the user only once and later
     * fixes move just the location dot.
     */
    private boolean firstFix = true;

    private Activity activity;

    private BitmapDescriptor icon;

    private RouteOverlay routeOverlay;

    private UiSettings settings;
    private BaiduMap map;

    private MyLocationConfiguration.LocationMode locationMode;

    public MapController(Activity activity, BaiduMap map) {
        this.activity = activity;
        this.map = map;
        this.settings = this.map.getUiSettings();
    }

    public final void updateLocation(BDLocation location) {

        settings.setCompassEnabled(true);

        // The fix is converted from CoordType.COMMON with the map SDK's converter before it is
        // shown; the radius and direction are passed on unchanged.
        CoordinateConverter converter = new CoordinateConverter();
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        converter.from(CoordType.COMMON);
        converter.coord(point);
        point = converter.convert();

        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(location.getDirection())
                .latitude(point.latitude)
                .longitude(point.longitude).build();

        map.setMyLocationData(locData);

        if (firstFix) {
            firstFix = false;
            map.animateMapStatus(MapStatusUpdateFactory.newLatLng(point));
        }

    }

    /**
     * 开启地图定位功能。
     */
    public final void enableLocation() {
        map.setMyLocationEnabled(true);
        locationMode = MyLocationConfiguration.LocationMode.COMPASS;
        // The icon field is never assigned, so the icon passed here is null.
        map.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true, icon));
    }

    /** 缩放地图到综合视图状态 */
    public final void zoomToRoute() {
        // Spans are in degrees; multiplying by one million and truncating to int gives
        // micro-degrees, the units of the thresholds below.
        double latSpan = routeOverlay.latSpan(), lngSpan = routeOverlay.lngSpan();
        int spanLatE6 = (int) (latSpan * 1E6);// 纬度跨度
        int spanLngE6 = (int) (lngSpan * 1E6);// 经度跨度

        // Example: spans of 0.05 and 0.03 degrees give 50000 and 30000, and the larger, 50000,
        // lies in [43750, 87500), so the zoom is 13. The wider the route, the lower the zoom, from
        // 17 below 5500 down to 4 at 12000000 or more.
        int maxLatLngSpan = spanLatE6 > spanLngE6 ? spanLatE6 : spanLngE6;
        float zoom;
        // 根据最大跨度计算缩放级别
        if (maxLatLngSpan >= 12000000)
            zoom = 4;
        else if (11375000 <= maxLatLngSpan && maxLatLngSpan < 12000000)
            zoom = 5;
        else if (5600000 <= maxLatLngSpan && maxLatLngSpan < 11375000)
            zoom = 6;
        else if (2800000 <= maxLatLngSpan && maxLatLngSpan < 5600000)
            zoom = 7;
        else if (1400000 <= maxLatLngSpan && maxLatLngSpan < 2800000)
            zoom = 8;
        else if (700000 <= maxLatLngSpan && maxLatLngSpan < 1400000)
            zoom = 9;
        else if (350000 <= maxLatLngSpan && maxLatLngSpan < 700000)
            zoom = 10;
        else if (175000 <= maxLatLngSpan && maxLatLngSpan < 350000)
            zoom = 11;
        else if (87500 <= maxLatLngSpan && maxLatLngSpan < 175000)
            zoom = 12;
        else if (43750 <= maxLatLngSpan && maxLatLngSpan < 87500)
            zoom = 13;
        else if (21875 <= maxLatLngSpan && maxLatLngSpan < 43750)
            zoom = 14;
        else if (10938 <= maxLatLngSpan && maxLatLngSpan < 21875)
            zoom = 15;
        else if (5500 <= maxLatLngSpan && maxLatLngSpan < 10938)
            zoom = 16;
        else
            zoom = 17;
        map.animateMapStatus(MapStatusUpdateFactory.zoomTo(zoom));// 设置缩放级别
    }

    /**
     * A null or empty list leaves the map and any earlier overlay as they are; otherwise a new
     * overlay becomes the marker click listener, draws the points and fits the view to its
     * markers.
     */
    public final void showRoute(List<LocationDto> points) {

        if (points != null && points.size() > 0) {

            routeOverlay = new RouteOverlay(activity, map);
            map.setOnMarkerClickListener(routeOverlay);

            routeOverlay.setPoints(points);
            routeOverlay.redraw();

            routeOverlay.zoomToFit();

        }

    }

}

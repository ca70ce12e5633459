/*
 * Serves as the base for a group of map overlays. A subclass supplies OverlayOptions through
 * createOverlays, redraw removes the overlays it added last time and adds the new ones, and
 * zoomToFit frames the markers among them. The overlays list holds what the map returned, so
 * subclass click handlers can tell their own markers from others.
 */
package com.ralnetor.hw.module.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BaiduMap.OnPolylineClickListener;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/** 该类提供一个能够显示和管理多个Overlay的基类 */
public abstract class OverlayManager implements OnMarkerClickListener,
        OnPolylineClickListener {

    BaiduMap map = null;

    private List<OverlayOptions> optionsList = null;
    List<Overlay> overlays = null;

    public OverlayManager(BaiduMap map) {
        this.map = map;
        if (optionsList == null)
            optionsList = new ArrayList<>();
        if (overlays == null)
            overlays = new ArrayList<>();
    }

    public abstract List<OverlayOptions> createOverlays();

    /**
     * createOverlays is called twice, once to test for null and once for its items, so it must be
     * able to run repeatedly and return the same content each time.
     */
    public final void redraw() {
        if (map == null)
            return;

        if (map != null) {
            for (Overlay overlay : overlays) {
                overlay.remove();
            }
            optionsList.clear();
            overlays.clear();
        }
        // 覆盖物列表
        if (createOverlays() != null)
            optionsList.addAll(createOverlays());
        // 添加至地图
        for (OverlayOptions overlayOptions : optionsList) {
            overlays.add(this.map.addOverlay(overlayOptions));
        }
    }

    /**
     * 将所有Overlay 缩放至合适程度，使其全部可见
     */
    public final void zoomToFit() {
        if (map == null || overlays.size() <= 0)
            return;

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Only markers set the bounds; polylines and other overlays are left out.
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
            }
        }

        map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder
                .build()));

    }

}

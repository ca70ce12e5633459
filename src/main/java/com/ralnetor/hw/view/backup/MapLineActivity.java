/*
 * Full-screen map that shows a reported route and lets the user share it. onCreate takes the
 * location list and share URL from the launching intent, draws the route through MapController and
 * zooms to it. It also registers a listener with the shared location manager for the user's own
 * position. Pressing share shows a progress dialog and asks the map for a snapshot through
 * MapSnapshotCallback. showShare builds a one-key share with title, text, URL and a customizer
 * holding the bitmap.
 */
package com.ralnetor.hw.view.backup;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.ralnetor.hw.R;
import com.ralnetor.hw.module.location.LocationManager;
import com.ralnetor.hw.module.map.MapController;
import com.ralnetor.hw.presenter.model.LocationDto;
import com.ralnetor.hw.view.base.BaseActivity;
import com.ralnetor.hw.view.information.InformationDetailsActivity;
import com.ralnetor.hw.view.widgets.progressbar.LoadingDialog;

import java.util.ArrayList;

public class MapLineActivity extends BaseActivity implements View.OnClickListener {

    private MapView mapView;
    private BaiduMap baiduMap;
    MapController mapHelper;

    private ImageButton backButton;
    private ImageButton shareButton;

    private ArrayList<LocationDto> locations;
    LocationManager locationTracker;
    private MapLocationListener locationListener;

    LoadingDialog progressDialog;
    public static String sharedText = null;
    String shareTitle;
    String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the no-title feature to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map);
        mapView = (MapView) findViewById(R.id.mapview);
        baiduMap = mapView.getMap();

        mapHelper = new MapController(this, baiduMap);

        backButton = (ImageButton) findViewById(R.id.ib_back);
        shareButton = (ImageButton) findViewById(R.id.ib_share);

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // BackupFragment opens this screen only when it has two or more locations to pass under
        // "map".
        locations = (ArrayList<LocationDto>) getIntent().getSerializableExtra("map");
        shareUrl = getIntent().getStringExtra("share_url");

        progressDialog = new LoadingDialog(this);
        progressDialog.setTitle(R.string.notification_generating_share);

        mapHelper.enableLocation();
        mapHelper.showRoute(locations);
        mapHelper.zoomToRoute();

        locationTracker = LocationManager.getInstance(getApplicationContext());
        locationListener = new MapLocationListener(this);
        // Registered here and unregistered in onDestroy, so MapLocationListener receives fixes
        // only while this activity exists.
        locationTracker.registerListener(locationListener);
        locationTracker.requestLocation();
    }

    @Override
    protected void onPause() {
        // The map view follows the activity lifecycle: it is paused, resumed and destroyed
        // together with the activity.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // My-location display is turned off and the listener removed before the map view is
        // destroyed; the field is cleared afterwards.
        baiduMap.setMyLocationEnabled(false);
        locationTracker.unregisterListener(locationListener);
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_share:
                // The dialog is shown first because the snapshot result is delivered later to
                // MapSnapshotCallback.
                progressDialog.show();
                this.baiduMap.snapshot(new MapSnapshotCallback(this));
                break;
        }
    }

    /**
     * Initializes the share SDK on each call, then configures a one-key share with the given
     * title, text and URL. The bitmap is handed to MapShareCustomizer through the
     * content-customize callback.
     */
    void showShare(String title, String text, String url, Bitmap bitmap) {
        ShareSDK.initSDK(this);
        OnekeyShare share = new OnekeyShare();
        share.disableSSOWhenAuthorize();
        share.setwetcat();
        share.setTitle(title);
        share.setTitleUrl(url);
        share.setText(text);
        share.setUrl(url);
        share.setShareContentCustomizeCallback(new MapShareCustomizer(this, bitmap));
        // Also stores the text followed by the URL in InformationDetailsActivity's static
        // shareText. For example, text "Trip" and url "u" give "Tripu"; a null text becomes
        // "null".
        InformationDetailsActivity.shareText = String.valueOf(text) + url;
        share.show(this);
    }

}

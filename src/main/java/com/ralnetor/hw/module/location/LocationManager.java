/*
 * Wraps one shared Baidu LocationClient as a singleton: getInstance creates the manager and the
 * client on the first call, and the other methods register listeners, set the client's options and
 * start or poll it. The built-in LocationReceiver reads the static client and context directly, so
 * both must be set through getInstance before any other method is called.
 */
package com.ralnetor.hw.module.location;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.Observable;

public final class LocationManager extends Observable{

    private static LocationManager instance = null;

    public static Context context = null;

    static LocationClient client = null;

    public LocationReceiver receiver = new LocationReceiver(this);

    /**
     * Every call replaces the static context, but the client is built only once, with the context
     * of the first call.
     */
    public static LocationManager getInstance(Context c) {
        context = c;
        if (instance == null) {
            instance = new LocationManager();
            client = new LocationClient(context);
        }
        return instance;
    }

    boolean locating = false;

    public final void registerListener(BDLocationListener listener) {
        if (listener != null) {
            client.registerLocationListener(listener);
        } else {
            // A null listener falls back to the built-in receiver.
            client.registerLocationListener(receiver);
        }
    }

    public final void unregisterListener(BDLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    /**
     * Polls the client when it is already started; otherwise falls through to startLocation, which
     * sets the options and starts it.
     */
    public final synchronized void requestLocation() {
        if (null != client && client.isStarted()) {
            client.requestLocation();
        } else {
            startLocation();
        }
    }

    public final void startLocation() {
        // The receiver is registered once however often the location is started.
        client.unRegisterLocationListener(receiver);
        client.registerLocationListener(receiver);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("gcj02");
        option.setAddrType("all");
        option.setOpenGps(true);
        option.disableCache(true);
        option.setPriority(3);
        option.setProdName("banghw");
        option.setIsNeedLocationDescribe(true);
        client.setLocOption(option);
        client.start();
    }

}

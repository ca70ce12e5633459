/*
 * Stand-in for the Baidu location SDK's LocationClient: a device stand-in. start() and requestLocation() take
 * the last known location of Android's own LocationManager (the GPS provider when the option opens GPS, then the
 * network provider) and deliver it a second later, as a device's first fix comes, with an address (the Geocoder's,
 * else one written from the coordinates), to every registered listener on the main thread. No fix there, no delivery.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {

	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started;
	private boolean pending;

	public LocationClient(Context context) {
		this.context = context;
	}

	/** A listener registered twice gets each fix twice. */
	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		locate();
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** A fix is delivered only while the client is started. */
	public void requestLocation() {
		if (started) {
			locate();
		}
	}

	// Requests made before the fix goes out are answered by that same fix.
	private void locate() {
		if (pending) {
			return;
		}
		pending = true;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				pending = false;
				BDLocation fix = started ? lastFix() : null;
				if (fix == null) {
					return;
				}
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(fix);
				}
			}
		}, 1000);
	}

	private BDLocation lastFix() {
		android.location.LocationManager manager =
				(android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location last = null;
		try {
			if (option.openGps) {
				last = manager.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
			}
			if (last == null) {
				last = manager.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
			}
		} catch (SecurityException e) {
			// Location permission not granted: the device gives no fix.
			return null;
		}
		if (last == null) {
			return null;
		}
		BDLocation fix = new BDLocation();
		fix.setLocType(android.location.LocationManager.GPS_PROVIDER.equals(last.getProvider())
				? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
		fix.setLatitude(last.getLatitude());
		fix.setLongitude(last.getLongitude());
		fix.setRadius(last.getAccuracy());
		fix.setDirection(last.getBearing());
		String address = addressOf(last.getLatitude(), last.getLongitude());
		fix.setAddrStr(address);
		if (option.needLocationDescribe) {
			fix.setLocationDescribe(address);
		}
		return fix;
	}

	private String addressOf(double lat, double lng) {
		try {
			List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(lat, lng, 1);
			if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
				return found.get(0).getAddressLine(0);
			}
		} catch (IOException e) {
			// No geocoder service: the address is written from the coordinates.
		}
		return String.format(Locale.US, "纬度%.5f，经度%.5f", lat, lng);
	}
}

// Stand-in for the Baidu location SDK's LocationClient (SDK not served; the location service is not
// rebuilt). start() delivers one result on the main thread to the registered listeners, read from
// SharedPreferences file "stubs" (Context.MODE_PRIVATE), string values: "location.lat",
// "location.lon", "location.city", "location.district", "location.address", "location.adcode".
// Without "location.lat" and "location.lon" the result is a failure (getLocType() 167, no city).
package com.baidu.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private final Context context;
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        // The option is only stored and read() never consults it, so its settings change nothing
        // here, unlike the Baidu SDK, which applies them to its location requests.
        this.option = option;
    }

    public void start() {
        started = true;
        handler.post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = read();
            for (BDLocationListener l : listeners) {
                l.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation read() {
        SharedPreferences prefs = context.getSharedPreferences("stubs", Context.MODE_PRIVATE);
        String lat = prefs.getString("location.lat", null);
        String lon = prefs.getString("location.lon", null);
        if (lat == null || lon == null) {
            return new BDLocation(BDLocation.TYPE_SERVER_ERROR, 0, 0, null, null, null, null);
        }
        try {
            return new BDLocation(BDLocation.TYPE_NET_LOCATION, Double.parseDouble(lat), Double.parseDouble(lon),
                    prefs.getString("location.city", ""), prefs.getString("location.district", ""),
                    prefs.getString("location.adcode", ""), prefs.getString("location.address", ""));
        } catch (NumberFormatException e) {
            return new BDLocation(BDLocation.TYPE_SERVER_ERROR, 0, 0, null, null, null, null);
        }
    }
}

// Stand-in for Baidu location's client (com.baidu.location.LocationClient). No positioning: the fix is the
// one a run feeds with feedLocation(BDLocation); it reaches the registered listeners of each started
// client on the main thread, once when fed and once on every start() after it was fed.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final List<LocationClient> startedClients = new ArrayList<>();
    private static BDLocation fedLocation;

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    /** Sets the fix every started client reports now and on its next start(); null clears it. */
    public static void feedLocation(BDLocation location) {
        List<LocationClient> clients;
        synchronized (LocationClient.class) {
            fedLocation = location;
            clients = new ArrayList<>(startedClients);
        }
        if (location != null) {
            for (LocationClient client : clients) {
                client.post(location);
            }
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        BDLocation location;
        synchronized (LocationClient.class) {
            started = true;
            if (!startedClients.contains(this)) {
                startedClients.add(this);
            }
            location = fedLocation;
        }
        if (location != null) {
            post(location);
        }
    }

    public void stop() {
        synchronized (LocationClient.class) {
            started = false;
            startedClients.remove(this);
        }
    }

    public boolean isStarted() {
        return started;
    }

    private void post(BDLocation location) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) {
                return;
            }
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }
}

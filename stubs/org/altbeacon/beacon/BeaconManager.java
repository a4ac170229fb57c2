// Stand-in for the AltBeacon Android Beacon Library 2.19 (org.altbeacon:android-beacon-library), which
// the registry does not serve; no Bluetooth scan is made. Written from the app's calls, not from the
// library's source.
package org.altbeacon.beacon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Ranges beacons for bound consumers. This stand-in runs no scan: binding connects the consumer
 * at once (on the main thread) and ranging only records the region, so the range notifiers hear
 * nothing.
 */
public class BeaconManager {

    private static BeaconManager instance;

    protected final Context mContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<BeaconConsumer> consumers = new CopyOnWriteArraySet<>();
    private final Set<RangeNotifier> rangeNotifiers = new CopyOnWriteArraySet<>();
    private final List<BeaconParser> beaconParsers = new CopyOnWriteArrayList<>();
    private final Set<Region> rangedRegions = new CopyOnWriteArraySet<>();
    private final Set<Region> monitoredRegions = new CopyOnWriteArraySet<>();
    /**
     * These four periods are only stored and read back; with no scan in this stub they change
     * nothing, whereas the library times its scan cycles by them.
     */
    private long foregroundScanPeriod = 1100L;
    private long foregroundBetweenScanPeriod = 0L;
    private long backgroundScanPeriod = 10000L;
    private long backgroundBetweenScanPeriod = 5 * 60 * 1000L;

    protected BeaconManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized BeaconManager getInstanceForApplication(Context context) {
        if (instance == null) {
            instance = new BeaconManager(context);
        }
        return instance;
    }

    public List<BeaconParser> getBeaconParsers() {
        return beaconParsers;
    }

    public void bind(final BeaconConsumer consumer) {
        if (consumers.add(consumer)) {
            // The consumer's bindService is never called here; onBeaconServiceConnect runs on a
            // later main-loop turn, and is skipped if the consumer was unbound first.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (consumers.contains(consumer)) consumer.onBeaconServiceConnect();
                }
            });
        }
    }

    public void unbind(BeaconConsumer consumer) {
        consumers.remove(consumer);
        if (consumers.isEmpty()) {
            rangedRegions.clear();
            monitoredRegions.clear();
        }
    }

    public boolean isBound(BeaconConsumer consumer) {
        return consumers.contains(consumer);
    }

    public boolean isAnyConsumerBound() {
        return !consumers.isEmpty();
    }

    public void addRangeNotifier(RangeNotifier notifier) {
        if (notifier != null) rangeNotifiers.add(notifier);
    }

    public boolean removeRangeNotifier(RangeNotifier notifier) {
        return rangeNotifiers.remove(notifier);
    }

    public void removeAllRangeNotifiers() {
        rangeNotifiers.clear();
    }

    public Set<RangeNotifier> getRangingNotifiers() {
        return rangeNotifiers;
    }

    public void startRangingBeaconsInRegion(Region region) throws RemoteException {
        if (consumers.isEmpty()) {
            throw new RemoteException("The BeaconManager is not bound to the service.  Call beaconManager.bind(BeaconConsumer consumer) and wait for a callback to onBeaconServiceConnect()");
        }
        rangedRegions.add(region);
    }

    public void stopRangingBeaconsInRegion(Region region) throws RemoteException {
        rangedRegions.remove(region);
    }

    public Collection<Region> getRangedRegions() {
        return Collections.unmodifiableSet(rangedRegions);
    }

    /**
     * Always empty in this stub, since nothing here adds a monitored region; the library lists the
     * regions it is monitoring.
     */
    public Collection<Region> getMonitoredRegions() {
        return Collections.unmodifiableSet(monitoredRegions);
    }

    public void setForegroundScanPeriod(long p) {
        foregroundScanPeriod = p;
    }

    public void setForegroundBetweenScanPeriod(long p) {
        foregroundBetweenScanPeriod = p;
    }

    public void setBackgroundScanPeriod(long p) {
        backgroundScanPeriod = p;
    }

    public void setBackgroundBetweenScanPeriod(long p) {
        backgroundBetweenScanPeriod = p;
    }

    public long getForegroundScanPeriod() {
        return foregroundScanPeriod;
    }

    public long getForegroundBetweenScanPeriod() {
        return foregroundBetweenScanPeriod;
    }
}

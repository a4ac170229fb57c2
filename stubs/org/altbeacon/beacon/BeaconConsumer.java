// Stand-in for the AltBeacon Android Beacon Library 2.19 (org.altbeacon:android-beacon-library), which
// the registry does not serve; no Bluetooth scan is made. Written from the app's calls, not from the
// library's source.
package org.altbeacon.beacon;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/** A user of the beacon service, told when it is connected. */
public interface BeaconConsumer {
    void onBeaconServiceConnect();

    Context getApplicationContext();

    void unbindService(ServiceConnection connection);

    boolean bindService(Intent intent, ServiceConnection connection, int mode);
}

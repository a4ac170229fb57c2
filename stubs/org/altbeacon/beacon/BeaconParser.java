// Stand-in for the AltBeacon Android Beacon Library 2.19 (org.altbeacon:android-beacon-library), which
// the registry does not serve; no Bluetooth scan is made. Written from the app's calls, not from the
// library's source.
package org.altbeacon.beacon;

/** How to read a beacon's advertisement (kept as its layout expression). */
public class BeaconParser {
    private String beaconLayout;

    public BeaconParser setBeaconLayout(String beaconLayout) {
        this.beaconLayout = beaconLayout;
        return this;
    }

    public String getLayout() {
        return beaconLayout;
    }
}

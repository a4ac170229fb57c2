// Stand-in for the AltBeacon Android Beacon Library 2.19 (org.altbeacon:android-beacon-library), which
// the registry does not serve; no Bluetooth scan is made. Written from the app's calls, not from the
// library's source.
package org.altbeacon.beacon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A beacon seen by a scan: its identifiers, signal strength and estimated distance in metres. */
public class Beacon {
    protected List<Identifier> mIdentifiers = new ArrayList<>();
    protected int mRssi;
    protected int mTxPower;
    protected Double mDistance;

    protected Beacon() {
    }

    public List<Identifier> getIdentifiers() {
        return Collections.unmodifiableList(mIdentifiers);
    }

    public Identifier getIdentifier(int i) {
        return mIdentifiers.get(i);
    }

    public Identifier getId1() {
        return mIdentifiers.get(0);
    }

    public Identifier getId2() {
        return mIdentifiers.get(1);
    }

    public Identifier getId3() {
        return mIdentifiers.get(2);
    }

    public int getRssi() {
        return mRssi;
    }

    public int getTxPower() {
        return mTxPower;
    }

    /** Estimated from the signal strength and the calibrated power (-1 when unknown). */
    public double getDistance() {
        if (mDistance == null) {
            if (mTxPower == 0 || mRssi == 0) {
                mDistance = -1.0;
            } else {
                double ratio = mRssi * 1.0 / mTxPower;
                mDistance = ratio < 1.0 ? Math.pow(ratio, 10) : (0.89976) * Math.pow(ratio, 7.7095) + 0.111;
            }
        }
        return mDistance;
    }

    @Override
    public String toString() {
        return "id1: " + (mIdentifiers.isEmpty() ? null : mIdentifiers.get(0)) + " rssi: " + mRssi;
    }

    public static class Builder {
        private final Beacon beacon = new Beacon();
        private Identifier id1;
        private Identifier id2;
        private Identifier id3;

        public Builder setId1(String id1) {
            this.id1 = Identifier.parse(id1);
            return this;
        }

        public Builder setId2(String id2) {
            this.id2 = Identifier.parse(id2);
            return this;
        }

        public Builder setId3(String id3) {
            this.id3 = Identifier.parse(id3);
            return this;
        }

        public Builder setRssi(int rssi) {
            beacon.mRssi = rssi;
            return this;
        }

        public Builder setTxPower(int txPower) {
            beacon.mTxPower = txPower;
            return this;
        }

        public Beacon build() {
            if (id1 != null) beacon.mIdentifiers.add(id1);
            if (id2 != null) beacon.mIdentifiers.add(id2);
            if (id3 != null) beacon.mIdentifiers.add(id3);
            return beacon;
        }
    }
}

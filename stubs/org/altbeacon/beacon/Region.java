// Stand-in for the AltBeacon Android Beacon Library 2.19 (org.altbeacon:android-beacon-library), which
// the registry does not serve; no Bluetooth scan is made. Written from the app's calls, not from the
// library's source.
package org.altbeacon.beacon;

import java.util.ArrayList;
import java.util.List;

/** The beacons to range: those matching the identifiers given (null matches any). */
public class Region {
    private final String uniqueId;
    private final List<Identifier> identifiers = new ArrayList<>();

    public Region(String uniqueId, Identifier id1, Identifier id2, Identifier id3) {
        this.uniqueId = uniqueId;
        identifiers.add(id1);
        identifiers.add(id2);
        identifiers.add(id3);
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public Identifier getId1() {
        return identifiers.get(0);
    }

    public Identifier getId2() {
        return identifiers.get(1);
    }

    public Identifier getId3() {
        return identifiers.get(2);
    }

    /** True if each identifier of this region is null or equal to the beacon's. */
    public boolean matchesBeacon(Beacon beacon) {
        for (int i = 0; i < identifiers.size(); i++) {
            Identifier identifier = identifiers.get(i);
            if (identifier == null) continue;
            if (i >= beacon.getIdentifiers().size() || !identifier.equals(beacon.getIdentifiers().get(i))) return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Region && ((Region) other).uniqueId.equals(uniqueId);
    }

    @Override
    public int hashCode() {
        return uniqueId.hashCode();
    }

    @Override
    public String toString() {
        return "id1: " + getId1() + " id2: " + getId2() + " id3: " + getId3();
    }
}

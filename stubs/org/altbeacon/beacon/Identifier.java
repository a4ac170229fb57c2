// Stand-in for the AltBeacon Android Beacon Library 2.19 (org.altbeacon:android-beacon-library), which
// the registry does not serve; no Bluetooth scan is made. Written from the app's calls, not from the
// library's source.
package org.altbeacon.beacon;

import java.util.Locale;

/** One identifier of a beacon (a UUID, or a number), kept as its text. */
public class Identifier implements Comparable<Identifier> {
    private final String value;

    private Identifier(String value) {
        this.value = value;
    }

    public static Identifier parse(String stringValue) {
        if (stringValue == null) {
            throw new NullPointerException("Identifiers cannot be constructed from null pointers but \"stringValue\" is null.");
        }
        return new Identifier(stringValue.toLowerCase(Locale.US));
    }

    public static Identifier fromInt(int intValue) {
        return new Identifier(Integer.toString(intValue));
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof Identifier && ((Identifier) that).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public int compareTo(Identifier that) {
        return value.compareTo(that.value);
    }
}

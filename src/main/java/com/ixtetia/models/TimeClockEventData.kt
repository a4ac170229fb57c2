/*
 * Pairs a TimeClockEvent with optional raw image bytes. Equality, hashing and printing are written
 * out by hand so that the image takes part by content rather than by array identity.
 */
package com.ixtetia.models

data class TimeClockEventData(val event: TimeClockEvent, val image: ByteArray?) {

    // Arrays are compared, hashed and printed by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TimeClockEventData

        if (event != other.event) return false
        // Two null images match; a null image and a non-null image never do.
        if (image != null) {
            if (other.image == null) return false
            if (!image.contentEquals(other.image)) return false
        } else if (other.image != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = event.hashCode()
        result = 31 * result + (image?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TimeClockEventData(event=" + event + ", image=" + image.contentToString() + ")"
    }
}

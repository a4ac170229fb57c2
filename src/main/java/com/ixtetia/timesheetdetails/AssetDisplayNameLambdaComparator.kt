/*
 * Orders AssetMeasurementDto items alphabetically by the display name of each item's asset.
 */
package com.ixtetia.timesheetdetails

import com.ixtetia.models.dtos.AssetMeasurementDto
import java.util.Comparator

internal class AssetDisplayNameLambdaComparator<T> : Comparator<T> {
    override fun compare(p1: T, p2: T): Int {
        // Both arguments are cast, so any other element type throws ClassCastException.
        return compareValues((p1 as AssetMeasurementDto)
            .asset.getDisplayName(), (p2 as AssetMeasurementDto).asset.getDisplayName())
    }
}

/*
 * Geographic position with accuracy, serializable by Moshi and passable as an Android Parcelable.
 */
package com.ixtetia.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Location(
    val latitude: Double?,
    val longitude: Double?,
    val accuracy: Double?
) : Parcelable

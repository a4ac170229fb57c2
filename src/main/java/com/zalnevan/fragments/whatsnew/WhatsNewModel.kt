/*
 * Parcelable value holding one what's-new entry's optional drawable id, title and description, so
 * it can be passed inside a Bundle.
 */
package com.zalnevan.fragments.whatsnew

import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class WhatsNewModel(
        @DrawableRes val image: Int? = null,
        val title: String? = null,
        val description: String? = null
) : Parcelable

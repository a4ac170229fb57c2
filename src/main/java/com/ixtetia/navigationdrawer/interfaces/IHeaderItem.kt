/*
 * Plain value holder for the drawer header; only the profile picture may be null.
 */
package com.ixtetia.navigationdrawer.interfaces

import android.net.Uri

open class IHeaderItem(
    val profilePictureUri: Uri?,
    val profileName: String,
    val profileRole: String,
    val profileChecked: Boolean,
    val organizationPictureUri: Uri,
    val organizationName: String
)

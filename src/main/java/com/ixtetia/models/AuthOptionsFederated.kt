/*
 * Wraps one nullable flag; AuthOptionsFederatedJsonAdapter converts it to and from JSON.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthOptionsFederated(
    val isFederatedUser: Boolean?
)

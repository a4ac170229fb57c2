/*
 * Wraps a list of any element type as the items field.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListDto<T>(
    val items: List<T>
)

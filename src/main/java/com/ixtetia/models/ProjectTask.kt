/*
 * Holds a task id and name, both defaulting to empty strings.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectTask(
    val taskId: String? = "",
    val name: String? = ""
)

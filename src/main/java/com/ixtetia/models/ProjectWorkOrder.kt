/*
 * Holds a work order's id, name, task count and custom-task flag, and maps it to two smaller
 * models.
 */
package com.ixtetia.models

import com.ixtetia.models.dtos.IdentityDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectWorkOrder(
    val projectWorkOrderId: String? = "",
    val name: String? = "",
    val availableTaskCount: Int? = null,
    val allowCustomTasks: Boolean? = false
) {
    fun convertToTimeClockProjectWorkOrderModel(): TimeClockEmployee.AvailableProject.WorkOrder {
        return TimeClockEmployee.AvailableProject.WorkOrder(
            projectWorkOrderId,
            name
        )
    }

    /**
     * orEmpty turns a null id or name into an empty string before building the IdentityDto.
     */
    fun toIdentity(): IdentityDto {
        return IdentityDto(
            projectWorkOrderId.orEmpty(),
            name.orEmpty()
        )
    }
}

/*
 * Pairs an optional schedule day with optional string-keyed lists of mandatory work orders, and
 * can be parcelled between Android components.
 */
package com.ixtetia.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeClockWorkScheduleData(
    val workScheduleDay: WorkScheduleDay?,
    val mandatoryWorkOrderMap: Map<String, List<TimeClockEmployee.AvailableProject.WorkOrder>>?
) : Parcelable

/*
 * Takes the navigation screen's selections and records the asset measurements and any costing in
 * the view model, then clocks off or changes duties. The event type to act on comes from
 * onDutiesSelected only when there is a costing and the event is not a clock-off. Every other case
 * keeps the event type given at construction.
 */
package com.ixtetia.timeclock

import com.ixtetia.enums.TimeClockEventType
import com.ixtetia.models.Costing
import com.ixtetia.models.Timesheet
import com.ixtetia.models.dtos.AssetMeasurementDto

class OnNavigationComplete(
    private val fragment: TimeClockFragment,
    private val eventType: TimeClockEventType,
    private val forgotEnabled: Boolean,
) : (
    List<AssetMeasurementDto>,
    List<Timesheet.CustomField>,
    Costing?
) -> Unit {
    override fun invoke(
        assetMeasurements: List<AssetMeasurementDto>,
        customFields: List<Timesheet.CustomField>,
        costing: Costing?
    ) {
        fragment.viewModel.onAssetsSelected(assetMeasurements)
        // Only a non-null costing can change the type; a clock-off stays a clock-off, with the
        // chosen costing recorded for it.
        val type = costing?.let {
            fragment.viewModel.onDutiesSelected(it).takeIf { eventType != TimeClockEventType.ClockOff } ?: eventType
        } ?: eventType
        // For example, a non-clock-off event with a costing for which onDutiesSelected returns
        // ChangeDuty ends in changeDuties. Without a costing, such an event matches neither branch
        // and does nothing.
        when (type) {
            TimeClockEventType.ClockOff -> fragment.viewModel.clockOff(forgotEnabled)
            TimeClockEventType.ChangeDuty -> fragment.viewModel.changeDuties(type, forgotEnabled)
            else -> Unit
        }
    }
}

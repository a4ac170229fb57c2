/*
 * Names feature flags by constant alone; no string value is attached, so renaming a constant
 * changes its name() and toString().
 */
package com.ixtetia.enums

enum class FeatureFlag {
    TeamsRostering,
    RosteringAddEditDrawerRework,
    RosteringEnableImportPerEmployee,
    Rostering,
    EnableTasks,
    BackPayDateCalculation,
    ApplyMaxProportioningFixEffectiveDate,
    ApplyPrioritisationLeaveHolidayRuleEffectiveDate,
    ApplyAdditionsProcessorPercentageFixEffectiveDate,
    ApplyProcessPayItemsOnPortionOfTaggedHoursFixEffectiveDate,
    UseUpfrontLeaveV2Processor,
    EnableShiftOffering,
    EnableNegativeLeaveBlocking
}

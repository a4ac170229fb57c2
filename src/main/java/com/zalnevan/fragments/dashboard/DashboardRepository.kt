/*
 * Declares the dashboard's data source: three loaders that each emit one NetworkStateHandler
 * result, plus the individual-variance date and range presets and a title for that chart.
 */
package com.zalnevan.fragments.dashboard

import com.ixtetia.models.LeaveHistory
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.PendingAcknowledgementSummary
import com.ixtetia.models.VarianceSummaryReportModel

import io.reactivex.Single

interface DashboardRepository {
	fun loadPendingApprovals(organizationId: String): Single<NetworkStateHandler<PendingAcknowledgementSummary>>
	fun loadLeaveHistory(employeeId: String): Single<NetworkStateHandler<LeaveHistory>>
	fun loadIndividualVariance(organizationId: String): Single<NetworkStateHandler<VarianceSummaryReportModel>>
	/**
	 * Returns nothing; callers read the presets through the two properties afterwards.
	 */
	fun updateLocalVariancePresets()

	var datePreset: String
	var rangePreset: DashboardRepositoryImpl.DashboardIndividualVarianceRange
	fun getVarianceTitle(): String
}

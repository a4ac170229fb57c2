/*
 * Loads the daily digest counts for the current organisation's employee and keeps only the counts
 * this user may see, turning them into row models. onStart sets Loading, then subscribes to
 * getDailyDigest, which fetches, parses and maps the response. The result arrives on the main
 * scheduler and becomes a Ready or Error view state. Failures also send a separate UiEvent through
 * the event LiveData. Every subscription goes into compositeDisposable, which onCleared clears.
 */
package com.zalnevan.fragments.dailydigest

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.Permission
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Event
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.dtos.DailyDigestDto
import com.ixtetia.models.dtos.LicensingSettingsDto
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class DailyDigestViewModel @Inject constructor(
    private val schedulerProvider: BaseSchedulerProvider,
    private val webService: WebService,
    private val dataManager: DataManager
) : ViewModel() {

    /**
     * mapDailyDigestResult only builds instances whose count is non-null and non-zero.
     */
    data class DailyDigestItemModel(
        val type: DailyDigestItemType,
        val count: Int
    )

    enum class DailyDigestItemType {
        INDIVIDUAL_WORK_RESTRICTION,
        TEAM_WORK_RESTRICTION,
        TIMESHEET_APPROVAL,
        LEAVE_APPROVAL,
        INDIVIDUAL_COMPLIANCE,
        TEAM_COMPLIANCE,
        DRAFT_TIMESHEET
    }

    /**
     * Ready.WithNoContent means the request succeeded but every count was filtered out. Error
     * covers both a thrown exception and an error result from the parser.
     */
    sealed class ViewState {

        sealed class Ready : ViewState() {

            object WithNoContent : Ready()

            data class WithContent(
                val content: List<DailyDigestItemModel>
            ) : Ready()
        }

        object Loading : ViewState()

        object Error : ViewState()
    }

    sealed class UiEvent {
        data class Error(val error: NetworkError) : UiEvent()
    }

    /**
     * Holds every request started by onStart so that onCleared can dispose of them together.
     */
    private val compositeDisposable = CompositeDisposable()
    private val _viewState = MutableLiveData<ViewState>()
    private val _event = MutableLiveData<Event<UiEvent>>()
    val viewState: LiveData<ViewState>
        get() = _viewState
    val event: LiveData<Event<UiEvent>>
        get() = _event

    /**
     * The web service takes the organisation id first and the employee id second, the reverse of
     * this method's parameters. The mapping runs before observeOn, so only the subscriber in
     * onStart is moved to the main scheduler.
     */
    private fun getDailyDigest(
        employeeId: String,
        organizationId: String
    ): Single<NetworkStateHandler<List<DailyDigestItemModel>>> {
        return webService
            .getDailyDigest(
                organizationId,
                employeeId
            )
            .subscribeOn(schedulerProvider.io())
            .parseResultFor(NetworkRequestAction.LOAD, "daily digest")
            .map { mapDailyDigestResult(it) }
            .observeOn(schedulerProvider.main())
    }

    /**
     * A count becomes a row only when it is present, non-zero and the user holds the matching
     * permission. Work restrictions also need licensing settings with workRestrictions set, and
     * team compliance needs qualificationsCompliance. If the licensing settings value is null,
     * those three rows are dropped. Rows are added in the order of the checks below, not in enum
     * order.
     */
    private fun mapDailyDigestResult(
        result: NetworkStateHandler<DailyDigestDto>
    ): NetworkStateHandler<List<DailyDigestItemModel>> {
        return when (result) {
            is NetworkStateHandler.Success -> {
                val dailyDigestItemModels = ArrayList<DailyDigestItemModel>()
                // For example, a count of 3 with ViewTimeAttendanceVarianceReport granted still
                // gives no row if workRestrictions is false.
                result.data.individualWorkRestrictionsCount?.let { count ->
                    if (count != 0 && hasPermission(Permission.ViewTimeAttendanceVarianceReport)) {
                        (dataManager.liveLicensingSettings.value as LicensingSettingsDto?)?.let { licensingSettingsDto ->
                            if (licensingSettingsDto.workRestrictions) {
                                DailyDigestItemModel(
                                    type = DailyDigestItemType.INDIVIDUAL_WORK_RESTRICTION,
                                    count = count
                                ).let { dailyDigestItem ->
                                    dailyDigestItemModels.add(dailyDigestItem)
                                }
                            }
                        }
                    }
                }
                result.data.teamWorkRestrictionsCount?.let { count ->
                    if (count != 0 && hasPermission(Permission.ViewTeamVariance)) {
                        (dataManager.liveLicensingSettings.value as LicensingSettingsDto?)?.let { licensingSettingsDto ->
                            if (licensingSettingsDto.workRestrictions) {
                                DailyDigestItemModel(
                                    type = DailyDigestItemType.TEAM_WORK_RESTRICTION,
                                    count = count
                                ).let { dailyDigestItem ->
                                    dailyDigestItemModels.add(dailyDigestItem)
                                }
                            }
                        }
                    }
                }
                // Draft timesheets, both approval kinds and individual compliance depend only on
                // permissions, with no licensing check.
                result.data.draftTimesheetsCount?.let { count ->
                    if (count != 0 && hasPermission(Permission.ViewDraftTimesheets)) {
                        DailyDigestItemModel(
                            type = DailyDigestItemType.DRAFT_TIMESHEET,
                            count = count
                        ).let { dailyDigestItem ->
                            dailyDigestItemModels.add(dailyDigestItem)
                        }
                    }
                }
                result.data.timesheetApprovalCount?.let { count ->
                    if (count != 0 && hasPermission(Permission.ViewApprovals)) {
                        DailyDigestItemModel(
                            type = DailyDigestItemType.TIMESHEET_APPROVAL,
                            count = count
                        ).let { dailyDigestItem ->
                            dailyDigestItemModels.add(dailyDigestItem)
                        }
                    }
                }
                // Uses the same ViewApprovals permission as timesheet approvals, so both rows
                // appear or neither does.
                result.data.leaveApprovalCount?.let { count ->
                    if (count != 0 && hasPermission(Permission.ViewApprovals)) {
                        DailyDigestItemModel(
                            type = DailyDigestItemType.LEAVE_APPROVAL,
                            count = count
                        ).let { dailyDigestItem ->
                            dailyDigestItemModels.add(dailyDigestItem)
                        }
                    }
                }
                result.data.individualComplianceRequirementCount?.let { count ->
                    if (count != 0 && hasPermission(Permission.ViewEmployeeQualifications)) {
                        DailyDigestItemModel(
                            type = DailyDigestItemType.INDIVIDUAL_COMPLIANCE,
                            count = count
                        ).let { dailyDigestItem ->
                            dailyDigestItemModels.add(dailyDigestItem)
                        }
                    }
                }
                result.data.teamComplianceRequirementCount?.let { count ->
                    if (count != 0 && hasPermission(Permission.ViewTeamCompliance)) {
                        (dataManager.liveLicensingSettings.value as LicensingSettingsDto?)?.let { licensingSettingsDto ->
                            if (licensingSettingsDto.qualificationsCompliance) {
                                DailyDigestItemModel(
                                    type = DailyDigestItemType.TEAM_COMPLIANCE,
                                    count = count
                                ).let { dailyDigestItem ->
                                    dailyDigestItemModels.add(dailyDigestItem)
                                }
                            }
                        }
                    }
                }
                // Copies the list into a read-only list before wrapping it as the success value.
                return dailyDigestItemModels.toList().let {
                    NetworkStateHandler.Success(it)
                }
            }
            is NetworkStateHandler.Error -> {
                // An error result passes through as it is, so onStart can still read its error.
                result
            }
        }
    }

    /**
     * If the organisation has no permissions object, every permission counts as denied.
     */
    private fun hasPermission(permission: Permission): Boolean {
        return dataManager.currentOrg.permissions?.hasPermission(permission) ?: false
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing pending requests stops their callbacks from writing to LiveData after the
        // ViewModel is gone.
        compositeDisposable.clear()
    }

    /**
     * Each call starts a new request and adds it to compositeDisposable. Loading is set
     * synchronously before the request is made.
     */
    fun onStart() {
        _viewState.value = ViewState.Loading

        val disposable = getDailyDigest(
            employeeId = dataManager.currentOrg.employeeId,
            organizationId = dataManager.currentOrg.organizationId
        ).subscribeBy(
            { throwable ->
                Timber.e(throwable)
                // A thrown exception has no NetworkError of its own, so a default NetworkError()
                // is sent with the Error state.
                _viewState.value = ViewState.Error
                _event.value = Event(UiEvent.Error(NetworkError()))
            },
            { result ->
                _viewState.value = (
                    when (result) {
                        is NetworkStateHandler.Success -> {
                            when {
                                // An empty list means every count was zero, missing or filtered
                                // out, for example when the user holds none of the permissions.
                                result.data.isEmpty() -> {
                                    ViewState.Ready.WithNoContent
                                }
                                else -> {
                                    ViewState.Ready.WithContent(
                                        content = result.data
                                    )
                                }
                            }
                        }
                        is NetworkStateHandler.Error -> {
                            ViewState.Error
                        }
                    }
                )
                // The event is sent after the view state has been set, and only for error results;
                // a successful load sends no event.
                if (result is NetworkStateHandler.Error) {
                    _event.value = Event(UiEvent.Error(result.error))
                }
            }
        )
        compositeDisposable.add(disposable)
    }
}

/*
 * Holds the state of the screen where a shift's asset measurements and custom fields are confirmed
 * before clocking off or continuing. onCreate fills the repository from a Bundle and then
 * publishes a ReadyWithData state and the add-asset flag. Each later selection or deletion changes
 * the repository and republishes the LiveData that depends on it. One-off requests, such as error
 * text and pickers, travel as Event objects over a PublishSubject. onConfirm validates everything
 * and passes the flattened lists to the callback from onCreate only when nothing fails.
 */
package com.ixtetia.timeclock

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.base.classes.BaseFragment
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.getColor
import com.ixtetia.customfields.CustomFieldEntriesFragment
import com.ixtetia.customfields.CustomFieldsHelper
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.Event
import com.ixtetia.models.Timesheet
import com.ixtetia.models.WorkSchedule
import com.ixtetia.models.dtos.AssetMeasurementDto
import com.ixtetia.models.dtos.AssetOptionDto
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.timesheetdetails.items.TimesheetDetailItem
import com.ixtetia.validation.ModelValidator
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

@HiltViewModel
class TimeClockShiftInformationViewModel @Inject constructor(private val repository: TimeClockShiftInformationRepository, private val customFieldsHelper: CustomFieldsHelper) : ViewModel() {
    private val _viewState = MutableLiveData<ViewState>()
    /**
     * A PublishSubject replays nothing, so an event emitted while no observer is subscribed is
     * lost.
     */
    private val _events = PublishSubject.create<Event<UiEvent>>()
    /**
     * Starts at construction time; onCreate overwrites it with the saved value, or with the
     * current time when none was saved.
     */
    private val _shiftStartTime = MutableLiveData(Date().time)
    private val _showAddNewAsset = MutableLiveData(false)

    /**
     * Read only by onTimeBasedSelected, to choose the time window handed to
     * CustomFieldEntriesFragment.
     */
    private var workSchedule: WorkSchedule? = null

    /**
     * Set in onCreate; if it is null, onConfirm still validates but delivers nothing.
     */
    private var onComplete: ((List<AssetMeasurementDto>, List<Timesheet.CustomField>) -> Unit)? = null

    /**
     * onCreate overwrites this with Bundle.getBoolean, which yields false when the key is absent.
     * It switches the confirm button's colour and text.
     */
    private var isClockingOff: Boolean = true

    val viewState: LiveData<ViewState> get() = _viewState
    val events: Observable<Event<UiEvent>> get() = _events
    val shiftStartTime: LiveData<Long> get() = _shiftStartTime
    val showAddNewAsset: LiveData<Boolean> get() = _showAddNewAsset

    val showAssets: Boolean
        get() = !repository.allAssets.isNullOrEmpty()

    val showCustomFields: Boolean
        get() = !repository.allCustomFields.isNullOrEmpty()

    sealed class UiEvent {
        data class ErrorMessage(val message: String) : UiEvent()
        data class PickAssetToAdd(val assets: List<IdentityDto>) : UiEvent()
        data class PickUOMForAsset(val unselectedUnitOfMeasuresForAsset: List<IdentityDto>, val assetId: String) : UiEvent()
        object Dismiss : UiEvent()
    }

    sealed class ViewState {

        data class ReadyWithData(
            val assetMeasurements: List<Map.Entry<AssetOptionDto, List<AssetMeasurementDto>>>,
            val customFields: List<Timesheet.CustomField>
        ) : ViewState()
    }

    /**
     * The add button stays visible while at least one asset is still unselected.
     */
    private fun updateShowNewAsset() {
        _showAddNewAsset.value = repository.unselectedAssets.isNotEmpty()
    }

    /**
     * A null custom-field list becomes an empty list, so the state always carries a list.
     */
    private fun updateViewState() {
        _viewState.value = ViewState.ReadyWithData(
            repository.selectedAssetMeasurements,
            repository.allCustomFields.orEmpty()
        )
    }

    fun getConfirmationColor() = if (isClockingOff) R.color.ixtetiaRedPrimary else R.color.ixtetiaOrangePrimary
    fun getConfirmationText() = if (isClockingOff) "Confirm & Clock Off" else "Confirm & Continue"

    /**
     * Both outputs are refreshed because picking an asset can use up the last unselected one.
     */
    fun onNewAssetSelected(selected: IdentityDto) {
        repository.selectAsset(selected.id)
        updateShowNewAsset()
        updateViewState()
    }

    /**
     * Only the view state changes here, since the add-asset flag depends on assets, not on units.
     */
    fun onNewUOMSelected(selected: IdentityDto, assetId: String) {
        repository.selectMeasurementForAsset(selected.id, assetId)
        updateViewState()
    }

    fun onConfirm() {
        val measurements = repository.selectedAssetMeasurements
        val unwrapped = mutableListOf<AssetMeasurementDto>()

        measurements.forEach {
            unwrapped.addAll(it.value)
        }

        val allCustomFields = repository.allCustomFields.orEmpty()

        // firstNotNullOfOrNull stops at the first measurement that has any invalid field. For
        // example, if A is valid and B has two invalid fields, only B's first one is reported. The
        // event carries an empty message when that field has no validationError.
        val firstAssetError = unwrapped
            .firstNotNullOfOrNull { ModelValidator.validate(it.generate()).invalidFields.firstOrNull() }
        firstAssetError?.let {
            _events.onNext(Event(UiEvent.ErrorMessage(it.validationError?.error ?: "")))
            return
        }

        // Sorting decides only which failing field is reported first, the one with the lowest
        // order. onComplete still receives allCustomFields in repository order.
        val firstCFError = allCustomFields
            .sortedBy { it.order }
            .firstNotNullOfOrNull { ModelValidator.validate(it.generate()).invalidFields.firstOrNull() }
        firstCFError?.let {
            _events.onNext(Event(UiEvent.ErrorMessage(it.validationError?.error ?: "")))
            return
        }

        onComplete?.invoke(unwrapped, allCustomFields)
    }

    /**
     * Only the add-asset flag is refreshed, because the removed asset becomes pickable again.
     */
    fun onDeleteAsset(assetId: String) {
        repository.deselectAsset(assetId)
        updateShowNewAsset()
    }

    fun onAddNewAsset() {
        // Returns without emitting anything when every asset is already selected.
        val unselectedAssets = repository.unselectedAssets.takeIf { it.isNotEmpty() } ?: return
        val assetIdentities = unselectedAssets.map { IdentityDto(it.asset.id, it.asset.getDisplayName()) }
        _events.onNext(Event(UiEvent.PickAssetToAdd(assetIdentities)))
    }

    fun onDeleteUOMForAsset(uom: String, assetId: String) {
        repository.deselectUOMForAsset(uom, assetId)
    }

    /**
     * With exactly one unused unit it is selected directly, without a picker. With none, nothing
     * happens. With more than one, a picker event is emitted.
     */
    fun onAddNewMeasurementForAsset(assetId: String) {
        val unselectedUOMs = repository.getUnselectedUnitOfMeasuresForAsset(assetId)
        if (unselectedUOMs.count() == 1) {
            onNewUOMSelected(unselectedUOMs.first(), assetId)
        } else if (unselectedUOMs.count() > 1) {
            _events.onNext(Event(UiEvent.PickUOMForAsset(unselectedUOMs, assetId)))
        }
    }

    /**
     * The callback and flags are stored first. The repository is filled before updateViewState and
     * updateShowNewAsset run, because both read it. A non-WorkSchedule parcelable under "Schedule"
     * leaves workSchedule null, and a missing measurement list counts as empty.
     */
    fun onCreate(savedInstanceState: Bundle, onComplete: ((List<AssetMeasurementDto>, List<Timesheet.CustomField>) -> Unit)?) {
        this.onComplete = onComplete
        _shiftStartTime.value = savedInstanceState.getLong("ShiftTime", Date().time)
        isClockingOff = savedInstanceState.getBoolean("IsClockingOff")
        workSchedule = savedInstanceState.getParcelable<Parcelable>("Schedule") as? WorkSchedule

        repository.allAssets = savedInstanceState.getParcelableArrayList("AssetOptions")
        repository.allCustomFields = savedInstanceState.getParcelableArrayList("CustomFields")
        repository.addSelectedAssetMeasurements(savedInstanceState.getParcelableArrayList("AssetMeasurements") ?: emptyList())

        updateViewState()
        updateShowNewAsset()
    }

    fun onSaveInstanceState(outState: Bundle) {
        // A null start time is saved as -1. Because the key is then present, onCreate restores -1
        // instead of the current time.
        outState.putLong("ShiftTime", shiftStartTime.value ?: -1)
        outState.putBoolean("IsClockingOff", isClockingOff)
        outState.putParcelableArrayList("AssetOptions", repository.allAssets)
        outState.putParcelableArrayList("CustomFields", repository.allCustomFields)

        // Only the flat measurement list is saved, not the per-asset grouping. onCreate hands it
        // back to addSelectedAssetMeasurements.
        val measurements = repository.selectedAssetMeasurements
        val unwrapped = mutableListOf<AssetMeasurementDto>()

        measurements.forEach {
            unwrapped.addAll(it.value)
        }

        outState.putParcelableArrayList("AssetMeasurements", ArrayList(unwrapped))
    }

    /**
     * Builds a click listener bound to one custom field. Each typed callback writes the field's
     * value and the item's display text, and afterAction then refreshes the item's payloads and
     * primary colour.
     */
    fun onCustomFieldClicked(customField: Timesheet.CustomField, baseFragment: BaseFragment) =
        object : TimesheetDetailItem.OnItemClickListener {
            override fun onItemClicked(item: TimesheetDetailItem) {
                customFieldsHelper.actionDataType(baseFragment.requireContext(), item.icon, customField, object : CustomFieldsHelper.OnAction {
                    override fun afterAction() {
                        // A non-null isChecked marks a boolean item, so the checkbox payload is
                        // refreshed instead of the secondary text.
                        if (item.isChecked != null) {
                            item.notifyChanged(TimesheetDetailItem.Payload.IS_CHECKED)
                        } else {
                            item.notifyChanged(TimesheetDetailItem.Payload.TEXT_SECONDARY)
                        }

                        // Recomputed after every change so the colour follows whether a mandatory
                        // field is still incomplete.
                        item.textPrimaryColor = getColor(baseFragment.requireContext(), R.color.ixtetiaRedPrimary) { customField.isMandatory == true && customField.isValueIncomplete }
                        item.notifyChanged(TimesheetDetailItem.Payload.TEXT_PRIMARY_COLOR)
                    }

                    override fun onBooleanSelected(isChecked: Boolean) {
                        customField.value = isChecked
                        item.isChecked = isChecked
                    }

                    override fun onDateSelected(date: String) {
                        customField.value = date
                        item.textSecondary = date.convertToFormat(DateRegex.ServerDateRegex, DateFormat.DisplayDateFormat)
                    }

                    override fun onDecimalSelected(decimal: String) {
                        // Unparseable text stores null and clears the text. Otherwise the value is
                        // shown with exactly four fraction digits in the default locale, so 2.5
                        // appears as 2.5000 in an English locale.
                        customField.value = decimal.toDoubleOrNull()
                        val nf: NumberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
                        nf.minimumFractionDigits = 4
                        nf.maximumFractionDigits = 4
                        item.textSecondary = if (customField.value != null) nf.format(customField.value) else null
                    }

                    override fun onDropDownSelected(selectedItem: String?) {
                        customField.value = selectedItem
                        item.textSecondary = selectedItem
                    }

                    override fun onIntegerSelected(integer: String) {
                        // Text that is not an integer stores null, and the safe cast then clears
                        // the secondary text.
                        customField.value = integer.toIntOrNull()
                        item.textSecondary = (customField.value as? Int)?.toString()
                    }

                    override fun onMultiSelectSelected(items: List<CharSequence>?) {
                        customField.value = items
                        // A null list is counted as zero and shows "0 selected".
                        item.textSecondary = "${items.orEmpty().count()} selected"
                    }

                    override fun onStringSelected(string: String) {
                        customField.value = string
                        item.textSecondary = string
                    }

                    override fun onTimeBasedSelected() {
                        // When useTime is true, start and end times are passed and duration is
                        // null. Otherwise only durationHours is passed. With no schedule, all
                        // three are null.
                        val startTime = if (workSchedule?.useTime == true) workSchedule?.startTimeOfDay else null
                        val endTime = if (workSchedule?.useTime == true) workSchedule?.endTimeOfDay else null
                        val duration = if (workSchedule?.useTime == true) null else workSchedule?.durationHours

                        val fragment = CustomFieldEntriesFragment
                            .newInstance(customField, startTime, endTime, duration, true) {
                                customField.value = it
                                item.textSecondary = customFieldsHelper.displayStringForValue(customField)
                                afterAction()
                            }
                        // If baseActivity or navigationHandler is null, the safe calls skip adding
                        // the fragment and nothing is shown.
                        baseFragment.baseActivity?.navigationHandler?.addFragment(fragment)
                    }
                })
            }
        }
}

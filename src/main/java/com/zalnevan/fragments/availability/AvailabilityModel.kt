/*
 * Keeps an employee's weekly availability as an editable map keyed by day value and syncs it with
 * the web service. A load clones the response into serverAvailability and merges its days into the
 * map. Each editing method returns a changed copy of one day and writes it back under its
 * lowercased dayOfWeek, which must not be null. Saving needs a prior load or update, because it
 * sends the filtered map inside the held availability. A successful save refreshes both the server
 * copy and the local state.
 */
package com.zalnevan.fragments.availability

import android.annotation.SuppressLint
import com.ixtetia.models.EmployeeAvailability
import com.ixtetia.models.EmployeeAvailability.DayAvailability
import com.ixtetia.models.EmployeeAvailability.Period
import com.ixtetia.models.NetworkRequestAction.LOAD
import com.ixtetia.models.NetworkRequestAction.SAVE
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService
import java.util.Locale

class AvailabilityModel(val webService: WebService) : AvailabilityContract.Model {

    /**
     * Set by updateEmployeeAvailability and by a successful save. saveAvailability uses it as the
     * request body and force-unwraps it, so saving before either has happened throws.
     */
    private var employeeAvailability: EmployeeAvailability? = null
    /**
     * Replaced by a clone of each successful load or save response, kept apart from the held
     * availability.
     */
    override var serverAvailability: EmployeeAvailability? = null

    @SuppressLint("DefaultLocale")
    private val _dayAvailabilities: MutableMap<String, DayAvailability> = AvailabilityContract.Day.values()
        .map {
            // Starts every day untyped and with no periods. The key is the raw value, while
            // dayOfWeek only has its first character titlecased; for example "monday" gives the
            // key "monday" and the dayOfWeek "Monday".
            it.value to DayAvailability(
                availabilityType = null,
                dayOfWeek = it.value.replaceFirstChar { firstChar -> if (firstChar.isLowerCase()) firstChar.titlecase(Locale.getDefault()) else firstChar.toString() },
                periods = listOf()
            )
        }.toMap().toMutableMap()

    /**
     * A read-only view of the same mutable map, so every later write shows through it.
     */
    override val dayAvailabilities: Map<String, DayAvailability> = _dayAvailabilities

    override fun loadAvailability(employeeId: String) =
        webService.getEmployeeAvailability(employeeId).parseResultFor(LOAD, "employee availability")
            .doOnSuccess { handler ->
                if (handler is NetworkStateHandler.Success) {
                    val employeeAvailability = handler.data
                    // The clone is taken before the handler's object becomes the held
                    // availability.
                    serverAvailability = employeeAvailability.clone()
                    updateEmployeeAvailability(employeeAvailability)
                }
            }

    override fun saveAvailability(employeeId: String) =
        dayAvailabilities
            // Only save information for days that have been touched by the employee
            .filter { it.value.availabilityType != null }
            // The availability must fit these rules:
            //  - If availabilityType is "Partially", then periods must be set
            //  - If availabilityType is NOT partially periods should be null
            .mapValues {
                // Keeps "Partially" days, and any day whose period list is null or empty,
                // unchanged. For example, an "Available" day with one period is sent with periods
                // set to null.
                if (it.value.availabilityType == "Partially" || it.value.periods.isNullOrEmpty()) it.value
                else it.value.copy(periods = null)
            }.let { availability ->
                employeeAvailability?.copy(dayAvailabilities = availability)
            }.let { employeeAvailabilityPostBody ->
                webService.putEmployeeAvailability(employeeId, employeeAvailabilityPostBody!!)
                    .parseResultFor(SAVE, "employee availability")
                    .doOnSuccess { handler ->
                        if (handler is NetworkStateHandler.Success) {
                            val employeeAvailability = handler.data
                            serverAvailability = employeeAvailability.clone()
                            this.employeeAvailability = employeeAvailability
                            // putAll only overwrites days present in the response. Days missing
                            // from it keep their local entries.
                            _dayAvailabilities.putAll(employeeAvailability.dayAvailabilities ?: mapOf())
                        }
                    }
            }

    override fun updateEmployeeAvailability(employeeAvailability: EmployeeAvailability) {
        this.employeeAvailability = employeeAvailability
        // Merges rather than replaces, so days absent from the given availability stay as they
        // were.
        _dayAvailabilities.putAll(employeeAvailability.dayAvailabilities ?: mapOf())
    }

    override fun cycleAvailabilityType(dayAvailability: DayAvailability) =
        dayAvailability.let {
            // Loop the availability type, if the type is not yet set, then it should be set to AVAILABLE
            when (it.availabilityType) {
                // Cycles null to "Available", then "Partially", then "Unavailable", then back to
                // null. Any other type restarts at "Available".
                null -> it.copy(availabilityType = "Available")
                "Available" -> it.copy(availabilityType = "Partially")
                "Partially" -> it.copy(availabilityType = "Unavailable")
                "Unavailable" -> it.copy(availabilityType = null)
                else -> it.copy(availabilityType = "Available")
            }
        }.also { _dayAvailabilities[it.dayOfWeek?.lowercase(Locale.getDefault())!!] = it }

    /**
     * If periods is null, a new list is started holding the added period.
     */
    override fun addTimePeriod(
        dayAvailability: DayAvailability,
        startTimeOfDay: String,
        endTimeOfDay: String
    ) = dayAvailability.copy(
        periods = (dayAvailability.periods ?: listOf())
            .toMutableList()
            .apply { add(Period(startTimeOfDay, endTimeOfDay)) }
    ).also { _dayAvailabilities[it.dayOfWeek?.lowercase(Locale.getDefault())!!] = it }

    /**
     * A null list stays null, and an empty list stays empty.
     */
    override fun removeLastTimePeriod(dayAvailability: DayAvailability) =
        dayAvailability.copy(
            periods = dayAvailability.periods?.dropLast(1)
        ).also { _dayAvailabilities[it.dayOfWeek?.lowercase(Locale.getDefault())!!] = it }

    /**
     * remove deletes only the first equal period. The list is unchanged if no period matches.
     */
    override fun removeTimePeriod(
        dayAvailability: DayAvailability,
        timePeriod: Period
    ) = dayAvailability.copy(
        periods = dayAvailability.periods
            ?.toMutableList()
            ?.apply { remove(timePeriod) }
    ).also { _dayAvailabilities[it.dayOfWeek?.lowercase(Locale.getDefault())!!] = it }

    /**
     * Replaces the first period equal to timePeriod at the same position, keeping the order. If
     * there is no match, indexOf gives -1 and set throws IndexOutOfBoundsException.
     */
    override fun setTimePeriod(
        dayAvailability: DayAvailability,
        timePeriod: Period,
        startTimeOfDay: String,
        endTimeOfDay: String
    ) = dayAvailability.copy(periods =
        dayAvailability.periods
            ?.toMutableList()
            ?.apply { set(indexOf(timePeriod), Period(startTimeOfDay, endTimeOfDay)) }
    ).also { _dayAvailabilities[it.dayOfWeek?.lowercase(Locale.getDefault())!!] = it }
}

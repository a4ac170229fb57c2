/*
 * Holds the enum types shared by the fragments: screen and button identifiers, day, file and
 * payment strings, time-clock states and events, custom field types and date patterns. The
 * time-clock enums offer lenient lookups that return null for unknown names instead of throwing,
 * and TimeClockEventType maps each event to a drawable and a colour resource.
 */
package com.zalnevan.fragments.common

import com.zalnevan.fragments.R
import kotlin.text.Regex

object Enums {

    enum class TimesheetFragments {
        TIMESHEET, ASSET
    }

    /**
     * The order of the enum determines the compareTo outcome.
     */
    enum class TimesheetButtons {
        SUBMIT,
        UPDATE,
        EDIT,
        APPROVE,
        REJECT,
        WITHDRAW,
        DELETE
    }

    enum class AnnouncementAcknowledgementType {
        Standard, Acknowledge, Response
    }

    /**
     * value is the lower-case day name; MONDAY comes first, so it has ordinal 0.
     */
    enum class Day(val value: String) {
        MONDAY("monday"),
        TUESDAY("tuesday"),
        WEDNESDAY("wednesday"),
        THURSDAY("thursday"),
        FRIDAY("friday"),
        SATURDAY("saturday"),
        SUNDAY("sunday")
    }

    enum class FileType(val value: String) {
        /**
         * MIME type patterns; ALL accepts any type, IMAGE any image subtype.
         */
        ALL("*/*"),
        IMAGE("image/*")
    }

    enum class TimeClockEmployeeState {
        Off, Working, OnBreak;

        companion object {
            /**
             * Matches the exact, case-sensitive constant name, so "working" yields null; a null
             * argument or any lookup failure also yields null.
             */
            fun getValueOf(value: String?): TimeClockEmployeeState? = try {
                TimeClockEmployeeState.valueOf(value ?: "")
            } catch (t: Throwable) {
                null
            }
        }
    }

    enum class TimeClockEventType(val displayValue: String, val forgotDisplayValue: String, val pastTenseDisplayValue: String, val registrationDisplayValue: String) {
        ClockOn("Clock On", "Forgot to Clock On", "Clocked On", "Shift Started"),
        ClockOff("Clock Off", "Forgot to Clock Off", "Clocked Off", "Shift Finished"),
        StartBreak("Start Break", "Forgot to Start Break", "Started Break", "Break Started"),
        EndBreak("Finish Break", "Forgot to Finish Break", "Finished Break", "Break Finished"),
        ChangeDuty("Change Duties", "Forgot to Change Duties", "Changed Duties", "Changed Duties");

        companion object {
            fun getValueOf(value: String?): TimeClockEventType? = try {
                TimeClockEventType.valueOf(value ?: "")
            } catch (t: Throwable) {
                null
            }

            /**
             * The String overloads parse the name first and give null for an unknown event before
             * reaching the typed when.
             */
            fun getIcon(eventType: String?) = getValueOf(eventType)?.let { getIcon(it) }

            fun getColor(eventType: String?) = getValueOf(eventType)?.let { getColor(it) }

            /**
             * The when covers every constant, so a new event type will not compile until it is
             * given an icon; clock on and off share one icon, as do both break events.
             */
            fun getIcon(eventType: TimeClockEventType) = when (eventType) {
                TimeClockEventType.ClockOn -> R.drawable.ic_access_time_black_24dp
                TimeClockEventType.ClockOff -> R.drawable.ic_access_time_black_24dp
                TimeClockEventType.StartBreak -> R.drawable.ic_local_cafe_black_24dp
                TimeClockEventType.EndBreak -> R.drawable.ic_local_cafe_black_24dp
                TimeClockEventType.ChangeDuty -> R.drawable.ic_list_black_24dp
            }

            /**
             * Both break events share a colour, while clock on and off get different ones.
             */
            fun getColor(eventType: TimeClockEventType) = when (eventType) {
                TimeClockEventType.ClockOn -> R.color.ixtetiaMintPrimary
                TimeClockEventType.ClockOff -> R.color.ixtetiaRedPrimary
                TimeClockEventType.StartBreak -> R.color.ixtetiaPurpleMid
                TimeClockEventType.EndBreak -> R.color.ixtetiaPurpleMid
                TimeClockEventType.ChangeDuty -> R.color.ixtetiaOrangePrimary
            }
        }
    }

    enum class CustomFieldDataType {
        Integer, Decimal, String, Date, DropDown, MultiSelect, Boolean
    }

    enum class DateRegex(val regex: Regex) {
        /**
         * Patterns are unanchored and check digit shape only, so a month of 99 still fits
         * ServerDateRegex.
         */
        ServerDateRegex("\\d\\d\\d\\d-\\d\\d-\\d\\d".toRegex()),
        ServerTimeRegex("\\d\\d:\\d\\d:\\d\\d".toRegex()),
        ServerDateTimeRegex("\\d\\d\\d\\d-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d".toRegex())
    }

    enum class DateFormat(val format: String) {
        ServerDateFormat("yyyy-MM-dd"),
        ServerTimeFormat("HH:mm:ss"),
        ServerDateTimeFormat("yyyy-MM-dd'T'HH:mm:ss"),
        /**
         * The offset format adds milliseconds and a numeric zone through Z, such as +1000.
         */
        ServerDateTimeWithOffsetFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
        DisplayDateFormat("d MMM yyyy"),
        DisplayTimeFormat("h:mm a"),
        Custom("")
    }

    enum class PaymentMethod(val value: String) {
        /**
         * value is a readable label that differs from the constant name, so lookups by name and by
         * value are not interchangeable.
         */
        Swift("Swift Code"),
        PayNow("Pay Now"),
        WesternUnion("Western Union"),
        BankTransfer("Bank Transfer")
    }

    enum class PayNowType(val value: String) {
        Mobile("Mobile Number"),
        Nric("NRIC"),
        Uen("UEN")
    }
}

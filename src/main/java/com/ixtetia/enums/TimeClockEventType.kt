/*
 * Pairs each time clock action with four display strings and maps it to a colour and a drawable
 * resource. The String overloads of getColor and getIcon first parse a raw name through
 * getValueOf. Callers holding stored text therefore get null rather than an exception for an
 * unknown name.
 */
package com.ixtetia.enums

enum class TimeClockEventType(
    val displayValue: String,
    val forgotDisplayValue: String,
    val pastTenseDisplayValue: String,
    val registrationDisplayValue: String
) {
    ClockOn("Clock On", "Forgot to Clock On", "Clocked On", "Shift Started"),
    ClockOff("Clock Off", "Forgot to Clock Off", "Clocked Off", "Shift Finished"),
    StartBreak("Start Break", "Forgot to Start Break", "Started Break", "Break Started"),
    EndBreak("Finish Break", "Forgot to Finish Break", "Finished Break", "Break Finished"),
    ChangeDuty("Change Duties", "Forgot to Change Duties", "Changed Duties", "Changed Duties");

    companion object {
        /**
         * valueOf needs the exact, case-sensitive constant name. runCatching turns the exception
         * for no match, including null mapped to an empty name, into null.
         */
        fun getValueOf(value: String?) = runCatching {
            valueOf(value ?: "")
        }.getOrNull()

        fun getColor(eventType: String?): Int? = getValueOf(eventType)?.let { getColor(it) }
        /**
         * This when is exhaustive with no else branch, so adding a constant forces a new branch
         * here and in getIcon. StartBreak and EndBreak share one colour.
         */
        fun getColor(eventType: TimeClockEventType): Int {
            return when (eventType) {
                TimeClockEventType.ClockOn -> R.color.ixtetiaMintPrimary
                TimeClockEventType.ClockOff -> R.color.ixtetiaRedPrimary
                TimeClockEventType.StartBreak,
                TimeClockEventType.EndBreak -> R.color.ixtetiaPurpleMid
                TimeClockEventType.ChangeDuty -> R.color.ixtetiaOrangePrimary
            }
        }

        fun getIcon(eventType: String?): Int? = getValueOf(eventType)?.let { getIcon(it) }
        /**
         * Both clock actions share one icon, and both break actions share another.
         */
        fun getIcon(eventType: TimeClockEventType): Int {
            return when (eventType) {
                TimeClockEventType.ClockOn,
                TimeClockEventType.ClockOff -> R.drawable.ic_access_time_black_24dp
                TimeClockEventType.StartBreak,
                TimeClockEventType.EndBreak -> R.drawable.ic_local_cafe_black_24dp
                TimeClockEventType.ChangeDuty -> R.drawable.ic_list_black_24dp
            }
        }
    }
}

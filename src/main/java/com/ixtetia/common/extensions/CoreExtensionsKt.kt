/*
 * Shared helpers for Android code: converting between server date strings, Date, Calendar and
 * display text, plus collection, keyboard, fragment transition, Snackbar, span and resource
 * utilities. Server text goes through parseDateUsingRegex, which parses the first regex match with
 * the matching DateFormat pattern. toStringWithFormat then renders the result, and convertToFormat
 * and formatTime chain the two. parseDateUsingRegex turns failures into null and
 * toStringWithFormat into an empty string, while fromServerDate lets a ParseException escape. The
 * Calendar helpers that return Calendar change and return the receiver itself so calls can be
 * chained; start from cloned when the original must stay untouched.
 */
@file:JvmName("CoreExtensionsKt")

package com.ixtetia.common.extensions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.Base64OutputStream
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.Slide
import com.ixtetia.common.R
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.MessageType
import com.google.android.material.snackbar.Snackbar
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import timber.log.Timber

/**
 * Factory for a reusable error callback that only logs the throwable through Timber.
 */
fun defaultErrorHandler(): (Throwable) -> Unit = { exception ->
    Timber.e(exception)
}

/**
 * Returns a callback that ignores its argument, so callers can pass it where a typed network-error
 * handler is required.
 */
fun <T> defaultNetworkErrorHandler(): (T) -> Unit = { _ ->
}

fun defaultCompleteHandler(): () -> Unit = {}

/**
 * Null, unparsable or non-matching input gives null. With smallcaps the whole text is upper-cased
 * first, so the case-sensitive AM/PM replacement always finds its target.
 */
fun String?.formatTime(smallcaps: Boolean = false): String? {
    return this?.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.DisplayTimeFormat)?.let {
        if (smallcaps) it.uppercase().replace("AM", "ᴀᴍ", false).replace("PM", "ᴘᴍ", false) else it
    }
}

fun Date.formatTime(smallcaps: Boolean = false): String {
    // Output such as "2:05 PM" becomes "2:05 ᴘᴍ" with smallcaps. Only the literal AM/PM markers
    // are swapped, so a locale with other day-period text is left as formatted.
    return SimpleDateFormat("h:mm a", Locale.getDefault()).format(this).let {
        if (smallcaps) {
            it.uppercase(Locale.getDefault()).replace("AM", "ᴀᴍ", false).replace("PM", "ᴘᴍ", false)
        } else {
            it
        }
    }
}

/**
 * Uses the default locale and time zone. It is null when no date-time pattern is found or parsing
 * fails.
 */
fun String.toDate(): Date? {
    return parseDateUsingRegex(DateRegex.ServerDateTimeRegex)
}

val <T> Collection<T>?.containsOne: Boolean
    get() {
        // The elvis binds tighter than ==, so a null collection counts as size 0 and gives false.
        return this?.size ?: 0 == 1
    }

val <T> Collection<T>?.containsMoreThanOne: Boolean
    get() {
        return this?.size ?: 0 > 1
    }

/**
 * Gives the element only when there is exactly one; empty, null or larger collections give null.
 */
val <T> Collection<T>?.only: T?
    get() {
        return when {
            this == null -> null
            this.containsOne -> this.first()
            else -> null
        }
    }

inline val String?.isNeitherNullNorBlank: Boolean
    get() {
        return !isNullOrBlank()
    }

/**
 * Unlike forEachFiltered, returns the receiver so the call can sit in a chain.
 */
fun <T, C: Iterable<T>> C.onEachFiltered(predicate: (T) -> Boolean, action: (T) -> Unit): C {
    return this.onEach { if (predicate.invoke(it)) action.invoke(it) }
}

fun <T, C: Iterable<T>> C.forEachFiltered(predicate: (T) -> Boolean, action: (T) -> Unit) {
    this.forEach { if (predicate.invoke(it)) action.invoke(it) }
}

/**
 * The Base64 stream must be closed before toString is read, because closing writes the final
 * padding; hence the read after the use blocks. Base64.DEFAULT wraps lines, so the result contains
 * newlines.
 */
@get:Throws(IOException::class)
val File.base64: String
    get() {
        val output = ByteArrayOutputStream()
        this.inputStream().use { input ->
            output.use { outputNotNull ->
                Base64OutputStream(outputNotNull, android.util.Base64.DEFAULT).use {
                    input.copyTo(it)
                }
            }
        }
        return output.toString()
    }

/**
 * Every editor action is consumed by returning true, but the block runs only for the Done action.
 */
fun EditText.doOnSubmit(block: () -> Unit) {
    this.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            block()
        }
        return@setOnEditorActionListener true
    }
}

val String.spannedString: Spanned
    get() {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Legacy mode on API 24+ keeps the block spacing of the older single-argument call
            // used below it.
            Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(this)
        }
    }

/**
 * Bundle(0) is an empty bundle with no preallocated capacity.
 */
fun Bundle?.orEmpty(): Bundle {
    return this ?: Bundle(0)
}

/**
 * The four transition helpers each install a 300 ms slide and return the fragment, so they can be
 * chained onto a fragment before it is shown.
 */
fun Fragment.exitToRight(): Fragment {
    this.exitTransition = Slide(Gravity.END).apply {
        setDuration(300L)
        setInterpolator(FastOutSlowInInterpolator())
    }

    return this
}

fun Fragment.exitToLeft(): Fragment {
    this.exitTransition = Slide(Gravity.START).apply {
        setDuration(300L)
        setInterpolator(FastOutSlowInInterpolator())
    }

    return this
}

fun Fragment.enterFromLeft(): Fragment {
    this.enterTransition = Slide(Gravity.START).apply {
        setDuration(300L)
        setInterpolator(FastOutSlowInInterpolator())
    }

    return this
}

fun Fragment.enterFromRight(): Fragment {
    this.enterTransition = Slide(Gravity.END).apply {
        setDuration(300L)
        setInterpolator(FastOutSlowInInterpolator())
    }

    return this
}

/**
 * Relies on declaration order. Calling it on the last constant indexes past the array and throws.
 */
inline fun <reified T : Enum<T>> T.next(): T {
    return enumValues<T>()[this.ordinal + 1]
}

fun Date.getDurationUpTo(other: Date): Float {
    // timeBetween returns an absolute value, so the direction is decided separately by the before
    // check below.
    return (timeBetween(this, other, TimeUnit.SECONDS) / 3600) // Gets your hours from seconds
        .let { hours ->
            // If other date is before this date, just return the duration from this date until midnight.
            if (other.before(this)) {
                // This 22:00 and other 06:00 earlier the same day: the gap is 16 h, so the result
                // is 24 − 16 = 8 h.
                24f - hours
            } else {
                hours
            }
        }
}

fun Calendar.dayOfWeek(): String {
    // English names whatever the locale; the else branch only fires for a value Calendar would not
    // produce.
    return when (this.get(Calendar.DAY_OF_WEEK)) {
        Calendar.SUNDAY -> "Sunday"
        Calendar.MONDAY -> "Monday"
        Calendar.TUESDAY -> "Tuesday"
        Calendar.WEDNESDAY -> "Wednesday"
        Calendar.THURSDAY -> "Thursday"
        Calendar.FRIDAY -> "Friday"
        Calendar.SATURDAY -> "Saturday"
        else -> throw IllegalArgumentException("day of week must be between 1 and 7")
    }
}

fun Calendar.toDateString(): String {
    // Day without padding, full English month name, then the year, separated by spaces.
    return "${this.get(Calendar.DAY_OF_MONTH)} ${this.getMonthName()} ${this.get(Calendar.YEAR)}"
}

/**
 * HOUR_OF_DAY, not HOUR, is cleared so the result is midnight even when the time was in the
 * afternoon. Mutates the receiver.
 */
fun Calendar.zeroOut(): Calendar {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)

    return this
}

/** The time with daylight saving added, so whole days between two of these stay whole across a change. */
fun Calendar.wallClockMillis(): Long = timeInMillis + get(Calendar.DST_OFFSET)

/**
 * Null both when there are fewer than two elements and when the second element is itself null.
 */
fun <T> List<T>.second(): T? {
    return if (this.size > 1) this[1] else null
}

/**
 * Moves within the current week, and which week that is depends on the Calendar's first day of the
 * week. All of these weekday setters mutate the receiver.
 */
fun Calendar.toSunday(): Calendar {
    return this.apply { set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY) }
}

fun Calendar.toFriday(): Calendar {
    return this.apply { set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY) }
}

fun Calendar.toMonday(): Calendar {
    return this.apply { set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) }
}

fun Calendar.toTuesday(): Calendar {
    return this.apply { set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY) }
}

fun Calendar.toWednesday(): Calendar {
    return this.apply { set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY) }
}

fun Calendar.toThursday(): Calendar {
    return this.apply { set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY) }
}

fun Calendar.toSaturday(): Calendar {
    return this.apply { set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY) }
}

/**
 * Negative values move backwards, and Calendar rolls the month and year over as needed.
 */
fun Calendar.addDays(days: Int): Calendar {
    this.add(Calendar.DAY_OF_MONTH, days)

    return this
}

fun Date.toCalendar(): Calendar {
    // The calendar uses the default time zone and locale.
    return Calendar.getInstance().apply { time = this@toCalendar }
}

/**
 * 3.0 gives "3"; 3.456 gives "3.46", using the default locale's decimal separator.
 */
fun Float.clean(): String =
    if (this - toInt().toFloat() == 0.0f) toInt().toString()
    else "%1.2f".format(this)

/**
 * Either date null gives 0. Order does not matter because the result is wrapped in abs.
 */
fun timeBetween(date1: Date?, date2: Date?, timeUnit: TimeUnit): Float {
    if (date1 != null && date2 != null) {
        try {
            val cal1: Calendar = Calendar.getInstance().apply { time = date1 }
            val cal2: Calendar = Calendar.getInstance().apply { time = date2 }

            val diffInMillis: Long = cal2.timeInMillis - cal1.timeInMillis

            return abs(
                when (timeUnit) {
                    // These throws happen inside the try, so the catch below absorbs them and the
                    // call returns 0.
                    TimeUnit.NANOSECONDS -> throw IllegalArgumentException("Lowest TimeUnit allowed is Milliseconds")
                    TimeUnit.MICROSECONDS -> throw IllegalArgumentException("Lowest TimeUnit allowed is Milliseconds")
                    TimeUnit.MILLISECONDS -> diffInMillis.toFloat()
                    TimeUnit.SECONDS -> (diffInMillis / 1000f)
                    TimeUnit.MINUTES -> (diffInMillis / 1000f) / 60f
                    // A 90-minute gap: 5,400,000 ms gives 5400 s, then 90 min, then 1.5 h.
                    TimeUnit.HOURS -> (diffInMillis / 1000f / 60f) / 60f
                    TimeUnit.DAYS -> (diffInMillis / 1000f / 60f) / 60f / 24f
                }
            )
        } catch (exception: Exception) {
        }
    }

    return 0f
}

fun Fragment.hideSoftKeyboard() {
    activity?.hideSoftKeyboard()
}

fun Activity.hideSoftKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // A window token comes from the focused view, so nothing happens when no view has focus.
    if (inputMethodManager != null && currentFocus != null) {
        inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
    }
}

fun View.hideSoftKeyboard() {
    val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // Skips the call when the input method is not active for this app.
    if (inputMethodManager?.isActive == true) {
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }
}

/**
 * Every element equal to old is replaced, and the result is a new list.
 */
fun <T> Iterable<T>.replace(old: T, replacement: T): List<T> {
    return this.map { element ->
        if (element == old) replacement else element
    }
}

/**
 * The insert index counts from the list after removal: moving from 0 to 2 in [a, b, c] removes a,
 * giving [b, c], then inserts at 2, giving [b, c, a].
 */
fun <T> MutableList<T>.swap(from: Int, to: Int): Unit = this.add(to, this.removeAt(from))

/**
 * Applies the block only when the condition holds, otherwise hands back the value unchanged.
 */
fun <T> runIf(value: T, condition: Boolean, block: (T) -> T): T {
    return if (condition) {
        block(value)
    } else {
        value
    }
}

fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * Both conversions use the system display density and truncate: at density 2.75, 10.toDp() is 3
 * and 10.toPx() is 27.
 */
fun Int.toDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun <T> T.wrapList(): List<T> {
    return listOf(this)
}

fun List<Locale>.getCountryCodeFor(countryName: String?): String? {
    return this.firstOrNull {
        // Case-insensitive match on the country name shown in the default locale; a null name
        // never matches. Returns the first match's code.
        it.displayCountry.lowercase(Locale.getDefault()) == countryName?.lowercase(Locale.getDefault())
    }?.country
}

fun List<Locale>.getDisplayNameFor(countryCode: String?): String? {
    return this.firstOrNull {
        // The code match is exact and case-sensitive.
        it.country == countryCode
    }?.displayCountry
}

fun Context.color(res: Int): Int {
    return ContextCompat.getColor(this, res)
}

/**
 * An index outside the string makes StringBuilder throw.
 */
fun String.removeAt(index: Int): String {
    return StringBuilder(this).deleteCharAt(index).toString()
}

fun getMonthName(month: Int?, abbreviated: Boolean = false): String {
    // Months are Calendar's zero-based constants; null or any other value gives an empty string.
    // May is the same in both forms.
    return when (month) {
        Calendar.JANUARY -> if (abbreviated) "Jan" else "January"
        Calendar.FEBRUARY -> if (abbreviated) "Feb" else "February"
        Calendar.MARCH -> if (abbreviated) "Mar" else "March"
        Calendar.APRIL -> if (abbreviated) "Apr" else "April"
        Calendar.MAY -> "May"
        Calendar.JUNE -> if (abbreviated) "Jun" else "June"
        Calendar.JULY -> if (abbreviated) "Jul" else "July"
        Calendar.AUGUST -> if (abbreviated) "Aug" else "August"
        Calendar.SEPTEMBER -> if (abbreviated) "Sep" else "September"
        Calendar.OCTOBER -> if (abbreviated) "Oct" else "October"
        Calendar.NOVEMBER -> if (abbreviated) "Nov" else "November"
        Calendar.DECEMBER -> if (abbreviated) "Dec" else "December"
        else -> ""
    }
}

fun getDayOfWeekName(dayOfWeek: Int?): String {
    // Null or any value outside Calendar's weekday constants gives an empty string.
    return when (dayOfWeek) {
        Calendar.SUNDAY -> "Sun"
        Calendar.MONDAY -> "Mon"
        Calendar.TUESDAY -> "Tue"
        Calendar.WEDNESDAY -> "Wed"
        Calendar.THURSDAY -> "Thu"
        Calendar.FRIDAY -> "Fri"
        Calendar.SATURDAY -> "Sat"
        else -> ""
    }
}

fun SpannableStringBuilder.addIcon(context: Context, drawableRes: Int, tint: Int? = null, prefix: String = " "): SpannableStringBuilder {
    // With a tint, the drawable is tinted and drawn into an 18 dp square bitmap. When the drawable
    // cannot be loaded, this falls back to the untinted resource span.
    val span = if (tint != null) {
        ContextCompat.getDrawable(context, drawableRes)?.let { image ->
            DrawableCompat.setTint(image, tint)
            ImageSpan(context, image.toBitmap(18.toPx(), 18.toPx()))
        } ?: ImageSpan(context, drawableRes)
    } else {
        ImageSpan(context, drawableRes)
    }

    return this
        .append("$prefix@") // The @ is the placeholder the icon is drawn over
        .also {
            // The appended '@' is the last character, so lastIndexOf finds it even if the prefix
            // or earlier text contains '@'.
            it.setSpan(span, it.lastIndexOf('@'), it.lastIndexOf('@') + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
}

inline fun <reified T, K> Iterable<T>.isDistinct(selector: K): Boolean {
    // Counts elements equal to selector. With no match the result is whether selector is a T,
    // otherwise true only for exactly one match. For example, listOf(1, 2, 2) gives false for 2
    // and true for 3.
    return when (val count = this.filter { it == selector }.size) {
        0 -> selector is T
        else -> count == 1
    }
}

fun countries(): List<Locale> {
    // Keeps only locales that carry a country. Several languages can share one country, so a
    // country code may appear more than once.
    return Locale.getAvailableLocales().mapNotNull {
        if (it.country.isNeitherNullNorBlank) {
            it
        } else {
            null
        }
    }
}

/**
 * Going to day 1 after adding the month avoids clamping. From the 31st of a month, adding a month
 * may clamp the day, but day 1 minus one day always lands on the last day of the original month.
 */
fun Calendar.toEndOfMonth(): Calendar {
    return this
        .addMonths(1)
        .toStartOfMonth()
        .addDays(-1)
}

fun Calendar.toStartOfMonth(): Calendar {
    return this.also {
        it.set(Calendar.DAY_OF_MONTH, 1)
    }
}

fun Calendar.getMonthName(abbreviated: Boolean = false): String {
    // The same mapping as the top-level getMonthName, read from this calendar's MONTH field.
    return when (this.get(Calendar.MONTH)) {
        Calendar.JANUARY -> if (abbreviated) "Jan" else "January"
        Calendar.FEBRUARY -> if (abbreviated) "Feb" else "February"
        Calendar.MARCH -> if (abbreviated) "Mar" else "March"
        Calendar.APRIL -> if (abbreviated) "Apr" else "April"
        Calendar.MAY -> "May"
        Calendar.JUNE -> if (abbreviated) "Jun" else "June"
        Calendar.JULY -> if (abbreviated) "Jul" else "July"
        Calendar.AUGUST -> if (abbreviated) "Aug" else "August"
        Calendar.SEPTEMBER -> if (abbreviated) "Sep" else "September"
        Calendar.OCTOBER -> if (abbreviated) "Oct" else "October"
        Calendar.NOVEMBER -> if (abbreviated) "Nov" else "November"
        Calendar.DECEMBER -> if (abbreviated) "Dec" else "December"
        else -> ""
    }
}

fun String.parseDateUsingRegex(fromRegex: DateRegex, fromLocale: Locale = Locale.getDefault(), fromTimeZone: TimeZone = TimeZone.getDefault()): Date? {
    // Only the first match inside the string is parsed, so surrounding text is ignored. No match,
    // a blank match or a parse error gives null.
    return fromRegex.regex.find(this)?.let {
        // Each regex kind is paired with the DateFormat pattern that parses what it matched.
        val fullFormat = when (fromRegex) {
            DateRegex.ServerDateRegex -> DateFormat.ServerDateFormat.format
            DateRegex.ServerTimeRegex -> DateFormat.ServerTimeFormat.format
            DateRegex.ServerDateTimeRegex -> DateFormat.ServerDateTimeFormat.format
        }

        return@let if (it.value.isNotBlank()) {
            try {
                SimpleDateFormat(fullFormat, fromLocale).apply { timeZone = fromTimeZone }.parse(it.value)
            } catch (exception: Exception) {
                null
            }
        } else {
            null
        }
    }
}

fun String.convertToFormat(parseUsingRegex: DateRegex,
                           toFormat: DateFormat, toCustomFormat: String? = null,
                           fromLocale: Locale = Locale.getDefault(), toLocale: Locale = Locale.getDefault(),
                           fromTimeZone: TimeZone = TimeZone.getDefault(), toTimeZone: TimeZone = TimeZone.getDefault()): String? {
    // Null when parsing fails. An unusable output pattern gives an empty string from
    // toStringWithFormat.
    return this.parseDateUsingRegex(parseUsingRegex, fromLocale, fromTimeZone)?.toStringWithFormat(toFormat, toCustomFormat, toLocale, toTimeZone)
}

fun String.semanticCompare(to: String): Int {
    // Non-numeric parts are dropped, so "1.2.x" has two parts and any comparison with it returns
    // 0.
    val versions1 = this.split(".").mapNotNull { it.toIntOrNull() }
    val versions2 = to.split(".").mapNotNull { it.toIntOrNull() }

    // Both sides need exactly three numbers; otherwise the versions are reported equal. "1.10.0"
    // against "1.9.3" stops at 10 vs 9 and returns a positive value.
    if (versions1.size == 3 && versions2.size == 3) {
        for (i in versions1.indices) {
            val item1 = versions1[i]
            val item2 = versions2[i]

            if (item1.compareTo(item2) != 0) {
                return item1.compareTo(item2)
            }
        }
    }

    return 0
}

fun Date.toStringWithFormat(toFormat: DateFormat, toCustomFormat: String? = null, toLocale: Locale = Locale.getDefault(), toTimeZone: TimeZone = TimeZone.getDefault()): String {
    // Custom uses toCustomFormat, and a null custom pattern makes the whole result empty.
    val fullFormat: String? = if (toFormat == DateFormat.Custom) toCustomFormat else toFormat.format

    return fullFormat?.let {
        try {
            val formattedDate = SimpleDateFormat(it, toLocale).apply { timeZone = toTimeZone }.format(this)

            // For patterns containing MMM, the first '.' in the output is removed wherever it
            // sits. The am/pm upper-casing below applies only to patterns without MMM.
            return@let if (it.contains("MMM")) {
                // Remove the first period (.) that some locales put after an abbreviated month.
                formattedDate.indexOf(".").takeUnless { loc -> loc < 0 }?.let { loc ->
                    formattedDate.removeRange(loc, loc + 1)
                } ?: formattedDate
            } else if (it.contains("a")) {
                formattedDate.replace("am", "AM", false).replace("pm", "PM", false)
            } else {
                formattedDate
            }
        } catch (exception: Exception) { "" }
    }.orEmpty()
}

/**
 * A null date leaves the calendar unchanged.
 */
fun Calendar.withDate(date: Date?): Calendar {
    date?.let {
        this.time = it
    }

    return this
}

/**
 * Works on a copy, so the receiver is left as it was.
 */
fun Calendar.cloned(block: Calendar.() -> Unit): Calendar {
    return this.clone().let {
        (it as Calendar).apply(block)
    }
}

/**
 * Only month and day are set; the year and time of day are kept. The same holds for the end date
 * below.
 */
fun Calendar.australianFYStartDate(): Calendar {
    set(Calendar.MONTH, Calendar.JULY)
    set(Calendar.DAY_OF_MONTH, 1)

    return this
}

fun Calendar.australianFYEndDate(): Calendar {
    set(Calendar.MONTH, Calendar.JUNE)
    set(Calendar.DAY_OF_MONTH, 30)

    return this
}

fun Calendar.addMonths(months: Int): Calendar {
    add(Calendar.MONTH, months)

    return this
}

fun Date.toServerDate(): String {
    return this.toStringWithFormat(DateFormat.ServerDateFormat)
}

fun Date.toServerDateTime(): String {
    return this.toStringWithFormat(DateFormat.ServerDateTimeWithOffsetFormat)
}

/**
 * Built by hand: the zero-based month gets +1, and month and day are padded to two digits; the
 * year is not padded.
 */
fun Calendar.toServerDate(): String {
    return "${this.get(Calendar.YEAR)}-" +
          "${(this.get(Calendar.MONTH) + 1).let { month ->
              if (month < 10) "0$month" else "$month" 
          }}-${this.get(Calendar.DAY_OF_MONTH).let { day ->
              if (day < 10) "0$day" else "$day"
          }}"
}

fun String?.toCalendar(): Calendar? {
    // Parses with the date-only pattern and builds the calendar in the default time zone.
    return this?.parseDateUsingRegex(DateRegex.ServerDateRegex)?.let {
        Calendar.getInstance().withDate(it)
    }
}

fun String.fromServerDate(): Date {
    // Throws ParseException when the text does not start with a yyyy-MM-dd date.
    return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this)
}

fun String?.toLowerCaseTime(): String? {
    return this?.let {
        // ignoreCase is true, so "AM", "am" and mixed case are all swapped for small capitals.
        it.replace("am", "ᴀᴍ", true).replace("pm", "ᴘᴍ", true)
    }
}

/**
 * Ensures [Fragment] state and fragment manager are allowed to perform a navigational
 * operation w/o causing an [IllegalStateException]
 */
val Fragment.canPopParentBackStack: Boolean
    get() {
        // isAdded is checked before parentFragmentManager is read, and the && short-circuit keeps
        // that read from happening on a detached fragment.
        return this.isStateSaved.not()
                && this.isAdded
                && parentFragmentManager.isStateSaved.not()
                && parentFragmentManager.isDestroyed.not()
    }

fun Fragment.showMessage(message: String, type: MessageType = MessageType.NEUTRAL, anchor: View? = null) {
    // Both checks must pass before requireView, which throws when there is no view.
    if (view != null && isAdded) {
        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).also { snackBar ->
            val ctx: Context = snackBar.context
            val view = snackBar.view

            when (type) {
                MessageType.NEGATIVE -> view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.ixtetiaRedPrimary))
                MessageType.POSITIVE -> view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.ixtetiaMintPrimary))
                MessageType.NEUTRAL -> view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.ixtetiaPurplePrimary))
            }

            // An anchor makes the Snackbar show above that view instead of at the screen bottom.
            if (null !== anchor) {
                snackBar.setAnchorView(anchor)
            }

            snackBar.show()
        }
    }
}

/**
 * A null context gives null. passBlock runs only when there is a context, and when it returns
 * false without a fallback the result is null.
 */
fun getColor(context: Context?, @ColorRes colorRes: Int, @ColorRes fallbackColorRes: Int? = null, passBlock: () -> Boolean): Int? {
    return context?.let { mContext ->
        if (passBlock()) {
            ContextCompat.getColor(mContext, colorRes)
        } else {
            fallbackColorRes?.let { ContextCompat.getColor(mContext, it) }
        }
    }
}

/*
 * Holds superannuation accounts and contributions, whose fields are nullable strings, and derives
 * for each a display period and whether it is current. Both nested classes compute these the same
 * way, recomputing on every getter read against the current clock.
 */
package com.zalnevan.fragments.superannuation

import com.ixtetia.common.extensions.DateUtils
import com.ixtetia.common.extensions.fromServerDate
import java.util.Date

data class SuperannuationViewModel(
    val accounts: List<Account>,
    val contributions: List<Contribution>
) {

    data class Account(
        val fundTitle: String?,
        val fundName: String?,
        val fundAbn: String?,
        val fundUsi: String?,
        val fundEsa: String?,
        val membershipNumber: String?,
        val bsb: String?,
        val accountNumber: String?,
        val accountName: String?,
        val reference: String?,
        val commencementDate: String?,
        val ceaseDate: String?
    ) {

        /**
         * A missing date shows as "Hired Date" or "Ongoing", so an account with no cease date
         * reads "<formatted start>  -  Ongoing".
         */
        val datePeriod: String
            get() = "${commencementDate?.let { DateUtils.Iso8601.toDateSimple(it) } ?: "Hired Date"}" +
                "  -  ${ceaseDate?.let { DateUtils.Iso8601.toDateSimple(it) } ?: "Ongoing"}"

        /**
         * False only when the start is in the future or the end is in the past; a null date sets
         * no limit, so an account with neither date counts as current.
         */
        val isCurrent: Boolean
            get() {
                val start = commencementDate?.fromServerDate()
                if (start != null && start.after(Date())) return false
                val end = ceaseDate?.fromServerDate()
                if (end != null && end.before(Date())) return false
                return true
            }
    }

    data class Contribution(
        val fundName: String?,
        val contributionType: String?,
        val value: String?,
        val commencementDate: String?,
        val ceaseDate: String?
    ) {

        val datePeriod: String
            get() = "${commencementDate?.let { DateUtils.Iso8601.toDateSimple(it) } ?: "Hired Date"}" +
                "  -  ${ceaseDate?.let { DateUtils.Iso8601.toDateSimple(it) } ?: "Ongoing"}"

        /**
         * Same rule as for accounts.
         */
        val isCurrent: Boolean
            get() {
                val start = commencementDate?.fromServerDate()
                if (start != null && start.after(Date())) return false
                val end = ceaseDate?.fromServerDate()
                if (end != null && end.before(Date())) return false
                return true
            }
    }
}

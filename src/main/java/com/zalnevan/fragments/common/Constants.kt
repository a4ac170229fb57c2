/*
 * Groups the string keys used when logging analytics events and their parameters to Firebase.
 */
package com.zalnevan.fragments.common

class Constants {
    object Firebase {
        object Param {
            const val DOMAIN = "domain"
        }

        object Event {
            const val LOGIN_FAIL = "login_fail"
            const val LEAVE_SUBMIT = "leave_submit"
        }
    }
}

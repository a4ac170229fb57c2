package com.zalnevan.fragments.utils

object StringUtils {
    // if BSB length is 6 digits, add a "-" after the 3rd character.
    // E,g BSB number 123456 will be displayed as 123-456
    fun formatBsb(bsb: String): String {
        val bsbNumber = bsb.replace("-", "")
        // Dashes are stripped first, so "12-3456" also becomes "123-456". Any other length returns
        // the input unchanged, dashes included.
        return if (bsbNumber.length == 6) {
            StringBuilder(bsbNumber).insert(3, "-").toString()
        } else {
            bsb
        }
    }
}

/*
 * Bottom sheet that shows through the rounded dialog theme instead.
 */
package com.ixtetia.base.classes

import com.ixtetia.base.R

open class RoundedBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.RoundedBottomSheetDialogTheme
}

/*
 * Bottom sheet dialog fragment that opens with the rounded bottom sheet dialog theme.
 */
package com.ixtetia.dialogs

import com.ixtetia.base.classes.BaseBottomSheetDialogFragment

open class RoundedBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return R.style.RoundedBottomSheetDialogTheme
    }

}

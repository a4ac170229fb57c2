/*
 * Bottom sheet dialog base that applies its own theme and opens the sheet fully expanded each time
 * the dialog is shown.
 */
package com.ixtetia.base.classes

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.ixtetia.base.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every show; the casts throw if the dialog is not a BottomSheetDialog or its
        // sheet view is not a FrameLayout.
        dialog?.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val parentLayout = bottomSheetDialog.findViewById<View>(
                R.id.design_bottom_sheet
            ) as FrameLayout
            val behaviour = BottomSheetBehavior.from(parentLayout)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed and isHideable set, dragging the sheet down dismisses it instead
            // of stopping at a collapsed height.
            behaviour.skipCollapsed = true
            behaviour.isHideable = true
        }
    }
}

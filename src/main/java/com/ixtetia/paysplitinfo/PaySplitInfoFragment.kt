/*
 * Shows a full-screen dialog that explains pay splits with a worked example. The text is built in
 * code as a Spanned value with one bold phrase. It is handed to the data-bound layout together
 * with a listener whose onDismiss closes the dialog.
 */
package com.ixtetia.paysplitinfo

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtetia.base.classes.BaseDialogFragment
import com.ixtetia.paysplitinfo.databinding.FragmentPaySplitInfoBinding

class PaySplitInfoFragment : BaseDialogFragment() {

    interface ActionListener {
        fun onDismiss()
    }

    public override fun getTheme(): Int {
        return R.style.Theme_Dialog_Fullscreen
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPaySplitInfoBinding.inflate(inflater, container, false)
        binding.text = createInformationString()
        binding.actionListener = object : ActionListener {
            override fun onDismiss() {
                dismiss()
            }
        }

        return binding.root
    }

    /**
     * The worked numbers are consistent: 2000 − 1500 leaves 500, 50% of 500 is 250 for Savings,
     * and the remaining 250 goes to the Holiday Fund.
     */
    private fun createInformationString(): Spanned {

        return SpannableStringBuilder("Pay Splits in Acmepay make it super easy to manage  " +
                "your finances and control where and how much of your salary is being paid into each account.\n\n" +
                "Here's an example: \n\n" +
                "Your weekly salary is $2000.00. You have 3 bank accounts, Salary & Wages, Savings and Holiday Fund.\n\n" +
                "You have nominated $1500.00 to be placed into the Salary & Wages account each week, leaving $500.00.\n\n" +
                "Then you want 50%").apply {
                    // SPAN_EXCLUSIVE_EXCLUSIVE limits the bold to this phrase, so the text
                    // appended after it stays normal.
                    append(" of the remainder ", StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append("of your salary for the week (500 X 0.5 = $250.00) into your Savings account.\n\n" +
                            "Acmepay will then take the remainder of your salary for the week ($250.00) and place it in your Holiday Fund account.")

        }
    }

    companion object {
        /**
         * The simple class name, usable as the tag when the dialog is shown.
         */
        val TAG: String = PaySplitInfoFragment::class.java.simpleName
        fun newInstance(): PaySplitInfoFragment {
            return PaySplitInfoFragment()
        }
    }
}

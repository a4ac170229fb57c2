/*
 * A radio group that inflates a fixed/percentage button pair and keeps it in step with a
 * PaySplitType. Assigning paySplitType checks the matching button. A checked-change listener on
 * the fixed button turns its state back into a type, stores it and passes it to the registered
 * listener.
 */
package com.ixtetia.bankaccount

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.RadioGroup

import com.ixtetia.bankaccount.databinding.PaysplitsRadioGroupBinding
import com.ixtetia.enums.PaySplitType

class RadioGroupPaySplit : RadioGroup {
  private lateinit var binding: PaysplitsRadioGroupBinding
  private var paySplitListener: OnPaySplitTypeChangeListener? = null

  /**
   * Assigning re-checks the matching button; if that changes the fixed button it fires its
   * listener, which reassigns the same value, so no loop follows. Other enum values leave the
   * check unchanged.
   */
  var paySplitType: PaySplitType = PaySplitType.Fixed
    set(value) {
      field = value
      updateCheckedState()
    }

  fun interface OnPaySplitTypeChangeListener {
    fun onPaySplitTypeChanged(paySplitType: PaySplitType)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    initView()
  }

  constructor(context: Context) : super(context) {
    initView()
  }

  private fun initView() {
    val inflater = LayoutInflater.from(context)
    // The buttons are attached inside this group, and the binding must exist before the next two
    // calls use it.
    binding = PaysplitsRadioGroupBinding.inflate(inflater, this, true)
    // This runs before the listener is attached, so the initial check notifies nobody.
    updateCheckedState()
    setListeners()
  }

  private fun setListeners() {
    binding.fixed.setOnCheckedChangeListener(::onFixedCheckedChanged)
  }

  private fun onFixedCheckedChanged(checkBox: CompoundButton, isChecked: Boolean) {
    applyCheckedChange(checkBox, isChecked)
  }

  private fun updateCheckedState() {
    when(paySplitType) {
      PaySplitType.Fixed -> check(R.id.fixed)
      PaySplitType.Percentage -> check(R.id.percentage)
      else -> {}
    }
  }

  override fun setEnabled(enabled: Boolean) {
    // Only the two buttons are toggled; super.setEnabled is not called.
    binding.fixed.isEnabled = enabled
    binding.percentage.isEnabled = enabled
  }

  fun setOnPaySplitTypeChangeListener(listener: OnPaySplitTypeChangeListener?) {
    paySplitListener = listener
  }

  // Only the "fixed" button is observed; unchecking it means percentage was chosen.
  private fun applyCheckedChange(checkBox: CompoundButton, isChecked: Boolean) {
    this.paySplitType = if (isChecked) PaySplitType.Fixed else PaySplitType.Percentage
    paySplitListener?.onPaySplitTypeChanged(this.paySplitType)
  }

  companion object {
    /**
     * The "fixed" button's checked change (CheckedChangeDispatcher index 1).
     */
    @JvmStatic
    fun onCheckedChanged(group: RadioGroupPaySplit, checkBox: CompoundButton, isChecked: Boolean) {
      group.onFixedCheckedChanged(checkBox, isChecked)
    }
  }
}

/*
 * Groupie list row for one emergency contact that binds the name, relation and phone number into
 * the item layout and forwards taps on the icon to an optional listener.
 */
package com.zalnevan.fragments.emergencycontacts

import android.view.View
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.EmergencyContactItemBinding
import com.xwray.groupie.databinding.BindableItem

internal class EmergencyContactItem(
    val id: Int,
    private val contactName: String?,
    private val contactRelation: String?,
    private val contactPhoneNumber: String?,
    private val onIconClickListener: View.OnClickListener? = null
) : BindableItem<EmergencyContactItemBinding>() {
    override fun getLayout(): Int = R.layout.emergency_contact_item

    override fun bind(viewBinding: EmergencyContactItemBinding, position: Int) {
        viewBinding.run {
            textPrimary.text = contactName
            textSecondary.text = contactRelation
            textRight.text = contactPhoneNumber
            // A null listener leaves a recycled row's icon with no click handler from an earlier
            // bind.
            icon.setOnClickListener(onIconClickListener)
        }
    }
}

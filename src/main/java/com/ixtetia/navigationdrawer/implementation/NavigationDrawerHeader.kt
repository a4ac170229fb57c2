/*
 * Shows a drawer header with a profile picture, name and role, an organisation image and name, and
 * a switch. The header layout is inflated into `view` when the object is built, and each
 * constructor then finds the child views in it and wires the switch. Whenever the switch's checked
 * state changes, `dispatchSwitchChecked` passes the new state to the single listener set through
 * `setOnSwitchClickListener`. `setHeaderProfile` fills every field from an `IHeaderItem` and loads
 * both images with Glide.
 */
package com.ixtetia.navigationdrawer.implementation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ixtetia.navigationdrawer.R
import com.ixtetia.navigationdrawer.interfaces.IHeaderItem

class NavigationDrawerHeader : View {

    /**
     * Inflated with no parent, so this layout is not attached to any view group here; the
     * constructors look up all child views inside it.
     */
    val view = inflate(context, R.layout.navigation_drawer_header, null)
    private val profilePicture: ImageView
    private val employeeName: TextView
    private val employeeRole: TextView
    private val organisationImage: ImageView
    private val organisationName: TextView
    private val switchView: SwitchCompat
    /**
     * Stays null until `setOnSwitchClickListener` is called, so switch changes before that reach
     * no one.
     */
    private var onSwitchClickListener: ((Boolean) -> Unit)? = null

    /**
     * All three constructors repeat the same lookups and wiring, so a change to one has to be made
     * in the other two as well.
     */
    constructor(context: Context) : super(context) {
        profilePicture = view.findViewById(R.id.navigation_drawer_header_profile_picture)
        employeeName = view.findViewById(R.id.navigation_drawer_header_employee_name)
        employeeRole = view.findViewById(R.id.navigation_drawer_header_employee_role)
        organisationImage = view.findViewById(R.id.navigation_drawer_header_organisation_image)
        organisationName = view.findViewById(R.id.navigation_drawer_header_organisation_name)
        switchView = view.findViewById(R.id.navigation_drawer_header_switch)

        // Any checked-state change, from a tap or from code, goes through `dispatchSwitchChecked`;
        // a tap on the organisation name flips the switch and so reaches the same listener.
        switchView.setOnCheckedChangeListener(::dispatchSwitchChecked)
        organisationName.setOnClickListener(::toggleSwitch)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        profilePicture = view.findViewById(R.id.navigation_drawer_header_profile_picture)
        employeeName = view.findViewById(R.id.navigation_drawer_header_employee_name)
        employeeRole = view.findViewById(R.id.navigation_drawer_header_employee_role)
        organisationImage = view.findViewById(R.id.navigation_drawer_header_organisation_image)
        organisationName = view.findViewById(R.id.navigation_drawer_header_organisation_name)
        switchView = view.findViewById(R.id.navigation_drawer_header_switch)

        switchView.setOnCheckedChangeListener(::dispatchSwitchChecked)
        organisationName.setOnClickListener(::toggleSwitch)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        profilePicture = view.findViewById(R.id.navigation_drawer_header_profile_picture)
        employeeName = view.findViewById(R.id.navigation_drawer_header_employee_name)
        employeeRole = view.findViewById(R.id.navigation_drawer_header_employee_role)
        organisationImage = view.findViewById(R.id.navigation_drawer_header_organisation_image)
        organisationName = view.findViewById(R.id.navigation_drawer_header_organisation_name)
        switchView = view.findViewById(R.id.navigation_drawer_header_switch)

        switchView.setOnCheckedChangeListener(::dispatchSwitchChecked)
        organisationName.setOnClickListener(::toggleSwitch)
    }

    /**
     * Ignores the button and forwards only the new checked state.
     */
    fun dispatchSwitchChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        onSwitchClickListener?.invoke(isChecked)
    }

    /**
     * Inverts the current state; the checked-change listener then fires with the new value.
     */
    fun toggleSwitch(view: View) {
        switchView.isChecked = !switchView.isChecked
    }

    fun setHeaderProfile(item: IHeaderItem) {
        employeeName.text = item.profileName
        employeeRole.text = item.profileRole
        organisationName.text = item.organizationName
        // If this differs from the switch's current state, the change listener fires, so the
        // registered callback runs during profile binding.
        switchView.isChecked = item.profileChecked

        val profileUri = item.profilePictureUri

        // Shows the default purple icon while the picture loads, then crossfades to the loaded
        // image cropped to a circle.
        Glide.with(profilePicture.context)
                .asDrawable()
                .load(profileUri)
                .placeholder(R.drawable.navigation_drawer_icon_header_default_purple)
                .transition(DrawableTransitionOptions.withCrossFade())
                .circleCrop()
                .into(profilePicture)

        val organizationUri = item.organizationPictureUri

        // No placeholder is set here, so the image view stays empty until the organisation picture
        // has loaded.
        Glide.with(organisationImage.context)
                .asDrawable()
                .load(organizationUri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .circleCrop()
                .into(organisationImage)
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnSwitchClickListener(onClickListener: (Boolean) -> Unit) {
        onSwitchClickListener = onClickListener
    }
}

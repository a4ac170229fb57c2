/*
 * Chooses how the user picks identities. For a single pick, it opens IdentitySelectFragment for
 * lists longer than eight or when there is no anchor view, and otherwise shows a PopupMenu
 * anchored to the view. For multiple picks, it adds IdentityMultiSelectFragment as a child
 * fragment. Plain Kotlin callbacks are wrapped into the listener types the fragments expect.
 */
package com.ixtetia.selection

import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixtetia.models.dtos.IdentityDto

object SelectionHelper {
  @JvmStatic
  fun onMenuItemClick(onItemSelected: (IdentityDto) -> Unit, items: List<IdentityDto>, menuItem: MenuItem): Boolean {
    // Menu item ids are the list indexes assigned in selectSingleItem, so the id maps straight
    // back to the DTO.
    onItemSelected(items[menuItem.itemId])
    return true
  }

  fun selectSingleItem(
    name: String,
    items: List<IdentityDto>, activity: FragmentActivity?,
    view: View?, onItemSelected: (IdentityDto) -> Unit
  ) {
    // Example: with nine items and a live activity, the dialog is used even when a view is given.
    // With eight items and a view, the popup is used. With no view and no usable activity, nothing
    // is shown.
    val useDialog = items.size > 8
    val canShowDialog = activity != null && !activity.isFinishing
    // the dialog is used for long lists or when there is no anchor view for a popup
    if ((useDialog || view == null) && canShowDialog) {
      val onItemSelectedListener = object : IdentitySelectFragment.OnItemSelectedListener {
        override fun onItemSelected(item: IdentityDto) = onItemSelected.invoke(item)
      }
      IdentitySelectFragment.newInstance(name, items, onItemSelectedListener).show(activity)
    } else if ((!useDialog || !canShowDialog) && view != null) {
      // Uses the view's context when activity is null; this is reached when the activity is
      // missing or finishing.
      val popupMenu = PopupMenu(activity ?: view.context, view, Gravity.END)
      items.forEachIndexed { index, item -> popupMenu.menu.add(0, index, index, item.name) }
      popupMenu.setOnMenuItemClickListener { menuItem ->
        onMenuItemClick(onItemSelected, items, menuItem)
      }
      popupMenu.show()
    }
  }

  fun selectMultipleItems(
    name: String, items: List<IdentityDto>, preselectedItems: List<IdentityDto>,
    base: Fragment, @IdRes containerViewId: Int?, onCancelCallback: (() -> Unit)? = null,
    completionHandler: (selectedItems: List<IdentityDto>) -> Unit
  ) {
    val frag = IdentityMultiSelectFragment.newInstance(
      name,
      items,
      preselectedItems,
      onCancelCallback,
      completionHandler
    )
    // Skipped silently when base is detached or its state is already saved, since committing then
    // would throw; in that case completionHandler is never called.
    if (base.isAdded && !base.isStateSaved) {
      base.childFragmentManager.beginTransaction().apply {
        // A null container id becomes 0, which adds the fragment without placing it in a view
        // container.
        add(containerViewId ?: 0, frag, IdentityMultiSelectFragment.TAG)
        commit()
      }
    }
  }
}

/*
 * Shows one asset as a swipeable row whose centre holds a nested list of its unit-of-measure
 * readings. Each bind writes the asset fields to the centre view and attaches a nested adapter
 * holding the shared section once per view. It then rebuilds the reading rows, a header shown when
 * there are no readings, and a footer shown when compliance issues exist. Deleting a reading
 * updates the local list, tells the listener, removes the row and rebinds this item. Edit mode
 * decides whether tapping, swiping and reading edits are enabled.
 */
package com.ixtetia.common.items.timeclockitems

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixtetia.dialoghelper.SimpleDialogBuilder
import com.ixtetia.models.dtos.AssetMeasurementDto
import com.ixtetia.models.dtos.AssetOptionDto
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.swiperecyclerview.SwipeItem

class TimeClockAssetItem(
    private val assetOption: AssetOptionDto,
    private var assetMeasurement: List<AssetMeasurementDto>,
    val actionListener: ActionListener,
    private val isInEditMode: Boolean,
    private val dialogBuilder: SimpleDialogBuilder
) : SwipeItem() {

    /**
     * Owned by this item and reused across binds; the nested adapter holds it, and the tag check
     * in bindCentre keeps it from being added twice.
     */
    private val section = Section()

    /**
     * True when every available unit id appears among the assigned readings; with no available
     * units, containsAll of an empty list gives true, so the warning icon is hidden.
     */
    private fun getAllMeasurementsAssigned(): Boolean {
        val assignedUOMsIds = assetMeasurement.map { it.unitOfMeasure.id }
        return assignedUOMsIds.containsAll(
            assetOption.availableUnitsOfMeasures.orEmpty()
                .map { it.id }
        )
    }

    private fun updateFooter() {
        if (assetOption.complianceIssues.isNullOrEmpty()) {
            section.removeFooter()
        } else {
            section.setFooter(TimeClockAssetNotCompliantItem())
        }
    }

    private fun updateHeader() {
        if (assetMeasurement.isEmpty()) {
            section.setHeader(TimeClockAssetMissingUOMItem())
        } else {
            section.removeHeader()
        }
    }

    private fun updateMeasurements() {
        // The outer list is shadowed by the lambda parameter here, so inside onDelete
        // this.assetMeasurement is needed to reach the field.
        val updateItems = assetMeasurement.map { assetMeasurement ->
            var timeClockMeasurementItemRef: TimeClockMeasurementItem? = null
            // The reference is declared first so the delete lambda can find and remove the very
            // row it belongs to.
            timeClockMeasurementItemRef = TimeClockMeasurementItem(
                assetMeasurement = assetMeasurement,
                onDelete = {
                    this.assetMeasurement =
                        this.assetMeasurement.filter { it.unitOfMeasure.id != assetMeasurement.unitOfMeasure.id }
                    actionListener.onDeleteUOM(assetMeasurement.unitOfMeasure.id)
                    timeClockMeasurementItemRef?.let { section.remove(it) }
                    updateHeader()
                    notifyChanged()
                },
                isInEditMode = isInEditMode,
                dialogBuilder = dialogBuilder
            )
            return@map timeClockMeasurementItemRef

        }
        // Replaces the section's rows with the freshly built ones, letting Groupie compare old and
        // new items rather than clearing the list.
        section.update(updateItems)

        updateFooter()
        updateHeader()
    }

    override fun bindCentre(centreView: View, position: Int) {
        //Set asset details
        centreView.findViewById<TextView>(R.id.asset_title).text = assetOption.asset.name
        centreView.findViewById<TextView>(R.id.asset_code).text = assetOption.asset.assetCode
        // The icon is shown only while some available unit still lacks a reading.
        centreView.findViewById<ImageView>(R.id.image).visibility =
            if (getAllMeasurementsAssigned()) View.INVISIBLE else View.VISIBLE

        // Passing null outside edit mode removes any listener left from an earlier bind of a
        // recycled view.
        centreView.setOnClickListener(
            if (isInEditMode) {
                View.OnClickListener { actionListener.onAddNewUOM() }
            } else null
        )

        //Set the recycler view of UOM's
        val recyclerView: RecyclerView = centreView.findViewById(R.id.recycler_view)
        // The adapter is set once per view and item, so rebinding does not add the section again.
        if (recyclerView.adapter == null || recyclerView.getTag(R.id.recycler_view) !== section) {
            recyclerView.adapter = GroupAdapter<GroupieViewHolder>().apply {
                add(section)
            }
            recyclerView.setTag(R.id.recycler_view, section)
        }

        // Runs on every bind, so reading rows, header and footer always follow the current list.
        updateMeasurements()
    }

    override fun bindLeft(leftView: View?, position: Int) {

    }

    override fun bindRight(rightView: View?, position: Int) {
        // The delete button lives in the right-hand layout revealed by swiping.
        rightView?.findViewById<LinearLayout>(R.id.action_delete)?.setOnClickListener {
            actionListener.onDeleteAsset()
        }
    }

    override fun getSwipeDirs(): Int {
        // ItemTouchHelper.RIGHT is the only swipe allowed, and only in edit mode; 0 turns swiping
        // off.
        return if (isInEditMode) {
            ItemTouchHelper.RIGHT
        } else {
            0
        }
    }

    /**
     * Any two asset rows count as the same row, so a diff treats a different asset at that
     * position as changed content, not a new row.
     */
    override fun isSameAs(other: Item<*>?): Boolean {
        return other is TimeClockAssetItem
    }

    override fun getLeftLayout(): Int? {
        return null
    }

    override fun getContainerLayout(): Int? {
        return R.layout.timeclock_asset_container
    }

    override fun getRightLayout(): Int? {
        return R.layout.timeclock_asset_right
    }

    override fun getCentreLayout(): Int {
        return R.layout.timeclock_asset_item
    }

    interface ActionListener {
        fun onAddNewUOM()
        fun onDeleteAsset()
        fun onDeleteUOM(uom: String)
    }
}

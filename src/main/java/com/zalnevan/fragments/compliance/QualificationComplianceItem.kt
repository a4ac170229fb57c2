/*
 * Renders one qualification's compliance row in a Groupie list. `bind` fills the title,
 * description, status text and expiry date from the model. It then picks an icon, an icon tint and
 * a half-transparent row background by status. Row id, hash and equality all come from the model
 * alone, so two items with equal models count as the same row. A tap on the row, or the static
 * companion entry point, hands this item to the constructor's `onClickListener`.
 */
package com.zalnevan.fragments.compliance

import android.content.res.ColorStateList
import android.view.View
import com.ixtetia.common.extensions.DateUtils
import com.ixtetia.common.extensions.getSpannedString
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemQualificationComplianceBinding
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.xwray.groupie.databinding.BindableItem

class QualificationComplianceItem(
    val model: ComplianceViewModel.QualificationItemModel,
    val onClickListener: (qualification: QualificationComplianceItem) -> Unit
) : BindableItem<ItemQualificationComplianceBinding>() {

    /**
     * The stable id is the model's hash widened to Long, so it always agrees with `hashCode` and
     * stays the same for equal models.
     */
    override fun getId(): Long = model.hashCode().toLong()

    override fun hashCode(): Int = model.hashCode()

    /**
     * Only the model is compared. An item rebuilt with a different click lambda but an equal model
     * is still equal, so the list treats it as unchanged.
     */
    override fun equals(other: Any?): Boolean {
        return other is QualificationComplianceItem && other.model == model
    }

    override fun getLayout(): Int = R.layout.item_qualification_compliance

    override fun bind(viewBinding: ItemQualificationComplianceBinding, position: Int) {
        with(viewBinding) {
            // The listener is set again on every bind because row views are reused. The bound
            // reference forwards to `handleClick`, which passes this item, not the view, to the
            // callback.
            root.setOnClickListener(this@QualificationComplianceItem::handleClick)
            textTitle.text = model.title
            textDescription.text = model.requirementDescription.getSpannedString()
            textExpiryLabel.text = model.statusDescription
            // A null expiry date sets the text to null, leaving the field empty. Otherwise the
            // date is formatted through the `formatDate` extension in `DateUtils.Iso8601`'s scope.
            textExpiryDate.text = model.expiryDate?.let { with(DateUtils.Iso8601) { it.formatDate() } }
            // Only MISSING hides the status icon and the expiry date. CURRENT, NO_REQUIREMENTS,
            // EXPIRES_SOON and EXPIRED all show them.
            val statusVisibility =
                if (model.status == ComplianceViewModel.Status.MISSING) View.GONE else View.VISIBLE
            imageStatus.visibility = statusVisibility
            textExpiryDate.visibility = statusVisibility
            // Each listed branch sets the icon, the tint and the background together. This way a
            // reused view showing one of these statuses keeps nothing from the row it showed
            // before.
            when (model.status) {
                ComplianceViewModel.Status.CURRENT, ComplianceViewModel.Status.NO_REQUIREMENTS -> {
                    imageStatus.setImageResource(R.drawable.ic_check_circle_black_24dp)
                    imageStatus.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(root.context,
                            R.color.ixtetia_green_1
                        ))
                    // An alpha of 128 out of 255 makes the white background about half opaque, so
                    // what lies behind the row shows through.
                    layoutItem.setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(root.context,
                        R.color.white
                    ), 128))
                }
                ComplianceViewModel.Status.EXPIRES_SOON -> {
                    imageStatus.setImageResource(R.drawable.ic_check_circle_black_24dp)
                    imageStatus.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(root.context,
                            R.color.ixtetia_orange_1
                        ))
                    layoutItem.setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(root.context,
                        R.color.ixtetia_warm_yellow_3
                    ), 128))
                }
                // MISSING also lands here, so the red icon is set even though the visibility step
                // above has already hidden it.
                ComplianceViewModel.Status.EXPIRED, ComplianceViewModel.Status.MISSING -> {
                    imageStatus.setImageResource(R.drawable.ic_close_circle_black_24dp)
                    imageStatus.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(root.context,
                            R.color.ixtetia_red_1
                        ))
                    layoutItem.setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(root.context,
                        R.color.ixtetia_red_3
                    ), 128))
                }
            }
        }
    }

    private fun handleClick(view: View) {
        onClickListener(this)
    }

    companion object {
        /**
         * The row's click, for QualificationComplianceClickListener.
         */
        @JvmStatic
        fun handleClick(item: QualificationComplianceItem, view: View) = item.handleClick(view)
    }
}

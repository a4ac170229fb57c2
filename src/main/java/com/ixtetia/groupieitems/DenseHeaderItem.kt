/*
 * Draws a compact section header into one of two generated bindings, chosen at bind time by the
 * binding's runtime type, while layoutRes decides which layout is inflated. A full bind sets the
 * title, puts the TAG marker on the root, applies optional text and background colors from color
 * resources and picks a bold or normal typeface. Because title is mutable, a caller can change it
 * and notify with PAYLOAD_TITLE so that only the text is rewritten.
 */
package com.ixtetia.groupieitems

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.ixtetia.groupieitems.databinding.ItemHeaderDenseBinding
import com.ixtetia.groupieitems.databinding.PayslipHeaderItemBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * The binding must be ItemHeaderDenseBinding or PayslipHeaderItemBinding; with any other binding,
 * bind leaves the view untouched.
 */
class DenseHeaderItem(
    var title: String,
    val layoutRes: Int? = null,
    val textColor: Int? = null,
    val backgroundColor: Int? = null,
    private val isBold: Boolean = false
) : BindableItem<ViewDataBinding>() {

    /**
     * Layout height of the root, taken from the first bound view and kept on later binds.
     */
    private var height: Int? = null

    private fun bindItemHeaderDense(viewBinding: ItemHeaderDenseBinding) {
        viewBinding.text.text = title
        viewBinding.root.tag = TAG
        // textColor and backgroundColor are color resource ids resolved against the view's
        // context; when either is null, the view's current color is left in place.
        textColor?.let { viewBinding.text.setTextColor(ContextCompat.getColor(viewBinding.root.context, it)) }
        backgroundColor?.let { viewBinding.root.setBackgroundColor(ContextCompat.getColor(viewBinding.root.context, it)) }
        viewBinding.text.setTypeface(if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        if (height == null) {
            height = viewBinding.root.layoutParams.height
        }
    }

    private fun bindPayslipItemHeaderDense(viewBinding: PayslipHeaderItemBinding) {
        viewBinding.text.text = title
        viewBinding.root.tag = TAG
        textColor?.let { viewBinding.text.setTextColor(ContextCompat.getColor(viewBinding.root.context, it)) }
        backgroundColor?.let { viewBinding.root.setBackgroundColor(ContextCompat.getColor(viewBinding.root.context, it)) }
        viewBinding.text.setTypeface(if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        if (height == null) {
            height = viewBinding.root.layoutParams.height
        }
    }

    private fun bindTitle(viewBinding: ViewDataBinding) {
        when (viewBinding) {
            is ItemHeaderDenseBinding -> viewBinding.text.text = title
            is PayslipHeaderItemBinding -> viewBinding.text.text = title
            else -> {
            }
        }
    }

    override fun getLayout(): Int = layoutRes ?: R.layout.item_header_dense

    override fun bind(viewBinding: ViewDataBinding, position: Int) = when (viewBinding) {
        is ItemHeaderDenseBinding -> bindItemHeaderDense(viewBinding)
        is PayslipHeaderItemBinding -> bindPayslipItemHeaderDense(viewBinding)
        else -> {}
    }

    override fun bind(viewBinding: ViewDataBinding, position: Int, payloads: MutableList<Any>?) {
        // When payloads are present, only PAYLOAD_TITLE has an effect and any other payload
        // changes nothing; a null or empty list falls back to the full bind.
        if (!payloads.isNullOrEmpty()) {
            if (payloads.contains(PAYLOAD_TITLE)) {
                bindTitle(viewBinding)
            }
        } else {
            bind(viewBinding, position)
        }
    }

    companion object {
        const val TAG = "DenseHeaderItem"
        const val PAYLOAD_TITLE = "PAYLOAD_TITLE"
    }
}

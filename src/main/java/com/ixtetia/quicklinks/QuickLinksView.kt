/*
 * Shows quick-link widgets in a RecyclerView as centered rows that wrap. Every constructor
 * inflates the binding before initView, because setup reads binding.recyclerView. Only the
 * programmatic constructor fills the widget list and sets the selection callback. Clicks pass from
 * the adapter through dispatchQuickLinkSelected to that callback.
 */
package com.ixtetia.quicklinks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.ixtetia.quicklinks.databinding.QuickLinksGridBinding
import com.ixtetia.quicklinks.models.QuickLinkWidget
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuickLinksView : Hilt_QuickLinksView {
    private val binding: QuickLinksGridBinding
    /**
     * This is the list handed to ItemAdapter, and only initWidgets adds to it.
     */
    private var quickLinks = arrayListOf<QuickLinkWidget>()
    /**
     * Stays null for the XML constructors, so clicks there have no effect.
     */
    private var onQuickLinkSelected : ((QuickLinkWidget) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = QuickLinksGridBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = QuickLinksGridBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    constructor(
        context: Context,
        widgets: List<QuickLinkWidget>,
        onQuickLinkSelected : (QuickLinkWidget) -> Unit
    ) : super(context) {
        binding = QuickLinksGridBinding.inflate(LayoutInflater.from(context), this, true)
        this.onQuickLinkSelected = onQuickLinkSelected
        initView()
        initWidgets(widgets)
    }

    private fun initView() {
        setupListRecyclerView()
    }

    private fun initWidgets(widgets: List<QuickLinkWidget>) {
        widgets.forEach {
            quickLinks.add(it)
        }
    }

    private fun setupListRecyclerView() {
        // Flexbox layout configuration
        binding.recyclerView.layoutManager = FlexboxLayoutManager(context).apply {
            justifyContent = JustifyContent.CENTER
            alignItems = AlignItems.CENTER
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }

        binding.recyclerView.adapter = ItemAdapter(quickLinks).apply {
            // Keeps the adapter for updatePendingApprovalsCount; the field's null initializer runs
            // before constructor bodies, so this value is not overwritten.
            this@QuickLinksView.adapter = this

            setOnQuickLinkClickListener { widget ->
                dispatchQuickLinkSelected(this@QuickLinksView, widget)
            }
        }
    }

    private var adapter: ItemAdapter? = null

    companion object {
        @JvmStatic
        fun dispatchQuickLinkSelected(view: QuickLinksView, widget: QuickLinkWidget?) {
            // Does nothing when no callback was set.
            view.onQuickLinkSelected?.invoke(widget!!)
        }
    }

    fun updatePendingApprovalsCount(count: Int) {
        // Only the first PendingActions entry is updated, and nothing happens if none exists; for
        // example, count 5 sets the value to "5" and refreshes every item.
        quickLinks.firstOrNull { it == QuickLinkWidget.PendingActions }?.let {
            it.value = count.toString()
            adapter?.notifyDataSetChanged()
        }
    }
}

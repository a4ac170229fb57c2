/*
 * Shows one custom-field question with its options as a nested list of answer rows, and stores the
 * chosen option in the field's value. A full bind rebuilds the rows and their adapter. Tapping a
 * row writes the option to the field, clears the invalid flag, recolours the header and moves the
 * selection to that row alone. Setting showingInvalidQuestions and notifying with VALIDATION
 * repaints only the header colours.
 */
package com.zalnevan.fragments.announcements.responses

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat
import com.ixtetia.models.CustomField
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemAnnouncementQuestionItemBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.databinding.BindableItem

class AnnouncementQuestionItem(
    private val customField: CustomField,
    private val isYourResponses: Boolean = false,
    var showingInvalidQuestions: Boolean = false
) : BindableItem<ItemAnnouncementQuestionItemBinding>() {
    enum class Payload {
        VALIDATION
    }

    /**
     * These are the rows from the last full bind; updateSelectedAnswer walks them to clear the old
     * selection.
     */
    private var answers: List<AnnouncementAnswerItem> = emptyList()

    /**
     * Any non-null value counts as answered.
     */
    private val answered: Boolean
        get() = customField.value != null

    private fun mapToAnswerItem(
        option: String,
        viewBinding: ItemAnnouncementQuestionItemBinding
    ): AnnouncementAnswerItem {
        return AnnouncementAnswerItem(
            name = option,
            isSelected = option == customField.value,
            onClickListener = object : AnnouncementAnswerItem.OnItemClickListener {
                override fun onItemClicked(item: AnnouncementAnswerItem, isSelected: Boolean) {
                    // The value is set before recolouring, so answered is true and the header
                    // returns to its normal colours.
                    customField.value = option
                    showingInvalidQuestions = false
                    viewBinding.updateValidationColor()
                    updateSelectedAnswer(item)
                }
            }
        )
    }

    private fun updateSelectedAnswer(selectedAnswer: AnnouncementAnswerItem) {
        // The clicked row is cleared too, since its click already selected it, and is then
        // reselected. Example: with A selected, clicking B deselects A and B, then selects B. Each
        // change uses the SELECTED payload.
        answers
            .filter { it.isSelected }
            .forEach {
                it.isSelected = false
                it.notifyChanged(AnnouncementAnswerItem.Payload.SELECTED)
            }
        selectedAnswer.isSelected = true
        selectedAnswer.notifyChanged(AnnouncementAnswerItem.Payload.SELECTED)
    }

    private val title: String
        get() = if (isYourResponses) "Your Response" else "Responses"

    override fun getLayout(): Int = R.layout.item_announcement_question_item

    override fun bind(
        viewBinding: ItemAnnouncementQuestionItemBinding,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        if (payloads?.contains(Payload.VALIDATION) == true) {
            viewBinding.updateValidationColor()
        } else {
            bind(viewBinding, position)
        }
    }

    override fun bind(viewBinding: ItemAnnouncementQuestionItemBinding, position: Int) {
        with(viewBinding) {
            textQuestion.text = customField.description
            textResponsesHeader.text = title
            viewBinding.updateValidationColor()
            // The layout manager survives rebinds of a recycled view, but the adapter and rows are
            // replaced on every full bind.
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = LinearLayoutManager(root.context)
            }
            val adapter = GroupAdapter<GroupieViewHolder>()
            // A null options list gives an empty list of rows.
            answers = (customField.options ?: emptyList()).map { mapToAnswerItem(it, this) }
            adapter.addAll(answers)
            recyclerView.adapter = adapter
        }
    }

    private fun ItemAnnouncementQuestionItemBinding.updateValidationColor() {
        // The header is red only while validation is shown and the field has no value.
        if (showingInvalidQuestions && !answered) {
            val color = ContextCompat.getColor(root.context, R.color.ixtetiaRedPrimary)

            header.setBackgroundColor(color)
            textQuestionHeader.setTextColor(color)
            textResponsesHeader.setTextColor(color)
        } else {
            val purplePrimaryColor = ContextCompat.getColor(root.context, R.color.ixtetiaPurplePrimary)
            val textColor = ContextCompat.getColor(root.context, R.color.ixtetiaGray2)

            header.setBackgroundColor(purplePrimaryColor)
            textQuestionHeader.setTextColor(textColor)
            textResponsesHeader.setTextColor(textColor)
        }
    }
}

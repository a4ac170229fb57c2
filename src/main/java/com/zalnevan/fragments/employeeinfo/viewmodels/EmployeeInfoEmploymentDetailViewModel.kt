/*
 * Supplies the fields of a read-only hire or termination entry. setData stores the model, and each
 * getter reads it at call time, so values follow the latest setData. A null model reads as a hire
 * with null values.
 */
package com.zalnevan.fragments.employeeinfo.viewmodels

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.zalnevan.fragments.employeeinfo.models.HistoryModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EmployeeInfoEmploymentDetailViewModel @Inject constructor() : ViewModel() {
    private var model: HistoryModel? = null

    fun onSaveInstanceState(outState: Bundle) {
        // Saves the current model, which may be null, under "data".
        outState.putParcelable("data", model)
    }

    val dateTitle: String
        get() = if (model?.isTermination == true) {
            "Termination Date"
        } else {
            "Hire Date"
        }

    val reasonTitle: String
        get() = if (model?.isTermination == true) {
            "Termination Reason"
        } else {
            "Hire Reason"
        }

    val showType: Boolean
        get() = model?.isTermination == true

    val typeValue: String?
        get() = model?.type

    val dateValue: String?
        get() = model?.displayDate

    val reasonValue: String?
        get() = model?.reason

    val note: String?
        get() = model?.note

    fun setData(newModel: HistoryModel?) {
        model = newModel
    }
}

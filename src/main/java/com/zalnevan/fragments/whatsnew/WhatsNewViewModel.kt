/*
 * Holds the list of what's-new entries for the screen as LiveData, filled by onCreate.
 */
package com.zalnevan.fragments.whatsnew

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WhatsNewViewModel @Inject constructor() : ViewModel() {

    private val _viewState = MutableLiveData<List<WhatsNewModel>>(emptyList())
    val viewState: LiveData<List<WhatsNewModel>> = _viewState

    fun onCreate(items: ArrayList<WhatsNewModel>) {
        // The state starts as an empty list and only ever receives non-null lists here, so each
        // call replaces it with items.
        if (_viewState.value != null) {
            _viewState.value = _viewState.value?.let { items }
        }
    }
}

/*
 * Keeps the selection state for choosing several identities from fullList. The setter, click
 * handlers and select-all calls all edit one shared mutable selection. getIdentities groups
 * fullList by first letter on a background thread, then posts a success ViewState with that
 * grouping and the selection. fullList must be set before getIdentities or selectAll is called, or
 * reading it throws.
 */
package com.ixtetia.selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.groupieitems.IdentitySelectionItem
import com.ixtetia.models.Resource
import com.ixtetia.models.dtos.IdentityDto
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class IdentityMultiSelectViewModel @Inject constructor() : ViewModel() {

    /**
     *  ViewState models
     */

    data class ViewState(
            val identityMap: Map<Char, List<IdentityDto>>,
            val identitySelection: List<IdentityDto>
    )

    var preselectedList: List<IdentityDto>? = null
        set(value) {
            _selectedList += (value ?: emptyList())
            field = value
        }

    /**
     *  Public properties
     */

    val viewState: LiveData<Resource<ViewState>>
        get() = _viewState

    lateinit var fullList: List<IdentityDto>

    internal val _viewState = MutableLiveData<Resource<ViewState>>()
    internal val _selectedList: MutableList<IdentityDto> = mutableListOf()
    val selectedList get() = _selectedList.toList()

    /**
     *  Initialisation
     */

    init {
        _viewState.value = Resource.loading()
    }

    /**
     *  Api
     */

    fun getIdentities() {
        doAsync {

            uiThread {
                // init sets the value to loading, so this branch runs and keeps any earlier data
                // while the grouping is rebuilt.
                _viewState.value?.let {
                    _viewState.value = Resource.loading(it.data)
                }
            }

            // Group by the upper-cased first letter; anything outside A-Z goes under '#'
            val identityLetterMap = fullList.groupBy {
                // For example, "émile" gives 'É', which is outside A-Z and goes under '#'. An
                // empty name also goes under '#'.
                it.name.firstOrNull()?.uppercaseChar()
                        ?.takeIf { letter -> ('A'..'Z').any { candidate -> candidate == letter } } ?: '#'
            }

            uiThread {
                _viewState.value?.let {
                    // ViewState gets the live _selectedList, not a copy, so later clicks also
                    // change the list held by the posted state.
                    _viewState.value = Resource.success(ViewState(identityLetterMap, _selectedList))
                }
            }
        }
    }

    /**
     *  Event Listeners
     */

    fun onIdentitiesSelected(identities: List<IdentityDto>) {
        _selectedList.clear()
        _selectedList.addAll(identities)
    }

    fun onItemClicked(item: IdentitySelectionItem) {
        if (item.isSelected) {
            _selectedList.add(item.identity)
        } else {
            _selectedList.remove(item.identity)
        }
    }

    fun selectAll() {
        _selectedList.clear()
        _selectedList.addAll(fullList)
    }

    fun deselectAll() {
        _selectedList.clear()
    }

}

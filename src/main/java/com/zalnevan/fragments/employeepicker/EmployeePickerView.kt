/*
 * A view that lets the user search a list of employees and pick one. setData stores the full list
 * and the terminated flag, and onQueryTextChange narrows it by name or friendly id. Both then call
 * updateItems, which rebuilds the EmployeeItem rows and swaps them into the single Section held by
 * the GroupAdapter. The list shows only while the SearchView has focus; otherwise a text label
 * takes its place. Clicks on rows go to whatever listener is passed to setOnItemClickListener.
 */
package com.zalnevan.fragments.employeepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtetia.common.extensions.DateUtils
import com.ixtetia.datacache.DataManager
import com.ixtetia.models.Employee
import com.zalnevan.fragments.common.DividerInsetItemDecoration
import com.zalnevan.fragments.databinding.EmployeePickerBinding
import com.zalnevan.fragments.teamlisting.EmployeeItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class EmployeePickerView : Hilt_EmployeePickerView, SearchView.OnQueryTextListener {

    /**
     * The three constructors allow the view to be created both from code and from XML layouts.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    @Inject
    lateinit var dataManager: DataManager

    private var showTerminated: Boolean = false
    private var employees: List<Employee> = listOf()
    private var filteredEmployees: List<Employee> = listOf()
    private var employeeItems: List<EmployeeItem> = listOf()
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val section = Section()
    /**
     * Inflated and attached to this view (attachToRoot true) as a property initializer.
     */
    private val binding = EmployeePickerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This block must stay below the binding property, because Kotlin runs initializers in
     * declaration order and initView uses binding.
     */
    init {
        initView()
    }

    private fun initView() {
        // Initialize List
        binding.recyclerViewTeamListing.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewTeamListing.adapter = groupAdapter
        binding.recyclerViewTeamListing.addItemDecoration(DividerInsetItemDecoration(context))
        // With focus, the list is shown and the label is made INVISIBLE, so it keeps its space;
        // without focus, the list is GONE and the label returns.
        binding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.recyclerViewTeamListing.visibility = View.VISIBLE
                binding.textSearch.visibility = View.INVISIBLE
            } else {
                binding.recyclerViewTeamListing.visibility = View.GONE
                binding.textSearch.visibility = View.VISIBLE
            }
        }
        binding.searchView.setOnClickListener {
            // A tap on the collapsed search view expands it and opens the query field.
            binding.searchView.isIconified = false
        }
        binding.searchView.setOnQueryTextListener(this)

        setSearchText("Select Employee")

        // The section is added only once; updateItems changes only its contents.
        groupAdapter.add(section)
    }

    companion object {
        /** The search focus handling of initView, for FocusChangeDispatcher (any case but 0). */
        @JvmStatic
        fun onSearchFocusChange(view: EmployeePickerView, v: View, hasFocus: Boolean) {
            if (hasFocus) {
                view.binding.recyclerViewTeamListing.visibility = View.VISIBLE
                view.binding.textSearch.visibility = View.INVISIBLE
            } else {
                view.binding.recyclerViewTeamListing.visibility = View.GONE
                view.binding.textSearch.visibility = View.VISIBLE
            }
        }
    }

    /**
     * For example, with showTerminated false, an employee whose termination date was yesterday
     * gets isActive false and is skipped. With showTerminated true, the same employee is added
     * with its terminated flag (!isActive) set to true.
     */
    private fun updateItems() {
        val newEmployeeItems = ArrayList<EmployeeItem>()
        filteredEmployees.map {
            val today = Calendar.getInstance()
            // The profile picture URL built below is dataManager.urlBase followed directly by
            // profilePictureUri.
            val terminationDate = DateUtils.iso8601ToCalendarSimple(it.terminationDate)
            // Active only when a termination date exists and is not in the past
            val isActive = terminationDate?.before(today) == false

            if (showTerminated || isActive) {
                newEmployeeItems.add(
                    EmployeeItem(
                        it.name,
                        it.employeeNumber,
                        "${dataManager.urlBase}${it.profilePictureUri}",
                        !isActive,
                        it.employeeId,
                        dataManager = dataManager
                    )
                )
            }
        }

        // The previous rows are removed by way of the stored employeeItems, so this field must
        // always hold exactly the rows currently in the section.
        section.removeAll(employeeItems)
        employeeItems = newEmployeeItems

        section.addAll(newEmployeeItems)
    }

    fun clearSearch() {
        // Collapsing the view and dropping focus makes the focus listener in initView hide the
        // list and show the label again.
        binding.searchView.isIconified = true
        binding.searchView.clearFocus()
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves the submit action to the SearchView's default handling.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null query shows the full list. Otherwise the match is a case-insensitive substring
        // test on the name or employeeFriendlyId, so "ann" matches "Joanna"; an employee with a
        // null friendly id can match only by name.
        filteredEmployees = newText?.let {
            val searchKeyword = it.lowercase(Locale.getDefault())
            employees.filter {
                it.name.lowercase(Locale.getDefault()).contains(searchKeyword) || it.employeeFriendlyId?.lowercase(Locale.getDefault())?.contains(
                    searchKeyword
                ) == true
            }
        } ?: employees

        updateItems()
        return false
    }

    fun setData(employees: List<Employee>, showTerminated: Boolean = false) {
        this.employees = employees
        this.showTerminated = showTerminated
        // The filter is reset to the full list whatever query is currently typed in the search
        // view.
        filteredEmployees = employees
        updateItems()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        groupAdapter.setOnItemClickListener(listener)
    }

    fun setSearchText(text: String) {
        binding.textSearch.text = text
    }
}

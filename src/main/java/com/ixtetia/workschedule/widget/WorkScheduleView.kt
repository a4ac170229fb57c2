/*
 * A custom view that holds a ViewPager and installs a WorkScheduleAdapter into it. Hilt injects
 * the WebService that each adapter receives. loadSchedule stops any current adapter through
 * clearAdapter before it puts in a new one.
 */
package com.ixtetia.workschedule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.ixtetia.datacache.DataManager
import com.ixtetia.networking.WebService
import com.zalnevan.fragments.databinding.WorkScheduleBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WorkScheduleView : Hilt_WorkScheduleView {

    /**
     * Inflated while the fields initialise and attached to this view, so the pager exists before
     * any constructor body runs.
     */
    private val binding = WorkScheduleBinding.inflate(LayoutInflater.from(context), this, true)
    @Inject
    lateinit var webService: WebService

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * The safe cast makes this do nothing when no adapter, or another type of adapter, is set.
     */
    fun clearAdapter() {
        (binding.workScheduleViewPager.adapter as? WorkScheduleAdapter)?.onStop()
    }

    fun loadSchedule(
        employeeId: String,
        organizationId: String,
        baseFragment: WorkScheduleContract.WorkScheduleView,
        fragmentManager: FragmentManager,
        dataManager: DataManager
    ) {
        // Stops the old adapter before it is replaced, so it cannot keep running once detached.
        clearAdapter()

        binding.workScheduleViewPager.adapter =
            WorkScheduleAdapter(
                fragmentManager,
                baseFragment,
                binding.workScheduleViewPager,
                employeeId,
                organizationId,
                dataManager,
                webService
            )
    }
}

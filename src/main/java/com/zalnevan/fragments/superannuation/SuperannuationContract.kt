package com.zalnevan.fragments.superannuation

import androidx.lifecycle.LiveData
import com.ixtetia.base.classes.BasePresenterRefactor
import com.ixtetia.base.classes.BaseViewRefactor
import com.ixtetia.models.Event
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Superannuation
import io.reactivex.Single

interface SuperannuationContract {
    /**
     * View for the superannuation screen
     */
    interface View : BaseViewRefactor

    /**
     * Presenter for managing the view
     */
    interface Presenter : BasePresenterRefactor {
        val viewModel: LiveData<SuperannuationViewModel>
        val isLoading: LiveData<Boolean>
        val event: LiveData<Event<NetworkError>>
    }

    /**
     * Model loading the superannuation data
     */
    interface Model {
        /**
         * Takes the filter as a String rather than a Filter value; results arrive through the
         * returned Single.
         */
        fun loadSuperannuation(currentFilter: String): Single<NetworkStateHandler<Superannuation>>
    }

    enum class Filter {
        CURRENT,
        ALL
    }
}

/*
 * Lets ViewModelProvider build one injected ViewModel type. Create ignores the requested class and
 * returns a fresh instance from the Provider, with an unchecked cast.
 */
package com.zalnevan.fragments.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import javax.inject.Inject

class ViewModelFactory<VM: ViewModel> @Inject constructor(private val viewModel: Provider<VM>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel.get() as T

}

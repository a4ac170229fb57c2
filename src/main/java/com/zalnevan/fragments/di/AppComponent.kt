/*
 * Exposes the web service and preferences objects from the dependency graph.
 */
package com.zalnevan.fragments.di

import com.ixtetia.datacache.IPreference
import com.ixtetia.networking.WebService

interface AppComponent {

    fun webService(): WebService
    fun injectPreferences(): IPreference

}

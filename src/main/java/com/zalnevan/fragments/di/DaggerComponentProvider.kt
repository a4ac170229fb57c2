/*
 * Lets an implementing object hand its AppComponent to callers.
 */
package com.zalnevan.fragments.di

interface DaggerComponentProvider {
    val daggerComponent: AppComponent
}

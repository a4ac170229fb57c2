/*
 * Reports fixed release build values through IBuildConfig, with only cacheDirectory taken from the
 * given Context at construction.
 */
package com.ixtetia

import android.content.Context
import com.zalnevan.fragments.di.IBuildConfig

class BuildConfigImpl(private val context: Context) : IBuildConfig {
    override val debug: Boolean = false
    override val applicationId: String = "com.ixtetia"
    override val buildType: String = "release"
    override val versionCode: Int = 273
    override val versionName: String = "2.29.2"
    override val cacheDirectory: String = context.cacheDir.toString()
}

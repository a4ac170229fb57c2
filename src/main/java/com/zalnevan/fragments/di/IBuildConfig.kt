/*
 * Build metadata that an implementation must supply; cacheDirectory may be null.
 */
package com.zalnevan.fragments.di

interface IBuildConfig {

    val versionName: String

    val versionCode: Int

    val buildType: String

    val debug: Boolean

    val applicationId: String

    val cacheDirectory: String?

}

/*
 * Names three feature flag categories: Flag, Licensed and DevelopmentFlag.
 */
package com.ixtetia.enums

enum class FeatureFlagCategory {
    Flag,
    Licensed,
    DevelopmentFlag
}

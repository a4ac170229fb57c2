package com.zalnevan.fragments.utils

import com.google.android.play.core.assetpacks.u0_2
import sa.l_2

/**
 * Builds a new l_2 copied from this one; a null argument keeps this one's value.
 */
fun l_2.newRequest(timeout: Int? = null, binary: Boolean? = null): l_2 = l_2(D, u0_2.A(E).toString()).also {
    it.t_3 = timeout ?: this.t_3
    it.z = binary ?: this.z
    it.v = this.v
    it.w = this.w
    it.x = this.x
    this.u.forEach { (key, value) -> it.u[key] = value }
}

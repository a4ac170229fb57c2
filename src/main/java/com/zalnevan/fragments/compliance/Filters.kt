/*
 * Bundles the chosen compliance filters: projects, roles, qualifications, an as-of date, and
 * whether terminated employees appear.
 */
package com.zalnevan.fragments.compliance

import com.ixtetia.models.dtos.IdentityDto

data class Filters(
    val projects: List<IdentityDto>,
    val roles: List<IdentityDto>,
    val qualifications: List<IdentityDto>,
    val asOfDate: String,
    val includeTerminated: Boolean
)

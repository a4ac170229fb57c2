/*
 * Writable UserContext: ids are vars, and the organization is set through a method.
 */
package com.ixtetia.models.interfaces

interface MutableUserContext : UserContext {
    override var employeeId: String
    override var userId: String
    fun setOrganizationId(orgId: String)
}

/*
 * Keeps the current user, employee and organisation ids in memory, with one instance per injection
 * scope. Any id not yet set reads as an empty string. The organisation id can change only through
 * setOrganizationId, because its property is read-only.
 */
package com.ixtetia.models

import javax.inject.Inject
import javax.inject.Singleton

import com.ixtetia.models.interfaces.MutableUserContext

@Singleton
class UserContextImpl @Inject constructor() : MutableUserContext {
    private var _userId: String? = null
    private var _employeeId: String? = null
    private var _orgId: String? = null


    override var userId: String
        get() = _userId ?: ""
        set(userId) {
            _userId = userId
        }
    override var employeeId: String
        get() = _employeeId ?: ""
        set(employeeId) {
            _employeeId = employeeId
        }
    override val orgId: String
        get() = _orgId ?: ""

    override fun setOrganizationId(orgId: String) {
        _orgId = orgId
    }

    override fun toString(): String {
        return "UserContext(userId=$userId, employeeId=$employeeId, orgId=$orgId)"
    }
}

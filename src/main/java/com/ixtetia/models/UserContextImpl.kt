package com.ixtetia.models

import com.ixtetia.models.interfaces.MutableUserContext

class UserContextImpl : MutableUserContext {
    private var _userId: String? = null
    private var _employeeId: String? = null
    private var _orgId: String? = null


    /**
     * Each id reads as an empty string until its setter is called, so an unset id and an id set to
     * "" look the same to callers.
     */
    override val userId: String
        get() = _userId ?: ""
    override val employeeId: String
        get() = _employeeId ?: ""
    override val orgId: String
        get() = _orgId ?: ""

    override fun setEmployeeId(employeeId: String) {
        _employeeId = employeeId
    }

    override fun setUserId(userId: String) {
        _userId = userId
    }

    override fun setOrganizationId(orgId: String) {
        _orgId = orgId
    }

    override fun toString(): String {
        return "UserContext(userId=$userId, employeeId=$employeeId, orgId=$orgId)"
    }
}

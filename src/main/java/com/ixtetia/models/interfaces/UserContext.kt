package com.ixtetia.models.interfaces

/**
 * Used to store basic information about the user's context in the application
 */
interface UserContext {
    /**
     * Read-only here; MutableUserContext widens userId and employeeId to var.
     */
    val userId: String
    val employeeId: String
    val orgId: String
}

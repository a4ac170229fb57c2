/*
 * Parses an error response body with Gson and pulls out one validation message for display.
 */
package com.ixtetia.models

import com.google.gson.Gson

data class ServerError(val message: String?, val modelState: Map<String, List<String>>?) {

    companion object {
        fun parseError(rawJson: String?): ServerError? {
            return try {
                Gson().fromJson(rawJson, ServerError::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Returns the first entry of the first list in the map's own order, or null if any level is
     * missing or empty.
     */
    fun parseMessage(): String? {
        return modelState?.values?.firstOrNull()?.firstOrNull()
    }
}

/*
 * Error with a title and message. toString shows only these two, leaving the error log out.
 */
package com.ixtetia.models

import com.ixtetia.models.dtos.ErrorLogDto

data class NetworkError(
    val title: NetworkErrorTitle? = NetworkErrorTitle.ERROR,
    val message: String? = "An application error occurred",
    val errorLog: ErrorLogDto? = null,
) {
    override fun toString(): String {
        return "Title: $title\nMessage: $message"
    }
}

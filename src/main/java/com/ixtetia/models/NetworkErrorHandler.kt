/*
 * Turns a failed Retrofit response into a NetworkError. The title comes from the HTTP status code.
 * For 400, 403 and 404 the message is the server's own text when some can be read; otherwise it is
 * a sentence built from the request action and the item name. getServerError searches the response
 * for that text, and fold collapses a NetworkStateHandler into one value.
 */
package com.ixtetia.models

import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.models.dtos.ErrorLogDto
import com.google.gson.Gson
import retrofit2.Response
import java.io.IOException

/**
 * The exact codes are checked before the ranges, so 409 becomes CLIENT_ERROR and 503 becomes
 * SERVER_ERROR. Any code outside 400–599, such as 200 or 302, falls to the else branch.
 */
fun <T> Response<T>.parseFor(
    action: NetworkRequestAction,
    item: String
): NetworkError =
    when (raw().code) {
        // For example, a 400 with no readable server text, action UPDATE and item "profile" gives
        // "Could not update profile".
        400 -> {
            NetworkError(
                NetworkErrorTitle.BAD_REQUEST,
                this.getNonBlankServerError() ?: "Could not ${action.value} $item"
            )
        }
        // The 401 message is fixed, and the response body is never read.
        401 -> {
            NetworkError(
                title = NetworkErrorTitle.UNAUTHORISED,
                message = "The server was unable to authorise you for this request. This might be due to your token being expired. Please log out and log back in again"
            )
        }
        403 -> {
            NetworkError(
                title = NetworkErrorTitle.FORBIDDEN,
                message = this.getNonBlankServerError()
                    ?: "Unable to ${action.value} $item. You may not have necessary permissions"
            )
        }
        404 -> {
            NetworkError(
                title = NetworkErrorTitle.NOT_FOUND,
                message = this.getNonBlankServerError() ?: "The requested resource could not be found"
            )
        }
        // The server text is ignored here, unlike 400, 403 and 404.
        500 -> {
            NetworkError(
                title = NetworkErrorTitle.INTERNAL_SERVER_ERROR,
                message = "The server has encountered an unexpected condition"
            )
        }
        in 400 until 500 -> {
            NetworkError(
                title = NetworkErrorTitle.CLIENT_ERROR,
                message = "An unexpected error occurred",
            )
        }
        in 500 until 600 -> {
            NetworkError(
                title = NetworkErrorTitle.SERVER_ERROR,
                message = "An unexpected error occurred",
            )
        }
        else -> {
            // This is the only branch that attaches an errorLog. With LOAD and "report" it reads
            // "Something went wrong while loading the report".
            NetworkError(
                title = NetworkErrorTitle.ERROR,
                message = "Something went wrong while ${action.continuousVerb()} the $item",
                errorLog = ErrorLogDto(this)
            )
        }
    }

/**
 * Calls exactly one of the two lambdas, chosen by subtype, and returns its result.
 */
fun <T, R> NetworkStateHandler<T>.fold(
    onSuccess: (T) -> R,
    onFailure: (NetworkError) -> R
): R =
    when (this) {
        is NetworkStateHandler.Success -> {
            onSuccess(this.data)
        }
        is NetworkStateHandler.Error -> {
            onFailure(this.error)
        }
    }

/**
 * Null, empty and whitespace-only text all become null, so the caller's ?: default is used.
 */
private fun <T> Response<T>.getNonBlankServerError(): String? {
    return this.getServerError().takeIf {
        !it.isNullOrBlank()
    }
}

/**
 * Tries the body formats in order: model state, list, then dictionary. After those come the
 * X-UserMessage header, then the raw body text or the HTTP reason phrase. The format extractors
 * read the body through a peek, so each of them, and the raw text, sees all of it.
 */
fun <T> Response<T>.getServerError(): String? {
    // Each extractor puts "● " before every message. When only one line comes back, drop(2) strips
    // that two-character prefix; several lines keep their bullets. For example, "● Name required"
    // becomes "Name required", but "● A\n● B" is returned unchanged.
    return (this.extractModelStateError() ?: this.extractListError() ?: extractDictError())?.let {
        val messagesList = it.split("\n")
        when (messagesList.size) {
            1 -> messagesList.firstOrNull()?.drop(2)
            else -> messagesList.joinToString("\n")
        }
    } ?: extractHeaderError() ?: extractStringError()
}

/**
 * string() consumes the body, which is why this extractor runs last. A blank body falls back to
 * the reason phrase, and a blank reason phrase gives null.
 */
private fun <T> Response<T>.extractStringError(): String? =
    try {
        errorBody()?.string()?.ifBlank { null } ?: raw().message.ifBlank { null }
    } catch (e: IOException) {
        null
    }

private fun <T> Response<T>.extractModelStateError(): String? =
    try {
        // Null lists are dropped and all values are flattened. Only the first three messages, in
        // map iteration order, are kept. For example, {a:[x,y], b:[z,w]} gives "● x\n● y\n● z".
        // Any parse or shape failure returns null, so the next format is tried.
        Gson().fromJson<ModelStateError>(errorBody()?.source()?.peek()?.readUtf8(), ModelStateError::class.java)?.modelState?.values
            ?.filterNotNull()
            ?.flatten()
            ?.take(3)
            ?.joinToString(separator = "\n") {
                "● $it" // Adding a bullet point before each item in the list
            }
            ?.takeIf { errorMessage -> errorMessage.isNeitherNullNorBlank }
    } catch (exception: Exception) {
        null
    }

private fun <T> Response<T>.extractListError(): String? =
    try {
        // There is no limit on the number of messages, unlike the model-state extractor.
        Gson().fromJson(errorBody()?.source()?.peek()?.readUtf8(), Array<ListError>::class.java)?.map { it.errorMessage }
            ?.joinToString(separator = "\n") { "● $it" } // Adding a bullet point before each item in the list
    } catch (e: Exception) {
        null
    }

private fun <T> Response<T>.extractHeaderError(): String? =
    raw().headers["X-UserMessage"]

private fun <T> Response<T>.extractDictError(): String? =
    try {
        // The bullet is added here so that getServerError strips it like the others.
        Gson().fromJson(errorBody()?.source()?.peek()?.readUtf8(), DictError::class.java)?.message?.let { "● $it" }
    } catch (e: Exception) {
        null
    }

/*
 * Display titles for NetworkError. parseFor maps HTTP statuses to the seven commented titles and
 * uses ERROR for other codes. Nothing shown here sets the remaining titles.
 */
package com.ixtetia.models

enum class NetworkErrorTitle(val value: String) {
    /**
     * parseFor never chooses this title or the next two.
     */
    NO_INTERNET_CONNECTIVITY("No Internet Connectivity"),
    REQUEST_TIMEOUT("Request Timed Out"),
    NETWORK_CONNECTION_LOST("Network Connection Lost"),

    // 400 BAD_REQUEST
    BAD_REQUEST("Bad Request"),

    // 401 UNAUTHORISED
    UNAUTHORISED("Unauthorised"),

    // 403 FORBIDDEN
    FORBIDDEN("Forbidden"),

    // 404 NOT_FOUND
    NOT_FOUND("Not Found"),

    // 500 INTERNAL_SERVER_ERROR
    INTERNAL_SERVER_ERROR("Internal Server Error"),

    // 400-499 CLIENT_ERROR
    CLIENT_ERROR("Client Error"),

    // 500-599 SERVER_ERROR
    SERVER_ERROR("Server Error"),

    ERROR("Error"),
    ENCODING_ERROR("Encoding Error"),
    INVALID_DATA("Invalid Data"),
    INVALID_JSON("Invalid Json"),
}

/*
 * Pairs a route string with the list of parameter strings that go with it.
 */
package com.ixtetia.models

data class Route(
    val route: String,
    val parameters: List<String>
)

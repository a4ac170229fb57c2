package com.ixtetia.enums

/**
 * Enumerates three view scopes: Team, Own and Individual.
 */
enum class ViewType {
    Team,
    Own,
    Individual
}

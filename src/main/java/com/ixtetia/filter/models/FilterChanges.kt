/*
 * Enumerates kinds of filter change; IsSelected is its only entry.
 */
package com.ixtetia.filter.models

enum class FilterChanges {
    IsSelected
}

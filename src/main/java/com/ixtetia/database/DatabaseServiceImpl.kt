package com.ixtetia.database

import android.content.ContentValues

/**
 * Returns a ContentValues object with the [HashMap] values placed inside.
 */

fun HashMap<String, Any?>.toContentValues(): ContentValues = ContentValues().apply {
    forEach {
        // Only types that ContentValues can hold are accepted, and null is stored as SQL NULL. Any
        // other type, such as a List, throws IllegalArgumentException.
        when (val value = it.value) {
            null -> putNull(it.key)
            is Boolean -> put(it.key, value)
            is Byte -> put(it.key, value)
            is ByteArray -> put(it.key, value)
            is Double -> put(it.key, value)
            is Float -> put(it.key, value)
            is Int -> put(it.key, value)
            is Long -> put(it.key, value)
            is Short -> put(it.key, value)
            is String -> put(it.key, value)
            else -> throw IllegalArgumentException("Invalid value type passed")
        }
    }
}

/*
 * Wraps a value so that it is handed out once: consume returns it on the first call and null on
 * every later call, while peek always returns it.
 */
package com.ixtetia.models

open class Event<out T>(private val content: T) {
    var consumed = false
        private set // Allow external read but not write
    fun consume(): T? {
        return when {
            consumed -> null
            else -> {
                consumed = true
                content
            }
        }
    }

    /**
     * Equality and the hash include the consumed flag, so consuming an event changes both.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Event<*>

        if (content != other.content) return false
        if (consumed != other.consumed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content?.hashCode() ?: 0
        result = 31 * result + consumed.hashCode()
        return result
    }

    /**
     * Returns content, even if it's already been handled.
     */
    fun peek(): T = content
}

/*
 * Names three message tones: positive, negative and neutral.
 */
package com.ixtetia.enums

enum class MessageType {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}

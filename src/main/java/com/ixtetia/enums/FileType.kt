/*
 * Maps file choices to MIME type patterns: any type or any image.
 */
package com.ixtetia.enums

enum class FileType(val value: String) {
    ALL("*/*"),
    IMAGE("image/*")
}

package com.ixtetia.common.extensions

import android.text.Spanned
import java.io.File

/*
 * Function forms of properties declared in CoreExtensionsKt.kt, for callers that use the getter
 * names.
 */

fun File.getBase64(): String = base64

fun <T> Collection<T>?.getOnly(): T? = only

fun String.getSpannedString(): Spanned = spannedString

@JvmName("spannedStringOf")
fun getSpannedString(text: String): Spanned = text.spannedString

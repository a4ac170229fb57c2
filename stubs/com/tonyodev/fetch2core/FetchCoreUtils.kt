// Stand-in for Fetch2 core 3.0.12 (com.tonyodev.fetch2core:fetch2core), which the registry does not
// serve; written from the app's calls, not from the library's source.
@file:JvmName("FetchCoreUtils")

package com.tonyodev.fetch2core

import android.net.Uri
import java.io.File

/** A path with a scheme (file://, content://) as it is; a plain path as a file:// uri. */
fun getFileUri(path: String): Uri {
    val uri = Uri.parse(path)
    return if (uri.scheme == null) Uri.fromFile(File(path)) else uri
}

/*
 * Wraps AndroidX activity-result requests and a runtime-permission library in callback-style
 * launchers bound to a fragment. Each subclass of the sealed base registers its launcher from
 * initLauncher while it is being constructed, so it has to be created before the fragment is
 * started. Each launch call first stores the caller's block in a field and then starts the
 * request. The registered callback later invokes whichever block was stored last. Picked or
 * captured content URIs are turned into display names through getFilename, using the fragment's
 * content resolver.
 */
package com.ixtetia.resultlauncher

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.ixtetia.enums.FileType
import java.io.File
import java.util.UUID

sealed class ResultLauncher private constructor(var caller: ActivityResultCaller) {

    /**
     * Set only by the fragment constructor, so contentResolver throws if it is read on an instance
     * built any other way.
     */
    private lateinit var fragment: Fragment

    val contentResolver: ContentResolver
        get() = fragment.requireContext().contentResolver

    // Registers the result launcher as part of construction.
    private constructor(fragment: Fragment) : this(fragment as ActivityResultCaller) {
        this.fragment = fragment
        initLauncher()
    }

    abstract fun initLauncher()

    companion object {
        @SuppressLint("Range")
        fun getFilename(uri: Uri, contentResolver: ContentResolver): String {
            var result: String? = null

            if (uri.scheme == "content") {
                contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    result = if (cursor.moveToFirst()) {
                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    } else {
                        null
                    }
                }
            }

            // Also reached when the query returned no cursor or an empty one.
            if (result == null) {
                val path = uri.path ?: ""
                // For example, the path /storage/Download/a.pdf is cut at index 16 and gives
                // "a.pdf".
                val cut = path.lastIndexOf('/')
                if (cut != -1) {
                    result = path.substring(cut + 1)
                }
            }

            return result ?: ""
        }
    }

    class MultiplePermissionLauncher(fragment: Fragment) : ResultLauncher(fragment) {

        private lateinit var launcher: ActivityResultLauncher<Array<String>>
        /**
         * Holds only the latest block, so a second launch before the first result arrives takes
         * over that result.
         */
        private var onPermissionResults: ((Map<String, Boolean>) -> Unit)? = null

        override fun initLauncher() {
            launcher = caller.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                result?.let { onPermissionResults?.invoke(it) }
            }
        }

        fun launch(permission: Array<String>, block: (Map<String, Boolean>) -> Unit) {
            onPermissionResults = block
            launcher.launch(permission)
        }
    }

    class PermissionLauncher(private val fragment: Fragment) {

        fun launch(permission: String, block: PermissionResultAction) {
            // If the request is declined, a permanent denial is reported as onForeverDenied and
            // any other denial as onDenied.
            fragment.askPermission(permission) { block.onAccepted() }
                .onDeclined { result -> if (result.hasForeverDenied()) block.onForeverDenied() else block.onDenied() }
        }

        interface PermissionResultAction {
            fun onAccepted()
            fun onDenied()
            fun onForeverDenied()
        }
    }

    class FilePickerLauncher(fragment: Fragment) : ResultLauncher(fragment) {

        private lateinit var launcher: ActivityResultLauncher<String>
        private var onFilePicked: ((uri: Uri, filename: String) -> Unit)? = null

        override fun initLauncher() {
            // GetContent returns null when the user cancels, and in that case no callback is
            // invoked at all.
            launcher = caller.registerForActivityResult(ActivityResultContracts.GetContent()) { result ->
                result?.let { onFilePicked?.invoke(result, getFilename(result, contentResolver)) }
            }
        }

        fun launch(type: FileType, block: (uri: Uri, filename: String) -> Unit) {
            onFilePicked = block
            // type.value is passed as the content-type filter for the picker.
            launcher.launch(type.value)
        }
    }

    class TakePictureLauncher(
        private val fragment: Fragment,
        private val applicationId: String
    ) : ResultLauncher(fragment) {

        private var uri: Uri? = null
        private lateinit var launcher: ActivityResultLauncher<Uri>
        private var onImageTaken: ((Pair<Uri, String>?) -> Unit)? = null

        override fun initLauncher() {
            launcher = caller.registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
                onPictureTaken(this, success)
            }
        }

        companion object {
            @JvmStatic
            fun onPictureTaken(launcher: TakePictureLauncher, success: Boolean) {
                launcher.onImageTaken?.invoke(
                    if (success) {
                        launcher.uri?.let { requireNotNull(it) to getFilename(it, launcher.contentResolver) }
                    } else {
                        null
                    }
                )
            }
        }

        fun launch(block: (Pair<Uri, String>?) -> Unit) {
            onImageTaken = block
            // A random UUID name gives every capture its own file. The URI is kept so the result
            // callback can report it.
            uri = getPhotoFileUri("${UUID.randomUUID()}.jpg")
            launcher.launch(uri)
        }

        private fun getPhotoFileUri(fileName: String): Uri {
            // This is a fixed subdirectory of the app's external Pictures directory.
            val file = File(
                fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "Exampleco"
            )

            // Create subdirectory if it does not exist
            file.mkdirs()

            val photoFile = File(file.path + File.separator + fileName)
            // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with
            // this authority is configured to cover the path.
            return FileProvider.getUriForFile(
                fragment.requireContext(),
                "$applicationId.provider",
                photoFile
            )
        }
    }

    class ActivityLauncher(private val context: Context) {
        interface OnActivityResult {
            fun onActivityFound() {}
            fun onNoActivitiesFound()
        }

        fun launch(intent: Intent, block: OnActivityResult) {
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the chooser, and the read
            // grant passes URI access on to the chosen app.
            Intent.createChooser(intent, "Open with").apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }.also { chooser ->
                if (intent.resolveActivity(context.packageManager) == null) {
                    return block.onNoActivitiesFound()
                }

                try {
                    context.startActivity(chooser)
                    block.onActivityFound()
                } catch (e: ActivityNotFoundException) {
                    block.onNoActivitiesFound()
                }
            }
        }
    }
}

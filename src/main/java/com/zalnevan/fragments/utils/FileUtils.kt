package com.zalnevan.fragments.utils

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import kotlin.io.use
import java.util.regex.Pattern

/**
 * Solution for select some specific files that the sdk can't recognize into the kotlin's solution
 */
class FileUtils {
    companion object {
        /**
         * Finds the file associated with the item at the provided [Uri]
         *
         * @param uri The [Uri] associated with the [File] to return
         * @return The [File] if possible, an error otherwise.
         */
        @SuppressLint("CheckResult")
        fun getFile(applicationContext: Context, uri: Uri): Single<File> {
            return Single.create<File> { emitter ->
                getPath(applicationContext, uri).subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.computation())
                    .subscribe({ path  ->
                        if (path != null) {
                            if (isLocal(path)) {
                                emitSuccess(emitter, File(path))
                            } else {
                                emitError(emitter,null)
                            }
                        } else {
                            emitError(emitter, null)
                        }
                    }) {
                        emitError(emitter, null)
                    }
            }
        }

        /**
         * Get the file path for the provided [Uri]
         *
         * @param applicationContext The application context for the current process
         * @param uri The [Uri] associated with the file
         * @return The path of the provided [Uri], an error if not found.
         */
        fun getPath(applicationContext: Context, uri: Uri): Single<String> {
            return Single.create<String> { emitter ->
                if (DocumentsContract.isDocumentUri(applicationContext, uri)) {
                    getPathFromDocumentUri(applicationContext, uri)
                        .subscribe({ emitSuccess(emitter, it) }) {
                            emitError(emitter, null)
                        }
                } else if ("content".equals(uri.scheme, true)) {
                    if (isGooglePhotosUri(uri)) {
                        // The Uri's last path segment is emitted as the path; a null segment
                        // becomes an error through emitSuccess.
                        emitSuccess(emitter, uri.lastPathSegment)
                    } else if (isWhatsappUri(uri)) {
                        getPathFromWhatsappUri(applicationContext, uri)
                            .subscribe({ emitSuccess(emitter, it) }) {
                                emitError(emitter, null)
                            }
                    } else {
                        emitError(emitter, null)
                    }
                } else if ("file".equals(uri.scheme, true)) {
                    // A file Uri without a path becomes an error through emitSuccess.
                    emitSuccess(emitter, uri.path)
                } else {
                    emitError(emitter, null)
                }
            }
        }

        /**
        * Get the path for the provided uri from the provided [Context]
        * @param context - The Context for the calling process
        * @param uri - The Uri for the file to retrieve
        * @return The found file path, an error if an exception occurred or it could not be determined*/
        fun getPathFromDocumentUri(context: Context, uri: Uri): Single<String> {
            return Single.create<String> { emitter ->
                when {
                    isExternalStorageDocument(uri) -> {
                        getFromExternalStorage(uri).subscribe({ path -> emitSuccess(emitter, path) }
                        ) { emitError(emitter, null) }
                    }
                    isDownloadsDocument(uri) -> {
                        getFromDownloads(context, uri).subscribe({ emitSuccess(emitter, it) }
                        ) { emitError(emitter, null) }
                    }
                    isMediaDocument(uri) -> {
                        getFromMediaDocuments(context, uri).subscribe({ emitSuccess(emitter, it) }
                        ) { emitError(emitter, null) }
                    }
                    isGoogleDocumentUri(uri) -> {
                        getFromGoogleDocuments(context, uri).subscribe({ emitSuccess(emitter, it) }
                        ) { emitError(emitter, null) }
                    }
                    isOneDriveUri(uri) -> {
                        getFromOneDrive(context, uri).subscribe({ emitSuccess(emitter, it) }
                        ) { emitError(emitter, null) }
                    }
                    else -> {
                        emitError(emitter, null)
                    }
                }
            }
        }


        /**
        * Get the path of the file represented by a [MediaStore] item
        * @param context - The Context for the calling process
        * @param uri - The Uri for the MediaStore item
        * @param selection - The MediaStore selection statement
        * @param selectionArgs - The selection arguments for the provided statement
        * @param defaultColumn - The provided column from MediaStore to query for the [File] path
        * @return - The resulting file path, or an error if no record can be found or it cannot be read
        * */
        fun getDataColumn(context: Context, uri: Uri, selection: String?,
                                  selectionArgs: Array<String>, defaultColumn: String?
        ): Single<String> {
            return Single.create<String> { emitter ->
                val column = defaultColumn ?: MediaStore.Files.FileColumns.DATA
                val columns = arrayOf(column)
                // The query may return null; `use` accepts a null cursor and closes a real one on
                // every path out of the block.
                context.contentResolver.query(uri, columns, selection,
                    selectionArgs, null).use { cursor ->
                    if (cursor != null && cursor.moveToFirst()) {
                        cursor.columnNames
                        val columnIndex = cursor.getColumnIndex(column)
                        if (columnIndex != -1) {
                            if (column == MediaStore.Files.FileColumns.DATA) {
                                // A null, empty or blank DATA value counts as not found rather
                                // than as an empty path.
                                if (!cursor.getString(columnIndex).isNullOrBlank()) {
                                    emitter.onSuccess(cursor.getString(columnIndex))
                                } else {
                                    emitError(emitter, null)

                                }
                            } else {
                                emitter.onSuccess("${uri.toString()}/${cursor.getString(columnIndex)}")
                            }
                        } else {
                            emitError(emitter, null)
                        }
                    } else {
                        emitError(emitter, null)
                    }
                }
            }
        }

        /**
        * Attempt to retrieve a [Cursor] result from a [ContentResolver] for the
        * provided [Uri] and return the found display name from [MediaStore.MediaColumns]
        *
        * @param context - [Context] for the current process
        * @param uri - The [Uri] representing the item to find the display name for
        * @return [String] representing the display name, null if not found or could not be determined.
        * */
        private fun getFileDisplayName(context: Context, uri: Uri): String? {

            val columns = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)
            // Returning from inside `use` still closes the cursor. No row, no cursor or a missing
            // column all give null.
            context.contentResolver.query(uri, columns, null, null, null).use { cursor ->
                return when {
                    cursor != null && cursor.moveToFirst() -> {
                        val columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)

                        if (columnIndex != -1) {
                            cursor.getString(columnIndex)
                        } else {
                            null
                        }
                    }
                    else -> {
                        null
                    }
                }
            }
        }

        /**
        * Attempts to load a file from the public Download directory of external storage
        * @param context - The current process' context
        * @param uri - The Uri of the item to load
        * @return - The path of the loaded file, an error if not found or could not be read.
        * */
        fun getFromDownloads(context: Context, uri: Uri): Single<String> {
            return Single.create<String> { emitter ->
                val displayName = getFileDisplayName(context, uri)

                // A known display name wins over the document id. The path is built as "<external
                // storage>/Download/<name>" without checking that the file exists, so "report.pdf"
                // becomes ".../Download/report.pdf".
                if (displayName == null) {
                    try {
                        val documentId = DocumentsContract.getDocumentId(uri)
                        if (documentId != null) {
                            // local is non-null whenever the id parses as a Long, so the "raw:"
                            // fallback below runs only for non-numeric ids.
                            var local = documentId.toLongOrNull()?.let { id ->
                                val contentUri = ContentUris.withAppendedId(
                                    Uri.parse("content://downloads/public_downloads"),
                                    id
                                )
                                getDataColumn(
                                    context,
                                    contentUri, null,
                                    arrayOf(), null
                                ).subscribe({ emitSuccess(emitter, it) }) {
                                    emitError(emitter, null)
                                }
                            }
                            if (local == null) {
                                // A "raw:" id already carries a filesystem path. For example,
                                // "raw:/storage/emulated/0/Download/a.pdf" gives
                                // "/storage/emulated/0/Download/a.pdf". The startsWith check
                                // ensures replaceFirst strips only the leading prefix.
                                if (documentId.startsWith("raw:")) {
                                    val splitPath = "raw:"
                                    val p = Pattern.compile(splitPath)
                                    val m = p.matcher(documentId)
                                    val path = m.replaceFirst("")
                                    emitSuccess(emitter, path)
                                } else {
                                    emitError(emitter, null)
                                }
                            }
                        } else {
                            emitError(emitter, null)
                        }
                    } catch (e: Exception) {
                        emitError(emitter, null)
                    }
                } else {
                    emitSuccess(
                        emitter,
                        "${Environment.getExternalStorageDirectory()}/Download/$displayName"
                    )
                }
            }
        }


        /**
        * Attempts to retrieve the file with the provided URI from external storage
        * @param uri - The Uri of the item to retrieve
        * @return - The resulting path, an error if not on primary storage
        * */
        private fun getFromExternalStorage(uri: Uri): Single<String> {
            return Single.create<String> { emitter ->
                val documentId = DocumentsContract.getDocumentId(uri)
                // Expects an id of the form "volume:relative/path". "primary:DCIM/a.jpg" gives
                // "<external storage>/DCIM/a.jpg". Only the text up to a second colon is kept as
                // the relative path.
                val split = documentId.split(":").toTypedArray()
                val type = split[0]
                // Any volume other than the primary one, for example a removable card id, is
                // reported as an error.
                if ("primary".equals(type, true)) {
                    emitter.onSuccess("${Environment.getExternalStorageDirectory()}/${split[1]}")
                } else {
                    emitError(emitter, null)
                }
            }
        }


        /**
        * Retrieve the path from a media document type.
        * @param context - The Context for the current process
        * @param uri - The Uri of the item in the MediaStore
        * @return - The resulting path, an error if not found
        * */
        fun getFromMediaDocuments(context: Context, uri: Uri): Single<String> {
            return Single.create<String> { emitter ->
                val docId: String = DocumentsContract.getDocumentId(uri)
                // An id such as "image:42" selects the Images table and queries _id=42. Types
                // other than image, video or audio keep the original Uri as the query target.
                val split = docId.split(":").toTypedArray()
                val type: String = split[0]

                var contentUri: Uri = uri

                when (type) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        contentUri =MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                }
                var result: Disposable? = null
                if (contentUri != null) {
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(split[1])
                    result = getDataColumn(context, contentUri, selection, selectionArgs, null)
                            .subscribe({
                                emitSuccess(emitter, it) },
                        { emitError(emitter, null) })
                }
                if(result == null) { emitError(emitter, null) }
            }
        }

        /**
        * Retrieve the path of a Google Docs item by copying it into a temporary file
        * @param context - The current process' context
        * @param uri - The Uri of the Google Docs item
        * */
        fun getFromGoogleDocuments(context: Context, uri: Uri): Single<String> {
            return Single.create<String> { emitter ->
                getPathFromInputStreamUri(context, uri).subscribe({ emitSuccess(emitter, it) }) {
                    emitError(emitter, null)
                }
            }
        }

        /**
        * Retrieve the path of a OneDrive item by copying it into a temporary file
        * @param context - The current process' context
        * @param uri - The Uri of the OneDrive item
        * */
        fun getFromOneDrive(context: Context, uri: Uri): Single<String> {
            return Single.create<String> { emitter ->
                getPathFromInputStreamUri(context, uri).subscribe({ emitSuccess(emitter, it) }) {
                    emitError(emitter, null)
                }
            }
        }

        /**
        * Method used to get files from a source that does not directly provide a path
        * - First we attempt to copy the file from the providing authority into a temporary cache
        * - From the created file we attempt to retrieve the path for return.
        * @param context - The current process' context
        * @param uri - The [Uri] representing the item to get the file from
        * */
        @SuppressLint("CheckResult")
        fun getPathFromInputStreamUri(context: Context, uri: Uri): Single<String> {
            return Single.create<String> { emitter ->

                if (uri.authority != null) {
                    try {
                        // openInputStream may return null; createTemporaryFileFor reports a null
                        // stream as an error.
                        context.contentResolver.openInputStream(uri).use { inputStream ->
                            createTemporaryFileFor(context, inputStream, getFileDisplayName(context, uri))
                                .subscribe({ file ->
                                    if (file.canRead()) {
                                        // The returned path points into cacheDir, not to the
                                        // provider's own copy.
                                        emitSuccess(emitter, file.path)
                                    } else {
                                        emitError(emitter, null)
                                    }
                                }, {
                                    emitError(emitter, it.message)
                                })
                        }
                    } catch (e: FileNotFoundException) {
                        emitError(emitter, "File not found")
                    } catch (e: IOException) {
                        emitError(emitter, "Could not access file")
                    } catch (e: Exception) {
                        emitError(emitter, null)
                    }

                } else {
                    emitError(emitter, null)
                }
            }
        }

        /**
        * Simple method to retrieve the data column from the calling context's [ContentResolver]
        * for a Whatsapp item.
        * - The display name column is queried and the resulting path must be readable
        * @param context - The current process's [Context]
        * @param uri - The [Uri] for the Whatsapp image
        * @return - The found path if readable, an error otherwise.
        * */
        fun getPathFromWhatsappUri(context: Context, uri: Uri): Single<String> {

            return Single.create<String> { emitter ->
                getDataColumn(context, uri, null,
                    arrayOf(), MediaStore.Files.FileColumns.DISPLAY_NAME)
                    .subscribe({
                        if (it != null) {
                            val file = File(it)
                            if (!file.canRead()) {

                                emitError(emitter, "Could not read file")
                            } else {
                                emitSuccess(emitter, it)
                            }
                        }
                    }, {emitError(emitter, null)})
            }
        }

        /**
        * Attempt to create a [File] for the remote items that can not be retrieved through normal methods
        * @param context - The current process' [Context]
        * @param inputStream - The input stream to copy into the temporary file
        * @param filename - The display name used to build the name of the newly created file
        * @return - The newly created File, an error if it could not be created
        * */
        fun createTemporaryFileFor(context: Context, inputStream: InputStream?,
                                           filename: String?): Single<File> {
            return Single.create<File> { emitter ->
                if (inputStream != null) {
                    // Copies in 8 KiB chunks until read returns -1. The stream is not closed here;
                    // the caller's `use` block owns and closes it.
                    val buffer = ByteArray(8 * 1024)
                    var bytesRead: Int
                    createTemporaryFile(context, filename)
                        .subscribe({ file ->
                            try {
                                file.outputStream().use {
                                    do {
                                        bytesRead = inputStream.read(buffer)
                                        if (bytesRead == -1) break

                                        it.write(buffer, 0, bytesRead)
                                    } while (true)
                                    it.flush()
                                }
                                emitSuccess(emitter, file)
                            } catch (e: IOException) {
                                emitError(emitter, e.message)
                            }
                        }) {
                        emitError(emitter, it.message)
                    }
                } else { emitError(emitter,  null) }
            }

        }

        fun createTemporaryFile(context: Context, filename: String?): Single<File> {
            return Single.create<File> { emitter ->
                val tempDir = context.cacheDir

                try {
                    // File(it).name keeps only the last path segment, so a display name such as
                    // "../x.pdf" cannot place the copy outside cacheDir.
                    val sections = getSectionsFromFileName(filename?.let { File(it).name })
                    var i = 0
                    var file: File
                    // Append " (n)" until the name no longer clashes with an existing cache file
                    do {
                        var iterator = ""
                        if (i > 0) {
                            iterator += " ($i)"
                        }
                        // For "photo.jpg" the first candidate is "photo.jpg" and, if that exists,
                        // "photo (1).jpg", then "photo (2).jpg". A name without an extension gets
                        // ".tmp", so "notes" becomes "notes.tmp".
                        val name = (sections[0] ?: "temp") + iterator + "." + (sections[1] ?: "tmp")
                        file = File("$tempDir/$name")
                        i++
                    } while (file.exists())

                    // createNewFile returns false if a file with this name appeared after the
                    // exists() check; that case is reported as a conflict.
                    if (file.createNewFile()) {
                        emitSuccess(emitter, file)
                    } else {
                        emitError(emitter, "File name conflict")
                    }
                } catch (e: IOException) {
                    emitError(emitter, "Could not create file")
                } catch (e: SecurityException) {
                    emitError(emitter, "Does not have permission to create file for caching")
                }
            }

        }

        /**
         * Splits at the last dot. "archive.tar.gz" gives ["archive.tar", "gz"], "ab.pdf" gives
         * ["ab_temp", "pdf"], "README" gives ["README", null], ".hidden" gives ["temp", "hidden"],
         * and null gives ["temp", null].
         */
        private fun getSectionsFromFileName(fileName: String?): Array<String?> {
            val sections = arrayOfNulls<String>(2)
            sections[0] = fileName?.substringBeforeLast(".", fileName)
            sections[1] = fileName?.substringAfterLast(".", "")

            sections[0] = when {
                sections[0] == null || sections[0].isNullOrBlank() -> {
                    "temp"
                }
                // Base names shorter than 3 characters are padded with "_temp".
                sections[0]!!.length < 3 -> {
                    "${sections[0]}_temp"
                }
                else -> {
                    sections[0]
                }
            }

            // A blank extension becomes null so that the caller substitutes "tmp".
            if (sections[1] == null || sections[1].isNullOrBlank()) {
                sections[1] = null
            }

            return sections
        }

        /**
        * @param uri - The Uri to check
        * @return - If the Uri authority is the external storage documents provider
        * */
        private fun isExternalStorageDocument(uri: Uri): Boolean {
            return "com.android.externalstorage.documents" == uri.authority
        }

        /**
        * @param uri - The Uri to check
        * @return - If the Uri authority is the downloads documents provider
        * */
        private fun isDownloadsDocument(uri: Uri): Boolean {
            return "com.android.providers.downloads.documents" == uri.authority
        }

        /**
        * @param uri - The Uri to check
        * @return - If the Uri authority is the media documents provider
        * */
        private fun isMediaDocument(uri: Uri): Boolean {
            return "com.android.providers.media.documents" == uri.authority
        }
        /**
        * @param uri - The Uri to check
        * @return - If the Uri authority is one of the Google Docs storage providers
        * */
        private fun isGoogleDocumentUri(uri: Uri): Boolean {
            // Both the current and the legacy Google Docs authorities are accepted.
            return "com.google.android.apps.docs.storage" == uri.authority ||
                    "com.google.android.apps.docs.storage.legacy" == uri.authority
        }

        /**
        * @param uri - The Uri to check
        * @return - If the Uri authority is Google Photos
        * */
        private fun isGooglePhotosUri(uri: Uri): Boolean {
            return "com.google.android.apps.photos.content" == uri.authority
        }

        /**
        * @param url - The Url to check
        * @return True if local file, false if null, http or https
        * */
        private fun isLocal(url: String?): Boolean {
            return url != null && !url.startsWith("http://") && !url.startsWith("https://")
        }

        /**
        * @param uri - The Uri to check
        * @return - If the Uri authority is the OneDrive storage access provider */
        private fun isOneDriveUri(uri: Uri): Boolean {
            return "com.microsoft.skydrive.content.StorageAccessProvider" == uri.authority
        }

        /**
        * @param uri - The Uri to check
        * @return - If the Uri authority is the WhatsApp media provider
        * */
        private fun isWhatsappUri(uri: Uri): Boolean {
            return "com.whatsapp.provider.media" == uri.authority
        }

        /**
         * Nothing is emitted once emitter.isDisposed returns true. A null value is turned into an error,
         * so callers can pass nullable results straight through.
         */
        private fun <T> emitSuccess(emitter: SingleEmitter<T>, parameter: T?) {
            if (!emitter.isDisposed) {
                if (parameter != null) {
                    emitter.onSuccess(parameter)
                } else {
                    emitError(emitter,null)

                }
            }
        }

        /**
         * A null message falls back to a generic one. If emitter.tryOnError(cause) returns false, the
         * exception is passed to RxJavaPlugins.onError.
         */
        private fun <T> emitError(emitter: SingleEmitter<T>, message: String?) {
            if (!emitter.isDisposed) {
                val cause = IllegalStateException(message ?: "Unable to locate file, please try again")
                if (!emitter.tryOnError(cause)) {
                    RxJavaPlugins.onError(cause)
                }
            }
        }
    }
}

/*
 * Fragment that shows a PDF from a Uri and lets the user share it. The Uri comes from the
 * arguments set by newInstance, or from saved state after recreation. It is read in onCreate
 * before onCreateView loads it into the viewer. The share menu item starts hidden and is shown
 * only by the viewer's onLoad callback, so sharing is offered only for a document that opened.
 * Sharing turns file Uris into FileProvider content Uris. Load failures, page failures,
 * unsupported schemes and a missing share handler each surface through a NetworkErrorDialog.
 */
package com.zalnevan.fragments.pdfViewer

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.core.os.bundleOf
import com.ixtetia.datacache.DataManager
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkErrorTitle
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.resultlauncher.ResultLauncher
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentPdfViewerBinding
import com.zalnevan.fragments.di.IBuildConfig
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PdfViewerFragment : Hilt_PdfViewerFragment() {
    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var buildConfig: IBuildConfig
    override val navigationIcon: Int? = R.drawable.ic_chevron_left_24_dp_white

    /**
     * Lazy, so requireContext runs on first use, when a share is started from the menu and the
     * fragment is attached. Building it at construction would throw, because there is no context
     * yet.
     */
    private val activityLauncher: ResultLauncher.ActivityLauncher by lazy {
        val context = requireContext()
        ResultLauncher.ActivityLauncher(context)
    }

    /**
     * Source document; null when neither the arguments nor saved state hold one, in which case
     * onResume falls back to the name "Document".
     */
    private var uri: Uri? = null
    /**
     * Kept so the viewer's onLoad callback can reveal the item; it stays null until the options
     * menu has been created.
     */
    private var shareMenuItem: MenuItem? = null

    override fun onBackPressed() {
        // Back and navigation-icon presses share this guard, so removal is skipped while the
        // fragment is detached or after its state has been saved.
        if (isAdded && !isStateSaved) {
            baseActivity?.removeFragment(this)
        }
    }

    override fun onNavigationIconPressed() {
        if (isAdded && !isStateSaved) {
            baseActivity?.removeFragment(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shouldOverrideOnBackPressed = true
        shouldOverrideNavigationPressed = true

        // Saved state is checked first so a recreated fragment keeps the Uri it last showed. Both
        // lookups are null-safe and leave uri null if neither holds it.
        uri = savedInstanceState?.getParcelable(KEY)
            ?: arguments?.getParcelable(KEY)

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_share, menu)

        val item = menu.findItem(R.id.action_share)

        // Hidden until the PDF has loaded; the onLoad callback in onCreateView makes it visible.
        item.isVisible = false
        item.setOnMenuItemClickListener {
            sharePdf()
            true
        }

        shareMenuItem = item
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = FragmentPdfViewerBinding.inflate(inflater, container, false)

        // Loading restarts each time the view is created. If a whole-document failure has no
        // exception message, the dialog shows "Could not find file" instead.
        viewBinding.pdfViewer.fromUri(uri)
            .onLoad { shareMenuItem?.isVisible = true }
            .defaultPage(0)
            .swipeHorizontal(true)
            .scrollHandle(DefaultScrollHandle(requireContext()))
            .spacing(15)
            .onPageError { page, t -> showPageError(page, t!!) }
            .onError { e ->
                NetworkErrorDialog.Builder()
                    .setShowOffline(dataManager.canGoOffline)
                    .setNetworkError(NetworkError(NetworkErrorTitle.ERROR, e.message ?: "Could not find file"))
                    .show(requireContext())
            }
            .pageFitPolicy(FitPolicy.BOTH)
            .load()

        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        baseActivity?.setCurrentScreen(TAG, uri?.let { getFileName(it) } ?: "Document")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Storing the Uri lets onCreate restore it when the fragment is recreated.
        outState.putParcelable(KEY, uri)
    }

    // file:// uris are exposed through the app's FileProvider so they can be shared
    private fun getContentUri(): Uri? {
        var contentUri: Uri? = uri

        if (contentUri != null) {
            if (isFileScheme(contentUri)) {
                contentUri = FileProvider.getUriForFile(
                    requireContext(),
                    buildConfig.applicationId + ".provider",
                    contentUri.toFile()
                )
            } else if (!isContentScheme(contentUri)) {
                NetworkErrorDialog.Builder()
                    .setShowOffline(dataManager.canGoOffline)
                    .setNetworkError(NetworkError(NetworkErrorTitle.ERROR, "Could not find file"))
                    .show(requireContext())
                contentUri = null
            }
        }

        return contentUri
    }

    private fun sharePdf() {
        val contentUri = getContentUri()
        if (contentUri != null) {
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, contentUri)
                // The MIME type comes from the content resolver for the shared Uri and can be null
                // if the provider reports none.
                type = requireContext().contentResolver.getType(contentUri)
                // Lets the receiving app read the content Uri without holding a permission of its
                // own.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            activityLauncher.launch(shareIntent, object : ResultLauncher.ActivityLauncher.OnActivityResult {
                override fun onNoActivitiesFound() {
                    NetworkErrorDialog.Builder()
                        .setShowOffline(dataManager.canGoOffline)
                        .setNetworkError(
                            NetworkError(
                                NetworkErrorTitle.ERROR,
                                "Please install a file explorer to share file"
                            )
                        )
                        .show(requireContext())
                }
            })
        } else {
            NetworkErrorDialog.Builder()
                .setShowOffline(dataManager.canGoOffline)
                .setNetworkError(NetworkError(NetworkErrorTitle.ERROR, "Could not find file"))
                .show(requireContext())
        }
    }

    @SuppressLint("Range")
    private fun getFileName(fileUri: Uri): String {
        var result: String? = null
        // For content Uris the name is the DISPLAY_NAME of the first row. Other schemes, a null or
        // empty cursor, or a null name fall through to the path-based name below.
        if (fileUri.scheme == "content") {
            requireContext().contentResolver.query(fileUri, null, null, null, null)?.use {
                if (it.moveToFirst()) {
                    result = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }
        if (result == null) {
            // A Uri with no path yields an empty name.
            result = fileUri.path ?: ""
            // Drops everything up to and including the last '/', so "/docs/a.pdf" becomes
            // "a.pdf".
            val cut = result.lastIndexOf('/')
            if (cut != -1) {
                result = result.substring(cut + 1)
            }
        }
        return result
    }

    private fun isContentScheme(target: Uri): Boolean {
        return target.scheme == "content"
    }

    private fun isFileScheme(target: Uri): Boolean {
        return target.scheme == "file"
    }

    private fun showPageError(page: Int, t: Throwable) {
        NetworkErrorDialog.Builder()
            .setShowOffline(dataManager.canGoOffline)
            .setNetworkError(
                NetworkError(
                    NetworkErrorTitle.ERROR,
                    t.message ?: "Could not load page $page"
                )
            )
            .show(requireContext())
    }

    companion object {
        private const val TAG = "PdfViewerFragment"
        /**
         * Puts the Uri in the arguments under KEY, which onCreate reads when there is no saved
         * state.
         */
        fun newInstance(uri: Uri): PdfViewerFragment {
            return PdfViewerFragment().apply {
                arguments = bundleOf(KEY to uri)
            }
        }

        private const val KEY = "uri"
    }
}

/*
 * Shows a titled dialog with one image fetched by Glide from a URI, sending the stored auth token
 * as a request header. newInstance puts the title and URI into the fragment arguments, and the
 * getters read them back. onCreateDialog builds a full-width window, wires the close button and
 * starts the load. A progress spinner stays visible until the image arrives. On failure the dialog
 * shows a toast and dismisses itself.
 */
package com.zalnevan.fragments.dialogs

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixtetia.datacache.DataManager
import com.zalnevan.fragments.databinding.DialogImageBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ImageDialog : Hilt_ImageDialog() {
    /**
     * Hilt fills this field through the generated Hilt_ImageDialog base class. It is read only in
     * onCreateDialog, to get the token.
     */
    @Inject lateinit var dataManager: DataManager

    /**
     * Read from the arguments that newInstance sets, so a dialog the system recreates (rotation,
     * process restore) shows the same image and title.
     */
    private val uri: String get() = requireArguments().getString(ARG_URI)!!
    /**
     * requireArguments throws when there are no arguments, and !! throws when the key is missing.
     * So only instances built by newInstance can create their dialog.
     */
    private val title: String get() = requireArguments().getString(ARG_TITLE)!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        // A window feature must be requested before setContentView. Android throws if content is
        // already added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogImageBinding.inflate(LayoutInflater.from(context))

        dialog.setContentView(binding.root)

        val layoutParams = WindowManager.LayoutParams()
        // Copying the current attributes keeps the dialog's other window settings, so only width
        // and height change.
        layoutParams.copyFrom(dialog.window?.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

        // This is applied after setContentView, so the full-width, content-height size holds for
        // the inflated layout.
        dialog.window?.attributes = layoutParams

        binding.textTitle.text = title

        binding.btnNegative.setOnClickListener { view ->
            onImageDialogClicked(dialog, view)
        }

        val authToken = dataManager.authToken
        // Sends the stored auth token as the X-Auth-Token header on the image request, as the
        // app's other requests to the server do.
        val headers = LazyHeaders.Builder().addHeader("X-Auth-Token", authToken).build()
        val url = GlideUrl(uri, headers)

        Glide
            .with(requireContext())
            .load(url)
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide set the drawable on the ImageView itself. The spinner
                // is hidden only on this success path.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    binding.progressSpinner.visibility = View.GONE
                    return false
                }

                // The spinner is not hidden here, because the dialog is dismissed instead.
                // Returning false leaves Glide's own failure handling on the target in place.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    Toast.makeText(context, "Cannot load TimeClock image", Toast.LENGTH_LONG).show()
                    dialog.dismiss()
                    return false
                }
            })
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.imageView)

        return dialog
    }

    fun show(activity: FragmentActivity?) {
        // Throws NullPointerException if activity is null.
        this.show(activity?.supportFragmentManager!!, ImageDialog.TAG)
    }

    companion object {
        /**
         * The fragment-manager tag that show() uses.
         */
        val TAG: String = ImageDialog::class.java.simpleName
        private const val ARG_URI = "uri"
        private const val ARG_TITLE = "title"

        @JvmStatic
        fun onImageDialogClicked(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        fun newInstance(title: String, uri: String): ImageDialog {
            val dialogFragment = ImageDialog()
            // Title and URI are passed in one order and stored under keys, so the order in the
            // bundle does not matter.
            dialogFragment.arguments = bundleOf(ARG_URI to uri, ARG_TITLE to title)
            return dialogFragment
        }
    }
}

package com.zalnevan.fragments.announcements.signing

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import com.ixtetia.enums.MessageType
import com.zalnevan.fragments.announcements.signing.AnnouncementSigningViewModel.ViewState
import com.zalnevan.fragments.databinding.FragmentAnnouncementSigningBinding
import com.github.gcacace.signaturepad.views.SignaturePad
import dagger.hilt.android.AndroidEntryPoint

/**
 * Error messages are only shown while the fragment is visible, and each completed signature
 * reaches onSignedListener with its bitmap.
 */
@AndroidEntryPoint
class AnnouncementSigningFragment : Hilt_AnnouncementSigningFragment() {

    private val viewModel by viewModels<AnnouncementSigningViewModel>()
    lateinit var binding: FragmentAnnouncementSigningBinding

    /**
     * Use this interface as a listener to pad signing events.
     *
     * @property onStartSigning Event listener that notifies when signing on the SignaturePad is started.
     * @property onSigned Event listener that notifies when the signature is considered signed by the user.
     * @property onClear Event listener that notifies when the SignaturePad is cleared.
     * @property onSigned Event listener that notifies when the signature is considered signed by the user
     *                    and the signature bitmap is returned for further processing.
     */
    interface OnSignedListener : SignaturePad.OnSignedListener {
        /**
         * Empty defaults let a caller override only the events it needs.
         */
        override fun onStartSigning() {}

        override fun onSigned() {}

        override fun onClear() {}

        /**
         * The fragment reports each completed signature through this overload, passing the pad's
         * current bitmap.
         */
        fun onSigned(signature: Bitmap) {}
    }

    /**
     * This is held only in memory, not in arguments, so a fragment recreated by the system has no
     * listener until one is set again.
     */
    var onSignedListener: OnSignedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved value takes precedence over the creation argument. With neither, the view model
        // reports no content and the pad starts empty and editable.
        val signatureInStorage = savedInstanceState?.getString(SIGNATURE_DATA)
            ?: arguments?.getString(SIGNATURE_DATA)
        viewModel.onCreate(signatureData = signatureInStorage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAnnouncementSigningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            with(binding) {
                when (val bitmapState = viewState.bitmapState) {
                    ViewState.BitmapState.Loading -> progressBar.visibility = View.VISIBLE

                    is ViewState.BitmapState.Error -> {
                        progressBar.visibility = View.GONE
                        // The message is skipped while the fragment is not visible, but the
                        // progress bar is still hidden.
                        if (isVisible) bitmapState.message?.let {
                            showMessage(
                                message = it,
                                type = MessageType.NEGATIVE
                            )
                        }
                    }

                    is ViewState.BitmapState.Ready.WithContent -> {
                        progressBar.visibility = View.GONE
                        // An existing signature is shown read-only, and no listener is attached,
                        // so this pad reports no signing events.
                        signaturePad.setSignatureBitmap(bitmapState.bitmap)
                        signaturePad.setEnabled(false)
                        signaturePadDescription.visibility = View.GONE
                    }

                    ViewState.BitmapState.Ready.WithNoContent -> {
                        progressBar.visibility = View.GONE
                        // Only an empty pad forwards events. onSignedListener is read when each
                        // event fires, so a listener assigned later still receives them.
                        signaturePad.setOnSignedListener(object :
                            SignaturePad.OnSignedListener {
                            // The ?: Unit keeps each override returning Unit when no listener is
                            // set.
                            override fun onStartSigning() = onSignedListener?.onStartSigning() ?: Unit
                            override fun onSigned() = onSignedListener?.let { listener ->
                                listener.onSigned(signaturePad.signatureBitmap)
                            } ?: Unit
                            override fun onClear() = onSignedListener?.onClear() ?: Unit
                        })
                    }
                }
            }
        }
    }

    fun clearSignaturePad() {
        with(binding.signaturePad) {
            clear()
        }
        binding.signaturePad.requestFocus()
    }

    companion object {
        private const val SIGNATURE_DATA = "signatureData"

        /**
         * Creates the signing fragment.
         *
         * @param signatureData Pass the (base64) string representation of the bitmap as input for the signature.
         */
        fun newInstance(
            onSignedListener: OnSignedListener? = null,
            signatureData: String? = null
        ) = AnnouncementSigningFragment().apply {
            // The signature string goes into arguments so it is still there when the fragment is
            // recreated.
            arguments = bundleOf(
                Pair(SIGNATURE_DATA, signatureData)
            )
            this.onSignedListener = onSignedListener
        }
    }
}

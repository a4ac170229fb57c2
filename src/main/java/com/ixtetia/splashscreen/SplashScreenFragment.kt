/*
 * Shows the splash animation in a full-screen dialog that dismisses itself when its view model
 * emits a Dismiss event. onCreate has the view model record a start time. onCreateView then gives
 * the view model the Lottie view and starts observing its events. Callers use
 * doWithEndingAnimation to queue work that runs after the animation's ending finishes.
 */
package com.ixtetia.splashscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.ixtetia.base.classes.BaseDialogFragment
import com.ixtetia.splashscreen.SplashScreenViewModel.UiEvent
import com.ixtetia.splashscreen.databinding.FragmentSplashScreenBinding

class SplashScreenFragment : BaseDialogFragment() {

    override fun getTheme(): Int = R.style.Theme_Splashscreen_Dialog_Fullscreen

    companion object {
        val TAG = "SplashScreenFragment"

        fun newInstance(): SplashScreenFragment =
            SplashScreenFragment()
    }

    private val viewModel by viewModels<SplashScreenViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.onCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSplashScreenBinding.inflate(inflater)
        viewModel.setupAnimator(binding.lottieView)

        // Events are observed with the view lifecycle, and a null from consume() means no action
        // is taken.
        viewModel.event.observe(viewLifecycleOwner) { event ->
            event.consume()?.also {
                action(it)
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // These flags let the dialog window lay out beyond its usual screen limits, which suits
        // the full-screen theme.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    fun doWithEndingAnimation(block: () -> Unit) = viewModel.doWithEndingAnimation(block)

    /**
     * Because this when is used as an expression over the sealed UiEvent, adding a new subtype
     * requires a branch here.
     */
    private fun action(uiEvent: UiEvent) = when (uiEvent) {
        UiEvent.Dismiss -> {
            dismiss()
        }
    }
}

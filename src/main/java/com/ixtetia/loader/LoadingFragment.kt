/*
 * A fragment whose view is the inflated loading layout, created through newInstance and identified
 * by TAG.
 */
package com.ixtetia.loader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixtetia.loader.databinding.FragmentLoadingBinding

class LoadingFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment manager adds the returned view to its container.
        return FragmentLoadingBinding.inflate(inflater).root
    }

    companion object {

        val TAG: String = "LoadingFragment"

        fun newInstance() = LoadingFragment()
    }
}

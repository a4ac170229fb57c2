/*
 * Data binding adapters for custom XML attributes: view state flags, Glide image loading for
 * profile pictures and bank logos, input error text, and check and text listeners. Profile images
 * given as a String path are built from the shared urlBase and authToken, so those fields must be
 * set before such a bind. All three bank logo adapters go through one loader that shimmers the
 * frame until Glide reports success or failure. The text-listener adapters keep each field's last
 * watcher in weak maps, so a rebind replaces its watcher instead of adding another.
 */
package com.ixtetia.bindings

import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import java.lang.ref.WeakReference
import java.util.WeakHashMap

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ixtetia.libraryextensions.startShimmerAnimation
import com.ixtetia.libraryextensions.stopShimmerAnimation
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textfield.TextInputLayout
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

object BindingExtensions {

    /**
     * Prefix joined to each String profile image path, e.g. base "/api/" and path "u/1.png" give
     * "/api/u/1.png".
     */
    var urlBase: String? = null

    /**
     * Sent as the X-Auth-Token header with each String profile image request; read at bind time,
     * so a change affects only later binds.
     */
    var authToken: String? = null

    /**
     * The watcher each field got from its last bind, removed by the next bind. Keys and values are
     * weak: the field keeps its own watcher, and a watcher held here would keep the field, and so
     * its screen, alive through its listener.
     */
    private val textChangedWatchers = WeakHashMap<EditText, WeakReference<TextWatcher>>()
    /**
     * Same scheme as textChangedWatchers, but for afterTextChanged watchers; the two maps are
     * separate so that binding both attributes on one field does not remove the other's watcher.
     */
    private val afterTextChangedWatchers = WeakHashMap<EditText, WeakReference<TextWatcher>>()

    @BindingAdapter("android:selected")
    @JvmStatic
    fun setSelected(view: View, value: Boolean?) {
        // A null value counts as not selected.
        view.isSelected = value == true
    }

    @BindingAdapter("android:recyclerViewAdapter")
    @JvmStatic
    fun setRecyclerViewAdapter(view: RecyclerView, adapter: GroupAdapter<GroupieViewHolder>) {
        view.adapter = adapter
    }

    @BindingAdapter("android:profileImage")
    @JvmStatic
    fun setProfileImage(view: ImageView, value: String?) {
        // Clearing any pending Glide request first stops a late load from overwriting the empty
        // placeholder.
        if (value.isNullOrBlank()) {
            Glide.with(view.context).clear(view)
            view.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.profile_image_empty))
        } else {
            val url = urlBase + value
            val headers = LazyHeaders.Builder()
                .apply { addHeader("X-Auth-Token", authToken ?: "") }
                .build()
            val glideUrl = GlideUrl(url, headers)
            // Circle-cropped and cached on disk in both source and transformed form; the fallback
            // drawable is used if the model is null.
            Glide.with(view.context)
                .load(glideUrl)
                .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                .transition(DrawableTransitionOptions.withCrossFade())
                .fallback(R.drawable.profile_image_empty)
                .into(view)
        }
    }

    @BindingAdapter("android:profileImage")
    @JvmStatic
    fun setProfileImage(view: ImageView, value: Uri?) {
        // Same placeholder and options as the String overload, but the Uri is loaded as given,
        // with no base URL and no auth header.
        if (value == null) {
            Glide.with(view.context).clear(view)
            view.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.profile_image_empty))
        } else {
            Glide.with(view.context)
                .load(value)
                .apply(RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                .transition(DrawableTransitionOptions.withCrossFade())
                .fallback(R.drawable.profile_image_empty)
                .into(view)
        }
    }

    @BindingAdapter("android:imageTint")
    @JvmStatic
    fun setImageViewTint(view: ImageView, value: Int?) {
        // A null value leaves any existing tint unchanged.
        if (value != null) {
            view.setColorFilter(value)
        }
    }

    @BindingAdapter("android:branchLogo")
    @JvmStatic
    fun setBranchLogo(view: ShimmerFrameLayout, logo: Pair<String, Int>?) {
        // The pair is (url, drawable resource id) and -1 means no resource; e.g. ("", -1) passes
        // neither a drawable nor a url, so the default bank logo loads.
        val drawable = if (logo != null && logo.second != -1) {
            ContextCompat.getDrawable(view.context, logo.second)
        } else {
            null
        }
        // A blank url becomes null, so the drawable or the default logo is used instead.
        setShimmerFrameBranchLogo(view, drawable, logo?.first?.takeIf { it.isNotBlank() })
    }

    @BindingAdapter("android:branchLogo")
    @JvmStatic
    fun setBranchLogo(view: ShimmerFrameLayout, value: Drawable?) {
        setShimmerFrameBranchLogo(view, value, null)
    }

    @BindingAdapter("android:branchLogo")
    @JvmStatic
    fun setBranchLogo(view: ShimmerFrameLayout, value: String?) {
        setShimmerFrameBranchLogo(view, null, value)
    }

    // Loads the logo into the first ImageView child, shimmering until the load ends.
    private fun setShimmerFrameBranchLogo(view: ShimmerFrameLayout, drawable: Drawable?, url: String?) {
        // Without an ImageView child there is nothing to load into, and the shimmer is not
        // started.
        val imageView = view.children.filterIsInstance<ImageView>().firstOrNull() ?: return
        // The guard keeps a rebind from restarting a shimmer that is already running.
        if (!view.isShimmerStarted) {
            view.startShimmerAnimation()
        }
        // The model is chosen in order: url, then drawable, then the default logo; error() covers
        // a url or drawable that fails to load.
        Glide.with(view.context)
            .load(url ?: drawable ?: ContextCompat.getDrawable(view.context, R.drawable.logo_bank_default))
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(R.drawable.logo_bank_default)
            .fallback(R.drawable.logo_bank_default)
            .listener(object : RequestListener<Drawable> {
                // Both callbacks stop the shimmer and return false, so Glide still puts the loaded
                // or error drawable on the ImageView.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    view.stopShimmerAnimation()
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    view.stopShimmerAnimation()
                    return false
                }
            })
            .into(imageView)
    }

    @BindingAdapter("android:visible")
    @JvmStatic
    fun bindVisible(view: View, visible: Boolean) {
        // GONE rather than INVISIBLE, so hidden views take no layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @BindingAdapter("android:errorMessage")
    @JvmStatic
    fun setErrorMessage(view: TextInputLayout, errorMessage: String?) {
        // A null message clears the error shown on the layout.
        view.error = errorMessage
    }

    @BindingAdapter("android:formattedFloatValue")
    @JvmStatic
    fun setFloat(view: TextView, value: Float?) {
        // Uses Float.toString, e.g. 2.5f shows "2.5"; a null value clears the text.
        view.text = value?.toString()
    }

    @BindingAdapter("android:onCheckedChangedListener")
    @JvmStatic
    fun setCheckChangedListener(view: CheckBox, checkedChangeListener: CompoundButton.OnCheckedChangeListener?) {
        view.setOnCheckedChangeListener(checkedChangeListener)
    }

    @BindingAdapter("android:onCheckedChangedListener")
    @JvmStatic
    fun setCheckChangedListener(view: EditText, listener: TextViewBindingAdapter.OnTextChanged?) {
        // Removing the previous bind's watcher first keeps rebinds from stacking watchers, which
        // would call the listener once per bind for each change.
        textChangedWatchers.remove(view)?.get()?.let { view.removeTextChangedListener(it) }
        // A null listener leaves the field with no watcher from this adapter.
        listener?.let {
            // Only onTextChanged is forwarded; the other two callbacks do nothing.
            textChangedWatchers[view] = WeakReference(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    listener.onTextChanged(s, start, before, count)
                }

                override fun afterTextChanged(s: Editable) {

                }
            }.also { view.addTextChangedListener(it) })
        }
    }

    @BindingAdapter("android:afterTextChanged")
    @JvmStatic
    fun setAfterTextChanged(view: EditText, listener: TextViewBindingAdapter.AfterTextChanged?) {
        // Same replace-on-rebind step as the onTextChanged adapter, using its own map.
        afterTextChangedWatchers.remove(view)?.get()?.let { view.removeTextChangedListener(it) }
        listener?.let {
            afterTextChangedWatchers[view] = WeakReference(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Only this callback is forwarded, with the Editable after the change.
                    listener.afterTextChanged(s)
                }

            }.also { view.addTextChangedListener(it) })
        }
    }
}

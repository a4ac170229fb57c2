/*
 * Renders one organization row in a Groupie list: the name goes into a text view, and the picture
 * is fetched with Glide, circle-cropped and cross-faded in. A progress bar is shown at the start
 * of each bind and hidden by the Glide listener once the load either succeeds or fails.
 */
package com.ixtetia.navigationdrawer.implementation

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixtetia.navigationdrawer.R
import com.ixtetia.navigationdrawer.interfaces.IBaseItem
import com.xwray.groupie.GroupieViewHolder

/**
 * Drawer row for one organization. Its id is identifier's hash widened to Long, so two
 * identifiers with equal hashes share an item id.
 */
class MenuOrgItem(
    private val name: String,
    private val identifier: String,
    private val imageUrl: String?,
    onClickListener: (String) -> Unit
) : IBaseItem(identifier.hashCode().toLong(), 2, {
    /**
     * Triggering the item reports identifier, not name, to onClickListener.
     */
    onClickListener(identifier)
}) {
    // Groupie inflates the row from this layout, and bind expects it to contain the name, image
    // and progress views looked up below.
    override fun getLayout(): Int = R.layout.navigation_drawer_menu_item_organization

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        viewHolder.itemView.findViewById<TextView>(R.id.navigation_drawer_menu_item_name).text = name
        val orgImageView = viewHolder.itemView.findViewById<ImageView>(R.id.navigation_drawer_menu_item_image)
        val progress = viewHolder.itemView.findViewById<ProgressBar>(R.id.navigation_drawer_menu_item_progress)
        // Shown again on every bind, because a recycled row may still have it hidden from an
        // earlier load.
        progress.visibility = View.VISIBLE
        // Glide reports a null imageUrl as a failed load, so the spinner is still hidden in that
        // case.
        Glide.with(orgImageView.context)
            .load(imageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .circleCrop()
            // Hide the spinner once loading has finished, either way
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    progress.visibility = View.INVISIBLE
                    // Returning false lets Glide carry on with its default handling of the result,
                    // such as applying any error drawable to the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    progress.visibility = View.INVISIBLE
                    return false
                }
            })
            .into(orgImageView)
    }
}

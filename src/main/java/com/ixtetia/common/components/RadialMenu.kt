package com.ixtetia.common.components

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.ixtetia.resources.R
import com.ixtetia.resources.databinding.RadialMenuBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.roundToInt

/**
 * A fancy popup menu that appears radially around the initiator button when toggled.
 */
class RadialMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    // ========== TYPE DEFINITIONS ====================================================================================

    /**
     * An entry of the menu.
     */
    data class MenuItem(
        val text: String,
        @DrawableRes val drawableRes: Int,
        val state: MenuItemState = MenuItemState.Normal,
        val onClick: () -> Any,
    ) {
        /**
         * Defines the state of an item, which affects the color of the text / icons.
         */
        enum class MenuItemState { Normal, Warning }
    }

    /**
     * Listens for menu open and close operations.
     */
    interface MenuListener {
        fun onMenuOpen()
        fun onMenuClose()
    }

    // ========== VIEWS ===============================================================================================

    private var binding: RadialMenuBinding

    // ========== PUBLIC VARS =========================================================================================

    /**
     * The label that is shown next to the FAB while the menu is collapsed.
     */
    var label: String? = null
        set(value) {
            binding.textLabel.text = value
            field = value
        }

    /**
     * The resource ID of the icon that is shown on the FAB.
     */
    @DrawableRes var drawableResource: Int = 0
        set(value) {
            binding.fab.setImageResource(value)
            field = value
        }

    /**
     * This is false when the menu is collapsed, true when expanded
     */
    var isCircleMenuShown: Boolean = false

    /**
     * Let other parts of the app be notified about the menu's event.
     */
    private var menuListener: MenuListener? = null

    // ========== CONSTRUCTOR =========================================================================================

    init {
        // The layout is inflated and attached directly to this FrameLayout.
        binding = RadialMenuBinding.inflate(LayoutInflater.from(context), this, true)
        binding.fab.setOnClickListener { toggleCircleMenu(this, it) }
    }

    // ========== HELPER METHODS ======================================================================================

    /**
     * Dynamically generates a drawable that shows the item icon with an (!) warning icon layered on top of
     * its upper right corner. The warning icon is only made visible by tinting in warning state.
     */
    private fun createDrawableForMenuItem(item: MenuItem): Drawable {
        val warningDrawable = requireNotNull(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_exclamation_circle_black_24dp,
            )
        )
        val itemDrawable = requireNotNull(ContextCompat.getDrawable(context, item.drawableRes))
        val layerDrawable = LayerDrawable(arrayOf(itemDrawable, warningDrawable))
        val offsetHorizontal = (itemDrawable.intrinsicWidth * 0.45f).roundToInt()
        val offsetVertical = (itemDrawable.intrinsicHeight * 0.45f).roundToInt()

        // The icon layer fills the whole bounds of the layered drawable.
        layerDrawable.setLayerInset(0, 0, 0, 0, 0)
        // The warning layer keeps the icon's size but is shifted right and up by 45% of the icon
        // size, so it sits over the upper right corner. For a 24 px icon the offset is round(10.8)
        // = 11: inset left 11, top -11, right -11, bottom 11.
        layerDrawable.setLayerInset(1, offsetHorizontal, -offsetVertical, -offsetHorizontal, offsetVertical)
        return layerDrawable
    }

    /**
     * Returns the center coordinates of a view.
     */
    @Suppress("SameParameterValue")
    private fun getCenter(view: View): Pair<Float, Float> {
        // The integer division happens before the add, so an odd width of 101 adds 50, not 50.5.
        // The result is in the parent's coordinates because view.x includes translation.
        val centerX = view.x + view.width / 2
        val centerY = view.y + view.height / 2

        return Pair(centerX, centerY)
    }

    /**
     * Sets the correct drawable icon for an item.
     */
    private fun setDrawablesForItemView(itemView: TextView, item: MenuItem) =
        itemView.setCompoundDrawablesWithIntrinsicBounds(null, createDrawableForMenuItem(item), null, null)

    /**
     * Makes the main FAB icon and color match the menu state.
     */
    private fun updateFab(color: Int, iconResource: Int) {
        // Swap color and icon once the FAB is hidden, then show it again
        val fabAnimatorListener = object : FloatingActionButton.OnVisibilityChangedListener() {
            override fun onHidden(fab: FloatingActionButton) {
                super.onHidden(fab)
                // The color and icon change only while the FAB is hidden, so the swap is not seen
                // mid-transition.
                fab.backgroundTintList = ColorStateList.valueOf(color)
                fab.setImageResource(iconResource)
                fab.show()
            }
        }
        binding.fab.hide(fabAnimatorListener)
    }

    /**
     * Colors the icons according to the item's state.
     */
    private fun updateItemIconsForMenuState(item: MenuItem, itemView: TextView) {
        // compoundDrawables is ordered left, top, right, bottom, so this is the top drawable set
        // by setDrawablesForItemView. Anything other than a LayerDrawable is left untinted.
        val image = itemView.compoundDrawables.filterNotNull().firstOrNull()

        if (image is LayerDrawable) {
            val rootDrawable = image.getDrawable(0)
            val warningDrawable = image.getDrawable(1)

            when (item.state) {
                MenuItem.MenuItemState.Warning -> {
                    DrawableCompat.setTint(warningDrawable, ContextCompat.getColor(context, R.color.ixtetiaOrangePrimary))
                    DrawableCompat.setTint(rootDrawable, ContextCompat.getColor(context, R.color.ixtetiaGray4))
                }
                MenuItem.MenuItemState.Normal -> {
                    // A transparent tint hides the warning layer in the normal state. The layer
                    // stays in the drawable, so a later state change only needs a retint.
                    DrawableCompat.setTint(warningDrawable, ContextCompat.getColor(context, R.color.transparent))
                    DrawableCompat.setTint(rootDrawable, ContextCompat.getColor(context, R.color.white))
                }
            }
        }
    }

    /**
     * Colors the text according to the item's state.
     */
    private fun updateItemTextForMenuState(item: MenuItem, itemView: TextView) {
        val textColor = when (item.state) {
            MenuItem.MenuItemState.Warning -> R.color.ixtetiaGray4
            MenuItem.MenuItemState.Normal -> R.color.white
        }

        itemView.setTextColor(ContextCompat.getColor(context, textColor))
    }

    // ========== INTERNALS ===========================================================================================

    /**
     * Shows the circle menu.
     */
    fun showCircleMenu() {
        // Repeated calls do nothing, so the listener is only notified on a real state change.
        if (isCircleMenuShown) return
        // The flag flips before any animation runs. This keeps the visible state consistent with
        // the calls already made.
        isCircleMenuShown = true
        menuListener?.onMenuOpen()

        binding.textLabel.visibility = View.GONE

        val center = getCenter(binding.layoutMenu)
        // The reveal radius grows from 0 to half the menu width.
        val animate = ViewAnimationUtils.createCircularReveal(
            binding.layoutMenu, center.first.toInt(), center.second.toInt(), 0f, binding.layoutMenu.width.toFloat() / 2
        )
        animate.interpolator = FastOutSlowInInterpolator()
        animate.duration = 400L

        animate.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The menu only becomes visible once the reveal starts.
                binding.layoutMenu.visibility = View.VISIBLE
                // The FAB ignores taps while the menu animates. onAnimationEnd restores it.
                binding.fab.isClickable = false
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animate.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                binding.fab.isClickable = true
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animate.start()

        // This runs alongside the reveal with the same 400 ms duration and interpolator, so both
        // finish together.
        val scaleOverShoot = ObjectAnimator.ofPropertyValuesHolder(
            binding.layoutMenu,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0.3f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.3f, 1f),
        )
        scaleOverShoot.duration = 400L
        scaleOverShoot.interpolator = FastOutSlowInInterpolator()
        scaleOverShoot.start()

        // While the menu is open, the FAB turns red and shows a close icon.
        updateFab(
            color = ContextCompat.getColor(context, R.color.ixtetia_red_1),
            iconResource = R.drawable.ic_close_black_24dp
        )
    }

    /**
     * Hides the circle menu.
     */
    fun hideCircleMenu() {
        if (!isCircleMenuShown) return
        isCircleMenuShown = false
        menuListener?.onMenuClose()

        binding.textLabel.visibility = View.VISIBLE
        val center = getCenter(binding.layoutMenu)
        val animate = ViewAnimationUtils.createCircularReveal(
            binding.layoutMenu, center.first.toInt(), center.second.toInt(), binding.layoutMenu.width.toFloat() / 2, 0f
        )
        animate.interpolator = AccelerateDecelerateInterpolator()
        animate.duration = 400L

        animate.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.fab.isClickable = false
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animate.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // INVISIBLE rather than GONE keeps the menu laid out. Its width, used as the
                // reveal radius, then stays available for the next open.
                binding.layoutMenu.visibility = View.INVISIBLE
                binding.fab.isClickable = true
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animate.start()

        // Scale down animation
        val scaleOverShoot = ObjectAnimator.ofPropertyValuesHolder(
            binding.layoutMenu,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.3f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.3f),
        )
        scaleOverShoot.duration = 400L
        scaleOverShoot.interpolator = AccelerateDecelerateInterpolator()
        scaleOverShoot.start()

        // This restores the collapsed color and the icon last set through drawableResource.
        updateFab(
            color = ContextCompat.getColor(context, R.color.ixtetia_purple_2),
            iconResource = drawableResource
        )
    }

    // ========== PUBLIC OVERRIDES ====================================================================================

    override fun setEnabled(enabled: Boolean) {
        // The items follow the menu; disabled ones are dimmed to 0.4 alpha.
        val alpha = if (enabled) 1f else 0.4f
        binding.itemOne.isEnabled = enabled
        binding.itemTwo.isEnabled = enabled
        binding.itemThree.isEnabled = enabled
        binding.itemOne.alpha = alpha
        binding.itemTwo.alpha = alpha
        binding.itemThree.alpha = alpha
        super.setEnabled(enabled)
    }

    // ========== PUBLIC METHODS ======================================================================================

    /**
     * Sets the listener that is notified when the menu opens or closes.
     */
    fun setMenuListener(menuListener: MenuListener) {
        this.menuListener = menuListener
    }

    /**
     * Sets up the items in the menu.
     *
     * Up to three items are placed on the circle around the FAB. Their angles depend on the
     * number of items and on [startClockWise].
     */
    fun setMenuItems(items: List<MenuItem>, startClockWise: Boolean) {
        // Initially hide all supported menu buttons
        binding.itemOne.visibility = View.GONE
        // Resetting all three first means items from an earlier call stay hidden when fewer are
        // passed now.
        binding.itemTwo.visibility = View.GONE
        binding.itemThree.visibility = View.GONE

        // Clockwise layouts count up from 0, others count down from 360, which is the same
        // position. Two items end a quarter turn away, and three add one at the midpoint. An empty
        // list shows no items.
        val angles = when (items.size) {
            0 -> {
                emptyList<Float>()
            }
            1 -> {
                listOf(if (startClockWise) 0f else 360f)
            }
            2 -> {
                if (startClockWise) listOf(0f, 90f) else listOf(360f, 270f)
            }
            3 -> {
                if (startClockWise) listOf(0f, 45f, 90f) else listOf(360f, 315f, 270f)
            }
            else -> {
                throw IllegalArgumentException("Item count cannot be larger than 3")
            }
        }

        // Each angle is paired with its item, and the index picks one of the three fixed views.
        angles.zip(items).forEachIndexed { index, (angle, item) ->
            val itemView = when (index) {
                0 -> binding.itemOne
                1 -> binding.itemTwo
                2 -> binding.itemThree
                else -> null
            }

            itemView?.let {
                // Action code 0 routes to onMenuItemClick, with the item as target and this menu
                // as argument.
                itemView.setOnClickListener(DispatchingClickListener(0, item, this))
                itemView.text = item.text
                itemView.visibility = View.VISIBLE

                // The layered drawable must be set before it is tinted, because the tint step
                // reads it back from the view.
                setDrawablesForItemView(itemView, item)
                updateItemIconsForMenuState(item, itemView)
                updateItemTextForMenuState(item, itemView)
                // The params must be ConstraintLayout.LayoutParams or the cast throws. Assigning
                // them back applies the new angle.
                with(itemView.layoutParams as ConstraintLayout.LayoutParams) {
                    circleAngle = angle
                    itemView.layoutParams = this
                }
            }
        }
    }

    // ========== COMPANION OBJECT / STATIC METHODS ===================================================================

    companion object {
        /**
         * Opens or closes the menu when the FAB button is clicked.
         */
        fun toggleCircleMenu(menu: RadialMenu, view: View) {
            if (menu.isCircleMenuShown) {
                menu.hideCircleMenu()
            } else {
                menu.showCircleMenu()
            }
        }

        /**
         * Dispatches an item click to the callback and hides the menu.
         */
        fun onMenuItemClick(item: MenuItem, menu: RadialMenu, view: View) {
            // The callback runs first, so if it throws, the menu stays open.
            item.onClick.invoke()
            menu.hideCircleMenu()
        }
    }
}

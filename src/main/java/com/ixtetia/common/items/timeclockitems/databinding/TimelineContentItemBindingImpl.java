/*
 * Implements the timeline row binding. Each setter stores a variable, sets its dirty bit and
 * requests a rebind; executeBindings later resolves resource ids through the root view's context
 * and writes only the views whose inputs changed. The event drives the two texts and the secondary
 * line's visibility. The icon id and colour id drive the image and its tint, and the duration goes
 * straight to its text view. setVariable maps variable ids onto these setters and returns false
 * for any other id.
 */
package com.ixtetia.common.items.timeclockitems.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.common.items.timeclockitems.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TimelineContentItemBindingImpl extends TimelineContentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root constraint layout; it is mapped only so its tag can be cleared, and no variable is
     * bound to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Bits 0x1-0x8 mark iconRes, item, iconColor and itemDuration as changed; 0x10 requests a full rebind.
    private long mDirtyFlags = -1L;

    public TimelineContentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five bound views: 0 root, 1 icon, 2 primary, 3 secondary, 4 duration. The
        // superclass takes duration first, read from index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TimelineContentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.duration.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primary.setTag(null);
        this.secondary.setTag(null);
        setRootTag(root);
        // Starting with the full-rebind bit forces the first pass to resolve iconRes and iconColor
        // even if they are unset; safeUnbox turns those nulls into resource id 0 for both lookups.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.iconRes == variableId) {
            setIconRes((java.lang.Integer) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.ixtetia.models.Timesheet.TimesheetTimeClockEvent) variable);
        }
        else if (BR.iconColor == variableId) {
            setIconColor((java.lang.Integer) variable);
        }
        else if (BR.itemDuration == variableId) {
            setItemDuration((android.text.Spanned) variable);
        }
        else {
            // An unknown id leaves every field untouched, and the method reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconRes(@Nullable java.lang.Integer IconRes) {
        this.mIconRes = IconRes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.iconRes);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.ixtetia.models.Timesheet.TimesheetTimeClockEvent Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setIconColor(@Nullable java.lang.Integer IconColor) {
        this.mIconColor = IconColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.iconColor);
        super.requestRebind();
    }
    @Override
    public void setItemDuration(@Nullable android.text.Spanned ItemDuration) {
        this.mItemDuration = ItemDuration;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemDuration);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so a setter racing with
        // binding schedules a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer iconRes = mIconRes;
        com.ixtetia.models.Timesheet.TimesheetTimeClockEvent item = mItem;
        java.lang.Integer iconColor = mIconColor;
        android.text.Spanned itemDuration = mItemDuration;
        // These derived values start at defaults. Each is computed only inside the branch whose
        // bits are set and written only under the same mask, so a default never reaches a view.
        android.graphics.drawable.Drawable iconDrawable = null;
        int iconColorIntValue = 0;
        java.lang.String primaryTextValue = null;
        java.lang.String secondaryTextValue = null;
        int secondaryVisibility = 0;

        if ((dirtyFlags & 0x11L) != 0) {
                // Resolved only when iconRes or the full-rebind bit is set. For example, flags 0x1
                // after setIconRes alone reload the drawable and skip the colour lookup.
                iconDrawable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), ViewDataBinding.safeUnbox(iconRes));
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // With a null event both strings stay null, which also hides the secondary line.
                if (item != null) {
                    secondaryTextValue = item.getEmployeeSpecifiedTimeForDisplay();
                    primaryTextValue = item.getEventActionTitle();
                }

                // The secondary line is hidden when no employee specified time is shown.
                boolean noEmployeeTime = (secondaryTextValue) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(noEmployeeTime) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // Example: an event whose employee specified time for display is null gives GONE,
                // so the secondary line takes no space; a non-null string gives VISIBLE.
                secondaryVisibility = ((noEmployeeTime) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // The colour id becomes an int colour here. Changing only iconColor (flags 0x4)
                // re-tints the icon without reloading its drawable.
                iconColorIntValue = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), ViewDataBinding.safeUnbox(iconColor));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The duration does not depend on the event, so changing the event alone leaves this
            // text as it was.
            TextViewBindingAdapter.setText(this.duration, itemDuration);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.icon.setImageDrawable(iconDrawable);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.ixtetia.bindings.BindingExtensions.setImageViewTint(this.icon, iconColorIntValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Both texts and the visibility come from the same event, so they are all written
            // under the event's bit in one step.
            TextViewBindingAdapter.setText(this.primary, primaryTextValue);
            TextViewBindingAdapter.setText(this.secondary, secondaryTextValue);
            this.secondary.setVisibility(secondaryVisibility);
        }
    }
}

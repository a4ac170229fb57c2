/*
 * Binds one timeline row by keeping a shared word of dirty bits. Each setter stores its value,
 * sets one bit under a lock and requests a rebind. executeBindings later copies and clears those
 * bits, then pushes only the affected values into the views. Two click callbacks are created in
 * the constructor and attached on a full refresh. They route through _internalCallbackOnClick to
 * the current listener with the current self item. Because synchronized(this) guards the dirty
 * word, a setter may run during a binding pass; its bit then waits for the next pass.
 */
package com.ixtetia.common.items.timeclockitems.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixtetia.common.items.timeclockitems.BR;
import com.ixtetia.common.items.timeclockitems.R;

public class TimelineItemBindingImpl extends TimelineItemBinding implements com.ixtetia.common.items.timeclockitems.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts; sViewsWithIds puts the container, divider and list views into
     * fixed slots 9 to 11 of the array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.secondary_divider, 10);
        sViewsWithIds.put(R.id.secondary_recycler_view, 11);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * The root card in slot 0 and the view in slot 8 are kept only here, because the base class
     * has no field for them; slot 8 receives the content click callback.
     */
    @NonNull
    private final android.view.View mboundView8;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the 12 view slots of the inflated tree into an array and passes it to the private
     * constructor.
     */
    public TimelineItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TimelineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which view each base field gets. Slot 9 is the container, 1
        // primaryContainer, 2 to 6 icon, title, status, duration and chevron, 7
        // secondaryContainer, and 10 and 11 the divider and list. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        // Clearing the tags removes the markers mapBindings used to find these views; setRootTag
        // then links the root view to this binding.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.primaryChevron.setTag(null);
        this.primaryContainer.setTag(null);
        this.primaryDuration.setTag(null);
        this.primaryIcon.setTag(null);
        this.primaryStatus.setTag(null);
        this.primaryTitle.setTag(null);
        this.secondaryContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixtetia.common.items.timeclockitems.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.ixtetia.common.items.timeclockitems.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * The bits of mDirtyFlags are 0x1 item, 0x2 status, 0x4 statusColor, 0x8 iconColor, 0x10
     * showContent, 0x20 listener, 0x40 icon, 0x80 self, 0x100 duration, 0x200 title, and 0x400 for
     * a full refresh. Assigning 0x400 alone is enough, because every view update in
     * executeBindings tests its own bit together with 0x400.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including the all-ones starting value, counts as pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value to its typed setter by BR id. A value of the wrong type fails the cast, and
     * an unknown id returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtetia.models.interfaces.TimelineRepresentable) variable);
        }
        else if (BR.status == variableId) {
            setStatus((java.lang.String) variable);
        }
        else if (BR.statusColor == variableId) {
            setStatusColor((java.lang.Integer) variable);
        }
        else if (BR.iconColor == variableId) {
            setIconColor((java.lang.Integer) variable);
        }
        else if (BR.showContent == variableId) {
            setShowContent((java.lang.Boolean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.ixtetia.common.items.timeclockitems.OnActionListener) variable);
        }
        else if (BR.icon == variableId) {
            setIcon((java.lang.Integer) variable);
        }
        else if (BR.self == variableId) {
            setSelf((com.ixtetia.common.items.timeclockitems.TimelineItem) variable);
        }
        else if (BR.duration == variableId) {
            setDuration((android.text.Spanned) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows this pattern: store the value, set its bit under the lock, notify
     * property observers, then request a rebind. The views change only once executeBindings runs.
     */
    @Override
    public void setItem(@Nullable com.ixtetia.models.interfaces.TimelineRepresentable Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable java.lang.String Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    @Override
    public void setStatusColor(@Nullable java.lang.Integer StatusColor) {
        this.mStatusColor = StatusColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.statusColor);
        super.requestRebind();
    }
    @Override
    public void setIconColor(@Nullable java.lang.Integer IconColor) {
        this.mIconColor = IconColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.iconColor);
        super.requestRebind();
    }
    @Override
    public void setShowContent(@Nullable java.lang.Boolean ShowContent) {
        this.mShowContent = ShowContent;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showContent);
        super.requestRebind();
    }
    /**
     * Listener and self (0x20 and 0x80) feed no view update, because the click callbacks read
     * mListener and mSelf when the click happens.
     */
    @Override
    public void setListener(@Nullable com.ixtetia.common.items.timeclockitems.OnActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable java.lang.Integer Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    @Override
    public void setSelf(@Nullable com.ixtetia.common.items.timeclockitems.TimelineItem Self) {
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable android.text.Spanned Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.duration);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered, so field changes never trigger a
     * rebind here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets a bit for the next pass rather than having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one consistent set
        // of values.
        com.ixtetia.models.interfaces.TimelineRepresentable item = mItem;
        java.lang.String status = mStatus;
        java.lang.Integer statusColor = mStatusColor;
        java.lang.Integer iconColor = mIconColor;
        java.lang.Boolean showContent = mShowContent;
        java.lang.Integer icon = mIcon;
        android.text.Spanned duration = mDuration;
        java.lang.String title = mTitle;

        int statusColorResource = 0;
        int iconColorResource = 0;
        int iconResource = 0;
        boolean showContentValue = false;
        boolean itemIsTimesheet = false;
        int chevronVisibility = 0;
        boolean hasStatus = false;
        int statusVisibility = 0;
        int statusTextColor = 0;
        int iconTint = 0;
        int secondaryContainerVisibility = 0;
        android.graphics.drawable.Drawable iconDrawable = null;
        android.content.Context context = null;
        int statusLength = 0;

        // Each block tests its variable's bit together with 0x400. For example, after setItem
        // alone the flags are 0x1, so 0x401 matches and only the chevron is recomputed. The
        // chevron is VISIBLE only when item is a Timesheet; a null item fails instanceof and gives
        // GONE.
        if ((dirtyFlags & 0x401L) != 0) {
            // the chevron is only shown for timesheets
            itemIsTimesheet = (item) instanceof com.ixtetia.models.Timesheet;
            if((dirtyFlags & 0x401L) != 0) {
                if(itemIsTimesheet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            chevronVisibility = ((itemIsTimesheet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null status counts as length 0, so both null and "" hide the status view. A status of
        // "Late" has length 4 and is shown.
        if ((dirtyFlags & 0x402L) != 0) {
            // read status.length()
            statusLength = (status != null) ? status.length() : 0;
            // read status.length() > 0
            hasStatus = (statusLength) > (0);
            if((dirtyFlags & 0x402L) != 0) {
                if(hasStatus) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            statusVisibility = ((hasStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // safeUnbox turns a null Integer into 0; the result is treated as a color resource id and
        // resolved against the root view's context.
        if ((dirtyFlags & 0x404L) != 0) {
            // read safeUnbox(statusColor)
            statusColorResource = androidx.databinding.ViewDataBinding.safeUnbox(statusColor);
            // read ContextCompat.getColor(getRoot().getContext(), safeUnbox(statusColor))
            statusTextColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), statusColorResource);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // read safeUnbox(iconColor)
            iconColorResource = androidx.databinding.ViewDataBinding.safeUnbox(iconColor);
            // read ContextCompat.getColor(getRoot().getContext(), safeUnbox(iconColor))
            iconTint = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), iconColorResource);
        }
        // A null showContent unboxes to false, so the secondary container stays GONE until
        // showContent is set to true.
        if ((dirtyFlags & 0x410L) != 0) {
            // read safeUnbox(showContent)
            showContentValue = androidx.databinding.ViewDataBinding.safeUnbox(showContent);
            if((dirtyFlags & 0x410L) != 0) {
                if(( showContentValue)) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read safeUnbox(showContent) ? ConstraintLayout.VISIBLE : ConstraintLayout.GONE
            secondaryContainerVisibility = (( showContentValue)?(androidx.constraintlayout.widget.ConstraintLayout.VISIBLE):(androidx.constraintlayout.widget.ConstraintLayout.GONE));
        }
        // The icon is a drawable resource id resolved through the root's context; a null icon
        // unboxes to 0 before the lookup.
        if ((dirtyFlags & 0x440L) != 0) {
            // read safeUnbox(icon)
            iconResource = androidx.databinding.ViewDataBinding.safeUnbox(icon);
            context = getRoot().getContext();
            iconDrawable = androidx.core.content.ContextCompat.getDrawable(context, iconResource);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            this.primaryChevron.setVisibility(chevronVisibility);
        }
        // Click listeners are set only on a full refresh, since the callback objects never change
        // and read their targets at click time.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mboundView8.setOnClickListener(mCallback2);
            this.primaryContainer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryDuration, duration);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.primaryIcon.setImageDrawable(iconDrawable);
        }
        // The tint is applied apart from the drawable, so setting only iconColor (0x8) re-tints
        // the current image without reloading it.
        if ((dirtyFlags & 0x408L) != 0) {
            com.ixtetia.bindings.BindingExtensions.setImageViewTint(this.primaryIcon, iconTint);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.primaryStatus.setTextColor(statusTextColor);
        }
        // Text and visibility share bit 0x2, so the status view is emptied and hidden in the same
        // pass.
        if ((dirtyFlags & 0x402L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryStatus, status);
            this.primaryStatus.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryTitle, title);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.secondaryContainer.setVisibility(secondaryContainerVisibility);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Id 1 comes from primaryContainer and reports a header click; id 2 comes from the view in
     * slot 8 and reports a content click. Any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // listener
                com.ixtetia.common.items.timeclockitems.OnActionListener listener = mListener;
                // self
                com.ixtetia.common.items.timeclockitems.TimelineItem self = mSelf;
                // listener != null
                boolean hasListener = false;



                // A click is dropped when no listener is set. self may still be null and is passed
                // through unchanged.
                hasListener = (listener) != (null);
                if (hasListener) {


                    listener.onHeaderClicked(self);
                }
                break;
            }
            case 2: {
                // listener
                com.ixtetia.common.items.timeclockitems.OnActionListener listener = mListener;
                // self
                com.ixtetia.common.items.timeclockitems.TimelineItem self = mSelf;
                // listener != null
                boolean hasListener = false;



                hasListener = (listener) != (null);
                if (hasListener) {


                    listener.onContentClicked(self);
                }
                break;
            }
        }
    }
}

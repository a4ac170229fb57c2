/*
 * Concrete binding for item_document that turns five nullable strings into text and visibility on
 * the card. Each setter stores its value, ORs in its own dirty bit, notifies property observers
 * and requests a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the views whose bit, or the invalidate-all bit 0x20, is set. A null attachment count,
 * obtained date, expiry date or comment hides the matching views with View.GONE, while the title
 * only has its text set.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.BR;
import com.zalnevan.fragments.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDocumentBindingImpl extends ItemDocumentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the two icons need id entries, in slots 9 and 10. mapBindings finds the other
        // views, which carry binding expressions, in slots 1 to 8 through their own tags, and the
        // constructor clears those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_start, 9);
        sViewsWithIds.put(R.id.icon_end, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the CardView root at 0 and ten child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.attachmentsField.setTag(null);
        this.attachmentsValue.setTag(null);
        this.expiryField.setTag(null);
        this.expiryValue.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.obtainedField.setTag(null);
        this.obtainedValue.setTag(null);
        this.textComment.setTag(null);
        this.textTitle.setTag(null);
        // Records this binding on the root so that a later bind of the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit. Every mask tested in executeBindings includes
                // it, so the first pass after construction fills every view from the current
                // fields, nulls included.
                mDirtyFlags = 0x20L;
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
        // Dispatches on the BR id. A non-String value makes the cast throw ClassCastException,
        // while an unknown id is ignored and reported with false.
        if (BR.attachmentsCount == variableId) {
            setAttachmentsCount((String) variable);
        }
        else if (BR.obtainedDate == variableId) {
            setObtainedDate((String) variable);
        }
        else if (BR.expirationDate == variableId) {
            setExpirationDate((String) variable);
        }
        else if (BR.comments == variableId) {
            setComments((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttachmentsCount(@Nullable String AttachmentsCount) {
        // Writes the field before taking the lock, then ORs in 0x1 so that bits set by other
        // setters since the last pass are kept. notifyPropertyChanged informs callbacks registered
        // for BR.attachmentsCount, and requestRebind schedules the pass that reads the new value.
        this.mAttachmentsCount = AttachmentsCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.attachmentsCount);
        super.requestRebind();
    }
    @Override
    public void setComments(@Nullable String Comments) {
        this.mComments = Comments;
        synchronized(this) {
            // Comments own bit 0x8, which executeBindings tests through the mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.comments);
        super.requestRebind();
    }
    @Override
    public void setExpirationDate(@Nullable String ExpirationDate) {
        this.mExpirationDate = ExpirationDate;
        synchronized(this) {
            // Expiry uses 0x4; its mask 0x24 covers expiryField, expiryValue and their shared
            // visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.expirationDate);
        super.requestRebind();
    }
    @Override
    public void setObtainedDate(@Nullable String ObtainedDate) {
        this.mObtainedDate = ObtainedDate;
        synchronized(this) {
            // Obtained date uses 0x2, checked through the mask 0x22.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.obtainedDate);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Title uses 0x10; the mask 0x30 updates only the title text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this returns false
        // and no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock before reading the fields. A setter that runs
        // after the swap sets its bit again and causes another pass, so its update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each property once, so the null checks and the text writes below use the same
        // value.
        java.lang.String attachmentsCount = mAttachmentsCount;
        java.lang.String obtainedDate = mObtainedDate;
        java.lang.String expirationDate = mExpirationDate;
        java.lang.String comments = mComments;
        java.lang.String title = mTitle;

        // Starting values are 0, the value of View.VISIBLE, and each is used only when its block's
        // mask matches.
        int attachmentsCountVisibility = 0;
        int obtainedDateVisibility = 0;
        int expirationDateVisibility = 0;
        int commentsVisibility = 0;

        // Worked example: after setAttachmentsCount(null) the flags are 0x1. Then 0x1 & 0x21 is
        // non-zero, attachmentsCountIsNull is true and the visibility becomes View.GONE. The
        // obtained, expiry and comment blocks compute 0x1 & 0x22, 0x24 and 0x28 as zero and are
        // skipped.
        if ((dirtyFlags & 0x21L) != 0) {
                    boolean attachmentsCountIsNull = attachmentsCount == null;

                    if ((dirtyFlags & 0x21L) != 0) {
                        if (attachmentsCountIsNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    if (attachmentsCountIsNull) {
                        attachmentsCountVisibility = View.GONE;
                    }
                    else {
                        attachmentsCountVisibility = View.VISIBLE;
                    }
        }
        if ((dirtyFlags & 0x22L) != 0) {
                    boolean obtainedDateIsNull = obtainedDate == null;

                    if ((dirtyFlags & 0x22L) != 0) {
                        if (obtainedDateIsNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    if (obtainedDateIsNull) {
                        obtainedDateVisibility = View.GONE;
                    }
                    else {
                        obtainedDateVisibility = View.VISIBLE;
                    }
        }
        if ((dirtyFlags & 0x24L) != 0) {
                    boolean expirationDateIsNull = expirationDate == null;

                    if ((dirtyFlags & 0x24L) != 0) {
                        if (expirationDateIsNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    if (expirationDateIsNull) {
                        expirationDateVisibility = View.GONE;
                    }
                    else {
                        expirationDateVisibility = View.VISIBLE;
                    }
        }
        if ((dirtyFlags & 0x28L) != 0) {
                    boolean commentsIsNull = comments == null;

                    if ((dirtyFlags & 0x28L) != 0) {
                        if (commentsIsNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    if (commentsIsNull) {
                        commentsVisibility = View.GONE;
                    }
                    else {
                        commentsVisibility = View.VISIBLE;
                    }
        }
        // Label and value share one visibility, so a missing attachment count hides its caption
        // too; the text is written even when the views are hidden.
        if ((dirtyFlags & 0x21L) != 0) {
            this.attachmentsField.setVisibility(attachmentsCountVisibility);
            this.attachmentsValue.setVisibility(attachmentsCountVisibility);
            TextViewBindingAdapter.setText(this.attachmentsValue, attachmentsCount);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.expiryField.setVisibility(expirationDateVisibility);
            this.expiryValue.setVisibility(expirationDateVisibility);
            TextViewBindingAdapter.setText(this.expiryValue, expirationDate);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.obtainedField.setVisibility(obtainedDateVisibility);
            this.obtainedValue.setVisibility(obtainedDateVisibility);
            TextViewBindingAdapter.setText(this.obtainedValue, obtainedDate);
        }
        // The comment has no separate label, so only textComment changes visibility.
        if ((dirtyFlags & 0x28L) != 0) {
            this.textComment.setVisibility(commentsVisibility);
            TextViewBindingAdapter.setText(this.textComment, comments);
        }
        // The title is refreshed by bit 0x10 or invalidate-all, and no visibility rule applies to
        // it.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): attachmentsCount
        flag 1 (0x2L): obtainedDate
        flag 2 (0x4L): expirationDate
        flag 3 (0x8L): comments
        flag 4 (0x10L): title
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): expirationDate == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): expirationDate == null ? View.GONE : View.VISIBLE
        flag 8 (0x100L): attachmentsCount == null ? View.GONE : View.VISIBLE
        flag 9 (0x200L): attachmentsCount == null ? View.GONE : View.VISIBLE
        flag 10 (0x400L): obtainedDate == null ? View.GONE : View.VISIBLE
        flag 11 (0x800L): obtainedDate == null ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): comments == null ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): comments == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}

/*
 * Binds one variance report row: a card showing the date, variance text and colour, note
 * visibility, issues visibility and tint, and actual and scheduled texts, all taken from seven
 * settable variables. Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and writes only the
 * values whose bits were set. Two click listeners are built once in the constructor with ids 1 and
 * 2, the ids _internalCallbackOnClick switches on. That method reads the listener and self
 * variables at click time, so those two never need a rebind to take effect.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnevan.fragments.BR;
import com.zalnevan.fragments.R;

/**
 * Implements the callback listener interface so both view click listeners can hand clicks back to
 * this binding, tagged with a numeric source id.
 */
public class VarianceReportItemBindingImpl extends VarianceReportItemBinding implements com.zalnevan.fragments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Three title views are looked up by resource id into slots 8, 9 and 10 of the binding array;
     * they get no bound values and are only exposed as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_scheduled_title, 8);
        sViewsWithIds.put(R.id.text_actual_title, 9);
        sViewsWithIds.put(R.id.text_variance_title, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Maps the inflated tree into an 11-slot array, where slot 0 is the card, slot 1 the inner
     * layout and slots 8 to 10 the titles found by id, then hands the array to the private
     * constructor.
     */
    public VarianceReportItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VarianceReportItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes cast here must follow the parameter order of the base constructor; swapping
        // two would give a field the wrong view, or throw ClassCastException where the view types
        // differ.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags of the views this binding writes to or listens on; the three title views
        // looked up by id are left as they are.
        this.date.setTag(null);
        this.issues.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.note.setTag(null);
        this.textActualValue.setTag(null);
        this.textScheduledValue.setTag(null);
        this.textVarianceValue.setTag(null);
        // Stores this binding on the root view, which lets a later lookup of the binding from that
        // root find it.
        setRootTag(root);
        // listeners
        mCallback2 = new com.zalnevan.fragments.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.zalnevan.fragments.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value with 0x80, which every mask in executeBindings
        // includes, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after any setter until
        // the next pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id to the matching setter. An unknown id returns false and changes
        // nothing, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.tint == variableId) {
            setTint((java.lang.Integer) variable);
        }
        else if (BR.actual == variableId) {
            setActual((android.text.Spanned) variable);
        }
        else if (BR.summary == variableId) {
            setSummary((com.ixtetia.models.VarianceSummaryReportModel.EmployeeVarianceModel.VarianceSummaryModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.zalnevan.fragments.variance.items.VarianceReportItem.OnActionListener) variable);
        }
        else if (BR.self == variableId) {
            setSelf((com.zalnevan.fragments.variance.items.VarianceReportItem) variable);
        }
        else if (BR.showWorkAlert == variableId) {
            setShowWorkAlert((java.lang.Boolean) variable);
        }
        else if (BR.scheduled == variableId) {
            setScheduled((android.text.Spanned) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, ORs in its own bit (tint 0x1, actual 0x2, summary 0x4,
     * listener 0x8, self 0x10, showWorkAlert 0x20, scheduled 0x40), notifies observers and
     * requests a rebind. The bit is set under the same lock executeBindings uses to read and clear
     * the flags.
     */
    public void setTint(@Nullable java.lang.Integer Tint) {
        this.mTint = Tint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tint);
        super.requestRebind();
    }
    public void setActual(@Nullable android.text.Spanned Actual) {
        this.mActual = Actual;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.actual);
        super.requestRebind();
    }
    public void setSummary(@Nullable com.ixtetia.models.VarianceSummaryReportModel.EmployeeVarianceModel.VarianceSummaryModel Summary) {
        this.mSummary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.summary);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings includes 0x8 or 0x10, so the pass triggered by this setter or
     * setSelf changes no views; the click path reads mListener and mSelf directly.
     */
    public void setListener(@Nullable com.zalnevan.fragments.variance.items.VarianceReportItem.OnActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setSelf(@Nullable com.zalnevan.fragments.variance.items.VarianceReportItem Self) {
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }
    public void setShowWorkAlert(@Nullable java.lang.Boolean ShowWorkAlert) {
        this.mShowWorkAlert = ShowWorkAlert;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showWorkAlert);
        super.requestRebind();
    }
    public void setScheduled(@Nullable android.text.Spanned Scheduled) {
        this.mScheduled = Scheduled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.scheduled);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (local field count 0), so no field change ever causes a
        // rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals after the snapshot, so one pass works from one set of
        // values.
        java.lang.Integer tint = mTint;
        android.text.Spanned actual = mActual;
        com.ixtetia.models.VarianceSummaryReportModel.EmployeeVarianceModel.VarianceSummaryModel summary = mSummary;
        java.lang.Boolean showWorkAlert = mShowWorkAlert;
        android.text.Spanned scheduled = mScheduled;

        java.lang.String summaryFormattedDate = null;
        int contextCompatGetColorSummaryVarianceColor = 0;
        int summaryVarianceColor = 0;
        java.lang.String stringPlusStringValueOfStringPlusSummaryClean = null;
        int noteAndroidVISIBLENoteVISIBLEGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowWorkAlert = false;
        int issuesAndroidVISIBLEIssuesVISIBLEGONE = 0;
        float summaryVariance = 0f;
        boolean summaryHasNotes = false;
        java.lang.String stringValueOfStringPlusSummaryClean = null;
        boolean summaryVarianceGreaterThan0 = false;

        // Mask 0x84 means summary changed or a full rebind. With a null summary the defaults stay:
        // date null, variance 0 with no plus sign, and hasNotes false, so the note is GONE.
        if ((dirtyFlags & 0x84L) != 0) {


                if (summary != null) {
                    // read summary.varianceColor
                    summaryVarianceColor = summary.getVarianceColor();
                    // read summary.variance
                    summaryVariance = summary.getVariance();
                    // read summary.formattedDate
                    summaryFormattedDate = summary.getFormattedDate();
                    // read summary.hasNotes
                    summaryHasNotes = summary.getHasNotes();
                }
            if((dirtyFlags & 0x84L) != 0) {
                if(summaryHasNotes) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read ContextCompat.getColor(getRoot().getContext(), summary.varianceColor)
                contextCompatGetColorSummaryVarianceColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), summaryVarianceColor);
                // read (summary.variance) > (0)
                summaryVarianceGreaterThan0 = (summaryVariance) > (0f);
                // read com.ixtetia.common.extensions.CoreExtensionsKt.clean(summary.variance)
                stringValueOfStringPlusSummaryClean = com.ixtetia.common.extensions.CoreExtensionsKt.clean(summaryVariance);
                // read summary.hasNotes ? View.VISIBLE : View.GONE
                noteAndroidVISIBLENoteVISIBLEGONE = ((summaryHasNotes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The test is strictly greater than zero. A variance of 2.5 gives "+" followed by
            // clean(2.5), while 0 or -1 get no prefix. The text colour comes from summary's colour
            // resource id, resolved through the root view's context.
            if((dirtyFlags & 0x84L) != 0) {
                if(summaryVarianceGreaterThan0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (summary.variance) > (0) ? ("+") : ("")
                stringPlusStringValueOfStringPlusSummaryClean = ((summaryVarianceGreaterThan0) ? ("+") : ("")) + stringValueOfStringPlusSummaryClean;
        }
        if((dirtyFlags & 0xa0L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showWorkAlert)
                androidxDatabindingViewDataBindingSafeUnboxShowWorkAlert = androidx.databinding.ViewDataBinding.safeUnbox(showWorkAlert);
            if((dirtyFlags & 0xa0L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowWorkAlert) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(showWorkAlert) ? View.VISIBLE : View.GONE
                issuesAndroidVISIBLEIssuesVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowWorkAlert) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Views are written only when summary or everything is dirty, so changing tint alone
        // leaves the date and variance texts untouched.
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, summaryFormattedDate);
            this.note.setVisibility(noteAndroidVISIBLENoteVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textVarianceValue, stringPlusStringValueOfStringPlusSummaryClean);
            this.textVarianceValue.setTextColor(contextCompatGetColorSummaryVarianceColor);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Attached only on a full rebind, since the listener objects never change: issues
            // sends id 2 (work alert) and mboundView1 sends id 1 (item click).
            this.issues.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.issues.setVisibility(issuesAndroidVISIBLEIssuesVISIBLEGONE);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // A null tint unboxes to 0, which is a fully transparent colour. Below API 21, where
            // View.setBackgroundTintList does not exist, the tint is skipped.
            if(getBuildSdkInt() >= 21) {
            this.issues.setBackgroundTintList(android.content.res.ColorStateList.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(tint)));
            }
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // actual and scheduled arrive as ready-made Spanned text and are set without any
            // formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textActualValue, actual);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textScheduledValue, scheduled);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Created once in the constructor with source id 1; mCallback2 carries id 2.
     */
    private final android.view.View.OnClickListener mCallback1;
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // Both cases read mSelf and mListener at the moment of the click. A null listener makes
        // the click do nothing, and a null self is passed on as it is.
        switch(sourceId) {
            case 1: {
                // self
                com.zalnevan.fragments.variance.items.VarianceReportItem self = mSelf;
                // listener
                com.zalnevan.fragments.variance.items.VarianceReportItem.OnActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // Source 1 is the inner layout covering the row, reported as an item click.
                    listener.onItemClicked(self);
                }
                break;
            }
            case 2: {
                // listener
                com.zalnevan.fragments.variance.items.VarianceReportItem.OnActionListener listener1 = mListener;
                // self
                com.zalnevan.fragments.variance.items.VarianceReportItem self1 = mSelf;
                // listener != null
                boolean listenerJavaLangObjectNull1 = false;
                // listener != null
                listenerJavaLangObjectNull1 = (listener1) != (null);
                if (listenerJavaLangObjectNull1) {




                    // Source 2 is the issues view, reported as a work-alert click.
                    listener1.onWorkAlertClicked(self1);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

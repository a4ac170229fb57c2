/*
 * Renders a DateRange onto the selector layout and routes the six button clicks to
 * DateRangeViewModel. Setters and observable callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, reads the range's
 * canMove, range and title, then writes the arrow visibility, the button alpha and the title text.
 * Click listeners are attached only on a full invalidation, and each calls
 * _internalCallbackOnClick with a fixed id that selects the view model method. All access to
 * mDirtyFlags synchronizes on this, so a flag set while a pass runs is kept for the next one.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.BR;
import com.zalnevan.fragments.common.dateRangeSelector.DateRange;
import com.zalnevan.fragments.common.dateRangeSelector.DateRangeViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentDateRangeBindingImpl extends FragmentDateRangeBinding implements com.zalnevan.fragments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id lookups here: every bound view is found through its binding tag, eight
        // views counting the root.
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means daterange changed, 0x2 means viewmodel changed and 0x4 means full
     * invalidation. The initial -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Each callback carries an id from 1 to 6, and the digit in the field name is not that id; for
     * example, mCallback3 has id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentDateRangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 left arrow, 2 title, 3 right arrow, 4 week, 5 fortnight, 6 month,
        // 7 custom.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDateRangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which the daterange observable uses as slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        // Clears each tag once the view has been found through it.
        this.btnCustom.setTag(null);
        this.btnFortnight.setTag(null);
        this.btnLeft.setTag(null);
        this.btnMonth.setTag(null);
        this.btnRight.setTag(null);
        this.btnWeek.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.zalnevan.fragments.generated.callback.OnClickListener(this, 6);
        mCallback6 = new com.zalnevan.fragments.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.zalnevan.fragments.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.zalnevan.fragments.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.zalnevan.fragments.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.zalnevan.fragments.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x4, so the first pass both renders the range and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough because every view update tests the
                // mask 0x5, which includes it.
                mDirtyFlags = 0x4L;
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
        // Unknown ids leave variableSet false, so the caller can tell the variable does not belong
        // to this layout. The casts are unchecked, and a value of the wrong type throws
        // ClassCastException.
        if (BR.daterange == variableId) {
            setDaterange((androidx.databinding.ObservableField<DateRange>) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((DateRangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDaterange(@Nullable androidx.databinding.ObservableField<DateRange> Daterange) {
        // Moves the change listener in slot 0 from the previous observable to the new one, so its
        // later set calls reach onChangeDaterange. A null argument only unregisters.
        updateRegistration(0, Daterange);
        this.mDaterange = Daterange;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so the next pass recomputes every view driven by
            // the range.
            mDirtyFlags |= 0x1L;
        }
        // The binding is itself observable, and this tells its observers that the variable
        // changed.
        notifyPropertyChanged(BR.daterange);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable DateRangeViewModel Viewmodel) {
        // No observable registration is made, because the view model is read fresh at each click.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 is outside both masks tested in executeBindings, so this rebind updates no
            // view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeDaterange((androidx.databinding.ObservableField<DateRange>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDaterange(androidx.databinding.ObservableField<DateRange> Daterange, int fieldId) {
        // Only the whole-object notification, which ObservableField.set sends, marks the range
        // dirty. Returning true asks the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together means a change flagged during this pass sets
            // mDirtyFlags again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy makes the whole pass read one observable even if the field is reassigned
        // meanwhile.
        androidx.databinding.ObservableField<DateRange> daterange = mDaterange;
        // These defaults apply when the observable or its value is null: canMove false hides both
        // arrows, a null title clears the text and every button gets alpha .3f.
        boolean daterangeCanMove = false;
        com.zalnevan.fragments.common.dateRangeSelector.DateRange daterangeValue;
        com.zalnevan.fragments.common.dateRangeSelector.DateRange.Range daterangeRange = null;
        int daterangeCanMoveViewVISIBLEViewINVISIBLE = 0;
        java.lang.String daterangeTitle = null;
        boolean daterangeRangeCustom = false;
        float daterangeRangeWeekViewALPHA1f03f = 0;
        boolean daterangeRangeWeek = false;
        boolean daterangeRangeMonth = false;
        boolean daterangeRangeFortnight = false;
        float daterangeRangeMonthViewALPHA1f03f = 0;
        float daterangeRangeCustomViewALPHA1f03f = 0;
        float daterangeRangeFortnightViewALPHA1f03f = 0;

        // Mask 0x5 means daterange changed or full invalidation. A viewmodel-only change skips all
        // reads and writes.
        if ((dirtyFlags & 0x5L) != 0) {



                if (daterange != null) {
                    // read daterange
                    daterangeValue = daterange.get();
                }
                else {
                    daterangeValue = null;
                }


                if ((dirtyFlags & 0x5L) != 0) {
                    // A null value leaves canMove false and both range and title null.
                    if(daterangeValue != null) {
                        // read daterange.canMove
                        daterangeCanMove = daterangeValue.getCanMove();
                        // read daterange.range
                        daterangeRange = daterangeValue.getRange();
                        // read daterange.title
                        daterangeTitle = daterangeValue.getTitle();
                    }
                if((dirtyFlags & 0x5L) != 0) {
                    if(daterangeCanMove) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Uses INVISIBLE rather than GONE, so the arrows keep their space in the layout
                // when moving is not allowed.
                if((dirtyFlags & 0x5L) != 0) {
                        // read daterange.canMove ? VISIBLE : View.INVISIBLE
                        daterangeCanMoveViewVISIBLEViewINVISIBLE = ((daterangeCanMove) ? (android.view.View.VISIBLE) : android.view.View.INVISIBLE);
                }



                // The four enum comparisons are exclusive: at most one flag is true, and none is
                // true when the range is null.
                if(daterangeRange != null) {
                    // read daterange.range == Custom
                    daterangeRangeCustom = (daterangeRange) == (DateRange.Range.Custom);
                    // read daterange.range == Week
                    daterangeRangeWeek = (daterangeRange) == (DateRange.Range.Week);
                    // read daterange.range == Month
                    daterangeRangeMonth = (daterangeRange) == (DateRange.Range.Month);
                    // read daterange.range == Fortnight
                    daterangeRangeFortnight = (daterangeRange) == (DateRange.Range.Fortnight);
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(daterangeRangeCustom) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(daterangeRangeWeek) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(daterangeRangeMonth) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    if((dirtyFlags & 0x5L) != 0) {
                        if(daterangeRangeFortnight) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                // Example: with range Month, btnMonth gets alpha 1f, and the week, fortnight and
                // custom buttons get .3f, which marks the selected period.
                if((dirtyFlags & 0x5L) != 0) {
                        // read daterange.range == Custom ? 1f : .3f
                        daterangeRangeCustomViewALPHA1f03f = ((daterangeRangeCustom) ? (1f) : (.3f));
                }
                if((dirtyFlags & 0x5L) != 0) {
                        // read daterange.range == Week ? 1f : .3f
                        daterangeRangeWeekViewALPHA1f03f = ((daterangeRangeWeek) ? (1f) : (.3f));
                }
                if((dirtyFlags & 0x5L) != 0) {
                        // read daterange.range == Month ? 1f : .3f
                        daterangeRangeMonthViewALPHA1f03f = ((daterangeRangeMonth) ? (1f) : (.3f));
                }
                if((dirtyFlags & 0x5L) != 0) {
                        // read daterange.range == Fortnight ? 1f : .3f
                        daterangeRangeFortnightViewALPHA1f03f = ((daterangeRangeFortnight) ? (1f) : (.3f));
                }



            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setAlpha is called only from API 11 on; earlier devices keep the alpha set in the
            // layout.
            if (getBuildSdkInt() >= 11) {
                this.btnCustom.setAlpha(daterangeRangeCustomViewALPHA1f03f);
                this.btnFortnight.setAlpha(daterangeRangeFortnightViewALPHA1f03f);
                this.btnMonth.setAlpha(daterangeRangeMonthViewALPHA1f03f);
                this.btnWeek.setAlpha(daterangeRangeWeekViewALPHA1f03f);
            }
            this.btnLeft.setVisibility(daterangeCanMoveViewVISIBLEViewINVISIBLE);
            this.btnRight.setVisibility(daterangeCanMoveViewVISIBLEViewINVISIBLE);
            // TextViewBindingAdapter.setText leaves the view alone when the text has not changed.
            TextViewBindingAdapter.setText(this.mboundView2, daterangeTitle);
        }
        // The listeners depend on no variable, so they are attached only when the full
        // invalidation bit 0x4 is set, which happens after construction and on later invalidateAll
        // calls.
        if ((dirtyFlags & 0x4L) != 0) {
            // Buttons and callback ids pair as follows: custom 6, fortnight 4, left 1, month 5,
            // right 2, week 3.
            this.btnCustom.setOnClickListener(mCallback8);
            this.btnFortnight.setOnClickListener(mCallback6);
            this.btnLeft.setOnClickListener(mCallback3);
            this.btnMonth.setOnClickListener(mCallback7);
            this.btnRight.setOnClickListener(mCallback4);
            this.btnWeek.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewmodel at click time; with no view model set, the click is ignored.
        switch(sourceId) {
            case 1: {
                // viewmodel
                com.zalnevan.fragments.common.dateRangeSelector.DateRangeViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);

                if (viewmodelJavaLangObjectNull) {


                    // Id 1 comes from btnLeft.
                    viewmodel.moveBackward();
                }
                break;
            }
            case 2: {
                // viewmodel
                com.zalnevan.fragments.common.dateRangeSelector.DateRangeViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);

                if (viewmodelJavaLangObjectNull) {


                    // Id 2 comes from btnRight.
                    viewmodel.moveForward();
                }
                break;
            }
            case 3: {
                // viewmodel
                com.zalnevan.fragments.common.dateRangeSelector.DateRangeViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);

                if (viewmodelJavaLangObjectNull) {


                    // Id 3 comes from btnWeek. Any resulting change to the observed range reaches
                    // the views only through onChangeDaterange.
                    viewmodel.setWeek();
                }
                break;
            }
            case 4: {
                // viewmodel
                com.zalnevan.fragments.common.dateRangeSelector.DateRangeViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);

                if (viewmodelJavaLangObjectNull) {


                    // Id 4 comes from btnFortnight.
                    viewmodel.setFortnight();
                }
                break;
            }
            case 5: {
                // viewmodel
                com.zalnevan.fragments.common.dateRangeSelector.DateRangeViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);

                if (viewmodelJavaLangObjectNull) {


                    // Id 5 comes from btnMonth.
                    viewmodel.setMonth();
                }
                break;
            }
            case 6: {
                // viewmodel
                com.zalnevan.fragments.common.dateRangeSelector.DateRangeViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);

                if (viewmodelJavaLangObjectNull) {


                    // Id 6 comes from btnCustom.
                    viewmodel.setCustom();
                }
                break;
            }
        }
    }
}

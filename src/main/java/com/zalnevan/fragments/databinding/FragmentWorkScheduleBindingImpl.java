/*
 * Connects a schedule screen's views to 31 values: text for the day, the date and three shift
 * buttons; selection state for those buttons; click listeners; and visibility flags for arrows,
 * loaders, buttons and labels. Each setter stores its value in a superclass field, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes a snapshot of those bits and
 * clears them, then writes to a view only the properties whose bits are set. invalidateAll sets
 * bit 31, which every mask in executeBindings includes, so the first pass after construction
 * pushes every value to every bound view. mDirtyFlags is the only shared state, and it is read and
 * written only under the instance lock.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.BR;
import com.zalnevan.fragments.R;

/**
 * The view fields such as arrowLeft and the value fields such as mShowRightLoader are never
 * declared here. They are inherited from FragmentWorkScheduleBinding, and this class only fills
 * and updates them.
 */
public class FragmentWorkScheduleBindingImpl extends FragmentWorkScheduleBinding  {

    /**
     * Null tells mapBindings that the layout has no included layouts whose bindings need to be
     * created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. The five views listed here have no
        // bound values and are located by id alone, so they fill slots 16 to 20, after the tagged
        // slots 0 to 15.
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must stay unique and below the array size passed to mapBindings. With
        // 20 as the highest slot, the array needs 21 entries.
        sViewsWithIds.put(R.id.header_layout, 16);
        sViewsWithIds.put(R.id.layout_capsule_container, 17);
        sViewsWithIds.put(R.id.capsules_layout, 18);
        sViewsWithIds.put(R.id.recycler_view, 19);
        sViewsWithIds.put(R.id.layout_buttons, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks the inflated hierarchy under root once and collects every bound view into a 21-slot
     * array, then hands that array to the private constructor.
     */
    public FragmentWorkScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 is the highest slot in use (20) plus one. A new bound view with a higher slot
        // needs this size raised, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. It casts each entry to the view type that the superclass
     * constructor expects, in that constructor's parameter order.
     */
    private FragmentWorkScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields this binding watches. It agrees with
        // onFieldChange always returning false, because no field listener is registered.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings found these views by their binding tags. Setting each tag to null frees it
        // for other use. Slots 16 to 20 were found by id and have no tag to clear.
        this.arrowLeft.setTag(null);
        this.arrowRight.setTag(null);
        this.btnConfirm.setTag(null);
        this.btnSelectDuty.setTag(null);
        this.btnShift1.setTag(null);
        this.btnShift2.setTag(null);
        this.btnShift3.setTag(null);
        // The root ConstraintLayout in slot 0 is not passed to the superclass. It is kept here
        // only so that its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBarEnd.setTag(null);
        this.progressBarStart.setTag(null);
        this.shiftArrowLeft.setTag(null);
        this.shiftArrowRight.setTag(null);
        this.textDate.setTag(null);
        this.textHoliday.setTag(null);
        this.textLeave.setTag(null);
        this.textWeekDay.setTag(null);
        // Records this binding on the root view, so that code holding only the root view can find
        // its binding.
        setRootTag(root);
        // Forces a full first pass. Because every value field is still null at that point,
        // safeUnbox turns each show flag into false. The first frame therefore shows the loaders
        // and date arrows as INVISIBLE and the other toggled views as GONE, until real values
        // arrive.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with bit 31 alone instead of OR-ing it in. Any variable bits already
     * pending are dropped, which loses nothing because every mask in executeBindings contains
     * 0x80000000 and so matches anyway.
     */
    @Override
    public void invalidateAll() {
        // Takes the same lock as the setters and executeBindings, so the bits cannot be written
        // while another thread is reading or clearing them.
        synchronized(this) {
                mDirtyFlags = 0x80000000L;
        }
        requestRebind();
    }

    /**
     * Reports whether any rebind is still owed. Bits are cleared only at the start of
     * executeBindings, so this stays true from the first setter call until that pass begins. No
     * child bindings exist to consult.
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
     * Routes a value identified by its variable id to the matching typed setter. Each branch casts
     * the value, so a value of the wrong type throws ClassCastException. Null passes every cast
     * and reaches the setter as null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true unless no branch matches, which lets callers tell whether this layout uses
        // the given variable at all.
        boolean variableSet = true;
        if (BR.showRightLoader == variableId) {
            setShowRightLoader((java.lang.Boolean) variable);
        }
        else if (BR.onShift3Clicked == variableId) {
            setOnShift3Clicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.shift3Text == variableId) {
            setShift3Text((java.lang.String) variable);
        }
        else if (BR.showConfirmShift == variableId) {
            setShowConfirmShift((java.lang.Boolean) variable);
        }
        else if (BR.date == variableId) {
            setDate((android.text.Spanned) variable);
        }
        else if (BR.onLeftShiftArrowClicked == variableId) {
            setOnLeftShiftArrowClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.showLeftLoader == variableId) {
            setShowLeftLoader((java.lang.Boolean) variable);
        }
        else if (BR.onConfirmShiftClicked == variableId) {
            setOnConfirmShiftClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.showShiftLeftArrow == variableId) {
            setShowShiftLeftArrow((java.lang.Boolean) variable);
        }
        else if (BR.showOnLeave == variableId) {
            setShowOnLeave((java.lang.Boolean) variable);
        }
        else if (BR.shift3Selected == variableId) {
            setShift3Selected((java.lang.Boolean) variable);
        }
        else if (BR.shift1Text == variableId) {
            setShift1Text((java.lang.String) variable);
        }
        else if (BR.publicHolidayText == variableId) {
            setPublicHolidayText((java.lang.String) variable);
        }
        else if (BR.onSelectDutiesClicked == variableId) {
            setOnSelectDutiesClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.onShift1Clicked == variableId) {
            setOnShift1Clicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.onRightShiftArrowClicked == variableId) {
            setOnRightShiftArrowClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.showShift3 == variableId) {
            setShowShift3((java.lang.Boolean) variable);
        }
        else if (BR.onShift2Clicked == variableId) {
            setOnShift2Clicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.onRightArrowClicked == variableId) {
            setOnRightArrowClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.shift2Selected == variableId) {
            setShift2Selected((java.lang.Boolean) variable);
        }
        else if (BR.showRightArrow == variableId) {
            setShowRightArrow((java.lang.Boolean) variable);
        }
        else if (BR.showShift2 == variableId) {
            setShowShift2((java.lang.Boolean) variable);
        }
        else if (BR.showShiftRightArrow == variableId) {
            setShowShiftRightArrow((java.lang.Boolean) variable);
        }
        else if (BR.day == variableId) {
            setDay((java.lang.String) variable);
        }
        else if (BR.onLeftArrowClicked == variableId) {
            setOnLeftArrowClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.showLeftArrow == variableId) {
            setShowLeftArrow((java.lang.Boolean) variable);
        }
        else if (BR.shift1Selected == variableId) {
            setShift1Selected((java.lang.Boolean) variable);
        }
        else if (BR.showSelectDuties == variableId) {
            setShowSelectDuties((java.lang.Boolean) variable);
        }
        else if (BR.showPublicHoliday == variableId) {
            setShowPublicHoliday((java.lang.Boolean) variable);
        }
        else if (BR.showShift1 == variableId) {
            setShowShift1((java.lang.Boolean) variable);
        }
        else if (BR.shift2Text == variableId) {
            setShift2Text((java.lang.String) variable);
        }
        else {
            // An unknown id changes no field and no dirty bit, and it does not schedule a rebind.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0 drives progressBarEnd's visibility. Null or false makes the loader INVISIBLE, and true
     * makes it VISIBLE.
     */
    @Override
    public void setShowRightLoader(@Nullable java.lang.Boolean ShowRightLoader) {
        this.mShowRightLoader = ShowRightLoader;
        synchronized(this) {
            // OR-ing keeps the bits of other setters still waiting for a pass. Several calls made
            // before the next frame therefore merge into one executeBindings run, which applies
            // all of them.
            mDirtyFlags |= 0x1L;
        }
        // Informs any property-change callbacks registered on this binding that this value was
        // replaced. This happens separately from updating the views.
        notifyPropertyChanged(BR.showRightLoader);
        // Only schedules a pass. The views change later, when executeBindings runs, not during
        // this call.
        super.requestRebind();
    }
    /**
     * Bit 1 sets btnShift3's click listener. Passing null detaches any listener set earlier.
     */
    @Override
    public void setOnShift3Clicked(@Nullable android.view.View.OnClickListener OnShift3Clicked) {
        this.mOnShift3Clicked = OnShift3Clicked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onShift3Clicked);
        super.requestRebind();
    }
    /**
     * Bit 2 sets btnShift3's label. The label is independent of that button's visibility, which
     * uses bit 16.
     */
    @Override
    public void setShift3Text(@Nullable java.lang.String Shift3Text) {
        this.mShift3Text = Shift3Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.shift3Text);
        super.requestRebind();
    }
    /**
     * Bit 3 drives btnConfirm's visibility. Null counts as false and hides the button with GONE.
     */
    @Override
    public void setShowConfirmShift(@Nullable java.lang.Boolean ShowConfirmShift) {
        this.mShowConfirmShift = ShowConfirmShift;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showConfirmShift);
        super.requestRebind();
    }
    /**
     * Bit 4 puts the Spanned straight onto textDate, so any spans it carries, such as styling,
     * stay in the displayed text.
     */
    @Override
    public void setDate(@Nullable android.text.Spanned Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }
    /**
     * Bit 5 sets shiftArrowLeft's click listener. Its visibility is handled separately by bit 8.
     */
    @Override
    public void setOnLeftShiftArrowClicked(@Nullable android.view.View.OnClickListener OnLeftShiftArrowClicked) {
        this.mOnLeftShiftArrowClicked = OnLeftShiftArrowClicked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onLeftShiftArrowClicked);
        super.requestRebind();
    }
    /**
     * Bit 6 drives progressBarStart. Like the right loader, it uses INVISIBLE when hidden, never
     * GONE.
     */
    @Override
    public void setShowLeftLoader(@Nullable java.lang.Boolean ShowLeftLoader) {
        this.mShowLeftLoader = ShowLeftLoader;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showLeftLoader);
        super.requestRebind();
    }
    /**
     * Bit 7 sets btnConfirm's click listener. A listener can be set while the button is hidden by
     * bit 3; it just cannot be tapped until the button is shown.
     */
    @Override
    public void setOnConfirmShiftClicked(@Nullable android.view.View.OnClickListener OnConfirmShiftClicked) {
        this.mOnConfirmShiftClicked = OnConfirmShiftClicked;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onConfirmShiftClicked);
        super.requestRebind();
    }
    /**
     * Bit 8 drives shiftArrowLeft's visibility. When false or null, the arrow is removed from the
     * layout with GONE.
     */
    @Override
    public void setShowShiftLeftArrow(@Nullable java.lang.Boolean ShowShiftLeftArrow) {
        this.mShowShiftLeftArrow = ShowShiftLeftArrow;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.showShiftLeftArrow);
        super.requestRebind();
    }
    /**
     * Bit 9 drives textLeave's visibility. No setter supplies text for that label, so only its
     * visibility changes.
     */
    @Override
    public void setShowOnLeave(@Nullable java.lang.Boolean ShowOnLeave) {
        this.mShowOnLeave = ShowOnLeave;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.showOnLeave);
        super.requestRebind();
    }
    /**
     * Bit 10 sends the raw Boolean to BindingExtensions.setSelected for btnShift3. It is not
     * unboxed first, so null reaches that method as null.
     */
    @Override
    public void setShift3Selected(@Nullable java.lang.Boolean Shift3Selected) {
        this.mShift3Selected = Shift3Selected;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.shift3Selected);
        super.requestRebind();
    }
    /**
     * Bit 11 sets btnShift1's label.
     */
    @Override
    public void setShift1Text(@Nullable java.lang.String Shift1Text) {
        this.mShift1Text = Shift1Text;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.shift1Text);
        super.requestRebind();
    }
    /**
     * Bit 12 sets textHoliday's text. Whether the label shows is decided separately by bit 28, so
     * the text can be updated while the label is hidden.
     */
    @Override
    public void setPublicHolidayText(@Nullable java.lang.String PublicHolidayText) {
        this.mPublicHolidayText = PublicHolidayText;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.publicHolidayText);
        super.requestRebind();
    }
    /**
     * Bit 13 sets btnSelectDuty's click listener.
     */
    @Override
    public void setOnSelectDutiesClicked(@Nullable android.view.View.OnClickListener OnSelectDutiesClicked) {
        this.mOnSelectDutiesClicked = OnSelectDutiesClicked;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.onSelectDutiesClicked);
        super.requestRebind();
    }
    /**
     * Bit 14 sets btnShift1's click listener.
     */
    @Override
    public void setOnShift1Clicked(@Nullable android.view.View.OnClickListener OnShift1Clicked) {
        this.mOnShift1Clicked = OnShift1Clicked;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.onShift1Clicked);
        super.requestRebind();
    }
    /**
     * Bit 15 sets shiftArrowRight's click listener.
     */
    @Override
    public void setOnRightShiftArrowClicked(@Nullable android.view.View.OnClickListener OnRightShiftArrowClicked) {
        this.mOnRightShiftArrowClicked = OnRightShiftArrowClicked;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.onRightShiftArrowClicked);
        super.requestRebind();
    }
    /**
     * Bit 16 drives btnShift3's visibility, using GONE when false or null.
     */
    @Override
    public void setShowShift3(@Nullable java.lang.Boolean ShowShift3) {
        this.mShowShift3 = ShowShift3;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.showShift3);
        super.requestRebind();
    }
    /**
     * Bit 17 sets btnShift2's click listener.
     */
    @Override
    public void setOnShift2Clicked(@Nullable android.view.View.OnClickListener OnShift2Clicked) {
        this.mOnShift2Clicked = OnShift2Clicked;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.onShift2Clicked);
        super.requestRebind();
    }
    /**
     * Bit 18 sets arrowRight's click listener.
     */
    @Override
    public void setOnRightArrowClicked(@Nullable android.view.View.OnClickListener OnRightArrowClicked) {
        this.mOnRightArrowClicked = OnRightArrowClicked;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.onRightArrowClicked);
        super.requestRebind();
    }
    /**
     * Bit 19 sends the raw Boolean for btnShift2's selection state to
     * BindingExtensions.setSelected.
     */
    @Override
    public void setShift2Selected(@Nullable java.lang.Boolean Shift2Selected) {
        this.mShift2Selected = Shift2Selected;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.shift2Selected);
        super.requestRebind();
    }
    /**
     * Bit 20 drives arrowRight's visibility. When hidden it uses INVISIBLE, like arrowLeft, so it
     * keeps its place in the layout.
     */
    @Override
    public void setShowRightArrow(@Nullable java.lang.Boolean ShowRightArrow) {
        this.mShowRightArrow = ShowRightArrow;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.showRightArrow);
        super.requestRebind();
    }
    /**
     * Bit 21 drives btnShift2's visibility, using GONE when false or null.
     */
    @Override
    public void setShowShift2(@Nullable java.lang.Boolean ShowShift2) {
        this.mShowShift2 = ShowShift2;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.showShift2);
        super.requestRebind();
    }
    /**
     * Bit 22 drives shiftArrowRight's visibility, using GONE like its left counterpart.
     */
    @Override
    public void setShowShiftRightArrow(@Nullable java.lang.Boolean ShowShiftRightArrow) {
        this.mShowShiftRightArrow = ShowShiftRightArrow;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.showShiftRightArrow);
        super.requestRebind();
    }
    /**
     * Bit 23 sets textWeekDay's text.
     */
    @Override
    public void setDay(@Nullable java.lang.String Day) {
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.day);
        super.requestRebind();
    }
    /**
     * Bit 24 sets arrowLeft's click listener.
     */
    @Override
    public void setOnLeftArrowClicked(@Nullable android.view.View.OnClickListener OnLeftArrowClicked) {
        this.mOnLeftArrowClicked = OnLeftArrowClicked;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.onLeftArrowClicked);
        super.requestRebind();
    }
    /**
     * Bit 25 drives arrowLeft's visibility, using INVISIBLE when false or null.
     */
    @Override
    public void setShowLeftArrow(@Nullable java.lang.Boolean ShowLeftArrow) {
        this.mShowLeftArrow = ShowLeftArrow;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(BR.showLeftArrow);
        super.requestRebind();
    }
    /**
     * Bit 26 sends the raw Boolean for btnShift1's selection state to
     * BindingExtensions.setSelected.
     */
    @Override
    public void setShift1Selected(@Nullable java.lang.Boolean Shift1Selected) {
        this.mShift1Selected = Shift1Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.shift1Selected);
        super.requestRebind();
    }
    /**
     * Bit 27 drives btnSelectDuty's visibility, using GONE when false or null.
     */
    @Override
    public void setShowSelectDuties(@Nullable java.lang.Boolean ShowSelectDuties) {
        this.mShowSelectDuties = ShowSelectDuties;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(BR.showSelectDuties);
        super.requestRebind();
    }
    /**
     * Bit 28 drives textHoliday's visibility. It works separately from that label's text on bit
     * 12.
     */
    @Override
    public void setShowPublicHoliday(@Nullable java.lang.Boolean ShowPublicHoliday) {
        this.mShowPublicHoliday = ShowPublicHoliday;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(BR.showPublicHoliday);
        super.requestRebind();
    }
    /**
     * Bit 29 drives btnShift1's visibility, using GONE when false or null.
     */
    @Override
    public void setShowShift1(@Nullable java.lang.Boolean ShowShift1) {
        this.mShowShift1 = ShowShift1;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(BR.showShift1);
        super.requestRebind();
    }
    /**
     * Bit 30 sets btnShift2's label. This is the highest bit any variable uses; bit 31 belongs to
     * invalidateAll.
     */
    @Override
    public void setShift2Text(@Nullable java.lang.String Shift2Text) {
        this.mShift2Text = Shift2Text;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(BR.shift2Text);
        super.requestRebind();
    }

    /**
     * No observable field is registered with this binding, as the 0 passed to the superclass
     * constructor shows. So there is never a field change to handle, and returning false means no
     * rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs in three phases. First it unboxes each dirty show flag, then it turns each flag into a
     * visibility constant, and finally it writes to the views only the properties whose bit or bit
     * 31 is set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step matters for setters on other threads.
        // If one runs during this pass, it sets a fresh bit and schedules another pass, so its
        // change is not wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies every field into a local first, so the whole pass works from one set of values
        // even if a setter replaces a field while the pass runs.
        java.lang.Boolean showRightLoader = mShowRightLoader;
        android.view.View.OnClickListener onShift3Clicked = mOnShift3Clicked;
        java.lang.String shift3Text = mShift3Text;
        java.lang.Boolean showConfirmShift = mShowConfirmShift;
        android.text.Spanned date = mDate;
        android.view.View.OnClickListener onLeftShiftArrowClicked = mOnLeftShiftArrowClicked;
        java.lang.Boolean showLeftLoader = mShowLeftLoader;
        android.view.View.OnClickListener onConfirmShiftClicked = mOnConfirmShiftClicked;
        java.lang.Boolean showShiftLeftArrow = mShowShiftLeftArrow;
        java.lang.Boolean showOnLeave = mShowOnLeave;
        java.lang.Boolean shift3Selected = mShift3Selected;
        java.lang.String shift1Text = mShift1Text;
        java.lang.String publicHolidayText = mPublicHolidayText;
        android.view.View.OnClickListener onSelectDutiesClicked = mOnSelectDutiesClicked;
        android.view.View.OnClickListener onShift1Clicked = mOnShift1Clicked;
        android.view.View.OnClickListener onRightShiftArrowClicked = mOnRightShiftArrowClicked;
        java.lang.Boolean showShift3 = mShowShift3;
        android.view.View.OnClickListener onShift2Clicked = mOnShift2Clicked;
        android.view.View.OnClickListener onRightArrowClicked = mOnRightArrowClicked;
        java.lang.Boolean shift2Selected = mShift2Selected;
        java.lang.Boolean showRightArrow = mShowRightArrow;
        java.lang.Boolean showShift2 = mShowShift2;
        java.lang.Boolean showShiftRightArrow = mShowShiftRightArrow;
        java.lang.String day = mDay;
        android.view.View.OnClickListener onLeftArrowClicked = mOnLeftArrowClicked;
        java.lang.Boolean showLeftArrow = mShowLeftArrow;
        java.lang.Boolean shift1Selected = mShift1Selected;
        java.lang.Boolean showSelectDuties = mShowSelectDuties;
        java.lang.Boolean showPublicHoliday = mShowPublicHoliday;
        java.lang.Boolean showShift1 = mShowShift1;
        java.lang.String shift2Text = mShift2Text;

        // These defaults (0 and false) are read only under the same mask that assigned them. So a
        // default never reaches a view whose bit was not set.
        int androidxDatabindingViewDataBindingSafeUnboxShowRightLoaderBooleanFalseBooleanTrueVisibleInvisible = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowRightLoader = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowConfirmShift = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowConfirmShiftBooleanFalseBooleanTrueVisibleGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowLeftLoader = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowLeftLoaderBooleanFalseBooleanTrueVisibleInvisible = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowShiftLeftArrow = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowShiftLeftArrowBooleanFalseBooleanTrueVisibleGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowOnLeave = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowOnLeaveBooleanFalseBooleanTrueVisibleGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowShift3 = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowShift3BooleanFalseBooleanTrueVisibleGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowRightArrow = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowRightArrowBooleanFalseBooleanTrueVisibleInvisible = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowShift2 = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowShift2BooleanFalseBooleanTrueVisibleGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowShiftRightArrow = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowShiftRightArrowBooleanFalseBooleanTrueVisibleGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowLeftArrow = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowLeftArrowBooleanFalseBooleanTrueVisibleInvisible = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowSelectDuties = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowSelectDutiesBooleanFalseBooleanTrueVisibleGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowPublicHoliday = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowPublicHolidayBooleanFalseBooleanTrueVisibleGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowShift1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowShift1BooleanFalseBooleanTrueVisibleGone = 0;

        // 0x80000001 is bit 31 (invalidateAll) plus bit 0 (showRightLoader). Each block below
        // pairs bit 31 with one show flag in the same way.
        if ((dirtyFlags & 0x80000001L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(showRightLoader)
                androidxDatabindingViewDataBindingSafeUnboxShowRightLoader = androidx.databinding.ViewDataBinding.safeUnbox(showRightLoader);
            // safeUnbox has just turned a null Boolean into false, so a flag that was never set
            // behaves exactly like false.
            if((dirtyFlags & 0x80000001L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowRightLoader) {
                        // These higher bits are set only in the local copy and record which branch
                        // was taken. mDirtyFlags itself never holds them.
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
        }
        // 0x80000008 means bit 31 or bit 3 (showConfirmShift).
        if ((dirtyFlags & 0x80000008L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(showConfirmShift)
                androidxDatabindingViewDataBindingSafeUnboxShowConfirmShift = androidx.databinding.ViewDataBinding.safeUnbox(showConfirmShift);
            if((dirtyFlags & 0x80000008L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowConfirmShift) {
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000000L;
                }
            }
        }
        // 0x80000040 means bit 31 or bit 6 (showLeftLoader).
        if ((dirtyFlags & 0x80000040L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(showLeftLoader)
                androidxDatabindingViewDataBindingSafeUnboxShowLeftLoader = androidx.databinding.ViewDataBinding.safeUnbox(showLeftLoader);
            if((dirtyFlags & 0x80000040L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowLeftLoader) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
        }
        // 0x80000100 means bit 31 or bit 8 (showShiftLeftArrow).
        if ((dirtyFlags & 0x80000100L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(showShiftLeftArrow)
                androidxDatabindingViewDataBindingSafeUnboxShowShiftLeftArrow = androidx.databinding.ViewDataBinding.safeUnbox(showShiftLeftArrow);
            if((dirtyFlags & 0x80000100L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowShiftLeftArrow) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }
        }
        // 0x80000200 means bit 31 or bit 9 (showOnLeave).
        if ((dirtyFlags & 0x80000200L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(showOnLeave)
                androidxDatabindingViewDataBindingSafeUnboxShowOnLeave = androidx.databinding.ViewDataBinding.safeUnbox(showOnLeave);
            if((dirtyFlags & 0x80000200L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowOnLeave) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
        }
        // 0x80010000 means bit 31 or bit 16 (showShift3).
        if ((dirtyFlags & 0x80010000L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(showShift3)
                androidxDatabindingViewDataBindingSafeUnboxShowShift3 = androidx.databinding.ViewDataBinding.safeUnbox(showShift3);
            if((dirtyFlags & 0x80010000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowShift3) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }
        }
        // 0x80100000 means bit 31 or bit 20 (showRightArrow).
        if ((dirtyFlags & 0x80100000L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(showRightArrow)
                androidxDatabindingViewDataBindingSafeUnboxShowRightArrow = androidx.databinding.ViewDataBinding.safeUnbox(showRightArrow);
            if((dirtyFlags & 0x80100000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowRightArrow) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
        }
        // 0x80200000 means bit 31 or bit 21 (showShift2).
        if ((dirtyFlags & 0x80200000L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(showShift2)
                androidxDatabindingViewDataBindingSafeUnboxShowShift2 = androidx.databinding.ViewDataBinding.safeUnbox(showShift2);
            if((dirtyFlags & 0x80200000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowShift2) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
        }
        // 0x80400000 means bit 31 or bit 22 (showShiftRightArrow).
        if ((dirtyFlags & 0x80400000L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(showShiftRightArrow)
                androidxDatabindingViewDataBindingSafeUnboxShowShiftRightArrow = androidx.databinding.ViewDataBinding.safeUnbox(showShiftRightArrow);
            if((dirtyFlags & 0x80400000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowShiftRightArrow) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
            }
        }
        // 0x82000000 means bit 31 or bit 25 (showLeftArrow).
        if ((dirtyFlags & 0x82000000L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(showLeftArrow)
                androidxDatabindingViewDataBindingSafeUnboxShowLeftArrow = androidx.databinding.ViewDataBinding.safeUnbox(showLeftArrow);
            if((dirtyFlags & 0x82000000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowLeftArrow) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
        }
        // 0x88000000 means bit 31 or bit 27 (showSelectDuties).
        if ((dirtyFlags & 0x88000000L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(showSelectDuties)
                androidxDatabindingViewDataBindingSafeUnboxShowSelectDuties = androidx.databinding.ViewDataBinding.safeUnbox(showSelectDuties);
            if((dirtyFlags & 0x88000000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowSelectDuties) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
        }
        // 0x90000000 means bit 31 or bit 28 (showPublicHoliday).
        if ((dirtyFlags & 0x90000000L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(showPublicHoliday)
                androidxDatabindingViewDataBindingSafeUnboxShowPublicHoliday = androidx.databinding.ViewDataBinding.safeUnbox(showPublicHoliday);
            if((dirtyFlags & 0x90000000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowPublicHoliday) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
        }
        // 0xa0000000 means bit 31 or bit 29 (showShift1).
        if ((dirtyFlags & 0xa0000000L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(showShift1)
                androidxDatabindingViewDataBindingSafeUnboxShowShift1 = androidx.databinding.ViewDataBinding.safeUnbox(showShift1);
            if((dirtyFlags & 0xa0000000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowShift1) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
        }

        // Turns each unboxed flag into a View visibility constant. For example, showRightLoader
        // set to null unboxes to false, which yields View.INVISIBLE here and reaches
        // progressBarEnd further down.
        if((dirtyFlags & 0x80000001L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxShowRightLoader) {
                    androidxDatabindingViewDataBindingSafeUnboxShowRightLoaderBooleanFalseBooleanTrueVisibleInvisible = View.VISIBLE;
            }
            else {
                    // The view keeps its space in the layout, so hiding the
                    // right loader does not move its neighbours.
                    androidxDatabindingViewDataBindingSafeUnboxShowRightLoaderBooleanFalseBooleanTrueVisibleInvisible = View.INVISIBLE;
            }
        }
        if((dirtyFlags & 0x80000008L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxShowConfirmShift) {
                    androidxDatabindingViewDataBindingSafeUnboxShowConfirmShiftBooleanFalseBooleanTrueVisibleGone = View.VISIBLE;
            }
            else {
                    // The confirm button takes no space when hidden, so the layout
                    // closes up around it.
                    androidxDatabindingViewDataBindingSafeUnboxShowConfirmShiftBooleanFalseBooleanTrueVisibleGone = View.GONE;
            }
        }
        // The left loader follows the same INVISIBLE rule as the right loader, so both loaders
        // keep their space in the layout whether shown or not.
        if((dirtyFlags & 0x80000040L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxShowLeftLoader) {
                    androidxDatabindingViewDataBindingSafeUnboxShowLeftLoaderBooleanFalseBooleanTrueVisibleInvisible = View.VISIBLE;
            }
            else {
                    androidxDatabindingViewDataBindingSafeUnboxShowLeftLoaderBooleanFalseBooleanTrueVisibleInvisible = View.INVISIBLE;
            }
        }
        // Unlike the loaders, the shift arrows use GONE, so a hidden arrow gives up its space to
        // its neighbours.
        if((dirtyFlags & 0x80000100L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxShowShiftLeftArrow) {
                    androidxDatabindingViewDataBindingSafeUnboxShowShiftLeftArrowBooleanFalseBooleanTrueVisibleGone = View.VISIBLE;
            }
            else {
                    androidxDatabindingViewDataBindingSafeUnboxShowShiftLeftArrowBooleanFalseBooleanTrueVisibleGone = View.GONE;
            }
        }
        if((dirtyFlags & 0x80000200L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxShowOnLeave) {
                    androidxDatabindingViewDataBindingSafeUnboxShowOnLeaveBooleanFalseBooleanTrueVisibleGone = View.VISIBLE;
            }
            else {
                    androidxDatabindingViewDataBindingSafeUnboxShowOnLeaveBooleanFalseBooleanTrueVisibleGone = View.GONE;
            }
        }
        if((dirtyFlags & 0x80010000L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxShowShift3) {
                    androidxDatabindingViewDataBindingSafeUnboxShowShift3BooleanFalseBooleanTrueVisibleGone = View.VISIBLE;
            }
            else {
                    androidxDatabindingViewDataBindingSafeUnboxShowShift3BooleanFalseBooleanTrueVisibleGone = View.GONE;
            }
        }
        // The date arrows use INVISIBLE, so hiding one does not shift the views around it.
        if((dirtyFlags & 0x80100000L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxShowRightArrow) {
                    androidxDatabindingViewDataBindingSafeUnboxShowRightArrowBooleanFalseBooleanTrueVisibleInvisible = View.VISIBLE;
            }
            else {
                    androidxDatabindingViewDataBindingSafeUnboxShowRightArrowBooleanFalseBooleanTrueVisibleInvisible = View.INVISIBLE;
            }
        }
        if((dirtyFlags & 0x80200000L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxShowShift2) {
                    androidxDatabindingViewDataBindingSafeUnboxShowShift2BooleanFalseBooleanTrueVisibleGone = View.VISIBLE;
            }
            else {
                    androidxDatabindingViewDataBindingSafeUnboxShowShift2BooleanFalseBooleanTrueVisibleGone = View.GONE;
            }
        }
        if((dirtyFlags & 0x80400000L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxShowShiftRightArrow) {
                    androidxDatabindingViewDataBindingSafeUnboxShowShiftRightArrowBooleanFalseBooleanTrueVisibleGone = View.VISIBLE;
            }
            else {
                    androidxDatabindingViewDataBindingSafeUnboxShowShiftRightArrowBooleanFalseBooleanTrueVisibleGone = View.GONE;
            }
        }
        if((dirtyFlags & 0x82000000L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxShowLeftArrow) {
                    androidxDatabindingViewDataBindingSafeUnboxShowLeftArrowBooleanFalseBooleanTrueVisibleInvisible = View.VISIBLE;
            }
            else {
                    androidxDatabindingViewDataBindingSafeUnboxShowLeftArrowBooleanFalseBooleanTrueVisibleInvisible = View.INVISIBLE;
            }
        }
        if((dirtyFlags & 0x88000000L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxShowSelectDuties) {
                    androidxDatabindingViewDataBindingSafeUnboxShowSelectDutiesBooleanFalseBooleanTrueVisibleGone = View.VISIBLE;
            }
            else {
                    androidxDatabindingViewDataBindingSafeUnboxShowSelectDutiesBooleanFalseBooleanTrueVisibleGone = View.GONE;
            }
        }
        if((dirtyFlags & 0x90000000L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxShowPublicHoliday) {
                    androidxDatabindingViewDataBindingSafeUnboxShowPublicHolidayBooleanFalseBooleanTrueVisibleGone = View.VISIBLE;
            }
            else {
                    androidxDatabindingViewDataBindingSafeUnboxShowPublicHolidayBooleanFalseBooleanTrueVisibleGone = View.GONE;
            }
        }
        if((dirtyFlags & 0xa0000000L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxShowShift1) {
                    androidxDatabindingViewDataBindingSafeUnboxShowShift1BooleanFalseBooleanTrueVisibleGone = View.VISIBLE;
            }
            else {
                    androidxDatabindingViewDataBindingSafeUnboxShowShift1BooleanFalseBooleanTrueVisibleGone = View.GONE;
            }
        }
        // Trace for one change: after only setShowShift2(true), the snapshot is 0x200000. Only the
        // masks containing bit 21 match, which makes btnShift2 VISIBLE, and no other view property
        // is written.
        if ((dirtyFlags & 0x81000000L) != 0) {
            this.arrowLeft.setOnClickListener(onLeftArrowClicked);
        }
        if ((dirtyFlags & 0x82000000L) != 0) {
            this.arrowLeft.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowLeftArrowBooleanFalseBooleanTrueVisibleInvisible);
        }
        if ((dirtyFlags & 0x80040000L) != 0) {
            this.arrowRight.setOnClickListener(onRightArrowClicked);
        }
        if ((dirtyFlags & 0x80100000L) != 0) {
            this.arrowRight.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowRightArrowBooleanFalseBooleanTrueVisibleInvisible);
        }
        if ((dirtyFlags & 0x80000080L) != 0) {
            this.btnConfirm.setOnClickListener(onConfirmShiftClicked);
        }
        if ((dirtyFlags & 0x80000008L) != 0) {
            this.btnConfirm.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowConfirmShiftBooleanFalseBooleanTrueVisibleGone);
        }
        if ((dirtyFlags & 0x80002000L) != 0) {
            this.btnSelectDuty.setOnClickListener(onSelectDutiesClicked);
        }
        if ((dirtyFlags & 0x88000000L) != 0) {
            this.btnSelectDuty.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowSelectDutiesBooleanFalseBooleanTrueVisibleGone);
        }
        // Passes the Boolean as it is, without safeUnbox, so what null means for selection is left
        // to BindingExtensions.setSelected.
        if ((dirtyFlags & 0x84000000L) != 0) {
            com.ixtetia.bindings.BindingExtensions.setSelected(this.btnShift1, shift1Selected);
        }
        if ((dirtyFlags & 0x80004000L) != 0) {
            this.btnShift1.setOnClickListener(onShift1Clicked);
        }
        if ((dirtyFlags & 0x80000800L) != 0) {
            // Goes through TextViewBindingAdapter.setText rather than calling setText directly,
            // which lets the adapter skip text that has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnShift1, shift1Text);
        }
        if ((dirtyFlags & 0xa0000000L) != 0) {
            // btnShift1's four properties (selection, listener, text and visibility) each have
            // their own bit, so changing one leaves the other three untouched.
            this.btnShift1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowShift1BooleanFalseBooleanTrueVisibleGone);
        }
        if ((dirtyFlags & 0x80200000L) != 0) {
            this.btnShift2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowShift2BooleanFalseBooleanTrueVisibleGone);
        }
        if ((dirtyFlags & 0x80080000L) != 0) {
            com.ixtetia.bindings.BindingExtensions.setSelected(this.btnShift2, shift2Selected);
        }
        if ((dirtyFlags & 0x80020000L) != 0) {
            this.btnShift2.setOnClickListener(onShift2Clicked);
        }
        // 0xc0000000 means bit 31 or bit 30 (shift2Text).
        if ((dirtyFlags & 0xc0000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnShift2, shift2Text);
        }
        if ((dirtyFlags & 0x80000400L) != 0) {
            com.ixtetia.bindings.BindingExtensions.setSelected(this.btnShift3, shift3Selected);
        }
        if ((dirtyFlags & 0x80000002L) != 0) {
            this.btnShift3.setOnClickListener(onShift3Clicked);
        }
        if ((dirtyFlags & 0x80010000L) != 0) {
            this.btnShift3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowShift3BooleanFalseBooleanTrueVisibleGone);
        }
        if ((dirtyFlags & 0x80000004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnShift3, shift3Text);
        }
        // progressBarEnd is tied to showRightLoader and progressBarStart to showLeftLoader,
        // pairing end with right and start with left.
        if ((dirtyFlags & 0x80000001L) != 0) {
            this.progressBarEnd.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowRightLoaderBooleanFalseBooleanTrueVisibleInvisible);
        }
        if ((dirtyFlags & 0x80000040L) != 0) {
            this.progressBarStart.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowLeftLoaderBooleanFalseBooleanTrueVisibleInvisible);
        }
        if ((dirtyFlags & 0x80000020L) != 0) {
            this.shiftArrowLeft.setOnClickListener(onLeftShiftArrowClicked);
        }
        if ((dirtyFlags & 0x80000100L) != 0) {
            this.shiftArrowLeft.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowShiftLeftArrowBooleanFalseBooleanTrueVisibleGone);
        }
        if ((dirtyFlags & 0x80008000L) != 0) {
            this.shiftArrowRight.setOnClickListener(onRightShiftArrowClicked);
        }
        if ((dirtyFlags & 0x80400000L) != 0) {
            this.shiftArrowRight.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowShiftRightArrowBooleanFalseBooleanTrueVisibleGone);
        }
        if ((dirtyFlags & 0x80000010L) != 0) {
            // Hands the Spanned to the text adapter as it is, so its spans reach textDate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDate, date);
        }
        // textHoliday's visibility (bit 28) and text (bit 12) are written separately, so either
        // one can change without rewriting the other.
        if ((dirtyFlags & 0x90000000L) != 0) {
            this.textHoliday.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowPublicHolidayBooleanFalseBooleanTrueVisibleGone);
        }
        if ((dirtyFlags & 0x80001000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textHoliday, publicHolidayText);
        }
        if ((dirtyFlags & 0x80000200L) != 0) {
            this.textLeave.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowOnLeaveBooleanFalseBooleanTrueVisibleGone);
        }
        // textWeekDay is the last view written. Slots 16 to 20 (header_layout, capsules_layout,
        // recycler_view and the others) are never written during this pass.
        if ((dirtyFlags & 0x80800000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textWeekDay, day);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showRightLoader
        flag 1 (0x2L): onShift3Clicked
        flag 2 (0x4L): shift3Text
        flag 3 (0x8L): showConfirmShift
        flag 4 (0x10L): date
        flag 5 (0x20L): onLeftShiftArrowClicked
        flag 6 (0x40L): showLeftLoader
        flag 7 (0x80L): onConfirmShiftClicked
        flag 8 (0x100L): showShiftLeftArrow
        flag 9 (0x200L): showOnLeave
        flag 10 (0x400L): shift3Selected
        flag 11 (0x800L): shift1Text
        flag 12 (0x1000L): publicHolidayText
        flag 13 (0x2000L): onSelectDutiesClicked
        flag 14 (0x4000L): onShift1Clicked
        flag 15 (0x8000L): onRightShiftArrowClicked
        flag 16 (0x10000L): showShift3
        flag 17 (0x20000L): onShift2Clicked
        flag 18 (0x40000L): onRightArrowClicked
        flag 19 (0x80000L): shift2Selected
        flag 20 (0x100000L): showRightArrow
        flag 21 (0x200000L): showShift2
        flag 22 (0x400000L): showShiftRightArrow
        flag 23 (0x800000L): day
        flag 24 (0x1000000L): onLeftArrowClicked
        flag 25 (0x2000000L): showLeftArrow
        flag 26 (0x4000000L): shift1Selected
        flag 27 (0x8000000L): showSelectDuties
        flag 28 (0x10000000L): showPublicHoliday
        flag 29 (0x20000000L): showShift1
        flag 30 (0x40000000L): shift2Text
        flag 31 (0x80000000L): invalidateAll
    flag mapping end*/
}

/*
 * Connects the work schedule screen's layout to thirty-one bindable values: texts, a Spanned date,
 * Boolean visibility and selection flags, and click listeners. Each setter stores its value, sets
 * one bit in a shared dirty mask while holding the object lock, announces the property change and
 * asks for a rebind. executeBindings later takes and clears that mask in one locked step and
 * updates only the views whose bits are set. Bit 31 means a full refresh and is part of every
 * mask, so invalidateAll at the end of construction pushes every value to the views once.
 */
package com.ixtetia.workschedule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.workschedule.BR;
import com.ixtetia.workschedule.R;

/**
 * Adds the root layout field and the dirty mask to the view fields the superclass receives through
 * its constructor; all other view fields used below come from there.
 */
public class FragmentWorkScheduleBindingImpl extends FragmentWorkScheduleBinding {

    /**
     * No included layouts are declared, so mapBindings gets null and resolves only views found
     * directly in this hierarchy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views that carry no binding expression to their slots in the bindings
     * array, so mapBindings can still place them for the superclass fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 16 to 20 follow the sixteen slots 0 to 15, which the constructor fills with the
        // root and the fifteen views that take bound values; the array size passed to mapBindings
        // must stay above the highest slot used here.
        sViewsWithIds.put(R.id.header_layout, 16);
        sViewsWithIds.put(R.id.layout_capsule_container, 17);
        sViewsWithIds.put(R.id.capsules_layout, 18);
        sViewsWithIds.put(R.id.recycler_view, 19);
        sViewsWithIds.put(R.id.layout_buttons, 20);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bits 0 to 30 each mark one changed variable, as listed in the flag mapping at the end; bit
     * 31 marks a full refresh. Every read and write happens inside synchronized (this), because
     * setters and executeBindings may run on different threads.
     */
    private long mDirtyFlags = -1L;

    /**
     * Requests 21 slots because the highest index used, 20 for layout_buttons, must fit in the
     * array; mapBindings fills it before the private constructor casts each entry.
     */
    public FragmentWorkScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each array entry to its view type in the fixed order the superclass constructor
     * expects. A wrong index or type here throws ClassCastException when the layout is inflated.
     */
    private FragmentWorkScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[14], (com.google.android.material.button.MaterialButton) bindings[15]
                , (android.widget.Button) bindings[10], (android.widget.Button) bindings[11], (android.widget.Button) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18], (android.widget.LinearLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20], (android.widget.LinearLayout) bindings[17]
                , (android.widget.ProgressBar) bindings[5], (android.widget.ProgressBar) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19], (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[13], (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]);
        // Sets the tag of each view that takes a bound value back to null once the view is stored
        // in a field; slots 16 to 20 are only referenced and their tags are left alone.
        this.arrowLeft.setTag(null);
        this.arrowRight.setTag(null);
        this.btnConfirm.setTag(null);
        this.btnSelectDuty.setTag(null);
        this.btnShift1.setTag(null);
        this.btnShift2.setTag(null);
        this.btnShift3.setTag(null);
        // Slot 0 always holds the root ConstraintLayout. This is the only view field this class
        // declares itself.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBarEnd.setTag(null);
        this.progressBarStart.setTag(null);
        this.shiftArrowLeft.setTag(null);
        this.shiftArrowRight.setTag(null);
        this.textDate.setTag(null);
        this.textHoliday.setTag(null);
        this.textLeave.setTag(null);
        this.textWeekDay.setTag(null);
        // Stores this binding in the root view's tag, so the binding can later be found again from
        // that view.
        setRootTag(root);
        // Runs last, after every view field is set, so the first pass of executeBindings finds no
        // null fields and applies all thirty-one values.
        invalidateAll();
    }

    /**
     * Marks the whole layout for refresh. Every update check in executeBindings includes bit 31,
     * so one bit is enough to reapply every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the mask instead of ORing it; per-variable bits that were pending are
            // dropped, but bit 31 already covers them.
            mDirtyFlags = 0x80000000L;
        }
        // Asks the base class to schedule a pass of executeBindings instead of updating the views
        // here.
        requestRebind();
    }

    /**
     * Reports true while any bit is set, whether from a setter or from invalidateAll, until
     * executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point that dispatches a BR variable id to its typed setter. A value of the
     * wrong type throws ClassCastException at the cast. A null value is passed through unchanged
     * and later unboxed as false or bound as empty.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.showRightLoader == variableId) {
            setShowRightLoader((java.lang.Boolean) variable);
        } else if (BR.onShift3Clicked == variableId) {
            setOnShift3Clicked((android.view.View.OnClickListener) variable);
        } else if (BR.shift3Text == variableId) {
            setShift3Text((java.lang.String) variable);
        } else if (BR.showConfirmShift == variableId) {
            setShowConfirmShift((java.lang.Boolean) variable);
        } else if (BR.date == variableId) {
            setDate((android.text.Spanned) variable);
        } else if (BR.onLeftShiftArrowClicked == variableId) {
            setOnLeftShiftArrowClicked((android.view.View.OnClickListener) variable);
        } else if (BR.showLeftLoader == variableId) {
            setShowLeftLoader((java.lang.Boolean) variable);
        } else if (BR.onConfirmShiftClicked == variableId) {
            setOnConfirmShiftClicked((android.view.View.OnClickListener) variable);
        } else if (BR.showShiftLeftArrow == variableId) {
            setShowShiftLeftArrow((java.lang.Boolean) variable);
        } else if (BR.showOnLeave == variableId) {
            setShowOnLeave((java.lang.Boolean) variable);
        } else if (BR.shift3Selected == variableId) {
            setShift3Selected((java.lang.Boolean) variable);
        } else if (BR.shift1Text == variableId) {
            setShift1Text((java.lang.String) variable);
        } else if (BR.publicHolidayText == variableId) {
            setPublicHolidayText((java.lang.String) variable);
        } else if (BR.onSelectDutiesClicked == variableId) {
            setOnSelectDutiesClicked((android.view.View.OnClickListener) variable);
        } else if (BR.onShift1Clicked == variableId) {
            setOnShift1Clicked((android.view.View.OnClickListener) variable);
        } else if (BR.onRightShiftArrowClicked == variableId) {
            setOnRightShiftArrowClicked((android.view.View.OnClickListener) variable);
        } else if (BR.showShift3 == variableId) {
            setShowShift3((java.lang.Boolean) variable);
        } else if (BR.onShift2Clicked == variableId) {
            setOnShift2Clicked((android.view.View.OnClickListener) variable);
        } else if (BR.onRightArrowClicked == variableId) {
            setOnRightArrowClicked((android.view.View.OnClickListener) variable);
        } else if (BR.shift2Selected == variableId) {
            setShift2Selected((java.lang.Boolean) variable);
        } else if (BR.showRightArrow == variableId) {
            setShowRightArrow((java.lang.Boolean) variable);
        } else if (BR.showShift2 == variableId) {
            setShowShift2((java.lang.Boolean) variable);
        } else if (BR.showShiftRightArrow == variableId) {
            setShowShiftRightArrow((java.lang.Boolean) variable);
        } else if (BR.day == variableId) {
            setDay((java.lang.String) variable);
        } else if (BR.onLeftArrowClicked == variableId) {
            setOnLeftArrowClicked((android.view.View.OnClickListener) variable);
        } else if (BR.showLeftArrow == variableId) {
            setShowLeftArrow((java.lang.Boolean) variable);
        } else if (BR.shift1Selected == variableId) {
            setShift1Selected((java.lang.Boolean) variable);
        } else if (BR.showSelectDuties == variableId) {
            setShowSelectDuties((java.lang.Boolean) variable);
        } else if (BR.showPublicHoliday == variableId) {
            setShowPublicHoliday((java.lang.Boolean) variable);
        } else if (BR.showShift1 == variableId) {
            setShowShift1((java.lang.Boolean) variable);
        } else if (BR.shift2Text == variableId) {
            setShift2Text((java.lang.String) variable);
        } else {
            // An id this layout does not declare changes nothing, and the caller gets false.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set the variable's bit under the lock,
     * notify observers, then request a rebind. Because the field is written before the bit, a pass
     * of executeBindings that sees the bit also reads the new value. For this setter, a true value
     * shows progressBarEnd and false or null makes it INVISIBLE.
     */
    @Override
    public void setShowRightLoader(@Nullable java.lang.Boolean ShowRightLoader) {
        this.mShowRightLoader = ShowRightLoader;
        synchronized (this) {
            // Bit 0 is matched by the mask 0x80000001 in executeBindings, which updates only
            // progressBarEnd's visibility.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for BR.showRightLoader; the view is not updated here but
        // on the next pass of executeBindings.
        notifyPropertyChanged(BR.showRightLoader);
        super.requestRebind();
    }

    @Override
    public void setOnShift3Clicked(@Nullable android.view.View.OnClickListener OnShift3Clicked) {
        this.mOnShift3Clicked = OnShift3Clicked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onShift3Clicked);
        super.requestRebind();
    }

    @Override
    public void setShift3Text(@Nullable java.lang.String Shift3Text) {
        this.mShift3Text = Shift3Text;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.shift3Text);
        super.requestRebind();
    }

    @Override
    public void setShowConfirmShift(@Nullable java.lang.Boolean ShowConfirmShift) {
        this.mShowConfirmShift = ShowConfirmShift;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showConfirmShift);
        super.requestRebind();
    }

    /**
     * The date is Spanned rather than String, so its styling spans reach textDate unchanged when
     * executeBindings passes it to setText under mask 0x80000010.
     */
    @Override
    public void setDate(@Nullable android.text.Spanned Date) {
        this.mDate = Date;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }

    @Override
    public void setOnLeftShiftArrowClicked(@Nullable android.view.View.OnClickListener OnLeftShiftArrowClicked) {
        this.mOnLeftShiftArrowClicked = OnLeftShiftArrowClicked;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onLeftShiftArrowClicked);
        super.requestRebind();
    }

    @Override
    public void setShowLeftLoader(@Nullable java.lang.Boolean ShowLeftLoader) {
        this.mShowLeftLoader = ShowLeftLoader;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showLeftLoader);
        super.requestRebind();
    }

    @Override
    public void setOnConfirmShiftClicked(@Nullable android.view.View.OnClickListener OnConfirmShiftClicked) {
        this.mOnConfirmShiftClicked = OnConfirmShiftClicked;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onConfirmShiftClicked);
        super.requestRebind();
    }

    @Override
    public void setShowShiftLeftArrow(@Nullable java.lang.Boolean ShowShiftLeftArrow) {
        this.mShowShiftLeftArrow = ShowShiftLeftArrow;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.showShiftLeftArrow);
        super.requestRebind();
    }

    @Override
    public void setShowOnLeave(@Nullable java.lang.Boolean ShowOnLeave) {
        this.mShowOnLeave = ShowOnLeave;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.showOnLeave);
        super.requestRebind();
    }

    /**
     * Bit 10 drives only btnShift3.setSelected. A null value unboxes to false, so the button shows
     * as not selected.
     */
    @Override
    public void setShift3Selected(@Nullable java.lang.Boolean Shift3Selected) {
        this.mShift3Selected = Shift3Selected;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.shift3Selected);
        super.requestRebind();
    }

    @Override
    public void setShift1Text(@Nullable java.lang.String Shift1Text) {
        this.mShift1Text = Shift1Text;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.shift1Text);
        super.requestRebind();
    }

    @Override
    public void setPublicHolidayText(@Nullable java.lang.String PublicHolidayText) {
        this.mPublicHolidayText = PublicHolidayText;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.publicHolidayText);
        super.requestRebind();
    }

    /**
     * Bit 13 matches mask 0x80002000, which replaces btnSelectDuty's click listener. Passing null
     * removes the listener.
     */
    @Override
    public void setOnSelectDutiesClicked(@Nullable android.view.View.OnClickListener OnSelectDutiesClicked) {
        this.mOnSelectDutiesClicked = OnSelectDutiesClicked;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.onSelectDutiesClicked);
        super.requestRebind();
    }

    @Override
    public void setOnShift1Clicked(@Nullable android.view.View.OnClickListener OnShift1Clicked) {
        this.mOnShift1Clicked = OnShift1Clicked;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.onShift1Clicked);
        super.requestRebind();
    }

    @Override
    public void setOnRightShiftArrowClicked(@Nullable android.view.View.OnClickListener OnRightShiftArrowClicked) {
        this.mOnRightShiftArrowClicked = OnRightShiftArrowClicked;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.onRightShiftArrowClicked);
        super.requestRebind();
    }

    @Override
    public void setShowShift3(@Nullable java.lang.Boolean ShowShift3) {
        this.mShowShift3 = ShowShift3;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.showShift3);
        super.requestRebind();
    }

    @Override
    public void setOnShift2Clicked(@Nullable android.view.View.OnClickListener OnShift2Clicked) {
        this.mOnShift2Clicked = OnShift2Clicked;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.onShift2Clicked);
        super.requestRebind();
    }

    @Override
    public void setOnRightArrowClicked(@Nullable android.view.View.OnClickListener OnRightArrowClicked) {
        this.mOnRightArrowClicked = OnRightArrowClicked;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.onRightArrowClicked);
        super.requestRebind();
    }

    @Override
    public void setShift2Selected(@Nullable java.lang.Boolean Shift2Selected) {
        this.mShift2Selected = Shift2Selected;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.shift2Selected);
        super.requestRebind();
    }

    @Override
    public void setShowRightArrow(@Nullable java.lang.Boolean ShowRightArrow) {
        this.mShowRightArrow = ShowRightArrow;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.showRightArrow);
        super.requestRebind();
    }

    /**
     * Bit 21, under mask 0x80200000, sets btnShift2's visibility. Both false and null give GONE,
     * so the button takes no space in the layout.
     */
    @Override
    public void setShowShift2(@Nullable java.lang.Boolean ShowShift2) {
        this.mShowShift2 = ShowShift2;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.showShift2);
        super.requestRebind();
    }

    @Override
    public void setShowShiftRightArrow(@Nullable java.lang.Boolean ShowShiftRightArrow) {
        this.mShowShiftRightArrow = ShowShiftRightArrow;
        synchronized (this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.showShiftRightArrow);
        super.requestRebind();
    }

    @Override
    public void setDay(@Nullable java.lang.String Day) {
        this.mDay = Day;
        synchronized (this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.day);
        super.requestRebind();
    }

    @Override
    public void setOnLeftArrowClicked(@Nullable android.view.View.OnClickListener OnLeftArrowClicked) {
        this.mOnLeftArrowClicked = OnLeftArrowClicked;
        synchronized (this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.onLeftArrowClicked);
        super.requestRebind();
    }

    @Override
    public void setShowLeftArrow(@Nullable java.lang.Boolean ShowLeftArrow) {
        this.mShowLeftArrow = ShowLeftArrow;
        synchronized (this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(BR.showLeftArrow);
        super.requestRebind();
    }

    @Override
    public void setShift1Selected(@Nullable java.lang.Boolean Shift1Selected) {
        this.mShift1Selected = Shift1Selected;
        synchronized (this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.shift1Selected);
        super.requestRebind();
    }

    @Override
    public void setShowSelectDuties(@Nullable java.lang.Boolean ShowSelectDuties) {
        this.mShowSelectDuties = ShowSelectDuties;
        synchronized (this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(BR.showSelectDuties);
        super.requestRebind();
    }

    @Override
    public void setShowPublicHoliday(@Nullable java.lang.Boolean ShowPublicHoliday) {
        this.mShowPublicHoliday = ShowPublicHoliday;
        synchronized (this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(BR.showPublicHoliday);
        super.requestRebind();
    }

    @Override
    public void setShowShift1(@Nullable java.lang.Boolean ShowShift1) {
        this.mShowShift1 = ShowShift1;
        synchronized (this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(BR.showShift1);
        super.requestRebind();
    }

    /**
     * Bit 30 (0x40000000) is the only variable bit in the two-bit mask 0xc0000000 that updates
     * btnShift2's text. For example, with only this setter called, 0x40000000 & 0xc0000000 is
     * nonzero, while 0x40000000 & 0x80200000 is 0, so only the text changes.
     */
    @Override
    public void setShift2Text(@Nullable java.lang.String Shift2Text) {
        this.mShift2Text = Shift2Text;
        synchronized (this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(BR.shift2Text);
        super.requestRebind();
    }

    /**
     * Always returns false, so no change notice from an observed field marks any bits here. Views
     * change only through the setters and invalidateAll.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies pending values in two phases. First it snapshots the mask and derives visibility
     * ints and selection booleans for the dirty Boolean inputs. Then it pushes each value to its
     * view only when that view's mask matches. Each mask combines one variable bit with bit 31.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the mask in one locked step. A setter running during the pass sets a
        // fresh bit that triggers another pass, instead of being wiped by a reset at the end.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies every field into a local once, so each view in this pass receives the same value
        // even if a setter changes a field in the meantime.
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

        // The zero defaults equal View.VISIBLE and false, but a local is only read by an update
        // check whose mask equals the one guarding its computation, so a default is never applied
        // to a view.
        int showRightLoaderVisibility = 0;
        int showConfirmShiftVisibility = 0;
        int showLeftLoaderVisibility = 0;
        int showShiftLeftArrowVisibility = 0;
        int showOnLeaveVisibility = 0;
        boolean shift3SelectedValue = false;
        int showShift3Visibility = 0;
        boolean shift2SelectedValue = false;
        int showRightArrowVisibility = 0;
        int showShift2Visibility = 0;
        int showShiftRightArrowVisibility = 0;
        int showLeftArrowVisibility = 0;
        boolean shift1SelectedValue = false;
        int showSelectDutiesVisibility = 0;
        int showPublicHolidayVisibility = 0;
        int showShift1Visibility = 0;

        // safeUnbox turns a null Boolean into false. For example, with no loader value ever set, a
        // full refresh makes progressBarEnd INVISIBLE.
        if ((dirtyFlags & 0x80000001L) != 0) {
            // read showRightLoader
            boolean showRightLoaderValue = ViewDataBinding.safeUnbox(showRightLoader);
            if ((dirtyFlags & 0x80000001L) != 0) {
                if (showRightLoaderValue) {
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x40000000000L;
                }
            }
            // The loaders use INVISIBLE rather than GONE, so a hidden progress bar keeps its space
            // and the views around it do not shift.
            showRightLoaderVisibility = showRightLoaderValue ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x80000008L) != 0) {
            // read showConfirmShift
            boolean showConfirmShiftValue = ViewDataBinding.safeUnbox(showConfirmShift);
            if ((dirtyFlags & 0x80000008L) != 0) {
                if (showConfirmShiftValue) {
                    dirtyFlags |= 0x200000000000000L;
                } else {
                    dirtyFlags |= 0x100000000000000L;
                }
            }
            // The confirm button uses GONE, so when hidden it leaves no space in the layout.
            showConfirmShiftVisibility = showConfirmShiftValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x80000040L) != 0) {
            // read showLeftLoader
            boolean showLeftLoaderValue = ViewDataBinding.safeUnbox(showLeftLoader);
            if ((dirtyFlags & 0x80000040L) != 0) {
                if (showLeftLoaderValue) {
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
            showLeftLoaderVisibility = showLeftLoaderValue ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x80000100L) != 0) {
            // read showShiftLeftArrow
            boolean showShiftLeftArrowValue = ViewDataBinding.safeUnbox(showShiftLeftArrow);
            if ((dirtyFlags & 0x80000100L) != 0) {
                if (showShiftLeftArrowValue) {
                    dirtyFlags |= 0x80000000000000L;
                } else {
                    dirtyFlags |= 0x40000000000000L;
                }
            }
            showShiftLeftArrowVisibility = showShiftLeftArrowValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x80000200L) != 0) {
            // read showOnLeave
            boolean showOnLeaveValue = ViewDataBinding.safeUnbox(showOnLeave);
            if ((dirtyFlags & 0x80000200L) != 0) {
                if (showOnLeaveValue) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            showOnLeaveVisibility = showOnLeaveValue ? View.VISIBLE : View.GONE;
        }
        // Selection flags need no visibility mapping. The unboxed boolean goes straight to
        // setSelected, with null read as false.
        if ((dirtyFlags & 0x80000400L) != 0) {
            // read shift3Selected
            shift3SelectedValue = ViewDataBinding.safeUnbox(shift3Selected);
        }
        if ((dirtyFlags & 0x80010000L) != 0) {
            // read showShift3
            boolean showShift3Value = ViewDataBinding.safeUnbox(showShift3);
            if ((dirtyFlags & 0x80010000L) != 0) {
                if (showShift3Value) {
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
            showShift3Visibility = showShift3Value ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x80080000L) != 0) {
            // read shift2Selected
            shift2SelectedValue = ViewDataBinding.safeUnbox(shift2Selected);
        }
        // Like the loaders, the day arrows map false to INVISIBLE, which keeps their place in the
        // header when one side cannot move.
        if ((dirtyFlags & 0x80100000L) != 0) {
            // read showRightArrow
            boolean showRightArrowValue = ViewDataBinding.safeUnbox(showRightArrow);
            if ((dirtyFlags & 0x80100000L) != 0) {
                if (showRightArrowValue) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            showRightArrowVisibility = showRightArrowValue ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x80200000L) != 0) {
            // read showShift2
            boolean showShift2Value = ViewDataBinding.safeUnbox(showShift2);
            if ((dirtyFlags & 0x80200000L) != 0) {
                if (showShift2Value) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            showShift2Visibility = showShift2Value ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x80400000L) != 0) {
            // read showShiftRightArrow
            boolean showShiftRightArrowValue = ViewDataBinding.safeUnbox(showShiftRightArrow);
            if ((dirtyFlags & 0x80400000L) != 0) {
                if (showShiftRightArrowValue) {
                    dirtyFlags |= 0x20000000000000L;
                } else {
                    dirtyFlags |= 0x10000000000000L;
                }
            }
            showShiftRightArrowVisibility = showShiftRightArrowValue ? View.VISIBLE : View.GONE;
        }
        // Mask 0x82000000 joins bit 25 and bit 31. Calling setShowLeftArrow(true) sets 0x2000000,
        // which matches and gives VISIBLE; the same mask guards arrowLeft.setVisibility below.
        if ((dirtyFlags & 0x82000000L) != 0) {
            // read showLeftArrow
            boolean showLeftArrowValue = ViewDataBinding.safeUnbox(showLeftArrow);
            if ((dirtyFlags & 0x82000000L) != 0) {
                if (showLeftArrowValue) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            showLeftArrowVisibility = showLeftArrowValue ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x84000000L) != 0) {
            // read shift1Selected
            shift1SelectedValue = ViewDataBinding.safeUnbox(shift1Selected);
        }
        if ((dirtyFlags & 0x88000000L) != 0) {
            // read showSelectDuties
            boolean showSelectDutiesValue = ViewDataBinding.safeUnbox(showSelectDuties);
            if ((dirtyFlags & 0x88000000L) != 0) {
                if (showSelectDutiesValue) {
                    dirtyFlags |= 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000L;
                }
            }
            showSelectDutiesVisibility = showSelectDutiesValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x90000000L) != 0) {
            // read showPublicHoliday
            boolean showPublicHolidayValue = ViewDataBinding.safeUnbox(showPublicHoliday);
            if ((dirtyFlags & 0x90000000L) != 0) {
                if (showPublicHolidayValue) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            showPublicHolidayVisibility = showPublicHolidayValue ? View.VISIBLE : View.GONE;
        }
        // Mask 0xa0000000 is bit 29 (showShift1) plus bit 31. For example, with only 0x20000000
        // set, 0x20000000 & 0xa0000000 is nonzero and btnShift1's visibility is recomputed.
        if ((dirtyFlags & 0xa0000000L) != 0) {
            // read showShift1
            boolean showShift1Value = ViewDataBinding.safeUnbox(showShift1);
            if ((dirtyFlags & 0xa0000000L) != 0) {
                if (showShift1Value) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
            showShift1Visibility = showShift1Value ? View.VISIBLE : View.GONE;
        }
        // From here on, each view property is set only when its own variable bit or the
        // full-refresh bit is present, so one changed variable touches exactly the views that
        // depend on it.
        if ((dirtyFlags & 0x81000000L) != 0) {
            this.arrowLeft.setOnClickListener(onLeftArrowClicked);
        }
        if ((dirtyFlags & 0x82000000L) != 0) {
            this.arrowLeft.setVisibility(showLeftArrowVisibility);
        }
        if ((dirtyFlags & 0x80040000L) != 0) {
            this.arrowRight.setOnClickListener(onRightArrowClicked);
        }
        if ((dirtyFlags & 0x80100000L) != 0) {
            this.arrowRight.setVisibility(showRightArrowVisibility);
        }
        if ((dirtyFlags & 0x80000080L) != 0) {
            this.btnConfirm.setOnClickListener(onConfirmShiftClicked);
        }
        if ((dirtyFlags & 0x80000008L) != 0) {
            this.btnConfirm.setVisibility(showConfirmShiftVisibility);
        }
        if ((dirtyFlags & 0x80002000L) != 0) {
            this.btnSelectDuty.setOnClickListener(onSelectDutiesClicked);
        }
        if ((dirtyFlags & 0x88000000L) != 0) {
            this.btnSelectDuty.setVisibility(showSelectDutiesVisibility);
        }
        // Each shift button takes its selection state, listener, text and visibility from four
        // separate variables. Changing one of them leaves the other three properties as they were.
        if ((dirtyFlags & 0x84000000L) != 0) {
            this.btnShift1.setSelected(shift1SelectedValue);
        }
        if ((dirtyFlags & 0x80004000L) != 0) {
            this.btnShift1.setOnClickListener(onShift1Clicked);
        }
        if ((dirtyFlags & 0x80000800L) != 0) {
            // Text goes through TextViewBindingAdapter.setText rather than a direct setText call,
            // so that the library adapter handles the update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnShift1, shift1Text);
        }
        if ((dirtyFlags & 0xa0000000L) != 0) {
            this.btnShift1.setVisibility(showShift1Visibility);
        }
        if ((dirtyFlags & 0x80200000L) != 0) {
            this.btnShift2.setVisibility(showShift2Visibility);
        }
        if ((dirtyFlags & 0x80080000L) != 0) {
            this.btnShift2.setSelected(shift2SelectedValue);
        }
        if ((dirtyFlags & 0x80020000L) != 0) {
            this.btnShift2.setOnClickListener(onShift2Clicked);
        }
        // This is the only update check whose mask has bit 30; it fires for setShift2Text or for a
        // full refresh.
        if ((dirtyFlags & 0xc0000000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnShift2, shift2Text);
        }
        if ((dirtyFlags & 0x80000400L) != 0) {
            this.btnShift3.setSelected(shift3SelectedValue);
        }
        if ((dirtyFlags & 0x80000002L) != 0) {
            this.btnShift3.setOnClickListener(onShift3Clicked);
        }
        if ((dirtyFlags & 0x80010000L) != 0) {
            this.btnShift3.setVisibility(showShift3Visibility);
        }
        if ((dirtyFlags & 0x80000004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnShift3, shift3Text);
        }
        // progressBarEnd follows the right loader and progressBarStart follows the left one, each
        // guarded by its own bit: 0 and 6.
        if ((dirtyFlags & 0x80000001L) != 0) {
            this.progressBarEnd.setVisibility(showRightLoaderVisibility);
        }
        if ((dirtyFlags & 0x80000040L) != 0) {
            this.progressBarStart.setVisibility(showLeftLoaderVisibility);
        }
        // The shift arrows have separate listener bits (5 and 15) and visibility bits (8 and 22),
        // so hiding an arrow leaves its listener attached.
        if ((dirtyFlags & 0x80000020L) != 0) {
            this.shiftArrowLeft.setOnClickListener(onLeftShiftArrowClicked);
        }
        if ((dirtyFlags & 0x80000100L) != 0) {
            this.shiftArrowLeft.setVisibility(showShiftLeftArrowVisibility);
        }
        if ((dirtyFlags & 0x80008000L) != 0) {
            this.shiftArrowRight.setOnClickListener(onRightShiftArrowClicked);
        }
        if ((dirtyFlags & 0x80400000L) != 0) {
            this.shiftArrowRight.setVisibility(showShiftRightArrowVisibility);
        }
        // Mask 0x80000010 is bit 4 plus bit 31; the Spanned date from the snapshot goes to
        // textDate as it is.
        if ((dirtyFlags & 0x80000010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDate, date);
        }
        // textHoliday's visibility and text use different bits (28 and 12), so a new holiday text
        // does not show the view unless showPublicHoliday is also true.
        if ((dirtyFlags & 0x90000000L) != 0) {
            this.textHoliday.setVisibility(showPublicHolidayVisibility);
        }
        if ((dirtyFlags & 0x80001000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textHoliday, publicHolidayText);
        }
        if ((dirtyFlags & 0x80000200L) != 0) {
            this.textLeave.setVisibility(showOnLeaveVisibility);
        }
        // The last update: bit 23 sends the day string to textWeekDay. After this the local mask
        // is dropped, and only bits set by setters during the pass remain in mDirtyFlags.
        if ((dirtyFlags & 0x80800000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textWeekDay, day);
        }
    }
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
        flag 31 (0x80000000L): null
    flag mapping end*/
}

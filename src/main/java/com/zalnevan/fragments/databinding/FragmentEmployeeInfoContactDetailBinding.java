/*
 * Typed binding base for the contact detail edit layout. It holds nine view fields: two buttons,
 * an editable primary value, a secondary value text, two icons, the primary row container and two
 * label texts. It also declares eleven layout variables. Labels, hint and input type are plain
 * values, while the two right-hand values are LiveData holders. The remaining variables are
 * callbacks for text edits, confirm, cancel, and type and address clicks. Each variable pairs an
 * abstract setter with a getter that returns the stored field, and the inflate and bind overloads
 * route to the library with this layout's id.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zalnevan.fragments.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public abstract class FragmentEmployeeInfoContactDetailBinding extends ViewDataBinding {
    public final Button buttonCancel;
    public final Button buttonConfirm;
    public final EditText editTextPrimaryRight;
    /**
     * Declared as TextView, unlike editTextPrimaryRight, so callers get no EditText methods
     * through this field.
     */
    public final TextView editTextSecondaryRight;
    public final ImageView imageViewPrimaryIcon;
    public final ImageView imageViewSecondaryIcon;
    public final ConstraintLayout layoutPrimary;
    public final TextView textViewPrimaryLeft;
    public final TextView textViewSecondaryLeft;
    protected String mHint;
    /**
     * Boxed Integer, so null means no input type has been given.
     */
    protected Integer mInputType;
    protected String mPrimaryLeft;
    /**
     * Holds the LiveData itself, not its current value.
     */
    protected LiveData<String> mPrimaryRight;
    protected String mSecondaryLeft;
    protected LiveData<String> mSecondaryRight;
    /**
     * Callback from androidx TextViewBindingAdapter, invoked after the text changes.
     */
    protected TextViewBindingAdapter.AfterTextChanged mAfterTextChanged;
    protected View.OnClickListener mOnConfirm;
    protected View.OnClickListener mOnCancel;
    protected View.OnClickListener mOnTypeClicked;
    protected View.OnClickListener mOnAddressClicked;

    /**
     * The views arrive already located from layout mapping, and this constructor only stores them.
     */
    public FragmentEmployeeInfoContactDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button buttonCancel, Button buttonConfirm,
        EditText editTextPrimaryRight, TextView editTextSecondaryRight, ImageView imageViewPrimaryIcon,
        ImageView imageViewSecondaryIcon, ConstraintLayout layoutPrimary,
        TextView textViewPrimaryLeft, TextView textViewSecondaryLeft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.editTextPrimaryRight = editTextPrimaryRight;
        this.editTextSecondaryRight = editTextSecondaryRight;
        this.imageViewPrimaryIcon = imageViewPrimaryIcon;
        this.imageViewSecondaryIcon = imageViewSecondaryIcon;
        this.layoutPrimary = layoutPrimary;
        this.textViewPrimaryLeft = textViewPrimaryLeft;
        this.textViewSecondaryLeft = textViewSecondaryLeft;
    }

    public static FragmentEmployeeInfoContactDetailBinding inflate(LayoutInflater inflater) {
        // Delegates with a null binding component.
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentEmployeeInfoContactDetailBinding inflate(LayoutInflater inflater,
        Object _bindingComponent) {
        return (FragmentEmployeeInfoContactDetailBinding)
            ViewDataBinding.inflateInternal(inflater, R.layout.fragment_employee_info_contact_detail, null, false, _bindingComponent);
    }

    public static FragmentEmployeeInfoContactDetailBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Delegates with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentEmployeeInfoContactDetailBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (FragmentEmployeeInfoContactDetailBinding)
            ViewDataBinding.inflateInternal(inflater, R.layout.fragment_employee_info_contact_detail, root, attachToRoot, _bindingComponent);
    }

    public static FragmentEmployeeInfoContactDetailBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentEmployeeInfoContactDetailBinding bind(View view,
        Object _bindingComponent) {
        return (FragmentEmployeeInfoContactDetailBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_employee_info_contact_detail);
    }

    /**
     * Every setter is abstract. This class only supplies the backing fields and getters, so
     * storing values and scheduling rebinds are up to a subclass.
     */
    public abstract void setHint(String hint);

    public abstract void setPrimaryLeft(String primaryLeft);

    public abstract void setPrimaryRight(LiveData<String> primaryRight);

    public abstract void setSecondaryLeft(String secondaryLeft);

    public abstract void setSecondaryRight(LiveData<String> secondaryRight);

    public abstract void setAfterTextChanged(TextViewBindingAdapter.AfterTextChanged afterTextChanged);

    public abstract void setOnConfirm(View.OnClickListener onConfirm);

    public abstract void setOnCancel(View.OnClickListener onCancel);

    public abstract void setOnTypeClicked(View.OnClickListener onTypeClicked);

    public abstract void setOnAddressClicked(View.OnClickListener onAddressClicked);

    /**
     * The boxed parameter allows null.
     */
    public abstract void setInputType(Integer inputType);

    public String getHint() {
        return mHint;
    }

    public LiveData<String> getPrimaryRight() {
        // Returns the holder. Its getValue is null until a value has been set on it.
        return mPrimaryRight;
    }

    public String getPrimaryLeft() {
        return mPrimaryLeft;
    }

    public LiveData<String> getSecondaryRight() {
        return mSecondaryRight;
    }

    public String getSecondaryLeft() {
        return mSecondaryLeft;
    }

    public TextViewBindingAdapter.AfterTextChanged getAfterTextChanged() {
        return mAfterTextChanged;
    }

    public View.OnClickListener getOnConfirm() {
        return mOnConfirm;
    }

    public View.OnClickListener getOnCancel() {
        return mOnCancel;
    }

    /**
     * Null if no input type has been stored in the field.
     */
    public Integer getInputType() {
        return mInputType;
    }

    public View.OnClickListener getOnTypeClicked() {
        return mOnTypeClicked;
    }

    public View.OnClickListener getOnAddressClicked() {
        return mOnAddressClicked;
    }
}

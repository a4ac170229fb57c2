/*
 * Exposes the fifteen named views of the bank_account_item layout as public final fields, so
 * callers can reach them directly. The concrete subclass reads every view from the library's
 * mapped bindings array and passes them to the constructor in field order. The static inflate and
 * bind methods hand the layout resource id to the data binding library, which picks the binding
 * class registered for that layout.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class BankAccountItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView dragHandle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPaySplit;
    @NonNull
    public final android.widget.ImageView logoView;
    /**
     * ShimmerFrameLayout comes from the Facebook shimmer library. This class only stores it and
     * starts no animation.
     */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout shimmerLogo;
    /**
     * switchType and textSecondary are project view types from another package, and only their
     * references are kept here.
     */
    @NonNull
    public final com.ixtetia.bankaccount.RadioGroupPaySplit switchType;
    @NonNull
    public final android.widget.TextView textBankAcronym;
    @NonNull
    public final android.widget.TextView textPaySplit;
    @NonNull
    public final android.widget.TextView textPrimary;
    @NonNull
    public final android.widget.TextView textRemainder;
    @NonNull
    public final com.ixtetia.bankaccount.EditTextPaySplit textSecondary;

    /**
     * Parameters follow the same alphabetical order as the fields, and the subclass's super call
     * casts each array slot in that order. Adding or reordering a view therefore means changing
     * both lists together.
     */
    public BankAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull androidx.constraintlayout.widget.Barrier barrier,
            @NonNull androidx.cardview.widget.CardView cardView,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout container,
            @NonNull android.view.View divider, @NonNull android.widget.ImageView dragHandle,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutPaySplit,
            @NonNull android.widget.ImageView logoView,
            @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerLayout,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout shimmerLogo,
            @NonNull com.ixtetia.bankaccount.RadioGroupPaySplit switchType,
            @NonNull android.widget.TextView textBankAcronym,
            @NonNull android.widget.TextView textPaySplit,
            @NonNull android.widget.TextView textPrimary,
            @NonNull android.widget.TextView textRemainder,
            @NonNull com.ixtetia.bankaccount.EditTextPaySplit textSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.cardView = cardView;
        this.container = container;
        this.divider = divider;
        this.dragHandle = dragHandle;
        this.layoutPaySplit = layoutPaySplit;
        this.logoView = logoView;
        this.shimmerLayout = shimmerLayout;
        this.shimmerLogo = shimmerLogo;
        this.switchType = switchType;
        this.textBankAcronym = textBankAcronym;
        this.textPaySplit = textPaySplit;
        this.textPrimary = textPrimary;
        this.textRemainder = textRemainder;
        this.textSecondary = textSecondary;
    }

    /**
     * Delegates with the default component. attachToRoot true adds the row to root; false uses
     * root only to build layout parameters and leaves adding the view to the caller.
     */
    @NonNull
    public static BankAccountItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes R.layout.bank_account_item, so the library returns the binding class registered for
     * that layout.
     */
    @NonNull
    @Deprecated
    public static BankAccountItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BankAccountItemBinding>inflateInternal(inflater, R.layout.bank_account_item, root, attachToRoot, component);
    }

    @NonNull
    public static BankAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived layout parameters and is left
     * detached.
     */
    @NonNull
    @Deprecated
    public static BankAccountItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<BankAccountItemBinding>inflateInternal(inflater, R.layout.bank_account_item, null, false, component);
    }

    public static BankAccountItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to a view that is already inflated. The cast relies on the library returning the class
     * registered for bank_account_item.
     */
    @Deprecated
    public static BankAccountItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (BankAccountItemBinding)bind(component, view, R.layout.bank_account_item);
    }
}

/*
 * Data binding class for the bank_account_item layout that holds one typed reference per view with
 * an id, each set once in the constructor. The static bind and inflate methods forward to their
 * overloads with a null binding component. Those overloads call into ViewDataBinding with
 * R.layout.bank_account_item and cast the result to this type. No binding variables are declared
 * here, so the class exposes views only and has no setters.
 */
package com.ixtetia.bankaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.bankaccount.EditTextPaySplit;
import com.ixtetia.bankaccount.R;
import com.ixtetia.bankaccount.RadioGroupPaySplit;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class BankAccountItemBinding extends ViewDataBinding {
   public final Barrier barrier;
   
   public final CardView cardView;
   
   public final ConstraintLayout container;
   
   public final View divider;
   
   public final ImageView dragHandle;
   
   public final ConstraintLayout layoutPaySplit;
   
   public final ImageView logoView;
   
   public final ShimmerFrameLayout shimmerLayout;
   
   public final ConstraintLayout shimmerLogo;
   
   public final RadioGroupPaySplit switchType;
   
   public final TextView textBankAcronym;
   
   public final TextView textPaySplit;
   
   public final TextView textPrimary;
   
   public final TextView textRemainder;
   
   public final EditTextPaySplit textSecondary;
   
   /**
    * Each view argument lands in the final field of the same name. BankAccountItemBindingImpl
    * passes them from its bindings array in this order, so the order here must match it.
    * _localFieldCount is the number of observed fields, and that subclass passes 0.
    */
   public BankAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, CardView cardView, ConstraintLayout container, View divider, ImageView dragHandle, ConstraintLayout layoutPaySplit, ImageView logoView, ShimmerFrameLayout shimmerLayout, ConstraintLayout shimmerLogo, RadioGroupPaySplit switchType, TextView textBankAcronym, TextView textPaySplit, TextView textPrimary, TextView textRemainder, EditTextPaySplit textSecondary) {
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
   
   public static BankAccountItemBinding bind(View view) {
      // Its return value is not used, and the component actually passed on is null.
      DataBindingUtil.getDefaultComponent();
      return BankAccountItemBinding.bind(view, null);
   }
   
   /**
    * attachToRoot true adds the inflated view to root. A null root with attachToRoot false yields
    * a detached view whose layout params come from no parent.
    */
   public static BankAccountItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return BankAccountItemBinding.inflate(inflater, root, attachToRoot, null);
   }
   
   @Deprecated
   public static BankAccountItemBinding bind(View view, Object bindingComponent) {
      // The cast throws ClassCastException if the call returns a binding of another type.
      return (BankAccountItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.bank_account_item);
   }
   
   @Deprecated
   public static BankAccountItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
      return (BankAccountItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bank_account_item, root, attachToRoot, bindingComponent);
   }
   
   /**
    * Same as inflate with a null root and attachToRoot false, so the returned view has no parent
    * and is not attached.
    */
   public static BankAccountItemBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return BankAccountItemBinding.inflate(inflater, null);
   }
   
   @Deprecated
   public static BankAccountItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      return (BankAccountItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bank_account_item, null, false, bindingComponent);
   }
}

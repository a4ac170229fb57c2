/*
 * Concrete binding for bank_account_item. mapBindings walks the view tree and fills a 16-slot
 * array: slot 0 is the root and slots 1 to 15 are the views listed in sViewsWithIds. The private
 * constructor then casts each slot into the matching field of the parent class. With no variables
 * and no observed fields, the dirty-flag cycle of invalidateAll, requestRebind and executeBindings
 * only sets and clears a flag.
 */
package com.ixtetia.bankaccount.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.bankaccount.EditTextPaySplit;
import com.ixtetia.bankaccount.R;
import com.ixtetia.bankaccount.RadioGroupPaySplit;
import com.facebook.shimmer.ShimmerFrameLayout;

public class BankAccountItemBindingImpl extends BankAccountItemBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps each view id to its slot in the bindings array. The numbers must match the indexes read
    * in the private constructor; for example, card_view maps to 1 and is read as bindings[1] into
    * cardView.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts as -1, with all bits set, so hasPendingBindings is true right after construction.
    * invalidateAll then sets it to 1.
    */
   private long mDirtyFlags = -1L;
   private final LinearLayout mboundView0;

   static {
      sViewsWithIds.put(R.id.card_view, 1);
      sViewsWithIds.put(R.id.container, 2);
      sViewsWithIds.put(R.id.shimmer_logo, 3);
      sViewsWithIds.put(R.id.shimmer_layout, 4);
      sViewsWithIds.put(R.id.logo_view, 5);
      sViewsWithIds.put(R.id.text_bank_acronym, 6);
      sViewsWithIds.put(R.id.text_primary, 7);
      sViewsWithIds.put(R.id.barrier, 8);
      sViewsWithIds.put(R.id.layout_pay_split, 9);
      sViewsWithIds.put(R.id.divider, 10);
      sViewsWithIds.put(R.id.text_pay_split, 11);
      sViewsWithIds.put(R.id.text_secondary, 12);
      sViewsWithIds.put(R.id.switch_type, 13);
      sViewsWithIds.put(R.id.text_remainder, 14);
      sViewsWithIds.put(R.id.drag_handle, 15);
   }

   public BankAccountItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
      // 16 is the slot count: the root plus the 15 mapped ids.
      this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, sIncludes, sViewsWithIds));
   }

   private BankAccountItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
      super(dataBindingComponent, view, 0, (Barrier) bindings[8], (CardView) bindings[1], (ConstraintLayout) bindings[2], (View) bindings[10], (ImageView) bindings[15], (ConstraintLayout) bindings[9], (ImageView) bindings[5], (ShimmerFrameLayout) bindings[4], (ConstraintLayout) bindings[3], (RadioGroupPaySplit) bindings[13], (TextView) bindings[6], (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[14], (EditTextPaySplit) bindings[12]);
      this.mboundView0 = (LinearLayout) bindings[0];
      // Clears the root's tag before setRootTag stores this binding on the view.
      this.mboundView0.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
         return;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         long dirtyFlags = this.mDirtyFlags;
         boolean pending = false;
         if (dirtyFlags != 0L) {
            pending = true;
         }
         return pending;
      }
   }

   @Override
   public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object object) {
      // Returns true for any id without storing the object, as there is no variable to set.
      return true;
   }
}

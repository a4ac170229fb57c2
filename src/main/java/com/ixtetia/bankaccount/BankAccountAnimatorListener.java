package com.ixtetia.bankaccount;

import android.animation.ValueAnimator;
import android.view.View;

import com.zalnevan.fragments.common.EditTextSuffix;
import com.zalnevan.fragments.dialogs.OfflineDialog;

/**
 * Animator update listener that forwards each update for {@link #view} to the handler selected by {@link #index}.
 */
public final class BankAccountAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   /**
    * Indexes 0 and 1 cast the view to EditTextPaySplit and EditTextSuffix. A mismatched view
    * throws ClassCastException on the first update. Any other index fades the view uncast, as
    * OfflineDialog's enter transition does.
    */
   public final int index;
   public final View view;

   public BankAccountAnimatorListener(int index, View view) {
      this.index = index;
      this.view = view;
   }

   /**
    * Runs once for every animation frame.
    */
   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      switch (this.index) {
         case 0: {
            EditTextPaySplit.handleAnimationUpdate((EditTextPaySplit) this.view, valueAnimator);
            return;
         }
         case 1: {
            EditTextSuffix.handleAnimationUpdate((EditTextSuffix) this.view, valueAnimator);
            return;
         }
         default: {
            this.view.setAlpha((Float) valueAnimator.getAnimatedValue());
            return;
         }
      }
   }
}

/*
 * Forwards each ValueAnimator frame to one of two static update handlers, picked by the `kind`
 * code fixed at construction: kind 0 goes to EditTextDomain.applyAnimationUpdate and every other
 * kind goes to OfflineDialog.updateBackgroundColor.
 */
package com.ixtetia.main.components;

import android.animation.ValueAnimator;
import android.view.View;

import com.zalnevan.fragments.dialogs.OfflineDialog;

public final class AnimatorUpdateDispatcher  implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View target;


    public AnimatorUpdateDispatcher(int kind, View target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch (kind) {
            case 0:
                // For kind 0 the target is cast to EditTextDomain, so any other view type throws
                // ClassCastException on the first frame.
                EditTextDomain.applyAnimationUpdate((EditTextDomain) target, valueAnimator);

                break;
            default:
                OfflineDialog.updateBackgroundColor(target, valueAnimator);

                break;
        }
    }
}

/*
 * Edit field that draws a fixed suffix string just after the typed text, in its own colour.
 * mTextWidth is the suffix's horizontal offset. onDraw refreshes it from the text whenever the
 * text has changed and no animation is running. While the field is empty, the focus listener
 * animates the offset between 0 and the hint's width. During an animation mIsAnimating is true, so
 * onDraw leaves the animated value alone.
 */
package com.zalnevan.fragments.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.ixtetia.bankaccount.BankAccountAnimatorListener;
import com.zalnevan.fragments.R;

public class EditTextSuffix extends AppCompatEditText {
    private static final String mSuffixHint = "Domain";
    private static final String mSuffixText = ".hrportal.example";
    /**
     * Set true when an animation starts and false when it ends. While true, onDraw keeps the
     * offset the animator wrote.
     */
    private Boolean mIsAnimating = false;
    /**
     * Text seen at the last recompute; the offset is only measured again when the current text
     * differs from it.
     */
    private String mPreviousText = "";
    /**
     * Copy of the field's paint, so the suffix keeps the text's size and typeface but can take its
     * own colour without recolouring the typed text.
     */
    private Paint mSuffixPaint = new Paint(this.getPaint());
    private float mSuffixWidth;
    private float mTextWidth;

    public EditTextSuffix(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mSuffixPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.ixtetia_green_1));
        this.setOnFocusChangeListener(new EditTextSuffix.EditTextSuffixFocusListener());
        // An empty, unfocused field starts with the suffix placed as if the hint word were
        // written. mSuffixWidth keeps that width as the target for when focus is lost.
        this.mTextWidth = this.getPaint().measureText(mSuffixHint);
        this.mSuffixWidth = this.mTextWidth;
    }

    /**
     * Static entry point for an animator update listener. It copies the current animated value
     * into the offset and redraws.
     */
    public static void handleAnimationUpdate(EditTextSuffix suffix, ValueAnimator animator) {
        suffix.onAnimationUpdate(animator);
    }

    public static float getSuffixWidth(EditTextSuffix suffix) {
        return suffix.mSuffixWidth;
    }

    public static float getTextWidth(EditTextSuffix suffix) {
        return suffix.mTextWidth;
    }

    public static void setAnimating(EditTextSuffix suffix, Boolean animating) {
        suffix.mIsAnimating = animating;
    }

    public static void animateTextWidth(EditTextSuffix suffix, float from, float to, int duration) {
        suffix.startAnimation(from, to, duration);
    }

    private void onAnimationUpdate(ValueAnimator animator) {
        this.mTextWidth = (Float)animator.getAnimatedValue();
        this.invalidate();
    }

    private void startAnimation(float from, float to, int duration) {
        // Animates the offset between two pixel values. The first frame comes with no delay, and
        // the accelerate interpolator makes the movement speed up toward its end.
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setStartDelay(0L);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new BankAccountAnimatorListener(1, this));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the flag and invalidating hands control back to onDraw. Because an
                // empty text still equals mPreviousText, the animated end value stays in place.
                EditTextSuffix.setAnimating(EditTextSuffix.this, false);
                EditTextSuffix.this.invalidate();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                EditTextSuffix.setAnimating(EditTextSuffix.this, true);
            }
        });
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = String.valueOf(this.getText());
        // Example: typing "ab" while focused changes the text, so the offset becomes the measured
        // width of "ab". A change made during an animation is picked up by the draw that follows
        // its end.
        if (!mPreviousText.equals(text) && !mIsAnimating) {
            // An empty, unfocused field jumps back to the hint width without animation. A focused,
            // empty field measures to 0.
            if (text.length() == 0 && !this.hasFocus()) {
                mTextWidth = mSuffixWidth;
            }
            else {
                mTextWidth = this.getPaint().measureText(text);
            }
            mPreviousText = text;
        }
        // Drawing after super.onDraw puts the suffix over the field at the start padding plus the
        // current offset, on the text baseline.
        canvas.drawText(mSuffixText, super.getCompoundPaddingStart() + mTextWidth, this.getBaseline(), this.mSuffixPaint);
    }

    public class EditTextSuffixFocusListener implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                if (String.valueOf(EditTextSuffix.this.getText()).isEmpty()) {
                    // Gaining focus with no text slides the suffix from its current offset to the
                    // start of the field over 200 ms.
                    EditTextSuffix.animateTextWidth(EditTextSuffix.this, EditTextSuffix.getTextWidth(EditTextSuffix.this), 0.0F, 200);
                }
            }
            else if (EditTextSuffix.this.getText() != null && EditTextSuffix.this.getText().length() == 0) {
                // Losing focus with no text slides the suffix from the start back out to the hint
                // width over 140 ms. The null check keeps length from being called on a missing
                // text.
                EditTextSuffix.animateTextWidth(EditTextSuffix.this, 0.0F, EditTextSuffix.getSuffixWidth(EditTextSuffix.this), 140);
            }

        }
    }
}

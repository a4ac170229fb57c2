// Stand-in for BoomMenu 2.1.1 (com.nightonke:boommenu), which the registry does not serve; written
// from the app's calls, not from the library's source.
package com.nightonke.boommenu.BoomButtons;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Settings of one boom button; the setters return the builder. */
@SuppressWarnings("unchecked")
public abstract class BoomButtonBuilder<T> {
    protected int index = -1;
    protected OnBMClickListener listener;
    protected int normalImageRes = 0;
    protected Drawable normalImageDrawable;
    protected int highlightedImageRes = 0;
    protected Drawable highlightedImageDrawable;
    protected Rect imageRect;
    protected int normalColorRes = 0;
    protected int highlightedColorRes = 0;
    protected int unableColorRes = 0;
    protected boolean rippleEffect = true;
    protected boolean shadowEffect = true;
    protected boolean unable = false;

    /**
     * These setters only store the value. In BoomMenu they also update any button already built
     * from this builder.
     */
    public T listener(OnBMClickListener listener) {
        this.listener = listener;
        return (T) this;
    }

    public T normalImageRes(int normalImageRes) {
        this.normalImageRes = normalImageRes;
        return (T) this;
    }

    public T normalImageDrawable(Drawable normalImageDrawable) {
        this.normalImageDrawable = normalImageDrawable;
        return (T) this;
    }

    public T highlightedImageRes(int highlightedImageRes) {
        this.highlightedImageRes = highlightedImageRes;
        return (T) this;
    }

    public T highlightedImageDrawable(Drawable highlightedImageDrawable) {
        this.highlightedImageDrawable = highlightedImageDrawable;
        return (T) this;
    }

    public T imageRect(Rect imageRect) {
        this.imageRect = imageRect;
        return (T) this;
    }

    public T normalColorRes(int normalColorRes) {
        this.normalColorRes = normalColorRes;
        return (T) this;
    }

    public T highlightedColorRes(int highlightedColorRes) {
        this.highlightedColorRes = highlightedColorRes;
        return (T) this;
    }

    public T unableColorRes(int unableColorRes) {
        this.unableColorRes = unableColorRes;
        return (T) this;
    }

    public T rippleEffect(boolean rippleEffect) {
        this.rippleEffect = rippleEffect;
        return (T) this;
    }

    public T shadowEffect(boolean shadowEffect) {
        this.shadowEffect = shadowEffect;
        return (T) this;
    }

    /** An unable button is shown but cannot be clicked. */
    public T unable(boolean unable) {
        this.unable = unable;
        return (T) this;
    }

    public OnBMClickListener getListener() {
        return listener;
    }

    public boolean isUnable() {
        return unable;
    }

    /** The text shown on the button (null for buttons without text). */
    public String getNormalText() {
        return null;
    }
}

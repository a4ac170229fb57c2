// Stand-in for BoomMenu 2.1.1 (com.nightonke:boommenu), which the registry does not serve; written
// from the app's calls, not from the library's source.
package com.nightonke.boommenu;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nightonke.boommenu.BoomButtons.BoomButtonBuilder;

import java.util.ArrayList;

/**
 * The boom menu button (a plain FrameLayout here). A click booms it: one plain text row per
 * builder is added inside it; clicking a row calls that builder's listener with its index, then
 * the menu closes (reboom).
 */
public class BoomMenuButton extends FrameLayout {

    private final ArrayList<BoomButtonBuilder> boomButtonBuilders = new ArrayList<>();
    private final ArrayList<PointF> customButtonPlacePositions = new ArrayList<>();
    private LinearLayout buttonsLayout;

    public BoomMenuButton(Context context) {
        super(context);
        init();
    }

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BoomMenuButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boom();
            }
        });
    }

    public void addBuilder(BoomButtonBuilder builder) {
        boomButtonBuilders.add(builder);
    }

    public void setBuilder(int index, BoomButtonBuilder builder) {
        boomButtonBuilders.set(index, builder);
    }

    public BoomButtonBuilder getBuilder(int index) {
        return index >= 0 && index < boomButtonBuilders.size() ? boomButtonBuilders.get(index) : null;
    }

    public ArrayList<BoomButtonBuilder> getBuilders() {
        return boomButtonBuilders;
    }

    public void clearBuilders() {
        boomButtonBuilders.clear();
    }

    /**
     * Positions added here are never read by this stub; the library places the boom buttons at
     * them when the button place is set to custom.
     */
    public ArrayList<PointF> getCustomButtonPlacePositions() {
        return customButtonPlacePositions;
    }

    public boolean isBoomed() {
        return buttonsLayout != null;
    }

    public boolean isReBoomed() {
        return buttonsLayout == null;
    }

    /**
     * In this stub, booming adds one plain TextView per builder inside this view, with no
     * animation, whereas the library shows animated buttons in a layer over the whole activity.
     */
    public void boom() {
        if (isBoomed()) return;
        buttonsLayout = new LinearLayout(getContext());
        buttonsLayout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < boomButtonBuilders.size(); i++) {
            final int index = i;
            final BoomButtonBuilder builder = boomButtonBuilders.get(i);
            TextView button = new TextView(getContext());
            String text = builder.getNormalText();
            button.setText(text == null ? "" : text);
            button.setEnabled(!builder.isUnable());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.isUnable()) return;
                    if (builder.getListener() != null) {
                        builder.getListener().onBoomButtonClick(index);
                    }
                    reboom();
                }
            });
            buttonsLayout.addView(button);
        }
        addView(buttonsLayout);
    }

    public void boomImmediately() {
        boom();
    }

    public void reboom() {
        if (buttonsLayout == null) return;
        removeView(buttonsLayout);
        buttonsLayout = null;
    }

    public void reboomImmediately() {
        reboom();
    }
}

// Stand-in for material-about-library 3.1.2 (com.github.daniel-stoneuk:material-about-library), which
// the registry does not serve; written from the app's calls, not from the library's source.
package com.danielstone.materialaboutlibrary.items;

import android.graphics.drawable.Drawable;

/** A row of an about card with text, sub text, icon and an action run on click. */
public class MaterialAboutActionItem extends MaterialAboutItem {
    private final CharSequence text;
    private final CharSequence subText;
    private final Drawable icon;
    private final MaterialAboutItemOnClickAction onClickAction;

    public MaterialAboutActionItem(Builder builder) {
        this.text = builder.text;
        this.subText = builder.subText;
        this.icon = builder.icon;
        this.onClickAction = builder.onClickAction;
    }

    @Override
    public int getType() {
        return 0;
    }

    public CharSequence getText() {
        return text;
    }

    public CharSequence getSubText() {
        return subText;
    }

    public Drawable getIcon() {
        return icon;
    }

    public MaterialAboutItemOnClickAction getOnClickAction() {
        return onClickAction;
    }

    public static class Builder {
        private CharSequence text = null;
        private CharSequence subText = null;
        private Drawable icon = null;
        private MaterialAboutItemOnClickAction onClickAction = null;

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder subText(CharSequence subText) {
            this.subText = subText;
            return this;
        }

        public Builder icon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setOnClickAction(MaterialAboutItemOnClickAction onClickAction) {
            this.onClickAction = onClickAction;
            return this;
        }

        public MaterialAboutActionItem build() {
            return new MaterialAboutActionItem(this);
        }
    }
}

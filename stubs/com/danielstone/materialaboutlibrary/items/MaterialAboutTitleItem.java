// Stand-in for material-about-library 3.1.2 (com.github.daniel-stoneuk:material-about-library), which
// the registry does not serve; written from the app's calls, not from the library's source.
package com.danielstone.materialaboutlibrary.items;

import android.graphics.drawable.Drawable;

/** The title row of an about card: text, description and icon. */
public class MaterialAboutTitleItem extends MaterialAboutItem {
    private final CharSequence text;
    private final CharSequence desc;
    private final Drawable icon;
    private final int iconRes;

    public MaterialAboutTitleItem(Builder builder) {
        this.text = builder.text;
        this.desc = builder.desc;
        this.icon = builder.icon;
        this.iconRes = builder.iconRes;
    }

    @Override
    public int getType() {
        return 1;
    }

    public CharSequence getText() {
        return text;
    }

    public CharSequence getDesc() {
        return desc;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getIconRes() {
        return iconRes;
    }

    public static class Builder {
        private CharSequence text = null;
        private CharSequence desc = null;
        private Drawable icon = null;
        private int iconRes = 0;

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder desc(CharSequence desc) {
            this.desc = desc;
            return this;
        }

        public Builder icon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder icon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public MaterialAboutTitleItem build() {
            return new MaterialAboutTitleItem(this);
        }
    }
}

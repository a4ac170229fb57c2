// Stand-in for material-about-library 3.1.2 (com.github.daniel-stoneuk:material-about-library), which
// the registry does not serve; written from the app's calls, not from the library's source.
package com.danielstone.materialaboutlibrary.model;

import com.danielstone.materialaboutlibrary.items.MaterialAboutItem;

import java.util.ArrayList;

/** A card of the about list: an optional title and its items. */
public class MaterialAboutCard {
    private final CharSequence title;
    private final ArrayList<MaterialAboutItem> items;

    public MaterialAboutCard(Builder builder) {
        this.title = builder.title;
        this.items = builder.items;
    }

    public MaterialAboutCard(CharSequence title, MaterialAboutItem... materialAboutItems) {
        this.title = title;
        this.items = new ArrayList<>();
        for (MaterialAboutItem item : materialAboutItems) items.add(item);
    }

    public CharSequence getTitle() {
        return title;
    }

    public ArrayList<MaterialAboutItem> getItems() {
        return items;
    }

    public static class Builder {
        private CharSequence title = null;
        private final ArrayList<MaterialAboutItem> items = new ArrayList<>();

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder addItem(MaterialAboutItem item) {
            items.add(item);
            return this;
        }

        public MaterialAboutCard build() {
            return new MaterialAboutCard(this);
        }
    }
}

// Stand-in for material-about-library 3.1.2 (com.github.daniel-stoneuk:material-about-library), which
// the registry does not serve; written from the app's calls, not from the library's source.
package com.danielstone.materialaboutlibrary.model;

import java.util.ArrayList;

/** The cards of an about screen. */
public class MaterialAboutList {
    private final ArrayList<MaterialAboutCard> cards;

    public MaterialAboutList(Builder builder) {
        this.cards = builder.cards;
    }

    public MaterialAboutList(MaterialAboutCard... materialAboutCards) {
        this.cards = new ArrayList<>();
        for (MaterialAboutCard card : materialAboutCards) cards.add(card);
    }

    public MaterialAboutList addCard(MaterialAboutCard card) {
        cards.add(card);
        return this;
    }

    public ArrayList<MaterialAboutCard> getCards() {
        return cards;
    }

    public static class Builder {
        private final ArrayList<MaterialAboutCard> cards = new ArrayList<>();

        public Builder addCard(MaterialAboutCard card) {
            cards.add(card);
            return this;
        }

        public MaterialAboutList build() {
            return new MaterialAboutList(this);
        }
    }
}

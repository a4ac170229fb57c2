// Stand-in for BoomMenu 2.1.1 (com.nightonke:boommenu), which the registry does not serve; written
// from the app's calls, not from the library's source.
package com.nightonke.boommenu.BoomButtons;

/** A round boom button with its text inside. */
public class TextInsideCircleButton {

    private TextInsideCircleButton() {
    }

    public static class Builder extends BoomButtonBuilder<Builder> {
        protected String normalText;
        protected String highlightedText;
        protected int textSize = 10;

        public Builder normalText(String normalText) {
            this.normalText = normalText;
            return this;
        }

        public Builder highlightedText(String highlightedText) {
            this.highlightedText = highlightedText;
            return this;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        @Override
        public String getNormalText() {
            return normalText;
        }
    }
}

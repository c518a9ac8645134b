/*
 * Holds a CSS value token together with a PropertyKeywordR margins set and an Insets record of
 * four float edges. The constructor only passes the token to CssValue. As a result, margins keeps
 * its freshly built default, and no shown code assigns insets, so getInsets returns null.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.prefix.PropertyKeywordR;

public class BoxSpacing extends CssValue {
    private PropertyKeywordR margins = new PropertyKeywordR();

    private Insets insets;

    public PropertyKeywordR getMargins() {
        return this.margins;
    }

    public Insets getInsets() {
        return this.insets;
    }

    public BoxSpacing(com.aspose.css.Token token) {
        super(token);
    }

    public static class Insets {
        private float left;

        private float top;

        private float right;

        private float bottom;

        public float getLeft() {
            return left;
        }

        public float getTop() {
            return top;
        }

        public float getRight() {
            return right;
        }

        public float getBottom() {
            return bottom;
        }

        /**
         * Arguments run left, top, right, bottom, which differs from the top, right, bottom, left
         * order of CSS box shorthands.
         */
        public Insets(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}

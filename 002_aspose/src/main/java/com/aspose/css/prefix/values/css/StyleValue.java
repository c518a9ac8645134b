/*
 * Pairs a token with its own StyleData instance, returned by getStyle. The constructor does
 * nothing with the token beyond the base class.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.css.prefix.css.css.StyleData;

public class StyleValue extends CssValue {
    private StyleData style = new StyleData();

    public StyleValue(Token token) {
        super(token);
    }

    public StyleData getStyle() {
        return style;
    }
}

/*
 * Keeps a token's CSS text only when the base class reports the token as a string. Otherwise text
 * stays null, and isTextEmpty returns true for that case just as it does for empty text.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.slides.ms.convert.StringHelper;

public class StringValue extends CssValue {

    private String text;

    public String getText() {
        return this.text;
    }

    public boolean isTextEmpty() {
        return StringHelper.isNullOrEmpty(this.text);
    }

    public StringValue(Token token) {
        super(token);
        if (this.isString()) {
            this.text = this.toCss();
        }
    }
}

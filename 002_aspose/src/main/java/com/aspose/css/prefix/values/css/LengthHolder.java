/*
 * Wraps a token as a CssLength through CssLength.parse, which also handles the auto, none and
 * infinite keywords.
 */
package com.aspose.css.prefix.values.css;

public class LengthHolder extends CssValue {
    private CssLength length;

    public CssLength getLength() {
        return this.length;
    }

    public LengthHolder(com.aspose.css.Token token) {
        super(token);
        this.length = CssLength.parse(token);
    }
}

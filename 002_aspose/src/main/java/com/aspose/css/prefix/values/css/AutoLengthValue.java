/*
 * Wraps a token as a CssLength parsed by CssLength.parse; isAuto asks that length whether it is
 * the auto form.
 */
package com.aspose.css.prefix.values.css;

public class AutoLengthValue extends CssValue {
    private CssLength length;

    public CssLength getLength() {
        return this.length;
    }

    public boolean isAuto() {
        return this.length.isAuto();
    }

    public AutoLengthValue(com.aspose.css.Token token) {
        super(token);
        this.length = CssLength.parse(token);
    }
}

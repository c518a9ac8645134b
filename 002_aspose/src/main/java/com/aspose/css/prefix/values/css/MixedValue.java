/*
 * Turns a token into either a DominantBaselineKeyword or a CssLength. Keyword tokens go through
 * the registered handler, and other tokens go through CssLength.fromPrimitive. The private setters
 * keep isObject in step with the field last assigned: setLength sets it true and setObject sets it
 * false.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.prefix.DominantBaselineKeyword;

public class MixedValue extends CssValue {
    private CssLength length;

    private DominantBaselineKeyword object = new DominantBaselineKeyword();

    private boolean isObject;

    public CssLength getLength() {
        return this.length;
    }

    private void setLength(CssLength value) {
        this.isObject = true;
        this.length = value;
    }

    public DominantBaselineKeyword getObject() {
        return this.object;
    }

    private void setObject(DominantBaselineKeyword value) {
        this.isObject = false;
        this.object = value;
    }

    public boolean isObject() {
        return this.isObject;
    }

    /**
     * Custom tokens become a DominantBaselineKeyword entry and leave length null. Other tokens must be a
     * PrimitiveValue.
     */
    public MixedValue(com.aspose.css.Token token) {
        super(token);
        if (this.isKeyword()) {
            this.setObject(com.aspose.css.converters.HandlerRegistry.getHandler(DominantBaselineKeyword.class)
                    .parse(this.getString()));
        } else {
            // The cast requires a KeywordToken; fromPrimitive then chooses the unit from its
            // getExtends code, so the length field is left null only on the keyword path.
            setLength(CssLength.fromPrimitive((com.aspose.css.KeywordToken) token));
        }
    }
}

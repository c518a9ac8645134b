/*
 * Reads one CSS token as either a vertical-align keyword, through the handler registered for
 * VerticalAlignKeyword, or a length from CssLength.parse. Only one field is filled, so isEmpty is
 * true on the keyword path.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.css.converters.HandlerRegistry;
import com.aspose.css.prefix.VerticalAlignKeyword;
import com.aspose.css.prefix.UnitValue;

public class AttributeValue extends CssValue {

    private CssLength value;

    public boolean isEmpty() {
        return this.value == null;
    }

    public UnitValue getValue() {
        return this.value;
    }

    /**
     * Starts as a fresh instance, so getAttribute still returns an object when the token was a
     * length.
     */
    private VerticalAlignKeyword attribute = new VerticalAlignKeyword();

    public VerticalAlignKeyword getAttribute() {
        return this.attribute;
    }

    public AttributeValue(Token token) {
        super(token);
        if (this.isKeyword()) {
            this.attribute = HandlerRegistry.getHandler(VerticalAlignKeyword.class).parse(this.toCss());
        } else {
            this.value = CssLength.parse(token);
        }
    }
}

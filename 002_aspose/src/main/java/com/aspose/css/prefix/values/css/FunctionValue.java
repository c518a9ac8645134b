/*
 * Holds one token as either a VerticalAlign keyword, parsed from its CSS text by the registered
 * handler, or a length from CssLength.parse. isEmpty is true on the keyword path because the
 * length stays null.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.css.converters.HandlerRegistry;
import com.aspose.css.prefix.UnitValue;
import com.aspose.css.prefix.VerticalAlign;

public class FunctionValue extends CssValue {

    private UnitValue value;

    public boolean isEmpty() {
        return this.value == null;
    }

    public UnitValue getLength() {
        return this.value;
    }

    /**
     * Starts as a fresh instance, so getKeyword returns an object even for a length token.
     */
    private VerticalAlign function = new VerticalAlign();

    public VerticalAlign getKeyword() {
        return this.function;
    }

    public FunctionValue(Token token) {
        super(token);
        if (this.isKeyword()) {
            this.function = HandlerRegistry.getHandler(VerticalAlign.class).parse(this.toCss());
        } else {
            this.value = CssLength.parse(token);
        }
    }
}

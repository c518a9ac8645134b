package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.css.converters.HandlerRegistry;
import com.aspose.css.prefix.UnitValue;
import com.aspose.css.prefix.FunctionKeyword;

public class FunctionValue extends CssValue {

    private UnitValue value;

    public boolean isEmpty() {
        return this.value == null;
    }

    public UnitValue getValue() {
        return this.value;
    }

    private FunctionKeyword function = new FunctionKeyword();

    public FunctionKeyword getFunction() {
        return this.function;
    }

    public FunctionValue(Token token) {
        super(token);
        if (this.isKeyword()) {
            this.function = (FunctionKeyword) HandlerRegistry.getHandler(FunctionKeyword.class).parse(this.toCss());
        } else {
            this.value = CssLength.parse(token);
        }
    }
}

package com.aspose.css.prefix.values.css;

import com.aspose.css.StyleConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.Dimension;
import com.aspose.css.prefix.LengthUnit;
import com.aspose.css.util.primitives.PrimitiveValue;
import com.aspose.slides.ms.lang.TypeConverter;

public class DefaultValue extends CssValue {
    private Dimension value;

    public Dimension getValue() {
        return this.value;
    }

    public DefaultValue(Token token) {
        super(token);
        if (token == StyleConstants.CssConstants.LEFT || token == StyleConstants.CssConstants.TOP) {
            this.value = new Dimension(TypeConverter.convert(0, 9), LengthUnit.INTEGER);
        } else if (token == StyleConstants.CssConstants.CENTER) {
            this.value = new Dimension(TypeConverter.convert(50, 9), LengthUnit.INTEGER);
        } else if (token == StyleConstants.CssConstants.RIGHT || token == StyleConstants.CssConstants.BOTTOM) {
            this.value = new Dimension(TypeConverter.convert(100, 9), LengthUnit.INTEGER);
        } else {
            this.value = CssLength.fromPrimitive((PrimitiveValue) token);
        }
    }
}

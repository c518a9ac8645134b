/*
 * Turns a position token into a percentage length: left and top map to 0%, center to 50%, and
 * right and bottom to 100%. Any other token is read by CssLength.fromPrimitive.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.UnitValue;
import com.aspose.css.prefix.LengthUnit;
import com.aspose.css.KeywordToken;
import com.aspose.slides.ms.lang.TypeConverter;

public class DefaultValue extends CssValue {
    private UnitValue value;

    public UnitValue getValue() {
        return this.value;
    }

    public DefaultValue(Token token) {
        super(token);
        // Tokens are compared by reference to the shared CssConstants instances, so a token that
        // only looks equal falls through to the last branch.
        if (token == CssConstants.LEFT || token == CssConstants.TOP) {
            this.value = new UnitValue(TypeConverter.convert(0, 9), LengthUnit.PERCENT);
        } else if (token == CssConstants.CENTER) {
            this.value = new UnitValue(TypeConverter.convert(50, 9), LengthUnit.PERCENT);
        } else if (token == CssConstants.RIGHT || token == CssConstants.BOTTOM) {
            this.value = new UnitValue(TypeConverter.convert(100, 9), LengthUnit.PERCENT);
        } else {
            // A token that is not a KeywordToken makes this cast throw.
            this.value = CssLength.fromPrimitive((KeywordToken) token);
        }
    }
}

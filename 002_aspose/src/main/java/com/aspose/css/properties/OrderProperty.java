/*
 * Parses order as an integer: readSelector maps token type 12 to INHERIT and type 13 to a
 * LengthValue, and throws on any other token type; ORDER_DEFAULT is used when nothing is declared.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.KeywordLengthParser;
import com.aspose.style.css.values.LengthValue;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;

/**
 * order takes an integer, the place of a flex item among its siblings; 0 is used when nothing is declared.
 */
public class OrderProperty extends KeywordLengthParser {

    @Override
    public String getSelectorName() {
        return "order";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.ORDER;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.ORDER_DEFAULT;
    }

    @Override
    public Token readSelector(CssToken token, StyleResolver context) {
        // Only the token's type is examined; no base-class parsing runs here.
        switch (token.getType()) {
            case 12:
                return CssConstants.INHERIT;
            case 13:
                // The integer becomes a float with primitive type 1, so 3 is stored as 3.0;
                // negative integers are kept.
                return new LengthValue((float) token.getIntValue(), (short) 1);
        }
        throw CssErrors.unsupportedLexicalUnit(token.getType());
    }
}

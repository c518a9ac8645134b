/*
 * Parses widows without a keyword table. readSelector accepts exactly two token types and throws
 * for any other. A type 13 token becomes a LengthValue built from the token's integer, and the
 * default is DEFAULT_INT.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.KeywordLengthParser;
import com.aspose.style.css.values.LengthValue;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * widows -> number value
 */
public class Widows extends KeywordLengthParser {

    @Override
    public String getSelectorName() {
        return "widows";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.WIDOWS;
    }

    @Override
    public boolean isPseudo() {
        return true;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.DEFAULT_INT;
    }

    @Override
    public Token readSelector(CssToken token, StyleResolver context) {
        switch (token.getType()) {
            // Type 12 maps directly to the shared SEPARATOR token.
            case 12:
                return CssConstants.SEPARATOR;
            case 13:
                // The integer is converted with TypeConverter.toFloat using argument 9 and wrapped
                // with unit argument 1. No range is enforced here, so for example 3 becomes a
                // LengthValue of 3.0.
                return new LengthValue(TypeConverter.toFloat(token.getIntValue(), 9), (short) 1);
        }
        // Reached only when neither case returned, because the switch has no default branch.
        throw CssErrors.unsupportedLexicalUnit(token.getType());
    }
}

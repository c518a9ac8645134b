/*
 * Parses orphans as an integer: readSelector turns token type 12 into INHERIT and type 13 into a
 * LengthValue, throwing on any other type; DEFAULT_INT is used when nothing is declared.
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
 * orphans takes an integer, the least number of lines left at the bottom of a page; 2 is used when nothing is declared.
 */
public class OrphansProperty extends KeywordLengthParser {

    @Override
    public String getSelectorName() {
        return "orphans";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.ORPHANS;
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
        // Neither keywords nor lengths are accepted here; the base parser is not consulted.
        switch (token.getType()) {
            case 12:
                return CssConstants.INHERIT;
            case 13:
                // Stored as a float number of primitive type 1, so 2 becomes 2.0; no range is
                // enforced.
                return new LengthValue((float) token.getIntValue(), (short) 1);
        }
        // The error reports the rejected token type.
        throw CssErrors.unsupportedLexicalUnit(token.getType());
    }
}

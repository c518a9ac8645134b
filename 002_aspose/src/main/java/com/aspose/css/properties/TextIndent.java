/*
 * Describes text-indent to the inherited keyword-and-length parser: its name, its PropertyId, true
 * from isPseudo, and ZERO as the default value.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordLengthParser;

/**
 * A CSS property {@code text-indent}.
 */
public class TextIndent extends KeywordLengthParser {

    @Override
    public String getSelectorName() {
        return "text-indent";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.TEXT_INDENT;
    }

    @Override
    public boolean isPseudo() {
        return true;
    }

    @Override
    public Token getDefaultValue() {
        // Unlike the keyword-table properties, the default here is a constant and not a table
        // entry.
        return CssConstants.ZERO;
    }
}

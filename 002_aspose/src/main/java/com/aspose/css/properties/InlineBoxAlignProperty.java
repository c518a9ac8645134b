/*
 * Describes inline-box-align as a length-or-keyword property. "initial" maps to its own INITIAL
 * token rather than to the default. The default is LAST, the same token that "last" yields.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.css.prefix.PropertyId;

public class InlineBoxAlignProperty extends LengthRefParser {
    /**
     * The map is static and shared across instances, and createReference returns this same object.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("initial", CssConstants.INITIAL);
        keywords.put("last", CssConstants.LAST);
    }

    @Override
    public String getSelectorName() {
        return "inline-box-align";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.INLINE_BOX_ALIGN;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.LAST;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}

/*
 * Describes line-stacking-shift with two keywords: consider-shifts and disregard-shifts. The
 * default is CONSIDER_SHIFTS, the same token that "consider-shifts" yields, and all parsing comes
 * from KeywordRefParser.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.css.prefix.PropertyId;

public class LineStackingShiftProperty extends KeywordRefParser {
    /**
     * The map is filled once when the class loads and shared by every instance. createReference
     * returns this exact map rather than a copy.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("consider-shifts", CssConstants.CONSIDER_SHIFTS);
        keywords.put("disregard-shifts", CssConstants.DISREGARD_SHIFTS);
    }

    @Override
    public String getSelectorName() {
        return "line-stacking-shift";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.LINE_STACKING_SHIFT;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.CONSIDER_SHIFTS;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}

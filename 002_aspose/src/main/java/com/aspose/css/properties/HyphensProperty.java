/*
 * Describes hyphens with three keywords: none, manual and auto. The default is MANUAL rather than
 * NONE, so an unset value yields the same token as an explicit "manual".
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.css.prefix.PropertyId;

public class HyphensProperty extends KeywordRefParser {
    /**
     * The map is filled once at class load and shared. createReference returns it directly rather
     * than a copy.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("none", CssConstants.NONE);
        keywords.put("manual", CssConstants.MANUAL);
        keywords.put("auto", CssConstants.AUTO);
    }

    @Override
    public String getSelectorName() {
        return "hyphens";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.HYPHENS;
    }

    @Override
    public boolean isPseudo() {
        return true;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.MANUAL;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}

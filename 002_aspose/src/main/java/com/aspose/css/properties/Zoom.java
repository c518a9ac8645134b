/*
 * Parses zoom on a LengthRefParser base with a keyword table holding only auto. The property is
 * not pseudo and uses AUTO as its default.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.css.prefix.PropertyId;

/**
 * zoom -> auto
 */
public class Zoom extends LengthRefParser {

    /**
     * Single-entry map, populated in the static block and returned directly by createReference.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<>();

    @Override
    public String getSelectorName() {
        return "zoom";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.ZOOM;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.AUTO;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }

    static {
        keywords.put("auto", CssConstants.AUTO);
    }
}

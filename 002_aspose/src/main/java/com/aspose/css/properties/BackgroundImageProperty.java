/*
 * Describes background-image for the style parser: it builds on the gradient parsing of its base
 * class. It adds the property's name and identifier, a default of none, and a keyword table whose
 * only entry is none.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cssengine.css.parsers.GradientParser;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.CssConstants;
import com.aspose.cache.KeywordMap;

public class BackgroundImageProperty extends GradientParser {
    /**
     * One table serves all instances; the static block below fills it once when the class loads.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("none", CssConstants.NONE);
    }

    @Override
    public String getSelectorName() {
        return "background-image";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.BACKGROUND_IMAGE;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.NONE;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}

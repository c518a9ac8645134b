/*
 * Defines text-decoration-skip as a keyword property that accepts none, objects, spaces, ink,
 * edges and box-decoration, with objects as the default. Unlike text-decoration-line, it does not
 * override readSelector, so parsing is left entirely to the inherited keyword handling.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.CssConstants;
import com.aspose.cache.KeywordMap;

public class TextDecorationSkipProperty extends KeywordRefParser {
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("none", CssConstants.NONE);
        keywords.put("objects", CssConstants.OBJECTS);
        keywords.put("spaces", CssConstants.SPACES);
        keywords.put("ink", CssConstants.INK);
        keywords.put("edges", CssConstants.EDGES);
        keywords.put("box-decoration", CssConstants.BOX_DECORATION);
    }

    @Override
    public String getSelectorName() {
        return "text-decoration-skip";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.TEXT_DECORATION_SKIP;
    }

    @Override
    public boolean isPseudo() {
        // Returns true here, while the style and line properties next to it return false.
        return true;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.OBJECTS;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}

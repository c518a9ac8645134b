/*
 * Defines list-style-type as a keyword parser whose static map binds fifteen marker keywords, from
 * disc to none, to CssConstants tokens, with disc as the default. ListStyleShorthandProperty uses
 * this same map to decide which keywords of a list-style value go to list-style-type.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

public class ListStyleTypeProperty extends KeywordRefParser {
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();
    
    static {
        keywords.put("disc", CssConstants.DISC);
        keywords.put("circle", CssConstants.CIRCLE);
        keywords.put("square", CssConstants.SQUARE);
        keywords.put("decimal", CssConstants.DECIMAL);
        keywords.put("decimal-leading-zero", CssConstants.DECIMAL_LEADING_ZERO);
        keywords.put("lower-roman", CssConstants.LOWER_ROMAN);
        keywords.put("upper-roman", CssConstants.UPPER_ROMAN);
        keywords.put("lower-greek", CssConstants.LOWER_GREEK);
        keywords.put("lower-latin", CssConstants.LOWER_LATIN);
        keywords.put("upper-latin", CssConstants.UPPER_LATIN);
        keywords.put("armenian", CssConstants.ARMENIAN);
        keywords.put("georgian", CssConstants.GEORGIAN);
        keywords.put("lower-alpha", CssConstants.LOWER_ALPHA);
        keywords.put("upper-alpha", CssConstants.UPPER_ALPHA);
        // ListStyleImageProperty's map also holds "none", so inside list-style a none keyword is
        // sent to both list-style-type and list-style-image.
        keywords.put("none", CssConstants.NONE);
    }
    
    @Override
    public String getSelectorName() {
        return "list-style-type";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.LIST_STYLE_TYPE;
    }

    @Override
    public boolean isPseudo() {
        return true;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.DISC;
    }

    @Override
    public KeywordMap<Token> createReference() {
        // Returns the shared static map itself, which the shorthand reads for its lookups.
        return keywords;
    }
}

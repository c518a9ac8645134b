/*
 * Defines list-style-image on top of GradientParser, with a one-entry keyword map that holds only
 * "none", which is also its default. ListStyleShorthandProperty casts this property to
 * GradientParser and reads this map to decide which keywords to pass to list-style-image.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.GradientParser;

public class ListStyleImageProperty  extends GradientParser {
    /**
     * Because the map holds only "none", that is the only keyword the list-style shorthand routes
     * here.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();
    
    static {
        keywords.put("none", CssConstants.NONE);
    }
    
    @Override
    public String getSelectorName() {
        return "list-style-image";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.LIST_STYLE_IMAGE;
    }

    @Override
    public boolean isPseudo() {
        return true;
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

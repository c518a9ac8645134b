/*
 * Defines list-style-position as a keyword parser that accepts inside and outside and defaults to
 * outside. The list-style shorthand reads the map returned by createReference to decide which of
 * its keywords belong to this property. A keyword added here is therefore also picked up from
 * list-style.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

public class ListStylePositionProperty  extends KeywordRefParser {
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();
    
    static {
        keywords.put("inside", CssConstants.INSIDE);
        keywords.put("outside", CssConstants.OUTSIDE);
    }
    
    @Override
    public String getSelectorName() {
        return "list-style-position";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.LIST_STYLE_POSITION;
    }

    @Override
    public boolean isPseudo() {
        // Returns true here, while the list-style shorthand returns false.
        return true;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.OUTSIDE;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}

/*
 * Defines the line-stacking-strategy property as a keyword parser. A static map binds four
 * lower-case keywords to their CssConstants tokens. The overrides give the KeywordRefParser base
 * that map, the property name, its PropertyId and the default token.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

public class LineStackingStrategyProperty extends KeywordRefParser {
    /**
     * Filled once in the static block when the class loads and shared by all instances.
     * createReference returns this same map, not a copy.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();
    
    static {
        keywords.put("inline-line-height", CssConstants.INLINE_LINE_HEIGHT);
        keywords.put("block-line-height", CssConstants.BLOCK_LINE_HEIGHT);
        keywords.put("max-height", CssConstants.MAX_HEIGHT);
        keywords.put("grid-height", CssConstants.GRID_HEIGHT);
    }
    
    @Override
    public String getSelectorName() {
        return "line-stacking-strategy";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.LINE_STACKING_STRATEGY;
    }

    @Override
    public boolean isPseudo() {
        return false;
    }

    @Override
    public Token getDefaultValue() {
        // The default, inline-line-height, is one of the four keywords in the map.
        return CssConstants.INLINE_LINE_HEIGHT;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}

package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

/// 
/// This property specifies the desired degree of the font from the normal 
/// degree. 
/// 
public class FontStretchProperty extends KeywordRefParser {
    /**
     * Shared static map; createReference hands out this instance directly, so every caller sees
     * the same entries.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        // Nine width keywords, narrowest to widest. NORMAL is also the value returned by
        // getDefaultValue.
        keywords.put("ultra-condensed", CssConstants.ULTRA_CONDENSED);
        keywords.put("extra-condensed", CssConstants.EXTRA_CONDENSED);
        keywords.put("condensed", CssConstants.CONDENSED);
        keywords.put("semi-condensed", CssConstants.SEMI_CONDENSED);
        keywords.put("normal", CssConstants.NORMAL);
        keywords.put("semi-expanded", CssConstants.SEMI_EXPANDED);
        keywords.put("expanded", CssConstants.EXPANDED);
        keywords.put("extra-expanded", CssConstants.EXTRA_EXPANDED);
        keywords.put("ultra-expanded", CssConstants.ULTRA_EXPANDED);
    }

    ///Gets name of the selector.
    ///@return Name of the selector. 
    @Override
    public String getSelectorName() {
        return "font-stretch";
    }

    ///Gets the property identifier.
    ///@return The property identifier. 
    @Override
    public PropertyId getSpecificity() {
        return PropertyId.FONT_STRETCH;
    }

    ///Gets a value indicating whether this CSS Property is pseudo. 
    @Override
    public boolean isPseudo() {
        return true;
    }

    ///Gets default value.
    ///@return Default value. 
    @Override
    public Token getDefaultValue() {
        // There is no readSelector override here, so INITIAL is not mapped to this default the way
        // font-style maps it.
        return CssConstants.NORMAL;
    }

    ///Creates the reference.
    ///@return The reference. 
    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}

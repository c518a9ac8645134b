package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

/// 
/// This property selects the use of superscripted or subscripted glyphs.
/// 
public class FontVariantPositionProperty extends KeywordRefParser {
    ///Gets name of the selector.
    @Override
    public String getSelectorName() {
        return "font-variant-position";
    }

    ///Gets the property identifier.
    @Override
    public PropertyId getSpecificity() {
        return PropertyId.FONT_VARIANT_POSITION;
    }

    ///Gets a value indicating whether this CSS Property is pseudo.
    @Override
    public boolean isPseudo() {
        return true;
    }

    ///Gets default value.
    @Override
    public Token getDefaultValue() {
        return CssConstants.NORMAL;
    }

    ///Creates the reference.
    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }

    /**
     * Shared static map, checked last by the font-variant shorthand. Only words missing from the
     * other five maps reach this longhand.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();
    static {
        keywords.put("normal", CssConstants.NORMAL);
        keywords.put("sub", CssConstants.SUB);
        keywords.put("super", CssConstants.SUPER);
    }
}

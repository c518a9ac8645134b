package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

/// 
/// Specifies the use of alternate East Asian glyphs, and the use of
/// <br/>
/// "ruby" (annotation) text.
/// 
public class FontVariantEastAsianProperty extends KeywordRefParser {
    ///Gets name of the selector.
    @Override
    public String getSelectorName() {
        return "font-variant-east-asian";
    }

    ///Gets the property identifier.
    @Override
    public PropertyId getSpecificity() {
        return PropertyId.FONT_VARIANT_EAST_ASIAN;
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
     * Shared static map, also read by the font-variant shorthand. It is checked after the
     * alternates and caps maps, so a word also present there would be routed to those longhands.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();
    static {
        keywords.put("normal", CssConstants.NORMAL);
        keywords.put("jis78", CssConstants.JIS78);
        keywords.put("jis83", CssConstants.JIS83);
        keywords.put("jis90", CssConstants.JIS90);
        keywords.put("jis04", CssConstants.JIS04);
        keywords.put("simplified", CssConstants.SIMPLIFIED);
        keywords.put("traditional", CssConstants.TRADITIONAL);
        keywords.put("full-width", CssConstants.FULL_WIDTH);
        keywords.put("proportional-width", CssConstants.PROPORTIONAL_WIDTH);
        keywords.put("ruby", CssConstants.RUBY);
    }
}

package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

/// 
/// This property controls the choice of glyphs used for capital and 
/// non-capital letters. 
/// 
public class FontVariantCapsProperty extends KeywordRefParser {
    /**
     * Shared static map. The font-variant shorthand reads it too, to decide which identifiers
     * belong to this longhand.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        // The shorthand handles normal before consulting any map, so it never routes normal
        // through this entry.
        keywords.put("normal", CssConstants.NORMAL);
        keywords.put("small-caps", CssConstants.SMALL_CAPS);
        keywords.put("all-small-caps", CssConstants.ALL_SMALL_CAPS);
        keywords.put("petite-caps", CssConstants.PETITE_CAPS);
        keywords.put("all-petite-caps", CssConstants.ALL_PETITE_CAPS);
        keywords.put("unicase", CssConstants.UNICASE);
        keywords.put("titling-caps", CssConstants.TITLING_CAPS);
    }

    ///Gets name of the selector.
    ///@return Name of the selector. 
    @Override
    public String getSelectorName() {
        return "font-variant-caps";
    }

    ///Gets the property identifier.
    ///@return The property identifier. 
    @Override
    public PropertyId getSpecificity() {
        return PropertyId.FONT_VARIANT_CAPS;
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
        return CssConstants.NORMAL;
    }

    ///Creates the reference.
    ///@return The reference. 
    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }
}

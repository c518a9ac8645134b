package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

/// 
/// This property controls the use of alternate glyphs for numbers, as
/// <br/>
/// well as the use of ordinal markers or slashed zero.
/// 
public class FontVariantNumericProperty extends KeywordRefParser {
    ///Gets name of the selector.
    @Override
    public String getSelectorName() {
        return "font-variant-numeric";
    }

    ///Gets the property identifier.
    @Override
    public PropertyId getSpecificity() {
        return PropertyId.FONT_VARIANT_NUMERIC;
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
     * Shared static map, read by the font-variant shorthand after the ligatures map. A word listed
     * in both maps would go to ligatures, not here.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();
    static {
        // The shorthand resolves normal before any map lookup, so this entry only affects direct
        // font-variant-numeric values.
        keywords.put("normal", CssConstants.NORMAL);
        keywords.put("lining-nums", CssConstants.LINING_NUMS);
        keywords.put("oldstyle-nums", CssConstants.OLDSTYLE_NUMS);
        keywords.put("proportional-nums", CssConstants.PROPORTIONAL_NUMS);
        keywords.put("tabular-nums", CssConstants.TABULAR_NUMS);
        keywords.put("diagonal-fractions", CssConstants.DIAGONAL_FRACTIONS);
        keywords.put("stacked-fractions", CssConstants.STACKED_FRACTIONS);
        keywords.put("ordinal", CssConstants.ORDINAL);
        keywords.put("slashed-zero", CssConstants.SLASHED_ZERO);
    }
}

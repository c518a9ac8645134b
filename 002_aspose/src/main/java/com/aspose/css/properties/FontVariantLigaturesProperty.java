package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

/// 
/// This property controls which ligatures are enabled or disabled.
/// 
public class FontVariantLigaturesProperty extends KeywordRefParser {
    ///Gets name of the selector.
    @Override
    public String getSelectorName() {
        return "font-variant-ligatures";
    }

    ///Gets the property identifier.
    @Override
    public PropertyId getSpecificity() {
        return PropertyId.FONT_VARIANT_LIGATURES;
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
     * Shared static map. The font-variant shorthand uses it to route identifiers that the
     * alternates, caps and east-asian maps did not claim.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();
    static {
        keywords.put("normal", CssConstants.NORMAL);
        // Among the six variant maps, none appears only here. The shorthand therefore always sends
        // none to font-variant-ligatures.
        keywords.put("none", CssConstants.NONE);
        keywords.put("common-ligatures", CssConstants.COMMON_LIGATURES);
        keywords.put("no-common-ligatures", CssConstants.NO_COMMON_LIGATURES);
        keywords.put("discretionary-ligatures", CssConstants.DISCRETIONARY_LIGATURES);
        keywords.put("no-discretionary-ligatures", CssConstants.NO_DISCRETIONARY_LIGATURES);
        keywords.put("historical-ligatures", CssConstants.HISTORICAL_LIGATURES);
        keywords.put("no-historical-ligatures", CssConstants.NO_HISTORICAL_LIGATURES);
        keywords.put("contextual", CssConstants.CONTEXTUAL);
        keywords.put("no-contextual", CssConstants.NO_CONTEXTUAL);
    }
}

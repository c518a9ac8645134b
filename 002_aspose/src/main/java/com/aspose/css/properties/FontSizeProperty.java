package com.aspose.css.properties;

import com.aspose.css.CssContext;
import com.aspose.css.KeywordToken;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.cache.KeywordMap;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.prefix.PropertyId;
import com.aspose.style.css.values.CssValue;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.style.css.values.IntLengthValue;
import com.aspose.style.css.values.LengthValue;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.slides.ms.lang.TypeConverter;

/// 
/// Font size.
/// 
public class FontSizeProperty extends LengthRefParser {
    /**
     * Shared by every instance; createReference returns this same map, so any change to it is seen
     * by all callers.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("xx-small", CssConstants.XX_SMALL);
        keywords.put("x-small", CssConstants.X_SMALL);
        keywords.put("small", CssConstants.SMALL);
        keywords.put("medium", CssConstants.MEDIUM);
        keywords.put("large", CssConstants.LARGE);
        keywords.put("x-large", CssConstants.X_LARGE);
        keywords.put("xx-large", CssConstants.XX_LARGE);
        keywords.put("xxx-large", CssConstants.XXX_LARGE);
        keywords.put("larger", CssConstants.LARGER);
        keywords.put("smaller", CssConstants.SMALLER);
    }

    ///Gets name of the selector.
    ///@return Name of the selector. 
    @Override
    public String getSelectorName() {
        return "font-size";
    }

    ///Gets the property identifier.
    ///@return The property identifier. 
    @Override
    public PropertyId getSpecificity() {
        return PropertyId.FONT_SIZE;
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
        return CssConstants.MEDIUM;
    }

    ///Creates the keyword map.
    ///@return The keyword map. 
    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }

    ///Resolve the given value.
    ///@param context The context.
    ///@param resolver The style resolver. 
    ///@param key The identifier of the property.
    ///@param style The declared css style.
    ///@param val The selector token.
    ///@param order The order of the value.
    ///@return The selector value. 
    @Override
    public Token resolveValue(CssContext context, StyleResolver resolver, String key, DeclarationList style, Token val,
            int order) {

        // The base parser resolves first. The result is swapped for FLAGGED_SIZE only when flag
        // two is set for this order and the keyword's extends value is 2 or 3.
        Token value = super.resolveValue(context, resolver, key, style, val, order);

        if (style.isFlagTwo(order)) {
            // Relies on the resolved value being a KeywordToken whenever flag two is set; any
            // other token type fails this cast.
            KeywordToken word = (KeywordToken) value;

            if (word.getExtends() == 2 || word.getExtends() == 3)
            {
                return CssConstants.FLAGGED_SIZE;
            }
        }

        return value;
    }

    ///Reads the specified token.
    ///@param token The token.
    ///@param resolver The resolver.
    ///@return The value read. 
    @Override
    public Token readSelector(CssToken token, StyleResolver resolver) {
        Token value = super.readSelector(token, resolver);

        // INITIAL is turned into the MEDIUM default here, so this method never returns the INITIAL
        // token itself.
        if (value == CssConstants.INITIAL) {
            return getDefaultValue();
        }

        // Only integer and plain lengths are range-checked, each read in its own unit: -2px raises
        // an invalid-value error, while 0px passes. Other value types are returned unchecked.
        CssValue cssValue = TypeConverter.as(value, CssValue.class);
        if (cssValue != null) {
            if ((TypeConverter.is(cssValue, IntLengthValue.class)
                    || TypeConverter.is(cssValue, LengthValue.class))
                    && (cssValue
                            .getFloat(cssValue.getExtends()) < 0)) {
                throw CssErrors.invalidPropertyValue(cssValue.toCss());
            }
        }
        return value;
    }

}

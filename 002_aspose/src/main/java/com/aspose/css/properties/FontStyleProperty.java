package com.aspose.css.properties;

import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.cache.KeywordMap;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

/// 
/// This property selects a face from a font family based on style variation. 
/// 
public class FontStyleProperty extends KeywordRefParser {
    /**
     * Shared static map; createReference returns this instance rather than a copy.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("normal", CssConstants.NORMAL);
        keywords.put("italic", CssConstants.ITALIC);
        keywords.put("oblique", CssConstants.OBLIQUE);
    }

    ///Gets name of the selector.
    ///@return Name of the selector. 
    @Override
    public String getSelectorName() {
        return "font-style";
    }

    ///Gets the property identifier.
    ///@return The property identifier. 
    @Override
    public PropertyId getSpecificity() {
        return PropertyId.FONT_STYLE;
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

    ///Reads the specified token.
    ///@param token The token.
    ///@param resolver The resolver.
    ///@return The value read. 
    @Override
    public Token readSelector(CssToken token, StyleResolver resolver) {
        // INITIAL from the base parser is replaced by the default. This method therefore yields
        // NORMAL, never the INITIAL token.
        Token value = super.readSelector(token, resolver);

        if (value == CssConstants.INITIAL) {
            return getDefaultValue();
        }

        return value;
    }

}

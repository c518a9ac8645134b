package com.aspose.css.properties;

import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.css.Token;
import com.aspose.css.CssConstants;
import com.aspose.cache.KeywordMap;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.style.css.values.FunctionValue;
import com.aspose.style.css.values.StringValue;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitch;

/// 
/// The "font-variant-alternates" property controls the use of alternate glyphs for
/// <br/>
/// font variant features well as functional notation for each possible feature
/// <br/>
/// value.
/// 
public class FontVariantAlternatesProperty extends KeywordRefParser {
    ///Gets name of the selector.
    @Override
    public String getSelectorName() {
        return "font-variant-alternates";
    }

    ///Gets the property identifier.
    @Override
    public PropertyId getSpecificity() {
        return PropertyId.FONT_VARIANT_ALTERNATES;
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
     * Declared after the methods but still filled before any instance exists, because static
     * initialisers run when the class is initialised.
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();
    static {
        keywords.put("normal", CssConstants.NORMAL);
        keywords.put("stylistic", CssConstants.STYLISTIC);
        keywords.put("historical-forms", CssConstants.HISTORICAL_FORMS);
        keywords.put("styleset", CssConstants.STYLESET);
        keywords.put("character-variant", CssConstants.CHARACTER_VARIANT);
        keywords.put("swash", CssConstants.SWASH);
        keywords.put("ornaments", CssConstants.ORNAMENTS);
        keywords.put("annotation", CssConstants.ANNOTATION);
    }

    ///Reads the specified token.
    @Override
    public Token readSelector(CssToken token, StyleResolver resolver) {
        // functional notation such as stylistic(...) or styleset(...)
        if (token.getType() == 41) {
            // Lower-cased so that Stylistic( and stylistic( match. The last character of the unit
            // is then dropped, so a unit of "Styleset(" is compared as "styleset".
            String func = StringHelper.toLowerInvariant(token.getUnit());
            func = StringHelper.substring(func, 0, func .length() - 1);

            // Index 0 is stylistic and 1 is styleset. Any other function name, such as swash,
            // falls through to the keyword reader below.
            switch (stylisticPair.indexOf(func)) {
            case 0:
            case 1: {
                CssToken ident = token.getValueToken();
                // A function with no value token is rejected with a literal error naming the
                // function.
                if (ident == null) {
                    throw newLiteralError(func);
                }

                // A single value token is read, and its name is kept as a custom string argument.
                return new FunctionValue(func, StringValue.ofCustom(ident.getName()));
            }
            }
        }

        return super.readSelector(token, resolver);
    }

    /**
     * The order fixes the indices tested in the switch above; reordering the names changes which
     * case matches.
     */
    private static final StringSwitch stylisticPair = new StringSwitch("stylistic",
                                                               "styleset");
}

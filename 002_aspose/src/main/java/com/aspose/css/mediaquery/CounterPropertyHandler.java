/*
 * Applies the declarations of a counter-style block to the CounterStyleRule passed in at
 * construction. setProperty lowercases the property name and finds its position in a fixed table
 * of five names. It then checks the value token's type before calling the matching setter on the
 * rule. The "type" and "fallback" values are translated through a shared keyword map, which the
 * static block fills once. A wrong token type or an unknown keyword throws a CssException, while
 * an unknown property name only raises a warning through the stylesheet's options.
 */
package com.aspose.css.mediaquery;

import com.aspose.css.KeywordToken;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.pf4dd765c.css.CounterStyleRule;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringIndex;

public class CounterPropertyHandler implements CssPropertyHandler {
    /**
     * Shared by all instances and filled once by the static block: six system keywords, each
     * mapped to the Token whose text is what the rule finally stores.
     */
    private static KeywordMap<Token> counterTypes = new KeywordMap();
    /**
     * The positions 0 to 4 in this table pick the switch cases, so reordering the array changes
     * which setter each name reaches.
     */
    private static final StringIndex propertyNames;
    private CounterStyleRule builder;

    public CounterPropertyHandler(CounterStyleRule builder) {
        this.builder = builder;
    }

    @Override
    public void setProperty(String name, CssToken expression, boolean important) {
        CssToken p = expression;
        // Lowercasing first lets "Suffix" match index 1; any name outside the table falls through
        // to the default case.
        switch (propertyNames.indexOf(StringHelper.toLowerCase(name))) {
            case 0:
                // "type" needs token type 35, while "fallback" takes 35 or 36. Both must name a key in
                // counterTypes or an exception is thrown.
                if (expression.getType() != 35) {
                    throw CssErrors.unsupportedLexicalUnit(expression.getType());
                }

                Token type1 = counterTypes.get(expression.getName());
                if (type1 == null) {
                    throw CssErrors.invalidIdentifier(expression.getName());
                }

                this.builder.setSystemType(((KeywordToken) type1).getText());
                break;
            case 1:
                if (expression.getType() != 36) {
                    throw CssErrors.unsupportedLexicalUnit(expression.getType());
                }

                this.builder.setSuffix(expression.getName());
                break;
            case 2:
                if (expression.getType() != 36) {
                    throw CssErrors.unsupportedLexicalUnit(expression.getType());
                }

                this.builder.setPrefix(expression.getName());
                break;
            case 3:
                // Every token in the chain must be type 36, and each name is appended in order. If
                // a later token fails, the names added before it stay in the glyph list.
                do {
                    if (p.getType() != 36) {
                        throw CssErrors.unsupportedLexicalUnit(p.getType());
                    }

                    this.builder.getGlyphs().addItem(p.getName());
                    p = p.getNext();
                } while (p != null);
                break;
            case 4:
                if (expression.getType() != 35 && expression.getType() != 36) {
                    throw CssErrors.unsupportedLexicalUnit(expression.getType());
                }

                Token type = counterTypes.get(expression.getName());
                if (type == null) {
                    throw CssErrors.invalidIdentifier(expression.getName());
                }

                this.builder.setFallback(((KeywordToken) type).getText());
                break;
            default:
                // An unknown name does not abort parsing; it goes to the onWarning callback of the
                // options reached through the rule's stylesheet, and that callback may ignore it.
                this.builder.getStyleSheet().getResources().getOptions().onWarning(new CssException(StringHelper.format("Invalid property name '{0}'.", name)));
        }

    }

    static {
        counterTypes.put("repeating", CssConstants.REPEATING);
        counterTypes.put("numeric", CssConstants.NUMERIC);
        counterTypes.put("alphabetic", CssConstants.ALPHABETIC);
        counterTypes.put("symbolic", CssConstants.SYMBOLIC);
        counterTypes.put("additive", CssConstants.ADDITIVE);
        counterTypes.put("non-repeating", CssConstants.NON_REPEATING);
        propertyNames = new StringIndex(new String[]{"type", "suffix", "prefix", "glyphs", "fallback"});
    }
}

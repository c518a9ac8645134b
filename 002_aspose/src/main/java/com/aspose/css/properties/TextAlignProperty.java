/*
 * Defines text-align as a keyword property that accepts left, right, center, justify and a middle
 * alias, with left as the default. resolveValue adjusts the parsed value when it is computed.
 * First, when flag two is set, a child of a centered table-display parent gets auto side margins.
 * Then a missing, delegating or flagged value is settled against the computed direction.
 * readSelector turns initial into the default.
 */
package com.aspose.css.properties;

import com.aspose.css.CssContext;
import com.aspose.css.Token;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.KeywordRefParser;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.style.css.values.DelegatingValue;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.CssConstants;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.cache.KeywordMap;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.lang.TypeConverter;

public class TextAlignProperty extends KeywordRefParser {
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("left", CssConstants.LEFT);
        keywords.put("right", CssConstants.RIGHT);
        keywords.put("center", CssConstants.CENTER);
        keywords.put("justify", CssConstants.JUSTIFY);
        // middle maps to the same CENTER token as center, so the two cannot be told apart after
        // parsing.
        keywords.put("middle", CssConstants.CENTER);
    }

    @Override
    public String getSelectorName() {
        return "text-align";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.TEXT_ALIGN;
    }

    @Override
    public boolean isPseudo() {
        return true;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.LEFT;
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }

     @Override
    public Token resolveValue(CssContext obj, StyleResolver resolver, String name, DeclarationList list, Token value, int index)
    {
        if (list.isFlagTwo(index)) {
            // A centered parent of this kind centers the element through auto margins instead
            CssContext parent = StyleResolver.findStyledParent((NodeEditor) obj);
            if (parent != null) {
                DeclarationList list2 = parent.getPropertyValue(null);
                if (list2 != null) {
                    Token direction = list2.getDeclaration(resolver.getPropertyIndex(PropertyId.DISPLAY));
                    // The variable holds the parent's display value; the adjustment applies only
                    // when that value is the TABLE constant.
                    if ((direction != null) && direction == CssConstants.TABLE) {
                        Token align = list2.getDeclaration(resolver.getPropertyIndex(PropertyId.TEXT_ALIGN));
                        if ((align != null) && align == CssConstants.CENTER) {
                            int left = resolver.getPropertyIndex(PropertyId.MARGIN_LEFT);
                            int right = resolver.getPropertyIndex(PropertyId.MARGIN_RIGHT);
                            // The adjustment happens only when the element declares neither margin
                            // itself. For example, a parent with display table and text-align
                            // center, plus a child with no margins, gives the child left alignment
                            // with both margins set to auto.
                            if ((list.getDeclaration(left) == null) && list.getDeclaration(right) == null) {
                                value = CssConstants.LEFT;
                                list.setDeclaration(left, CssConstants.AUTO);
                                list.setDeclaration(right, CssConstants.AUTO);
                            }
                        }
                    }
                }
            }
        }
        // This branch runs for a null value, for a DelegatingValue, or whenever flag two is set,
        // which includes the centered-table case above.
        if (((value == null) || TypeConverter.isInstanceOf(value, DelegatingValue.class)) || list.isFlagTwo(index)) {
            int propertyIndex = resolver.getPropertyIndex(PropertyId.DIRECTION);
            // Under rtl, left becomes right and right becomes left; any other value falls through
            // to the final return.
            if (resolver.computeValue(obj, name, propertyIndex) == CssConstants.RTL) {
                // Right-to-left text mirrors left and right
                if (value == CssConstants.LEFT) {
                    return CssConstants.RIGHT;
                }
                if (value == CssConstants.RIGHT) {
                    return CssConstants.LEFT;
                }
            } else {
                // Outside rtl, a flagged non-null value is kept as it is; every other case
                // resolves to left.
                if (list.isFlagTwo(index) && (value != null)) {
                    return value;
                }
                return CssConstants.LEFT;
            }
        }
        return value;
    }

    @Override
    public Token readSelector(CssToken token, StyleResolver resolver) {
        Token keyword = super.readSelector(token, resolver);
        // An explicit initial becomes left, the default, rather than staying as a keyword.
        return (keyword == CssConstants.INITIAL) ? getDefaultValue() : keyword;
    }
}

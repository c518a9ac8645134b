/*
 * Parses font-weight and turns its keywords into numeric weight tokens. readSelector accepts three
 * kinds of input: inherit, a keyword from the static map, or an integer that is an exact hundred
 * from 100 to 900. Any other input throws. resolveValue first lets the superclass resolve the
 * declared value, then maps NORMAL and BOLD to fixed weights. It computes BOLDER and LIGHTER from
 * the computed weight of the nearest styled parent, and assumes 400 when there is no such parent.
 */
package com.aspose.css.properties;

import com.aspose.css.CssContext;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthRefParser;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.style.css.values.LengthValue;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.StringHelper;

public class FontWeightProperty extends LengthRefParser {
    /**
     * "initial" maps to NORMAL, so resolveValue later turns it into weight 400, the same as
     * "normal".
     */
    private static KeywordMap<Token> keywords = new KeywordMap<Token>();

    static {
        keywords.put("normal", CssConstants.NORMAL);
        keywords.put("bold", CssConstants.BOLD);
        keywords.put("bolder", CssConstants.BOLDER);
        keywords.put("lighter", CssConstants.LIGHTER);
        keywords.put("initial", CssConstants.NORMAL);
    }

    @Override
    public KeywordMap<Token> createReference() {
        return keywords;
    }

    @Override
    public String getSelectorName() {
        return "font-weight";
    }

    @Override
    public PropertyId getSpecificity() {
        return PropertyId.FONT_WEIGHT;
    }

    @Override
    public boolean isPseudo() {
        return true;
    }

    @Override
    public Token getDefaultValue() {
        return CssConstants.NORMAL;
    }

    @Override
    public Token readSelector(CssToken source, StyleResolver resolver) {
        switch (source.getType()) {
            // inherit
            case 12:
                return CssConstants.INHERIT;

            // identifier
            case 35:
                // The lookup uses the normalized name. A miss returns null and becomes a name
                // error that carries the name as it was written.
                Token keyword = createReference().get(StringHelper.normalize(source.getName()));
                if (keyword == null) {
                    throw newNameError(source.getName());
                }
                return keyword;

            // integer
            case 13:
                // Only exact multiples of 100 from 100 to 900 are accepted. A value such as 450 or
                // 1000 reaches the default branch and throws with the token's type.
                switch (source.getIntValue()) {
                    case 100:
                        return CssConstants.WEIGHT_100;
                    case 200:
                        return CssConstants.WEIGHT_200;
                    case 300:
                        return CssConstants.WEIGHT_300;
                    case 400:
                        return CssConstants.WEIGHT_400;
                    case 500:
                        return CssConstants.WEIGHT_500;
                    case 600:
                        return CssConstants.WEIGHT_600;
                    case 700:
                        return CssConstants.WEIGHT_700;
                    case 800:
                        return CssConstants.WEIGHT_800;
                    case 900:
                        return CssConstants.WEIGHT_900;
                    default:
                        throw CssErrors.unsupportedLexicalUnit(source.getType());

                }
            default:
                throw CssErrors.unsupportedLexicalUnit(source.getType());
        }
    }

    @Override
    public Token resolveValue(CssContext style, StyleResolver resolver, String propertyName, DeclarationList list, Token value, int flags) {
        // The checks below compare by reference, so they depend on the superclass returning the
        // same constant instances that the keyword map holds.
        Token result = super.resolveValue(style, resolver, propertyName, list, value, flags);
        if (result == CssConstants.NORMAL) {
            return CssConstants.WEIGHT_400;
        } else if (result == CssConstants.BOLD) {
            return CssConstants.WEIGHT_700;
        } else if (result == CssConstants.BOLDER) {
            // bolder is relative to the parent. With no styled parent the weight stays 400, which
            // gives 700. The parent's computed value must be a LengthValue, or the cast throws.
            CssContext styledParent = StyleResolver.findStyledParent((NodeEditor) style);
            int intWeight = 400;
            if (styledParent != null) {
                Token weightParentKeyword = resolver.computeValue(styledParent, propertyName, flags);
                intWeight = TypeConverter.toInt(((LengthValue) weightParentKeyword).getFloat((short) 1), 13);
            }
            // A parent weight of 100 to 300 gives 400, 400 to 500 gives 700, and 600 to 900 gives
            // 900. For example, a parent of 500 yields 700. A parent weight that is not an exact
            // hundred, such as 450, falls to the default branch and also yields 900.
            switch (intWeight) {
                case 100:
                case 200:
                case 300:
                    value = CssConstants.WEIGHT_400;
                    break;
                case 400:
                case 500:
					value = CssConstants.WEIGHT_700;
                    break;
                case 600:
                case 700:
                case 800:
                case 900:
					value = CssConstants.WEIGHT_900;
                    break;
				default:
					value = CssConstants.WEIGHT_900;
					break;
            }

        } else if (result == CssConstants.LIGHTER) {
            // This uses the same parent lookup as the bolder branch and again assumes 400 when no
            // styled parent exists, which gives 100.
            CssContext styledParent = StyleResolver.findStyledParent((NodeEditor) style);
            int intWeight = 400;
            if (styledParent != null) {
                Token weightParentKeyword = resolver.computeValue(styledParent, propertyName, flags);
                intWeight = TypeConverter.toInt(((LengthValue) weightParentKeyword).getFloat((short) 1), 13);
            }
            // A parent weight of 100 to 500 gives 100, 600 to 700 gives 400, and 800 to 900 gives
            // 700. For example, a parent of 700 yields 400. Any other integer falls to the default
            // branch and yields 100.
            switch (intWeight) {
                case 100:
                case 200:
                case 300:
                case 400:
                case 500:
                    value = CssConstants.WEIGHT_100;
                    break;
                case 600:
                case 700:
                    value = CssConstants.WEIGHT_400;
                    break;
                case 800:
                case 900:
                    value = CssConstants.WEIGHT_700;
                    break;
				default:
					value = CssConstants.WEIGHT_100;
					break;
            }
        } else {
            // Numeric weights and any other token are returned exactly as the superclass resolved
            // them.
            value = result;
        }
        return value;
    }
}

/*
 * Turns a token tree for a media query into one condition object. `parse` checks the root type and
 * hands the root to `parseQueryList`. That method walks the children from left to right and joins
 * media types and features with `and`. `parseFeature` splits a feature token into its name and
 * values. `parseValue` turns each value token first into a lexical unit and then into a typed CSS
 * value.
 */
package com.aspose.css.mediaquery;

import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.css.media.AbstractCondition;
import com.aspose.css.css.media.Condition;
import com.aspose.css.css.media.MediaFeature;
import com.aspose.css.css.media.MediaType;
import com.aspose.style.css.values.IdentifierValue;
import com.aspose.style.css.values.LengthValue;
import com.aspose.style.css.values.StringFloatValue;
import com.aspose.style.css.values.StringValue;
import com.aspose.parser.tree.css.CharSource;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

class MediaQueryParser {


    /**
     * Both accepted root types take the same path, and any other type throws; a root of type 7
     * gives "Token type '7' is not valid.".
     */
    public Condition parse(CharSource token)
    {
        if (token.getType() == 69)
        {
            return parseQueryList(token);
        }
        else if (token.getType() == 40)
        {
            return parseQueryList(token);
        }
        else
        {
            throw new CssException(StringHelper.format("Token type '{0}' is not valid.", token.getType()));
        }
    }

    public AbstractCondition parseQueryList(CharSource token)
    {
        // The first item becomes the condition itself, and each later item is joined with `and`,
        // so children A, B and C give A.and(B).and(C). A root with no children that produce
        // anything returns null.
        AbstractCondition condition = null;
        for (int i = 0; i < token.getChildCount(); i++)
        {
            CharSource child = token.getChild(i);
            if (child.getType() == 45)
            {
                if (condition == null)
                {
                    condition = new MediaType(child.getValue());
                }
                else
                {
                    condition = condition.and(new MediaType(child.getValue()));
                }
            }
            else if (child.getType() == 6)
            {
                // The feature to combine is the next child.
                i++;
                CharSource token2 = token.getChild(i);
                if (condition == null)
                {
                    condition = parseFeature(token2);
                    if (condition == null)
                    {
                        // In this branch a feature that parses to null stops the whole query with
                        // its text in the message.
                        throw new CssException(StringHelper.format("Invalid media query '{0}' is not valid.", token2.getText()));
                    }
                }
                else
                {
                    AbstractCondition c2 = parseFeature(token2);
                    if (c2 == null)
                    {
                        throw new CssException(StringHelper.format("Invalid media query '{0}' is not valid.", token2.getText()));
                    }

                    condition = condition.and(c2);
                }
            }
            else if (child.getType() == 83)
            {
            }
            else if (child.getType() == 40)
            {
                // A type-40 child is a feature itself, and its result is used without the null
                // check that the type-6 branch does.
                if (condition == null)
                {
                    condition = parseFeature(child);
                }
                else
                {
                    condition = condition.and(parseFeature(child));
                }
            }
        }

        return condition;
    }

    private AbstractCondition parseFeature(CharSource token)
    {
        // Child 0 is always the feature name. One child means a bare name, two mean a name and one
        // value, and four mean a name and three values kept in order in a `TokenList`.
        if (token.getChildCount() == 1)
        {
            return MediaFeature.parse(token.getChild(0).getValue());
        }
        else if (token.getChildCount() == 2)
        {
            Token value = parseValue(token.getChild(1));
            return MediaFeature.parseWithValue(token.getChild(0).getValue(), value);
        }
        else if (token.getChildCount() == 4)
        {
            TokenList tokens = new TokenList();
            tokens.add(parseValue(token.getChild(1)));
            tokens.add(parseValue(token.getChild(2)));
            tokens.add(parseValue(token.getChild(3)));

            return MediaFeature.parseWithValue(token.getChild(0).getValue(), tokens);
        }
        else
        {
            // Any other child count throws a CssException, for example a feature with three or
            // five children.
            throw new CssException(StringHelper.format("Token '{0}' is not valid.", token.getChild(2).getValue()));
        }
    }

    private Token parseValue(CharSource token)
    {
        // The first switch goes by the tree token's type. Types 45, 31/80, 106 and 104 build a
        // literal, a numeric, a string or a string-value unit, and any other type leaves the value
        // null, so the method returns null.
        CssToken value = null;
        switch (token.getType())
        {
            case 45:
                value = LexicalUnit.createLiteralUnit(null, token.getValue());
                break;
            case 31:
            case 80:
                value = LexicalUnit.createNumericUnit(null, token);
                break;
            case 106:
                value = LexicalUnit.createStringUnit(null, token.getValue());
                break;
            case 104:
                value = LexicalUnit.createStringValueUnit(null, (short) 4, token.getValue());
                break;
        }

        Token result = null;
        if (value != null)
        {
            // The second switch reads the unit's own type codes, which are separate from the tree
            // types, so the 45 here is not the 45 above. Unit types that are not listed also give
            // null.
            switch (value.getType())
            {
                case 4:
                    result = new IdentifierValue(value);
                    break;
                case 13:
                    // Integer units become float lengths with unit code 1, the same code as case
                    // 14, so an integer 300 gives LengthValue(300.0f, 1).
                    result = new LengthValue(TypeConverter.toFloat(value.getIntValue(), 9), (short) 1);
                    break;
                case 14:
                    result = new LengthValue(value.getFloatValue(), (short) 1);
                    break;
                case 15:
                    result = new LengthValue(value.getFloatValue(), (short) 3);
                    break;
                case 16:
                    result = new LengthValue(value.getFloatValue(), (short) 4);
                    break;
                case 17:
                    result = new LengthValue(value.getFloatValue(), (short) 5);
                    break;
                case 18:
                    result = new LengthValue(value.getFloatValue(), (short) 8);
                    break;
                case 19:
                    result = new LengthValue(value.getFloatValue(), (short) 6);
                    break;
                case 20:
                    result = new LengthValue(value.getFloatValue(), (short) 7);
                    break;
                case 21:
                    result = new LengthValue(value.getFloatValue(), (short) 9);
                    break;
                case 22:
                    result = new LengthValue(value.getFloatValue(), (short) 10);
                    break;
                case 23:
                    result = new LengthValue(value.getFloatValue(), (short) 2);
                    break;
                case 28:
                    result = new LengthValue(value.getFloatValue(), (short) 11);
                    break;
                case 29:
                    result = new LengthValue(value.getFloatValue(), (short) 13);
                    break;
                case 30:
                    result = new LengthValue(value.getFloatValue(), (short) 12);
                    break;
                case 35:
                    result = StringValue.of(value.getName());
                    break;
                case 36:
                    result = StringValue.ofCustom(value.getName());
                    break;
                case 44:
                    // Resolution units keep their unit as a suffix string instead of a short code.
                    result = new StringFloatValue(value.getFloatValue(), "dpi");
                    break;
                case 45:
                    result = new StringFloatValue(value.getFloatValue(), "dpcm");
                    break;
                case 46:
                    result = new StringFloatValue(value.getFloatValue(), "dppx");
                    break;
            }
        }

        return result;
    }
}

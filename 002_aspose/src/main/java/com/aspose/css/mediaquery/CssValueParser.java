/*
 * Parses a string into one LengthValue. The string is tokenized, only the first token is read and
 * wrapped as a CssToken by readToken, and that token's type is then mapped to a LengthValue unit
 * code. A type outside 13 to 23 throws unsupportedLexicalUnit.
 */
package com.aspose.css.mediaquery;

import com.aspose.css.Token;
import com.aspose.style.css.values.LengthValue;
import com.aspose.css.parser.AtRuleParser;
import com.aspose.css.parser.ValueTokenizer;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.parsing.runtime.TokenStream;
import com.aspose.parsing.runtime.StringCharStream;
import com.aspose.parser.tree.css.CharSource;

public class CssValueParser {
    public CssValueParser() {
    }

    public Token parseValue(String expr) {
        TokenStream source = new TokenStream(new AtRuleParser(new StringCharStream(expr)));
        ValueTokenizer tokenizer = new ValueTokenizer(source);
        CharSource lexicalValue = tokenizer.nextToken();
        CssToken token = this.readToken(lexicalValue);
        switch (token.getType()) {
            // Type 13 takes the integer value converted to float; all other cases use the float
            // value. Types 13 and 14 both give unit code 1, and type 15 with 2.5 gives
            // LengthValue(2.5, 3).
            case 13:
                return new LengthValue(TypeConverter.toFloat(token.getIntValue(), 9), (short) 1);
            case 14:
                return new LengthValue(token.getFloatValue(), (short) 1);
            case 15:
                return new LengthValue(token.getFloatValue(), (short) 3);
            case 16:
                return new LengthValue(token.getFloatValue(), (short) 4);
            case 17:
                return new LengthValue(token.getFloatValue(), (short) 5);
            case 18:
                return new LengthValue(token.getFloatValue(), (short) 8);
            case 19:
                return new LengthValue(token.getFloatValue(), (short) 6);
            case 20:
                return new LengthValue(token.getFloatValue(), (short) 7);
            case 21:
                return new LengthValue(token.getFloatValue(), (short) 9);
            case 22:
                return new LengthValue(token.getFloatValue(), (short) 10);
            case 23:
                return new LengthValue(token.getFloatValue(), (short) 2);
            default:
                throw CssErrors.unsupportedLexicalUnit(token.getType());
        }
    }

    private CssToken readToken(CharSource source) {
        Object token = null;
        // Type 0 throws MediaQueryException with the token text. Types 31, 80 and 88 become
        // numeric units, 45 a literal, and 106 a string. Every other type throws invalidToken, and
        // each unit is created with a null parent.
        switch (source.getType()) {
            case 0:
                throw new MediaQueryException(source.getText());
            case 31:
            case 80:
            case 88:
                token = LexicalUnit.createNumericUnit((CssToken) null, source);
                break;
            case 45:
                token = LexicalUnit.createLiteralUnit((CssToken) null, source.getText());
                break;
            case 106:
                token = LexicalUnit.createStringUnit((CssToken) null, source.getText());
                break;
            default:
                throw CssErrors.invalidToken(source.getType(), source.getText());
        }

        return (CssToken) token;
    }
}

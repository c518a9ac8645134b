/*
 * Reads a four-sided box value from a token and keeps one UnitValue per side. A token list of one
 * to four items is spread over the sides by the CSS shorthand rules, and any other token is used
 * for all four sides. Each side's token is cast to KeywordToken and converted by
 * CssLength.fromPrimitive.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.prefix.UnitValue;
import com.aspose.css.KeywordToken;
import com.aspose.slides.ms.lang.TypeConverter;

public class BoxValue2 extends CssValue {
    private UnitValue top;

    public UnitValue getTop() {
        return this.top;
    }

    private UnitValue right;

    public UnitValue getRight() {
        return this.right;
    }

    private UnitValue bottom;

    public UnitValue getBottom() {
        return this.bottom;
    }

    private UnitValue left;

    public UnitValue getLeft() {
        return this.left;
    }

    public BoxValue2(Token token) {
        super(token);
        Token[] values;
        // kind 2 is a token list
        if (token.getKind() == 2) {
            values = expandValues(TypeConverter.cast(token, TokenList.class));
        } else {
            values = new Token[]{token, token, token, token};
        }
        // The array order is top, right, bottom, left, as in CSS.
        this.top = CssLength.fromPrimitive((KeywordToken) values[0]);
        this.right = CssLength.fromPrimitive((KeywordToken) values[1]);
        this.bottom = CssLength.fromPrimitive((KeywordToken) values[2]);
        this.left = CssLength.fromPrimitive((KeywordToken) values[3]);
    }

    private Token[] expandValues(TokenList list) {

        Token[] values = {null, null, null, null};
        for (int i = 0; i < list.getLength(); i++) {
            values[i] = list.item(i);
        }

        // Two items give vertical then horizontal, so "1px 2px" becomes 1px, 2px, 1px, 2px. Three
        // items copy right onto left. Four items need nothing.
        switch (list.getLength()) {
            case 1:
                values[3] = values[0];
                values[1] = values[0];
                values[2] = values[0];
                break;
            case 2:
                values[2] = values[0];
                values[3] = values[1];
                break;
            case 3:
                values[3] = values[1];
                break;
        }

        return values;
    }
}

/*
 * Reads a two-axis repeat value into horizontal and vertical BorderImageRepeatKeyword objects,
 * each parsed from keyword text by the converter HandlerRegistry holds for that class. One keyword
 * fills both axes.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.KeywordToken;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.converters.Converter;
import com.aspose.css.converters.HandlerRegistry;
import com.aspose.css.prefix.BorderImageRepeatKeyword;

public class PairValue2 extends CssValue {
    /**
     * Placeholder only; every constructor branch replaces both fields.
     */
    private BorderImageRepeatKeyword horizontal = new BorderImageRepeatKeyword();

    public BorderImageRepeatKeyword getHorizontal() {
        return this.horizontal;
    }

    private BorderImageRepeatKeyword vertical = new BorderImageRepeatKeyword();

    public BorderImageRepeatKeyword getVertical() {
        return this.vertical;
    }

    public PairValue2(Token token) {
        super(token);
        Converter converter = HandlerRegistry.getHandler(BorderImageRepeatKeyword.class);
        // kind 2 is a token list
        if (token.getKind() == 2) {
            TokenList list = (TokenList) token;
            if (list.getLength() == 1) {
                this.horizontal = (BorderImageRepeatKeyword) converter.parse(((KeywordToken) list.item(0)).getText());
                // One keyword covers both axes; both fields then share one object.
                this.vertical = horizontal;
            } else {
                // With two or more items, the first two are read in order, horizontal then
                // vertical; any further items are ignored.
                this.horizontal = (BorderImageRepeatKeyword) converter.parse(((KeywordToken) list.item(0)).getText());
                this.vertical = (BorderImageRepeatKeyword) converter.parse(((KeywordToken) list.item(1)).getText());
            }
        } else {
            this.horizontal = (BorderImageRepeatKeyword) converter.parse(((KeywordToken) token).getText());
            this.vertical = horizontal;
        }
    }
}

package com.aspose.css.prefix.values.css;

import com.aspose.css.KeywordToken;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.converters.Converter;
import com.aspose.css.converters.HandlerRegistry;
import com.aspose.css.prefix.PairKeyword;

public class PairValue2 extends CssValue {
    private PairKeyword horizontal = new PairKeyword();

    public PairKeyword getHorizontal() {
        return this.horizontal;
    }

    private PairKeyword vertical = new PairKeyword();

    public PairKeyword getVertical() {
        return this.vertical;
    }

    public PairValue2(Token token) {
        super(token);
        Converter converter = HandlerRegistry.getHandler(PairKeyword.class);
        // kind 2 is a token list
        if (token.getKind() == 2) {
            TokenList list = (TokenList) token;
            if (list.getLength() == 1) {
                this.horizontal = (PairKeyword) converter.parse(((KeywordToken) list.item(0)).getText());
                this.vertical = horizontal;
            } else {
                this.horizontal = (PairKeyword) converter.parse(((KeywordToken) list.item(0)).getText());
                this.vertical = (PairKeyword) converter.parse(((KeywordToken) list.item(1)).getText());
            }
        } else {
            this.horizontal = (PairKeyword) converter.parse(((KeywordToken) token).getText());
            this.vertical = horizontal;
        }
    }
}

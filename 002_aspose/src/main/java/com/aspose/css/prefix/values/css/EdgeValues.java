/*
 * Holds two TextUnderlinePosition values parsed through the registered handler. A token of kind 1
 * is parsed once from its string. Otherwise the token is converted to a TokenList, and items 0 and
 * 1 are parsed separately from their KeywordToken text.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.prefix.TextUnderlinePosition;

public class EdgeValues extends CssValue {
    private TextUnderlinePosition first = new TextUnderlinePosition();

    private TextUnderlinePosition second = new TextUnderlinePosition();

    public TextUnderlinePosition getFirst() {
        return this.first;
    }

    public TextUnderlinePosition getSecond() {
        return this.second;
    }

    public EdgeValues(com.aspose.css.Token token) {
        super(token);
        if (token.getKind() == 1) {
            // Both fields get the same object, so a single keyword applies to both positions.
            this.second = this.first = com.aspose.css.converters.HandlerRegistry.getHandler(
                    TextUnderlinePosition.class).parse(this.getString());
        } else {
            // This branch needs a list of at least two KeywordToken items, because item(1) is read
            // without a length check.
            com.aspose.css.TokenList list = com.aspose.slides.ms.lang.TypeConverter.convert(token, com.aspose.css.TokenList.class);
            first = com.aspose.css.converters.HandlerRegistry.getHandler(TextUnderlinePosition.class).
                    parse(((com.aspose.css.KeywordToken) list.item(0)).getText());
            second = com.aspose.css.converters.HandlerRegistry.getHandler(TextUnderlinePosition.class).
                    parse(((com.aspose.css.KeywordToken) list.item(1)).getText());
        }
    }
}

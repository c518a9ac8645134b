package com.aspose.css.prefix.values.css;

import com.aspose.css.prefix.PropertyKeywordJ;

public class EdgeValues extends CssValue {
    private PropertyKeywordJ first = new PropertyKeywordJ();

    private PropertyKeywordJ second = new PropertyKeywordJ();

    public PropertyKeywordJ getFirst() {
        return this.first;
    }

    public PropertyKeywordJ getSecond() {
        return this.second;
    }

    /**
     * A single token (kind 1) sets both sides to the same keyword instance. Otherwise the token
     * must be a list of at least two KeywordTokens, and items past the second are ignored.
     */
    public EdgeValues(com.aspose.css.Token token) {
        super(token);
        if (token.getKind() == 1) {
            this.second = this.first = (PropertyKeywordJ) com.aspose.css.converters.HandlerRegistry.getHandler(
                    PropertyKeywordJ.class).parse(this.getString());
        } else {
            com.aspose.css.TokenList list = com.aspose.slides.ms.lang.TypeConverter.convert(token, com.aspose.css.TokenList.class);
            first = (PropertyKeywordJ) com.aspose.css.converters.HandlerRegistry.getHandler(PropertyKeywordJ.class).
                    parse(((com.aspose.css.KeywordToken) list.item(0)).getText());
            second = (PropertyKeywordJ) com.aspose.css.converters.HandlerRegistry.getHandler(PropertyKeywordJ.class).
                    parse(((com.aspose.css.KeywordToken) list.item(1)).getText());
        }
    }
}

/*
 * Splits a TokenList into two DefaultValue entries, first and second.
 */
package com.aspose.css.prefix.values.css;

public class PairedValues extends CssValue {
    private DefaultValue first;

    private DefaultValue second;

    public DefaultValue getFirst() {
        return this.first;
    }

    public DefaultValue getSecond() {
        return this.second;
    }

    public PairedValues(com.aspose.css.Token token) {
        super(token);
        com.aspose.css.TokenList list = com.aspose.slides.ms.lang.TypeConverter.convert(
                token, com.aspose.css.TokenList.class);
        // A single item fills both fields with one shared DefaultValue; with two or more items,
        // only items 0 and 1 are used.
        if (list.getLength() == 1) {
            second = first = new DefaultValue(list.item(0));
        } else {
            first = new DefaultValue(list.item(0));
            second = new DefaultValue(list.item(1));
        }
    }
}

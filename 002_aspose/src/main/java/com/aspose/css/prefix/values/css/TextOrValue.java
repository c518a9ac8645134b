package com.aspose.css.prefix.values.css;

import com.aspose.css.Token;
import com.aspose.css.converters.HandlerRegistry;
import com.aspose.css.prefix.TextEmphasisStyle;

public class TextOrValue extends CssValue {
    private String text;

    private TextEmphasisStyle value = new TextEmphasisStyle();

    public String getText() {
        return this.text;
    }

    public TextEmphasisStyle getValue() {
        return this.value;
    }

    /**
     * Custom tokens map to a TextEmphasisStyle and leave text null, so hasText tells the two forms
     * apart. Other tokens keep their string.
     */
    public TextOrValue(Token token) {
        super(token);
        if (this.isKeyword()) {
            this.value = HandlerRegistry.getHandler(TextEmphasisStyle.class).parse(this.getString());
        } else {
            text = this.getString();
        }
    }

    public boolean hasText() {
        return this.text != null;
    }
}

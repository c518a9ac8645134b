package com.aspose.css.prefix.values.css;

import com.aspose.css.prefix.KeywordSet28;

public class NamedValue extends CssValue {
    private KeywordSet28 named = new KeywordSet28();

    private String name;

    public KeywordSet28 getNamed() {
        return this.named;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Named tokens keep their string and take BY_NAME, and custom tokens map to a keyword.
     * Otherwise name stays null and named keeps its default.
     */
    public NamedValue(com.aspose.css.Token token) {
        super(token);
        if (this.isString()) {
            this.name = this.getString();
            named = KeywordSet28.KEYWORD_5;
        } else if (isKeyword()) {
            this.named = (KeywordSet28) com.aspose.css.converters.HandlerRegistry.getHandler(KeywordSet28.class)
                    .parse(this.getString());
        }
    }
}

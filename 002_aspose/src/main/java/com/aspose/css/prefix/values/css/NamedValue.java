/*
 * A string token keeps its text in name and sets named to TargetName.BY_NAME. A keyword token gets
 * its TargetName from the handler. Any other token leaves name null and named a default
 * TargetName.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.prefix.TargetName;

public class NamedValue extends CssValue {
    private TargetName named = new TargetName();

    private String name;

    public TargetName getNamed() {
        return this.named;
    }

    public String getName() {
        return this.name;
    }

    public NamedValue(com.aspose.css.Token token) {
        super(token);
        if (this.isString()) {
            this.name = this.getString();
            named = TargetName.BY_NAME;
        } else if (isKeyword()) {
            this.named = com.aspose.css.converters.HandlerRegistry.getHandler(TargetName.class)
                    .parse(this.getString());
        }
    }
}

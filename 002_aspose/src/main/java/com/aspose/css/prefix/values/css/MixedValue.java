package com.aspose.css.prefix.values.css;

import com.aspose.css.prefix.KeywordSet11;

public class MixedValue extends CssValue {
    private CssLength length;

    private KeywordSet11 object = new KeywordSet11();

    private boolean isObject;

    public CssLength getLength() {
        return this.length;
    }

    /**
     * The two setters keep isObject in step: it is true only after a length is set and false after
     * a keyword is set.
     */
    private void setLength(CssLength value) {
        this.isObject = true;
        this.length = value;
    }

    public KeywordSet11 getObject() {
        return this.object;
    }

    private void setObject(KeywordSet11 value) {
        this.isObject = false;
        this.object = value;
    }

    public boolean isObject() {
        return this.isObject;
    }

    /**
     * Custom tokens become a KeywordSet11 entry and leave length null. Other tokens must be a
     * PrimitiveValue.
     */
    public MixedValue(com.aspose.css.Token token) {
        super(token);
        if (this.isKeyword()) {
            this.setObject((KeywordSet11) com.aspose.css.converters.HandlerRegistry.getHandler(KeywordSet11.class)
                    .parse(this.getString()));
        } else {
            setLength(CssLength.fromPrimitive((com.aspose.css.KeywordToken) token));
        }
    }
}

/*
 * Turns a token into one of three results: an inherited flag, a KeywordSet17 keyword parsed by the
 * handler, or a CssLength. hasLength reports whether the length branch was taken.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.prefix.KeywordSet17;

public class ElementValue extends CssValue {
    private KeywordSet17 element = new KeywordSet17();

    private CssLength length;

    private boolean inherited;

    public CssLength getLength() {
        return this.length;
    }

    public KeywordSet17 getElement() {
        return this.element;
    }

    public boolean isInherited() {
        return this.inherited;
    }

    public ElementValue(com.aspose.css.Token token) {
        super(token);
        if (this.isKeyword()) {
            // The comparison is by reference to the shared constant; on a match, element stays a
            // default KeywordSet17 and length stays null.
            if (com.aspose.css.CssConstants.KEYWORD_STATIC == token) {
                inherited = true;
            } else {
                this.element = com.aspose.css.converters.HandlerRegistry.getHandler(KeywordSet17.class)
                        .parse(this.getString());
            }
        } else {
            this.length = CssLength.parse(token);
        }
    }

    public boolean hasLength() {
        return this.length != null;
    }
}

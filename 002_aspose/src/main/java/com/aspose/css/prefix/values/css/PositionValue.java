/*
 * Builds a start and end pair from one token. The keywords auto and none set the matching flag and
 * leave both ends null. A token list supplies one or two OptionalValue ends, and any other single
 * token serves as both ends. Check isAuto and isNone before reading the ends.
 */
package com.aspose.css.prefix.values.css;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.TokenList;

public class PositionValue extends CssValue {

    private OptionalValue start;

    public OptionalValue getStart() {
        return this.start;
    }

    private OptionalValue end;

    public OptionalValue getEnd() {
        return this.end;
    }

    public PositionValue(Token token) {
        super(token);
        if (this.isKeyword()) {
            // Any other keyword sets neither flag and also leaves both ends null.
            if (CssConstants.AUTO == token) {
                this.auto = true;
            } else if (CssConstants.NONE == token) {
                this.none = true;
            }
        } else if (token.getKind() == 2) {
            // kind 2 is a token list
            TokenList list = (TokenList) token;
            // With one element, the end falls back to CssConstants.DEFAULT_END. With more than two
            // elements, those after the second are ignored.
            if (list.getLength() == 1) {
                this.start = new OptionalValue(list.item(0));
                this.end = new OptionalValue(CssConstants.DEFAULT_END);
            } else {
                this.start = new OptionalValue(list.item(0));
                this.end = new OptionalValue(list.item(1));
            }
        } else {
            this.start = new OptionalValue(token);
            // Both getters then return the same OptionalValue object.
            this.end = start;
        }
    }

    private boolean auto;

    public boolean isAuto() {
        return this.auto;
    }

    private boolean none;

    public boolean isNone() {
        return this.none;
    }

}

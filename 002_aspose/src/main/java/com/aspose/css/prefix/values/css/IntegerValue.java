/*
 * Sets one of two flags when the token carries no value: KEYWORD_AUTO, compared by reference, sets
 * flagTwo, and any other valueless token sets flagOne.
 */
package com.aspose.css.prefix.values.css;

public class IntegerValue extends CssValue {
    private boolean flagOne;

    private boolean flagTwo;

    private Integer number;

    public boolean isFlagOne() {
        return this.flagOne;
    }

    public boolean isFlagTwo() {
        return this.flagTwo;
    }

    public Integer getNumber() {
        return this.number;
    }

    public IntegerValue(com.aspose.css.Token token) {
        super(token);
        // When hasValue is true, neither flag is set.
        if (!this.hasValue()) {
            if (com.aspose.css.CssConstants.KEYWORD_AUTO == token) {
                flagTwo = true;
            } else {
                flagOne = true;
            }
        }
    }
}

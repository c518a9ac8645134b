/*
 * Wraps a string as a TextToken by passing it to the base constructor.
 */
package com.aspose.p883e881b.shapes;

import com.aspose.css.TextToken;

public class StringContent extends TextToken {
    public StringContent(String text) {
        super(text);
    }
}

/*
 * Event argument carrying one string, stored and returned as given.
 */
package com.aspose.css;

import com.aspose.slides.ms.convert.EventArgs;

public class TextToken extends EventArgs {

    private String text;

    public TextToken(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

}

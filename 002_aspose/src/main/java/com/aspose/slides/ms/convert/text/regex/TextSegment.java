/*
 * Holds a source string with a start and length and yields that slice as its text.
 */
package com.aspose.slides.ms.convert.text.regex;

import com.aspose.slides.ms.convert.StringHelper;

public class TextSegment {

    private int start;
    private int length;
    private String text;

    public int getStart() {
        return start;
    }
    public int getLength() {
        return length;
    }
    public String getText() {
        // Null text gives StringHelper.EMPTY instead of slicing.
        return text == null ? StringHelper.EMPTY : StringHelper.substring(text, start, length);
    }
    
    @Override
    public String toString() {
        return getText();
    }
    
    TextSegment(String text) {
        // Start and length are both 0 here.
        this(text, 0, 0);
    }
    
    TextSegment(String text, int start, int length) {
        super();
        this.text = text;
        this.start = start;
        this.length = length;
    }
    
    String getRawText() {
        return this.text;
    }
}

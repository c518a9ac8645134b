/*
 * Immutable pair of a text and an integer length, stored exactly as given with no null or range
 * checks.
 */
package com.aspose.fop.render;

public class Segment {
    private String text;
    private int length;

    public Segment(String text, int length) {
        this.text = text;
        this.length = length;
    }

    public String getText() {
        return text;
    }

    public int getLength() {
        return length;
    }
}

/*
 * Holds four keyword tokens in the order given to the constructor. No field has a setter, and null
 * tokens are stored as passed, so callers check each getter.
 */
package com.aspose.css;

public class BoxValues {
    private KeywordToken first;
    private KeywordToken second;
    private KeywordToken third;
    private KeywordToken fourth;

    public BoxValues(KeywordToken first, KeywordToken second, KeywordToken third, KeywordToken fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public KeywordToken getFirst() {
        return first;
    }

    public KeywordToken getSecond() {
        return second;
    }

    public KeywordToken getThird() {
        return third;
    }

    public KeywordToken getFourth() {
        return fourth;
    }
}

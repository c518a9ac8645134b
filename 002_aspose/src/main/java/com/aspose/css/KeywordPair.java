/*
 * Holds two keyword tokens in constructor order, read back by getFirst and getSecond; no setter
 * exists to replace either one.
 */
package com.aspose.css;

public class KeywordPair {
    private KeywordToken first;
    private KeywordToken second;

    public KeywordPair(KeywordToken first, KeywordToken second) {
        this.first = first;
        this.second = second;
    }

    public KeywordToken getFirst() {
        return first;
    }

    public KeywordToken getSecond() {
        return second;
    }
}

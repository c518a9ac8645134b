package com.aspose.slides.internal.drawing;

/**
 * A range of characters of a string (the runtime's CharacterRange): its first character and its
 * length, as a string format gives the ranges whose bounds a graphics measures.
 */
public class TextRange {
    private final int first;
    private final int length;

    public TextRange(int first, int length) {
        this.first = first;
        this.length = length;
    }

    public final int getFirst() {
        return first;
    }

    public final int getLength() {
        return length;
    }
}

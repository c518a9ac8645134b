package com.aspose.slides.ms.convert.text;

/**
 * The runtime's StringBuilder under the name some callers use; every member is the one of
 * {@link StringBuilder}.
 */
public class TextBuilder extends StringBuilder {

    /** An empty builder. */
    public TextBuilder() {
        super();
    }

    /** An empty builder with room for the given number of characters. */
    public TextBuilder(int capacity) {
        super(capacity);
    }

    /** A builder holding the text (null gives an empty builder). */
    public TextBuilder(String value) {
        super(value);
    }
}

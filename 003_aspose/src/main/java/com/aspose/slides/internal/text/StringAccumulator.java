package com.aspose.slides.internal.text;

import com.aspose.slides.ms.convert.text.StringBuilder;

/**
 * The runtime's StringBuilder under the name some callers use; every member is the one of
 * {@link StringBuilder}.
 */
public class StringAccumulator extends StringBuilder {

    /** An empty builder. */
    public StringAccumulator() {
        super();
    }

    /** An empty builder with room for the given number of characters. */
    public StringAccumulator(int capacity) {
        super(capacity);
    }

    /** A builder holding the text (null gives an empty builder). */
    public StringAccumulator(String value) {
        super(value);
    }

    /** Inserts the characters of one Unicode code point (a surrogate pair above U+FFFF) at the index. */
    public StringAccumulator insertCodePoint(int index, int codePoint) {
        insert(index, new String(Character.toChars(codePoint)));
        return this;
    }
}

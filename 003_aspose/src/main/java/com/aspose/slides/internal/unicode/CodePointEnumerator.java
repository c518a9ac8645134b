package com.aspose.slides.internal.unicode;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * Walks the code points of a string: a high surrogate followed by a low one gives one
 * supplementary code point, any other UTF-16 unit (a lone surrogate too) gives its own value.
 */
public class CodePointEnumerator
{
    private final String text;
    private int index;

    public CodePointEnumerator(String text)
    {
        if (text == null)
            throw new ArgumentNullException("text");
        this.text = text;
    }

    /**
     * Whether a code point is left.
     */
    public final boolean hasNext()
    {
        return index < text.length();
    }

    /**
     * Gets the next code point and moves past it.
     */
    public final int nextCodePoint()
    {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }
}

package com.aspose.slides.internal.unicode;

/**
 * Makes code point enumerators over strings.
 */
public final class CodePoints
{
    private CodePoints()
    {
    }

    /**
     * Gets an enumerator over the code points of the text, from the first to the last.
     */
    public static CodePointEnumerator of(String text)
    {
        return new CodePointEnumerator(text);
    }
}

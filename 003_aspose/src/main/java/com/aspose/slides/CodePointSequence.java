package com.aspose.slides;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The characters of a string as code points: a high surrogate followed by a low surrogate gives
 * one pair, every other UTF-16 unit (a lone surrogate too) gives a single-unit code point.
 */
class CodePointSequence implements Iterable<CodePoint>
{
    private final String text;

    public CodePointSequence(String text)
    {
        this.text = text;
    }

    @Override
    public Iterator<CodePoint> iterator()
    {
        return new Iterator<CodePoint>()
        {
            private int index = 0;

            @Override
            public boolean hasNext()
            {
                return text != null && index < text.length();
            }

            @Override
            public CodePoint next()
            {
                if (!hasNext())
                    throw new NoSuchElementException();
                char c = text.charAt(index);
                if (Character.isHighSurrogate(c) && index + 1 < text.length()
                        && Character.isLowSurrogate(text.charAt(index + 1)))
                {
                    index += 2;
                    return new CodePoint(c, text.charAt(index - 1));
                }
                index++;
                return new CodePoint(c);
            }
        };
    }
}

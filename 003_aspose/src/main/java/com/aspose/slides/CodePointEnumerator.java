/*
 * Walks a string one code point at a time, joining a high surrogate with the char after it.
 * hasNext advances and builds the value, while getCurrent and next only return it, so hasNext must
 * be called first.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.ArgumentNullException;

class CodePointEnumerator implements IGenericEnumerator
{
    public CodePointEnumerator(String str)
    {
        super();
        if (str == null)
        {
            throw new ArgumentNullException("str");
        }

        text = str;
        reset();
    }

    @Override
    public final void dispose()
    {
        
    }

    @Override
    public final boolean hasNext()
    {
        if (index + 1 < text.length())
        {
            index++;

            char c;
            // The next char is taken without checking that it is a low surrogate, and a high
            // surrogate at the very end stands alone. For example, with "a", U+D83D, U+DE00 the
            // calls give 'a', then the pair (index ends at 2), then false.
            if (com.aspose.slides.ms.System.CharExtensions.isHighSurrogate(c = text.toCharArray()[index]))
            {
                if (index + 1 < text.length())
                {
                    current = new CodePoint(c, text.toCharArray()[++index]);
                }
                else
                {
                    current = new CodePoint(c);
                }
            }
            else
            {
                current = new CodePoint(c);
            }

            return true;
        }

        return false;
    }

    @Override
    public final void reset()
    {
        index = -1;
        CodePoint.NUL.copyInto(current);
    }

    public final CodePoint getCurrent()
    {
        return current;
    }

    public final String text;
    private int index;
    /**
     * This initializer runs before the constructor body, so reset finds current non-null.
     */
    private CodePoint current = new CodePoint();

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        return getCurrent();
    }
}

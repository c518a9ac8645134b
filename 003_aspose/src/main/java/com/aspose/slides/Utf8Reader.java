/*
 * Decodes UTF-8 bytes from the chained source and returns one code point per read call.
 */
package com.aspose.slides;

class Utf8Reader extends ChainedReader
{
    public Utf8Reader(ChainedReader source)
    {
        super(source);
    }

    @Override
    public int read()
    {
        int codePoint;

        // skip stray continuation bytes; 0x10000 is passed through unchanged
        do
        {
            codePoint = super.read();
        }
        while ((codePoint >= 0x80)
            && ((codePoint & 0xc0) != 0xc0)
            && (codePoint != 0x10000));

        // Values below 0x80 go back unchanged, and this includes any negative value from the
        // source.
        if ((codePoint < 0x80) || (codePoint == 0x10000))
        {
            return codePoint;
        }

        // The 0xF0 test must come first, because such a byte also passes the 0xE0 and 0xC0 masks.
        // For example, the bytes 0xE2 0x82 0xAC give 0x2, then 0x82, then 0x20AC.
        if ((codePoint & 0xf0) == 0xf0)
        {
            codePoint &= 0x07;
            codePoint <<= 6;
            // The following bytes are not checked, and only their low six bits are used.
            codePoint |= super.read() & 0x3f;
            codePoint <<= 6;
            codePoint |= super.read() & 0x3f;
            codePoint <<= 6;
            codePoint |= super.read() & 0x3f;
        }
        else if ((codePoint & 0xe0) == 0xe0)
        {
            codePoint &= 0x0f;
            codePoint <<= 6;
            codePoint |= super.read() & 0x3f;
            codePoint <<= 6;
            codePoint |= super.read() & 0x3f;
        }
        else if ((codePoint & 0xc0) == 0xc0)
        {
            codePoint &= 0x1f;
            codePoint <<= 6;
            codePoint |= super.read() & 0x3f;
        }
        return codePoint;
    }
}

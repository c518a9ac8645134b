package com.aspose.slides.internal.filters;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * The ASCIIHexDecode filter: pairs of hex digits give one byte each. White space is skipped,
 * '&gt;' ends the data, and a last lone digit is read as if followed by 0.
 */
public class AsciiHexFilter implements StreamFilter
{
    @Override
    public final FilteredStream decode(SeekableStream sourceStream, SeekableStream targetStream, CosDictionary streamDictionary, int index)
    {
        int high = -1;
        int c;
        while ((c = sourceStream.readByte()) != -1)
        {
            if (c == '>')
                break;
            if (isWhiteSpace(c))
                continue;
            int digit = Character.digit(c, 16);
            if (digit < 0)
                throw new IOException("Illegal character in ASCIIHexDecode data: " + (char) c);
            if (high < 0)
            {
                high = digit;
            }
            else
            {
                targetStream.writeByte((byte) ((high << 4) | digit));
                high = -1;
            }
        }
        if (high >= 0)
            targetStream.writeByte((byte) (high << 4));
        targetStream.flush();
        return new FilteredStream(streamDictionary);
    }

    static boolean isWhiteSpace(int c)
    {
        return c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == '\f' || c == 0;
    }
}

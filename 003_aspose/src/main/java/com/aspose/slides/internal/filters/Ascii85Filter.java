package com.aspose.slides.internal.filters;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * The ASCII85Decode filter: groups of five characters '!'..'u' give four bytes (base 85), 'z'
 * stands for four zero bytes, white space is skipped and "~&gt;" ends the data. A last group of
 * n characters (2 to 4) gives n - 1 bytes.
 */
public class Ascii85Filter implements StreamFilter
{
    @Override
    public final FilteredStream decode(SeekableStream sourceStream, SeekableStream targetStream, CosDictionary streamDictionary, int index)
    {
        int[] group = new int[5];
        int count = 0;
        int c;
        while ((c = sourceStream.readByte()) != -1)
        {
            if (c == '~')
                break;
            if (AsciiHexFilter.isWhiteSpace(c))
                continue;
            if (c == 'z' && count == 0)
            {
                for (int i = 0; i < 4; i++)
                    targetStream.writeByte((byte) 0);
                continue;
            }
            if (c < '!' || c > 'u')
                throw new IOException("Illegal character in ASCII85Decode data: " + (char) c);
            group[count++] = c - '!';
            if (count == 5)
            {
                writeGroup(targetStream, group, 4);
                count = 0;
            }
        }
        if (count == 1)
            throw new IOException("Incomplete final group in ASCII85Decode data");
        if (count > 1)
        {
            // The missing characters count as 'u' (84), the largest digit.
            for (int i = count; i < 5; i++)
                group[i] = 84;
            writeGroup(targetStream, group, count - 1);
        }
        targetStream.flush();
        return new FilteredStream(streamDictionary);
    }

    private static void writeGroup(SeekableStream target, int[] group, int byteCount)
    {
        long value = 0;
        for (int i = 0; i < 5; i++)
            value = value * 85 + group[i];
        for (int i = 0; i < byteCount; i++)
            target.writeByte((byte) (value >>> (24 - 8 * i)));
    }
}

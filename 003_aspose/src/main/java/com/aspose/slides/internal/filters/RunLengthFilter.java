package com.aspose.slides.internal.filters;

import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * The RunLengthDecode filter: a length byte 0..127 is followed by that many plus one bytes to copy,
 * a length byte 129..255 by one byte to repeat 257 minus length times, and 128 ends the data.
 */
public class RunLengthFilter implements StreamFilter
{
    @Override
    public final FilteredStream decode(SeekableStream sourceStream, SeekableStream targetStream, CosDictionary streamDictionary, int index)
    {
        byte[] run = new byte[128];
        int length;
        while ((length = sourceStream.readByte()) != -1 && length != 128)
        {
            if (length < 128)
            {
                int count = length + 1;
                int read = 0;
                int n;
                while (read < count && (n = sourceStream.read(run, read, count - read)) > 0)
                    read += n;
                targetStream.write(run, 0, read);
                if (read < count)
                    break;
            }
            else
            {
                int value = sourceStream.readByte();
                if (value == -1)
                    break;
                for (int i = 0; i < 257 - length; i++)
                    targetStream.writeByte((byte) value);
            }
        }
        targetStream.flush();
        return new FilteredStream(streamDictionary);
    }
}

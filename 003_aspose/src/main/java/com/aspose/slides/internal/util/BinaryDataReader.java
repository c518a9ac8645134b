package com.aspose.slides.internal.util;

import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Reads numbers in big-endian byte order from a stream, under the name some font tables use; the
 * reading is {@link TableReader}'s. Disposing the reader disposes its stream, as the runtime's
 * readers do.
 */
public class BinaryDataReader extends TableReader implements IDisposable
{
    public BinaryDataReader(SeekableStream stream)
    {
        super(stream);
    }

    @Override
    public void dispose()
    {
        getStream().dispose();
    }
}

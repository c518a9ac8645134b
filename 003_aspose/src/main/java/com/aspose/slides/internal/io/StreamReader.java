package com.aspose.slides.internal.io;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

/**
 * The runtime's BinaryReader under the name this part of the code gives it (a reader of
 * little-endian values from a stream, not of text); all behaviour is in {@link BinaryReader}.
 */
public class StreamReader extends BinaryReader {

    public StreamReader(SeekableStream input) {
        super(input);
    }

    /**
     * Reads from the stream, taking characters and strings in the given encoding.
     */
    public StreamReader(SeekableStream input, EncodingHolder encoding) {
        super(input, encoding);
    }

    /**
     * Gets the stream the reader reads from; the same as getBaseStream.
     */
    public FontSource getStream() {
        return getBaseStream();
    }
}

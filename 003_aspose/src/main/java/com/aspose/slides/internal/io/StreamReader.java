package com.aspose.slides.internal.io;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The runtime's BinaryReader under the name this part of the code gives it (a reader of
 * little-endian values from a stream, not of text); all behaviour is in {@link BinaryReader}.
 */
public class StreamReader extends BinaryReader {

    public StreamReader(SeekableStream input) {
        super(input);
    }
}

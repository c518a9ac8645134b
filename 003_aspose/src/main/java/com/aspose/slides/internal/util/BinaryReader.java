package com.aspose.slides.internal.util;

import com.aspose.slides.internal.io.SeekableStream;

/**
 * Reads numbers in big-endian byte order from a stream, under the name some font and image
 * readers use; everything is {@link TableReader}'s.
 */
public class BinaryReader extends TableReader {

    public BinaryReader(SeekableStream stream) {
        super(stream);
    }
}

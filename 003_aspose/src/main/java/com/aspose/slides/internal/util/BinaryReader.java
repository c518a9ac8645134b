package com.aspose.slides.internal.util;

import com.aspose.slides.internal.io.SeekableStream;

/**
 * Reads numbers in big-endian byte order from a stream, under the name some font and image
 * readers use; everything is {@link TableReader}'s. It is a {@link DataReader}, so it can be given
 * to the readers that take one (GlyphParser).
 */
public class BinaryReader extends DataReader {

    public BinaryReader(SeekableStream stream) {
        super(stream);
    }
}

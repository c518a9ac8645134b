package com.aspose.slides.internal.io;

import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.convert.text.EncodingHolder;

/**
 * The runtime's BinaryReader under another name this part of the code gives it, the reading
 * counterpart of {@link ByteBufferWriter}; all behaviour is in
 * {@link com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader}.
 */
public class ByteBufferReader extends StreamReader {

    public ByteBufferReader(SeekableStream input) {
        super(input);
    }

    /**
     * Reads from the stream, taking characters and strings in the given encoding.
     */
    public ByteBufferReader(SeekableStream input, Encodings encoding) {
        // Every concrete encoding extends EncodingHolder.
        super(input, (EncodingHolder) encoding);
    }
}

package com.aspose.slides.internal.io;

import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * The runtime's BinaryWriter under the name this part of the code gives it; all behaviour is in
 * {@link com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream}.
 */
public class ByteBufferWriter extends CipherOutputStream {

    public ByteBufferWriter(SeekableStream output) {
        super(output);
    }

    public ByteBufferWriter(SeekableStream output, Encodings encoding) {
        super(output, encoding);
    }
}

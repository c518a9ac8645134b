package com.aspose.slides.internal.emfplusio;

import com.aspose.slides.internal.io.MemoryStream;

/**
 * The EMF+ records carried by EMF comment records, as one stream of bytes: each EMF+ record of a
 * metafile keeps this stream and its offset in it, so that its data can be read from there.
 */
public class EmfPlusStream extends MemoryStream {
    /**
     * A read-only stream over the bytes of the EMF+ records.
     */
    public EmfPlusStream(byte[] data) {
        super(data, false);
    }
}

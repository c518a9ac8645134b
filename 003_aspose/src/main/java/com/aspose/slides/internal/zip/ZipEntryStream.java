package com.aspose.slides.internal.zip;

import com.aspose.slides.internal.io.MemoryStream;

/**
 * A read-only stream over the uncompressed bytes of one zip entry.
 */
public class ZipEntryStream extends MemoryStream {
    public ZipEntryStream(byte[] data) {
        super(data, false);
    }
}

package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.io.ByteBufferWriter;

/**
 * An EMF+ record that writes its own data, the bytes after the 12-byte record header, as the
 * metafile writer asks it to.
 */
public interface WritableRecord {
    /**
     * Writes the record data (computeDataSize bytes, before padding).
     */
    void writeData(ByteBufferWriter writer);
}

package com.aspose.slides.ms.core.System.Drawing.metafile;

import java.io.IOException;

/**
 * One record of a metafile: it knows its record type, reads its parameters from a record body
 * and writes them back, and reports the size of the written body in bytes.
 */
abstract class MetaRecordEntry {
    /**
     * Reads the parameters from length bytes of the buffer starting at offset.
     */
    public abstract void readFrom(byte[] buffer, int offset, int length) throws MetafileException, IOException;

    /**
     * The record type code.
     */
    public abstract int getRecordType();

    /**
     * The number of bytes writeTo writes.
     */
    public abstract int getSize();

    /**
     * Writes the parameters into the buffer at offset and returns the offset after them.
     */
    public abstract int writeTo(byte[] buffer, int offset);
}

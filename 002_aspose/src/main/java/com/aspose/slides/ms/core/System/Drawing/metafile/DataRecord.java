/*
 * Record holding a 16-bit options value and a raw byte block prefixed by its unsigned 16-bit
 * length.
 */
package com.aspose.slides.ms.core.System.Drawing.metafile;

import java.io.IOException;

final class DataRecord extends MetaRecordEntry {
    static final short HEADER_SIZE = 15;
    short options;
    byte[] data;

    DataRecord() {
    }

    @Override
    public void readFrom(byte[] buffer, int offset, int length) throws MetafileException, IOException {
        this.options = RecordBytes.readShort(buffer, offset);
        offset += 2;
        int dataLength = RecordBytes.readUnsignedShort(buffer, offset);
        offset += 2;
        // A length that runs past the buffer is rejected before allocating, so bad input throws
        // MetafileException rather than an array index error.
        if (offset < 0 || dataLength > buffer.length - offset) {
            throw new MetafileException("MetafileImage broken.");
        }
        this.data = new byte[dataLength];

        for (int index = 0; index < this.data.length; ++index) 
        	this.data[index] = buffer[offset++];
    }

    @Override
    public int getRecordType() {
        return 1574;
    }

    @Override
    public int getSize() {
        // Four header bytes plus the data, passed through alignToWord, as is the offset that
        // writeTo returns.
        return RecordBytes.alignToWord(this.data.length + 4);
    }

    @Override
    public int writeTo(byte[] buffer, int offset) {
        RecordBytes.writeShort(buffer, offset, this.options);
        offset += 2;
        // The length is cast to short; readFrom reads it back as unsigned, so lengths up to 65535
        // round-trip.
        RecordBytes.writeShort(buffer, offset, (short) this.data.length);
        offset += 2;
        System.arraycopy(this.data, 0, buffer, offset, this.data.length);
        return RecordBytes.alignToWord(offset + this.data.length);
    }
}

package com.aspose.slides.internal.wmfdata;

import com.aspose.slides.internal.embedding.EmbeddedDataRecord;
import com.aspose.slides.internal.metafilerecords.ExtTextOutRecord;
import com.aspose.slides.internal.metafilerecords.TextOutRecord;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.runtime.system.ArgumentException;

/**
 * Reads the records of a Windows metafile ([MS-WMF] 2.3): the size in 16-bit words, the record
 * function and the parameter bytes, and makes the record of the class its function calls for.
 */
public final class WmfRecordReader {
    private WmfRecordReader() {
    }

    /**
     * Reads one record from the reader's position; available is the number of bytes left in the
     * stream. A record that claims less than its own size and function fields, or more bytes
     * than are left, is an error.
     */
    public static WmfRecord read(BinaryReader reader, long available) {
        if (available < WmfRecord.HEADER_SIZE) {
            throw new ArgumentException("Metafile record is truncated.");
        }
        long size = reader.readUInt32();
        int type = reader.readUInt16();
        long length = size * 2 - WmfRecord.HEADER_SIZE;
        if (size < WmfRecord.HEADER_SIZE / 2 || length > available - WmfRecord.HEADER_SIZE) {
            throw new ArgumentException("Metafile record has an invalid size.");
        }
        byte[] parameters = reader.readBytes((int) length);
        WmfRecord record = create(type, parameters);
        record.setSize(size);
        return record;
    }

    /**
     * The record of the function with the parameter bytes.
     */
    public static WmfRecord create(int type, byte[] parameters) {
        if (EmbeddedDataRecord.isEmbeddedData(type, parameters)) {
            return new EmbeddedDataRecord(parameters);
        }
        if (type == ExtTextOutRecord.META_EXTTEXTOUT) {
            return new ExtTextOutRecord(parameters);
        }
        if (type == TextOutRecord.META_TEXTOUT) {
            return new TextOutRecord(parameters);
        }
        return new WmfRecord(type, parameters);
    }
}

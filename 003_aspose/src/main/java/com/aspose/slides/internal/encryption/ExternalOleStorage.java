/*
 * Holds the body of an external storage record and keeps its payload compressed in memory. Header
 * instance 1 means the stored bytes are compressed and preceded by a 4-byte uncompressed length;
 * any other instance means they are stored plain. setData and readContent both leave rawData
 * compressed, and getData decompresses it on demand. writeContent emits either the compressed form
 * or the decompressed bytes, depending on the instance.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.PptException;
import com.aspose.slides.internal.compression.Compressor;
import com.aspose.slides.internal.errors.CompressionException;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;

public class ExternalOleStorage extends Record implements ExternalStorage {
    private long storageId;

    public final boolean isCompressed() {
        return getHeader().getInstance() == 1;
    }

    private byte[] rawData; // data as stored in the record
    private long dataSize;  // length of the data passed to setData

    public final byte[] getData() {
        try {
            // dataSize is the expected uncompressed length, passed to the decompressor.
            return Compressor.decompress(rawData, (int) (dataSize), 1);
        } catch (CompressionException ex) {
            // retry in mode 0 when mode 1 fails
            return Compressor.decompress(rawData, (int) (dataSize), 0);
        }
    }

    public final void setData(byte[] value) {
        rawData = null;
        dataSize = 0;

        if (value != null) {
            // Passing null leaves both fields cleared, and writeContent then throws.
            rawData = Compressor.compress(value, 1);
            dataSize = value.length &
                       0xffffffffL;
        }

        // Keeps the header length in step with the new payload, so the record writes consistent
        // sizes.
        getHeader().setLength(getContentSize());
    }


    public ExternalOleStorage() {
        getHeader().setRecordType(4113);
        // New records default to the compressed layout.
        getHeader().setInstance((short) 1);
    }

    @Override
    public final long getStorageId() {
        return storageId;
    }

    @Override
    public final void setStorageId(long value) {
        storageId = value;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        if (isCompressed()) {
            dataSize = reader.readUInt32();
            // The record length includes the 4-byte size prefix, so 4 is subtracted to get the
            // compressed byte count.
            rawData = reader.readBytes(getHeader().getLength() - 4);
        } else {
            // Plain bytes are recompressed through setData, so rawData holds compressed data in
            // either layout.
            setData(reader.readBytes(getHeader().getLength()));
        }
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        if (rawData == null) {
            throw new PptException("Serialization of external storage with empty data. View [ms-ppt] 2.10.34 ExOleObjStg, 2.10.37 ExControlStg, 2.10.40 VbaProjectStg.");
        }

        if (isCompressed()) {
            writer.writeUInt32(dataSize);
            writer.writeBytes(rawData);
        } else {
            writer.writeBytes(getData());
        }
    }

    @Override
    public int getContentSize() {
        if (isCompressed()) {
            return (int) ((rawData != null ? rawData.length &
                                                   0xffffffffL :
                                   0)) + 4;
        } else {
            // In the plain layout the reported size is the decompressed length, so every call
            // decompresses rawData.
            return getData().length;
        }
    }
}

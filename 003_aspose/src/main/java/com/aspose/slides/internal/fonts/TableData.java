/*
 * Keeps a table as a raw byte block, with a RecordBuffer parsed from those bytes on demand.
 * readHeader captures the block, getData and getRawData return it after the inherited
 * ensureLoaded, and getBuffer parses it once. When the compressed flag is set, serialize writes
 * the raw bytes through finishSerialize.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.io.MemoryStream;

public class TableData extends TableBase {
    public TableData(FontContext3 source, TrueTypeFont font) {
        super(source, font);
    }

    public TableData(FontFile2 glyphTable, long offset, long length, long checksum) {
        super(glyphTable, offset, length, checksum);
    }

    private Object loadLock2 = new Object();
    /**
     * volatile so the unsynchronized first check in ensureParsed sees a buffer fully assigned by
     * another thread.
     */
    private volatile boolean loaded2 = false;

    private RecordBuffer buffer = new RecordBuffer();

    public final byte[] getData() {
        ensureLoaded();
        return data;
    }

    public final byte[] getRawData() {
        ensureLoaded();
        return data;
    }

    public final RecordBuffer getBuffer() {
        ensureParsed();

        return buffer;
    }

    public byte[] data;

    @Override
    public void readBody(BinaryReader reader) {
        super.readBody(reader);
    }

    @Override
    public void readHeader(BinaryReader reader) {
        super.readHeader(reader);
        // Seeks to the position getLength() gives and reads as many bytes as getChecksumOffset()
        // returns, cast to int.
        reader.seek(getLength() & 0xFFFFFFFFl);
        data = reader.readBytes((int) getChecksumOffset());
    }

    @Override
    public void serialize(byte[][] tableData, long[] offset, long[] checkSum) {
        // With the flag set, a null data writes no bytes before finishSerialize; without it, the
        // base serialization runs.
        if (isCompressedFlag()) {
            MemoryStream stream = new MemoryStream();
            try {
                BinaryWriter writer = new BinaryWriter(stream, true);
                try {
                    if (data != null) {
                        writer.writeBytes(data);
                    }

                    finishSerialize(writer, stream, tableData, offset, checkSum);
                } finally {
                    if (writer != null) {
                        writer.dispose();
                    }
                }
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        } else {
            super.serialize(tableData, offset, checkSum);
        }
    }

    private void ensureParsed() {
        if (!loaded2) {
            synchronized (loadLock2) {
                if (!loaded2) {
                    // getRawData may trigger loading first; the parsed buffer then replaces the
                    // empty one created with the field.
                    ComponentLoader loader = new ComponentLoader(getRawData(), getSource());
                    loader.load();
                    buffer = loader.getResult();
                    loaded2 = true;
                }
            }
        }
    }
}

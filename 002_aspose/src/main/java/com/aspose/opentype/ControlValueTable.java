/*
 * Keeps the control value table both as raw bytes and as an array of signed 16-bit values decoded
 * from them. loadData reads the table bytes at the table offset and splits them into values.
 * getValue and setValue index that array after ensureLoaded. decodeTable writes the raw bytes back
 * unchanged when the table is top-level.
 */
package com.aspose.opentype;
import com.aspose.slides.internal.fonts.ByteArrayStream;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

import java.io.ByteArrayOutputStream;

/// <summary>
/// Represents the 'cvt' (Control Value Table) table(fontTable).
/// </summary>

public class ControlValueTable extends FontTableBase {
    public static final String NAME = "cvt";
    static final String TAG = "cvt";
    /**
     * The exact bytes read by loadData; decodeTable writes these, not the values array.
     */
    byte[] rawData;

    ControlValueTable(FontTables parent, TrueTypeFont font) {
        super(parent, font);
    }

    ControlValueTable(ContextNode data, long startOffset, long length, long sourceLength) {
        super(data, startOffset, length, sourceLength);
    }

    /**
     * Loads the table on first use so that values is filled.
     */
    private short[] getValues() {
        this.ensureLoaded();
        return values;
    }

    private short[] values;

    @Override
    void afterLoad(BinaryReader reader) {
        super.afterLoad(reader);
    }

    @Override
    void loadData(BinaryReader reader) {
        super.loadData(reader);

        reader.seek(this.getOffset() & 0xFFFFFFFFL);

        // The length is masked as unsigned so that a table length with the high bit set does not
        // become negative.
        this.rawData = readRawData(reader, this.getLength() & 0xFFFFFFFFL);

        BinaryReader rd = new BinaryReader(new ByteArrayStream(this.rawData));
        try {
            // Each value takes two bytes and an odd trailing byte is dropped. For example, 7 bytes
            // give 3 values read at positions 0, 2 and 4, and the loop stops at position 6 because
            // 6 is greater than 5.
            values = new short[ArrayBase.wrap(this.rawData).getLength() / 2];

            int idx = 0;
            while (rd.getPosition() <= ArrayBase.wrap(this.rawData).getLength() - 2) {
                values[idx++] = rd.readInt16Short();
            }
        } finally {
            if (rd != null)
                rd.dispose();
        }
    }

    /**
     * Reads in chunks of at most 65536 bytes, so a length of 100000 takes chunks of 65536 and
     * 34464. A null or short read ends the loop, so the result can be shorter than length near the
     * end of the stream.
     */
    private static byte[] readRawData(BinaryReader reader, long length) {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        long remaining = length;
        while (remaining > 0) {
            int chunk = (int) Math.min(remaining, 65536L);
            byte[] part = reader.readBytes(chunk);
            if (part == null)
                break;
            buf.write(part, 0, part.length);
            remaining -= part.length;
            if (part.length < chunk)
                break;
        }
        return buf.toByteArray();
    }

    short getValue(int index) {
        // An index past the end reads as 0 instead of throwing.
        if (index >= ArrayBase.wrap(getValues()).getLength())
            return (short) 0;

        return getValues()[index];
    }

    void setValue(int index, short value) {
        // A write past the end is ignored.
        if (index >= ArrayBase.wrap(getValues()).getLength())
            return;

        getValues()[index] = value;
    }

    /// <summary>
    /// Encodes the table; the data, offset and length are returned through the array arguments.
    /// </summary>
    /// <param name="buffer">Receives the table data.</param>
    /// <param name="offset">Receives the offset of the table data.</param>
    /// <param name="length">Receives the length of the table data.</param>
    @Override
    void decodeTable(byte[][] buffer, long[] offset, long[] length) {
        if (isTopLevel()) {
            ByteStream s = new ByteStream();
            try {
                BinaryWriter w = new BinaryWriter(s, true);
                try {
                    // With no raw data the output is empty.
                    if (rawData != null)
                        w.writeBytes(rawData);

                    finishDecode(w, s, buffer, offset, length);
                } finally {
                    if (w != null)
                        w.dispose();
                }
            } finally {
                if (s != null)
                    s.dispose();
            }
        } else
            super.decodeTable(buffer, offset, length);
    }
}

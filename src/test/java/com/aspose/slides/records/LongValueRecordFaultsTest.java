/*
 * Reads two LongValueRecords placed back to back from one reader. Getting 9 on the second read
 * shows the first read consumed exactly its own 4-byte body. Writing both into one stream must
 * then reproduce all the input bytes.
 */
package com.aspose.slides.records;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.jupiter.api.Test;

/** The 4-byte value record read and written through the ordinary record path. */
class LongValueRecordFaultsTest {

    @Test
    void readsAndWritesItsFourByteBodyAndStopsThere() {
        // Each record is an 8-byte header and a 4-byte value, so two records take 2 × (8 + 4) = 24
        // bytes.
        ByteBuffer b = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 0).putShort((short) LongValueRecord.RECORD_TYPE).putInt(4).putInt(7);
        b.putShort((short) 0).putShort((short) LongValueRecord.RECORD_TYPE).putInt(4).putInt(9);
        BinaryReader reader = new BinaryReader(new MemoryStream(b.array(), false));

        LongValueRecord first = (LongValueRecord) RecordFactory.readRecord(reader, null);
        LongValueRecord second = (LongValueRecord) RecordFactory.readRecord(reader, null);
        MemoryStream out = new MemoryStream();
        first.writeRecord(new CipherOutputStream(out));
        second.writeRecord(new CipherOutputStream(out));

        assertEquals(7, first.getValue());
        assertEquals(9, second.getValue());
        assertArrayEquals(b.array(), out.toArray());
    }
}

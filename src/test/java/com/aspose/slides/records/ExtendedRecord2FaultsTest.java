/*
 * Builds a record of type ExtendedRecord2.RECORD_TYPE with an 8-byte header and a 20-byte body.
 * The test reads it through RecordFactory.readRecord, writes it back, and checks the first two
 * values and that the written bytes equal the input.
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

/** The 20-byte record read and written through the ordinary record path. */
class ExtendedRecord2FaultsTest {

    @Test
    void readsAndWritesItsTwentyByteBody() {
        ByteBuffer b = ByteBuffer.allocate(28).order(ByteOrder.LITTLE_ENDIAN);
        // The header is a 2-byte zero field, the 2-byte record type, and a 4-byte body length of
        // 20, so 8 + 20 = 28 bytes are allocated.
        b.putShort((short) 0).putShort((short) ExtendedRecord2.RECORD_TYPE).putInt(20);
        // The five 4-byte values include -1, which must be written back byte for byte.
        b.putInt(1).putInt(2).putInt(3).putInt(-1).putInt(5);

        ExtendedRecord2 record = (ExtendedRecord2) RecordFactory.readRecord(
                new BinaryReader(new MemoryStream(b.array(), false)), null);
        MemoryStream out = new MemoryStream();
        record.writeRecord(new CipherOutputStream(out));

        assertEquals(1, record.getValueOne());
        assertEquals(2, record.getValueTwo());
        assertArrayEquals(b.array(), out.toArray());
    }
}

package com.aspose.slides.internal.fonts;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.aspose.slides.internal.io.MemoryStream;
import org.junit.jupiter.api.Test;

/** A 16.16 Fixed is a signed integer part (the floor) plus an unsigned fraction. */
class NegativeFixedWriteTest {

    @Test
    void negativeItalicAngleIsWrittenAsFloorPlusFraction() {
        // -12.5 = -13 + 0.5: 0xFFF3 then 0x8000, which readSingle reads back as -12.5.
        MemoryStream out = new MemoryStream();
        new BinaryWriter(out).writeSingle(-12.5f);
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xF3, (byte) 0x80, 0}, out.toArray());
    }
}

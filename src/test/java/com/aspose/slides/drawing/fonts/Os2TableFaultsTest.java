package com.aspose.slides.drawing.fonts;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.drawing.BigEndianReader;
import java.nio.ByteBuffer;
import org.junit.jupiter.api.Test;

/** Reading the OS/2 table of a font. */
class Os2TableFaultsTest {

    @Test
    void versionZeroKeepsAllFourUnicodeRangesBeforeTheVendorId() {
        // A version 0 table is 78 bytes: 32 bytes of metrics, the panose, four unicode ranges,
        // the vendor id, the selection flags, the char indexes and the typographic and Windows metrics.
        ByteBuffer table = ByteBuffer.allocate(78);
        table.putShort((short) 0).position(42);
        table.putInt(1).putInt(2).putInt(3).putInt(4);
        table.put("ABCD".getBytes()).putShort((short) 0x21).putShort((short) 0x20).putShort((short) 0x7E);
        table.putShort((short) 800).putShort((short) -200).putShort((short) 90);
        table.putShort((short) 900).putShort((short) 250);

        Os2Table os2 = new Os2Table(new BigEndianReader(table.array()));

        assertEquals(4, os2.ulUnicodeRange4);
        assertEquals("ABCD", new String(os2.achVendID));
        assertEquals(0x21, os2.fsSelection);
        assertEquals(250, os2.usWinDescent);
    }
}

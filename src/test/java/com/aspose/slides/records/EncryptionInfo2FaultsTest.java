/*
 * Checks the layout of the encryption info stream in both directions. One test parses a
 * little-endian buffer built by hand. The other reads the bytes that EncryptionInfo2.write
 * produces. In both, the flags come at offset 4, after two 2-byte version fields, and the header
 * size comes at offset 8.
 */
package com.aspose.slides.records;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/** The encryption info stream: version, flags, header size, header, verifier. */
class EncryptionInfo2FaultsTest {

    private static final String CSP = "Microsoft Base Cryptographic Provider v1.0";

    @Test
    void parseReadsFlagsBeforeHeaderSize() {
        byte[] name = CSP.getBytes(StandardCharsets.UTF_16LE);
        // The header is eight 4-byte fields, which make 32 bytes, plus the provider name in
        // UTF-16LE and a 2-byte zero terminator. The name's 42 characters give 84 bytes, so the
        // size is 32 + 84 + 2 = 118.
        int headerSize = 32 + name.length + 2;
        ByteBuffer b = ByteBuffer.allocate(12 + headerSize + 76).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 2).putShort((short) 2).putInt(4).putInt(headerSize);
        // These are the eight header fields; the fifth, 40, is the one later read back as keySize.
        b.putInt(4).putInt(0).putInt(0x6801).putInt(0x8004).putInt(40).putInt(1).putInt(0).putInt(0);
        b.put(name).putShort((short) 0);
        b.putInt(16).put(new byte[32]).putInt(20).put(new byte[20]);

        EncryptionInfo2 info = EncryptionInfo2.readFrom(new ByteArrayInputStream(b.array()));

        assertEquals(4L, info.flags);
        assertEquals(CSP, info.encryptionHeader.cspName);
        assertEquals(40L, info.encryptionHeader.keySize);
    }

    @Test
    void writeStoresFlagsBeforeHeaderSize() {
        EncryptionInfo2 info = new EncryptionInfo2("secret");
        MemoryStream out = new MemoryStream();
        info.write(new CipherOutputStream(out));
        ByteBuffer b = ByteBuffer.wrap(out.toArray()).order(ByteOrder.LITTLE_ENDIAN);

        // Absolute getInt reads do not move the buffer's position: offset 4 holds the flags and
        // offset 8 holds the header size.
        assertEquals(4, b.getInt(4));
        assertEquals(info.encryptionHeader.getSize(), b.getInt(8));
    }
}

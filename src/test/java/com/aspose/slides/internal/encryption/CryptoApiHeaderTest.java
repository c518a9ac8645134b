/*
 * Checks the RC4 CryptoAPI encryption header against bytes built by hand. header() lays out the
 * expected little-endian fields and provider name, and writeTo output must match it exactly.
 * CryptoApiHeader.read is fed the same layout to check how the key length, provider name and
 * isSupported are derived.
 */
package com.aspose.slides.internal.encryption;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.MemoryStream;
import org.junit.jupiter.api.Test;

/** The RC4 CryptoAPI encryption header: eight 32-bit fields and a UTF-16 provider name. */
class CryptoApiHeaderTest {

    /**
     * The provider name written after the eight fields; both the expected bytes and
     * getProviderName are compared against it.
     */
    private static final String CSP = "Microsoft Base Cryptographic Provider v1.0";

    /** Flags, SizeExtra, AlgID, AlgIDHash, KeySize, ProviderType, Reserved1, Reserved2, CSPName. */
    private static byte[] header(int flags, int keySize, int hash) {
        // UTF-16LE gives two bytes per character with no byte-order mark, so 42 characters take 84
        // bytes.
        byte[] name = CSP.getBytes(StandardCharsets.UTF_16LE);
        // 32 bytes for eight 4-byte fields, the name, and 2 bytes for the zero terminator written
        // at the end.
        ByteBuffer b = ByteBuffer.allocate(32 + name.length + 2).order(ByteOrder.LITTLE_ENDIAN);
        // Only flags, hash algorithm and key size vary; SizeExtra, the reserved fields, AlgID
        // 0x6801 and provider type 1 are fixed.
        b.putInt(flags).putInt(0).putInt(0x6801).putInt(hash).putInt(keySize).putInt(1).putInt(0).putInt(0);
        b.put(name).putShort((short) 0);
        return b.array();
    }

    @Test
    void defaultHeaderIsRc4WithSha1And40BitKey() {
        // fCryptoAPI (0x04), CALG_RC4 0x6801, CALG_SHA1 0x8004, 40 bits, PROV_RSA_FULL;
        // 32 + 42 chars * 2 + 2 = 118 bytes.
        CryptoApiHeader header = new CryptoApiHeader();
        MemoryStream out = new MemoryStream();
        header.writeTo(new ByteBufferWriter(out));
        byte[] written = out.toArray();
        assertArrayEquals(header(0x04, 40, 0x8004), written);
        // The written length and getByteSize must agree, since both describe the same 118-byte
        // layout.
        assertEquals(118, written.length);
        assertEquals(118, header.getByteSize());
    }

    @Test
    void readTakesNameLengthFromHeaderSizeAndZeroKeySizeMeans40() {
        // With a header size of 118, the name takes 118 - 32 = 86 bytes, 42 characters plus the
        // terminator. A stored key size of 0 comes back as 40. The false argument is passed to
        // MemoryStream along with the bytes.
        CryptoApiHeader header = CryptoApiHeader.read(new MemoryStream(header(0x04, 0, 0x8004), false), 118);
        assertEquals(40, header.getKeyLength());
        assertEquals(CSP, header.getProviderName());
        assertTrue(header.isSupported());
    }

    @Test
    void externalFlagOrOtherHashIsNotSupported() {
        // fExternal (0x10) means another provider does the encryption; 0x8003 is MD5.
        assertFalse(CryptoApiHeader.read(new MemoryStream(header(0x14, 128, 0x8004), false), 118).isSupported());
        // The flags here are the plain 0x04 of the supported case; only the hash differs, so the
        // refusal comes from the hash alone.
        assertFalse(CryptoApiHeader.read(new MemoryStream(header(0x04, 128, 0x8003), false), 118).isSupported());
    }
}

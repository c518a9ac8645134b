package com.aspose.opentype;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

/**
 * Type 1 font encryption: c = p ^ (r >> 8), then r = (c + r) * 52845 + 22719, the key always
 * advancing with the cipher byte; eexec starts from r = 55665, charstrings from r = 4330.
 */
class Type1CipherTest {

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    // Four zero lead bytes and "dup", eexec-encrypted by hand: r = 0xD971 gives 0xD9, then
    // r = (0xD9 + 0xD971) * 52845 + 22719 mod 65536 = 0xD641 gives 0xD6, and so on.
    private static final byte[] PLAIN = bytes(0, 0, 0, 0, 'd', 'u', 'p');
    private static final byte[] EEXEC = bytes(0xD9, 0xD6, 0x6F, 0x63, 0x3B, 0x84, 0x6A);

    @Test
    void eexecEncryptsWithTheCipherByteFeedback() {
        Type1Cipher cipher = new Type1Cipher(Type1Cipher.CipherMode.EEXEC);
        byte[] out = new byte[PLAIN.length];
        for (int i = 0; i < PLAIN.length; i++) {
            out[i] = cipher.encrypt(PLAIN[i]);
        }
        assertArrayEquals(EEXEC, out);
    }

    @Test
    void eexecDecryptsAnEncryptedSection() {
        Type1Cipher cipher = new Type1Cipher(Type1Cipher.CipherMode.EEXEC);
        byte[] out = new byte[EEXEC.length];
        for (int i = 0; i < EEXEC.length; i++) {
            out[i] = cipher.decrypt(EEXEC[i]);
        }
        assertArrayEquals(PLAIN, out);
    }

    @Test
    void charstringsStartFromKey4330() {
        // 4330 = 0x10EA: 0x1F ^ 0x10 = 0x0F; next r = (0x0F + 4330) * 52845 + 22719 mod 65536
        // = 0xF0C4, so 0x20 ^ 0xF0 = 0xD0, and so on.
        Type1Cipher cipher = new Type1Cipher(Type1Cipher.CipherMode.CHARSTRING);
        byte[] cipherText = bytes(0x0F, 0xD0, 0x6D, 0xF4);
        byte[] out = new byte[4];
        for (int i = 0; i < 4; i++) {
            out[i] = cipher.decrypt(cipherText[i]);
        }
        assertArrayEquals(bytes(0x1F, 0x20, 0x21, 0x22), out);
    }
}

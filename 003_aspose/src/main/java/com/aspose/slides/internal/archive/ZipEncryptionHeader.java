/*
 * Produces an encrypted header from a provider GUID, a size and a data block, and renders it as
 * hex text. init runs once from the constructor. It sums the GUID's text into a check value, draws
 * a clock-based check byte, derives two more header bytes, and sets up the cipher state. It then
 * runs encryptRandom, encryptSize and encryptData in that order. All three share lastPlain,
 * lastCipher and prevCipher, so each cipher byte depends on every byte before it, and the order
 * cannot be changed. toString joins the three header bytes and the three encrypted arrays.
 */
package com.aspose.slides.internal.archive;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.UnitConverter;

public class ZipEncryptionHeader {

    private byte checkByte;

    private byte secondByte;

    private byte thirdByte;

    private byte[] randomBytes;

    private byte[] encryptedSize;

    private byte[] encryptedData;

    private byte lastPlain;

    private byte lastCipher;

    /**
     * prevCipher holds the cipher byte from two steps back. That is why each loop copies
     * lastCipher into it before lastCipher is replaced.
     */
    private byte prevCipher;

    private final byte[] data;

    private Guid buffer = new Guid();

    public ZipEncryptionHeader(Guid provider, long size, byte[] data) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }

        provider.copyTo(buffer);
        this.data = data;
        init(size);
    }

    @Override
    public String toString() {
        StringAccumulator builder = new StringAccumulator();
        builder.appendFormat("{0:x2}", checkByte);
        builder.appendFormat("{0:x2}", secondByte);
        builder.appendFormat("{0:x2}", thirdByte);
        for (byte b : randomBytes) {
            builder.appendFormat("{0:x2}", b);
        }
        for (byte b : encryptedSize) {
            builder.appendFormat("{0:x2}", b);
        }
        for (byte b : encryptedData) {
            builder.appendFormat("{0:x2}", b);
        }
        return StringExtensions.normalize(builder.toString());
    }

    private void setState(byte plain) {
        lastPlain = plain;
        // Before the first byte is encrypted, thirdByte and secondByte act as the previous two
        // cipher bytes, and the check value acts as the previous plain byte.
        lastCipher = thirdByte;
        prevCipher = secondByte;
    }

    // Sum of the characters of the provider's text form, truncated to a byte.
    private byte computeCheck() {
        byte result = 0;
        String hash = StringExtensions.normalize(buffer.toString("B"));

        for (int i = 0; i < hash.length(); i++) {
            // Only the low 8 bits of each char count, and the byte sum wraps modulo 256.
            result += (byte) (0xFF & (byte) (0xFF & hash.charAt(i)));
        }

        return result;
    }

    private static byte nextRandomByte() {
        return (byte) (0xFF & Long.hashCode(DateTime.getNow().getTicks()));
    }

    // Each byte is XORed with the sum of the cipher byte two steps back and the previous plain byte.
    private void encryptRandom() {
        // The & 6 keeps bits 1 and 2, so the count is 0 to 3. For example, 0x0E gives 3 random
        // bytes and 0x11 gives none.
        byte number = (byte) ((6 & (0xFF & checkByte)) / 2);

        List<Byte> buffer = new List<Byte>((int) (number));

        UnitConverter rnd = new UnitConverter(0xFF & checkByte);

        for (int i = 1; i <= (0xFF & number); i++) {
            byte plain = (byte) (0xFF & rnd.nextInt(0, 255));
            // With prevCipher 0x10 and lastPlain 0x20 the key byte is 0x30, so plain 0x41 becomes
            // 0x71. A key sum above 255 is cut to its low byte.
            byte cipher = (byte) ((byte) (0xFF & plain) ^ (byte) ((0xFF & prevCipher) + (0xFF & lastPlain)));
            buffer.addItem(cipher);
            prevCipher = lastCipher;
            lastCipher = cipher;
            lastPlain = plain;
        }

        randomBytes = ValueHelper.toByteArray(buffer);
    }

    private void encryptSize(long size) {
        byte[] sizeBytes = new byte[4];
        // The low 32 bits of the size are taken little-endian, so 0x01020304 becomes 04 03 02 01
        // before encryption.
        sizeBytes[0] = (byte) size;
        sizeBytes[1] = (byte) ((0xFFFFFFFFL & (0xFFFFFFFFL & (size & 0xFFFFFFFFL) >> 8) & 0xFF) & 0xFFFFFFFFL);
        sizeBytes[2] = (byte) ((0xFFFFFFFFL & (0xFFFFFFFFL & (size & 0xFFFFFFFFL) >> 16) & 0xFF) & 0xFFFFFFFFL);
        sizeBytes[3] = (byte) ((0xFFFFFFFFL & (0xFFFFFFFFL & (size & 0xFFFFFFFFL) >> 24) & 0xFF) & 0xFFFFFFFFL);

        List<Byte> buffer = new List<Byte>(4);

        for (byte plain : sizeBytes) {
            byte cipher = (byte) ((byte) (0xFF & plain) ^ (byte) ((0xFF & prevCipher) + (0xFF & lastPlain)));
            buffer.addItem(cipher);
            prevCipher = lastCipher;
            lastCipher = cipher;
            lastPlain = plain;
        }
        encryptedSize = ValueHelper.toByteArray(buffer);
    }

    private void encryptData() {
        List<Byte> buffer = new List<Byte>(4);

        for (byte plain : data) {
            byte cipher = (byte) ((byte) (0xFF & plain) ^ (byte) ((0xFF & prevCipher) + (0xFF & lastPlain)));
            buffer.addItem(cipher);
            prevCipher = lastCipher;
            lastCipher = cipher;
            lastPlain = plain;
        }

        encryptedData = ValueHelper.toByteArray(buffer);
    }

    private void init(long size) {
        byte check = computeCheck();
        checkByte = nextRandomByte();
        secondByte = (byte) ((byte) (0xFF & checkByte) ^ (byte) (0xFF & 2));
        int i = 0xFF & checkByte;
        // Because secondByte ^ 2 equals checkByte, the check value can be recovered from the
        // header as secondByte ^ 2 ^ thirdByte.
        thirdByte = (byte) ((byte) (0xFF & (byte) i) ^ (byte) (0xFF & check));
        setState(check);
        encryptRandom();
        encryptSize(size);
        encryptData();
    }
}

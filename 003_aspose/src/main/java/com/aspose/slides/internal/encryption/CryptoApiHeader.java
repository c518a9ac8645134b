/*
 * Models an encryption header made of eight 4-byte fields, followed by a provider name stored as
 * 2-byte characters and a 2-byte zero terminator. The constructor fills defaults for writing, and
 * writeTo emits the fields in a fixed order. read parses the same layout from a stream, given the
 * total stored header size. getByteSize predicts how many bytes writeTo produces, and isSupported
 * reports whether the flag and hash identifier combination is one this code accepts.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.openxml.BinaryConverter;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.convert.text.UnicodeEncoding;
import com.aspose.slides.ms.System.StringExtensions;

public class CryptoApiHeader {
    private FlagSet flags;

    public final FlagSet getFlags() {
        return flags;
    }

    public final void setFlags(FlagSet value) {
        flags = value;
    }

    /**
     * Held as an unsigned 32-bit value in a long. Both read and writeTo mask it with 0xffffffffL.
     */
    private long algId;

    public final long getAlgId() {
        return algId;
    }

    public final void setAlgId(long value) {
        algId = value;
    }

    private int providerType;

    public final int getProviderType() {
        return providerType;
    }

    public final void setProviderType(int value) {
        providerType = value;
    }

    private int hashAlgId;

    public final int getHashAlgId() {
        return hashAlgId;
    }

    public final void setHashAlgId(int value) {
        hashAlgId = value;
    }

    private long keyLength;

    public final long getKeyLength() {
        return keyLength;
    }

    public final void setKeyLength(long value) {
        keyLength = value;
    }

    private long saltLength;

    public final long getSaltLength() {
        return saltLength;
    }

    public final void setSaltLength(long value) {
        saltLength = value;
    }

    private long reserved1;

    public final long getReserved1() {
        return reserved1;
    }

    public final void setReserved1(long value) {
        reserved1 = value;
    }

    private long reserved2;

    public final long getReserved2() {
        return reserved2;
    }

    public final void setReserved2(long value) {
        reserved2 = value;
    }

    private String providerName;

    public final String getProviderName() {
        return providerName;
    }

    public final void setProviderName(String value) {
        providerName = value;
    }

    /**
     * Set only by the constructor and the setter; neither read nor writeTo parses or emits it.
     */
    private long headerLength;

    public final long getHeaderLength() {
        return headerLength;
    }

    public final void setHeaderLength(long value) {
        headerLength = value;
    }


    public CryptoApiHeader() {
        setFlags(new FlagSet());
        // Only flag4 is raised in the default flag set.
        getFlags().setFlag4(true);
        setAlgId(0);
        setProviderType(0x6801);
        setHashAlgId(0x8004);
        setKeyLength(40);
        setSaltLength(1);
        setReserved1(0);
        setReserved2(0);
        setProviderName("Microsoft Base Cryptographic Provider v1.0");
        // 118 equals getByteSize() for the default 42-character provider name: 32 + 42 * 2 + 2.
        setHeaderLength(118);
    }

    /**
     * Matches writeTo byte for byte, so callers can size a buffer before writing.
     */
    final int getByteSize() {
        // fixed fields plus the provider name and its 2-byte terminator
        return 32 + (new UnicodeEncoding().getBytes(StringExtensions.toCharArray(getProviderName())).length + 2);
    }

    public final void writeTo(ByteBufferWriter writer) {
        writer.writeUInt32(getFlags().getFlags() & 0xffffffffL);
        writer.writeUInt32(getAlgId() & 0xffffffffL);
        writer.writeInt32(getProviderType());
        writer.writeInt32(getHashAlgId());
        writer.writeUInt32(getKeyLength() & 0xffffffffL);
        writer.writeUInt32(getSaltLength() & 0xffffffffL);
        writer.writeUInt32(getReserved1() & 0xffffffffL);
        writer.writeUInt32(getReserved2() & 0xffffffffL);
        writer.writeBytes(new UnicodeEncoding().getBytes(StringExtensions.toCharArray(getProviderName())));
        // Two zero bytes terminate the provider name; read skips the same two bytes.
        writer.writeInt16((short) 0);
    }

    /**
     * headerSize is the whole stored header length, including the 32 fixed bytes and the name
     * terminator. The returned header starts from the constructor defaults, and the parsed fields
     * overwrite them.
     */
    public static CryptoApiHeader read(SeekableStream stream, long headerSize) {
        CryptoApiHeader header = new CryptoApiHeader();

        int headerLen = 32;
        header.setFlags(FlagSet.read(stream));
        header.setAlgId(BinaryConverter.readInt32(stream) & 0xffffffffL);
        header.setProviderType(BinaryConverter.readInt32(stream));
        header.setHashAlgId(BinaryConverter.readInt32(stream));
        header.setKeyLength(BinaryConverter.readInt32(stream) & 0xffffffffL);
        // A stored key length of zero falls back to the default of 40.
        if ((header.getKeyLength() & 0xffffffffL) == 0) {
            header.setKeyLength(40);
        }
        header.setSaltLength(BinaryConverter.readInt32(stream) & 0xffffffffL);
        header.setReserved1(BinaryConverter.readInt32(stream) & 0xffffffffL);
        header.setReserved2(BinaryConverter.readInt32(stream) & 0xffffffffL);

        // remaining bytes hold the provider name as 2-byte chars, followed by a terminator
        int nameLen = (int) ((headerSize - headerLen &
                              0xffffffffL) /
                             2 - (long) ( 1 ) &
                            0xffffffffL);
        char[] tempChar;
        byte[] tempByte;
        // With headerSize 118, nameLen is (118 - 32) / 2 - 1 = 42. So 84 name bytes are read and
        // decoded, and then the 2-byte terminator is skipped.
        tempByte = BinaryConverter.readBytes(stream, nameLen * 2);
        tempChar = new UnicodeEncoding().getChars(tempByte, 0, nameLen * 2);
        BinaryConverter.readBytes(stream, 2);
        header.setProviderName(StringExtensions.fromChars(tempChar));
        return header;
    }

    public final boolean isSupported() {
        // Any header with flag16 set is reported unsupported, whatever its hash identifier.
        if (getFlags().isFlag16()) {
            return false;
        }

        // Only hash identifiers 0 and 0x8004 are accepted; every other value returns false.
        switch (getHashAlgId()) {
            case 0x0:
            case 0x8004:
                return true;
            default:
                return false;
        }
    }
}

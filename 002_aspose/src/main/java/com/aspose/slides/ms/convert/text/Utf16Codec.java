package com.aspose.slides.ms.convert.text;

/**
 * Reads and writes little-endian UTF-16 text straight from and into byte arrays, one 16-bit code
 * unit per character, with no byte order mark and no terminator.
 */
public class Utf16Codec {
    /**
     * Writes count characters of s, from index start, at offset in the array, two bytes each.
     */
    public void writeUtf16(String s, int start, int count, byte[] bytes, int offset) {
        if (start < 0 || count < 0 || start + count > s.length()) {
            throw new IndexOutOfBoundsException("start");
        }
        if (offset < 0 || offset + count * 2 > bytes.length) {
            throw new IndexOutOfBoundsException("offset");
        }
        for (int i = 0; i < count; i++) {
            char c = s.charAt(start + i);
            bytes[offset + i * 2] = (byte) c;
            bytes[offset + i * 2 + 1] = (byte) (c >>> 8);
        }
    }

    /**
     * The text held in byteCount bytes at offset; an odd last byte is left out.
     */
    public String readUtf16(byte[] bytes, int offset, int byteCount) {
        if (offset < 0 || byteCount < 0 || offset + byteCount > bytes.length) {
            throw new IndexOutOfBoundsException("offset");
        }
        char[] chars = new char[byteCount / 2];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) ((bytes[offset + i * 2] & 0xFF) | (bytes[offset + i * 2 + 1] & 0xFF) << 8);
        }
        return new String(chars);
    }
}

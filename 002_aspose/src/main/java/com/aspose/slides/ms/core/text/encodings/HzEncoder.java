/*
 * Encodes chars to bytes from CharBytesTable.DEFAULT, writing one-byte codes as they are and
 * two-byte codes inside a "~{" … "~}" block. The shifted field records whether a block is open; it
 * survives between getBytes calls until flush, so consecutive calls continue one byte stream.
 * getByteCount measures by running getBytes into a scratch buffer and then restoring shifted.
 */
package com.aspose.slides.ms.core.text.encodings;

class HzEncoder extends com.aspose.slides.ms.convert.text.Encoder {
    private CharBytesTable table;
    /**
     * True while a "~{" block is open; kept across getBytes calls and cleared by flush.
     */
    private boolean shifted;

    HzEncoder() {
        this.table = CharBytesTable.DEFAULT;
        this.shifted = false;
    }

    @Override
    public int getByteCount(char[] chars, int charIndex, int charCount, boolean flush) {
        // Counts by encoding into a scratch buffer, so it reads shifted just as getBytes does, then
        // puts shifted back. Each char needs at most two shift bytes plus two code bytes, and the
        // extra 6 covers a closing "~}". For 3 chars the buffer is 18 bytes.
        byte[] buffer = new byte[charCount * 4 + 6];
        boolean savedShifted = this.shifted;
        int count = this.getBytes(chars, charIndex, charCount, buffer, 0, flush);
        this.shifted = savedShifted;
        return count;
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        if (chars == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("chars");
        if (bytes == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("bytes");
        int end;
        if (charIndex < 0 || charIndex > chars.length)
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("charIndex");
        if (charCount < 0 || charCount > chars.length - charIndex)
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("charCount");
        if (byteIndex < 0 || byteIndex > bytes.length)
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("byteIndex");
        end = charIndex + charCount;
        int start = byteIndex;
        while (charIndex < end) {
            char ch = chars[charIndex];
            byte[] encoded = this.encodeChar(ch);
            // Two-byte codes are written inside a "~{" ... "~}" block; '~' itself leaves the block.
            if (encoded.length == 2)
                if (ch == '~') {
                    if (this.shifted) {
                        bytes[byteIndex++] = '~';
                        bytes[byteIndex++] = '}';
                        this.shifted = false;
                    }

                    for (byte b : encoded) bytes[byteIndex++] = b;
                } else {
                    if (!this.shifted) {
                        bytes[byteIndex++] = '~';
                        bytes[byteIndex++] = '{';
                        this.shifted = true;
                    }

                    for (byte b : encoded) bytes[byteIndex++] = b;
                }
            else {
                // One-byte codes must be outside a block, so an open block is closed first.
                if (this.shifted) {
                    bytes[byteIndex++] = '~';
                    bytes[byteIndex++] = '}';
                    this.shifted = false;
                }

                for (byte b : encoded) bytes[byteIndex++] = b;
            }
            ++charIndex;
            --charCount;
        }

        // With flush, an open block is closed with "~}" and flush() clears shifted; without it the
        // block stays open for the next call.
        if (flush) {
            if (this.shifted) {
                bytes[byteIndex++] = '~';
                bytes[byteIndex++] = '}';
            }
            this.flush();
        }
        // Returns the number of bytes written from the starting byteIndex.
        return byteIndex - start;
    }

    @Override
    public void flush() {
        super.flush();
        // Clearing shifted makes the next getBytes start outside any block.
        this.shifted = false;
    }

    private byte[] encodeChar(char ch) {
        byte[] charBytes = this.table.bytes;
        // The table holds two bytes per char value at ch * 2 and ch * 2 + 1; a zero first byte
        // marks a one-byte code, given by the second byte alone.
        byte first = charBytes[ch * 2];
        byte second = charBytes[ch * 2 + 1];
        return first != 0 ? new byte[]{first, second} : new byte[]{second};
    }
}

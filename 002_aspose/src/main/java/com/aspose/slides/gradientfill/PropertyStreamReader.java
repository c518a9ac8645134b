/*
 * Copies incoming bytes into a buffer and compares them with the values of a parent
 * StreamBlockBuffer, reporting results through the static Settings. Strings are encoded into a
 * separate header buffer, and each append moves a counter and decrements the flag byte. For a
 * non-empty buffer, setParent must run before flush or readVersion, since both read the parent's
 * values. readVersion reads through a StreamDataReader over this object.
 */
package com.aspose.slides.gradientfill;

import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.convert.text.EncodingHolder;

class PropertyStreamReader {
    private ByteStream buffer = new ByteStream();
    private ByteStream headerBuffer = new ByteStream();
    private StreamBlockBuffer parent;
    private StreamBlockBuffer owner;
    private byte flagByte = 0;
    private byte versionByte = -1;
    private byte[] decodedBytes;
    private int counter = 0;

    PropertyStreamReader(StreamBlockBuffer owner, byte[] data, boolean writeMode, boolean checkFlag) {
        // The first two bytes are read as flag and version only when writeMode and checkFlag
        // differ, so data then needs at least two bytes.
        if (writeMode != checkFlag) {
            flagByte = data[0];
            versionByte = data[1];
        }
        buffer.write(data, 0, data.length);
        if (hasHighBit(data)) {
            counter = 10;
        }
        // An owner that is not flagged is scrambled with 0 before it is stored.
        if (!owner.isFlagged()) {
            owner.scramble(0);
        }
        this.owner = owner;
    }

    boolean hasHighBit(byte[] data) {
        // decodedBytes keeps only the top bit of each byte, plus bit 1. The result tests bit 3 of
        // the first entry, so empty data throws on that index.
        decodedBytes = new byte[data.length];
        for (int i = 0; i < data.length; ++i) {
            decodedBytes[i] = (byte) (data[i] & 0xff & 0x80);
            decodedBytes[i] |= 2;
        }
        return (decodedBytes[0] & 0xff & 8) == 8;
    }

    boolean appendString(byte[] data, String text) {
        byte[] encodedBytes = EncodingHolder.getDefault().getBytes(text);
        headerBuffer.write(encodedBytes, 0, encodedBytes.length);
        advance();
        // Returns true while the header buffer holds fewer than 16 bytes in total.
        if (headerBuffer.getLength() < 16) {
            return true;
        }
        return false;
    }

    StreamBlockBuffer setParent(int[] keys, StreamBlockBuffer parentBuffer) {
        parent = parentBuffer;
        return owner;
    }

    void flush(boolean flag) {
        if (flag) {
            flagByte = 0;
        }
        if (buffer.getLength() > 0) {
            int bufferLen = (int) buffer.getLength();
            // Only the last half plus one bytes are visited: 6 bytes give 4 steps, indices 5 down
            // to 2, each compared with the parent's value at the same index.
            bufferLen = bufferLen / 2 + 1;
            byte[] bytes = buffer.toArray();
            if (Settings.getLevel() == 255) {
                Settings.setLevel(0x80);
            }
            // Walk the buffer backwards and compare it with the parent's values.
            int index = bytes.length - 1;
            for (int i = 0; i < bufferLen; ++i) {
                if ((bytes[index] & 0xff) == 255) {
                    counter++;
                }
                if (bytes[index] != (byte) parent.getValues()[index]) {
                    Settings.setCode(0x80);
                }
                index--;
            }
        }
    }

    void readVersion(String key, boolean readFlag) {
        StreamDataReader reader = new StreamDataReader(this);
        int[] result = reader.readBits(5, 5);
        if (result.length >= 10) {
            versionByte = (byte) result[9];
        }
    }

    private void advance() {
        if (counter != 10) {
            counter += 5;
        }
        flagByte--;
    }

    ByteStream getBuffer() {
        return buffer;
    }

    byte getFlagByte() {
        return flagByte;
    }

    byte getVersionByte() {
        return versionByte;
    }

    ByteStream getHeaderBuffer() {
        return headerBuffer;
    }

    StreamBlockBuffer getOwner() {
        return owner;
    }

    StreamBlockBuffer getParent() {
        return parent;
    }
}

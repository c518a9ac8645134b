/*
 * Converts a list of NameEntry values to and from a binary record. toBytes sizes a buffer, then
 * writes a 12-byte header and one block per entry, and the Variant constructor parses the same
 * layout back. Type 1 entries store their value as one UTF-16 string; other types split it at the
 * first '#' into two strings, which parsing rejoins with '#'. String counts include a terminator,
 * and padding keeps every block 4-byte aligned. Parsing stops quietly at the first block that does
 * not fit the data.
 */
package com.aspose.slides.gradientfill;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;

public class NameIndex implements BinarySerializable {
    private final List<NameEntry> entries = new List<NameEntry>();

    public List<NameEntry> getEntries() {
        return entries;
    }

    @Override
    public byte[] toBytes() {
        // Sizing takes 12 header bytes, then for each entry 48 fixed bytes, a 4-byte count and
        // (value length + 1) UTF-16 units, plus 2 when that count is odd; value "abc" gives n = 4
        // and 48 + 4 + 8 = 60.
        int size = 0;
        if (entries.size() > 0) {
            size += 12;
            for (int i = 0; i < entries.size(); i++) {
                size += 32;
                size += 16;
                int n = entries.get_Item(i).getValue().length() + 1;
                size += 4;
                size += n * 2;
                // An odd unit count leaves the string 2 bytes short of a 4-byte boundary.
                if ((n & 1) != 0) {
                    size += 2;
                }
            }
            int pos = 0;
            byte[] data = new byte[size];
            BinaryUtils.writeInt16(data, pos, 65);
            BinaryUtils.writeInt16(data, pos + 2, 0);
            pos += 4;
            // The length field excludes the first 8 header bytes.
            BinaryUtils.writeInt32(data, pos, size - 8);
            pos += 4;
            // Stores six per entry; the parser subtracts 6 for each block it reads.
            BinaryUtils.writeInt32(data, pos, entries.size() * 6);
            pos += 4;
            for (int i = 0; i < entries.size(); i++) {
                // Eight fixed words open each block; the parser skips them together with the
                // following 31 as 36 bytes.
                BinaryUtils.writeInt32(data, pos, 3);
                pos += 4;
                BinaryUtils.writeInt32(data, pos, 7);
                pos += 4;
                BinaryUtils.writeInt32(data, pos, 3);
                pos += 4;
                BinaryUtils.writeInt32(data, pos, 6);
                pos += 4;
                BinaryUtils.writeInt32(data, pos, 3);
                pos += 4;
                BinaryUtils.writeInt32(data, pos, 0);
                pos += 4;
                BinaryUtils.writeInt32(data, pos, 3);
                pos += 4;
                BinaryUtils.writeInt32(data, pos, 7);
                pos += 4;
                // Type 1 layout is 31, 1, 0, 31, then the count and the string; the parser
                // recognizes this type by the 1 after the first 31.
                if (entries.get_Item(i).getType() == 1) {
                    BinaryUtils.writeInt32(data, pos, 31);
                    pos += 4;
                    BinaryUtils.writeInt32(data, pos, 1);
                    pos += 4;
                    BinaryUtils.writeInt32(data, pos, 0);
                    pos += 4;
                    BinaryUtils.writeInt32(data, pos, 31);
                    pos += 4;
                    int n = entries.get_Item(i).getValue().length() + 1;
                    BinaryUtils.writeInt32(data, pos, n);
                    pos += 4;
                    com.aspose.slides.ms.convert.text.Utf16Codec codec = new com.aspose.slides.ms.convert.text.Utf16Codec();
                    // Only the n - 1 real characters are written; the terminator slot stays zero
                    // in the new array.
                    codec.writeUtf16(entries.get_Item(i).getValue(), 0, n - 1, data, pos);
                    pos += n * 2;
                    if ((n & 1) != 0) {
                        pos += 2;
                    }
                } else {
                    BinaryUtils.writeInt32(data, pos, 31);
                    pos += 4;
                    String s = entries.get_Item(i).getValue();
                    // Splits at the first '#', so "a#b" writes "a" and then "b"; without a '#', t
                    // stays empty.
                    String t = "";
                    if (StringHelper.indexOf(s, '#') >= 0) {
                        int n = StringHelper.indexOf(s, '#');
                        t = StringHelper.substring(s, n + 1);
                        s = StringHelper.substring(s, 0, n);
                    }
                    int n = s.length() + 1;
                    BinaryUtils.writeInt32(data, pos, n);
                    pos += 4;
                    com.aspose.slides.ms.convert.text.Utf16Codec codec = new com.aspose.slides.ms.convert.text.Utf16Codec();
                    codec.writeUtf16(s, 0, n - 1, data, pos);
                    pos += n * 2;
                    if ((n & 1) != 0) {
                        pos += 2;
                    }
                    BinaryUtils.writeInt32(data, pos, 31);
                    pos += 4;
                    if (t.length() > 0) {
                        n = t.length() + 1;
                        BinaryUtils.writeInt32(data, pos, n);
                        pos += 4;
                        codec.writeUtf16(t, 0, n - 1, data, pos);
                        pos += n * 2;
                        if ((n & 1) != 0) {
                            pos += 2;
                        }
                    } else {
                        // An empty second part is written as count 1 followed by one zero word.
                        BinaryUtils.writeInt32(data, pos, 1);
                        pos += 4;
                        BinaryUtils.writeInt32(data, pos, 0);
                        pos += 4;
                    }
                }
            }
            return data;
        } else {
            // An empty list yields a fixed 6-byte record.
            com.aspose.slides.ms.pbdb106a0.fileio.ByteStream ms = new com.aspose.slides.ms.pbdb106a0.fileio.ByteStream();
            BinaryUtils.writeInt16(ms, 65);
            BinaryUtils.writeInt16(ms, 4);
            BinaryUtils.writeInt16(ms, 0);
            return ms.toArray();
        }
    }

    public NameIndex() {
    }

    /**
     * If the first int is 30, the value is read with tryGetString (passing 1251) and kept as one
     * type-2 entry; otherwise the block layout written by toBytes is expected.
     */
    NameIndex(Variant value) {
        byte[] data = value.toBytes();
        String[] v = new String[]{""};
        if (fits(data, 0, 4) && BinaryUtils.readInt32(data, 0) == 30) {
            value.tryGetString(v, 1251);
            String s = v[0];
            entries.addItem(new NameEntry(2, s));
        } else {
            // Skips the tag word and the length word to reach the count at offset 8.
            int pos = 4;
            pos += 4;
            if (!fits(data, pos, 4)) {
                return;
            }
            int n = BinaryUtils.readInt32(data, pos);
            pos += 4;
            // The count is six per entry, so n = 12 reads at most two blocks.
            while (n > 0) {
                if (!fits(data, pos, 40)) {
                    break;
                }
                // Skips the eight fixed words and the first 31, landing on the word that tells
                // type 1 (value 1) apart from a string count.
                pos += 36;
                int z = BinaryUtils.readInt32(data, pos);
                pos += 4;
                String s;
                int type;
                if (z == 1) {
                    type = 1;
                    if (!fits(data, pos, 12)) {
                        break;
                    }
                    // Skips the 0 and 31 words that precede the real count.
                    pos += 8;
                    z = BinaryUtils.readInt32(data, pos);
                    pos += 4;
                    if (!charsFit(data, pos, z)) {
                        break;
                    }
                    com.aspose.slides.ms.convert.text.Utf16Codec codec = new com.aspose.slides.ms.convert.text.Utf16Codec();
                    // Reads count - 1 units, dropping the terminator, then steps past the padding;
                    // a position beyond the end is caught by the next fits check.
                    s = codec.readUtf16(data, pos, (z - 1) * 2);
                    pos += z * 2;
                    if ((z & 1) != 0) {
                        pos += 2;
                    }
                } else {
                    type = 2;
                    if (!charsFit(data, pos, z)) {
                        break;
                    }
                    com.aspose.slides.ms.convert.text.Utf16Codec codec = new com.aspose.slides.ms.convert.text.Utf16Codec();
                    s = codec.readUtf16(data, pos, (z - 1) * 2);
                    pos += z * 2;
                    if ((z & 1) != 0) {
                        pos += 2;
                    }
                    // Skips the 31 that precedes the second string's count.
                    pos += 4;
                    if (!fits(data, pos, 4)) {
                        break;
                    }
                    z = BinaryUtils.readInt32(data, pos);
                    pos += 4;
                    // A count of 1 means there is no second part; the zero word after it is
                    // skipped.
                    if (z > 1) {
                        if (!charsFit(data, pos, z)) {
                            break;
                        }
                        String t = codec.readUtf16(data, pos, (z - 1) * 2);
                        pos += z * 2;
                        if ((z & 1) != 0) {
                            pos += 2;
                        }
                        s = StringHelper.concatWithSeparator(s, "#", t);
                    } else {
                        pos += 4;
                    }
                }
                entries.addItem(new NameEntry(type, s));
                n -= 6;
            }
        }
    }

    /**
     * Comparing count with data.length - pos avoids the integer overflow that pos + count could
     * cause.
     */
    private static boolean fits(byte[] data, int pos, int count) {
        return data != null && pos >= 0 && count >= 0 && pos <= data.length && count <= data.length - pos;
    }

    /**
     * Requires at least one unit (the terminator) and room for the chars - 1 units actually read;
     * padding is not included in the check.
     */
    private static boolean charsFit(byte[] data, int pos, int chars) {
        return chars >= 1 && fits(data, pos, 0) && chars - 1 <= (data.length - pos) / 2;
    }
}

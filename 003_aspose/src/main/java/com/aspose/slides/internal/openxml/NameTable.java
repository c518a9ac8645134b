/*
 * Serializes a list of NameRecord entries into a blob of tagged integer and string values, and
 * parses such a blob back into entries. toBytes sizes the buffer first, then writes a header
 * followed by six tagged values per entry; the package-private constructor walks the same layout,
 * skipping the fixed integers and reading only the strings. A kind-1 record holds one name, while
 * text of other kinds is split at the first '#' into a name and a variant, which the parser joins
 * back with '#'.
 */
package com.aspose.slides.internal.openxml;

import static com.aspose.slides.internal.openxml.BinaryConverter.readInt32;
import static com.aspose.slides.internal.openxml.BinaryConverter.writeInt16;
import static com.aspose.slides.internal.openxml.BinaryConverter.writeInt32;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.convert.text.Utf16Encoding;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * A list of entries stored as a blob of typed values.
 */
public class NameTable implements ByteSerializable {
    /**
     * getEntries returns this list itself, so callers fill the table by adding to it before
     * calling toBytes.
     */
    private final List<NameRecord> entries = new List<NameRecord>();

    public List<NameRecord> getEntries() {
        return entries;
    }

    @Override
    public byte[] toBytes() {
        int size = 0;
        byte[] data;

        if (entries.size() > 0) {
            // Header: a 16-bit 65, a 16-bit 0, a 32-bit byte count and a 32-bit value count.
            size += 12;

            for (int i = 0; i < entries.size(); i++) {
                // Eight words for the four tagged integers plus four words for string tags and
                // framing.
                size += 32;
                size += 4 * 4;

                // Each string counts one extra character for a terminator; its two bytes stay zero
                // because the array is freshly allocated.
                int nameLength = entries.get_Item(i).getText().length() + 1;
                size += 4;
                size += nameLength * 2;
                // An odd character count leaves the string two bytes short of a 4-byte boundary:
                // "ab" is 3 chars, 6 bytes, plus 2 padding = 8.
                if ((nameLength & 1) != 0)
                    size += 2;
            }

            int dataPosition = 0;
            data = new byte[size];
            writeInt16(data, dataPosition, 65);
            writeInt16(data, dataPosition + 2, 0);

            dataPosition += 4;

            // Counts every byte after the first eight.
            writeInt32(data, dataPosition, size - 8);
            dataPosition += 4;

            // Six values per entry: four integers and two strings.
            writeInt32(data, dataPosition, entries.size() * 6);
            dataPosition += 4;

            for (int i = 0; i < entries.size(); i++) {
                // four fixed tagged integer values
                writeInt32(data, dataPosition, 3);
                dataPosition += 4;

                writeInt32(data, dataPosition, 7);
                dataPosition += 4;

                writeInt32(data, dataPosition, 3);
                dataPosition += 4;

                writeInt32(data, dataPosition, 6);
                dataPosition += 4;

                writeInt32(data, dataPosition, 3);
                dataPosition += 4;

                writeInt32(data, dataPosition, 0);
                dataPosition += 4;

                writeInt32(data, dataPosition, 3);
                dataPosition += 4;

                writeInt32(data, dataPosition, 7);
                dataPosition += 4;

                // Kind 1 writes an empty string first (length 1, then one zero word holding
                // terminator and padding), which is how the parser recognises it.
                if (entries.get_Item(i).getKind() == 1) {
                    writeInt32(data, dataPosition, 31);
                    dataPosition += 4;
                    writeInt32(data, dataPosition, 1);
                    dataPosition += 4;
                    writeInt32(data, dataPosition, 0);
                    dataPosition += 4;
                    writeInt32(data, dataPosition, 31);
                    dataPosition += 4;
                    int nameLength = entries.get_Item(i).getText().length() + 1;
                    writeInt32(data, dataPosition, nameLength);
                    dataPosition += 4;
                    new Utf16Encoding().getBytes(entries.get_Item(i).getText(),
                            0, nameLength - 1,
                            data, dataPosition);

                    dataPosition += nameLength * 2;
                    if ((nameLength & 1) != 0)
                        dataPosition += 2;
                } else {
                    writeInt32(data, dataPosition, 31);
                    dataPosition += 4;

                    String name = entries.get_Item(i).getText();
                    String variant = "";
                    // Only the first '#' splits: "A#B#C" becomes name "A" and variant "B#C".
                    if (StringExtensions.indexOf(name, '#') >= 0) {
                        int indexOf = StringExtensions.indexOf(name, '#');
                        variant = StringExtensions.substring(name, indexOf + 1);
                        name = StringExtensions.substring(name, 0, indexOf);
                    }

                    int nameLength = name.length() + 1;
                    writeInt32(data, dataPosition, nameLength);
                    dataPosition += 4;

                    Utf16Encoding encoder = new Utf16Encoding();
                    encoder.getBytes(name, 0, nameLength - 1, data,
                            dataPosition);

                    dataPosition += nameLength * 2;
                    if ((nameLength & 1) != 0)
                        dataPosition += 2;

                    writeInt32(data, dataPosition, 31);
                    dataPosition += 4;

                    if (variant.length() > 0) {
                        nameLength = variant.length() + 1;
                        writeInt32(data, dataPosition, nameLength);
                        dataPosition += 4;
                        encoder.getBytes(variant, 0, nameLength - 1, data,
                                dataPosition);

                        dataPosition += nameLength * 2;
                        if ((nameLength & 1) != 0)
                            dataPosition += 2;
                    } else {
                        // With no variant, an empty string is written as length 1 plus one zero
                        // word.
                        writeInt32(data, dataPosition, 1);
                        dataPosition += 4;
                        writeInt32(data, dataPosition, 0);
                        dataPosition += 4;
                    }
                }
            }
        } else {
            // With no entries the output is three 32-bit words: 65, a byte count of 4 and a value
            // count of 0.
            MemoryStream stream = new MemoryStream();
            writeInt32(stream, 65);
            writeInt32(stream, 4);
            writeInt32(stream, 0);

            data = stream.toArray();
        }
        return data;
    }

    public NameTable() {
    }

    NameTable(BinaryVariant value) {
        byte[] bytes = value.toBytes();

        final String[] resultSink = new String[]{""};
        int value1 = readInt32(bytes, 0);
        // A leading 30 means the whole value is one string, read through tryGetString and stored
        // as a single kind-2 record.
        if (value1 == 30) {
            value.tryGetString(resultSink, 1251);
            String s = resultSink[0];
            entries.addItem(new NameRecord(2, s));
            return;
        }

        int dataPosition = 4;
        dataPosition += 4;
        int remaining = readInt32(bytes, dataPosition);
        dataPosition += 4;

        // Returns with no entries when the array is shorter than the value count divided by six.
        if (bytes.length < (remaining / 6))
            return;

        while (remaining > 0) {
            // Skips the eight words of tagged integers and the first string's tag, landing on its
            // length.
            dataPosition += 4 * 9;
            int nameSize = readInt32(bytes, dataPosition);
            dataPosition += 4;

            int type;
            String name;
            // A first string of length 1 is the kind-1 empty marker; its zero word and the next
            // tag are skipped to reach the real name.
            if (nameSize == 1) {
                type = 1;
                dataPosition += 4 * 2;
                nameSize = readInt32(bytes, dataPosition);
                dataPosition += 4;

                Utf16Encoding encoder = new Utf16Encoding();
                // The length includes the terminator, so only nameSize - 1 characters are decoded,
                // while the position advances by the full padded size.
                name = encoder.getString(bytes, dataPosition, (nameSize - 1) * 2);
                dataPosition += nameSize * 2;
                if ((nameSize & 1) != 0)
                    dataPosition += 2;
            } else {
                type = 2;

                Utf16Encoding encoder = new Utf16Encoding();
                name = encoder.getString(bytes, dataPosition, (nameSize - 1) * 2);
                dataPosition += nameSize * 2;
                if ((nameSize & 1) != 0)
                    dataPosition += 2;

                // Skips the tag of the second string.
                dataPosition += 4;
                int variantSize = readInt32(bytes, dataPosition);
                dataPosition += 4;

                // A variant length of 1 is the empty string, whose zero word is skipped; otherwise
                // the text is rejoined as name#variant, undoing the split in toBytes.
                if (variantSize > 1) {
                    String variant = encoder.getString(bytes, dataPosition, (variantSize - 1) * 2);
                    dataPosition += variantSize * 2;
                    if ((variantSize & 1) != 0)
                        dataPosition += 2;
                    name = StringExtensions.concat(name, "#", variant);
                } else
                    dataPosition += 4;
            }

            entries.addItem(new NameRecord(type, name));
            // Each entry consumes six values from the count read from the header.
            remaining -= 6;
        }
    }
}

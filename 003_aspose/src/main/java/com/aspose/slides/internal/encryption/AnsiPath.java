/*
 * Holds a file path in two encodings and converts it to and from bytes. The layout is a count of
 * leading parent-directory steps, then an ANSI path stored without those steps, then fixed marker
 * and zero fields, then an optional UTF-16 copy of the name. setAnsiPath splits a leading run of
 * "..\" or "../" steps into parentLevels. getAnsiLength and getSize derive the stored lengths from
 * the fields, and readContent and writeContent walk the same field order. getPath prefers the wide
 * name when one is set.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.PathHelper;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.StringExtensions;

final public class AnsiPath extends PathBase {
    /**
     * Number of leading three-character parent steps in ansiPath; they stay in the string but are
     * stripped when written and rebuilt when read.
     */
    private int parentLevels;
    private String ansiPath;
    private String wideName;
    /**
     * UTF-16 code unit stored right after the ANSI terminator; the constructor sets it to 0xFFFF.
     */
    private int fallbackChar;
    /**
     * Bytes read beyond the wide name when the stated total exceeds the name plus its six header
     * bytes.
     */
    private byte[] trailingData;

    public AnsiPath() {
        fallbackChar = 0xFFFF;
        setAnsiPath(null);
        setWideName(null);
    }

    @Override
    public com.aspose.slides.ms.System.Guid getType() {
        return RecordTypes.ANSI_PATH;
    }

    public final int getParentLevels() {
        return com.aspose.slides.internal.openxml.ValueHelper.toUnsignedInt(parentLevels);
    }

    /**
     * Path length without the leading parent-directory prefixes, plus the null terminator.
     */
    public final long getAnsiLength() {
        // For "..\..\a.txt" (11 chars, two parent levels) this gives 11 - 6 + 1 = 6; a null path
        // gives 1, the terminator alone.
        return (ansiPath != null ? ansiPath.length() - (parentLevels & 0xFFFF) * 3 : 0) + 1 & 0xFFFFFFFFL;
    }

    public final String getAnsiPath() {
        return ansiPath;
    }

    public final void setAnsiPath(String value) {
        if (value != null) {
            // The limit is checked against the stripped length, so parent steps do not count
            // toward the 0x7FFF characters.
            int parentsCnt = countParentLevels(value);
            if (value.length() - (parentsCnt & 0xFFFF) * 3 > 0x7FFF) {
                throw new ArgumentException("AnsiPath length can't be more than 32767 (with null-terminator inclusive).");
            }

            parentLevels = parentsCnt;
            ansiPath = value;
        }
        else {
            parentLevels = 0;
            ansiPath = null;
        }
    }

    public final int getFallbackChar() {
        return com.aspose.slides.internal.openxml.ValueHelper.toUnsignedInt(fallbackChar);
    }

    public final void setFallbackChar(int value) {
        this.fallbackChar = value;
    }

    public final long getWideLengthWithTerminator() {
        // Adds six bytes for the 4-byte byte count and the 2-byte marker that writeContent puts
        // before the UTF-16 bytes; an empty name counts as absent and gives 0.
        return (wideName != null && wideName.length() > 0 ? wideName.length() * 2 + 6 : 0) & 0xFFFFFFFFL;
    }

    public final long getWideByteCount() {
        return (wideName != null && wideName.length() > 0 ? wideName.length() * 2 : 0) & 0xFFFFFFFFL;
    }

    /**
     * Sets the path in both forms: the ANSI path and the Unicode path after it.
     */
    public final void setPath(String value) {
        setAnsiPath(value);
        setWideName(value);
    }

    public final String getWideName() {
        return wideName;
    }

    public final void setWideName(String value) {
        wideName = value;
    }

    /**
     * Fixed fields plus the ANSI path with its terminator and the optional wide-name section.
     */
    @Override
    public long getSize() {
        // Adds 6 for the level count and length, the ANSI bytes, 2 for the fallback char, 2 for
        // the marker, 16 and 4 zero bytes, 4 for the wide total, then the wide section. For
        // "a.txt" in both forms: 6 + 6 + 2 + 2 + 16 + 4 + 4 + 16 = 56.
        return ((((((6L + (getAnsiLength() & 0xFFFFFFFFL) & 0xFFFFFFFFL) + 2L & 0xFFFFFFFFL) + 2L & 0xFFFFFFFFL) + 16L
                & 0xFFFFFFFFL) + 4L & 0xFFFFFFFFL) + 4L & 0xFFFFFFFFL)
                + (((getWideLengthWithTerminator() & 0xFFFFFFFFL) > 0L ? getWideLengthWithTerminator() : 0L) & 0xFFFFFFFFL)
                & 0xFFFFFFFFL;
    }

    @Override
    public void readContent(BinaryReader reader) {
        int parentsCnt = reader.readUInt16();
        long length = reader.readUInt32();

        // The stored length includes the terminator, so 0x8000 is the largest accepted value.
        if ((length & 0xFFFFFFFFL) > 0x8000L) {
            throw new ArgumentException("AnsiPath length can't be more than 32767 (with null-terminator inclusive).");
        }

        StringAccumulator accum = new StringAccumulator();
        // A length of 0 or 1 means no path text, and ansiPath keeps whatever it held before.
        if ((length & 0xFFFFFFFFL) > 1) {
            accum.append(Encodings.getEncoding(1252).getString(reader.readBytes((int) length - 1)));

            // Each pass inserts the separator and then ".." at position 0, so every level prepends
            // "..<separator>" and setAnsiPath recounts the same levels.
            for (int i = 0; i < (parentsCnt & 0xFFFF); i++) {
                accum.insert(0, PathHelper.DIRECTORY_SEPARATOR);
                accum.insert(0, "..");
            }

            setAnsiPath(accum.toString());
        }

        // Consumes the terminator byte that the length included but the string read excluded.
        reader.readByte();

        setFallbackChar(reader.readUInt16());
        reader.readUInt16(); // 0xDEAD
        reader.readBytes(0x10);
        reader.readBytes(4);

        long totalLength = reader.readUInt32();
        // A zero total means no wide section follows, and wideName is left unchanged.
        if ((totalLength & 0xFFFFFFFFL) > 0) {
            long wideLength = reader.readUInt32();
            if ((totalLength & 0xFFFFFFFFL) > Integer.MAX_VALUE || (wideLength & 0xFFFFFFFFL) > Integer.MAX_VALUE) {
                throw new ArgumentException("AnsiPath wide name length is out of range.");
            }
            // Skips the 2-byte marker that writeContent writes as 0x3.
            reader.readUInt16();

            setWideName(Encodings.getUnicode().getString(reader.readBytes((int) wideLength)));
            // The six bytes are the 4-byte count and the 2-byte marker already consumed.
            if ((totalLength & 0xFFFFFFFFL) > ((wideLength & 0xFFFFFFFFL) + 6 & 0xFFFFFFFFL)) {
                trailingData = reader.readBytes((int) totalLength - 6 - (int) wideLength);
            }

        }
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeUInt16(com.aspose.slides.internal.openxml.ValueHelper.toUnsignedInt(getParentLevels()));
        writer.writeUInt32(getAnsiLength());
        if ((getAnsiLength() & 0xFFFFFFFFL) > 1) {
            // Skips three characters per parent level, so only the remaining path is encoded with
            // code page 1252.
            writer.writeBytes(Encodings.getEncoding(1252).getBytes(StringExtensions.substring(getAnsiPath(), (getParentLevels() & 0xFFFF) * 3)));
        }

        writer.writeByte((byte) 0);
        writer.writeUInt16(com.aspose.slides.internal.openxml.ValueHelper.toUnsignedInt(getFallbackChar()));
        writer.writeUInt16(com.aspose.slides.internal.openxml.ValueHelper.toUnsignedInt(0xDEAD));

        writer.writeBytes(new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 });

        writer.writeBytes(new byte[] { 0x00, 0x00, 0x00, 0x00 });

        writer.writeUInt32(getWideLengthWithTerminator());
        if ((getWideLengthWithTerminator() & 0xFFFFFFFFL) > 0) {
            writer.writeUInt32(getWideByteCount());
            writer.writeUInt16(0x3);
            writer.writeBytes(Encodings.getUnicode().getBytes(getWideName()));
        }

    }

    @Override
    public String getPath() {
        // A null wide name falls back to the ANSI form.
        return getWideName() != null ? getWideName() : getAnsiPath();
    }

    private static int countParentLevels(String value) {
        if (value == null) {
            return 0;
        }

        int count;
        // Each step needs at least one character after it: "../x" counts 1, but "../" alone counts
        // 0 because its length is not greater than 3.
        for (count = 0;
             value.length() > (count & 0xFFFF) * 3 + 3 &&
                     value.charAt((count & 0xFFFF) * 3 + 0) == '.' &&
                     value.charAt((count & 0xFFFF) * 3 + 1) == '.' &&
                     (value.charAt((count & 0xFFFF) * 3 + 2) == '\\' || value.charAt((count & 0xFFFF) * 3
                             + 2) == '/');

        ) {
            count++;
        }

        return count;
    }
}

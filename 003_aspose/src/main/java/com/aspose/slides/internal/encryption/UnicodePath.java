/*
 * Reads and writes a record of two path segments. Each is stored as a 32-bit size, a
 * null-terminated code page 1252 string and an optional UTF-16 form. readContent treats any size
 * beyond the ANSI string and its terminator as the wide form, writeContent builds the size from
 * both forms, and getPath joins the two ANSI segments.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.StringExtensions;

public final class UnicodePath extends PathBase {
    /**
     * Size field as read; writing does not use it but recomputes the size from the strings.
     */
    private long firstSize;
    private String firstPath;
    private String firstPathWide;

    private long secondSize;
    private String secondPath;
    private String secondPathWide;

    public UnicodePath() {
    }

    @Override
    public com.aspose.slides.ms.System.Guid getType() {
        return RecordTypes.UNICODE_PATH;
    }

    public final long getFirstPathLength() {
        // Characters plus the terminator; a null path gives 1.
        return (firstPath != null ? firstPath.length() : 0) + 0x1 & 0xFFFFFFFFL;
    }

    public final String getFirstPathWide() {
        return firstPathWide;
    }

    public final String getFirstPath() {
        return firstPath;
    }

    public final void setFirstPath(String value) {
        firstPath = value;
    }

    public final String getSecondPath() {
        return secondPath;
    }

    public final void setSecondPath(String value) {
        secondPath = value;
    }

    public final String getSecondPathWide() {
        return secondPathWide;
    }

    public final long getSecondPathLength() {
        return (secondPath != null ? secondPath.length() : 0) + 0x1 & 0xFFFFFFFFL;
    }

    @Override
    public long getSize() {
        // Sums 4 for each size field, each ANSI length with terminator, and two bytes per
        // character of each wide form.
        return ((((4L + (getFirstPathLength() & 0xFFFFFFFFL) & 0xFFFFFFFFL)
                + (((firstPathWide == null) ? 0 : firstPathWide.length() * 2) & 0xFFFFFFFFL) & 0xFFFFFFFFL) + 4L & 0xFFFFFFFFL)
                + (getSecondPathLength() & 0xFFFFFFFFL) & 0xFFFFFFFFL)
                + (((secondPathWide == null) ? 0 : secondPathWide.length() * 2) & 0xFFFFFFFFL) & 0xFFFFFFFFL;
    }

    @Override
    public void readContent(BinaryReader reader) {
        firstSize = reader.readUInt32();
        firstPath = com.aspose.slides.internal.openxml.ValueHelper.readNullTerminated(reader);
        // A size no larger than the ANSI length plus one means no wide form follows, and the wide
        // field stays null.
        if ((firstSize & 0xFFFFFFFFL) > firstPath.length() + 1) {
            // The byte count is (size - ANSI length) >> 1: for "ab" and size 11, 9 >> 1 gives 4
            // bytes, two UTF-16 characters.
            byte[] firstPathBytes = reader.readBytes((int) (((firstSize & 0xFFFFFFFFL) - firstPath.length()) >> 1));
            firstPathWide = Encodings.getUnicode().getString(firstPathBytes);
        }

        secondSize = reader.readUInt32();
        secondPath = com.aspose.slides.internal.openxml.ValueHelper.readNullTerminated(reader);
        if ((secondSize & 0xFFFFFFFFL) > secondPath.length() + 1) {
            byte[] secondPathBytes = reader.readBytes((int) (((secondSize & 0xFFFFFFFFL) - secondPath.length()) >> 1));
            secondPathWide = Encodings.getUnicode().getString(secondPathBytes);
        }
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        // The wide part adds twice its UTF-16 byte count: "ab" in both forms gives 3 + 4 * 2 = 11,
        // which readContent turns back into 4 bytes.
        writer.writeUInt32(getFirstPathLength() + (StringExtensions.isNullOrEmpty(getFirstPathWide()) ? 0L
                : Encodings.getUnicode().getBytes(getFirstPathWide()).length * 2L) & 0xFFFFFFFFL);
        // An empty or null ANSI path writes no bytes, only the terminator below.
        if ((getFirstPathLength() & 0xFFFFFFFFL) > 1) {
            writer.writeBytes(Encodings.getEncoding(1252).getBytes(getFirstPath()));
        }

        // Terminator that readNullTerminated stops on when reading.
        writer.writeByte((byte) 0);
        if (!StringExtensions.isNullOrEmpty(getFirstPathWide())) {
            writer.writeBytes(Encodings.getUnicode().getBytes(getFirstPathWide()));
        }

        // Same layout as the first segment.
        writer.writeUInt32(getSecondPathLength() + (StringExtensions.isNullOrEmpty(getSecondPathWide()) ? 0L
                : Encodings.getUnicode().getBytes(getSecondPathWide()).length * 2L) & 0xFFFFFFFFL);
        if ((getSecondPathLength() & 0xFFFFFFFFL) > 1) {
            writer.writeBytes(Encodings.getEncoding(1252).getBytes(getSecondPath()));
        }

        writer.writeByte((byte) 0);
        if (!StringExtensions.isNullOrEmpty(getSecondPathWide())) {
            writer.writeBytes(Encodings.getUnicode().getBytes(getSecondPathWide()));
        }
    }

    @Override
    public String getPath() {
        // Joins the ANSI segments only; the wide forms are not part of the result.
        return StringExtensions.format("{0}{1}", getFirstPath(), getSecondPath());
    }
}

/*
 * Reads and writes a path record: an up-level count, an ANSI path with terminator, an index, a
 * marker, 20 reserved bytes and an optional UTF-16 short path. longPath keeps its leading "..\"
 * segments spelled out while upLevels holds how many there are. getLength and writeTo strip those
 * segments again, and both fields change together only in setLongPath. getSize adds up the same
 * fields that writeTo emits.
 */
package com.aspose.slides.records;

import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.StringBuilder;

public final class OlePathRecord extends OleRecord {
    private static final int DEAD_MARKER = 0xdead;
    private static final int TYPE_CODE = 3;

    private int upLevels;
    private String longPath;
    private int index = 0xffff;
    private String shortPath;
    private byte[] extraBytes;

    public OlePathRecord() {
        setLongPath(null);
        setShortPath(null);
    }

    @Override
    public Guid getTypeId() {
        return OleRecordTypes.PATH;
    }

    public int getUpLevels() {
        return Util.intToUnsignedShort(upLevels);
    }

    public long getLength() {
        // Counts path characters minus three per up-level segment, plus one for the terminator;
        // for example, "..\..\a.txt" (11 chars, 2 levels) gives 11 - 6 + 1 = 6, and a null path
        // gives 1.
        return ((longPath != null ? longPath.length() - (upLevels & 0xffff) * 3 : 0) + 1);
    }

    public String getLongPath() {
        return longPath;
    }

    public void setLongPath(String value) {
        if (value != null) {
            int ul = countUpLevels(value);
            int pathSize = value.length() - (ul & 0xffff) * 3;
            // The limit applies to the path after its up-level segments are removed, so the "..\"
            // prefixes do not count toward it.
            if (pathSize > Short.MAX_VALUE) {
                throw new ArgumentException("AnsiPath length can't be more than 32767 (with null-terminator inclusive).");
            }
            upLevels = ul;
            longPath = value;
        } else {
            upLevels = 0;
            longPath = null;
        }
    }

    public int getIndex() {
        return Util.intToUnsignedShort(index);
    }

    public void setIndex(int value) {
        index = value;
    }

    public long getNameSize() {
        // Two bytes per char, plus 6 for the 4-byte byte count and 2-byte type code written before
        // the text; for example, "ab" gives 10. A null or empty short path gives 0, which also
        // drops that block from writeTo.
        return (shortPath != null && shortPath.length() > 0 ? shortPath.length() * 2 + 6 : 0);
    }

    public long getNameByteCount() {
        return (shortPath != null && shortPath.length() > 0 ? shortPath.length() * 2 : 0);
    }

    public String getShortPath() {
        return shortPath;
    }

    public void setShortPath(String value) {
        shortPath = value;
    }

    public byte[] getExtraBytes() {
        byte[] bytes = null;
        if (extraBytes != null) {
            bytes = new byte[extraBytes.length];
            System.arraycopy(extraBytes, 0, bytes, 0, extraBytes.length);
        }
        return bytes;
    }

    @Override
    public long getSize() {
        // Adds the 2-byte up-level count, 4-byte length, ANSI text with terminator, index, marker,
        // 16 and 4 reserved bytes, 4-byte name size and the name block; for example, length 6 with
        // no short path gives 40.
        return 6 + (getLength() & 0xFFFFFFFFL) + 2 + 2 + 16 + 4 + 4 + ((getNameSize() & 0xFFFFFFFFL) > 0 ? getNameSize() : 0);
    }

    @Override
    public void readout(BinaryReader reader) {
        int upLvls = reader.readUInt16();
        long size1 = reader.readUInt32();
        StringBuilder sb = new StringBuilder();
        // With a length of 0 or 1 no text is read and longPath stays as it was, so the up-level
        // count read above is not kept.
        if ((size1 & 0xFFFFFFFFL) > 1) {
            sb.append(EncodingHolder.getAnsi().getString(reader.readBytes((int) (size1 & 0xFFFFFFFFL) - 1)));
            for (int j = 0; j < (upLvls & 0xffff); j++) {
                sb.insert(0, PathUtil.DIRECTORY_SEPARATOR);
                sb.insert(0, "..");
            }
            setLongPath(sb.toString());
        }
        byte terminator = reader.readByte();
        setIndex(reader.readUInt16());
        int marker = reader.readUInt16();
        byte[] ignoredBytes = reader.readBytes(16);
        byte[] ignoredStruct = reader.readBytes(4);
        long size2 = reader.readUInt32();
        if ((size2 & 0xFFFFFFFFL) > 0) {
            long size3 = reader.readUInt32();
            long typeCode = reader.readUInt16();
            setShortPath(EncodingHolder.getUnicode().getString(reader.readBytes((int) (size3 & 0xFFFFFFFFL))));
            // Bytes beyond the 6-byte header and the name text go to extraBytes; for example,
            // size2 14 with size3 4 leaves 4 extra bytes.
            if ((size2 & 0xFFFFFFFFL) > (size3 & 0xFFFFFFFFL) + 6) {
                extraBytes = reader.readBytes((int) (size2 & 0xFFFFFFFFL) - 6 - (int) (size3 & 0xFFFFFFFFL));
            }
        }
    }

    @Override
    public void writeTo(CipherOutputStream writer) {
        writer.writeUInt16(Util.intToUnsignedShort(getUpLevels()));
        writer.writeUInt32(getLength());
        if ((getLength() & 0xFFFFFFFFL) > 1) {
            writer.writeBytes(EncodingHolder.getAnsi().getBytes(StringHelper.substring(getLongPath(), (getUpLevels() & 0xffff) * 3)));
        }
        writer.writeByte((byte) 0);
        writer.writeUInt16(Util.intToUnsignedShort(getIndex()));
        writer.writeUInt16(Util.intToUnsignedShort(DEAD_MARKER));
        writer.writeBytes(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        writer.writeBytes(new byte[]{0, 0, 0, 0});
        writer.writeUInt32(getNameSize());
        if ((getNameSize() & 0xFFFFFFFFL) > 0) {
            writer.writeUInt32(getNameByteCount());
            writer.writeUInt16(TYPE_CODE);
            writer.writeBytes(EncodingHolder.getUnicode().getBytes(getShortPath()));
        }
    }

    @Override
    public String getPath() {
        return getShortPath();
    }

    // Counts the leading "..\" or "../" segments of the path.
    private static int countUpLevels(String value) {
        if (value == null) {
            return 0;
        }
        int ul = 0;
        // Each match needs at least one character after the segment, so "..\" alone counts 0 while
        // "..\a" counts 1. Both backslash and slash are accepted as the separator.
        while ((value.length() > (ul & 0xffff) * 3 + 3) && (value.charAt((ul & 0xffff) * 3) == '.') && (value.charAt((ul & 0xffff) * 3 + 1) == '.') && (value.charAt((ul & 0xffff) * 3 + 2) == '\\' || value.charAt((ul & 0xffff) * 3 + 2) == '/')) {
            ul++;
        }
        return ul;
    }
}

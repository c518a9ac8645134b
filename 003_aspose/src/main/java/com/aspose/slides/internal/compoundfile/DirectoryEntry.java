/*
 * Holds one 128-byte directory record of a compound storage file and converts it to and from
 * bytes. The record has a 64-byte UTF-16 name field and its 16-bit byte length, type and color
 * bytes, three 32-bit link ids, a 16-byte class id, state bits, two 64-bit times, a start sector,
 * a 32-bit size and a trailing 32-bit value. The reader constructor parses one record from the
 * reader's current position, and write emits the same fields in the same order. The fields are
 * public longs, so unsigned 32-bit values keep their full range.
 */
package com.aspose.slides.internal.compoundfile;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringExtensions;

public class DirectoryEntry {
    public String name;
    public int entryType;
    public int color;
    public long leftSiblingId;
    public long rightSiblingId;
    public long childId;
    public Guid classId = new Guid();
    public long stateBits;
    public long creationTime;
    public long modifiedTime;
    public long startSector;
    public long size;
    public boolean flag;

    /**
     * Defaults every record to type 0 and color 1, with the left, right and child links all set to
     * 0xFFFFFFFF.
     */
    public DirectoryEntry() {
        entryType = 0;
        color = 1;
        leftSiblingId = 0xFFFFFFFFL;
        rightSiblingId = 0xFFFFFFFFL;
        childId = 0xFFFFFFFFL;
        Guid.EMPTY.copyTo(classId);
    }

    public DirectoryEntry(String name, boolean isStorage, Guid classId) {
        this();
        this.name = name;
        // Type 5 is used for the root storage and 1 for another storage; the root starts at sector 0xFFFFFFFF.
        entryType = isStorage ? 5 : 1;
        classId.copyTo(this.classId);
        startSector = isStorage ? 0xFFFFFFFFL : 0L;
    }

    public DirectoryEntry(String name, int entryType, long size) {
        this();
        this.name = name;
        this.entryType = entryType;
        this.size = size;
        startSector = 0xFFFFFFFFL;
    }

    /**
     * This constructor does not call this(), so a record cut short keeps Java zero defaults: a
     * null name, color 0 and links 0.
     */
    public DirectoryEntry(BinaryReader reader) {
        int startPos = (int) reader.getBaseStream().getPosition();

        byte[] data = reader.readBytes(0x40);
        if (data.length < 0x40) {
            return;
        }

        int nameLength = reader.readUInt16() & 0xFFFF;
        if (nameLength > 0) {
            // A stated length above the 64 buffered bytes stops parsing and leaves the name null.
            if (nameLength > data.length) {
                return;
            }
            // The length counts a 2-byte terminator, so "Root Entry" (10 chars, 20 bytes) is
            // stored as 22 and decoded from 20 bytes.
            name = Encodings.getUnicode().getString(data, 0, nameLength - 2);
        } else {
            name = null;
        }

        entryType = reader.readByte() & 0xFF;
        if (entryType == 0) {
            // A type-0 record skips to startPos plus 0x80, so the next record is read from its own
            // boundary.
            reader.getBaseStream().setPosition(startPos + 0x80);
            return;
        }

        color = reader.readByte() & 0xFF;
        leftSiblingId = reader.readUInt32();
        rightSiblingId = reader.readUInt32();
        childId = reader.readUInt32();
        classId = new Guid(reader.readBytes(16));
        stateBits = reader.readUInt32();
        creationTime = reader.readInt64();

        // The last 20 bytes are read only when present; otherwise the times, sector and size stay
        // zero.
        if (BinaryUtils.hasEnoughBytes(reader, 20)) {
            modifiedTime = reader.readInt64();
            startSector = reader.readUInt32();
            size = reader.readUInt32() & 0xFFFFFFFFL;
            reader.readInt32();
        }
    }

    public final void write(ByteBufferWriter writer) {
        byte[] nameBuffer = new byte[64];
        int nameLength;
        if (BinaryUtils.isNonEmpty(name)) {
            byte[] nameBytes = Encodings.getUnicode().getBytes(name);
            // 62 bytes is the limit because the 64-byte buffer keeps 2 zero bytes for the
            // terminator.
            if (nameBytes.length > 62) {
                throw new InvalidOperationException(StringExtensions.format("The name '{0}' is too long for writing to structured storage.", name));
            }
            ArrayBase.copyArray(ArrayBase.wrap(nameBytes), 0, ArrayBase.wrap(nameBuffer), 0, nameBytes.length);
            nameLength = nameBytes.length + 2;
        } else {
            // A null or empty name writes 64 zero bytes with length 0.
            nameLength = 0;
        }

        writer.write(nameBuffer);
        writer.writeUInt16(nameLength & 0xFFFF);
        writer.writeByte((byte) entryType);
        writer.writeByte((byte) color);
        writer.writeUInt32(leftSiblingId & 0xFFFFFFFFL);
        writer.writeUInt32(rightSiblingId & 0xFFFFFFFFL);
        writer.writeUInt32(childId & 0xFFFFFFFFL);
        writer.write(classId.toByteArray());
        writer.writeUInt32(stateBits & 0xFFFFFFFFL);
        writer.writeInt64(creationTime);
        writer.writeInt64(modifiedTime);
        writer.writeUInt32(startSector & 0xFFFFFFFFL);
        writer.writeUInt32(size & 0xFFFFFFFFL);
        // The trailing 4 bytes are always zero, which brings the record to 128 bytes.
        writer.writeInt32(0);
    }
}

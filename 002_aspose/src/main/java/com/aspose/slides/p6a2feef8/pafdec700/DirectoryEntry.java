/*
 * Models one 128-byte directory record of a structured storage file. It holds the name, object
 * type, color, sibling and child ids, class id, state bits, two timestamps, start sector and
 * stream size. Constructors build a blank invalid entry, a root or storage entry, a stream entry,
 * or parse one from a reader. writeTo emits the fields in the same order the reading constructor
 * consumes them, so the two layouts must change together.
 */
package com.aspose.slides.p6a2feef8.pafdec700;

import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.convert.text.EncodingHolder;

/**
 * Represents an entry in the structured storage directory.
 */
public class DirectoryEntry {

    public String name;
    public int type;
    public int color;
    /**
     * Sibling and child values are directory ids, meaning positions in DirectoryTree; NO_STREAM
     * means no link.
     */
    public long leftSibling;
    public long rightSibling;
    public long child;
    public Guid clsid = new Guid();
    public long stateBits;
    public long creationTime;
    public long modifiedTime;

    /**
     * The first sector of this entry's stream.
     */
    public long startSector;
    /**
     * Only the low 32 bits are kept. The high size word is discarded when reading and written as
     * 0.
     */
    public long streamSize;
    public boolean isDirty;

    public static final int ENTRY_SIZE = 128;
    /**
     * Serves both as the marker for absent sibling or child links and as the start sector of an
     * entry not yet placed.
     */
    public static final long NO_STREAM = 0xFFFFFFFFL;
    private static final int NAME_SIZE = 64;
    private static final int CLSID_SIZE = 16;
    /**
     * Covers modified time (8), start sector (4), low size (4) and high size (4). With the 108
     * bytes before them (64 + 2 + 1 + 1 + 12 + 16 + 4 + 8), an entry totals 128.
     */
    private static final int EXTENDED_FIELDS_SIZE = 20;

    /**
     * A blank entry is INVALID with color 1 and no links. DirectoryTree.toStream writes such
     * entries as sector padding.
     */
    public DirectoryEntry() {
        this.type = ObjectType.INVALID;
        this.color = 1;
        this.leftSibling = NO_STREAM;
        this.rightSibling = NO_STREAM;
        this.child = NO_STREAM;

        Guid.EMPTY.copyTo(this.clsid);
    }

    public DirectoryEntry(String name, boolean isRootStorage, Guid rnd) {
        this();
        this.name = name;
        this.type = isRootStorage ? ObjectType.ROOT : ObjectType.STORAGE;
        rnd.copyTo(this.clsid);

        // The root starts with NO_STREAM as its start sector, while any other storage starts with
        // 0.
        this.startSector = isRootStorage ? NO_STREAM : 0L;
    }

    public DirectoryEntry(String name, int type, long streamSize) {
        this();
        this.name = name;
        this.type = type;
        this.streamSize = streamSize;
        // A stream entry knows its size up front but has no sector assigned yet.
        this.startSector = NO_STREAM;
    }

    /**
     * This constructor does not call this(), so an early return leaves Java defaults: type 0
     * (INVALID), null name, and links of 0 rather than NO_STREAM.
     */
    public DirectoryEntry(BinaryReader reader) {

        int startPosition = (int) reader.getBaseStream().getPosition();

        byte[] nameBytes = reader.readBytes(NAME_SIZE);
        // A short read means the record is truncated, so parsing stops there.
        if (ArrayBase.wrap(nameBytes).getLength() < NAME_SIZE)
            return;

        // The stored length counts bytes including a two-byte terminator. A stored 10 decodes the
        // first 8 name bytes, and a value above 64 is rejected.
        int nameSize = reader.readUInt16() & 0xFFFF;
        if (nameSize > 0) {
            if (nameSize > ArrayBase.wrap(nameBytes).getLength())
                return;

            // Read one char less because last is zero.
            this.name = EncodingHolder.getUnicode().getString(nameBytes, 0, nameSize - 2);
        } else
            this.name = null;

        this.type = reader.readByte() & 0xFF;

        // An invalid entry is skipped as a whole.
        if (this.type == ObjectType.INVALID) {
            // Seeking to the record start plus 128 skips the unparsed fields, so the next record
            // is read from its own start.
            reader.getBaseStream().setPosition(startPosition + ENTRY_SIZE);
            return;
        }

        this.color = reader.readByte() & 0xFF;
        this.leftSibling = reader.readUInt32();
        this.rightSibling = reader.readUInt32();
        this.child = reader.readUInt32();

        this.clsid = new Guid(reader.readBytes(CLSID_SIZE));
        this.stateBits = reader.readUInt32();
        this.creationTime = reader.readUInt64();

        // These 20 bytes are read only when BinaryUtils.hasEnoughBytes allows it. Otherwise
        // modified time, start sector and size stay 0.
        if (BinaryUtils.hasEnoughBytes(reader, EXTENDED_FIELDS_SIZE)) {
            this.modifiedTime = reader.readUInt64();
            this.startSector = reader.readUInt32();
            this.streamSize = reader.readUInt32() & 0xFFFFFFFFL;
            reader.readInt32();  // Discard high size.
        }
    }

    /**
     * Writes the directory entry into the stream.
     */
    public void writeTo(CipherOutputStream writer) {
        byte[] nameBytes = new byte[NAME_SIZE];
        int nameSize;
        if (BinaryUtils.isNonEmpty(this.name)) {
            byte[] bytes = EncodingHolder.getUnicode().getBytes(this.name);
            // Two of the 64 name bytes are kept for the terminator, so at most 62 encoded bytes
            // fit. The terminator stays zero because nameBytes starts zero-filled.
            if (ArrayBase.wrap(bytes).getLength() > NAME_SIZE - 2)
                throw new ImageOutputException(StringHelper.format("The name '{0}' is too long for writing to structured storage.", this.name));

            ArrayBase.copyArray(ArrayBase.wrap(bytes), 0, ArrayBase.wrap(nameBytes), 0, ArrayBase.wrap(bytes).getLength());
            nameSize = ArrayBase.wrap(bytes).getLength() + 2;
        } else
            nameSize = 0;

        // When isNonEmpty rejects the name, 64 zero bytes are written with length 0, which the
        // reader turns back into a null name.
        writer.writeBytes(nameBytes);
        writer.writeUInt16(nameSize);
        writer.writeByte((byte) this.type);
        writer.writeByte((byte) this.color);
        writer.writeUInt32(this.leftSibling & 0xFFFFFFFFL);
        writer.writeUInt32(this.rightSibling & 0xFFFFFFFFL);
        writer.writeUInt32(this.child & 0xFFFFFFFFL);

        writer.writeBytes(this.clsid.toByteArray());
        writer.writeUInt32(this.stateBits & 0xFFFFFFFFL);

        writer.writeUInt64(this.creationTime);
        writer.writeUInt64(this.modifiedTime);
        writer.writeUInt32(this.startSector & 0xFFFFFFFFL);
        // Only the low size is written, paired with a zero high size, so the record stays exactly
        // 128 bytes.
        writer.writeUInt32(this.streamSize); // Low size
        writer.writeInt32(0);   // High size

    }

}

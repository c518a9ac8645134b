/*
 * Record holding a last slide id, a version value, several stream offsets, a persist reference and
 * a persist-write count, in a body of either 28 or 32 bytes. The size field tracks which form
 * applies: readFrom takes it from the header, and setOffsetPersistDirectory sets it to 28 for a
 * zero offset and 32 otherwise. writeTo and getRecordSize follow size, so only the longer form
 * carries the trailing offset. The fields skipped on read are written back as fixed constants.
 */
package com.aspose.slides.records;

import com.aspose.slides.PptReadException;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class UserEditAtom extends EscherRecord {

   
    /**
    * Type of the current atom.
    */
    public final static int RECORD_TYPE = 0xff5;

    /**
    * Creates new instance of current class.
    */
    public UserEditAtom() {
        getHeader().setRecordType(RECORD_TYPE);
    }
    
    /**
     * A new instance starts in the short 28-byte form, with no persist-directory offset.
     */
    private int size = 28;
    private long lastSlideId = 256;
    private long pptVersion;
    private long offsetLastEdit;
    private long offsetThumbnail;
    private long docPersistRef;
    private int maxPersistWrites;
    private long offsetPersistDirectory;

    @Override
    protected void readFrom(BinaryReader reader) {

        // Taken from the header before any field is read. The switch below rejects any length
        // other than 0x1C (28) or 0x20 (32) with a PptReadException.
        size = getHeader().getLength();

        lastSlideId = reader.readUInt32();
        reader.readInt16(); // not stored
        reader.readByte(); // not stored
        reader.readByte(); // not stored
        pptVersion = reader.readUInt32();
        offsetLastEdit = reader.readUInt32();
        offsetThumbnail = reader.readUInt32();
        docPersistRef = reader.readUInt32();
        // readInt16 is signed, so a count above 32767 reads back negative.
        maxPersistWrites = reader.readInt16();
        reader.readInt16(); // not stored

        switch (getHeader().getLength())
        {
            case 0x1C:
                // Passing zero also sets size to 28, matching the header.
                setOffsetPersistDirectory(0);
                break;
            case 0x20:
                // A 32-byte record whose offset reads as 0 gets a size of 28, so it is written
                // four bytes shorter than it was read.
                setOffsetPersistDirectory(reader.readUInt32());
                break;
            default:
                throw new PptReadException("Wrong size of UserEditAtom.");
        }
    }

    @Override
    public void writeTo(CipherOutputStream writer) {
        writer.writeUInt32(lastSlideId);
        // One fixed int replaces the four bytes skipped on read (a short and two single bytes),
        // whatever those bytes held.
        writer.writeInt32(0x030019A4);
        writer.writeUInt32(pptVersion);
        writer.writeUInt32(offsetLastEdit);
        writer.writeUInt32(offsetThumbnail);
        writer.writeUInt32(docPersistRef);
        // Narrowed to 16 bits, so a count of 65536 is written as 0.
        writer.writeInt16((short) maxPersistWrites);
        // A fixed value replaces the short skipped after maxPersistWrites.
        writer.writeInt16((short) 0x31C5);
        // Decided by size rather than by the offset, so the output always matches getRecordSize.
        if (size > 28) {
            writer.writeUInt32(offsetPersistDirectory);
        }
    }


    @Override
    public int getRecordSize() {
        return size;
    }

   
    public long getLastSlideId() {
        return lastSlideId;
    }

    public void setLastSlideId(long lastSlideId) {
        this.lastSlideId = lastSlideId;
    }

    public long getPptVersion() {
        return pptVersion;
    }

    public void setPptVersion(long pptVersion) {
        this.pptVersion = pptVersion;
    }

    public int getOffsetLastEdit() {
        // Narrowed to int, so an offset of 0x80000000 comes back as -2147483648.
        return (int) (offsetLastEdit);
    }

    public void setOffsetLastEdit(int offsetLastEdit) {
        // A negative int is sign-extended into the long field.
        this.offsetLastEdit = offsetLastEdit;
    }

    public long getOffsetThumbnail() {
        return offsetThumbnail;
    }

    public void setOffsetThumbnail(long offsetThumbnail) {
        this.offsetThumbnail = offsetThumbnail;
    }

    public long getDocPersistRef() {
        return docPersistRef;
    }

    public void setDocPersistRef(long docPersistRef) {
        this.docPersistRef = docPersistRef;
    }

    public int getMaxPersistWrites() {
        return maxPersistWrites;
    }

    public void setMaxPersistWrites(int maxPersistWrites) {
        this.maxPersistWrites = maxPersistWrites;
    }

    public long getOffsetPersistDirectory() {
        return offsetPersistDirectory;
    }

    public void setOffsetPersistDirectory(long offsetPersistDirectory) {
        // Only the low 32 bits decide the size. For example, 0x100000000L counts as zero and
        // selects 28 bytes, although the full long is still stored.
        if ((offsetPersistDirectory & 0xffffffffL) == 0L)
        {
            size = 28;
        }
        else
        {
            size = 32;
        }
        this.offsetPersistDirectory = offsetPersistDirectory;
    }
}

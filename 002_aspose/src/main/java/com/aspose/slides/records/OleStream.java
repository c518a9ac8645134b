package com.aspose.slides.records;

import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.convert.text.EncodingHolder;

import java.util.UUID;

/**
 * Main OLE stream record.
 *
 */
public final class OleStream {
    private static final int EXPECTED_VERSION = 0x02000001;
    private static final int NO_CLSID_INDEX = -1;

    private int version = EXPECTED_VERSION;
    private int flags;
    private int extraFlags;

    private OleEntry firstRecord;
    private OleEntry secondRecord;
    private OleEntry thirdRecord;

    private int clsidIndex = NO_CLSID_INDEX;
    private Guid clsid = new Guid();
    private String userType;
    private int sequence;
    private long createTime;
    private long modifyTime;
    private long accessTime;

    /**
     * Creates a new instance of the OleStream class.
     *
     */
    public OleStream() {
    }

    /**
     * Reads the instance of the OLEStream.
     *
     */
    public OleStream(BinaryReader reader) {
        readout(reader);
    }

    /**
     * Returns the version field of the OLEStream.
     *
     */
    public int getVersion() {
        return version;
    }

    /**
     * Returns or sets the flags field of the OLEStream.
     *
     * @return int.
     */

    public int getFlags() {
        return flags;
    }

    public void setFlags(int value) {
        flags = value;
    }

    /**
     * Returns or sets the extraFlags field of the OLEStream.
     *
     */

    public int getExtraFlags() {
        return extraFlags;
    }

    public void setExtraFlags(int value) {
        extraFlags = value;
    }

    /**
     * Returns the first OLE record size.
     *
     */

    public long getFirstRecordSize() {
        return firstRecord != null ? (firstRecord.getSize() & 0xFFFFFFFFL) : 0;
    }

    /**
     * Returns or sets the first OLE record.
     *
     * @return OleEntry.
     */

    public OleEntry getFirstRecord() {
        return firstRecord;
    }

    /**
     * Returns or sets the first OLE record.
     *
     * @param value OleEntry.
     */
    public void setFirstRecord(OleEntry value) {
        firstRecord = value;
    }

    /**
     * Returns the second OLE record size.
     *
     */

    public long getSecondRecordSize() {
        return (secondRecord != null ? (secondRecord.getSize() & 0xFFFFFFFFL) : 0);
    }

    /**
     * Returns or sets the second OLE record.
     *
     * @return OleEntry.
     */
    public OleEntry getSecondRecord() {
        return secondRecord;
    }

    /**
     * Returns or sets the second OLE record.
     *
     */

    public void setSecondRecord(OleEntry value) {
        secondRecord = value;
    }


    /**
     * Returns the third OLE record size.
     *
     */

    public long getThirdRecordSize() {
        return (thirdRecord != null ? (thirdRecord.getSize() & 0xFFFFFFFFL) : 0);
    }

    /**
     * Returns or sets the third OLE record.
     *
     */

    public OleEntry getThirdRecord() {
        return thirdRecord;
    }

    /**
     * Returns or sets the third OLE record.
     *
     */

    public void setThirdRecord(OleEntry value) {
        thirdRecord = value;
    }


    public int getClsidIndex() {
        return clsidIndex;
    }

    /**
     * Returns or sets the CLSID referencing {Clsid Index} object structure
     * or CLSID UUID if CLSIDIndex sets to 0xFFFFFFFF.
     *
     */

    public Guid getClsid() {
        return clsid;
    }

    /**
     * @return uuid
     */
    public UUID getUuid() {
        return Guid.toUuid(getClsid());
    }

    public void copyClsidTo(Guid value) {
        value.copyTo(clsid);
    }

    /**
     * @param value uuid
     */
    public void setUuid(UUID value) {
        copyClsidTo(Guid.fromUuid(value));
    }

    /**
     * Returns or sets the human readable string describing the type of the stream.
     */

    public String getUserType() {
        return userType;
    }

    public void setUserType(String value) {
        userType = value;
    }

    /**
     * Returns or sets the time when the object was created.
     *
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long value) {
        createTime = value;
    }

    /**
     * Returns or sets the time when the object was modified.
     *
     */

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long value) {
        modifyTime = value;
    }

    /**
     * Returns or sets the time when the object was accessed.
     *
     */

    public long getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(long value) {
        accessTime = value;
    }

    /**
     * Reads the instance of the OLEStream.
     *
     * @param reader BinaryReader.
     */
    public void readout(BinaryReader reader) {
        if (reader.readInt32() != EXPECTED_VERSION) {
            throw new OleFormatException("Wrong Version field value in OLEStream.");
        }
        setFlags(reader.readInt32());
        setExtraFlags(reader.readInt32());
        if (reader.readInt32() != 0) {
            throw new OleFormatException("Wrong Reserved1 field value in OLEStream.");
        }
        if ((reader.readUInt32() & 0xFFFFFFFFL) != 0L) {
            firstRecord = new OleEntry(reader);
        }
        if (getFlags() == 0) {
            return;
        }

        if ((reader.readUInt32() & 0xFFFFFFFFL) != 0L) {
            secondRecord = new OleEntry(reader);
        }
        if ((reader.readUInt32() & 0xFFFFFFFFL) != 0L) {
            thirdRecord = new OleEntry(reader);
        }
        if (reader.readInt32() != NO_CLSID_INDEX) {
            throw new OleFormatException("Wrong ClsidIndicator field value in OLEStream.");
        }

        copyClsidTo(new Guid(reader.readBytes(16)));

        int size = reader.readInt32();
        if (size != 0) {
            setUserType(EncodingHolder.getUnicode().getString(reader.readBytes(size * 2)));
        }
        sequence = reader.readInt32();
        setCreateTime(reader.readUInt32());
        setModifyTime(reader.readUInt32());
        setAccessTime(reader.readUInt32());

    }

    /**
     * Stores instances data in writer.
     *
     * @param writer CipherOutputStream.
     */
    public void writeTo(CipherOutputStream writer) {
        writer.writeInt32(getVersion());
        writer.writeInt32(getFlags());
        writer.writeInt32(getExtraFlags());
        writer.writeInt32(0);
        writer.writeUInt32(getFirstRecordSize());
        if ((getFirstRecordSize() & 0xFFFFFFFFL) != 0L) {
            getFirstRecord().writeTo(writer);
        }
        if (getFlags() == 0) {
            return;
        }

        writer.writeUInt32(getSecondRecordSize());
        if ((getSecondRecordSize() & 0xFFFFFFFFL) != 0L) {
            getSecondRecord().writeTo(writer);
        }

        writer.writeUInt32(getThirdRecordSize());
        if ((getThirdRecordSize() & 0xFFFFFFFFL) != 0L) {
            getThirdRecord().writeTo(writer);
        }

        writer.writeInt32(getClsidIndex());
        writer.writeBytes(getClsid().toByteArray());

        String uType = getUserType();
        if (uType != null) {
            writer.writeInt32(uType.length());
            writer.writeBytes(EncodingHolder.getUnicode().getBytes(uType));
        } else {
            writer.writeInt32(0);
        }
        writer.writeInt32(sequence);
        writer.writeUInt32(getCreateTime());
        writer.writeUInt32(getModifyTime());
        writer.writeUInt32(getAccessTime());
    }
}

/*
 * Holds one blip store entry: fixed metadata fields in a fixed byte order, plus an optional
 * ImageBlip. The blip is read inline when the header length exceeds the fixed fields. Otherwise
 * readEmbeddedBlip fetches it from the offset kept in reserved and then returns the stream to
 * where it was. writeTo writes the blip inline and refreshes refCount from its size.
 * writeEmbeddedBlip stores the stream position in reserved before writing the blip there.
 */
package com.aspose.slides.records;

import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Blip store entry record (type 0xF007): metadata for a BLIP, optionally followed by the embedded BLIP record.
 */
public class BlipStoreEntry extends EscherBlipBase
{
	static final int RECORD_TYPE = 0xF007;
	
	private byte winBlipType;
    public byte getWinBlipType()
	{
		return winBlipType;
	}
    public void setWinBlipType(byte value)
	{
		winBlipType = value;
	}
	
	private byte macBlipType;
    public byte getMacBlipType()
	{
		return macBlipType;
	}
    public void setMacBlipType(byte value)
	{
		macBlipType = value;
	}
	
	/**
	 * Sixteen bytes when read. getRecordSize uses uid.length, so a uid of another length changes
	 * the computed size, and a null uid makes getRecordSize throw.
	 */
	private byte[] uid;
    public byte[] getUid()
	{
		return uid;
	}
    public void setUid(byte[] value)
	{
		uid = value;
	}
	
	private int sizeBytes;
    public int getSize()
	{
		// Goes through Util.intToUnsignedShort, the same conversion writeTo applies before writing
		// the field as 16 bits.
		return Util.intToUnsignedShort(sizeBytes);
	}
    public void setSizeBytes(int value)
	{
		sizeBytes = value;
	}
	
	private long refCount;
    public long getRefCount()
	{
		return refCount;
	}
    public void setRefCount(long value)
	{
		refCount = value;
	}
	
	private long foDelay;
    public long getFoDelay()
	{
		return foDelay;
	}
    public void setFoDelay(long value)
	{
		foDelay = value;
	}
	
	private long reserved;
    public long getReserved()
	{
		return reserved;
	}
    public void setReserved(long value)
	{
		reserved = value;
	}
	
	private byte unused1;
	
	private byte nameLength;
    public byte getNameLength()
	{
		return nameLength;
	}
	
	private byte unused2;
	
	private byte unused3;
	
	private ImageBlip blip;
    public ImageBlip getBlip()
	{
		return blip;
	}
    public void setBlip(ImageBlip value)
	{
		blip = value;
	}
	
    public BlipStoreEntry()
	{
        super(RECORD_TYPE, (byte)2);
	}
	
	void readEmbeddedBlip(BinaryReader reader)
	{
		// The position is saved so the stream can be put back after the out-of-place read, leaving
		// the caller's sequential parsing undisturbed.
		long pos = reader.getBaseStream().getPosition();
		
        reader.getBaseStream().seek(getReserved() & 0xFFFFFFFFL, 0);

		EscherRecord record = RecordFactory.readRecord(reader);
        blip = record instanceof ImageBlip ? (ImageBlip)record : null;

        reader.getBaseStream().seek(pos, 0);
	}

	void writeEmbeddedBlip(CipherOutputStream writer)
	{
		// The position is captured before the blip is written, so reserved points at the blip's
		// first byte. blip must be non-null here.
		setReserved(writer.getBaseStream().getPosition());
        setRefCount(blip.writeRecord(writer));
	}
	
	@Override
	protected void readFrom(BinaryReader reader)
	{
        winBlipType = reader.readByte();
        macBlipType = reader.readByte();
		uid = reader.readBytes(16);
        sizeBytes = reader.readUInt16();
        refCount = reader.readUInt32();
        foDelay = reader.readUInt32();
        reserved = reader.readUInt32();
        unused1 = reader.readByte();
        nameLength = reader.readByte();
        unused2 = reader.readByte();
        unused3 = reader.readByte();

        // nameLength is compared as unsigned, so any non-zero byte, 0xFF included, aborts the
        // read.
        if ((nameLength & 0xff) > 0)
            throw new SystemException("Found a BLIP with a name and this is not yet supported.");

        // The fixed fields total 36 bytes (1+1+16+2+4+4+4+1+1+1+1), so a longer record carries a
        // blip record straight after them.
        if (getHeader().getLength() > 0x24)
        {
			EscherRecord record = RecordFactory.readRecord(reader);
            blip = record instanceof ImageBlip ? (ImageBlip)record : null;
        }
	}

    @Override
    public void writeTo(CipherOutputStream writer)
	{
        // refCount is overwritten from the current blip; a blip whose getRecordSize is 100 gives
        // 108.
        if (blip != null)
            refCount = blip.getRecordSize() + 8; //data size + header
        writer.writeByte(winBlipType);
        writer.writeByte(macBlipType);
        writer.writeBytes(uid);
		writer.writeUInt16(Util.intToUnsignedShort(sizeBytes));
        writer.writeUInt32(refCount);
        writer.writeUInt32(foDelay);
        writer.writeUInt32(reserved);
        writer.writeByte(unused1);
        writer.writeByte(nameLength);
        writer.writeByte(unused2);
        writer.writeByte(unused3);
		int dataSize = 0;
        if (blip != null)
            blip.writeRecord(writer);
	}
	
	@Override
	public int getRecordSize()
	{
		// 2 type bytes, the uid, then 18 bytes of size, three 32-bit values and four single bytes:
		// 36 with a 16-byte uid, plus the blip and its 8-byte header when present.
		int size = 2 + uid.length + 0x12;
		if (blip != null)
			size += blip.getRecordSize() + 8;
		return size;
	}

    /**
     * The first unused byte of the entry, as read.
     */
    public byte getUnused1()
    {
        return unused1;
    }
}

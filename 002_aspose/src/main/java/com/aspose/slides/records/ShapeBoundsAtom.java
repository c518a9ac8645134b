/*
 * Reads and writes six unsigned 32-bit values as a 24-byte fixed atom: four coordinates, then
 * flags and extra, in the same order in both directions.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Fixed-size atom of type 0xF012 holding six unsigned 32-bit values.
 */
public class ShapeBoundsAtom extends  EscherFixedAtom
{
	static final int RECORD_TYPE = 0xF012;

    ShapeBoundsAtom()
	{
        super(RECORD_TYPE, (byte)0);
	}
	
	private long startX;
    public long getStartX()
	{
		return startX;
	}
    public void setStartX(long value)
	{
		startX = value;
	}
	
	private long startY;
    public long getStartY()
	{
		return startY;
	}
    public void setStartY(long value)
	{
		startY = value;
	}
	
	private long endX;
    public long getEndX()
	{
		return endX;
	}
    public void setEndX(long value)
	{
		endX = value;
	}
	
	private long endY;
    public long getEndY()
	{
		return endY;
	}
    public void setEndY(long value)
	{
		endY = value;
	}
	
	/**
	 * Kept as a long like the coordinates, but exposed as an int.
	 */
	private long flags;
    public int getFlags()
	{
		// Masking keeps the low 32 bits, so 0xFFFFFFFF read from the stream comes back as -1.
		return (int)(flags & 0xFFFFFFFFL);
	}
    public void setFlags(int value)
	{
		// The int is sign-extended into the long, so setFlags(-1) stores -1L; getFlags still
		// returns -1 because it keeps only the low 32 bits.
		flags = value;
	}
	
	private long extra;
    public int getExtra()
	{
		return (int)(extra & 0xFFFFFFFFL);
	}
    public void setExtra(int value)
	{
		// Same widening as setFlags.
		extra = value;
	}
	
	@Override
	protected void readFrom(BinaryReader reader)
	{
        startX = reader.readUInt32();
        startY = reader.readUInt32();
        endX = reader.readUInt32();
        endY = reader.readUInt32();
        flags = reader.readUInt32();
        extra = reader.readUInt32();
	}
	
	@Override
	public void writeTo(CipherOutputStream writer)
	{
        writer.writeUInt32(startX);
        writer.writeUInt32(startY);
        writer.writeUInt32(endX);
        writer.writeUInt32(endY);
        writer.writeUInt32(flags);
        writer.writeUInt32(extra);
	}
	
	@Override
	public int getRecordSize()
	{
		// Six 4-byte values.
		return 24;
	}
}

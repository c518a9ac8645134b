/*
 * Holds four unsigned 32-bit edges and moves them to and from a stream in left, top, right, bottom
 * order. It uses 16 bytes and has no record header of its own.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class CropRectangle
{
	private long left = 0;
    public long getLeft()
	{
		return left;
	}
    public void setLeft(long value)
	{
		left = value;
	}
	
	private long top = 0;
    public long getTop()
	{
		return top;
	}
    public void setTop(long value)
	{
		top = value;
	}
	
	private long right = 0;
    public long getRight()
	{
		return right;
	}
    public void setRight(long value)
	{
		right = value;
	}
	
	private long bottom = 0;
    public long getBottom()
	{
		return bottom;
	}
    public void setBottom(long value)
	{
		bottom = value;
	}
	
    public CropRectangle()
	{
	}

    public CropRectangle(long left, long top, long right, long bottom)
	{
		setLeft(left);
		setTop(top);
		setRight(right);
		setBottom(bottom);
	}
	
    /**
     * The read order matches writeTo, so a written rectangle reads back with the same edges.
     */
    void readFrom(BinaryReader reader)
	{
		setLeft(reader.readUInt32());
		setTop(reader.readUInt32());
		setRight(reader.readUInt32());
		setBottom(reader.readUInt32());
	}
	
    void writeTo(CipherOutputStream writer)
	{
		writer.writeUInt32(getLeft());
		writer.writeUInt32(getTop());
		writer.writeUInt32(getRight());
		writer.writeUInt32(getBottom());
	}

    /**
     * Four 4-byte edges. The size does not depend on the values, since each edge is always written
     * as 32 bits.
     */
    int getDataSize()
	{
		return 16;
	}
}

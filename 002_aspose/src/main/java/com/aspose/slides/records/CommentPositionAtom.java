/*
 * Reads and writes an x, y pair as two signed 32-bit integers, x first, in a record of type
 * 0x2EE5, giving an 8-byte body; the getters and setters touch only the two fields.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class CommentPositionAtom extends EscherRecord
{
	/// <summary>
	/// Record Type 
	/// </summary>
	static final int recordType = 0x2EE5;

	private int x;
	private int y;

	public CommentPositionAtom()
	{
		getHeader().setRecordType(recordType);
	}

	@Override
	protected void readFrom(BinaryReader reader)
	{
		x = reader.readInt32();
		y = reader.readInt32();
	}

	@Override
	public void writeTo(CipherOutputStream output)
	{
		output.writeInt32(x);
		output.writeInt32(y);
	}

	@Override
	public int getRecordSize()
	{
		return 4 + 4;
	}

	public int getX()
	{
		return x;
	}

	public void setX(int value)
	{
		x = value;
	}

	public int getY()
	{
		return y;
	}

	public void setY(int value)
	{
		y = value;
	}
}

/*
 * Holds one comment's metadata as a fixed record of type 0x2EE1: a 32-bit comment index, a time
 * stamp held in a SystemTimeRecord, and an x, y position. readFrom and writeTo use the same order,
 * and the Date and java.awt.Point accessors convert to and from the stored DateTime and
 * PointValue.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.system.drawing.PointValue;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

import java.awt.Point;
import java.util.Date;

public class CommentAtom extends EscherRecord
{
	/// <summary>
	/// Record Type 
	/// </summary>
	static final int recordType = 0x2EE1;

	// this is only zeroed based index into the list of comments
	private int commentIndex;

	private SystemTimeRecord commentTime = new SystemTimeRecord();

	private PointValue position = new PointValue();

	public CommentAtom()
	{
		getHeader().setRecordType(TypeConverter.castToInt(recordType, 9));
	}

	@Override
	protected void readFrom(BinaryReader reader)
	{
		commentIndex = reader.readInt32();

		// The time record reads its own bytes from the same reader, between the index and the two
		// coordinates.
		commentTime.readFrom(reader);

		int x = reader.readInt32();
		int y = reader.readInt32();

		// A new PointValue replaces the field here, whereas setPosition copies into the existing
		// one.
		position = new PointValue(x, y);
	}

	@Override
	public void writeTo(CipherOutputStream output)
	{
		// Read as a signed Int32 but written as unsigned 32 bits; both take four bytes.
		output.writeUInt32(TypeConverter.toUInt32(commentIndex, 9));

		commentTime.writeTo(output);

		output.writeInt32(position.getX());
		output.writeInt32(position.getY());
	}

	@Override
	public int getRecordSize()
	{
		// 28 bytes: the index, 16 for the time record, then x and y.
		return 4 + 16 + 4 + 4;
	}

	/**
	 * this is only zeroed based index into the list of comments
	 */
	public int getCommentIndex()
	{
		return commentIndex;
	}

	public void setCommentIndex(int value)
	{
		commentIndex = value;
	}

	public DateTime getCommentTime()
	{
		return commentTime.getSystemTime();
	}

	public Date getDate()
	{
		return DateTime.toDate(getCommentTime());
	}

	public void setCommentTime(DateTime value)
	{

		commentTime.copyTo(value.copy());
	}

	public void setDate(Date date)
	{
		setCommentTime(DateTime.fromDate(date));
	}

	public PointValue getPosition()
	{
		return position;
	}

	public Point getPoint()
	{
		return PointValue.toPoint(getPosition());
	}

	public void setPosition(PointValue value)
	{

		value.copyTo(position);
	}

	public void setPoint(Point value)
	{
		setPosition(PointValue.fromPoint(value));
	}
}

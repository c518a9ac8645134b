/*
 * Holds a table's raw bytes as hintData and also as an array of big-endian-read 16-bit values.
 * readHeader fills both. Reads through getShortValue and setShortValue first call ensureLoaded.
 * When the table is flagged as compressed, serialization writes hintData back unchanged; otherwise
 * it is left to the base class.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.io.MemoryStream;

public class ShortTable extends TableBase
{
	/** 
	 Raw table data.
	*/
	public byte[] hintData;

	private short[] shortValues;

	private short[] getShortValues()
	{
		// Loads the table on first access, so callers never see the array before readHeader has
		// run.
		ensureLoaded();

		return shortValues;
	}

	public ShortTable(FontContext3 fontContext, TrueTypeFont trueTypeFont)

	{
		super(fontContext, trueTypeFont);
	}

	public ShortTable(FontFile2 fontFile, long offset, long tag, long length)

	{
		super(fontFile, offset, tag, length);
	}

	/// 
	/// Method reads table body.
	/// 
	@Override
	public void readBody(BinaryReader reader)
	{
		super.readBody(reader);
	}

	@Override
	public void readHeader(BinaryReader reader)
	{
		super.readHeader(reader);

		final long SIZE = 4294967295L;

		// The start position is getLength masked to an unsigned 32-bit value, and
		// getChecksumOffset gives how many bytes are read.
		reader.seek(getLength() & SIZE);
		hintData = reader.readBytes((int)getChecksumOffset());

		BinaryReader hintReader = new BinaryReader(new ByteArrayStream(hintData));
		
		try
		{
			// One slot per full 16-bit value. The loop reads while a full 16-bit value remains.
			// For example, 6 bytes give 3 slots, read from offsets 0, 2 and 4.
			shortValues = new short[hintData.length / 2];
			// With an odd byte count the last byte is skipped; for example, 7 bytes give 3 values.
			int index = 0;
			while (hintReader.getPosition() <= hintData.length - 2)
			{
				shortValues[index++] = hintReader.readShort();
			}

		}
		finally
		{
			if (hintReader != null)
				hintReader.dispose();
		}

	}

	public final short getShortValue(int index)
	{
		if (index < getShortValues().length)
		{
			return getShortValues()[index];
		}
		else
		{
			// An index past the end yields 0 instead of throwing.
			return 0;
		}
	}

	public final void setShortValue(int index, short value)
	{
		if (index < getShortValues().length)
		{
			// Writes past the end are ignored. Only shortValues changes, not hintData.
			getShortValues()[index] = value;
		}
	}

	@Override
	public void serialize(byte[][] weights, long[] offsets, long[] lengths)
	{
		// Compressed table
		if (isCompressedFlag())
		{
			MemoryStream stream = new MemoryStream();
			try
			{
				BinaryWriter writer = new BinaryWriter(stream, true);
				try
				{
					// A table with no hintData still goes through finishSerialize, with an empty
					// stream.
					if (hintData != null)
					{
						writer.writeBytes(hintData);
					}

					finishSerialize(writer, stream, weights, offsets, lengths);
				}
				finally
				{
					if (writer != null)
						writer.dispose();
				}
			}
			finally
			{
				if (stream != null)
					stream.dispose();
			}
		}
		else
		{
			super.serialize(weights, offsets, lengths);
		}

	}

}

/*
 * Base for binary records that start with a RecordHeader whose length field counts the content
 * bytes after it. Reading goes from read to readBody, which lets the subclass's readContent parse
 * the content and then checks how far it got against the declared length. Writing reserves an
 * 8-byte header slot and lets writeContent fill the content. It then seeks back to write the
 * header with the measured length and checks the total against getContentSize. A marked flag and a
 * parent link are kept for callers; this class only stores them.
 */
package com.aspose.slides.internal.encryption;

public abstract class Record
{
	protected RecordHeader header = new RecordHeader();

	public final RecordHeader getHeader()
	{
		return header;
	}

	/**
	 * The instance field is widened to an unsigned int, so it is never negative.
	 */
	public final int getInstance()
	{
		return com.aspose.slides.internal.openxml.ValueHelper
				.toUnsignedInt(header.getRecInstance());
	}

	public final byte getRecVersion()
	{
		return header.getRecVersion();
	}

	public final short getRecType()
	{
		return header.getRecType();
	}

	public final void setRecType(short value)
	{
		header.setRecType(value);
	}

	public final int getLength2()
	{
		return header.getRecLength();
	}

	Record()
	{
	}

	Record(int recordType, byte recordVersion)
	{
		header.initRecType(recordType);
		header.setRecVersion(recordVersion);
	}

	public final void read(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader stream)
	{
		readBody(stream, new RecordHeader(stream));
	}

	public final void readBody(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader stream, RecordHeader header)
	{
		// The passed header replaces the current one, so getRecLength below is the length just
		// read from the stream.
		this.header = header;
		int recordStart = (int)stream.getBaseStream().getPosition();
		readContent(stream);
		int readBytes = (int)stream.getBaseStream().getPosition() - recordStart;
		// Example: declared length 10 and readContent consumed 6, so the remaining 4 bytes are
		// read and dropped, leaving the stream at the record end. If only 1 byte remained, the
		// method returns without reading and the stream stays where readContent stopped.
		if (readBytes < this.header.getRecLength())
		{
			int grapBytes = this.header.getRecLength() - readBytes;
			if (stream.getBaseStream().getPosition() + grapBytes > stream.getBaseStream().getLength())
			{
				long absoluteMiss = stream.getBaseStream().getPosition()
						+ grapBytes - stream.getBaseStream().getLength();
				String message = com.aspose.slides.ms.System.StringExtensions
						.concat(com.aspose.slides.ms.System.StringExtensions
										.concat(com.aspose.slides.ms.System.StringExtensions
														.concatAll("Can't read a record data (", com.aspose.slides.ms.System.Int64Helper
																.toDecimalString(absoluteMiss), " byte(s) missing"),
												com.aspose.slides.ms.System.StringExtensions
														.concatAll("\nRecord: ", this.toString())),
								com.aspose.slides.ms.System.StringExtensions
										.concatAll("\nOffset: 0x",
												com.aspose.slides.ms.System.IntegerParser.format(
														recordStart, "X4")));
				return;
			}
			else
			{
				stream.readBytes(grapBytes);
			}
		}
		else if (readBytes > this.header.getRecLength())
		{
			// more bytes were read than the header declares
			String message = com.aspose.slides.ms.System.StringExtensions
					.concat(com.aspose.slides.ms.System.StringExtensions
									.concat(com.aspose.slides.ms.System.StringExtensions
													.concat(com.aspose.slides.ms.System.StringExtensions
																	.concatAll("Read wrong number of bytes [ 0x",
																			com.aspose.slides.ms.System.IntegerParser.format(
																					readBytes,
																					"X2"),
																			" greater than hdr.Length=0x",
																			com.aspose.slides.ms.System.IntegerParser.format(
																					this.header.getRecLength(),
																					"X2"),
																			" ] from record! "),
													com.aspose.slides.ms.System.StringExtensions.concatAll(
															"\nRecord: ", this.toString())),
									com.aspose.slides.ms.System.StringExtensions
											.concatAll("\nOffset: 0x",
													com.aspose.slides.ms.System.IntegerParser.format(
															recordStart, "X4"))),
							com.aspose.slides.ms.System.StringExtensions
									.concatAll(" / From: 0x",
											com.aspose.slides.ms.System.Int64Helper.format(
													stream.getBaseStream().getLength(), "X4")));
			// Rereads from 8 bytes before the content, where the header sits, before the exception
			// leaves readBody.
			skipData(stream, recordStart - 8L, this.header.getRecLength() + 16);

			throw new com.aspose.slides.exceptions.Exception(message);
		}
	}

	/**
	 * Reads up to count bytes starting at from, clamped to the stream end, and discards them. The
	 * saved position is restored only when more than 8 bytes were available; otherwise the stream
	 * is left after the bytes read.
	 */
	private void skipData(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader stream,
						  long from,
						  int count)
	{
		long savePos = stream.getBaseStream().getPosition();
		stream.getBaseStream().setPosition(from);

		long streamLen = stream.getBaseStream().getLength();
		int sizeLeft = count;
		if (from + sizeLeft > streamLen)
		{
			sizeLeft = (int)(streamLen - from);
		}
		byte[] hdrTemp = new byte[]
		{
		};

		if (sizeLeft < 8)
		{
			if (sizeLeft > 0)
			{
				hdrTemp = stream.readBytes(sizeLeft);
			}
			return;
		}

		stream.readUInt16();
		stream.readUInt16();
		hdrTemp = stream.readBytes(4);

		long recSize = ((((hdrTemp[0] & 0xff)) + ((hdrTemp[1] & 0xff) << 8)
				+ ((hdrTemp[2] & 0xff) << 16) + ((hdrTemp[3] & 0xff) << 24)) & 0xffffffffL);
		sizeLeft -= 8;
		if (sizeLeft < 1)
		{
			return;
		}

		hdrTemp = stream.readBytes(sizeLeft);
		stream.getBaseStream().setPosition(savePos);
	}

	protected abstract void readContent(com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader stream);

	public final int write(com.aspose.slides.internal.io.ByteBufferWriter writer)
	{
		int recStart = (int)writer.getBaseStream().getPosition();
		// 8 bytes are reserved for the header, which is written only once the content length is
		// known.
		int contentEnd = recStart + 8;
		writer.getBaseStream().seek(contentEnd, 0);
		writeContent(writer);
		int endRec = com.aspose.slides.ms.System.ConvertHelper
				.toInt32(writer.getBaseStream().getPosition());
		header.setRecLength(endRec - contentEnd);
		writer.getBaseStream().seek(recStart, 0);
		header.write(writer);
		writer.getBaseStream().seek(endRec, 0);
		// Example: recStart 100 and 24 bytes of content give endRec 132, a header length of 24 and
		// a result of 32. getContentSize must then return 24, or an exception is thrown after the
		// header was already written.
		int writedSize = endRec - recStart;
		int recordSize = getContentSize() + 8;
		if(writedSize != recordSize)
		{
			String message = com.aspose.slides.ms.System.StringExtensions
					.concatAll("Writed number of bytes [0x",
							com.aspose.slides.ms.System.IntegerParser.format(writedSize,
									"X4"),
							"] not equal to record size [0x",
							com.aspose.slides.ms.System.IntegerParser.format(recordSize,
									"X4"),
							"] ", this.toString());
			throw new com.aspose.slides.exceptions.Exception(message);
		}
		return writedSize;
	}

	public abstract void writeContent(com.aspose.slides.internal.io.ByteBufferWriter writer);

	public abstract int getContentSize();

	private boolean marked;

	final boolean isMarked()
	{
		return marked;
	}

	/**
	 * Returns this so a record can be marked as it is created or passed on.
	 */
	public final Record mark()
	{
		marked = true;
		return this;
	}

	/**
	 * Sets or clears the same flag that mark sets: true says the record was made or changed by
	 * the writer rather than kept as read.
	 */
	public final void setUpdated(boolean value)
	{
		marked = value;
	}

	@Override
	public String toString()
	{
		// Used in the read and write error messages to name the record type and its header.
		return com.aspose.slides.ms.System.StringExtensions.format("{0}, Header:{1}",
				com.aspose.slides.ms.System.ObjectEquality.getType(this).getName(),
				header.toString());
	}

	private Record parent;

	public final Record getParent()
	{
		return parent;
	}

	public final void setParent(Record value)
	{
		parent = value;
	}
}

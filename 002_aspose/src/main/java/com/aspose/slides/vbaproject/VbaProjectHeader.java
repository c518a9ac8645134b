/*
 * Reads and writes the project header stream. Loading checks a fixed prefix and consumes the rest
 * of the stream without keeping any of it. Writing emits a fixed prefix only. No fields are
 * stored, so a loaded header saves the same bytes as a newly created one.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.compoundfile.ByteStreamBuffer;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

class VbaProjectHeader {
	VbaProjectHeader()
	{

	}

	VbaProjectHeader(ByteStreamBuffer projectStream)
	{
		ByteStream byteStream = new ByteStream(projectStream.toArray());
		try
		{
			BinaryReader reader = new BinaryReader(byteStream);
			try
			{
				readHeader(reader);
			}
			finally
			{
				if (reader != null) reader.dispose();
			}
		}
		finally
		{
			if (byteStream != null) byteStream.dispose();
		}
	}

	// Validates the fixed 7-byte header and skips the rest of the stream
	private void readHeader(BinaryReader reader)
	{
		// The first word must be 25036 and the fifth byte must be 0. The second word and the last
		// word are read and discarded.
		if (reader.readUInt16() != 25036) throw new InvalidRecordException();
		reader.readUInt16();
		if (reader.readByte() != 0) throw new InvalidRecordException();
		reader.readUInt16();
		// After the prefix the position is 7, so this reads exactly the remaining bytes of the
		// stream.
		reader.readBytes((int) (reader.getBaseStream().getLength() - 7L));
	}

	// Writes only the fixed 7-byte header
	public void write(ByteStreamBuffer projectStream)
	{
		ByteStream byteStream = new ByteStream();
		try
		{
			CipherOutputStream writer = new CipherOutputStream(byteStream);
			try
			{
				writer.writeUInt16(25036);
				// The second and fourth fields are always written as 65535 and 0, whatever was
				// read.
				writer.writeUInt16(65535);
				writer.writeByte((byte) 0);
				writer.writeUInt16(0);
				// The bytes are appended only after all four writes, so projectStream receives the
				// full prefix at once.
				projectStream.appendAll(byteStream.toArray());
			}
			finally
			{
				if (writer != null) writer.dispose();
			}
		}
		finally
		{
			if (byteStream != null) byteStream.dispose();
		}
	}
}

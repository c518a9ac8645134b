/*
 * Represents one two-byte copy token in a compressed stream. read and write move the raw word
 * unchanged. expand splits the word into a back offset and a length, then repeats that many bytes
 * already written to the output. compress packs an offset and a length into the word. The split
 * between the two fields depends on the current output position, so a token must be expanded at
 * the same position it was compressed for.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

class CompressedChunk extends CompressedToken
{
	private int tokenValue;
	private int offset;
	private int length;

	@Override
	void read(BinaryReader reader)
	{
		byte b0 = reader.readByte();
		byte b1 = reader.readByte();
		// Assembles the word little-endian: the first byte is the low byte.
		this.tokenValue = (((b1 & 0xFF) << 8) + ((b0 & 0xFF) << 0));
	}

	@Override
	void write(CipherOutputStream writer)
	{
		writer.writeUInt16(tokenValue);
	}

	// Copies the referenced bytes from the output already written
	@Override
	public void expand(CipherOutputStream writer)
	{
		ByteStream outputStream = writer.getBaseStream() instanceof ByteStream ? (ByteStream)writer.getBaseStream(): null;

		// Example: at position 100, bitCount is ceil(log2 100) = 7. The top 7 bits then hold
		// offset - 1 and the low 9 bits hold length - 3. Token 1029 gives offset (1029 >> 9) + 1 =
		// 3 and length (1029 & 511) + 3 = 8.
		int bitCount = bitCount(writer.getBaseStream().getPosition());
		int lengthMask = lengthMask(16 - bitCount);
		offset = (((tokenValue & lengthMask) >> (16 - bitCount)) +1);
		int offsetMask = offsetMask(bitCount);
		length = (tokenValue & offsetMask) + 3;
		// The copy reads from the output's own buffer. It fails if the base stream is not a
		// ByteStream or the offset reaches before the start of the output.
		if (outputStream == null || offset > writer.getBaseStream().getPosition()) throw new InvalidRecordException();
		for (int i = 0; i < length; i++)
		{
			// Each byte is read at the current position minus offset, and the position advances
			// after every write. An offset smaller than the length therefore repeats recent bytes:
			// offset 1 with length 5 writes the last byte five times.
			writer.writeByte(outputStream.getBuffer()[(int)(writer.getBaseStream().getPosition() - offset)]);
		}
	}

	public int compress(int length, int offset, int currentPosition)
	{
		this.offset = offset - 1;
		int bitCount = bitCount(currentPosition);
		int mask = 65535 >> bitCount;
		// The length is capped by the low-field width. At position 100, mask is 511, so a
		// requested length of 600 stores 511 and the method returns 514, the number of bytes this
		// token actually covers.
		this.length = MathHelper.min(length - 3, mask);
		tokenValue = (this.length) & 65535;
		tokenValue = tokenValue | ((this.offset << (16 - bitCount)) & 65535);
		return this.length + 3;
	}

	// Number of bits used for the offset, at least 4
	private int bitCount(long uncompressedCurrentChunkLength)
	{
		// For positions 1 to 16 the log gives at most 4, so the minimum of 4 applies. Position 17
		// gives ceil(4.09) = 5.
		int bitCount = ValueConverter.doubleToInt32(MathHelper.ceiling(MathHelper.log(uncompressedCurrentChunkLength, 2)));
		if (bitCount < 4)

			bitCount = 4;
		return bitCount;
	}

	private int lengthMask(int bitCount)
	{
		return ( ValueConverter.doubleToInt32(MathHelper.pow(2,16 - bitCount))-1) << bitCount;
	}

	private int offsetMask(int bitCount)
	{
		return ValueConverter.doubleToInt32(MathHelper.pow(2,(16 - bitCount)))-1;
	}

	public int getTokenValue() {
		return tokenValue;
	}

	public void setTokenValue(int tokenValue) {
		this.tokenValue = tokenValue;
	}

}

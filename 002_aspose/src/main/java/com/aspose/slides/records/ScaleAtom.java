/*
 * Reads and writes an 8-byte record body of two 32-bit integers: a numerator followed by a
 * denominator.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class ScaleAtom extends EscherRecord
{
	static final int recordType = 0x040D;
	private int numerator = 0xB570;
	/**
	 * Both fields start at the same value, so a new record describes a ratio of 1.
	 */
	private int denominator = 0xB570;

	public ScaleAtom()
	{
		getHeader().setType(recordType);
	}

	public int getNumerator()
	{
		return numerator;
	}
	public void setNumerator(int value)
	{
		numerator = value;
	}

	public int getDenominator()
	{
		return denominator;
	}
	public void setDenominator(int value)
	{
		denominator = value;
	}

	@Override
	protected void readFrom(BinaryReader reader)
	{
		// Numerator comes first, the same order writeTo uses.
		numerator = reader.readInt32();
		denominator = reader.readInt32();
	}

	@Override
	public void writeTo(CipherOutputStream writer)
	{
		writer.writeInt32(numerator);
		writer.writeInt32(denominator);
	}

	@Override
	public int getSize()
	{
		return 8;
	}
}

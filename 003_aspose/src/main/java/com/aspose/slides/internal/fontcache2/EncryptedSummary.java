package com.aspose.slides.internal.fontcache2;

/**
 * The adjustment of one glyph of a kerning pair (an OpenType value record, or the value of a
 * 'kern' table pair): the change of its advance and of its placement, in design units. The
 * kerning of a pair is the advance change of the first glyph plus the placement change of the
 * second.
 */
public class EncryptedSummary
{
	private int xPlacement;
	private int yPlacement;
	private int xAdvance;
	private int yAdvance;

	/**
	 * Sets the kerning value of a 'kern' table pair, which changes the advance of the first glyph.
	 */
	public final void setValue(short value)
	{
		xAdvance = value;
	}

	/**
	 * The change of the horizontal advance (the first field that kerning adds up).
	 */
	public final int getFirst()
	{
		return xAdvance;
	}

	/**
	 * The change of the horizontal placement.
	 */
	public final int getValue()
	{
		return xPlacement;
	}

	/**
	 * Reads a value record of the given value format at the reader's position.
	 */
	static EncryptedSummary read(com.aspose.slides.internal.util.TableReader reader, int valueFormat)
	{
		EncryptedSummary result = new EncryptedSummary();
		if ((valueFormat & 0x1) != 0)
		{
			result.xPlacement = reader.readInt16();
		}
		if ((valueFormat & 0x2) != 0)
		{
			result.yPlacement = reader.readInt16();
		}
		if ((valueFormat & 0x4) != 0)
		{
			result.xAdvance = reader.readInt16();
		}
		if ((valueFormat & 0x8) != 0)
		{
			result.yAdvance = reader.readInt16();
		}
		// Device table offsets (bits 4 to 7) are skipped: hinting adjustments per pixel size.
		for (int bit = 0x10; bit <= 0x80; bit <<= 1)
		{
			if ((valueFormat & bit) != 0)
			{
				reader.readUInt16();
			}
		}
		return result;
	}

	/**
	 * Whether the record changes nothing.
	 */
	final boolean isEmpty()
	{
		return xPlacement == 0 && yPlacement == 0 && xAdvance == 0 && yAdvance == 0;
	}
}

package com.aspose.slides.internal.fonts;

/**
 * One entry of the CharStrings dictionary of a Type 1 font: the glyph name and its decrypted
 * charstring bytes (lenIV bytes removed; null when the entry had none).
 */
public class GlyphNameEntry
{
	private String name;
	private byte[] data;

	public final String getName()
	{
		return name;
	}

	public final void setName(String value)
	{
		name = value;
	}

	public final byte[] getData()
	{
		return data;
	}

	public final void setData(byte[] value)
	{
		data = value;
	}
}

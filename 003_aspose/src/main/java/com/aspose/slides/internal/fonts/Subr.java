package com.aspose.slides.internal.fonts;

/**
 * One subroutine of a Type 1 font: its decrypted charstring bytes (lenIV bytes removed).
 */
public class Subr
{
	private byte[] data;

	public final byte[] getData()
	{
		return data;
	}

	public final void setData(byte[] value)
	{
		data = value;
	}
}

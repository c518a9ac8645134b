/*
 * Holds the path flags property (id 0x39f), storing closed, smooth and stroked in bits 0x1, 0x2
 * and 0x4. Each accessor works on the low 32 bits of the value.
 */
package com.aspose.slides.records;

public class PathFlags extends EscherSimpleProperty
{
	public PathFlags(long value)
	{
		super(0x39f, false, value);
	}

	public PathFlags()
	{
		super(0x39f, false, 0l);

        // The value starts at 0, so these calls leave all three bits clear.
        setClosed(false);
        setSmooth(false);
        setStroked(false);
	}

	public boolean isClosed()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x1L) == 0x1L);
	}
	public void setClosed(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x1L : getValue() & 0xFFFFFFFFL & ~0x1L));
	}

	public boolean isSmooth()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x2L) == 0x2L);
	}
	public void setSmooth(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x2L : getValue() & 0xFFFFFFFFL & ~0x2L));
	}

	public boolean isStroked()
	{
		return ((getValue() & 0xFFFFFFFFL & 0x4L) == 0x4L);
	}
	public void setStroked(boolean value)
	{
		setValue((value ? getValue() & 0xFFFFFFFFL | 0x4L : getValue() & 0xFFFFFFFFL & ~0x4L));
	}
}

/*
 * Boolean atom tagged with header value 0 whose payload is a single byte. The value is decoded
 * from that byte on first use and then cached.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;

public class BooleanAtom extends ByteValueAtom {
	
	public BooleanAtom()
	{
		setHeaderValue(0);
	}
	
	public BooleanAtom(boolean value)
	{
		this();
		setData(new byte[1]);
		getData()[0] = TypeConverter.castToByte(value ? 1 : 0, 9);
	}

	public boolean getValue() {
		
		if (value == null) {
			parseValue();
		}
		
		return value;
	}
	
	@Override
	protected void parseValue() {
		// Any nonzero byte reads as true, so only the constructor guarantees a stored 0 or 1.
		value = TypeConverter.castToInt32(Byte.valueOf(getData()[0]), 6) != 0;
	}

	private Boolean value;
}

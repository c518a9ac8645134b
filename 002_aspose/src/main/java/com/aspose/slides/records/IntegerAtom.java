/*
 * Integer atom tagged with header value 1 whose payload is four bytes, least significant first.
 * BinaryUtils.toInt32 decodes the value on first use and the result is cached.
 */
package com.aspose.slides.records;

import com.aspose.slides.gradientfill.BinaryUtils;
import com.aspose.slides.ms.lang.TypeConverter;

public class IntegerAtom extends ByteValueAtom {
	
	public IntegerAtom()
	{
		setHeaderValue(1);
	}
	
	public IntegerAtom(int value)
	{
		this();
		setData(new byte[4]);
		// The lowest byte comes straight from the value.
		getData()[0] = TypeConverter.castToByte(value, 9);
		// Each later byte shifts the unsigned form right by 8, 16 or 24 bits and masks it with
		// 0xff. For example, 0x12345678 is stored as the bytes 0x78, 0x56, 0x34, 0x12.
		getData()[1] = TypeConverter.castToByte(TypeConverter.castToUInt32(TypeConverter.castToUInt32(TypeConverter.castToUInt32(TypeConverter.castToUInt32(value, 9), 10) >> 8, 10) & 0xffL, 10), 10);
		getData()[2] = TypeConverter.castToByte(TypeConverter.castToUInt32(TypeConverter.castToUInt32(TypeConverter.castToUInt32(TypeConverter.castToUInt32(value, 9), 10) >> 16, 10) & 0xffL, 10), 10);
		getData()[3] = TypeConverter.castToByte(TypeConverter.castToUInt32(TypeConverter.castToUInt32(TypeConverter.castToUInt32(TypeConverter.castToUInt32(value, 9), 10) >> 24, 10) & 0xffL, 10), 10);
	}

	public int getValue() {
		
		if (value == null) {
			parseValue();
		}
		
		return value;
	}
	
	@Override
	protected void parseValue() {
		value = BinaryUtils.toInt32(getData());
	}

	private Integer value;
}

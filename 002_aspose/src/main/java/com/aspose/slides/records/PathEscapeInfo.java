/*
 * Describes one path segment that carries an escape code in addition to the type and segment count
 * PathInfo keeps, and packs all three into one 16-bit word. The constructor accepts only types 5
 * and 6 and throws an ArgumentException for any other type.
 */
package com.aspose.slides.records;

import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

public class PathEscapeInfo extends PathInfo
{
	private final int escapeType;

	public PathEscapeInfo(int type, int escapeType, byte segments)
	{
		super(type, segments, true);

		this.escapeType = escapeType;
		switch (type)
		{
			case 6:
			case 5:
				return;
		}

		throw new ArgumentException("Path type can be Escape (0x5) or ClientEscape (0x6).", "type");
	}

	public int getEscapeType()
	{
		return escapeType;
	}

	// Packs type (bits 13-15), escape code (bits 8-12) and segment count (bits 0-7)
	@Override
	public int pack()
	{
		// By its shifts and masks, type 5, escape 3 and 2 segments give 0xA000 | 0x300 | 0x02 =
		// 0xA302. A type above 7 or an escape above 31 loses its high bits.
		return TypeConverter.convertValue(TypeConverter.convertBits(TypeConverter.convertValue(TypeConverter.convertBits(Util.intToUnsignedShort((getType() & 0x7) << 13), 8) | TypeConverter.convertBits(TypeConverter.convertValue((getEscapeType() & 0x1f) << 8, 9), 8), 9), 8) | TypeConverter.convertBits(TypeConverter.convertValue(TypeConverter.convertBits(getSegments(), 6) & 0xff, 9), 8), 9);
	}

	@Override
	public String toString()
	{
		return StringHelper.format("EsPathEscapeInfoStructure: Type: {0}, Segments: {1}, Escape: {2}.",
				EnumBase.getName(PathSegmentType.class, getType()), getSegments(), EnumBase.getName(PathEscape.class, getEscapeType()));
	}
}

/*
 * Converts between text warp preset names and byte codes, where each code is the name's position
 * in a fixed list. For example, parse("textPlain") gives 1 and format(1) gives "textPlain". The
 * list has 41 names, so every code from 0 to 40 fits in a byte.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class TextWarpPresetMapper
{
	private static final NameIndex names = new NameIndex(new String[] {
		"textNoShape",
		"textPlain",
		"textStop",
		"textTriangle",
		"textTriangleInverted",
		"textChevron",
		"textChevronInverted",
		"textRingInside",
		"textRingOutside",
		"textArchUp",
		"textArchDown",
		"textCircle",
		"textButton",
		"textArchUpPour",
		"textArchDownPour",
		"textCirclePour",
		"textButtonPour",
		"textCurveUp",
		"textCurveDown",
		"textCanUp",
		"textCanDown",
		"textWave1",
		"textWave2",
		"textDoubleWave1",
		"textWave4",
		"textInflate",
		"textDeflate",
		"textInflateBottom",
		"textDeflateBottom",
		"textInflateTop",
		"textDeflateTop",
		"textDeflateInflate",
		"textDeflateInflateDeflate",
		"textFadeRight",
		"textFadeLeft",
		"textFadeUp",
		"textFadeDown",
		"textSlantUp",
		"textSlantDown",
		"textCascadeUp",
		"textCascadeDown"
	});

	
	/**
	 * The NameIndex position is narrowed to byte.
	 */
	public static byte parse(String name)
	{
		return (byte)names.getIndex(name);
	}

	
	public static String format(byte b)
	{
		return names.getName(b);
	}
}

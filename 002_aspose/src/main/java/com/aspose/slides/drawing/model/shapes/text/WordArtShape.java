/*
 * Lists the WordArt shape kinds as int constants from 0 to 40 and registers each name with its
 * value through EnumBase in the static block, which runs once when the class is initialized.
 * Callers pass and store these values as plain ints, so the class only names them, and the private
 * constructor keeps it from being instantiated.
 */
package com.aspose.slides.drawing.model.shapes.text;

import com.aspose.slides.ms.convert.EnumBase;

/**
 Only for WordArt.
 */

public final class WordArtShape extends EnumBase {
	
	/**
	 * Zero is also the value Java gives an unset int field, so a field meant to hold one of these
	 * constants starts out as TextNoShape.
	 */
	public static final int TextNoShape = 0;
	
	public static final int TextPlain = 1;
	
	public static final int TextStop = 2;
	
	public static final int TextTriangle = 3;
	
	public static final int TextTriangleInverted = 4;
	
	public static final int TextChevron = 5;
	
	public static final int TextChevronInverted = 6;
	
	public static final int TextRingInside = 7;
	
	public static final int TextRingOutside = 8;
	
	public static final int TextArchUp = 9;
	
	public static final int TextArchDown = 10;
	
	public static final int TextCircle = 11;
	
	public static final int TextButton = 12;
	
	public static final int TextArchUpPour = 13;
	
	public static final int TextArchDownPour = 14;
	
	public static final int TextCirclePour = 15;
	
	public static final int TextButtonPour = 16;
	
	public static final int TextCurveUp = 17;
	
	public static final int TextCurveDown = 18;
	
	public static final int TextCanUp = 19;
	
	public static final int TextCanDown = 20;
	
	public static final int TextWave1 = 21;
	
	public static final int TextWave2 = 22;
	
	public static final int TextDoubleWave1 = 23;
	
	public static final int TextWave4 = 24;
	
	public static final int TextInflate = 25;
	
	public static final int TextDeflate = 26;
	
	public static final int TextInflateBottom = 27;
	
	public static final int TextDeflateBottom = 28;
	
	public static final int TextInflateTop = 29;
	
	public static final int TextDeflateTop = 30;
	
	public static final int TextDeflateInflate = 31;
	
	public static final int TextDeflateInflateDeflate = 32;
	
	public static final int TextFadeRight = 33;
	
	public static final int TextFadeLeft = 34;
	
	public static final int TextFadeUp = 35;
	
	public static final int TextFadeDown = 36;
	
	public static final int TextSlantUp = 37;
	
	public static final int TextSlantDown = 38;
	
	public static final int TextCascadeUp = 39;
	
	public static final int TextCascadeDown = 40;
	
	static {
		// Each addConstant pair repeats a field name and its value; when a constant above is added
		// or renumbered, the matching entry here must change with it, or a lookup through EnumBase
		// by name or by value would disagree with the field.
		EnumBase.register(new EnumBase.PlainEnumInfo(WordArtShape.class, Integer.class) {{
			addConstant("TextNoShape", 0L);
			addConstant("TextPlain", 1L);
			addConstant("TextStop", 2L);
			addConstant("TextTriangle", 3L);
			addConstant("TextTriangleInverted", 4L);
			addConstant("TextChevron", 5L);
			addConstant("TextChevronInverted", 6L);
			addConstant("TextRingInside", 7L);
			addConstant("TextRingOutside", 8L);
			addConstant("TextArchUp", 9L);
			addConstant("TextArchDown", 10L);
			addConstant("TextCircle", 11L);
			addConstant("TextButton", 12L);
			addConstant("TextArchUpPour", 13L);
			addConstant("TextArchDownPour", 14L);
			addConstant("TextCirclePour", 15L);
			addConstant("TextButtonPour", 16L);
			addConstant("TextCurveUp", 17L);
			addConstant("TextCurveDown", 18L);
			addConstant("TextCanUp", 19L);
			addConstant("TextCanDown", 20L);
			addConstant("TextWave1", 21L);
			addConstant("TextWave2", 22L);
			addConstant("TextDoubleWave1", 23L);
			addConstant("TextWave4", 24L);
			addConstant("TextInflate", 25L);
			addConstant("TextDeflate", 26L);
			addConstant("TextInflateBottom", 27L);
			addConstant("TextDeflateBottom", 28L);
			addConstant("TextInflateTop", 29L);
			addConstant("TextDeflateTop", 30L);
			addConstant("TextDeflateInflate", 31L);
			addConstant("TextDeflateInflateDeflate", 32L);
			addConstant("TextFadeRight", 33L);
			addConstant("TextFadeLeft", 34L);
			addConstant("TextFadeUp", 35L);
			addConstant("TextFadeDown", 36L);
			addConstant("TextSlantUp", 37L);
			addConstant("TextSlantDown", 38L);
			addConstant("TextCascadeUp", 39L);
			addConstant("TextCascadeDown", 40L);
		}});
	}

	/**
	 * Because the values are plain ints, nothing here stops an out-of-range number such as 41 from
	 * being used where a WordArtShape value is expected, and only the registered values 0 to 40
	 * have names.
	 */
	private WordArtShape() {
	}
}

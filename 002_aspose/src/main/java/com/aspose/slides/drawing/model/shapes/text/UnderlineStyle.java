package com.aspose.slides.drawing.model.shapes.text;

import com.aspose.slides.ms.convert.EnumBase;

/**
 Expresses the style of underline.
 */

public final class UnderlineStyle extends EnumBase {
	
	/**
	 No underline.
	 */
	public static final int None = 0;
	
	/**
	 Underline each word, but not the spaces between the words.
	 */
	public static final int Words = 1;
	
	/**
	 Underline the entire text run
	 */
	public static final int Single = 2;
	
	/**
	 Double-line underline the text run
	 */
	public static final int Double = 3;
	
	/**
	 Single-line heavy weight underline
	 */
	public static final int Heavy = 4;
	
	/**
	 Underline using a series of dots
	 */
	public static final int Dotted = 5;
	
	/**
	 Heavy weight underline using a series of dots
	 */
	public static final int HeavyDotted = 6;
	
	/**
	 Underline using a series of dashes
	 */
	public static final int Dashed = 7;
	
	/**
	 Heavy weight underline using a series of dashes
	 */
	public static final int HeavyDashed = 8;
	
	/**
	 Underline with long dashes.
	 */
	public static final int LongDashed = 9;
	
	/**
	 Underline using heavy long dashes
	 */
	public static final int HeavyLongDashed = 10;
	
	/**
	 Underline using alternating dots and dashes
	 */
	public static final int DotDash = 11;
	
	/**
	 Underline using a heavy line of alternating dots and dashes
	 */
	public static final int HeavyDotDash = 12;
	
	/**
	 Underline with a dash followed by two dots.
	 */
	public static final int DotDotDash = 13;
	
	/**
	 Underline using a heavy line of a dash followed by two dots.
	 */
	public static final int HeavyDotDotDash = 14;
	
	/**
	 Underlined with a single wavy line.
	 */
	public static final int Wavy = 15;
	
	/**
	 Underlined with a heavy wavy line
	 */
	public static final int HeavyWavy = 16;
	
	/**
	 Underlined with a Double wavy line
	 */
	public static final int DoubleWavy = 17;
	
	static {
		// Each name and value must match a field above, from 0 to 17 without gaps. A value missing
		// here cannot be resolved through the registry.
		EnumBase.register(new EnumBase.PlainEnumInfo(UnderlineStyle.class, Integer.class) {{
			// Value 0 is also what BlockIndex stores as the Underline default.
			addConstant("None", 0L);
			addConstant("Words", 1L);
			addConstant("Single", 2L);
			addConstant("Double", 3L);
			addConstant("Heavy", 4L);
			addConstant("Dotted", 5L);
			addConstant("HeavyDotted", 6L);
			addConstant("Dashed", 7L);
			addConstant("HeavyDashed", 8L);
			addConstant("LongDashed", 9L);
			addConstant("HeavyLongDashed", 10L);
			addConstant("DotDash", 11L);
			addConstant("HeavyDotDash", 12L);
			addConstant("DotDotDash", 13L);
			addConstant("HeavyDotDotDash", 14L);
			addConstant("Wavy", 15L);
			addConstant("HeavyWavy", 16L);
			// The last registered value is 17. New styles continue from 18 both here and in the
			// fields.
			addConstant("DoubleWavy", 17L);
		}});
	}

	/**
	 * Private: the class is used only through its int constants.
	 */
	private UnderlineStyle() {
	}
}

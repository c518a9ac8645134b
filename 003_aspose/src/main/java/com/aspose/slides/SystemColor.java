/*
 * Declares each system color as a plain int constant, keeping the numbering of the DrawingML list.
 * When the class is first loaded, its static initializer registers every constant's name and value
 * with EnumBase under this class, with Integer as the value type. No instances are made, and
 * callers pass the values as ints.
 */
package com.aspose.slides;

/**
 * The system (user interface) colors of a color format. A value is the color's position in the
 * DrawingML system color list, as the a:sysClr reader and writer number them (scrollBar 0,
 * background 1 ... menuBar 29); -1 means not a system color.
 */
public final class SystemColor extends com.aspose.slides.ms.convert.EnumBase
{
	/**
	 * Private, so the class is only a holder of constants.
	 */
	private SystemColor() {}

	/**
	 * Lies outside the 0 to 29 range of the real system colors.
	 */
	public static final int NotDefined = -1;

	public static final int ScrollBar = 0;
	public static final int Background = 1;
	public static final int ActiveCaption = 2;
	public static final int InactiveCaption = 3;
	public static final int Menu = 4;
	public static final int Window = 5;
	public static final int WindowFrame = 6;
	public static final int MenuText = 7;
	public static final int WindowText = 8;
	public static final int CaptionText = 9;
	public static final int ActiveBorder = 10;
	public static final int InactiveBorder = 11;
	public static final int AppWorkspace = 12;
	public static final int Highlight = 13;
	public static final int HighlightText = 14;
	public static final int BtnFace = 15;
	public static final int BtnShadow = 16;
	public static final int GrayText = 17;
	public static final int BtnText = 18;
	public static final int InactiveCaptionText = 19;
	public static final int BtnHighlight = 20;
	public static final int ThreeDDkShadow = 21;
	public static final int ThreeDLight = 22;
	public static final int InfoText = 23;
	public static final int InfoBk = 24;
	public static final int HotLight = 25;
	public static final int GradientActiveCaption = 26;
	public static final int GradientInactiveCaption = 27;
	public static final int MenuHighlight = 28;
	public static final int MenuBar = 29;

	/**
	 * The names are the DrawingML system color names (SystemColorTypes), capitalized.
	 */
	static
	{
		// Registration runs once, when the class loads; each entry pairs a name with the same
		// number as its field above.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(SystemColor.class, Integer.class)
		{{
			// Values are given as long literals; adding a color needs both a new field and a line
			// here with the same number.
			addConstant("NotDefined", -1L);
			addConstant("ScrollBar", 0L);
			addConstant("Background", 1L);
			addConstant("ActiveCaption", 2L);
			addConstant("InactiveCaption", 3L);
			addConstant("Menu", 4L);
			addConstant("Window", 5L);
			addConstant("WindowFrame", 6L);
			addConstant("MenuText", 7L);
			addConstant("WindowText", 8L);
			addConstant("CaptionText", 9L);
			addConstant("ActiveBorder", 10L);
			addConstant("InactiveBorder", 11L);
			addConstant("AppWorkspace", 12L);
			addConstant("Highlight", 13L);
			addConstant("HighlightText", 14L);
			addConstant("BtnFace", 15L);
			addConstant("BtnShadow", 16L);
			addConstant("GrayText", 17L);
			addConstant("BtnText", 18L);
			addConstant("InactiveCaptionText", 19L);
			addConstant("BtnHighlight", 20L);
			// The registered names of values 21 and 22 begin with a digit, so they differ from the
			// field names ThreeDDkShadow and ThreeDLight, and a lookup by name must use the
			// registered form.
			addConstant("3dDkShadow", 21L);
			addConstant("3dLight", 22L);
			addConstant("InfoText", 23L);
			addConstant("InfoBk", 24L);
			addConstant("HotLight", 25L);
			addConstant("GradientActiveCaption", 26L);
			addConstant("GradientInactiveCaption", 27L);
			addConstant("MenuHighlight", 28L);
			addConstant("MenuBar", 29L);
		}});
	}
}

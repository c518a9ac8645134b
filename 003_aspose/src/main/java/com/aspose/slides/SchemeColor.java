package com.aspose.slides;

/**
 * The theme (scheme) colors of a color format. A value is the position of the color in the
 * scheme color list the a:schemeClr reader and writer use (bg1 0, tx1 1, bg2 2, tx2 3, accent1
 * to accent6 4 to 9, hlink 10, folHlink 11, phClr 12, dk1 13, lt1 14, dk2 15, lt2 16); -1 means
 * not a scheme color.
 */
public final class SchemeColor extends com.aspose.slides.ms.convert.EnumBase
{
	private SchemeColor() {}

	public static final int NotDefined = -1;

	public static final int Background1 = 0;
	public static final int Text1 = 1;
	public static final int Background2 = 2;
	public static final int Text2 = 3;
	public static final int Accent1 = 4;
	public static final int Accent2 = 5;
	public static final int Accent3 = 6;
	public static final int Accent4 = 7;
	public static final int Accent5 = 8;
	public static final int Accent6 = 9;
	public static final int Hyperlink = 10;
	public static final int FollowedHyperlink = 11;
	public static final int StyleColor = 12;
	public static final int Dark1 = 13;
	public static final int Light1 = 14;
	public static final int Dark2 = 15;
	public static final int Light2 = 16;

	/**
	 * The names are the spelled-out scheme names the CSS converter and the SVG theme classes use.
	 */
	static
	{
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(SchemeColor.class, Integer.class)
		{{
			addConstant("NotDefined", -1L);
			addConstant("Background1", 0L);
			addConstant("Text1", 1L);
			addConstant("Background2", 2L);
			addConstant("Text2", 3L);
			addConstant("Accent1", 4L);
			addConstant("Accent2", 5L);
			addConstant("Accent3", 6L);
			addConstant("Accent4", 7L);
			addConstant("Accent5", 8L);
			addConstant("Accent6", 9L);
			addConstant("Hyperlink", 10L);
			addConstant("FollowedHyperlink", 11L);
			addConstant("StyleColor", 12L);
			addConstant("Dark1", 13L);
			addConstant("Light1", 14L);
			addConstant("Dark2", 15L);
			addConstant("Light2", 16L);
		}});
	}
}

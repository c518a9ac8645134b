package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML preset color names (the "val" of a:prstClr) to color codes and back. A code
 * is the color's position in the preset color table (aliceBlue 0, black 7, red 113 ...). The
 * first-edition short spellings (dkBlue, ltGray, medOrchid) are written, since every reader
 * knows them; the long spellings (darkBlue, lightGray, mediumOrchid) and the Grey spellings
 * (grey, dkGrey, slateGrey ...) are read as the same colors.
 */
public class ColorValueConverter
{
	/**
	 * The written names, in code order.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"aliceBlue", "antiqueWhite", "aqua", "aquamarine", "azure", "beige",
		"bisque", "black", "blanchedAlmond", "blue", "blueViolet", "brown",
		"burlyWood", "cadetBlue", "chartreuse", "chocolate", "coral", "cornflowerBlue",
		"cornsilk", "crimson", "cyan", "dkBlue", "dkCyan", "dkGoldenrod",
		"dkGray", "dkGreen", "dkKhaki", "dkMagenta", "dkOliveGreen", "dkOrange",
		"dkOrchid", "dkRed", "dkSalmon", "dkSeaGreen", "dkSlateBlue", "dkSlateGray",
		"dkTurquoise", "dkViolet", "deepPink", "deepSkyBlue", "dimGray", "dodgerBlue",
		"firebrick", "floralWhite", "forestGreen", "fuchsia", "gainsboro", "ghostWhite",
		"gold", "goldenrod", "gray", "green", "greenYellow", "honeydew",
		"hotPink", "indianRed", "indigo", "ivory", "khaki", "lavender",
		"lavenderBlush", "lawnGreen", "lemonChiffon", "ltBlue", "ltCoral", "ltCyan",
		"ltGoldenrodYellow", "ltGray", "ltGreen", "ltPink", "ltSalmon", "ltSeaGreen",
		"ltSkyBlue", "ltSlateGray", "ltSteelBlue", "ltYellow", "lime", "limeGreen",
		"linen", "magenta", "maroon", "medAquamarine", "medBlue", "medOrchid",
		"medPurple", "medSeaGreen", "medSlateBlue", "medSpringGreen", "medTurquoise", "medVioletRed",
		"midnightBlue", "mintCream", "mistyRose", "moccasin", "navajoWhite", "navy",
		"oldLace", "olive", "oliveDrab", "orange", "orangeRed", "orchid",
		"paleGoldenrod", "paleGreen", "paleTurquoise", "paleVioletRed", "papayaWhip", "peachPuff",
		"peru", "pink", "plum", "powderBlue", "purple", "red",
		"rosyBrown", "royalBlue", "saddleBrown", "salmon", "sandyBrown", "seaGreen",
		"seaShell", "sienna", "silver", "skyBlue", "slateBlue", "slateGray",
		"snow", "springGreen", "steelBlue", "tan", "teal", "thistle",
		"tomato", "turquoise", "violet", "wheat", "white", "whiteSmoke",
		"yellow", "yellowGreen" });

	/**
	 * Other spellings of the same colors; ALIAS_CODES holds the code of each, in the same order.
	 */
	private static final NameIndex ALIASES = new NameIndex(new String[] {
		"darkBlue", "darkCyan", "darkGoldenrod", "darkGray", "darkGreen", "darkKhaki",
		"darkMagenta", "darkOliveGreen", "darkOrange", "darkOrchid", "darkRed", "darkSalmon",
		"darkSeaGreen", "darkSlateBlue", "darkSlateGray", "darkTurquoise", "darkViolet", "lightBlue",
		"lightCoral", "lightCyan", "lightGoldenrodYellow", "lightGray", "lightGreen", "lightPink",
		"lightSalmon", "lightSeaGreen", "lightSkyBlue", "lightSlateGray", "lightSteelBlue", "lightYellow",
		"mediumAquamarine", "mediumBlue", "mediumOrchid", "mediumPurple", "mediumSeaGreen", "mediumSlateBlue",
		"mediumSpringGreen", "mediumTurquoise", "mediumVioletRed", "darkGrey", "dkGrey", "darkSlateGrey",
		"dkSlateGrey", "dimGrey", "grey", "lightGrey", "ltGrey", "ltSlateGrey",
		"lightSlateGrey", "slateGrey" });

	private static final int[] ALIAS_CODES = {
		21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32,
		33, 34, 35, 36, 37, 63, 64, 65, 66, 67, 68, 69,
		70, 71, 72, 73, 74, 75, 81, 82, 83, 84, 85, 86,
		87, 88, 89, 24, 24, 35, 35, 40, 50, 67, 67, 73,
		73, 125 };

	/**
	 * Returns the code of a preset color name; a name that is not a preset color throws.
	 */
	public static int parse(String name)
	{
		if (ALIASES.containsName(name))
			return ALIAS_CODES[ALIASES.getIndex(name)];
		return NAMES.getIndex(name);
	}

	/**
	 * Returns the name written for a color code.
	 */
	public static String format(int code)
	{
		return NAMES.getName(code);
	}
}

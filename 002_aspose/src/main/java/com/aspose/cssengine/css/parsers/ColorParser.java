/*
 * Turns CSS color tokens into color Tokens for the style engine: named and system color keywords,
 * rgb and rgba channel lists, hsl and hsla functions, plus inherit, initial and currentcolor.
 * readSelector dispatches on the token type and either looks a keyword up in two parallel static
 * maps or walks the linked chain of argument tokens through getNext. Channel values are clamped by
 * clampComponent, while HSL input is converted by hslToRgba with hueToChannel. resolveValue runs
 * later and replaces the currentcolor marker with a computed color property, taken from the parent
 * element when the property being resolved is color itself. The keyword maps are filled once in
 * the static initializer and shared by every instance, and createReference hands the name map to
 * the KeywordRefParser base.
 */
package com.aspose.cssengine.css.parsers;

import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.lang.PrefixIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.css.CssContext;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.ColorValue;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.css.CssConstants;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;

/**
 * Declared abstract, so it is only used through subclasses; the static keyword tables below belong
 * to the class and are shared by all of them.
 */
public abstract class ColorParser extends KeywordRefParser {
	///#region 	Static content

	private static KeywordMap<Token> namedColors = new KeywordMap<Token>();
	/**
	 * Holds the same keys as namedColors, but maps them to color value tokens. readSelector tests
	 * membership in namedColors and then returns the entry from this map, so a key added to one
	 * map without the other makes a known keyword resolve to null.
	 */
	private static KeywordMap<Token> namedColorValues;
	/**
	 * The function-name prefixes include the opening parenthesis. readSelector's switch relies on
	 * their positions (0 for rgba, 1 for hsl, 2 for hsla), so reordering these arguments would
	 * send input to the wrong parser. rgb is not listed because it reaches parseRgbColor through a
	 * separate token type.
	 */
	private static final PrefixIndex colorFunctionNames = new PrefixIndex("rgba(", "hsl(", "hsla(");

	static {
		// Keys are written in lower case and readSelector normalizes the name before lookup; a key
		// spelled any other way would probably never match.
		namedColors.put("aliceblue", CssConstants.ALICEBLUE);
		namedColors.put("antiquewhite", CssConstants.ANTIQUEWHITE);
		namedColors.put("aqua", CssConstants.AQUA);
		namedColors.put("aquamarine", CssConstants.AQUAMARINE);
		namedColors.put("azure", CssConstants.AZURE);
		namedColors.put("beige", CssConstants.BEIGE);
		namedColors.put("bisque", CssConstants.BISQUE);
		namedColors.put("black", CssConstants.BLACK);
		namedColors.put("blanchedalmond", CssConstants.BLANCHEDALMOND);
		namedColors.put("blue", CssConstants.BLUE);
		namedColors.put("blueviolet", CssConstants.BLUEVIOLET);
		namedColors.put("brown", CssConstants.BROWN);
		namedColors.put("burlywood", CssConstants.BURLYWOOD);
		namedColors.put("cadetblue", CssConstants.CADETBLUE);
		namedColors.put("chartreuse", CssConstants.CHARTREUSE);
		namedColors.put("chocolate", CssConstants.CHOCOLATE);
		namedColors.put("coral", CssConstants.CORAL);
		namedColors.put("cornflowerblue", CssConstants.CORNFLOWERBLUE);
		namedColors.put("cornsilk", CssConstants.CORNSILK);
		namedColors.put("crimson", CssConstants.CRIMSON);
		namedColors.put("cyan", CssConstants.CYAN);
		namedColors.put("darkblue", CssConstants.DARKBLUE);
		namedColors.put("darkcyan", CssConstants.DARKCYAN);
		namedColors.put("darkgoldenrod", CssConstants.DARKGOLDENROD);
		namedColors.put("darkgray", CssConstants.DARKGRAY);
		namedColors.put("darkgreen", CssConstants.DARKGREEN);
		namedColors.put("darkgrey", CssConstants.DARKGREY);
		namedColors.put("darkkhaki", CssConstants.DARKKHAKI);
		namedColors.put("darkmagenta", CssConstants.DARKMAGENTA);
		namedColors.put("darkolivegreen", CssConstants.DARKOLIVEGREEN);
		namedColors.put("darkorange", CssConstants.DARKORANGE);
		namedColors.put("darkorchid", CssConstants.DARKORCHID);
		namedColors.put("darkred", CssConstants.DARKRED);
		namedColors.put("darksalmon", CssConstants.DARKSALMON);
		namedColors.put("darkseagreen", CssConstants.DARKSEAGREEN);
		namedColors.put("darkslateblue", CssConstants.DARKSLATEBLUE);
		namedColors.put("darkslategray", CssConstants.DARKSLATEGRAY);
		namedColors.put("darkslategrey", CssConstants.DARKSLATEGREY);
		namedColors.put("darkturquoise", CssConstants.DARKTURQUOISE);
		namedColors.put("darkviolet", CssConstants.DARKVIOLET);
		namedColors.put("deeppink", CssConstants.DEEPPINK);
		namedColors.put("deepskyblue", CssConstants.DEEPSKYBLUE);
		namedColors.put("dimgray", CssConstants.DIMGRAY);
		namedColors.put("dimgrey", CssConstants.DIMGREY);
		namedColors.put("dodgerblue", CssConstants.DODGERBLUE);
		namedColors.put("firebrick", CssConstants.FIREBRICK);
		namedColors.put("floralwhite", CssConstants.FLORALWHITE);
		namedColors.put("forestgreen", CssConstants.FORESTGREEN);
		namedColors.put("fuchsia", CssConstants.FUCHSIA);
		namedColors.put("gainsboro", CssConstants.GAINSBORO);
		namedColors.put("ghostwhite", CssConstants.GHOSTWHITE);
		namedColors.put("gold", CssConstants.GOLD);
		namedColors.put("goldenrod", CssConstants.GOLDENROD);
		namedColors.put("gray", CssConstants.GRAY);
		namedColors.put("green", CssConstants.GREEN);
		namedColors.put("greenyellow", CssConstants.GREENYELLOW);
		namedColors.put("grey", CssConstants.GREY);
		namedColors.put("honeydew", CssConstants.HONEYDEW);
		namedColors.put("hotpink", CssConstants.HOTPINK);
		namedColors.put("indianred", CssConstants.INDIANRED);
		namedColors.put("indigo", CssConstants.INDIGO);
		namedColors.put("ivory", CssConstants.IVORY);
		namedColors.put("khaki", CssConstants.KHAKI);
		namedColors.put("lavender", CssConstants.LAVENDER);
		namedColors.put("lavenderblush", CssConstants.LAVENDERBLUSH);
		namedColors.put("lawngreen", CssConstants.LAWNGREEN);
		namedColors.put("lemonchiffon", CssConstants.LEMONCHIFFON);
		namedColors.put("lightblue", CssConstants.LIGHTBLUE);
		namedColors.put("lightcoral", CssConstants.LIGHTCORAL);
		namedColors.put("lightcyan", CssConstants.LIGHTCYAN);
		namedColors.put("lightgoldenrodyellow", CssConstants.LIGHTGOLDENRODYELLOW);
		namedColors.put("lightgray", CssConstants.LIGHTGRAY);
		namedColors.put("lightgreen", CssConstants.LIGHTGREEN);
		namedColors.put("lightgrey", CssConstants.LIGHTGREY);
		namedColors.put("lightpink", CssConstants.LIGHTPINK);
		namedColors.put("lightsalmon", CssConstants.LIGHTSALMON);
		namedColors.put("lightseagreen", CssConstants.LIGHTSEAGREEN);
		namedColors.put("lightskyblue", CssConstants.LIGHTSKYBLUE);
		namedColors.put("lightslategray", CssConstants.LIGHTSLATEGRAY);
		namedColors.put("lightslategrey", CssConstants.LIGHTSLATEGREY);
		namedColors.put("lightsteelblue", CssConstants.LIGHTSTEELBLUE);
		namedColors.put("lightyellow", CssConstants.LIGHTYELLOW);
		namedColors.put("lime", CssConstants.LIME);
		namedColors.put("limegreen", CssConstants.LIMEGREEN);
		namedColors.put("linen", CssConstants.LINEN);
		namedColors.put("magenta", CssConstants.MAGENTA);
		namedColors.put("maroon", CssConstants.MAROON);
		namedColors.put("mediumaquamarine", CssConstants.MEDIUMAQUAMARINE);
		namedColors.put("mediumblue", CssConstants.MEDIUMBLUE);
		namedColors.put("mediumorchid", CssConstants.MEDIUMORCHID);
		namedColors.put("mediumpurple", CssConstants.MEDIUMPURPLE);
		namedColors.put("mediumseagreen", CssConstants.MEDIUMSEAGREEN);
		namedColors.put("mediumslateblue", CssConstants.MEDIUMSLATEBLUE);
		namedColors.put("mediumspringgreen", CssConstants.MEDIUMSPRINGGREEN);
		namedColors.put("mediumturquoise", CssConstants.MEDIUMTURQUOISE);
		namedColors.put("mediumvioletred", CssConstants.MEDIUMVIOLETRED);
		namedColors.put("midnightblue", CssConstants.MIDNIGHTBLUE);
		namedColors.put("mintcream", CssConstants.MINTCREAM);
		namedColors.put("mistyrose", CssConstants.MISTYROSE);
		namedColors.put("moccasin", CssConstants.MOCCASIN);
		namedColors.put("navajowhite", CssConstants.NAVAJOWHITE);
		namedColors.put("navy", CssConstants.NAVY);
		namedColors.put("oldlace", CssConstants.OLDLACE);
		namedColors.put("olive", CssConstants.OLIVE);
		namedColors.put("olivedrab", CssConstants.OLIVEDRAB);
		namedColors.put("orange", CssConstants.ORANGE);
		namedColors.put("orangered", CssConstants.ORANGERED);
		namedColors.put("orchid", CssConstants.ORCHID);
		namedColors.put("palegoldenrod", CssConstants.PALEGOLDENROD);
		namedColors.put("palegreen", CssConstants.PALEGREEN);
		namedColors.put("paleturquoise", CssConstants.PALETURQUOISE);
		namedColors.put("palevioletred", CssConstants.PALEVIOLETRED);
		namedColors.put("papayawhip", CssConstants.PAPAYAWHIP);
		namedColors.put("peachpuff", CssConstants.PEACHPUFF);
		namedColors.put("peru", CssConstants.PERU);
		namedColors.put("pink", CssConstants.PINK);
		namedColors.put("plum", CssConstants.PLUM);
		namedColors.put("powderblue", CssConstants.POWDERBLUE);
		namedColors.put("purple", CssConstants.PURPLE);
		namedColors.put("red", CssConstants.RED);
		namedColors.put("rosybrown", CssConstants.ROSYBROWN);
		namedColors.put("royalblue", CssConstants.ROYALBLUE);
		namedColors.put("saddlebrown", CssConstants.SADDLEBROWN);
		namedColors.put("salmon", CssConstants.SALMON);
		namedColors.put("sandybrown", CssConstants.SANDYBROWN);
		namedColors.put("seagreen", CssConstants.SEAGREEN);
		namedColors.put("seashell", CssConstants.SEASHELL);
		namedColors.put("sienna", CssConstants.SIENNA);
		namedColors.put("silver", CssConstants.SILVER);
		namedColors.put("skyblue", CssConstants.SKYBLUE);
		namedColors.put("slateblue", CssConstants.SLATEBLUE);
		namedColors.put("slategray", CssConstants.SLATEGRAY);
		namedColors.put("slategrey", CssConstants.SLATEGREY);
		namedColors.put("snow", CssConstants.SNOW);
		namedColors.put("springgreen", CssConstants.SPRINGGREEN);
		namedColors.put("steelblue", CssConstants.STEELBLUE);
		namedColors.put("tan", CssConstants.TAN);
		namedColors.put("teal", CssConstants.TEAL);
		namedColors.put("thistle", CssConstants.THISTLE);
		namedColors.put("tomato", CssConstants.TOMATO);
		namedColors.put("turquoise", CssConstants.TURQUOISE);
		namedColors.put("violet", CssConstants.VIOLET);
		namedColors.put("wheat", CssConstants.WHEAT);
		namedColors.put("white", CssConstants.WHITE);
		namedColors.put("whitesmoke", CssConstants.WHITESMOKE);
		namedColors.put("yellow", CssConstants.YELLOW);
		namedColors.put("yellowgreen", CssConstants.YELLOWGREEN);
		// Transparent sits in the same table as the named colors, so it is accepted and resolved
		// like any other keyword.
		namedColors.put("transparent", CssConstants.TRANSPARENT);
		// The remaining entries are system color keywords. They go through exactly the same
		// two-map lookup as ordinary named colors and need matching entries in namedColorValues
		// below.
		namedColors.put("activeborder", CssConstants.ACTIVEBORDER);
		namedColors.put("activecaption", CssConstants.ACTIVECAPTION);
		namedColors.put("appworkspace", CssConstants.APPWORKSPACE);
		namedColors.put("background", CssConstants.BACKGROUND);
		namedColors.put("buttonface", CssConstants.BUTTONFACE);
		namedColors.put("buttonhighlight", CssConstants.BUTTONHIGHLIGHT);
		namedColors.put("buttonshadow", CssConstants.BUTTONSHADOW);
		namedColors.put("buttontext", CssConstants.BUTTONTEXT);
		namedColors.put("captiontext", CssConstants.CAPTIONTEXT);
		namedColors.put("graytext", CssConstants.GRAYTEXT);
		namedColors.put("highlight", CssConstants.HIGHLIGHT);
		namedColors.put("highlighttext", CssConstants.HIGHLIGHTTEXT);
		namedColors.put("inactiveborder", CssConstants.INACTIVEBORDER);
		namedColors.put("inactivecaption", CssConstants.INACTIVECAPTION);
		namedColors.put("inactivecaptiontext", CssConstants.INACTIVECAPTIONTEXT);
		namedColors.put("infobackground", CssConstants.INFOBACKGROUND);
		namedColors.put("infotext", CssConstants.INFOTEXT);
		namedColors.put("menu", CssConstants.MENU);
		namedColors.put("menutext", CssConstants.MENUTEXT);
		namedColors.put("scrollbar", CssConstants.SCROLLBAR);
		namedColors.put("threeddarkshadow", CssConstants.THREEDDARKSHADOW);
		namedColors.put("threedface", CssConstants.THREEDFACE);
		namedColors.put("threedhighlight", CssConstants.THREEDHIGHLIGHT);
		namedColors.put("threedlightshadow", CssConstants.THREEDLIGHTSHADOW);
		namedColors.put("threedshadow", CssConstants.THREEDSHADOW);
		namedColors.put("window", CssConstants.WINDOW);
		namedColors.put("windowframe", CssConstants.WINDOWFRAME);
		namedColors.put("windowtext", CssConstants.WINDOWTEXT);

		// Both maps are filled inside the same static block, so they are complete before any
		// instance method can read them.
		namedColorValues = new KeywordMap<Token>();
		namedColorValues.put("aliceblue", CssConstants.ALICEBLUE_VALUE);
		namedColorValues.put("antiquewhite", CssConstants.ANTIQUEWHITE_VALUE);
		namedColorValues.put("aqua", CssConstants.AQUA_VALUE);
		namedColorValues.put("aquamarine", CssConstants.AQUAMARINE_VALUE);
		namedColorValues.put("azure", CssConstants.AZURE_VALUE);
		namedColorValues.put("beige", CssConstants.BEIGE_VALUE);
		namedColorValues.put("bisque", CssConstants.BISQUE_VALUE);
		namedColorValues.put("black", CssConstants.BLACK_VALUE);
		namedColorValues.put("blanchedalmond", CssConstants.BLANCHEDALMOND_VALUE);
		namedColorValues.put("blue", CssConstants.BLUE_VALUE);
		namedColorValues.put("blueviolet", CssConstants.BLUEVIOLET_VALUE);
		namedColorValues.put("brown", CssConstants.BROWN_VALUE);
		namedColorValues.put("burlywood", CssConstants.BURLYWOOD_VALUE);
		namedColorValues.put("cadetblue", CssConstants.CADETBLUE_VALUE);
		namedColorValues.put("chartreuse", CssConstants.CHARTREUSE_VALUE);
		namedColorValues.put("chocolate", CssConstants.CHOCOLATE_VALUE);
		namedColorValues.put("coral", CssConstants.CORAL_VALUE);
		namedColorValues.put("cornflowerblue", CssConstants.CORNFLOWERBLUE_VALUE);
		namedColorValues.put("cornsilk", CssConstants.CORNSILK_VALUE);
		namedColorValues.put("crimson", CssConstants.CRIMSON_VALUE);
		namedColorValues.put("cyan", CssConstants.CYAN_VALUE);
		namedColorValues.put("darkblue", CssConstants.DARKBLUE_VALUE);
		namedColorValues.put("darkcyan", CssConstants.DARKCYAN_VALUE);
		namedColorValues.put("darkgoldenrod", CssConstants.DARKGOLDENROD_VALUE);
		namedColorValues.put("darkgray", CssConstants.DARKGRAY_VALUE);
		namedColorValues.put("darkgreen", CssConstants.DARKGREEN_VALUE);
		namedColorValues.put("darkgrey", CssConstants.DARKGREY_VALUE);
		namedColorValues.put("darkkhaki", CssConstants.DARKKHAKI_VALUE);
		namedColorValues.put("darkmagenta", CssConstants.DARKMAGENTA_VALUE);
		namedColorValues.put("darkolivegreen", CssConstants.DARKOLIVEGREEN_VALUE);
		namedColorValues.put("darkorange", CssConstants.DARKORANGE_VALUE);
		namedColorValues.put("darkorchid", CssConstants.DARKORCHID_VALUE);
		namedColorValues.put("darkred", CssConstants.DARKRED_VALUE);
		namedColorValues.put("darksalmon", CssConstants.DARKSALMON_VALUE);
		namedColorValues.put("darkseagreen", CssConstants.DARKSEAGREEN_VALUE);
		namedColorValues.put("darkslateblue", CssConstants.DARKSLATEBLUE_VALUE);
		namedColorValues.put("darkslategray", CssConstants.DARKSLATEGRAY_VALUE);
		namedColorValues.put("darkslategrey", CssConstants.DARKSLATEGREY_VALUE);
		namedColorValues.put("darkturquoise", CssConstants.DARKTURQUOISE_VALUE);
		namedColorValues.put("darkviolet", CssConstants.DARKVIOLET_VALUE);
		namedColorValues.put("deeppink", CssConstants.DEEPPINK_VALUE);
		namedColorValues.put("deepskyblue", CssConstants.DEEPSKYBLUE_VALUE);
		namedColorValues.put("dimgray", CssConstants.DIMGRAY_VALUE);
		namedColorValues.put("dimgrey", CssConstants.DIMGREY_VALUE);
		namedColorValues.put("dodgerblue", CssConstants.DODGERBLUE_VALUE);
		namedColorValues.put("firebrick", CssConstants.FIREBRICK_VALUE);
		namedColorValues.put("floralwhite", CssConstants.FLORALWHITE_VALUE);
		namedColorValues.put("forestgreen", CssConstants.FORESTGREEN_VALUE);
		namedColorValues.put("fuchsia", CssConstants.FUCHSIA_VALUE);
		namedColorValues.put("gainsboro", CssConstants.GAINSBORO_VALUE);
		namedColorValues.put("ghostwhite", CssConstants.GHOSTWHITE_VALUE);
		namedColorValues.put("gold", CssConstants.GOLD_VALUE);
		namedColorValues.put("goldenrod", CssConstants.GOLDENROD_VALUE);
		namedColorValues.put("gray", CssConstants.GRAY_VALUE);
		namedColorValues.put("green", CssConstants.GREEN_VALUE);
		namedColorValues.put("greenyellow", CssConstants.GREENYELLOW_VALUE);
		namedColorValues.put("grey", CssConstants.GREY_VALUE);
		namedColorValues.put("honeydew", CssConstants.HONEYDEW_VALUE);
		namedColorValues.put("hotpink", CssConstants.HOTPINK_VALUE);
		namedColorValues.put("indianred", CssConstants.INDIANRED_VALUE);
		namedColorValues.put("indigo", CssConstants.INDIGO_VALUE);
		namedColorValues.put("ivory", CssConstants.IVORY_VALUE);
		namedColorValues.put("khaki", CssConstants.KHAKI_VALUE);
		namedColorValues.put("lavender", CssConstants.LAVENDER_VALUE);
		namedColorValues.put("lavenderblush", CssConstants.LAVENDERBLUSH_VALUE);
		namedColorValues.put("lawngreen", CssConstants.LAWNGREEN_VALUE);
		namedColorValues.put("lemonchiffon", CssConstants.LEMONCHIFFON_VALUE);
		namedColorValues.put("lightblue", CssConstants.LIGHTBLUE_VALUE);
		namedColorValues.put("lightcoral", CssConstants.LIGHTCORAL_VALUE);
		namedColorValues.put("lightcyan", CssConstants.LIGHTCYAN_VALUE);
		namedColorValues.put("lightgoldenrodyellow", CssConstants.LIGHTGOLDENRODYELLOW_VALUE);
		namedColorValues.put("lightgray", CssConstants.LIGHTGRAY_VALUE);
		namedColorValues.put("lightgreen", CssConstants.LIGHTGREEN_VALUE);
		namedColorValues.put("lightgrey", CssConstants.LIGHTGREY_VALUE);
		namedColorValues.put("lightpink", CssConstants.LIGHTPINK_VALUE);
		namedColorValues.put("lightsalmon", CssConstants.LIGHTSALMON_VALUE);
		namedColorValues.put("lightseagreen", CssConstants.LIGHTSEAGREEN_VALUE);
		namedColorValues.put("lightskyblue", CssConstants.LIGHTSKYBLUE_VALUE);
		namedColorValues.put("lightslategray", CssConstants.LIGHTSLATEGRAY_VALUE);
		namedColorValues.put("lightslategrey", CssConstants.LIGHTSLATEGREY_VALUE);
		namedColorValues.put("lightsteelblue", CssConstants.LIGHTSTEELBLUE_VALUE);
		namedColorValues.put("lightyellow", CssConstants.LIGHTYELLOW_VALUE);
		namedColorValues.put("lime", CssConstants.LIME_VALUE);
		namedColorValues.put("limegreen", CssConstants.LIMEGREEN_VALUE);
		namedColorValues.put("linen", CssConstants.LINEN_VALUE);
		namedColorValues.put("magenta", CssConstants.MAGENTA_VALUE);
		namedColorValues.put("maroon", CssConstants.MAROON_VALUE);
		namedColorValues.put("mediumaquamarine", CssConstants.MEDIUMAQUAMARINE_VALUE);
		namedColorValues.put("mediumblue", CssConstants.MEDIUMBLUE_VALUE);
		namedColorValues.put("mediumorchid", CssConstants.MEDIUMORCHID_VALUE);
		namedColorValues.put("mediumpurple", CssConstants.MEDIUMPURPLE_VALUE);
		namedColorValues.put("mediumseagreen", CssConstants.MEDIUMSEAGREEN_VALUE);
		namedColorValues.put("mediumslateblue", CssConstants.MEDIUMSLATEBLUE_VALUE);
		namedColorValues.put("mediumspringgreen", CssConstants.MEDIUMSPRINGGREEN_VALUE);
		namedColorValues.put("mediumturquoise", CssConstants.MEDIUMTURQUOISE_VALUE);
		namedColorValues.put("mediumvioletred", CssConstants.MEDIUMVIOLETRED_VALUE);
		namedColorValues.put("midnightblue", CssConstants.MIDNIGHTBLUE_VALUE);
		namedColorValues.put("mintcream", CssConstants.MINTCREAM_VALUE);
		namedColorValues.put("mistyrose", CssConstants.MISTYROSE_VALUE);
		namedColorValues.put("moccasin", CssConstants.MOCCASIN_VALUE);
		namedColorValues.put("navajowhite", CssConstants.NAVAJOWHITE_VALUE);
		namedColorValues.put("navy", CssConstants.NAVY_VALUE);
		namedColorValues.put("oldlace", CssConstants.OLDLACE_VALUE);
		namedColorValues.put("olive", CssConstants.OLIVE_VALUE);
		namedColorValues.put("olivedrab", CssConstants.OLIVEDRAB_VALUE);
		namedColorValues.put("orange", CssConstants.ORANGE_VALUE);
		namedColorValues.put("orangered", CssConstants.ORANGERED_VALUE);
		namedColorValues.put("orchid", CssConstants.ORCHID_VALUE);
		namedColorValues.put("palegoldenrod", CssConstants.PALEGOLDENROD_VALUE);
		namedColorValues.put("palegreen", CssConstants.PALEGREEN_VALUE);
		namedColorValues.put("paleturquoise", CssConstants.PALETURQUOISE_VALUE);
		namedColorValues.put("palevioletred", CssConstants.PALEVIOLETRED_VALUE);
		namedColorValues.put("papayawhip", CssConstants.PAPAYAWHIP_VALUE);
		namedColorValues.put("peachpuff", CssConstants.PEACHPUFF_VALUE);
		namedColorValues.put("peru", CssConstants.PERU_VALUE);
		namedColorValues.put("pink", CssConstants.PINK_VALUE);
		namedColorValues.put("plum", CssConstants.PLUM_VALUE);
		namedColorValues.put("powderblue", CssConstants.POWDERBLUE_VALUE);
		namedColorValues.put("purple", CssConstants.PURPLE_VALUE);
		namedColorValues.put("red", CssConstants.RED_VALUE);
		namedColorValues.put("rosybrown", CssConstants.ROSYBROWN_VALUE);
		namedColorValues.put("royalblue", CssConstants.ROYALBLUE_VALUE);
		namedColorValues.put("saddlebrown", CssConstants.SADDLEBROWN_VALUE);
		namedColorValues.put("salmon", CssConstants.SALMON_VALUE);
		namedColorValues.put("sandybrown", CssConstants.SANDYBROWN_VALUE);
		namedColorValues.put("seagreen", CssConstants.SEAGREEN_VALUE);
		namedColorValues.put("seashell", CssConstants.SEASHELL_VALUE);
		namedColorValues.put("sienna", CssConstants.SIENNA_VALUE);
		namedColorValues.put("silver", CssConstants.SILVER_VALUE);
		namedColorValues.put("skyblue", CssConstants.SKYBLUE_VALUE);
		namedColorValues.put("slateblue", CssConstants.SLATEBLUE_VALUE);
		namedColorValues.put("slategray", CssConstants.SLATEGRAY_VALUE);
		namedColorValues.put("slategrey", CssConstants.SLATEGREY_VALUE);
		namedColorValues.put("snow", CssConstants.SNOW_VALUE);
		namedColorValues.put("springgreen", CssConstants.SPRINGGREEN_VALUE);
		namedColorValues.put("steelblue", CssConstants.STEELBLUE_VALUE);
		namedColorValues.put("tan", CssConstants.TAN_VALUE);
		namedColorValues.put("teal", CssConstants.TEAL_VALUE);
		namedColorValues.put("thistle", CssConstants.THISTLE_VALUE);
		namedColorValues.put("tomato", CssConstants.TOMATO_VALUE);
		namedColorValues.put("turquoise", CssConstants.TURQUOISE_VALUE);
		namedColorValues.put("violet", CssConstants.VIOLET_VALUE);
		namedColorValues.put("wheat", CssConstants.WHEAT_VALUE);
		namedColorValues.put("white", CssConstants.WHITE_VALUE);
		namedColorValues.put("whitesmoke", CssConstants.WHITESMOKE_VALUE);
		namedColorValues.put("yellow", CssConstants.YELLOW_VALUE);
		namedColorValues.put("yellowgreen", CssConstants.YELLOWGREEN_VALUE);
		namedColorValues.put("transparent", CssConstants.TRANSPARENT_VALUE);
		namedColorValues.put("activeborder", CssConstants.ACTIVEBORDER_VALUE);
		namedColorValues.put("activecaption", CssConstants.ACTIVECAPTION_VALUE);
		namedColorValues.put("appworkspace", CssConstants.APPWORKSPACE_VALUE);
		namedColorValues.put("background", CssConstants.BACKGROUND_VALUE);
		namedColorValues.put("buttonface", CssConstants.BUTTONFACE_VALUE);
		namedColorValues.put("buttonhighlight", CssConstants.BUTTONHIGHLIGHT_VALUE);
		namedColorValues.put("buttonshadow", CssConstants.BUTTONSHADOW_VALUE);
		namedColorValues.put("buttontext", CssConstants.BUTTONTEXT_VALUE);
		namedColorValues.put("captiontext", CssConstants.CAPTIONTEXT_VALUE);
		namedColorValues.put("graytext", CssConstants.GRAYTEXT_VALUE);
		namedColorValues.put("highlight", CssConstants.HIGHLIGHT_VALUE);
		namedColorValues.put("highlighttext", CssConstants.HIGHLIGHTTEXT_VALUE);
		namedColorValues.put("inactiveborder", CssConstants.INACTIVEBORDER_VALUE);
		namedColorValues.put("inactivecaption", CssConstants.INACTIVECAPTION_VALUE);
		namedColorValues.put("inactivecaptiontext", CssConstants.INACTIVECAPTIONTEXT_VALUE);
		namedColorValues.put("infobackground", CssConstants.INFOBACKGROUND_VALUE);
		namedColorValues.put("infotext", CssConstants.INFOTEXT_VALUE);
		namedColorValues.put("menu", CssConstants.MENU_VALUE);
		namedColorValues.put("menutext", CssConstants.MENUTEXT_VALUE);
		namedColorValues.put("scrollbar", CssConstants.SCROLLBAR_VALUE);
		namedColorValues.put("threeddarkshadow", CssConstants.THREEDDARKSHADOW_VALUE);
		namedColorValues.put("threedface", CssConstants.THREEDFACE_VALUE);
		namedColorValues.put("threedhighlight", CssConstants.THREEDHIGHLIGHT_VALUE);
		namedColorValues.put("threedlightshadow", CssConstants.THREEDLIGHTSHADOW_VALUE);
		namedColorValues.put("threedshadow", CssConstants.THREEDSHADOW_VALUE);
		namedColorValues.put("window", CssConstants.WINDOW_VALUE);
		namedColorValues.put("windowframe", CssConstants.WINDOWFRAME_VALUE);
		namedColorValues.put("windowtext", CssConstants.WINDOWTEXT_VALUE);
	}

	///#endregion

	@Override
	public KeywordMap<Token> createReference() {
		// Returns the shared static map itself, so every parser instance and the base class see
		// the same keyword set.
		return namedColors;
	}

	/**
	 * Converts one parsed value token into a color Token, choosing the branch from the token's
	 * type code. Types that are not handled here fail with newCodeError rather than returning
	 * null, so callers get either a usable token or an exception.
	 */
	@Override
	public Token readSelector(CssToken token, StyleResolver state) {
		switch (token.getType()) {
			// This type yields the inherit marker without reading any text from the token.
			case 12:
				return CssConstants.INHERIT;

			case 27:
				// For this type the value token is the head of a chain holding three channel
				// tokens, which parseRgbColor walks in order.
				return parseRgbColor(token.getValueToken());

			case 35: {
				// Only the lookups use the normalized name; the error thrown below reports the
				// name as written in the source.
				String name = StringHelper.normalize(token.getName());
				// Known keywords resolve to their color value
				if (createReference().get(name) != null)
					return namedColorValues.get(name);
				// The currentcolor and initial keywords are checked only after the map lookup
				// misses, so a map entry with the same key would take precedence over them.
				if("currentcolor".equals(name))
					return CssConstants.CURRENT_COLOR;
				if ("initial".equals(name))
					return CssConstants.INITIAL;
				// An unrecognized keyword throws instead of falling back to a default color.
				throw newNameError(token.getName());
			}

			case 41:
				// For function tokens the unit holds the function name with its parenthesis. After
				// normalization it is matched against colorFunctionNames, and the resulting
				// position chooses the parser. A name that is not listed reaches the default
				// branch and throws.
				switch (colorFunctionNames.indexOf(StringHelper.normalize(token.getUnit()))) {
					case 0:
						return parseRgbaColor(token.getValueToken());
					case 1:
						return parseHslColor(token.getValueToken());
					case 2:
						return parseHslaColor(token.getValueToken());
					default:
						throw newCodeError(token.getType());
				}

			default:
				// Any other token type, such as a bare number, is rejected here with its type
				// code.
				throw newCodeError(token.getType());
		}
	}

	/**
	 * Only the currentcolor marker needs work at resolve time; every other value goes straight to
	 * the base class. The marker becomes a computed color property, so its result depends on the
	 * cascade having already computed color for the element or its parent.
	 */
	@Override
	public Token resolveValue(CssContext container, StyleResolver state, String name, DeclarationList scope, Token value, int memberId)
	{
		// This is a reference comparison, so only the shared CssConstants.CURRENT_COLOR instance
		// takes this path. An equal but separate token would go to the base class instead.
		if (CssConstants.CURRENT_COLOR == value) {
			int colorId = state.getPropertyIndex(PropertyId.COLOR);
			// currentcolor on the color property itself refers to the parent's color
			if (memberId == colorId) {
				// Taking the parent's computed color avoids the element's color property depending
				// on itself.
				CssContext parent = StyleResolver.findStyledParent(TypeConverter.as(container, NodeEditor.class));
				// When no styled parent is found, for example at the top of the tree, the parser's
				// own default value is used.
				if (parent == null)
					return getDefaultValue();
				return state.computeValue(parent, name, colorId);
			}
			// For any other property, such as a border color, currentcolor takes the element's own
			// computed color.
			return state.computeValue(container, name, colorId);
		}
		return super.resolveValue(container, state, name, scope, value, memberId);
	}

	// Token type 23 marks a percentage component, type 0 separating whitespace
	private static Token parseRgbColor(CssToken token) {
		// Each channel is classified on its own, so number and percentage forms can be mixed. For
		// rgb(100%, 50, 300), red is relative and becomes 255, green stays 50, and blue is clamped
		// from 300 to 255.
		int r = clampComponent(token.getFloatValue(), token.getType() == 23);

		// At most one whitespace token between channels is stepped over. The chain must still hold
		// a following token, because getNext is dereferenced straight away.
		token = token.getNext();
		if(token.getType() == 0)
			token = token.getNext();
		int g = clampComponent(token.getFloatValue(), token.getType() == 23);

		token = token.getNext();
		if(token.getType() == 0)
			token = token.getNext();
		int b = clampComponent(token.getFloatValue(), token.getType() == 23);

		// The integer channels are converted back to float because rgb2 takes float arguments.
		return ColorValue.rgb2(TypeConverter.toFloat(r, 9), TypeConverter.toFloat(g, 9), TypeConverter.toFloat(b, 9));
	}

	/**
	 * Unlike parseRgbColor, this always skips exactly one token between components with
	 * getNext().getNext(). The chain must therefore alternate value and separator for all four
	 * components.
	 */
	private static Token parseRgbaColor( CssToken token) {
		int r = clampComponent(token.getFloatValue(), token.getType() == 23);

		token = token.getNext().getNext();
		int g = clampComponent(token.getFloatValue(), token.getType() == 23);

		token = token.getNext().getNext();
		int b = clampComponent(token.getFloatValue(), token.getType() == 23);

		token = token.getNext().getNext();
		// A percentage alpha is scaled like a channel, so 40% gives 102. A plain alpha is treated
		// as a 0 to 1 fraction and multiplied by 255 before clamping: 1 gives 255, 0.4 gives about
		// 102, and 2 gives 510, which clamps to 255.
		int a = token.getType() == 23 ? clampComponent(token.getFloatValue(), true) : clampComponent(TypeConverter.toFloat(TypeConverter.toInt(token.getFloatValue() * TypeConverter.toFloat(255, 9), 13), 9), false);

		// rgba2 takes alpha as its first argument, ahead of the three color channels.
		return ColorValue.rgba2(TypeConverter.toFloat(a, 9), TypeConverter.toFloat(r, 9), TypeConverter.toFloat(g, 9), TypeConverter.toFloat(b, 9));
	}

	/**
	 * Hue in degrees becomes a fraction of a full turn, and saturation and lightness percentages
	 * become 0 to 1. For hsl(120, 100%, 50%), h is 1/3, s is 1 and l is 0.5, and hslToRgba yields
	 * red 0, green 255, blue 0.
	 */
	private static Token parseHslColor(CssToken token) {
		float h = (token.getFloatValue() / 360.0F);

		token = token.getNext().getNext();
		float s = (token.getFloatValue() / 100.0F);

		// Lightness is read two tokens further on without moving the token variable, since nothing
		// after it is needed.
		float l = (token.getNext().getNext().getFloatValue() / 100.0F);

		// Alpha is fixed at 1 here, so hslToRgba receives full opacity.
		CaseOption result = hslToRgba(h, s, l, TypeConverter.toFloat(1, 9)).toColor();

		// Opaque results are emitted through rgb2, and everything else through rgba2 with the
		// alpha first, the same order as parseRgbaColor's output.
		if (TypeConverter.toInt(Byte.valueOf(result.getAlpha()), 6) == 255) {
			return ColorValue.rgb2(TypeConverter.toFloat(result.getRed(), 6), TypeConverter.toFloat(result.getGreen(), 6), TypeConverter.toFloat(result.getBlue(), 6));
		} else {
			return ColorValue.rgba2(TypeConverter.toFloat(result.getAlpha(), 6), TypeConverter.toFloat(result.getRed(), 6), TypeConverter.toFloat(result.getGreen(), 6), TypeConverter.toFloat(result.getBlue(), 6));
		}
	}

	/**
	 * Same layout as hsl, with a fourth component for alpha that is read as a plain number and is
	 * not clamped here.
	 */
	private static Token parseHslaColor(CssToken token) {
		float h = (token.getFloatValue() / 360.0F);

		token = token.getNext().getNext();
		float s = (token.getFloatValue() / 100.0F);

		token = token.getNext().getNext();
		float l = (token.getFloatValue() / 100.0F);

		// The alpha fraction is passed on unscaled; hslToRgba multiplies it by 255, so 0.5 becomes
		// 127.5 before conversion to an int.
		float a = (token.getNext().getNext().getFloatValue());

		CaseOption result = hslToRgba(h, s, l, a).toColor();

		// With alpha exactly 1 the output is identical to the hsl form. Any smaller alpha keeps
		// the rgba2 form.
		if (TypeConverter.toInt(Byte.valueOf(result.getAlpha()), 6) == 255) {
			return ColorValue.rgb2(TypeConverter.toFloat(result.getRed(), 6), TypeConverter.toFloat(result.getGreen(), 6), TypeConverter.toFloat(result.getBlue(), 6));
		} else {
			return ColorValue.rgba2(TypeConverter.toFloat(result.getAlpha(), 6), TypeConverter.toFloat(result.getRed(), 6), TypeConverter.toFloat(result.getGreen(), 6), TypeConverter.toFloat(result.getBlue(), 6));
		}
	}

	// Clamps a channel given as 0-255, or as 0-100 percent when relative, into 0-255
	private static int clampComponent(float value,  boolean relative) {
		// Absolute channels are clamped to 0 to 255 before conversion: -5 becomes 0, 300 becomes
		// 255, and 128 stays 128.
		if (!relative) {
			if (value < 0)
				return 0;
			if (value > 255)
				return 255;
			return TypeConverter.toInt(value, 13);
		} else {
			// Percentages are first clamped to 0 to 100 and then scaled by 255/100. So 40 gives
			// 102, 120 is clamped to 100 and gives 255, and -10 gives 0.
			if (value < 0) {
				value = TypeConverter.toFloat(0, 9);
			}
			if (value > 100) {
				value = TypeConverter.toFloat(100, 9);
			}
			return TypeConverter.toInt(value * TypeConverter.toFloat(255, 9) / TypeConverter.toFloat(100, 9), 13);
		}
	}

	/**
	 * Lightness and saturation produce two bounds, m2 (upper) and m1 (lower), and each channel is
	 * placed between them by its own shifted hue. With l = 0.5 and s = 1, l is not below 0.5, so
	 * m2 = 0.5 + 1 - 0.5 = 1 and m1 = 1 - 1 = 0. With l = 0.25 and s = 0.5, m2 = 0.25 × 1.5 =
	 * 0.375 and m1 = 0.5 - 0.375 = 0.125.
	 */
	private static CaseOption hslToRgba(float h, float s, float l,  float alpha) {
		float m2 = (l < 0.5 ? l * (TypeConverter.toFloat(Integer.valueOf(1), 9) + s) : l + s - s * l);
		float m1 = l * TypeConverter.toFloat(2, 9) - m2;

		// Red is read a third of a turn ahead of the hue, green at the hue, and blue a third
		// behind. Each 0 to 1 result is scaled to 0 to 255 and narrowed to a byte.
		byte r = TypeConverter.toByte(hueToChannel(m1, m2, h + 1.0F / 3) * 255.0F, 13);
		byte g = TypeConverter.toByte(hueToChannel(m1, m2, h) * 255.0F, 13);
		byte b = TypeConverter.toByte(hueToChannel(m1, m2, h - 1.0F / 3) * 255.0F, 13);

		// The alpha fraction is scaled to 0 to 255 here, and fromArgb takes alpha as its first
		// argument, ahead of red, green and blue.
		return CaseOption.fromArgb(TypeConverter.toInt(alpha * 255.0F, 13), TypeConverter.toInt(r, 6), TypeConverter.toInt(g, 6), TypeConverter.toInt(b, 6));
	}

	/**
	 * Maps a hue fraction to one channel's intensity between m1 and m2. The hue is wrapped back
	 * into 0 to 1 by a single add or subtract, which covers the plus or minus one-third shifts
	 * applied by hslToRgba.
	 */
	private static float hueToChannel(float m1, float m2, float h) {
		if (h < 0) {
			h += TypeConverter.toFloat(1, 9);
		}
		if (h > 1) {
			h -= TypeConverter.toFloat(1, 9);
		}

		// The channel follows four segments of the hue circle. Below 1/6 it rises from m1 toward
		// m2, up to 1/2 it holds at m2, up to 2/3 it falls back, and beyond that it stays at m1.
		// For the green hue 1/3 with m1 = 0 and m2 = 1: 6h is 2, not below 1, but 2h is below 1,
		// so the result is m2 = 1.
		if (TypeConverter.toFloat(6, 9) * h < 1) {
			return m1 + (m2 - m1) * h * TypeConverter.toFloat(6, 9);
		} else if (TypeConverter.toFloat(2, 9) * h < 1) {
			return m2;
		} else if (TypeConverter.toFloat(3, 9) * h < 2) {
			// 0.6666667 is 2/3, where the falling segment reaches m1. At h = 0.5 the factor is
			// about 1/6 × 6 = 1, which gives m2, so this segment joins the flat one without a
			// jump.
			return m1 + (m2 - m1) * (0.6666667F - h) * TypeConverter.toFloat(6, 9);
		} else {
			// The red channel of the hsl(120, 100%, 50%) example ends here: its hue of about
			// 0.6666667 times 3 is not below 2, so the result is m1 = 0.
			return m1;
		}
	}
}

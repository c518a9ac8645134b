/*
 * Parses CSS colour terms into CssValue colours and resolves an inherited currentcolor during the
 * cascade. parseColor works from the term kind. One kind returns a default colour and another
 * sends the argument list to parseRgb. Identifiers go through the name tables and three keywords,
 * and function terms are sent by name to the rgba, hsl or hsla reader. Red, green, blue and rgba
 * alpha values are clamped in toColorComponent. The hsl forms pass through hslToColor and
 * hueToColor to an ArgbColor before being wrapped as a CssValue. Both name tables are filled once,
 * at class load.
 */
package com.aspose.slides.internal.cssproperties;

import com.aspose.slides.internal.cascade.CssCascade;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.cssom.CssConstants;
import com.aspose.slides.internal.cssom.CssNode;
import com.aspose.slides.internal.cssom.CssValue;
import com.aspose.slides.internal.cssparser.CssTerm;
import com.aspose.slides.internal.cssstyle.ColorValues;
import com.aspose.slides.internal.cascade.StyleContext;
import com.aspose.slides.internal.dom.StyledElement;
import com.aspose.slides.internal.imaging3.ArgbColor;
import com.aspose.slides.internal.typemap.StringMap;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Abstract base that colour-valued property parsers build on. getNamedColors drives the membership
 * test in parseColor, so a subclass that overrides it changes which identifiers are accepted as
 * names.
 */
public abstract class ColorParser extends PropertyParser {
    // Keyword values accepted as colour names, and the colour each name resolves to.
    private final static StringMap<CssValue> namedColors;
    /**
     * Second lookup table under the same lowercase colour names. It maps each name to the plain
     * value constant rather than the keyword constant held in namedColors. parseColor uses
     * namedColors only to decide whether a name is known, and it returns the entry from this
     * table. A new colour therefore needs an entry in both tables.
     */
    private final static StringMap<CssValue> namedColorsAlt;

    static {
        // Both tables are filled once when the class is loaded, before any parse can run. Keys are
        // written in lowercase to match the lowercased identifier that parseColor looks up.
        namedColors = new StringMap<CssValue>();
        namedColors.put("aliceblue", CssConstants.Values.ALICEBLUE_KEYWORD);
        namedColors.put("antiquewhite", CssConstants.Values.ANTIQUEWHITE_KEYWORD);
        namedColors.put("aqua", CssConstants.Values.AQUA_KEYWORD);
        namedColors.put("aquamarine", CssConstants.Values.AQUAMARINE_KEYWORD);
        namedColors.put("azure", CssConstants.Values.AZURE_KEYWORD);
        namedColors.put("beige", CssConstants.Values.BEIGE_KEYWORD);
        namedColors.put("bisque", CssConstants.Values.BISQUE_KEYWORD);
        namedColors.put("black", CssConstants.Values.BLACK_KEYWORD);
        namedColors.put("blanchedalmond", CssConstants.Values.BLANCHEDALMOND_KEYWORD);
        namedColors.put("blue", CssConstants.Values.BLUE_KEYWORD);
        namedColors.put("blueviolet", CssConstants.Values.BLUEVIOLET_KEYWORD);
        namedColors.put("brown", CssConstants.Values.BROWN_KEYWORD);
        namedColors.put("burlywood", CssConstants.Values.BURLYWOOD_KEYWORD);
        namedColors.put("cadetblue", CssConstants.Values.CADETBLUE_KEYWORD);
        namedColors.put("chartreuse", CssConstants.Values.CHARTREUSE_KEYWORD);
        namedColors.put("chocolate", CssConstants.Values.CHOCOLATE_KEYWORD);
        namedColors.put("coral", CssConstants.Values.CORAL_KEYWORD);
        namedColors.put("cornflowerblue", CssConstants.Values.CORNFLOWERBLUE_KEYWORD);
        namedColors.put("cornsilk", CssConstants.Values.CORNSILK_KEYWORD);
        namedColors.put("crimson", CssConstants.Values.CRIMSON_KEYWORD);
        namedColors.put("cyan", CssConstants.Values.CYAN_KEYWORD);
        namedColors.put("darkblue", CssConstants.Values.DARKBLUE_KEYWORD);
        namedColors.put("darkcyan", CssConstants.Values.DARKCYAN_KEYWORD);
        namedColors.put("darkgoldenrod", CssConstants.Values.DARKGOLDENROD_KEYWORD);
        namedColors.put("darkgray", CssConstants.Values.DARKGRAY_KEYWORD);
        namedColors.put("darkgreen", CssConstants.Values.DARKGREEN_KEYWORD);
        namedColors.put("darkgrey", CssConstants.Values.DARKGREY_KEYWORD);
        namedColors.put("darkkhaki", CssConstants.Values.DARKKHAKI_KEYWORD);
        namedColors.put("darkmagenta", CssConstants.Values.DARKMAGENTA_KEYWORD);
        namedColors.put("darkolivegreen", CssConstants.Values.DARKOLIVEGREEN_KEYWORD);
        namedColors.put("darkorange", CssConstants.Values.DARKORANGE_KEYWORD);
        namedColors.put("darkorchid", CssConstants.Values.DARKORCHID_KEYWORD);
        namedColors.put("darkred", CssConstants.Values.DARKRED_KEYWORD);
        namedColors.put("darksalmon", CssConstants.Values.DARKSALMON_KEYWORD);
        namedColors.put("darkseagreen", CssConstants.Values.DARKSEAGREEN_KEYWORD);
        namedColors.put("darkslateblue", CssConstants.Values.DARKSLATEBLUE_KEYWORD);
        namedColors.put("darkslategray", CssConstants.Values.DARKSLATEGRAY_KEYWORD);
        namedColors.put("darkslategrey", CssConstants.Values.DARKSLATEGREY_KEYWORD);
        namedColors.put("darkturquoise", CssConstants.Values.DARKTURQUOISE_KEYWORD);
        namedColors.put("darkviolet", CssConstants.Values.DARKVIOLET_KEYWORD);
        namedColors.put("deeppink", CssConstants.Values.DEEPPINK_KEYWORD);
        namedColors.put("deepskyblue", CssConstants.Values.DEEPSKYBLUE_KEYWORD);
        namedColors.put("dimgray", CssConstants.Values.DIMGRAY_KEYWORD);
        namedColors.put("dimgrey", CssConstants.Values.DIMGREY_KEYWORD);
        namedColors.put("dodgerblue", CssConstants.Values.DODGERBLUE_KEYWORD);
        namedColors.put("firebrick", CssConstants.Values.FIREBRICK_KEYWORD);
        namedColors.put("floralwhite", CssConstants.Values.FLORALWHITE_KEYWORD);
        namedColors.put("forestgreen", CssConstants.Values.FORESTGREEN_KEYWORD);
        namedColors.put("fuchsia", CssConstants.Values.FUCHSIA_KEYWORD);
        namedColors.put("gainsboro", CssConstants.Values.GAINSBORO_KEYWORD);
        namedColors.put("ghostwhite", CssConstants.Values.GHOSTWHITE_KEYWORD);
        namedColors.put("gold", CssConstants.Values.GOLD_KEYWORD);
        namedColors.put("goldenrod", CssConstants.Values.GOLDENROD_KEYWORD);
        namedColors.put("gray", CssConstants.Values.GRAY_KEYWORD);
        namedColors.put("green", CssConstants.Values.GREEN_KEYWORD);
        namedColors.put("greenyellow", CssConstants.Values.GREENYELLOW_KEYWORD);
        namedColors.put("grey", CssConstants.Values.GREY_KEYWORD);
        namedColors.put("honeydew", CssConstants.Values.HONEYDEW_KEYWORD);
        namedColors.put("hotpink", CssConstants.Values.HOTPINK_KEYWORD);
        namedColors.put("indianred", CssConstants.Values.INDIANRED_KEYWORD);
        namedColors.put("indigo", CssConstants.Values.INDIGO_KEYWORD);
        namedColors.put("ivory", CssConstants.Values.IVORY_KEYWORD);
        namedColors.put("khaki", CssConstants.Values.KHAKI_KEYWORD);
        namedColors.put("lavender", CssConstants.Values.LAVENDER_KEYWORD);
        namedColors.put("lavenderblush", CssConstants.Values.LAVENDERBLUSH_KEYWORD);
        namedColors.put("lawngreen", CssConstants.Values.LAWNGREEN_KEYWORD);
        namedColors.put("lemonchiffon", CssConstants.Values.LEMONCHIFFON_KEYWORD);
        namedColors.put("lightblue", CssConstants.Values.LIGHTBLUE_KEYWORD);
        namedColors.put("lightcoral", CssConstants.Values.LIGHTCORAL_KEYWORD);
        namedColors.put("lightcyan", CssConstants.Values.LIGHTCYAN_KEYWORD);
        namedColors.put("lightgoldenrodyellow", CssConstants.Values.LIGHTGOLDENRODYELLOW_KEYWORD);
        namedColors.put("lightgray", CssConstants.Values.LIGHTGRAY_KEYWORD);
        namedColors.put("lightgreen", CssConstants.Values.LIGHTGREEN_KEYWORD);
        namedColors.put("lightgrey", CssConstants.Values.LIGHTGREY_KEYWORD);
        namedColors.put("lightpink", CssConstants.Values.LIGHTPINK_KEYWORD);
        namedColors.put("lightsalmon", CssConstants.Values.LIGHTSALMON_KEYWORD);
        namedColors.put("lightseagreen", CssConstants.Values.LIGHTSEAGREEN_KEYWORD);
        namedColors.put("lightskyblue", CssConstants.Values.LIGHTSKYBLUE_KEYWORD);
        namedColors.put("lightslategray", CssConstants.Values.LIGHTSLATEGRAY_KEYWORD);
        namedColors.put("lightslategrey", CssConstants.Values.LIGHTSLATEGREY_KEYWORD);
        namedColors.put("lightsteelblue", CssConstants.Values.LIGHTSTEELBLUE_KEYWORD);
        namedColors.put("lightyellow", CssConstants.Values.LIGHTYELLOW_KEYWORD);
        namedColors.put("lime", CssConstants.Values.LIME_KEYWORD);
        namedColors.put("limegreen", CssConstants.Values.LIMEGREEN_KEYWORD);
        namedColors.put("linen", CssConstants.Values.LINEN_KEYWORD);
        namedColors.put("magenta", CssConstants.Values.MAGENTA_KEYWORD);
        namedColors.put("maroon", CssConstants.Values.MAROON_KEYWORD);
        namedColors.put("mediumaquamarine", CssConstants.Values.MEDIUMAQUAMARINE_KEYWORD);
        namedColors.put("mediumblue", CssConstants.Values.MEDIUMBLUE_KEYWORD);
        namedColors.put("mediumorchid", CssConstants.Values.MEDIUMORCHID_KEYWORD);
        namedColors.put("mediumpurple", CssConstants.Values.MEDIUMPURPLE_KEYWORD);
        namedColors.put("mediumseagreen", CssConstants.Values.MEDIUMSEAGREEN_KEYWORD);
        namedColors.put("mediumslateblue", CssConstants.Values.MEDIUMSLATEBLUE_KEYWORD);
        namedColors.put("mediumspringgreen", CssConstants.Values.MEDIUMSPRINGGREEN_KEYWORD);
        namedColors.put("mediumturquoise", CssConstants.Values.MEDIUMTURQUOISE_KEYWORD);
        namedColors.put("mediumvioletred", CssConstants.Values.MEDIUMVIOLETRED_KEYWORD);
        namedColors.put("midnightblue", CssConstants.Values.MIDNIGHTBLUE_KEYWORD);
        namedColors.put("mintcream", CssConstants.Values.MINTCREAM_KEYWORD);
        namedColors.put("mistyrose", CssConstants.Values.MISTYROSE_KEYWORD);
        namedColors.put("moccasin", CssConstants.Values.MOCCASIN_KEYWORD);
        namedColors.put("navajowhite", CssConstants.Values.NAVAJOWHITE_KEYWORD);
        namedColors.put("navy", CssConstants.Values.NAVY_KEYWORD);
        namedColors.put("oldlace", CssConstants.Values.OLDLACE_KEYWORD);
        namedColors.put("olive", CssConstants.Values.OLIVE_KEYWORD);
        namedColors.put("olivedrab", CssConstants.Values.OLIVEDRAB_KEYWORD);
        namedColors.put("orange", CssConstants.Values.ORANGE_KEYWORD);
        namedColors.put("orangered", CssConstants.Values.ORANGERED_KEYWORD);
        namedColors.put("orchid", CssConstants.Values.ORCHID_KEYWORD);
        namedColors.put("palegoldenrod", CssConstants.Values.PALEGOLDENROD_KEYWORD);
        namedColors.put("palegreen", CssConstants.Values.PALEGREEN_KEYWORD);
        namedColors.put("paleturquoise", CssConstants.Values.PALETURQUOISE_KEYWORD);
        namedColors.put("palevioletred", CssConstants.Values.PALEVIOLETRED_KEYWORD);
        namedColors.put("papayawhip", CssConstants.Values.PAPAYAWHIP_KEYWORD);
        namedColors.put("peachpuff", CssConstants.Values.PEACHPUFF_KEYWORD);
        namedColors.put("peru", CssConstants.Values.PERU_KEYWORD);
        namedColors.put("pink", CssConstants.Values.PINK_KEYWORD);
        namedColors.put("plum", CssConstants.Values.PLUM_KEYWORD);
        namedColors.put("powderblue", CssConstants.Values.POWDERBLUE_KEYWORD);
        namedColors.put("purple", CssConstants.Values.PURPLE_KEYWORD);
        namedColors.put("red", CssConstants.Values.RED_KEYWORD);
        namedColors.put("rosybrown", CssConstants.Values.ROSYBROWN_KEYWORD);
        namedColors.put("royalblue", CssConstants.Values.ROYALBLUE_KEYWORD);
        namedColors.put("saddlebrown", CssConstants.Values.SADDLEBROWN_KEYWORD);
        namedColors.put("salmon", CssConstants.Values.SALMON_KEYWORD);
        namedColors.put("sandybrown", CssConstants.Values.SANDYBROWN_KEYWORD);
        namedColors.put("seagreen", CssConstants.Values.SEAGREEN_KEYWORD);
        namedColors.put("seashell", CssConstants.Values.SEASHELL_KEYWORD);
        namedColors.put("sienna", CssConstants.Values.SIENNA_KEYWORD);
        namedColors.put("silver", CssConstants.Values.SILVER_KEYWORD);
        namedColors.put("skyblue", CssConstants.Values.SKYBLUE_KEYWORD);
        namedColors.put("slateblue", CssConstants.Values.SLATEBLUE_KEYWORD);
        namedColors.put("slategray", CssConstants.Values.SLATEGRAY_KEYWORD);
        namedColors.put("slategrey", CssConstants.Values.SLATEGREY_KEYWORD);
        namedColors.put("snow", CssConstants.Values.SNOW_KEYWORD);
        namedColors.put("springgreen", CssConstants.Values.SPRINGGREEN_KEYWORD);
        namedColors.put("steelblue", CssConstants.Values.STEELBLUE_KEYWORD);
        namedColors.put("tan", CssConstants.Values.TAN_KEYWORD);
        namedColors.put("teal", CssConstants.Values.TEAL_KEYWORD);
        namedColors.put("thistle", CssConstants.Values.THISTLE_KEYWORD);
        namedColors.put("tomato", CssConstants.Values.TOMATO_KEYWORD);
        namedColors.put("turquoise", CssConstants.Values.TURQUOISE_KEYWORD);
        namedColors.put("violet", CssConstants.Values.VIOLET_KEYWORD);
        namedColors.put("wheat", CssConstants.Values.WHEAT_KEYWORD);
        namedColors.put("white", CssConstants.Values.WHITE_KEYWORD);
        namedColors.put("whitesmoke", CssConstants.Values.WHITESMOKE_KEYWORD);
        namedColors.put("yellow", CssConstants.Values.YELLOW_KEYWORD);
        namedColors.put("yellowgreen", CssConstants.Values.YELLOWGREEN_KEYWORD);
        // transparent sits in the same table as the colour names, so it is accepted wherever a
        // named colour is and needs no separate branch in parseColor.
        namedColors.put("transparent", CssConstants.Values.TRANSPARENT_KEYWORD);
        // From here to windowtext the entries are interface colour names such as buttonface and
        // menutext. They take the same lookup and return path as ordinary colour names.
        namedColors.put("activeborder", CssConstants.Values.ACTIVEBORDER_KEYWORD);
        namedColors.put("activecaption", CssConstants.Values.ACTIVECAPTION_KEYWORD);
        namedColors.put("appworkspace", CssConstants.Values.APPWORKSPACE_KEYWORD);
        namedColors.put("background", CssConstants.Values.BACKGROUND_KEYWORD);
        namedColors.put("buttonface", CssConstants.Values.BUTTONFACE_KEYWORD);
        namedColors.put("buttonhighlight", CssConstants.Values.BUTTONHIGHLIGHT_KEYWORD);
        namedColors.put("buttonshadow", CssConstants.Values.BUTTONSHADOW_KEYWORD);
        namedColors.put("buttontext", CssConstants.Values.BUTTONTEXT_KEYWORD);
        namedColors.put("captiontext", CssConstants.Values.CAPTIONTEXT_KEYWORD);
        namedColors.put("graytext", CssConstants.Values.GRAYTEXT_KEYWORD);
        namedColors.put("highlight", CssConstants.Values.HIGHLIGHT_KEYWORD);
        namedColors.put("highlighttext", CssConstants.Values.HIGHLIGHTTEXT_KEYWORD);
        namedColors.put("inactiveborder", CssConstants.Values.INACTIVEBORDER_KEYWORD);
        namedColors.put("inactivecaption", CssConstants.Values.INACTIVECAPTION_KEYWORD);
        namedColors.put("inactivecaptiontext", CssConstants.Values.INACTIVECAPTIONTEXT_KEYWORD);
        namedColors.put("infobackground", CssConstants.Values.INFOBACKGROUND_KEYWORD);
        namedColors.put("infotext", CssConstants.Values.INFOTEXT_KEYWORD);
        namedColors.put("menu", CssConstants.Values.MENU_KEYWORD);
        namedColors.put("menutext", CssConstants.Values.MENUTEXT_KEYWORD);
        namedColors.put("scrollbar", CssConstants.Values.SCROLLBAR_KEYWORD);
        namedColors.put("threeddarkshadow", CssConstants.Values.THREEDDARKSHADOW_KEYWORD);
        namedColors.put("threedface", CssConstants.Values.THREEDFACE_KEYWORD);
        namedColors.put("threedhighlight", CssConstants.Values.THREEDHIGHLIGHT_KEYWORD);
        namedColors.put("threedlightshadow", CssConstants.Values.THREEDLIGHTSHADOW_KEYWORD);
        namedColors.put("threedshadow", CssConstants.Values.THREEDSHADOW_KEYWORD);
        namedColors.put("window", CssConstants.Values.WINDOW_KEYWORD);
        namedColors.put("windowframe", CssConstants.Values.WINDOWFRAME_KEYWORD);
        namedColors.put("windowtext", CssConstants.Values.WINDOWTEXT_KEYWORD);
        // Filled after namedColors, in the same order. A name found only here is still rejected by
        // parseColor, because its membership test reads namedColors and not this table.
        namedColorsAlt = new StringMap<CssValue>();
        namedColorsAlt.put("aliceblue", CssConstants.Values.ALICEBLUE);
        namedColorsAlt.put("antiquewhite", CssConstants.Values.ANTIQUEWHITE);
        namedColorsAlt.put("aqua", CssConstants.Values.AQUA);
        namedColorsAlt.put("aquamarine", CssConstants.Values.AQUAMARINE);
        namedColorsAlt.put("azure", CssConstants.Values.AZURE);
        namedColorsAlt.put("beige", CssConstants.Values.BEIGE);
        namedColorsAlt.put("bisque", CssConstants.Values.BISQUE);
        namedColorsAlt.put("black", CssConstants.Values.BLACK);
        namedColorsAlt.put("blanchedalmond", CssConstants.Values.BLANCHEDALMOND);
        namedColorsAlt.put("blue", CssConstants.Values.BLUE);
        namedColorsAlt.put("blueviolet", CssConstants.Values.BLUEVIOLET);
        namedColorsAlt.put("brown", CssConstants.Values.BROWN);
        namedColorsAlt.put("burlywood", CssConstants.Values.BURLYWOOD);
        namedColorsAlt.put("cadetblue", CssConstants.Values.CADETBLUE);
        namedColorsAlt.put("chartreuse", CssConstants.Values.CHARTREUSE);
        namedColorsAlt.put("chocolate", CssConstants.Values.CHOCOLATE);
        namedColorsAlt.put("coral", CssConstants.Values.CORAL);
        namedColorsAlt.put("cornflowerblue", CssConstants.Values.CORNFLOWERBLUE);
        namedColorsAlt.put("cornsilk", CssConstants.Values.CORNSILK);
        namedColorsAlt.put("crimson", CssConstants.Values.CRIMSON);
        namedColorsAlt.put("cyan", CssConstants.Values.CYAN);
        namedColorsAlt.put("darkblue", CssConstants.Values.DARKBLUE);
        namedColorsAlt.put("darkcyan", CssConstants.Values.DARKCYAN);
        namedColorsAlt.put("darkgoldenrod", CssConstants.Values.DARKGOLDENROD);
        namedColorsAlt.put("darkgray", CssConstants.Values.DARKGRAY);
        namedColorsAlt.put("darkgreen", CssConstants.Values.DARKGREEN);
        namedColorsAlt.put("darkgrey", CssConstants.Values.DARKGREY);
        namedColorsAlt.put("darkkhaki", CssConstants.Values.DARKKHAKI);
        namedColorsAlt.put("darkmagenta", CssConstants.Values.DARKMAGENTA);
        namedColorsAlt.put("darkolivegreen", CssConstants.Values.DARKOLIVEGREEN);
        namedColorsAlt.put("darkorange", CssConstants.Values.DARKORANGE);
        namedColorsAlt.put("darkorchid", CssConstants.Values.DARKORCHID);
        namedColorsAlt.put("darkred", CssConstants.Values.DARKRED);
        namedColorsAlt.put("darksalmon", CssConstants.Values.DARKSALMON);
        namedColorsAlt.put("darkseagreen", CssConstants.Values.DARKSEAGREEN);
        namedColorsAlt.put("darkslateblue", CssConstants.Values.DARKSLATEBLUE);
        namedColorsAlt.put("darkslategray", CssConstants.Values.DARKSLATEGRAY);
        namedColorsAlt.put("darkslategrey", CssConstants.Values.DARKSLATEGREY);
        namedColorsAlt.put("darkturquoise", CssConstants.Values.DARKTURQUOISE);
        namedColorsAlt.put("darkviolet", CssConstants.Values.DARKVIOLET);
        namedColorsAlt.put("deeppink", CssConstants.Values.DEEPPINK);
        namedColorsAlt.put("deepskyblue", CssConstants.Values.DEEPSKYBLUE);
        namedColorsAlt.put("dimgray", CssConstants.Values.DIMGRAY);
        namedColorsAlt.put("dimgrey", CssConstants.Values.DIMGREY);
        namedColorsAlt.put("dodgerblue", CssConstants.Values.DODGERBLUE);
        namedColorsAlt.put("firebrick", CssConstants.Values.FIREBRICK);
        namedColorsAlt.put("floralwhite", CssConstants.Values.FLORALWHITE);
        namedColorsAlt.put("forestgreen", CssConstants.Values.FORESTGREEN);
        namedColorsAlt.put("fuchsia", CssConstants.Values.FUCHSIA);
        namedColorsAlt.put("gainsboro", CssConstants.Values.GAINSBORO);
        namedColorsAlt.put("ghostwhite", CssConstants.Values.GHOSTWHITE);
        namedColorsAlt.put("gold", CssConstants.Values.GOLD);
        namedColorsAlt.put("goldenrod", CssConstants.Values.GOLDENROD);
        namedColorsAlt.put("gray", CssConstants.Values.GRAY);
        namedColorsAlt.put("green", CssConstants.Values.GREEN);
        namedColorsAlt.put("greenyellow", CssConstants.Values.GREENYELLOW);
        namedColorsAlt.put("grey", CssConstants.Values.GREY);
        namedColorsAlt.put("honeydew", CssConstants.Values.HONEYDEW);
        namedColorsAlt.put("hotpink", CssConstants.Values.HOTPINK);
        namedColorsAlt.put("indianred", CssConstants.Values.INDIANRED);
        namedColorsAlt.put("indigo", CssConstants.Values.INDIGO);
        namedColorsAlt.put("ivory", CssConstants.Values.IVORY);
        namedColorsAlt.put("khaki", CssConstants.Values.KHAKI);
        namedColorsAlt.put("lavender", CssConstants.Values.LAVENDER);
        namedColorsAlt.put("lavenderblush", CssConstants.Values.LAVENDERBLUSH);
        namedColorsAlt.put("lawngreen", CssConstants.Values.LAWNGREEN);
        namedColorsAlt.put("lemonchiffon", CssConstants.Values.LEMONCHIFFON);
        namedColorsAlt.put("lightblue", CssConstants.Values.LIGHTBLUE);
        namedColorsAlt.put("lightcoral", CssConstants.Values.LIGHTCORAL);
        namedColorsAlt.put("lightcyan", CssConstants.Values.LIGHTCYAN);
        namedColorsAlt.put("lightgoldenrodyellow", CssConstants.Values.LIGHTGOLDENRODYELLOW);
        namedColorsAlt.put("lightgray", CssConstants.Values.LIGHTGRAY);
        namedColorsAlt.put("lightgreen", CssConstants.Values.LIGHTGREEN);
        namedColorsAlt.put("lightgrey", CssConstants.Values.LIGHTGREY);
        namedColorsAlt.put("lightpink", CssConstants.Values.LIGHTPINK);
        namedColorsAlt.put("lightsalmon", CssConstants.Values.LIGHTSALMON);
        namedColorsAlt.put("lightseagreen", CssConstants.Values.LIGHTSEAGREEN);
        namedColorsAlt.put("lightskyblue", CssConstants.Values.LIGHTSKYBLUE);
        namedColorsAlt.put("lightslategray", CssConstants.Values.LIGHTSLATEGRAY);
        namedColorsAlt.put("lightslategrey", CssConstants.Values.LIGHTSLATEGREY);
        namedColorsAlt.put("lightsteelblue", CssConstants.Values.LIGHTSTEELBLUE);
        namedColorsAlt.put("lightyellow", CssConstants.Values.LIGHTYELLOW);
        namedColorsAlt.put("lime", CssConstants.Values.LIME);
        namedColorsAlt.put("limegreen", CssConstants.Values.LIMEGREEN);
        namedColorsAlt.put("linen", CssConstants.Values.LINEN);
        namedColorsAlt.put("magenta", CssConstants.Values.MAGENTA);
        namedColorsAlt.put("maroon", CssConstants.Values.MAROON);
        namedColorsAlt.put("mediumaquamarine", CssConstants.Values.MEDIUMAQUAMARINE);
        namedColorsAlt.put("mediumblue", CssConstants.Values.MEDIUMBLUE);
        namedColorsAlt.put("mediumorchid", CssConstants.Values.MEDIUMORCHID);
        namedColorsAlt.put("mediumpurple", CssConstants.Values.MEDIUMPURPLE);
        namedColorsAlt.put("mediumseagreen", CssConstants.Values.MEDIUMSEAGREEN);
        namedColorsAlt.put("mediumslateblue", CssConstants.Values.MEDIUMSLATEBLUE);
        namedColorsAlt.put("mediumspringgreen", CssConstants.Values.MEDIUMSPRINGGREEN);
        namedColorsAlt.put("mediumturquoise", CssConstants.Values.MEDIUMTURQUOISE);
        namedColorsAlt.put("mediumvioletred", CssConstants.Values.MEDIUMVIOLETRED);
        namedColorsAlt.put("midnightblue", CssConstants.Values.MIDNIGHTBLUE);
        namedColorsAlt.put("mintcream", CssConstants.Values.MINTCREAM);
        namedColorsAlt.put("mistyrose", CssConstants.Values.MISTYROSE);
        namedColorsAlt.put("moccasin", CssConstants.Values.MOCCASIN);
        namedColorsAlt.put("navajowhite", CssConstants.Values.NAVAJOWHITE);
        namedColorsAlt.put("navy", CssConstants.Values.NAVY);
        namedColorsAlt.put("oldlace", CssConstants.Values.OLDLACE);
        namedColorsAlt.put("olive", CssConstants.Values.OLIVE);
        namedColorsAlt.put("olivedrab", CssConstants.Values.OLIVEDRAB);
        namedColorsAlt.put("orange", CssConstants.Values.ORANGE);
        namedColorsAlt.put("orangered", CssConstants.Values.ORANGERED);
        namedColorsAlt.put("orchid", CssConstants.Values.ORCHID);
        namedColorsAlt.put("palegoldenrod", CssConstants.Values.PALEGOLDENROD);
        namedColorsAlt.put("palegreen", CssConstants.Values.PALEGREEN);
        namedColorsAlt.put("paleturquoise", CssConstants.Values.PALETURQUOISE);
        namedColorsAlt.put("palevioletred", CssConstants.Values.PALEVIOLETRED);
        namedColorsAlt.put("papayawhip", CssConstants.Values.PAPAYAWHIP);
        namedColorsAlt.put("peachpuff", CssConstants.Values.PEACHPUFF);
        namedColorsAlt.put("peru", CssConstants.Values.PERU);
        namedColorsAlt.put("pink", CssConstants.Values.PINK);
        namedColorsAlt.put("plum", CssConstants.Values.PLUM);
        namedColorsAlt.put("powderblue", CssConstants.Values.POWDERBLUE);
        namedColorsAlt.put("purple", CssConstants.Values.PURPLE);
        namedColorsAlt.put("red", CssConstants.Values.RED);
        namedColorsAlt.put("rosybrown", CssConstants.Values.ROSYBROWN);
        namedColorsAlt.put("royalblue", CssConstants.Values.ROYALBLUE);
        namedColorsAlt.put("saddlebrown", CssConstants.Values.SADDLEBROWN);
        namedColorsAlt.put("salmon", CssConstants.Values.SALMON);
        namedColorsAlt.put("sandybrown", CssConstants.Values.SANDYBROWN);
        namedColorsAlt.put("seagreen", CssConstants.Values.SEAGREEN);
        namedColorsAlt.put("seashell", CssConstants.Values.SEASHELL);
        namedColorsAlt.put("sienna", CssConstants.Values.SIENNA);
        namedColorsAlt.put("silver", CssConstants.Values.SILVER);
        namedColorsAlt.put("skyblue", CssConstants.Values.SKYBLUE);
        namedColorsAlt.put("slateblue", CssConstants.Values.SLATEBLUE);
        namedColorsAlt.put("slategray", CssConstants.Values.SLATEGRAY);
        namedColorsAlt.put("slategrey", CssConstants.Values.SLATEGREY);
        namedColorsAlt.put("snow", CssConstants.Values.SNOW);
        namedColorsAlt.put("springgreen", CssConstants.Values.SPRINGGREEN);
        namedColorsAlt.put("steelblue", CssConstants.Values.STEELBLUE);
        namedColorsAlt.put("tan", CssConstants.Values.TAN);
        namedColorsAlt.put("teal", CssConstants.Values.TEAL);
        namedColorsAlt.put("thistle", CssConstants.Values.THISTLE);
        namedColorsAlt.put("tomato", CssConstants.Values.TOMATO);
        namedColorsAlt.put("turquoise", CssConstants.Values.TURQUOISE);
        namedColorsAlt.put("violet", CssConstants.Values.VIOLET);
        namedColorsAlt.put("wheat", CssConstants.Values.WHEAT);
        namedColorsAlt.put("white", CssConstants.Values.WHITE);
        namedColorsAlt.put("whitesmoke", CssConstants.Values.WHITESMOKE);
        namedColorsAlt.put("yellow", CssConstants.Values.YELLOW);
        namedColorsAlt.put("yellowgreen", CssConstants.Values.YELLOWGREEN);
        namedColorsAlt.put("transparent", CssConstants.Values.TRANSPARENT);
        namedColorsAlt.put("activeborder", CssConstants.Values.ACTIVEBORDER);
        namedColorsAlt.put("activecaption", CssConstants.Values.ACTIVECAPTION);
        namedColorsAlt.put("appworkspace", CssConstants.Values.APPWORKSPACE);
        namedColorsAlt.put("background", CssConstants.Values.BACKGROUND);
        namedColorsAlt.put("buttonface", CssConstants.Values.BUTTONFACE);
        namedColorsAlt.put("buttonhighlight", CssConstants.Values.BUTTONHIGHLIGHT);
        namedColorsAlt.put("buttonshadow", CssConstants.Values.BUTTONSHADOW);
        namedColorsAlt.put("buttontext", CssConstants.Values.BUTTONTEXT);
        namedColorsAlt.put("captiontext", CssConstants.Values.CAPTIONTEXT);
        namedColorsAlt.put("graytext", CssConstants.Values.GRAYTEXT);
        namedColorsAlt.put("highlight", CssConstants.Values.HIGHLIGHT);
        namedColorsAlt.put("highlighttext", CssConstants.Values.HIGHLIGHTTEXT);
        namedColorsAlt.put("inactiveborder", CssConstants.Values.INACTIVEBORDER);
        namedColorsAlt.put("inactivecaption", CssConstants.Values.INACTIVECAPTION);
        namedColorsAlt.put("inactivecaptiontext", CssConstants.Values.INACTIVECAPTIONTEXT);
        namedColorsAlt.put("infobackground", CssConstants.Values.INFOBACKGROUND);
        namedColorsAlt.put("infotext", CssConstants.Values.INFOTEXT);
        namedColorsAlt.put("menu", CssConstants.Values.MENU);
        namedColorsAlt.put("menutext", CssConstants.Values.MENUTEXT);
        namedColorsAlt.put("scrollbar", CssConstants.Values.SCROLLBAR);
        namedColorsAlt.put("threeddarkshadow", CssConstants.Values.THREEDDARKSHADOW);
        namedColorsAlt.put("threedface", CssConstants.Values.THREEDFACE);
        namedColorsAlt.put("threedhighlight", CssConstants.Values.THREEDHIGHLIGHT);
        namedColorsAlt.put("threedlightshadow", CssConstants.Values.THREEDLIGHTSHADOW);
        namedColorsAlt.put("threedshadow", CssConstants.Values.THREEDSHADOW);
        namedColorsAlt.put("window", CssConstants.Values.WINDOW);
        namedColorsAlt.put("windowframe", CssConstants.Values.WINDOWFRAME);
        namedColorsAlt.put("windowtext", CssConstants.Values.WINDOWTEXT);
    }

    /**
     * Returns the shared static table, not a per-instance one, so every instance that does not
     * override this sees the same entries. parseColor calls this getter rather than reading the
     * field, which lets a subclass change the accepted names. The value returned for a match still
     * comes from namedColorsAlt.
     */
    @Override
    public StringMap<CssValue> getNamedColors() {
        return namedColors;
    }

    /**
     * Turns one term into a colour value according to its kind. Kind 12 gives DEFAULT_COLOR, kind
     * 27 passes the term's argument list to parseRgb, kind 35 treats the text as an identifier,
     * and kind 41 chooses a reader by function name. Any other kind, and any identifier or
     * function name that is not recognised, ends in an exception instead of a fallback value. The
     * cascade argument is not read here.
     */
    @Override
    public CssValue parseColor(CssTerm reader, CssCascade cascade) {
        switch (reader.getKind()) {
            case 12:
                // Nothing about the term beyond its kind is inspected for this case.
                return CssConstants.Values.DEFAULT_COLOR;
            case 27:
                // parseRgb receives the argument chain rather than the term itself, and walks it
                // with getNext.
                return parseRgb(reader.getArguments());
            case 35: {
                // Lowercasing first makes the match case-insensitive, so RED, Red and red all look
                // up the key red. The original text is kept for the error message below.
                String name = StringExtensions.toLower(reader.getText());
                // The check reads the overridable getter, but the value returned comes from
                // namedColorsAlt. For red, the check finds RED_KEYWORD and the method returns RED.
                if (getNamedColors().get(name) != null) {
                    return namedColorsAlt.get(name);
                }

                // These three keywords are reached only when the identifier is not in the name
                // table, and each maps to a shared constant. resolveColor recognises CURRENT_COLOR
                // by reference, so handing out that same constant is what lets the later
                // currentcolor handling apply.
                if ("none".equals(name)) {
                    return CssConstants.Values.NONE;
                }

                if ("currentcolor".equals(name)) {
                    return CssConstants.Values.CURRENT_COLOR;
                }

                if ("initial".equals(name)) {
                    return CssConstants.Values.INITIAL;
                }

                // An identifier that matches neither the table nor the three keywords is rejected
                // with its original spelling, for example Bleu rather than bleu.
                throw invalidValue(reader.getText());
            }
            case 41:
                // The function name is lowercased and looked up in functionNames, whose entries
                // include the opening parenthesis. Positions 0, 1 and 2 select rgba, hsl and hsla,
                // so the order of the NameIndex entries and these case labels must change
                // together. Plain rgb is handled through kind 27 above, not through this list.
                switch (functionNames.indexOf(StringExtensions.toLower(reader.getFunctionName()))) {
                    case 0:
                        // Each function reader receives the term's argument chain and assumes its
                        // own fixed layout of values and separators.
                        return parseRgba(reader.getArguments());
                    case 1:
                        return parseHsl(reader.getArguments());
                    case 2:
                        return parseHsla(reader.getArguments());
                    default:
                        // A function name outside the three entries is reported by the term kind,
                        // not by the name.
                        throw unexpectedToken(reader.getKind());
                }
            default:
                throw unexpectedToken(reader.getKind());
        }
    }

    /**
     * Function names accepted under kind 41, in the order the inner switch of parseColor relies
     * on. The entries end in an opening parenthesis, so a name is found only in that form. Being
     * static, the table is initialised when the class loads, before any instance method can call
     * parseColor.
     */
    private static final NameIndex functionNames = new NameIndex(
        "rgba(",
        "hsl(",
        "hsla("
    );

    /**
     * Handles one case itself: an inherited value that is the CURRENT_COLOR constant. The
     * comparison is by reference, so only the instance that parseColor hands out takes this path.
     * Every other inherited value, null included, goes to the base class unchanged. The context
     * argument is used only when delegating to the base class.
     */
    @Override
    public CssValue resolveColor(CssNode parent, CssCascade cascade, String name, StyleContext context, CssValue inherited, int propertyId) {
        if (CssConstants.Values.CURRENT_COLOR == inherited) {
            // The id returned by mapInt(72) is the property that both branches below resolve in
            // place of currentcolor. It is fetched on each call and compared with propertyId.
            int currentColor = cascade.mapInt(72);
            // When the property being resolved is that same property, reading it on parent would
            // ask for the value now being computed. The lookup therefore moves up to the nearest
            // styled ancestor instead.
            if (propertyId == currentColor) {
                // The ancestor search starts from parent viewed as a StyledElement.
                final CssNode ancestor = CssCascade.findStyledAncestor(ValueConverter.castTo(parent, StyledElement.class));
                // With no styled ancestor above parent, the parser's own default value is returned
                // and the cascade goes no further.
                if (ancestor == null) {
                    return getDefaultValue();
                }

                return cascade.resolveProperty(ancestor, name, currentColor);
            }

            // For any other property, currentcolor takes the value that parent itself resolves for
            // the id from mapInt(72).
            return cascade.resolveProperty(parent, name, currentColor);
        }

        return super.resolveColor(parent, cascade, name, context, inherited, propertyId);
    }

    /**
     * Reads three components from the argument list, which must start on the red term. Each
     * component is clamped by toColorComponent: as a percentage when its term has kind 23, and as
     * a 0–255 number otherwise. For example, red 300, green -5 and a kind-23 blue of 40 give 255,
     * 0 and 102. No alpha term is read, and fromRgb takes only the three channels.
     */
    private static CssValue parseRgb(CssTerm reader) {
        final int  r = toColorComponent(reader.getNumber(), reader.getKind() == 23);
        // After each component the reader moves on one term and skips that term if it has kind 0.
        // Components may therefore follow one another directly or with one such term between them.
        // A second kind-0 term in a row is not skipped.
        if ((reader = reader.getNext()).getKind() == 0) {
            reader = reader.getNext();
        }
        final int  g = toColorComponent(reader.getNumber(), reader.getKind() == 23);
        if ((reader = reader.getNext()).getKind() == 0) {
            reader = reader.getNext();
        }
        final int  b = toColorComponent(reader.getNumber(), reader.getKind() == 23);
        return ColorValues.fromRgb(r, g, b);
    }

    /**
     * Unlike parseRgb, this always steps two terms between values, so exactly one term must
     * separate each of the four values, and that term's kind is not checked. Red, green and blue
     * use the same clamping as parseRgb.
     */
    private static CssValue parseRgba(CssTerm reader) {
        final int  r = toColorComponent(reader.getNumber(), reader.getKind() == 23);
        reader = reader.getNext().getNext();
        final int  g = toColorComponent(reader.getNumber(), reader.getKind() == 23);
        reader = reader.getNext().getNext();
        final int  b = toColorComponent(reader.getNumber(), reader.getKind() == 23);
        reader = reader.getNext().getNext();
        // Alpha is given as a fraction and is first scaled to 0–255; for example 0.5 * 255 = 127.5
        // before integer conversion. The result then goes through the same clamp as the colour
        // channels, so 1.2 becomes 306 and is clamped to 255, and a negative alpha becomes 0. If
        // the alpha term is of kind 23, the unscaled value is treated as a percentage,
        // clamped to 100 and mapped to 255.
        final int  a = reader.getKind() == 23 ? toColorComponent(reader.getNumber(), true) : toColorComponent(ValueConverter.toInt32(reader.getNumber() * 255f, 13), false);
        // fromArgb takes alpha first, in a, r, g, b order. It is used here even when alpha is 255,
        // so a fully opaque rgba result is built through a different call from rgb's.
        return ColorValues.fromArgb(a, r, g, b);

    }

    /**
     * Scales hue from degrees to a fraction of a turn, and saturation and lightness from percents
     * to fractions, with no clamping and no check of term kind. For example, hsl(90, 100, 50)
     * becomes h = 0.25, s = 1 and l = 0.5. Terms are read with the same fixed two-step stride as
     * parseRgba.
     */
    private static CssValue parseHsl(CssTerm reader) {
        // Dividing by 360 turns degrees into a fraction of a turn, so 90 becomes 0.25 and 540
        // becomes 1.5.
        final float  h = reader.getNumber() / 360f;
        reader = reader.getNext().getNext();
        final float  s = reader.getNumber() / 100f;
        reader = reader.getNext().getNext();
        final float  l = reader.getNumber() / 100f;

        // hslToColor is given alpha 1, which it scales to 255.
        ArgbColor col = hslToColor(h, s, l, 1f).copy();
        // Masking with 0xff reads each channel as an unsigned value from 0 to 255. A result with
        // alpha 255 is built with fromRgb, and any other alpha is kept through fromArgb.
        if ((col.getAlpha() & 0xff) == 0xff) {
            return ColorValues.fromRgb(col.getRed() & 0xff, col.getGreen() & 0xff, col.getBlue() & 0xff);
        }

        return ColorValues.fromArgb(col.getAlpha() & 0xff, col.getRed() & 0xff, col.getGreen() & 0xff, col.getBlue() & 0xff);
    }

    /**
     * Reads hue, saturation and lightness exactly as parseHsl does, then one more term after a
     * single separator for alpha. Alpha is a plain fraction passed straight to hslToColor, which
     * multiplies it by 255. There is no percent branch or clamp like the one in parseRgba, so 0.5
     * becomes 127.5 before conversion.
     */
    private static CssValue parseHsla(CssTerm reader) {
        final float  h = reader.getNumber() / 360f;
        reader = reader.getNext().getNext();
        final float  s = reader.getNumber() / 100f;
        reader = reader.getNext().getNext();
        final float  l = reader.getNumber() / 100f;
        reader = reader.getNext().getNext();
        final float  a = reader.getNumber();
        ArgbColor col = hslToColor(h, s, l, a).copy();
        // An alpha that comes out as 255, as for a = 1, produces the same rgb-only form that
        // parseHsl builds, so opaque hsla and hsl results take the same shape.
        if ((col.getAlpha() & 0xff) == 0xff) {
            return ColorValues.fromRgb(col.getRed() & 0xff, col.getGreen() & 0xff, col.getBlue() & 0xff);
        }

        return ColorValues.fromArgb(col.getAlpha() & 0xff, col.getRed() & 0xff, col.getGreen() & 0xff, col.getBlue() & 0xff);
    }

    /**
     * Maps one channel value into the range 0 to 255. A plain number is clamped at the ends and
     * otherwise converted, so 300 gives 255 and -5 gives 0 with no conversion at all. A percentage
     * is first clamped to 0..100 and then scaled by 255/100, so 40 gives 102, and 150 is capped at
     * 100 and gives 255.
     */
    private static int toColorComponent(float component, boolean isPercent) {
        if (!isPercent) {
            if (component < 0)
                return 0;
            // The bounds are tested on the float before any conversion, so 255.4 returns 255
            // directly.
            if (component > 255)
                return 0xff;
            // An in-range value such as 128 is converted by toInt32 with the argument 13, the same
            // argument every channel conversion in this class uses.
            return ValueConverter.toInt32(component, 13);
        }

        if (component < 0)
            component = 0;
        if (component > 100)
            component = 100;

        // Multiplying before dividing keeps the scale in float. For example, 50 gives 127.5 before
        // conversion.
        return ValueConverter.toInt32(component * 255f / 100, 13);
    }

    /**
     * Returns one channel's fraction between p and q for a position t on the hue circle. The value
     * rises from p to q over the first sixth, holds at q until one half, falls back to p by two
     * thirds, and stays at p after that. t is wrapped by a single shift of one whole turn. That
     * covers the offsets h + 1/3 and h - 1/3 that hslToColor passes when h lies between 0 and 1.
     */
    private static float hueToColor(float p, float q, float t) {
        if (t < 0)
            t += 1.0f;
        if (t > 1)
            t -= 1.0f;
        // Rising edge, tested as 6t against 1 rather than t against one sixth. With t = 0.1, p = 0
        // and q = 1, the result is 0.6.
        if (6 * t < 1)
            return p + (q - p) * t * 6;
        // Plateau: with t = 0.25, 6t = 1.5 fails the first test and 2t = 0.5 passes this one, so q
        // is returned unchanged.
        if (2 * t < 1)
            return q;
        // Falling edge: t = 7/12 with p = 0 and q = 1 gives (2/3 - 7/12) * 6 = 0.5, the midpoint
        // between p and q.
        if (3 * t < 2)
            return p + (q - p) * (2f / 3f - t) * 6;

        return p;
    }

    /**
     * Converts the fractions h, s and l and an alpha fraction a into an ArgbColor. q is the top of
     * the channel range and p the bottom, chosen so that their mean is always l. Each channel
     * samples hueToColor a third of a turn apart, with red ahead of h and blue behind it.
     */
    private static ArgbColor hslToColor(float h, float s, float l, float a) {
        byte r, g, b;

        float p, q;
        // Below half lightness, q is l times (1 + s); at or above half it is l + s - l*s. So l =
        // 0.5, s = 1 gives q = 1 and p = 0, and l = 0.75, s = 1 gives q = 1 and p = 0.5. With s =
        // 0, both formulas give q = p = l, so every channel equals l and the result is grey.
        q = l < 0.5 ? l * (1 + s) : l + s - l * s;
        p = 2 * l - q;
        // For hsl(90, 100, 50), the three samples are t = 0.583, 0.25 and -0.083, the last wrapped
        // to 0.917. These give 0.5, 1 and 0, so red is 127.5 before conversion, green is 255 and
        // blue is 0.
        r = ValueConverter.toByte(hueToColor(p, q, h + 1f / 3f) * 255, 13);
        g = ValueConverter.toByte(hueToColor(p, q, h) * 255, 13);
        b = ValueConverter.toByte(hueToColor(p, q, h - 1f / 3f) * 255, 13);

        // Channels are held in Java's signed byte type, so & 0xff turns each back into 0..255
        // before fromArgb. Alpha is scaled from its fraction here, so 1 gives 255 and 0.5 gives
        // 127.5 before toInt32.
        return ArgbColor.fromArgb(ValueConverter.toInt32(a * 255, 13), r & 0xff, g & 0xff, b & 0xff);
    }
}

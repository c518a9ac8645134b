package com.aspose.slides.internal.imaging3;

import com.aspose.slides.runtime.system.ArgumentException;

/**
 * An ARGB color value (the runtime's Color struct) as most of the 003 part names it (the drawing
 * layer's Color is this class too), mutable like a struct: callers copy it before keeping or changing it. The default value is the empty
 * color, which differs from a transparent black made with fromArgb(0). Channel getters give the
 * channel as a byte, as the runtime's byte does; callers mask with 0xFF.
 */
public class CaseOption {
    /**
     * The empty color; callers copy it before changing it.
     */
    public static final CaseOption EMPTY = new CaseOption();

    /**
     * The default value of the struct, which is the empty color.
     */
    public static final CaseOption DEFAULT = new CaseOption();

    private int argb;
    private boolean hasValue;
    /**
     * The name of a named (known) color, or null for a color made from ARGB values.
     */
    private String name;

    public CaseOption() {
    }

    private CaseOption(int argb) {
        this.argb = argb;
        this.hasValue = true;
    }

    /**
     * A named color with the given ARGB value.
     */
    private static CaseOption named(String name, int argb) {
        CaseOption c = new CaseOption(argb);
        c.name = name;
        return c;
    }

    public static CaseOption getDefault() {
        return new CaseOption();
    }

    public static CaseOption getEmpty() {
        return new CaseOption();
    }

    public static CaseOption fromArgb(int argb) {
        return new CaseOption(argb);
    }

    public static CaseOption fromArgb(int alpha, int red, int green, int blue) {
        checkByte(alpha, "alpha");
        checkByte(red, "red");
        checkByte(green, "green");
        checkByte(blue, "blue");
        return new CaseOption((alpha << 24) | (red << 16) | (green << 8) | blue);
    }

    public static CaseOption fromArgb(int red, int green, int blue) {
        return fromArgb(255, red, green, blue);
    }

    /**
     * The base color's red, green and blue with a new alpha.
     */
    public static CaseOption fromArgb(int alpha, CaseOption baseColor) {
        checkByte(alpha, "alpha");
        return new CaseOption((alpha << 24) | (baseColor.argb & 0xFFFFFF));
    }

    /**
     * An opaque color.
     */
    public static CaseOption fromRgb(int red, int green, int blue) {
        return fromArgb(255, red, green, blue);
    }

    private static void checkByte(int value, String component) {
        if (value < 0 || value > 255) {
            throw new ArgumentException("Value of '" + value + "' is not valid for '" + component
                    + "'. '" + component + "' should be greater than or equal to 0 and less than or equal to 255.");
        }
    }

    public static CaseOption getBlack() {
        return named("Black", 0xFF000000);
    }

    public static CaseOption getWhite() {
        return named("White", 0xFFFFFFFF);
    }

    /**
     * Transparent white, as the runtime's named color Transparent.
     */
    public static CaseOption getTransparent() {
        return named("Transparent", 0x00FFFFFF);
    }

    /**
     * The fill and line a SWF annotation gets when its path brings none: transparent, so that an
     * annotation without a style of its own is not drawn. The code names these without giving
     * their values; transparent is the plain choice.
     */
    public static final CaseOption DEFAULT_FILL = getTransparent();

    public static final CaseOption DEFAULT_LINE = getTransparent();

    /**
     * The colour the default solid fills of chart text and of a master background start from
     * (FillFormatData2). The code names it without giving its value; opaque black, the default
     * fore colour, is the plain choice.
     */
    public static final CaseOption ALTERNATE_DEFAULT = getBlack();

    /**
     * The colour a picture-less bullet takes when its text has a gradient or pattern fill
     * (BulletFormatEffective). The code names it without giving its value; opaque black is the
     * plain choice.
     */
    public static final CaseOption fallback = getBlack();

    /**
     * The colour of the pen that stands in for a metafile's invert-region record, which the
     * playback cannot draw as a colour inversion (MetafileRecordProcessor). The code names it
     * without giving its value; opaque black, the inverse of the white page, is the plain choice.
     */
    public static final CaseOption inversionColor = getBlack();

    // The colours of the notes and comments pages (NotesCommentsLayouter). The code names them
    // without giving their values; these are plain choices: black text, gray secondary text
    // (dates, captions), and one distinct named colour per comment author.

    public static CaseOption primaryColor() {
        return getBlack();
    }

    public static CaseOption secondaryColor() {
        return getGray();
    }

    public static CaseOption firstAuthorColor() {
        return named("Red", 0xFFFF0000);
    }

    public static CaseOption secondAuthorColor() {
        return named("Blue", 0xFF0000FF);
    }

    public static CaseOption thirdAuthorColor() {
        return named("Green", 0xFF008000);
    }

    public static CaseOption fourthAuthorColor() {
        return getOrange();
    }

    public static CaseOption fifthAuthorColor() {
        return getPurple();
    }

    public static CaseOption sixthAuthorColor() {
        return getTeal();
    }

    public static CaseOption eighthAuthorColor() {
        return getBrown();
    }

    public static CaseOption defaultAuthorColor() {
        return getDarkGray();
    }

    // The runtime's named colors, opaque. Red, Green and Blue are fromArgb(0xFFFF0000) and so on,
    // since getRed, getGreen and getBlue give a color's channels.

    public static CaseOption getAliceBlue() {
        return named("AliceBlue", 0xFFF0F8FF);
    }

    public static CaseOption getAntiqueWhite() {
        return named("AntiqueWhite", 0xFFFAEBD7);
    }

    public static CaseOption getAqua() {
        return named("Aqua", 0xFF00FFFF);
    }

    public static CaseOption getAquamarine() {
        return named("Aquamarine", 0xFF7FFFD4);
    }

    public static CaseOption getAzure() {
        return named("Azure", 0xFFF0FFFF);
    }

    public static CaseOption getBeige() {
        return named("Beige", 0xFFF5F5DC);
    }

    public static CaseOption getBisque() {
        return named("Bisque", 0xFFFFE4C4);
    }

    public static CaseOption getBlanchedAlmond() {
        return named("BlanchedAlmond", 0xFFFFEBCD);
    }

    public static CaseOption getBlueViolet() {
        return named("BlueViolet", 0xFF8A2BE2);
    }

    public static CaseOption getBrown() {
        return named("Brown", 0xFFA52A2A);
    }

    public static CaseOption getBurlyWood() {
        return named("BurlyWood", 0xFFDEB887);
    }

    public static CaseOption getCadetBlue() {
        return named("CadetBlue", 0xFF5F9EA0);
    }

    public static CaseOption getChartreuse() {
        return named("Chartreuse", 0xFF7FFF00);
    }

    public static CaseOption getChocolate() {
        return named("Chocolate", 0xFFD2691E);
    }

    public static CaseOption getCoral() {
        return named("Coral", 0xFFFF7F50);
    }

    public static CaseOption getCornflowerBlue() {
        return named("CornflowerBlue", 0xFF6495ED);
    }

    public static CaseOption getCornsilk() {
        return named("Cornsilk", 0xFFFFF8DC);
    }

    public static CaseOption getCrimson() {
        return named("Crimson", 0xFFDC143C);
    }

    public static CaseOption getCyan() {
        return named("Cyan", 0xFF00FFFF);
    }

    public static CaseOption getDarkBlue() {
        return named("DarkBlue", 0xFF00008B);
    }

    public static CaseOption getDarkCyan() {
        return named("DarkCyan", 0xFF008B8B);
    }

    public static CaseOption getDarkGoldenrod() {
        return named("DarkGoldenrod", 0xFFB8860B);
    }

    public static CaseOption getDarkGray() {
        return named("DarkGray", 0xFFA9A9A9);
    }

    public static CaseOption getDarkGreen() {
        return named("DarkGreen", 0xFF006400);
    }

    public static CaseOption getDarkKhaki() {
        return named("DarkKhaki", 0xFFBDB76B);
    }

    public static CaseOption getDarkMagenta() {
        return named("DarkMagenta", 0xFF8B008B);
    }

    public static CaseOption getDarkOliveGreen() {
        return named("DarkOliveGreen", 0xFF556B2F);
    }

    public static CaseOption getDarkOrange() {
        return named("DarkOrange", 0xFFFF8C00);
    }

    public static CaseOption getDarkOrchid() {
        return named("DarkOrchid", 0xFF9932CC);
    }

    public static CaseOption getDarkRed() {
        return named("DarkRed", 0xFF8B0000);
    }

    public static CaseOption getDarkSalmon() {
        return named("DarkSalmon", 0xFFE9967A);
    }

    public static CaseOption getDarkSeaGreen() {
        return named("DarkSeaGreen", 0xFF8FBC8B);
    }

    public static CaseOption getDarkSlateBlue() {
        return named("DarkSlateBlue", 0xFF483D8B);
    }

    public static CaseOption getDarkSlateGray() {
        return named("DarkSlateGray", 0xFF2F4F4F);
    }

    public static CaseOption getDarkTurquoise() {
        return named("DarkTurquoise", 0xFF00CED1);
    }

    public static CaseOption getDarkViolet() {
        return named("DarkViolet", 0xFF9400D3);
    }

    public static CaseOption getDeepPink() {
        return named("DeepPink", 0xFFFF1493);
    }

    public static CaseOption getDeepSkyBlue() {
        return named("DeepSkyBlue", 0xFF00BFFF);
    }

    public static CaseOption getDimGray() {
        return named("DimGray", 0xFF696969);
    }

    public static CaseOption getDodgerBlue() {
        return named("DodgerBlue", 0xFF1E90FF);
    }

    public static CaseOption getFirebrick() {
        return named("Firebrick", 0xFFB22222);
    }

    public static CaseOption getFloralWhite() {
        return named("FloralWhite", 0xFFFFFAF0);
    }

    public static CaseOption getForestGreen() {
        return named("ForestGreen", 0xFF228B22);
    }

    public static CaseOption getFuchsia() {
        return named("Fuchsia", 0xFFFF00FF);
    }

    public static CaseOption getGainsboro() {
        return named("Gainsboro", 0xFFDCDCDC);
    }

    public static CaseOption getGhostWhite() {
        return named("GhostWhite", 0xFFF8F8FF);
    }

    public static CaseOption getGold() {
        return named("Gold", 0xFFFFD700);
    }

    public static CaseOption getGoldenrod() {
        return named("Goldenrod", 0xFFDAA520);
    }

    public static CaseOption getGray() {
        return named("Gray", 0xFF808080);
    }

    public static CaseOption getGreenYellow() {
        return named("GreenYellow", 0xFFADFF2F);
    }

    public static CaseOption getHoneydew() {
        return named("Honeydew", 0xFFF0FFF0);
    }

    public static CaseOption getHotPink() {
        return named("HotPink", 0xFFFF69B4);
    }

    public static CaseOption getIndianRed() {
        return named("IndianRed", 0xFFCD5C5C);
    }

    public static CaseOption getIndigo() {
        return named("Indigo", 0xFF4B0082);
    }

    public static CaseOption getIvory() {
        return named("Ivory", 0xFFFFFFF0);
    }

    public static CaseOption getKhaki() {
        return named("Khaki", 0xFFF0E68C);
    }

    public static CaseOption getLavender() {
        return named("Lavender", 0xFFE6E6FA);
    }

    public static CaseOption getLavenderBlush() {
        return named("LavenderBlush", 0xFFFFF0F5);
    }

    public static CaseOption getLawnGreen() {
        return named("LawnGreen", 0xFF7CFC00);
    }

    public static CaseOption getLemonChiffon() {
        return named("LemonChiffon", 0xFFFFFACD);
    }

    public static CaseOption getLightBlue() {
        return named("LightBlue", 0xFFADD8E6);
    }

    public static CaseOption getLightCoral() {
        return named("LightCoral", 0xFFF08080);
    }

    public static CaseOption getLightCyan() {
        return named("LightCyan", 0xFFE0FFFF);
    }

    public static CaseOption getLightGoldenrodYellow() {
        return named("LightGoldenrodYellow", 0xFFFAFAD2);
    }

    public static CaseOption getLightGray() {
        return named("LightGray", 0xFFD3D3D3);
    }

    public static CaseOption getLightGreen() {
        return named("LightGreen", 0xFF90EE90);
    }

    public static CaseOption getLightPink() {
        return named("LightPink", 0xFFFFB6C1);
    }

    public static CaseOption getLightSalmon() {
        return named("LightSalmon", 0xFFFFA07A);
    }

    public static CaseOption getLightSeaGreen() {
        return named("LightSeaGreen", 0xFF20B2AA);
    }

    public static CaseOption getLightSkyBlue() {
        return named("LightSkyBlue", 0xFF87CEFA);
    }

    public static CaseOption getLightSlateGray() {
        return named("LightSlateGray", 0xFF778899);
    }

    public static CaseOption getLightSteelBlue() {
        return named("LightSteelBlue", 0xFFB0C4DE);
    }

    public static CaseOption getLightYellow() {
        return named("LightYellow", 0xFFFFFFE0);
    }

    public static CaseOption getLime() {
        return named("Lime", 0xFF00FF00);
    }

    public static CaseOption getLimeGreen() {
        return named("LimeGreen", 0xFF32CD32);
    }

    public static CaseOption getLinen() {
        return named("Linen", 0xFFFAF0E6);
    }

    public static CaseOption getMagenta() {
        return named("Magenta", 0xFFFF00FF);
    }

    public static CaseOption getMaroon() {
        return named("Maroon", 0xFF800000);
    }

    public static CaseOption getMediumAquamarine() {
        return named("MediumAquamarine", 0xFF66CDAA);
    }

    public static CaseOption getMediumBlue() {
        return named("MediumBlue", 0xFF0000CD);
    }

    public static CaseOption getMediumOrchid() {
        return named("MediumOrchid", 0xFFBA55D3);
    }

    public static CaseOption getMediumPurple() {
        return named("MediumPurple", 0xFF9370DB);
    }

    public static CaseOption getMediumSeaGreen() {
        return named("MediumSeaGreen", 0xFF3CB371);
    }

    public static CaseOption getMediumSlateBlue() {
        return named("MediumSlateBlue", 0xFF7B68EE);
    }

    public static CaseOption getMediumSpringGreen() {
        return named("MediumSpringGreen", 0xFF00FA9A);
    }

    public static CaseOption getMediumTurquoise() {
        return named("MediumTurquoise", 0xFF48D1CC);
    }

    public static CaseOption getMediumVioletRed() {
        return named("MediumVioletRed", 0xFFC71585);
    }

    public static CaseOption getMidnightBlue() {
        return named("MidnightBlue", 0xFF191970);
    }

    public static CaseOption getMintCream() {
        return named("MintCream", 0xFFF5FFFA);
    }

    public static CaseOption getMistyRose() {
        return named("MistyRose", 0xFFFFE4E1);
    }

    public static CaseOption getMoccasin() {
        return named("Moccasin", 0xFFFFE4B5);
    }

    public static CaseOption getNavajoWhite() {
        return named("NavajoWhite", 0xFFFFDEAD);
    }

    public static CaseOption getNavy() {
        return named("Navy", 0xFF000080);
    }

    public static CaseOption getOldLace() {
        return named("OldLace", 0xFFFDF5E6);
    }

    public static CaseOption getOlive() {
        return named("Olive", 0xFF808000);
    }

    public static CaseOption getOliveDrab() {
        return named("OliveDrab", 0xFF6B8E23);
    }

    public static CaseOption getOrange() {
        return named("Orange", 0xFFFFA500);
    }

    public static CaseOption getOrangeRed() {
        return named("OrangeRed", 0xFFFF4500);
    }

    public static CaseOption getOrchid() {
        return named("Orchid", 0xFFDA70D6);
    }

    public static CaseOption getPaleGoldenrod() {
        return named("PaleGoldenrod", 0xFFEEE8AA);
    }

    public static CaseOption getPaleGreen() {
        return named("PaleGreen", 0xFF98FB98);
    }

    public static CaseOption getPaleTurquoise() {
        return named("PaleTurquoise", 0xFFAFEEEE);
    }

    public static CaseOption getPaleVioletRed() {
        return named("PaleVioletRed", 0xFFDB7093);
    }

    public static CaseOption getPapayaWhip() {
        return named("PapayaWhip", 0xFFFFEFD5);
    }

    public static CaseOption getPeachPuff() {
        return named("PeachPuff", 0xFFFFDAB9);
    }

    public static CaseOption getPeru() {
        return named("Peru", 0xFFCD853F);
    }

    public static CaseOption getPink() {
        return named("Pink", 0xFFFFC0CB);
    }

    public static CaseOption getPlum() {
        return named("Plum", 0xFFDDA0DD);
    }

    public static CaseOption getPowderBlue() {
        return named("PowderBlue", 0xFFB0E0E6);
    }

    public static CaseOption getPurple() {
        return named("Purple", 0xFF800080);
    }

    public static CaseOption getRosyBrown() {
        return named("RosyBrown", 0xFFBC8F8F);
    }

    public static CaseOption getRoyalBlue() {
        return named("RoyalBlue", 0xFF4169E1);
    }

    public static CaseOption getSaddleBrown() {
        return named("SaddleBrown", 0xFF8B4513);
    }

    public static CaseOption getSalmon() {
        return named("Salmon", 0xFFFA8072);
    }

    public static CaseOption getSandyBrown() {
        return named("SandyBrown", 0xFFF4A460);
    }

    public static CaseOption getSeaGreen() {
        return named("SeaGreen", 0xFF2E8B57);
    }

    public static CaseOption getSeaShell() {
        return named("SeaShell", 0xFFFFF5EE);
    }

    public static CaseOption getSienna() {
        return named("Sienna", 0xFFA0522D);
    }

    public static CaseOption getSilver() {
        return named("Silver", 0xFFC0C0C0);
    }

    public static CaseOption getSkyBlue() {
        return named("SkyBlue", 0xFF87CEEB);
    }

    public static CaseOption getSlateBlue() {
        return named("SlateBlue", 0xFF6A5ACD);
    }

    public static CaseOption getSlateGray() {
        return named("SlateGray", 0xFF708090);
    }

    public static CaseOption getSnow() {
        return named("Snow", 0xFFFFFAFA);
    }

    public static CaseOption getSpringGreen() {
        return named("SpringGreen", 0xFF00FF7F);
    }

    public static CaseOption getSteelBlue() {
        return named("SteelBlue", 0xFF4682B4);
    }

    public static CaseOption getTan() {
        return named("Tan", 0xFFD2B48C);
    }

    public static CaseOption getTeal() {
        return named("Teal", 0xFF008080);
    }

    public static CaseOption getThistle() {
        return named("Thistle", 0xFFD8BFD8);
    }

    public static CaseOption getTomato() {
        return named("Tomato", 0xFFFF6347);
    }

    public static CaseOption getTurquoise() {
        return named("Turquoise", 0xFF40E0D0);
    }

    public static CaseOption getViolet() {
        return named("Violet", 0xFFEE82EE);
    }

    public static CaseOption getWheat() {
        return named("Wheat", 0xFFF5DEB3);
    }

    public static CaseOption getWhiteSmoke() {
        return named("WhiteSmoke", 0xFFF5F5F5);
    }

    public static CaseOption getYellow() {
        return named("Yellow", 0xFFFFFF00);
    }

    public static CaseOption getYellowGreen() {
        return named("YellowGreen", 0xFF9ACD32);
    }

    /**
     * The color of an AWT color; null gives the empty color.
     */
    public static CaseOption fromColor(java.awt.Color color) {
        return color == null ? new CaseOption() : new CaseOption(color.getRGB());
    }

    /**
     * The AWT color of a color; the empty color gives transparent black.
     */
    public static java.awt.Color toColor(CaseOption color) {
        return new java.awt.Color(color.argb, true);
    }

    public java.awt.Color toJavaColor() {
        return toColor(this);
    }

    /**
     * A copy of the color, for callers that name the conversion to the drawing layer's color
     * (which is this class).
     */
    public CaseOption toNative() {
        return copy();
    }

    /**
     * A copy of the color, as toNative (the drawing layer's color is this class).
     */
    public CaseOption toColor() {
        return copy();
    }

    /**
     * The AWT color with the same ARGB value; the empty color gives transparent black.
     */
    public java.awt.Color toAwtColor() {
        return new java.awt.Color(argb, true);
    }

    /**
     * A copy of the color, for callers that take the color value of a color holder.
     */
    public CaseOption getColorValue() {
        return copy();
    }

    /**
     * The same color in the other part's drawing color type; the empty color stays empty.
     */
    public com.aspose.slides.ms.convert.drawing.ColorValue getColor() {
        return hasValue ? com.aspose.slides.ms.convert.drawing.ColorValue.fromArgb(argb)
                : new com.aspose.slides.ms.convert.drawing.ColorValue();
    }

    public boolean isNamedColor() {
        return name != null;
    }

    /**
     * The color's name, or its ARGB value as eight lower-case hex digits when it has none;
     * "0" for the empty color.
     */
    public String getName() {
        if (name != null) {
            return name;
        }
        if (!hasValue) {
            return "0";
        }
        return Integer.toHexString(argb);
    }

    public byte getA() {
        return (byte) (argb >>> 24);
    }

    public byte getR() {
        return (byte) (argb >>> 16);
    }

    public byte getG() {
        return (byte) (argb >>> 8);
    }

    public byte getB() {
        return (byte) argb;
    }

    public byte getAlpha() {
        return getA();
    }

    public byte getRed() {
        return getR();
    }

    public byte getGreen() {
        return getG();
    }

    public byte getBlue() {
        return getB();
    }

    public byte red() {
        return getR();
    }

    public byte green() {
        return getG();
    }

    public byte blue() {
        return getB();
    }

    public int toArgb() {
        return argb;
    }

    /**
     * The ARGB value, as an AWT color's getRGB gives it.
     */
    public int getRgb() {
        return argb;
    }

    public boolean isEmpty() {
        return !hasValue;
    }

    /**
     * True when the color lets everything beneath show through: its alpha is 0 (the empty color
     * included).
     */
    public boolean isTransparent() {
        return getA() == 0;
    }

    /**
     * Lightness in the HSL model, from 0 to 1.
     */
    public float getBrightness() {
        int r = (argb >>> 16) & 0xFF;
        int g = (argb >>> 8) & 0xFF;
        int b = argb & 0xFF;
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        return (max + min) / 510f;
    }

    public static boolean areEqual(CaseOption a, CaseOption b) {
        return a.equals(b);
    }

    public static boolean notEquals(CaseOption a, CaseOption b) {
        return !a.equals(b);
    }

    public void copyTo(CaseOption target) {
        target.argb = argb;
        target.hasValue = hasValue;
        target.name = name;
    }

    /**
     * Writes this color into the target, as the chart label code applies a chosen color to the
     * color it keeps.
     */
    public void applyTo(CaseOption target) {
        copyTo(target);
    }

    public CaseOption copy() {
        CaseOption result = new CaseOption();
        copyTo(result);
        return result;
    }

    public CaseOption cloneValue() {
        return copy();
    }

    @Override
    public CaseOption clone() {
        return copy();
    }

    public CaseOption Clone() {
        return copy();
    }

    public static boolean isEqual(CaseOption a, CaseOption b) {
        return a.equals(b);
    }

    public CaseOption deepCopy() {
        return copy();
    }

    /**
     * Takes the value of another color.
     */
    public void copyFrom(CaseOption source) {
        source.copyTo(this);
    }

    /**
     * Like the runtime's Color: equal when value, emptiness and name all match, so a named color
     * differs from an unnamed one with the same ARGB value.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CaseOption)) {
            return false;
        }
        CaseOption other = (CaseOption) obj;
        return hasValue == other.hasValue && argb == other.argb
                && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        return (hasValue ? argb : 0x5A5A5A5A) ^ (name == null ? 0 : name.hashCode());
    }

    @Override
    public String toString() {
        if (name != null) {
            return "Color [" + name + "]";
        }
        if (!hasValue) {
            return "Color [Empty]";
        }
        return "Color [A=" + ((argb >>> 24) & 0xFF) + ", R=" + ((argb >>> 16) & 0xFF) + ", G=" + ((argb >>> 8) & 0xFF)
                + ", B=" + (argb & 0xFF) + "]";
    }
}

package com.aspose.slides.internal.imaging3;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.runtime.system.ArgumentException;

/**
 * An ARGB color value (the runtime's Color struct) as most of the 003 part names it, mutable
 * like a struct: callers copy it before keeping or changing it. The default value is the empty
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

    public CaseOption() {
    }

    private CaseOption(int argb) {
        this.argb = argb;
        this.hasValue = true;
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
        return new CaseOption(0xFF000000);
    }

    public static CaseOption getWhite() {
        return new CaseOption(0xFFFFFFFF);
    }

    /**
     * Transparent white, as the runtime's named color Transparent.
     */
    public static CaseOption getTransparent() {
        return new CaseOption(0x00FFFFFF);
    }

    // The runtime's named colors, opaque. Red, Green and Blue are fromArgb(0xFFFF0000) and so on,
    // since getRed, getGreen and getBlue give a color's channels.

    public static CaseOption getAliceBlue() {
        return new CaseOption(0xFFF0F8FF);
    }

    public static CaseOption getAntiqueWhite() {
        return new CaseOption(0xFFFAEBD7);
    }

    public static CaseOption getAqua() {
        return new CaseOption(0xFF00FFFF);
    }

    public static CaseOption getAquamarine() {
        return new CaseOption(0xFF7FFFD4);
    }

    public static CaseOption getAzure() {
        return new CaseOption(0xFFF0FFFF);
    }

    public static CaseOption getBeige() {
        return new CaseOption(0xFFF5F5DC);
    }

    public static CaseOption getBisque() {
        return new CaseOption(0xFFFFE4C4);
    }

    public static CaseOption getBlanchedAlmond() {
        return new CaseOption(0xFFFFEBCD);
    }

    public static CaseOption getBlueViolet() {
        return new CaseOption(0xFF8A2BE2);
    }

    public static CaseOption getBrown() {
        return new CaseOption(0xFFA52A2A);
    }

    public static CaseOption getBurlyWood() {
        return new CaseOption(0xFFDEB887);
    }

    public static CaseOption getCadetBlue() {
        return new CaseOption(0xFF5F9EA0);
    }

    public static CaseOption getChartreuse() {
        return new CaseOption(0xFF7FFF00);
    }

    public static CaseOption getChocolate() {
        return new CaseOption(0xFFD2691E);
    }

    public static CaseOption getCoral() {
        return new CaseOption(0xFFFF7F50);
    }

    public static CaseOption getCornflowerBlue() {
        return new CaseOption(0xFF6495ED);
    }

    public static CaseOption getCornsilk() {
        return new CaseOption(0xFFFFF8DC);
    }

    public static CaseOption getCrimson() {
        return new CaseOption(0xFFDC143C);
    }

    public static CaseOption getCyan() {
        return new CaseOption(0xFF00FFFF);
    }

    public static CaseOption getDarkBlue() {
        return new CaseOption(0xFF00008B);
    }

    public static CaseOption getDarkCyan() {
        return new CaseOption(0xFF008B8B);
    }

    public static CaseOption getDarkGoldenrod() {
        return new CaseOption(0xFFB8860B);
    }

    public static CaseOption getDarkGray() {
        return new CaseOption(0xFFA9A9A9);
    }

    public static CaseOption getDarkGreen() {
        return new CaseOption(0xFF006400);
    }

    public static CaseOption getDarkKhaki() {
        return new CaseOption(0xFFBDB76B);
    }

    public static CaseOption getDarkMagenta() {
        return new CaseOption(0xFF8B008B);
    }

    public static CaseOption getDarkOliveGreen() {
        return new CaseOption(0xFF556B2F);
    }

    public static CaseOption getDarkOrange() {
        return new CaseOption(0xFFFF8C00);
    }

    public static CaseOption getDarkOrchid() {
        return new CaseOption(0xFF9932CC);
    }

    public static CaseOption getDarkRed() {
        return new CaseOption(0xFF8B0000);
    }

    public static CaseOption getDarkSalmon() {
        return new CaseOption(0xFFE9967A);
    }

    public static CaseOption getDarkSeaGreen() {
        return new CaseOption(0xFF8FBC8B);
    }

    public static CaseOption getDarkSlateBlue() {
        return new CaseOption(0xFF483D8B);
    }

    public static CaseOption getDarkSlateGray() {
        return new CaseOption(0xFF2F4F4F);
    }

    public static CaseOption getDarkTurquoise() {
        return new CaseOption(0xFF00CED1);
    }

    public static CaseOption getDarkViolet() {
        return new CaseOption(0xFF9400D3);
    }

    public static CaseOption getDeepPink() {
        return new CaseOption(0xFFFF1493);
    }

    public static CaseOption getDeepSkyBlue() {
        return new CaseOption(0xFF00BFFF);
    }

    public static CaseOption getDimGray() {
        return new CaseOption(0xFF696969);
    }

    public static CaseOption getDodgerBlue() {
        return new CaseOption(0xFF1E90FF);
    }

    public static CaseOption getFirebrick() {
        return new CaseOption(0xFFB22222);
    }

    public static CaseOption getFloralWhite() {
        return new CaseOption(0xFFFFFAF0);
    }

    public static CaseOption getForestGreen() {
        return new CaseOption(0xFF228B22);
    }

    public static CaseOption getFuchsia() {
        return new CaseOption(0xFFFF00FF);
    }

    public static CaseOption getGainsboro() {
        return new CaseOption(0xFFDCDCDC);
    }

    public static CaseOption getGhostWhite() {
        return new CaseOption(0xFFF8F8FF);
    }

    public static CaseOption getGold() {
        return new CaseOption(0xFFFFD700);
    }

    public static CaseOption getGoldenrod() {
        return new CaseOption(0xFFDAA520);
    }

    public static CaseOption getGray() {
        return new CaseOption(0xFF808080);
    }

    public static CaseOption getGreenYellow() {
        return new CaseOption(0xFFADFF2F);
    }

    public static CaseOption getHoneydew() {
        return new CaseOption(0xFFF0FFF0);
    }

    public static CaseOption getHotPink() {
        return new CaseOption(0xFFFF69B4);
    }

    public static CaseOption getIndianRed() {
        return new CaseOption(0xFFCD5C5C);
    }

    public static CaseOption getIndigo() {
        return new CaseOption(0xFF4B0082);
    }

    public static CaseOption getIvory() {
        return new CaseOption(0xFFFFFFF0);
    }

    public static CaseOption getKhaki() {
        return new CaseOption(0xFFF0E68C);
    }

    public static CaseOption getLavender() {
        return new CaseOption(0xFFE6E6FA);
    }

    public static CaseOption getLavenderBlush() {
        return new CaseOption(0xFFFFF0F5);
    }

    public static CaseOption getLawnGreen() {
        return new CaseOption(0xFF7CFC00);
    }

    public static CaseOption getLemonChiffon() {
        return new CaseOption(0xFFFFFACD);
    }

    public static CaseOption getLightBlue() {
        return new CaseOption(0xFFADD8E6);
    }

    public static CaseOption getLightCoral() {
        return new CaseOption(0xFFF08080);
    }

    public static CaseOption getLightCyan() {
        return new CaseOption(0xFFE0FFFF);
    }

    public static CaseOption getLightGoldenrodYellow() {
        return new CaseOption(0xFFFAFAD2);
    }

    public static CaseOption getLightGray() {
        return new CaseOption(0xFFD3D3D3);
    }

    public static CaseOption getLightGreen() {
        return new CaseOption(0xFF90EE90);
    }

    public static CaseOption getLightPink() {
        return new CaseOption(0xFFFFB6C1);
    }

    public static CaseOption getLightSalmon() {
        return new CaseOption(0xFFFFA07A);
    }

    public static CaseOption getLightSeaGreen() {
        return new CaseOption(0xFF20B2AA);
    }

    public static CaseOption getLightSkyBlue() {
        return new CaseOption(0xFF87CEFA);
    }

    public static CaseOption getLightSlateGray() {
        return new CaseOption(0xFF778899);
    }

    public static CaseOption getLightSteelBlue() {
        return new CaseOption(0xFFB0C4DE);
    }

    public static CaseOption getLightYellow() {
        return new CaseOption(0xFFFFFFE0);
    }

    public static CaseOption getLime() {
        return new CaseOption(0xFF00FF00);
    }

    public static CaseOption getLimeGreen() {
        return new CaseOption(0xFF32CD32);
    }

    public static CaseOption getLinen() {
        return new CaseOption(0xFFFAF0E6);
    }

    public static CaseOption getMagenta() {
        return new CaseOption(0xFFFF00FF);
    }

    public static CaseOption getMaroon() {
        return new CaseOption(0xFF800000);
    }

    public static CaseOption getMediumAquamarine() {
        return new CaseOption(0xFF66CDAA);
    }

    public static CaseOption getMediumBlue() {
        return new CaseOption(0xFF0000CD);
    }

    public static CaseOption getMediumOrchid() {
        return new CaseOption(0xFFBA55D3);
    }

    public static CaseOption getMediumPurple() {
        return new CaseOption(0xFF9370DB);
    }

    public static CaseOption getMediumSeaGreen() {
        return new CaseOption(0xFF3CB371);
    }

    public static CaseOption getMediumSlateBlue() {
        return new CaseOption(0xFF7B68EE);
    }

    public static CaseOption getMediumSpringGreen() {
        return new CaseOption(0xFF00FA9A);
    }

    public static CaseOption getMediumTurquoise() {
        return new CaseOption(0xFF48D1CC);
    }

    public static CaseOption getMediumVioletRed() {
        return new CaseOption(0xFFC71585);
    }

    public static CaseOption getMidnightBlue() {
        return new CaseOption(0xFF191970);
    }

    public static CaseOption getMintCream() {
        return new CaseOption(0xFFF5FFFA);
    }

    public static CaseOption getMistyRose() {
        return new CaseOption(0xFFFFE4E1);
    }

    public static CaseOption getMoccasin() {
        return new CaseOption(0xFFFFE4B5);
    }

    public static CaseOption getNavajoWhite() {
        return new CaseOption(0xFFFFDEAD);
    }

    public static CaseOption getNavy() {
        return new CaseOption(0xFF000080);
    }

    public static CaseOption getOldLace() {
        return new CaseOption(0xFFFDF5E6);
    }

    public static CaseOption getOlive() {
        return new CaseOption(0xFF808000);
    }

    public static CaseOption getOliveDrab() {
        return new CaseOption(0xFF6B8E23);
    }

    public static CaseOption getOrange() {
        return new CaseOption(0xFFFFA500);
    }

    public static CaseOption getOrangeRed() {
        return new CaseOption(0xFFFF4500);
    }

    public static CaseOption getOrchid() {
        return new CaseOption(0xFFDA70D6);
    }

    public static CaseOption getPaleGoldenrod() {
        return new CaseOption(0xFFEEE8AA);
    }

    public static CaseOption getPaleGreen() {
        return new CaseOption(0xFF98FB98);
    }

    public static CaseOption getPaleTurquoise() {
        return new CaseOption(0xFFAFEEEE);
    }

    public static CaseOption getPaleVioletRed() {
        return new CaseOption(0xFFDB7093);
    }

    public static CaseOption getPapayaWhip() {
        return new CaseOption(0xFFFFEFD5);
    }

    public static CaseOption getPeachPuff() {
        return new CaseOption(0xFFFFDAB9);
    }

    public static CaseOption getPeru() {
        return new CaseOption(0xFFCD853F);
    }

    public static CaseOption getPink() {
        return new CaseOption(0xFFFFC0CB);
    }

    public static CaseOption getPlum() {
        return new CaseOption(0xFFDDA0DD);
    }

    public static CaseOption getPowderBlue() {
        return new CaseOption(0xFFB0E0E6);
    }

    public static CaseOption getPurple() {
        return new CaseOption(0xFF800080);
    }

    public static CaseOption getRosyBrown() {
        return new CaseOption(0xFFBC8F8F);
    }

    public static CaseOption getRoyalBlue() {
        return new CaseOption(0xFF4169E1);
    }

    public static CaseOption getSaddleBrown() {
        return new CaseOption(0xFF8B4513);
    }

    public static CaseOption getSalmon() {
        return new CaseOption(0xFFFA8072);
    }

    public static CaseOption getSandyBrown() {
        return new CaseOption(0xFFF4A460);
    }

    public static CaseOption getSeaGreen() {
        return new CaseOption(0xFF2E8B57);
    }

    public static CaseOption getSeaShell() {
        return new CaseOption(0xFFFFF5EE);
    }

    public static CaseOption getSienna() {
        return new CaseOption(0xFFA0522D);
    }

    public static CaseOption getSilver() {
        return new CaseOption(0xFFC0C0C0);
    }

    public static CaseOption getSkyBlue() {
        return new CaseOption(0xFF87CEEB);
    }

    public static CaseOption getSlateBlue() {
        return new CaseOption(0xFF6A5ACD);
    }

    public static CaseOption getSlateGray() {
        return new CaseOption(0xFF708090);
    }

    public static CaseOption getSnow() {
        return new CaseOption(0xFFFFFAFA);
    }

    public static CaseOption getSpringGreen() {
        return new CaseOption(0xFF00FF7F);
    }

    public static CaseOption getSteelBlue() {
        return new CaseOption(0xFF4682B4);
    }

    public static CaseOption getTan() {
        return new CaseOption(0xFFD2B48C);
    }

    public static CaseOption getTeal() {
        return new CaseOption(0xFF008080);
    }

    public static CaseOption getThistle() {
        return new CaseOption(0xFFD8BFD8);
    }

    public static CaseOption getTomato() {
        return new CaseOption(0xFFFF6347);
    }

    public static CaseOption getTurquoise() {
        return new CaseOption(0xFF40E0D0);
    }

    public static CaseOption getViolet() {
        return new CaseOption(0xFFEE82EE);
    }

    public static CaseOption getWheat() {
        return new CaseOption(0xFFF5DEB3);
    }

    public static CaseOption getWhiteSmoke() {
        return new CaseOption(0xFFF5F5F5);
    }

    public static CaseOption getYellow() {
        return new CaseOption(0xFFFFFF00);
    }

    public static CaseOption getYellowGreen() {
        return new CaseOption(0xFF9ACD32);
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
     * The same color as the drawing layer's Color.
     */
    public Color toNative() {
        return hasValue ? Color.fromArgb(argb) : Color.EMPTY.copy();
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
    }

    public CaseOption copy() {
        CaseOption result = new CaseOption();
        copyTo(result);
        return result;
    }

    public CaseOption cloneValue() {
        return copy();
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
     * Equal when both are empty, or both hold the same ARGB value.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CaseOption)) {
            return false;
        }
        CaseOption other = (CaseOption) obj;
        return hasValue == other.hasValue && argb == other.argb;
    }

    @Override
    public int hashCode() {
        return hasValue ? argb : 0x5A5A5A5A;
    }

    @Override
    public String toString() {
        if (!hasValue) {
            return "Color [Empty]";
        }
        return "Color [A=" + ((argb >>> 24) & 0xFF) + ", R=" + ((argb >>> 16) & 0xFF) + ", G=" + ((argb >>> 8) & 0xFF)
                + ", B=" + (argb & 0xFF) + "]";
    }
}

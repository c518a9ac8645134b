package com.aspose.slides.ms.convert.drawing;

import com.aspose.slides.ms.lang.Struct;

/**
 * An ARGB color (the runtime's Color), a mutable value type. The default instance is the empty
 * color, which differs from a transparent black made with fromArgb(0).
 */
public class ColorValue extends Struct {
    /**
     * Shared empty color; callers copy it before changing it.
     */
    public static final ColorValue EMPTY = new ColorValue();

    /**
     * The border colour of the markers that chart series draw (ChartSeriesUtils). The code names
     * it without giving its value; opaque black, the default line colour, is the plain choice.
     */
    public static final ColorValue defaultBorder = named("Black", 0xFF000000);

    private int argb;
    /**
     * False only for the empty color.
     */
    private boolean hasValue;
    /**
     * The name of a named color, or null for a color made from ARGB values.
     */
    private String name;

    public ColorValue() {
    }

    private ColorValue(int argb, String name) {
        this.argb = argb;
        this.hasValue = true;
        this.name = name;
    }

    public static ColorValue fromArgb(int argb) {
        return new ColorValue(argb, null);
    }

    public static ColorValue fromArgb(int alpha, int red, int green, int blue) {
        checkByte(alpha, "alpha");
        checkByte(red, "red");
        checkByte(green, "green");
        checkByte(blue, "blue");
        return new ColorValue((alpha << 24) | (red << 16) | (green << 8) | blue, null);
    }

    public static ColorValue fromArgb(int red, int green, int blue) {
        return fromArgb(255, red, green, blue);
    }

    /**
     * The color's red, green and blue with a new alpha.
     */
    public static ColorValue fromArgb(int alpha, ColorValue baseColor) {
        return fromArgb(alpha, baseColor.getR(), baseColor.getG(), baseColor.getB());
    }

    /**
     * A named color with the given ARGB value.
     */
    static ColorValue named(String name, int argb) {
        return new ColorValue(argb, name);
    }

    // The colours of the outlines the text layout draws over its lines, line ends and blocks to
    // show how it grouped a page (StyleDefaults). The code names them without giving their values;
    // these are plain choices: one distinct named colour each, at quarter alpha so the text under
    // an overlay stays readable. A new value each call.

    public static ColorValue fillColor() {
        return fromArgb(0x40, named("Red", 0xFFFF0000));
    }

    public static ColorValue strokeColor() {
        return fromArgb(0x40, named("Blue", 0xFF0000FF));
    }

    public static ColorValue outlineColor() {
        return fromArgb(0x40, named("Green", 0xFF008000));
    }

    public static ColorValue shadowColor() {
        return fromArgb(0x40, named("Gray", 0xFF808080));
    }

    public static ColorValue glowColor() {
        return fromArgb(0x40, named("Orange", 0xFFFFA500));
    }

    public static ColorValue effectColor() {
        return fromArgb(0x40, named("Purple", 0xFF800080));
    }

    /**
     * The named color Black (opaque, 0xFF000000), a new value each call.
     */
    public static ColorValue getBlack() {
        return named("Black", 0xFF000000);
    }

    /**
     * The named color White (opaque, 0xFFFFFFFF), a new value each call.
     */
    public static ColorValue getWhite() {
        return named("White", 0xFFFFFFFF);
    }

    /**
     * The named color Transparent (white at alpha 0, 0x00FFFFFF), a new value each call.
     */
    public static ColorValue getTransparent() {
        return named("Transparent", 0x00FFFFFF);
    }

    /**
     * The named color LightGray (opaque, 0xFFD3D3D3), a new value each call.
     */
    public static ColorValue getLightGray() {
        return named("LightGray", 0xFFD3D3D3);
    }

    /**
     * The known color of the name, matched without regard to case, as the runtime's FromName; any
     * other name gives a named color whose ARGB value is 0, which is not a known color.
     */
    public static ColorValue fromName(String name) {
        for (int i = 0; i < NamedColor.NAMES.length; i++) {
            if (NamedColor.NAMES[i].equalsIgnoreCase(name)) {
                return KnownColors.fromArgb(i + 1);
            }
        }
        return named(name, 0);
    }

    private static void checkByte(int value, String component) {
        if (value < 0 || value > 255) {
            throw new IllegalArgumentException("Value of '" + value + "' is not valid for '" + component
                    + "'. '" + component + "' should be greater than or equal to 0 and less than or equal to 255.");
        }
    }

    public int getA() {
        return (argb >>> 24) & 0xFF;
    }

    public int getR() {
        return (argb >>> 16) & 0xFF;
    }

    public int getG() {
        return (argb >>> 8) & 0xFF;
    }

    public int getB() {
        return argb & 0xFF;
    }

    /** The red component (0..255); same as getR. */
    public int getRed() {
        return getR();
    }

    /** The green component (0..255); same as getG. */
    public int getGreen() {
        return getG();
    }

    /** The blue component (0..255); same as getB. */
    public int getBlue() {
        return getB();
    }

    /** The alpha component (0..255); same as getA. */
    public int getAlpha() {
        return getA();
    }

    public int toArgb() {
        return argb;
    }

    public boolean isEmpty() {
        return !hasValue;
    }

    public boolean isNamedColor() {
        return name != null;
    }

    /**
     * True for a color that carries the name of a known color (see NamedColor), such as one
     * made from a known color number or by name.
     */
    public boolean isKnownColor() {
        return name != null && KnownColors.isKnownName(name);
    }

    /**
     * True for a known system color (numbers 1 to 26 and 168 on in NamedColor), whose value
     * follows the platform, as the runtime's IsSystemColor.
     */
    public boolean isSystemColor() {
        int known = getKnownIndex();
        return known != 0 && (known <= 26 || known >= 168);
    }

    /**
     * The known color number (see NamedColor) of a known color, or 0 for any other color, as the
     * runtime's ToKnownColor.
     */
    public int getKnownIndex() {
        if (name != null) {
            for (int i = 0; i < NamedColor.NAMES.length; i++) {
                if (NamedColor.NAMES[i].equals(name)) {
                    return i + 1;
                }
            }
        }
        return 0;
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

    /**
     * Lightness in the HSL model, from 0 to 1.
     */
    public float getBrightness() {
        float r = getR() / 255f;
        float g = getG() / 255f;
        float b = getB() / 255f;
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        return (max + min) / 2f;
    }

    /**
     * Hue in degrees, from 0 up to 360; 0 for greys.
     */
    public float getHue() {
        int r = getR();
        int g = getG();
        int b = getB();
        if (r == g && g == b) {
            return 0f;
        }
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        float delta = max - min;
        float hue;
        if (r == max) {
            hue = (g - b) / delta;
        } else if (g == max) {
            hue = (b - r) / delta + 2f;
        } else {
            hue = (r - g) / delta + 4f;
        }
        hue *= 60f;
        if (hue < 0f) {
            hue += 360f;
        }
        return hue;
    }

    /**
     * Saturation in the HSL model, from 0 to 1.
     */
    public float getSaturation() {
        float r = getR() / 255f;
        float g = getG() / 255f;
        float b = getB() / 255f;
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        if (max == min) {
            return 0f;
        }
        float l = (max + min) / 2f;
        return l <= 0.5f ? (max - min) / (max + min) : (max - min) / (2f - max - min);
    }

    public java.awt.Color toAwtColor() {
        return new java.awt.Color(getR(), getG(), getB(), getA());
    }

    /**
     * The AWT color of the same ARGB value.
     */
    public static java.awt.Color toColor(ColorValue value) {
        return value.toAwtColor();
    }

    /**
     * The AWT color of the same ARGB value; same as toColor.
     */
    public static java.awt.Color toAwtColor(ColorValue value) {
        return value.toAwtColor();
    }

    public static ColorValue fromAwtColor(java.awt.Color color) {
        return fromArgb(color.getRGB());
    }

    public void copyTo(ColorValue target) {
        target.argb = argb;
        target.hasValue = hasValue;
        target.name = name;
    }

    public ColorValue copy() {
        ColorValue result = new ColorValue();
        copyTo(result);
        return result;
    }

    @Override
    public ColorValue clone() {
        return copy();
    }

    public Object Clone() {
        return copy();
    }

    public void CloneTo(Object target) {
        copyTo((ColorValue) target);
    }

    public static boolean isEqual(ColorValue a, ColorValue b) {
        return a.equals(b);
    }

    /**
     * The != operator: true when the colors differ in value, emptiness or name.
     */
    public static boolean notEquals(ColorValue a, ColorValue b) {
        return !a.equals(b);
    }

    /**
     * The default value of the type (the empty color), a new value each call.
     */
    public static ColorValue getDefault() {
        return new ColorValue();
    }

    /**
     * The color a pixel takes when nothing sets one: the default value of the type (empty, ARGB 0).
     */
    public static ColorValue getDefaultColor() {
        return getDefault();
    }

    /**
     * The color used when a value cannot be resolved: opaque black, as text painted without a brush.
     */
    public static ColorValue getFallbackColor() {
        return defaultColor();
    }

    /**
     * The color text is painted in when its brush gives none (opaque black), a new value each call.
     */
    public static ColorValue defaultColor() {
        return TextDefaults.getDefaultSpacing();
    }

    /**
     * Like the runtime's Color: equal when value, emptiness and name all match, so a named color
     * differs from an unnamed one with the same ARGB value.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ColorValue)) {
            return false;
        }
        ColorValue other = (ColorValue) obj;
        return argb == other.argb && hasValue == other.hasValue
                && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        return argb ^ (hasValue ? 1 : 0) ^ (name == null ? 0 : name.hashCode());
    }

    @Override
    public String toString() {
        if (name != null) {
            return "Color [" + name + "]";
        }
        if (!hasValue) {
            return "Color [Empty]";
        }
        return "Color [A=" + getA() + ", R=" + getR() + ", G=" + getG() + ", B=" + getB() + "]";
    }
}

package com.aspose.slides.drawing.paint;

/**
 * An sRGB paint color of the page model: red, green, blue and alpha, each 0..255.
 */
public class Color {
    /**
     * Opaque black.
     */
    public static final Color BLACK = new Color(0, 0, 0);

    /**
     * The color used where a fill or stroke names none: opaque black.
     */
    public static final Color DEFAULT_COLOR = BLACK;

    private final int a;
    private final int r;
    private final int g;
    private final int b;

    /**
     * An opaque color from its red, green and blue parts.
     */
    public Color(int r, int g, int b) {
        this(255, r, g, b);
    }

    /**
     * A color from its alpha, red, green and blue parts; each part is kept to 0..255.
     */
    public Color(int a, int r, int g, int b) {
        this.a = clamp(a);
        this.r = clamp(r);
        this.g = clamp(g);
        this.b = clamp(b);
    }

    public int getA() {
        return this.a;
    }

    public int getR() {
        return this.r;
    }

    public int getG() {
        return this.g;
    }

    public int getB() {
        return this.b;
    }

    /**
     * The color packed as 0xAARRGGBB.
     */
    public int toArgb() {
        return (this.a << 24) | (this.r << 16) | (this.g << 8) | this.b;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Color)) {
            return false;
        }
        return ((Color) obj).toArgb() == toArgb();
    }

    @Override
    public int hashCode() {
        return toArgb();
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}

package com.aspose.slides.internal.imaging3;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.drawing.FontEntry;
import com.aspose.slides.runtime.system.ArgumentException;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Map;

/**
 * A font (the runtime's drawing Font) as most of the 003 part names it: a family name, an em
 * size in a graphics unit (2 pixel, 3 point (the default), 4 inch, 5 document, 6 millimeter)
 * and a style (1 bold, 2 italic, 4 underline, 8 strikeout). It draws with the AWT font of the
 * same family, style and size.
 */
public class LongOption implements IDisposable {
    private final FontEntry family;
    private final float size;
    private final int style;
    private final int unit;
    private Font awtFont;

    public LongOption(String name, float size) {
        this(name, size, 0, 3);
    }

    public LongOption(String name, float size, int style) {
        this(name, size, style, 3);
    }

    public LongOption(String name, float size, int style, int unit) {
        this(familyOf(name), size, style, unit);
    }

    /**
     * A font of the family itself, installed or from a font collection (such as a document's
     * own fonts).
     */
    public LongOption(FontEntry family, float size, int style, int unit) {
        if (size <= 0 || Float.isInfinite(size) || Float.isNaN(size)) {
            throw new IllegalArgumentException("Value of '" + size + "' is not valid for 'emSize'. 'emSize' should be greater than 0 and less than or equal to System.Single.MaxValue.");
        }
        this.family = family;
        this.size = size;
        this.style = style;
        this.unit = unit;
    }

    /**
     * The prototype's family, size and unit with another style.
     */
    public LongOption(LongOption prototype, int newStyle) {
        this.family = prototype.family;
        this.size = prototype.size;
        this.style = newStyle;
        this.unit = prototype.unit;
    }

    /**
     * The installed family of the name, or the generic sans serif family where there is none.
     */
    private static FontEntry familyOf(String name) {
        try {
            return new FontEntry(name);
        } catch (ArgumentException e) {
            return FontEntry.getDefault();
        }
    }

    public static LongOption create(String name, float size, int style) {
        return new LongOption(name, size, style, 3);
    }

    /**
     * A font of the given family at a size and style.
     */
    public static LongOption create(FontEntry family, float size, int style) {
        return new LongOption(family, size, style, 3);
    }

    public String getName() {
        return family.getName();
    }

    public FontEntry getFamily() {
        return family;
    }

    public float getSize() {
        return size;
    }

    public int getStyle() {
        return style;
    }

    /**
     * The graphics unit of the size.
     */
    public int getUnit() {
        return unit;
    }

    public boolean isBold() {
        return (style & 1) != 0;
    }

    public boolean isItalic() {
        return (style & 2) != 0;
    }

    public boolean isUnderline() {
        return (style & 4) != 0;
    }

    public boolean isStrikeout() {
        return (style & 8) != 0;
    }

    /**
     * The AWT font of this font at a size in pixels, with underline and strikeout; the last one
     * made is kept until dispose.
     */
    Font toAwtFont(float pixelSize) {
        if (awtFont != null && awtFont.getSize2D() == pixelSize) {
            return awtFont;
        }
        Font font = family.getBaseFont().deriveFont(style & 3, pixelSize);
        if ((style & 12) != 0) {
            Map<TextAttribute, Object> attributes = new HashMap<TextAttribute, Object>();
            if (isUnderline()) {
                attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
            }
            if (isStrikeout()) {
                attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
            }
            font = font.deriveFont(attributes);
        }
        awtFont = font;
        return font;
    }

    /**
     * The line spacing of this font in pixels at a resolution in dots per inch: the family's line
     * spacing over its em height, times the em size in pixels.
     */
    public float getHeight(float dpi) {
        float pixels;
        switch (unit) {
            case 3:
                pixels = size * dpi / 72f;
                break;
            case 4:
                pixels = size * dpi;
                break;
            case 5:
                pixels = size * dpi / 300f;
                break;
            case 6:
                pixels = size * dpi / 25.4f;
                break;
            default:
                pixels = size;
                break;
        }
        return family.getLineSpacing(style) * pixels / family.getEmHeight(style);
    }

    /**
     * The line spacing of this font in whole pixels on a 96 dpi screen, rounded up.
     */
    public int getHeight() {
        return (int) Math.ceil(getHeight(96f));
    }

    /**
     * The line spacing of this font in pixels on the graphics, at its vertical resolution.
     */
    public float getHeight(Graphics graphics) {
        return getHeight(graphics.getDpiY());
    }

    /**
     * The AWT font of a font at its em size, for measuring with an AWT font render context.
     */
    public static Font toAwtFont(LongOption font) {
        return font.toAwtFont(font.getSize());
    }

    /**
     * Releases the AWT font kept for drawing; the font's values stay readable.
     */
    public void dispose() {
        awtFont = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LongOption)) {
            return false;
        }
        LongOption other = (LongOption) obj;
        return other.getName().equals(getName()) && other.size == size && other.style == style && other.unit == unit;
    }

    @Override
    public int hashCode() {
        return getName().hashCode() ^ Float.floatToIntBits(size) ^ (style << 24);
    }

    @Override
    public String toString() {
        return "[Font: Name=" + getName() + ", Size=" + size + ", Units=" + unit + ", GdiCharSet=1, GdiVerticalFont=False]";
    }
}

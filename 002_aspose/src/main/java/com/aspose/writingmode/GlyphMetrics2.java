/*
 * Describes a glyph's size and margins in one of two modes, plus a style byte. In absolute mode
 * the extent and the margins' X and Height apply; otherwise the origin and the margins' Y and
 * Width apply, for size, leading margin and available width alike. The low two bits of flags
 * encode the style kind and the bit of value 4 marks underline.
 */
package com.aspose.writingmode;

import com.aspose.slides.ms.convert.drawing.Bounds;

public class GlyphMetrics2 {
    public boolean absolute;
    public float extent;
    public float origin;
    public Bounds margins = new Bounds();
    public byte flags;
    public static byte KIND_NORMAL = 0;
    public static byte KIND_BOLD = 1;
    public static byte KIND_ITALIC = 2;
    public static byte KIND_BOLD_ITALIC = 3;
    public static byte FLAG_UNDERLINE = 4;

    /**
     * This form is always absolute with origin 0; margins are copied so the caller's Bounds stays
     * independent.
     */
    public GlyphMetrics2(float extent2, Bounds margins2, byte flags2) {
        this.margins = new Bounds();
        margins2.copyTo(this.margins);
        this.origin = 0.0f;
        this.absolute = true;
        this.extent = extent2;
        this.flags = flags2;
    }

    public GlyphMetrics2(boolean absolute2, float extent2, float origin2, Bounds margins2, byte flags2) {
        this.margins = new Bounds();
        margins2.copyTo(this.margins);
        this.extent = extent2;
        this.origin = origin2;
        this.flags = flags2;
        this.absolute = absolute2;
    }

    /**
     * In absolute mode, extent 100 with margin X 10 and Height 5 leaves 85.
     */
    public float getAvailableWidth() {
        if (this.absolute) {
            return (this.extent - this.margins.getX()) - this.margins.getHeight();
        }
        return (this.origin - this.margins.getY()) - this.margins.getWidth();
    }

    public int getFlags() {
        // Masking with 255 reads the byte as unsigned, so a stored -1 returns 255.
        return this.flags & 255;
    }

    public boolean isNormal() {
        // The style kinds compare only the low two bits, so flags 5 reads as bold and also as
        // underlined.
        return ((this.flags & 255) & 3) == (KIND_NORMAL & 255);
    }

    public boolean isBold() {
        return ((this.flags & 255) & 3) == (KIND_BOLD & 255);
    }

    public boolean isItalic() {
        return ((this.flags & 255) & 3) == (KIND_ITALIC & 255);
    }

    public boolean isBoldItalic() {
        return ((this.flags & 255) & 3) == (KIND_BOLD_ITALIC & 255);
    }

    public boolean isUnderline() {
        return ((this.flags & 255) & 4) == (FLAG_UNDERLINE & 255);
    }

    public float getSize() {
        if (this.absolute) {
            return this.extent;
        }
        return this.origin;
    }

    public float getRawExtent() {
        return this.extent;
    }

    public float getRawOrigin() {
        return this.origin;
    }

    public Bounds getMarginsCopy() {
        return new Bounds(this.margins.getX(), this.margins.getY(), this.margins.getWidth(), this.margins.getHeight());
    }

    public float getLeadingMargin() {
        if (this.absolute) {
            return this.margins.getX();
        }
        return this.margins.getY();
    }
}

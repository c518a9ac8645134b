package com.aspose.slides.internal.imaging3;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

/**
 * A family of fonts that share a design (the runtime's FontFamily), found by name among the
 * fonts Java knows. Metrics are in design units of an em of getEmHeight units, so that a metric
 * times the font size over the em height gives it in the font's unit. Styles are 0 regular,
 * 1 bold, 2 italic (underline and strikeout do not change metrics).
 */
public class FontFamily {
    private static final int EM_HEIGHT = 2048;
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

    private final String name;

    public FontFamily(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The height of the em square in design units: the units per em of the family's font file.
     * Where no TrueType or OpenType file of the family is found (a logical font such as Dialog, or
     * a font that is not a file in the font folders), it is 2048, the common em of TrueType
     * outlines. The cell metrics are measured at this em.
     */
    public int getEmHeight(int style) {
        int units = FontUnitsIndex.unitsPerEm(name);
        return units > 0 ? units : EM_HEIGHT;
    }

    public int getCellAscent(int style) {
        return Math.round(metrics(style).getAscent());
    }

    public int getCellDescent(int style) {
        return Math.round(metrics(style).getDescent());
    }

    /**
     * Ascent, descent and line gap: the distance between the baselines of two lines.
     */
    public int getLineSpacing(int style) {
        LineMetrics m = metrics(style);
        return Math.round(m.getAscent() + m.getDescent() + m.getLeading());
    }

    /**
     * The AWT font of the family at the size and style.
     */
    Font toAwtFont(int style, float size) {
        return new Font(name, style & 3, 1).deriveFont(style & 3, size);
    }

    private LineMetrics metrics(int style) {
        return toAwtFont(style, getEmHeight(style)).getLineMetrics("Ag", CONTEXT);
    }

    @Override
    public String toString() {
        return "[FontFamily: Name=" + name + "]";
    }
}

package com.aspose.slides.internal.imaging3;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

/**
 * A family of fonts that share a design (the runtime's FontFamily), found by name among the
 * fonts Java knows. Metrics are in design units of an em of EM_HEIGHT units, so that a metric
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
     * The height of the em square in design units.
     */
    public int getEmHeight(int style) {
        return EM_HEIGHT;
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
        return toAwtFont(style, EM_HEIGHT).getLineMetrics("Ag", CONTEXT);
    }

    @Override
    public String toString() {
        return "[FontFamily: Name=" + name + "]";
    }
}

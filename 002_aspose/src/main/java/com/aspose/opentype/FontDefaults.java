/*
 * Holds mutable per-dictionary font settings, each with a starting value. FontFace and
 * FontMetricsProvider read them through a font dictionary's getDefaults.
 */
package com.aspose.opentype;

class FontDefaults
{
    /**
     * FontFace.isCidKeyed reports this flag from the default dictionary.
     */
    public boolean useFallback;
    public long offset;
    public long length;
    public long checksum;
    public long tableOffset;
    public long tableLength;
    public long headerSize;
    public boolean hasGlyphNames;
    public long glyphCount;
    public long underlinePosition = (-100);
    public long underlineThickness = 50;
    public int unitsPerEm;
    /**
     * FontFace passes the default dictionary's value to a new PathBuilder each time it builds a
     * glyph.
     */
    public int indexToLocFormat = 2;
    /**
     * A null value means FontMetricsProvider uses the shared defaultFontMatrix instead.
     */
    public TransformMatrix fontMatrixOverride = null;
    /**
     * This shared matrix scales both axes by 0.001. It makes FontMetricsProvider.getEmSize compute
     * 1 / 0.001 = 1000.
     */
    public static TransformMatrix defaultFontMatrix = new TransformMatrix(new double[] {0.001, 0, 0, 0.001, 0, 0});
    public long ascentOverride = Long.MIN_VALUE;
    /**
     * The box stays all zeros until set. FontMetricsProvider takes minX and maxX from it.
     */
    public BoundingBox fontBoundingBox = new BoundingBox(0, 0, 0, 0);
    public long strikeoutPosition;
    public double[] glyphWidths = new double[0];

    public long capHeight;
    public long xHeight;
    public long ascender = Long.MIN_VALUE;
    public long descender = Long.MIN_VALUE;
    public long italicAngle = Long.MIN_VALUE;
    public long stemWidth = Long.MIN_VALUE;
    public long flags;
    public long weight;
    public long width;
    public long nominalWidth;
    public long defaultWidth;

    public long maxAdvance = Long.MIN_VALUE;
    public long numGlyphs;
    public long numHMetrics;
    public long glyphIndexBase;
    public long defaultCharCode = 0x2210;
    public long minCharCode = Long.MIN_VALUE;
    public long maxCharCode = Long.MIN_VALUE;
    public long firstCharCode = Long.MIN_VALUE;
    public long lastCharCode;
}

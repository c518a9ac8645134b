package com.aspose.slides;

/// <summary>
/// Represents shape style.
/// </summary>
public class ShapeStyle extends com.aspose.slides.DomObject<Shape> implements IShapeStyle {
    private final ColorFormat lineColor;
    private final ColorFormat fillColor;
    private final ColorFormat effectColor;
    private final ColorFormat fontColor;
    private long lineStyleIndex;
    private long fillStyleIndex;
    private long effectStyleIndex;
    private byte fontCollectionIndex;

    private long version;


    /// <summary>
    /// Gets the color of the line.
    /// </summary>
    @Override
    public final IColorFormat getLineColor() {
        return lineColor;
    }

    /// <summary>
    /// Gets the line style index.
    /// </summary>
    @Override
    public final int getLineStyleIndex() {
        // Only the low 16 bits are kept; for example 65537 reads back as 1.
        return (int) (lineStyleIndex & 65535L);
    }

    /// <summary>
    /// Sets the line style index.
    /// </summary>
    @Override
    public final void setLineStyleIndex(int value) {
        lineStyleIndex = value & 65535;

        markChanged();
    }

    /// <summary>
    /// Gets the color of the fill.
    /// </summary>
    @Override
    public final IColorFormat getFillColor() {
        return fillColor;
    }

    /// <summary>
    /// Gets the fill style index.
    /// </summary>
    @Override
    public final short getFillStyleIndex() {

        // Negative indexes are stored as 1000 minus the value. For example -5 is stored as 1005,
        // which gives 5 here and is returned as -5.
        short retIndex = (short) ((fillStyleIndex & 4294967295L) % 1000);

        if ((fillStyleIndex & 4294967295L) < 1000) {
            return retIndex;
        }

        return (short) -retIndex;
    }

    /// <summary>
    /// Sets the fill style index.
    /// </summary>
    @Override
    public final void setFillStyleIndex(short value) {
        if (value < 0) {

            // The sum is masked, so the stored value is always non-negative.
            fillStyleIndex = 1000 - value & 4294967295L;
        } else {
            fillStyleIndex = value & 4294967295L;
        }

        markChanged();
    }

    /// <summary>
    /// Gets the color of the effect.
    /// </summary>
    @Override
    public final IColorFormat getEffectColor() {
        return effectColor;
    }

    /// <summary>
    /// Gets the effect style index.
    /// </summary>
    @Override
    public final long getEffectStyleIndex() {
        return effectStyleIndex;
    }

    /// <summary>
    /// Sets the effect style index.
    /// </summary>
    @Override
    public final void setEffectStyleIndex(long value) {
        effectStyleIndex = value;
        markChanged();
    }

    /// <summary>
    /// Gets the color of the font.
    /// </summary>
    @Override
    public final IColorFormat getFontColor() {
        return fontColor;
    }

    /// <summary>
    /// Gets the font collection index.
    /// </summary>
    @Override
    public final byte getFontCollectionIndex() {
        return fontCollectionIndex;
    }

    /// <summary>
    /// Sets the font collection index.
    /// </summary>
    @Override
    public final void setFontCollectionIndex(byte value) {
        fontCollectionIndex = value;
        markChanged();
    }

    ShapeStyle(Shape parentImmediate) {
        super(parentImmediate);
        lineColor = new ColorFormat(this);
        fillColor = new ColorFormat(this);
        effectColor = new ColorFormat(this);
        fontColor = new ColorFormat(this);
    }

    final ShapeStyle copy() {
        ShapeStyle newStyle = new ShapeStyle(parentImmediate);
        newStyle.copyFrom(this);
        return newStyle;
    }

    /**
     * The source must be a ShapeStyle, because the index fields are read by a cast. The version is
     * not changed by this copy.
     */
    final void copyFrom(IShapeStyle srcStyle) {
        lineColor.copyFrom(srcStyle.getLineColor());
        fillColor.copyFrom(srcStyle.getFillColor());
        effectColor.copyFrom(srcStyle.getEffectColor());
        fontColor.copyFrom(srcStyle.getFontColor());

        lineStyleIndex = ((ShapeStyle) srcStyle).lineStyleIndex;
        fillStyleIndex = ((ShapeStyle) srcStyle).fillStyleIndex;
        effectStyleIndex = ((ShapeStyle) srcStyle).effectStyleIndex;
        fontCollectionIndex = ((ShapeStyle) srcStyle).fontCollectionIndex;
    }

    /// <summary>
    /// Gets the parent base slide.
    /// </summary>
    final IBaseSlide getSlide() {
        return parentImmediate.getSlide();
    }

    /**
     * The style matrix (the theme format scheme) that the style indexes of this style point into:
     * that of the theme in force on the style's slide, null when the style has no slide.
     */
    final IFormatSchemeEffectiveData getStyleMatrix() {
        IBaseSlide slide = getSlide();
        return slide != null ? slide.createThemeEffective().getFormatScheme() : null;
    }

    /**
     * Counts changes to the index setters; changes to the colors do not count.
     */
    private void markChanged() {
        version++;
    }
}

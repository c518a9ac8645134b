/*
 * Holds one line setting, picked by lineType: none, an explicit LineFormat, or a theme line
 * reference made of a color plus lineId. LinePropertiesParser sets it from XML and writes it back.
 * resolveLineStyle turns it into effective line formatting for a slide.
 */
package com.aspose.slides;

class LineFormatData implements ParentComponent {
    public final byte getLineType() {
        return lineType;
    }

    public final void setLineType(byte value) {
        lineType = value;
        markChanged();
    }

    public final ILineFormat getLineFormat() {
        return lineFormat;
    }

    public final IColorFormat getColorFormat() {
        return colorFormat;
    }

    // 0 = none, 1 = explicit line, 2 = theme line reference
    private byte lineType = 0;
    private LineFormat lineFormat;
    private ColorFormat colorFormat;
    private long lineId;

    public final long getLineId() {
        return lineId;
    }

    public final void setLineId(long value) {
        lineId = value;
        markChanged();
    }

    /**
     * Both child formats get this object as their parent. Until a parser sets it, lineType stays
     * 0, which means none.
     */
    LineFormatData(ParentComponent parent) {
        this.parent = parent;
        lineFormat = new LineFormat(this);
        colorFormat = new ColorFormat(this);
    }

    /**
     * Type 1 returns the explicit format's effective form, and any type other than 1 or 2 returns
     * null.
     */
    final LineFormatEffective resolveLineStyle(IBaseSlide slide) {
        switch (lineType) {
            case 1:
                return lineFormat.getEffectiveFormat();
            case 2:
                // Requires the slide's theme effective data to be a ThemeEffectiveData; lineId is
                // narrowed to int.
                LineFormatEffective lineStyle = ((ThemeEffectiveData) slide.createThemeEffective())
                        .getLineStyle((int) lineId);
                // A missing theme style falls back to the shared default. For example, lineId
                // 4294967297 narrows to int 1, and if theme line style 1 is absent, defaultFormat
                // is returned.
                return lineStyle != null ? (lineStyle) : (LineFormatEffective.defaultFormat);
            default:
                return null;
        }
    }

    private ParentComponent parent;

    @Override
    public final ParentComponent getParent_Immediate() {
        return parent;
    }

    private long changeCount;

    private void markChanged() {
        changeCount++;
    }
}

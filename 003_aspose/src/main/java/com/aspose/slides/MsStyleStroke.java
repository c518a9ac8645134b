package com.aspose.slides;

/**
 * Represents the style records for a line: the fill records of its color plus its width and
 * dash pattern.
 */
class MsStyleStroke extends MsStyleFill {
    /**
     * NaN means the width is unset.
     */
    private float width = Float.NaN;

    /**
     * 0 leaves the dash pattern as it is, -1 marks it as undetermined; other values are keys of
     * SegmentCountTable.
     */
    private byte dashType;

    MsStyleStroke(IPictureFrame pres) {
        super(pres);
    }

    /**
     * Returns the line width.
     */
    public final float getWidth() {
        return width;
    }

    /**
     * Sets the line width.
     */
    public final void setWidth(float value) {
        width = value;
        notifyChanged();
    }

    /**
     * Returns the dash pattern key.
     */
    public final byte getDashType() {
        return dashType;
    }

    /**
     * Sets the dash pattern key.
     */
    public final void setDashType(byte value) {
        dashType = value;
        notifyChanged();
    }
}

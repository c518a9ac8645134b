/*
 * Style references for effect, fill, line and font, each a color plus an index. The indexes are
 * long, short, int and byte, so each setter is limited to the range of its own type.
 */
package com.aspose.slides;

/**
 * Shape style object; holds the members its callers use.
 */
public interface IShapeStyle {
    IColorFormat getEffectColor();

    long getEffectStyleIndex();

    IColorFormat getFillColor();

    short getFillStyleIndex();

    byte getFontCollectionIndex();

    IColorFormat getFontColor();

    IColorFormat getLineColor();

    int getLineStyleIndex();

    void setEffectStyleIndex(long value);

    void setFillStyleIndex(short value);

    void setFontCollectionIndex(byte value);

    void setLineStyleIndex(int value);
}

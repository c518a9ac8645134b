package com.aspose.slides;

/**
 * Fill overlay object; holds the members its callers use.
 */
public interface IFillOverlay {
    int getBlend();

    IFillFormat getFillFormat();

    void setBlend(int value);
}

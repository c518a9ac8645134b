package com.aspose.slides;

/**
 * Color change object; holds the members its callers use.
 */
public interface IColorChange {
    IColorFormat getFromColor();

    IColorFormat getToColor();
}

package com.aspose.slides;

/**
 * Duotone object; holds the members its callers use.
 */
public interface IDuotone {
    IColorFormat getColor1();

    IColorFormat getColor2();
}

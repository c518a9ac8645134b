package com.aspose.slides;

/**
 * Svg image object; holds the members its callers use.
 */
public interface ISvgImage {
    byte[] getSvgData();
}

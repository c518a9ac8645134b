package com.aspose.slides;

/**
 * Color replace object; holds the members its callers use.
 */
public interface IColorReplace {
}

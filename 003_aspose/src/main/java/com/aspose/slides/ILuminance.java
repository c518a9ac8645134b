package com.aspose.slides;

/**
 * Luminance object; holds the members its callers use.
 */
public interface ILuminance {
}

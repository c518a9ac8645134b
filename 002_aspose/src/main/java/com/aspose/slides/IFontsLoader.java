package com.aspose.slides;

/**
 * Fonts loader object; holds the members its callers use.
 */
public interface IFontsLoader {
}

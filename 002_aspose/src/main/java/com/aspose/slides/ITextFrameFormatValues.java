package com.aspose.slides;

/**
 * Text frame format values object; holds the members its callers use.
 */
public interface ITextFrameFormatValues {
}

package com.aspose.slides;

/**
 * Frame filter object; holds the members its callers use.
 */
public interface IFrameFilter {
}

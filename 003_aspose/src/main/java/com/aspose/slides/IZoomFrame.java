package com.aspose.slides;

/**
 * Zoom frame object; holds the members its callers use.
 */
public interface IZoomFrame extends IZoomObject {
}

package com.aspose.slides;

/**
 * Zoom object object; holds the members its callers use.
 */
public interface IZoomObject extends IGraphicalObject {
}

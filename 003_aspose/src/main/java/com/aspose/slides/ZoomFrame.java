package com.aspose.slides;

/**
 * A slide zoom frame: a zoom object whose target is a single slide.
 */
public class ZoomFrame extends ZoomObject implements IZoomFrame {

    ZoomFrame(ParentComponent parentImmediate) {
        super(parentImmediate);
    }
}

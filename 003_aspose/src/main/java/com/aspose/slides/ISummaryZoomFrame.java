package com.aspose.slides;

/**
 * Summary zoom frame object; holds the members its callers use.
 */
public interface ISummaryZoomFrame extends IGraphicalObject {
    int getLayout();

    ISummaryZoomSectionCollection getSummaryZoomCollection();
}

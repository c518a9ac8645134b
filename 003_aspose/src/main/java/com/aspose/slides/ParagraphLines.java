package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The laid-out lines of one paragraph, in order, each with the origin of the column it sits in;
 * the two lists are paired by index.
 */
class ParagraphLines
{
    public final List<LineLayoutInfo> lines = new List<LineLayoutInfo>();

    public final List<FloatPoint> origins = new List<FloatPoint>();
}

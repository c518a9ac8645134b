package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.SlideTiming;

/**
 * What a slide part keeps from its file form beside the object model: the timing element as read
 * and the relationship entries of the part that media and other references written later point
 * at. Each slide has one; slides and layouts keep richer ones.
 */
class SlideElementBase
{
    private SlideTiming slideTiming;
    private com.aspose.slides.internal.odf.BuildList buildList;
    private com.aspose.slides.internal.odf.Extension extLst;
    private final List<WorksheetEntry> shapes = new List<WorksheetEntry>();

    /**
     * The timing element of the slide part, or null when the part has none.
     */
    final SlideTiming getSlideTiming()
    {
        return slideTiming;
    }

    final void setSlideTiming(SlideTiming value)
    {
        slideTiming = value;
    }

    /**
     * The relationship entries of the slide part kept for writing it back.
     */
    final List<WorksheetEntry> getShapes()
    {
        return shapes;
    }

    /**
     * The build list of the slide's timing as read, kept for writing it back.
     */
    void setBuildList(com.aspose.slides.internal.odf.BuildList value)
    {
        buildList = value;
    }

    /**
     * The extension list of the slide's timing as read, kept for writing it back.
     */
    void setExtLst(com.aspose.slides.internal.odf.Extension value)
    {
        extLst = value;
    }
}

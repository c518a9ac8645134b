package com.aspose.slides;

/**
 * A collection of summary zoom section items.
 */
public interface ISummaryZoomSectionCollection {
    ISummaryZoomSection addSummaryZoomSection(ISection section);

    ISummaryZoomSection getSummarySection(ISection section);

    int indexOf(ISummaryZoomSection summaryZoomSection);

    com.aspose.slides.Collections.Generic.IGenericEnumerator<ISummaryZoomSection> iterator();

    void removeSummaryZoomSection(ISection section);
}

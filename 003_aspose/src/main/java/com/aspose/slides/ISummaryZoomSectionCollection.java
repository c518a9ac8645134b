/*
 * Summary zoom sections, kept in a generic collection and each tied to a section. Adding, finding
 * and removing go by ISection, while get_Item and indexOf work by position or by zoom section.
 */
package com.aspose.slides;

/**
 * A collection of summary zoom section items.
 */
public interface ISummaryZoomSectionCollection extends IGenericCollection<ISummaryZoomSection> {
    ISummaryZoomSection get_Item(int index);

    void clear();

    ISummaryZoomSection addSummaryZoomSection(ISection section);

    ISummaryZoomSection getSummarySection(ISection section);

    int indexOf(ISummaryZoomSection summaryZoomSection);

    com.aspose.slides.Collections.Generic.IGenericEnumerator<ISummaryZoomSection> iterator();

    void removeSummaryZoomSection(ISection section);
}

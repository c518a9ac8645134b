package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

import java.util.Iterator;

/// <summary>
/// Represents collection of summary zoom sections.
/// </summary>
public final class SummaryZoomSectionCollection extends com.aspose.slides.DomObject<SummaryZoomFrame>
        implements ISummaryZoomSectionCollection {
    final List<ISummaryZoomSection> sections = new List<ISummaryZoomSection>();

    SummaryZoomSectionCollection(SummaryZoomFrame parentImmediate) {
        super(parentImmediate);
    }


    @Override
    public final ISummaryZoomSection get_Item(int index) {
        return sections.get_Item(index);
    }


    final ISummaryZoomSection addSection(ISummaryZoomSection value) {
        sections.addItem(value);
        return value;
    }


    /// <summary>
    /// Adds the summary zoom section.
    /// </summary>
    /// <param name="section">Section to add.</param>
    /// <returns>Summary zoom section.</returns>
    @Override
    public final ISummaryZoomSection addSummaryZoomSection(ISection section) {
        // A missing or empty section, or one whose slide belongs to another presentation, is
        // rejected.
        if (section == null || section.getStartedFromSlide() == null
                || section.getStartedFromSlide().getPresentation() != parentImmediate.getPresentation()) {
            throw new com.aspose.slides.runtime.system.ArgumentException(
                    "Referenced slide of section does not belong to the current presentation.");
        } else {
            // Sections are matched by state, so adding the same section twice returns the entry
            // that already exists.
            ISummaryZoomSection summarySection = getSummarySection(section);
            if (summarySection != null) {
                return summarySection;
            }

            summarySection = new SummaryZoomSection(parentImmediate);
            summarySection.setTargetSection(section);

            // The position follows the order of the presentation's sections. scrollIndex starts as
            // the entry count plus one; the first entry whose section comes later sets it to that
            // entry's index plus one, and the insert happens at scrollIndex - 1.
            int sectionIndex = parentImmediate.getPresentation().getSections().indexOf(section);
            int scrollIndex = size() + 1;
            for (int i = 0; i < size(); i++) {
                int index2 = parentImmediate.getPresentation().getSections().indexOf(get_Item(i).getTargetSection());

                if (index2 > sectionIndex) {
                    scrollIndex = i + 1;
                    break;
                }
            }

            sections.insertItem(scrollIndex - 1, summarySection);
            relayout();

            return summarySection;
        }
    }


    /// <summary>
    /// Gets the count.
    /// </summary>
    @Override
    public final int size() {
        return sections.size();
    }


    /// <summary>
    /// Attempts to determine the index of a specific summary zoom section in the <see cref="T:Aspose.Slides.ISummaryZoomSectionCollection" />.
    /// </summary>
    /// <param name="summaryZoomSection">The summary zoom section.</param>
    /// <returns>Index of the summary zoom section or -1 if <see cref="T:Aspose.Slides.ISummaryZoomSection" /> is not found in the <see cref="T:Aspose.Slides.ISummaryZoomSectionCollection" />.</returns>
    @Override
    public final int indexOf(ISummaryZoomSection summaryZoomSection) {
        return sections.indexOf(summaryZoomSection);
    }


    private void removeSection(ISummaryZoomSection summaryZoomSection) {
        sections.removeItem(summaryZoomSection);
        relayout();
    }


    /// <summary>
    /// Removes the summary zoom section.
    /// </summary>
    /// <param name="section">Section to remove.</param>
    @Override
    public final void removeSummaryZoomSection(ISection section) {
        if (section == null) {
            return;
        }

        ISummaryZoomSection summarySection = getSummarySection(section);

        if (summarySection != null) {
            removeSection(summarySection);
        }
    }


    /// <summary>
    /// Gets the summary section.
    /// </summary>
    /// <param name="section">The section.</param>
    /// <returns>Summary zoom section.</returns>
    @Override
    public final ISummaryZoomSection getSummarySection(ISection section) {
        Iterator<ISummaryZoomSection> ieff = sections.iterator();
        try {
            while (ieff.hasNext()) {
                ISummaryZoomSection item = ieff.next();
                // Entries are matched on section state, not on object identity.
                if (com.aspose.slides.ms.System.Guid.opEquality(((Section) item.getTargetSection()).getState(),
                        ((Section) section).getState())) {
                    return item;
                }
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(ieff, com.aspose.slides.ms.System.IDisposable.class)) ((com.aspose.slides.ms.System.IDisposable) ieff).dispose();
        }
        return null;
    }

    /// <summary>
    /// Removes all sections from collection.
    /// </summary>
    @Override
    public final void clear() {
        sections.clear();
    }

    private void relayout() {
        float summaryZoomHeightMax = parentImmediate.getHeight();
        float summaryZoomWidthMax = parentImmediate.getWidth();

        float summaryZoomAreaMax = summaryZoomHeightMax * summaryZoomWidthMax;
        float heightProjector = ((SlideSize) parentImmediate.getPresentation().getSlideSize()).getSizeF().getHeight();
        float widthProjector = ((SlideSize) parentImmediate.getPresentation().getSlideSize()).getSizeF().getWidth();
        float areaProjector = heightProjector * widthProjector;

        // The tile size shrinks in steps of 10% until all tiles fit by area and fit one dimension
        // each; then the columns and rows are worked out again.
        float dim = 0.9f;
        int nx = 1;
        int ny = 1;
        int ncount = size();

        // placing projectors into summary zoom object without overflow
        while (widthProjector * nx > summaryZoomWidthMax || heightProjector * ny > summaryZoomHeightMax) {
            do {
                widthProjector *= dim;
                heightProjector *= dim;
            } while (widthProjector * heightProjector * ncount > summaryZoomAreaMax || widthProjector > summaryZoomWidthMax || heightProjector > summaryZoomHeightMax);
            nx = com.aspose.slides.internal.conversion.ValueConverter.castToInt32(summaryZoomWidthMax / widthProjector, 13);
            // The row count rounds up. For example 5 tiles in 2 columns gives 3 rows.
            ny = ((ncount % nx > 0 ? (ncount / nx) + 1 : ncount / nx));
        }

        // The grid is centered, and 5% of each tile is used as a border.
        float dx = (summaryZoomWidthMax - widthProjector * nx) / 2;
        float dy = (summaryZoomHeightMax - heightProjector * ny) / 2;
        float border = 0.05f;


        for (int i = 0; i < size(); i++) {
            get_Item(i).setX(dx + (i % nx) * widthProjector + (widthProjector * border / 2));
            // The X shift is subtracted and the Y shift below is added; both are percentages of
            // the coordinate itself.
            get_Item(i).setX(get_Item(i).getX() - get_Item(i).getX() * ((SummaryZoomSection) get_Item(i)).getXShiftPercent() / 100);
            get_Item(i).setY(dy + (i / nx) * heightProjector + (heightProjector * border / 2));
            get_Item(i).setY(get_Item(i).getY() + get_Item(i).getY() * ((SummaryZoomSection) get_Item(i)).getYShiftPercent() / 100);
            get_Item(i).setWidth((widthProjector - widthProjector * border) * ((SummaryZoomSection) get_Item(i)).getWidthPercent() / 100);
            get_Item(i).setHeight((heightProjector - heightProjector * border) * ((SummaryZoomSection) get_Item(i)).getHeightPercent() / 100);
        }
    }


    /// <summary>
    /// Copies to.
    /// </summary>
    /// <param name="array">The array.</param>
    /// <param name="index">The index.</param>
    @Override
    public final void copyTo(com.aspose.slides.ms.System.ArrayBase array, int index) {
        sections.copyTo(array, index);
    }


    @Override
    public final boolean isSynchronized() {
        return false;
    }


    @Override
    public final Object getSyncRoot() {
        return this;
    }


    @Override
    public final com.aspose.slides.Collections.Generic.IGenericEnumerator<ISummaryZoomSection> iterator() {
        return sections.iterator();
    }

    @Override
    public final com.aspose.slides.Collections.Generic.IGenericEnumerator<ISummaryZoomSection> iteratorJava() {
        return sections.iteratorJava();
    }


}

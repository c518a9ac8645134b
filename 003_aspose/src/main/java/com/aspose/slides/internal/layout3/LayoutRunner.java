/*
 * Lays out a run of segments inside a document container in three steps. First it lays out each
 * cell into its own container, wrapping at the summed width of the columns the cell spans. Then it
 * gives every segment a width range derived from its anchor cells. Finally the LineBreaker turns
 * the segments into line items. layout drives this sequence and then copies the boundaries and
 * merged start and end states of the first and last segments onto the container. The segments
 * array is shared with the breaker and updated in place through setRange and setDefaultRange.
 */
package com.aspose.slides.internal.layout3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.elements.ItemIterator;
import com.aspose.slides.internal.elements.LayoutItem;
import com.aspose.slides.internal.elements.ListItemIterator;
import com.aspose.slides.internal.layout.DocumentContainer;
import com.aspose.slides.internal.metrics.WidthRange;
import com.aspose.slides.internal.model.ColumnEntry;
import com.aspose.slides.internal.model.LayoutSegment;
import com.aspose.slides.internal.model.ResultInfo;
import com.aspose.slides.internal.model.SegmentCell;
import com.aspose.slides.internal.model.SegmentSlot;
import com.aspose.slides.internal.properties.EdgeSizes;
import com.aspose.slides.internal.properties.ElementReader;
import com.aspose.slides.internal.state.StateMerger;
import com.aspose.slides.ms.System.IndexMath;

public class LayoutRunner {
    /**
     * Range used for a segment that has no result, both as its working range and as its default
     * range.
     */
    private static final WidthRange UNBOUNDED = WidthRange.create(0, 0, Integer.MAX_VALUE);

    private final LayoutSegment[] segments;
    private final ParagraphLayouter context;
    private final LineBreaker breaker;

    public LayoutRunner(ParagraphLayouter context, LayoutSegment[] segments, LineBreaker breaker) {
        this.context = context;
        this.segments = segments;
        this.breaker = breaker;
    }

    /**
     * Requires at least one segment, because boundaries and states are read from the first and
     * last segment after the breaks are collected. Each end state is the segment's own state
     * merged with its result's state, or with the neutral state when the segment has no result.
     */
    public final List<LayoutItem> layout(DocumentContainer container, int floatIndex, int cellIndex) {
        List<LayoutItem> breaks = new List<LayoutItem>();

        collectBreaks(container, floatIndex, cellIndex, breaks);

        container.setStartBoundary(segments[0].getStartBoundary());
        container.setEndBoundary(segments[segments.length - 1].getEndBoundary());

        // 9 is the neutral state
        int startState = 9;
        ResultInfo firstResult = segments[0].getResult();
        if (firstResult != null) {
            startState = firstResult.getStartState();
        }
        container.setStartState(StateMerger.merge(startState, segments[0].getStartState()));

        int endState = 9;
        ResultInfo lastResult = segments[segments.length - 1].getResult();
        if (lastResult != null) {
            endState = lastResult.getEndState();
        }
        container.setEndState(StateMerger.merge(endState, segments[segments.length - 1].getEndState()));

        return breaks;
    }

    /**
     * Every cell is laid out first, then segment widths are resolved, and only then is the breaker
     * asked for lines, so the breaker receives segments whose ranges are already set.
     */
    private void collectBreaks(DocumentContainer container, int floatIndex, int cellIndex, List<LayoutItem> breaks) {
        for (int i = 0; i < segments.length; i++) {
            LayoutSegment segment = segments[i];

            ItemIterator it1 = new ListItemIterator<>(segment.getSlots());
            while (it1.hasNext()) {
                SegmentSlot slot = (SegmentSlot) it1.next();
                if (slot.hasCell()) {
                    SegmentCell cell = slot.getCell();
                    // The cell is prepared and its content bound to the paragraph context before
                    // its columns are measured and its content is laid out.
                    cell.prepare();
                    cell.getContent().bind(context);

                    // sum of the widths of the columns the cell spans
                    int wrapWidth = 0;
                    ItemIterator it2 = new ListItemIterator<>(context.getDepth().getWrapFlag(), cell.getColumnIndex());
                    // The column iterator starts at the cell's own column, so a cell at column 2
                    // with span 3 and column widths 100, 120 and 80 wraps at 300.
                    int count = cell.getDefinition().getColumnSpan();
                    for (int j = 0; j < count; j++) {
                        wrapWidth += ((ColumnEntry) it2.next()).getWidthValue().resolve(context);
                    }

                    // Each cell gets a fresh container that shares the outer constraints but wraps
                    // at the cell's own width; the result is stored on the cell, not added to
                    // breaks.
                    DocumentContainer wrapContainer = new DocumentContainer(0);
                    wrapContainer.setConstraints(container.getConstraints());
                    wrapContainer.setWrapWidth(wrapWidth);

                    cell.setLayoutResult(cell.getContent().layout(wrapContainer, floatIndex));
                }
            }
        }

        resolveWidths();

        breaks.addRange(breaker.layoutLines(container, segments, cellIndex));
    }

    /**
     * Segments are walked in order, so when a cell spans back over earlier segments, their final
     * values in propCache are already known. For each segment the range is read from the result's
     * reader, or is unbounded, and is then raised to fit each anchor cell met in it.
     */
    private void resolveWidths() {
        WidthRange[] propCache = new WidthRange[segments.length];

        for (int i = 0; i < segments.length; i++) {
            LayoutSegment segment = segments[i];
            ResultInfo containerResult = segments[i].getResult();
            WidthRange rowRange;
            WidthRange defaultRange;

            if (containerResult == null) {
                rowRange = UNBOUNDED;
                defaultRange = UNBOUNDED;
                propCache[i] = rowRange;
            } else {
                ElementReader reader = containerResult.getReader();
                rowRange = reader.readRange(context);
                propCache[i] = rowRange;
                // Read a second time so the default range stays as read while the cached range is
                // widened below.
                defaultRange = reader.readRange(context);
            }

            ItemIterator it1 = new ListItemIterator<>(segment.getSlots());
            while (it1.hasNext()) {
                SegmentSlot slot = (SegmentSlot) it1.next();
                // Only an uncovered anchor slot at column offset 0 contributes, so a cell spanning
                // several columns is counted through its first column only.
                if (!slot.isCovered() && slot.getColumnOffset() == 0 && slot.isAnchor()) {
                    SegmentCell cell = slot.getCell();

                    int rawWidth = 0;
                    ElementReader widthReader = cell.getDefinition().getWidthReader();
                    if (!widthReader.getFirstWidth(context).isEmpty()) {
                        rawWidth = widthReader.getFirstWidth(context).getValue().resolve(context);
                    }
                    // A second width, when present, overrides the first; with neither, the cell
                    // starts from 0.
                    if (!widthReader.getSecondWidth(context).isEmpty()) {
                        rawWidth = widthReader.getSecondWidth(context).getValue().resolve(context);
                    }
                    // Only in the segment where the cell starts (span offset 0) is the width
                    // floored at the segment's default value.
                    if (slot.getSpanOffset() == 0) {
                        rawWidth = IndexMath.max(rawWidth, defaultRange.getValue());
                    }
                    rawWidth = IndexMath.max(rawWidth, cell.getMinimumWidth());

                    int extraWidth = cell.getExtraWidth();
                    int adj = 0;
                    EdgeSizes edges = cell.getDefinition().getEdgeSizes();
                    adj = edges.getLeading(false, cell.getContent());
                    int trailing = edges.getTrailing(false, cell.getContent());
                    adj += trailing;
                    // Leading and trailing edge sizes, and then the cell's extra width, are added
                    // on top of the content width.
                    rawWidth += adj;

                    rawWidth += extraWidth;

                    // the earlier segments the cell spans already provide part of the width
                    for (int k = i - 1; k >= i - slot.getSpanOffset(); k--) {
                        // Example: a cell with span offset 1 that needs 160 in total, where the
                        // previous segment's value is 60, asks for 100 here. The span offset must
                        // not exceed i, since k walks back from i - 1 to i minus the span offset.
                        rawWidth -= propCache[k].getValue();
                    }

                    // The minimum only grows: with a current minimum of 80, the example above
                    // lifts it to 100, while a need of 70 would leave it at 80.
                    if (rawWidth > propCache[i].getMinimum()) {
                        propCache[i] = propCache[i].withMinimum(rawWidth);
                    }
                }
            }

            segment.setRange(propCache[i]);
            segment.setDefaultRange(defaultRange);
        }
    }
}

/*
 * Breaks a sequence of segments into lines by moving a set of BreakCandidate objects, one per
 * uncovered cell, through the segments. layoutLines resets the shared state, then alternates
 * between emitting a line for the current break position and asking nextBreak for the next one.
 * nextBreak may carry a line into the next segment, move index forward, or return -1 once the last
 * segment is finished. The fields index, accumulatedWidth, minimumWidth, pendingAdvance,
 * carryOver, improved and status carry state between these steps, and each helper reads what the
 * previous one left. candidates holds the candidates of segments reached so far, while
 * pendingCandidates holds those of the next segment until index moves onto it.
 */
package com.aspose.slides.internal.layout3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.elements.ItemIterator;
import com.aspose.slides.internal.elements.LayoutItem;
import com.aspose.slides.internal.elements.ListItemIterator;
import com.aspose.slides.internal.layout.CompoundLine;
import com.aspose.slides.internal.layout.DocumentContainer;
import com.aspose.slides.internal.layout.LineAttachment;
import com.aspose.slides.internal.layout.LineEnd;
import com.aspose.slides.internal.layout.LineMetrics;
import com.aspose.slides.internal.layout.SimpleLine;
import com.aspose.slides.internal.layout.Spacer;
import com.aspose.slides.internal.layout.SpacerContent;
import com.aspose.slides.internal.model.LayoutSegment;
import com.aspose.slides.internal.model.SegmentCell;
import com.aspose.slides.internal.model.SegmentSlot;
import com.aspose.slides.internal.state.StateMerger;
import com.aspose.slides.ms.System.IndexMath;

public class LineBreaker {
    private LineLayouter layouter;
    private LayoutSegment[] segments;
    private int columnCount;
    private int totalWidth;
    /**
     * Sum of the extents of the segments before the current index, given to newly collected
     * candidates as their origin.
     */
    private int accumulatedWidth;
    private int index;
    /**
     * Set by tryBreakAt when every candidate ending in the current segment accepted the break;
     * nextBreak and layoutLines then treat that segment as finished.
     */
    private boolean pendingAdvance;

    public List<BreakCandidate> candidates = new List<BreakCandidate>();
    private List<BreakCandidate> pendingCandidates = new List<BreakCandidate>();

    /**
     * True while lines are taken between a finished segment and the next one before index moves
     * on; each such line's content also refers to the next segment.
     */
    private boolean carryOver;
    /**
     * Largest minimum width among the collected candidates; it is cleared only by reset, so within
     * one layoutLines call it never decreases.
     */
    private int minimumWidth;
    private boolean improved;
    /**
     * Merged state of the candidates at the last break width; updateStatus starts it from the
     * neutral value 9.
     */
    private int status;

    public LineBreaker(LineLayouter layouter) {
        this.layouter = layouter;
        // Number of slots scanned in each segment when collecting candidates.
        this.columnCount = layouter.getOwner().getDepth().isFlexible();
    }

    /**
     * Clears the per-call lists and counters so the breaker can run again on a new segment array.
     */
    private void reset(LayoutSegment[] segments) {
        this.segments = segments;
        accumulatedWidth = 0;
        index = 0;
        candidates.clear();
        pendingCandidates.clear();
        carryOver = false;
        minimumWidth = 0;
        improved = false;
    }

    private void computeTotalWidth() {
        totalWidth = 0;
        for (int i = 0; i < segments.length; i++) {
            totalWidth += segments[i].getExtent().getSize();
        }
    }

    // largest size still required by a candidate, plus the sizes of the segments after the current one
    private int measureCandidates() {
        int result = 0;
        ItemIterator it = new ListItemIterator<BreakCandidate>(candidates);
        while (it.hasNext()) {
            BreakCandidate can = (BreakCandidate) it.next();
            int length = can.getRequiredSize();
            SegmentCell cell = can.getCell();

            // The extents of later segments that the candidate's cell still spans, up to its last
            // row (row index relative to the first segment plus row span), are taken off its
            // required size. Example: at index 0, a cell at relative row 0 with row span 3 and
            // required size 200 loses the extents of segments 1 and 2; at 50 each, it still needs
            // 100.
            for (int j = index + 1;
                 j < cell.getRowIndex() - segments[0].getIndex() + cell.getDefinition().getRowSpan();
                 j++) {
                length -= segments[j].getExtent().getSize();
            }

            result = IndexMath.max(result, length);
        }

        for (int i = index + 1; i < segments.length; i++) {
            result += segments[i].getExtent().getSize();
        }

        return result;
    }

    private void collectCandidates(List<BreakCandidate> dest, int segment) {
        LayoutSegment seg = segments[segment];

        for (int i = 0; i < columnCount; i++) {
            SegmentSlot slot = seg.getSlot(i);
            if (!slot.isCovered() && slot.hasCell()) {
                // Each candidate records the accumulated width at the start of its segment as its
                // origin.
                dest.addItem(new BreakCandidate((SegmentCell) slot, seg, segment, accumulatedWidth, getOwner()));
            }
        }
    }

    /**
     * Requires at least one segment. lastContent is always assigned because the loop body runs at
     * least once.
     */
    public final List<LayoutItem> layoutLines(DocumentContainer container, LayoutSegment[] newSegments, int cellIndex) {
        reset(newSegments);

        collectCandidates(candidates, 0);

        computeTotalWidth();

        int consumed = 0;
        List items = new List<>();
        int breakPosition = selectBreak();
        LineContent lastContent;
        do {
            // Example: total 300, break 120 and remaining need 200 give overflow 20, a line of 100
            // and 100 consumed. With a need of 150 the overflow is -30, the line is 120, 150 is
            // consumed and a spacer of 30 follows the line end.
            int overflow = breakPosition + measureCandidates() - totalWidth;
            int lineSize = breakPosition - consumed - IndexMath.max(0, overflow);
            consumed += lineSize + IndexMath.max(0, -overflow);

            List attachments = new List<>();
            List placements = new List<>(candidates.size());
            ItemIterator it = new ListItemIterator<BreakCandidate>(candidates);
            while (it.hasNext()) {
                BreakCandidate can = (BreakCandidate) it.next();
                placements.addItem(can.getPlacement());
                can.collectAttachments(attachments);
            }

            LineContent content = new LineContent(getOwner(), placements, this.segments[index]);
            // While carrying over, the line also covers the next segment.
            if (carryOver) {
                content.setNextSegment(this.segments[index + 1]);
            }
            // The first line emitted and, after the loop, the last line's content are marked as
            // edges.
            if (items.size() == 0) {
                content.markEdge(1, true);
            }
            lastContent = content;

            if (attachments.size() == 0) {
                items.addItem(new SimpleLine(lineSize, content, false));
            } else {
                items.addItem(new CompoundLine(lineSize, attachments, new List<LineAttachment>(), content, false));
            }

            // Positive overflow is reserved as extra size at the line end. The layouter's leading
            // and trailing are added only when cellIndex is 0 and the depth does not suppress
            // them.
            int extraSize = IndexMath.max(0, overflow);
            LineExtras extras = new LineExtras(getOwner());
            if (cellIndex == 0) {
                if (!getOwner().getDepth().suppressLeading()) {
                    extraSize += this.layouter.getLeadingSize();
                    extras.leading = this.layouter.getLeading();
                }
                if (!getOwner().getDepth().suppressTrailing()) {
                    extraSize += this.layouter.getTrailingSize();
                    extras.trailing = this.layouter.getTrailing();
                }
            }

            LineMetrics metrics = getOwner().getLineMetrics();
            int priority = 0;
            ItemIterator it2 = new ListItemIterator<BreakCandidate>(candidates);
            while (it2.hasNext()) {
                BreakCandidate can = (BreakCandidate) it2.next();
                metrics = metrics.combine(can.getMetrics());
                priority = IndexMath.max(priority, can.getPriority());
            }

            // A break inside a segment uses its middle boundary. A break at a finished segment
            // uses this segment's end boundary and the next segment's start boundary, and merges
            // both states into status; at the last segment neither is combined.
            if (!pendingAdvance) {
                metrics = metrics.combine(this.segments[index].getMiddleBoundary());
            } else if (index < this.segments.length - 1) {
                metrics = metrics.combine(this.segments[index].getEndBoundary()).combine(this.segments[index + 1].getStartBoundary());
                status = StateMerger.merge(status, this.segments[index].getEndState());
                status = StateMerger.merge(status, this.segments[index + 1].getStartState());
            }

            int weight = metrics.getWeight();
            // improved is set by tryBreakAt when the break fell short of the requested width, and
            // it is consumed by the next line emitted.
            if (improved) {
                improved = false;
                weight = 1000;
            }
            int breakWeight = IndexMath.max(weight, priority);
            int state = metrics.getState();
            // 9 is the neutral state
            if (status != 9) {
                // Any non-neutral merged status replaces both the break weight and the state of
                // the line end.
                breakWeight = -1000;
                state = status;
            }

            items.addItem(new LineEnd(extras, extraSize, breakWeight, state, container));
            if (overflow < 0) {
                items.addItem(new Spacer(-overflow, 0, 0, new SpacerContent(null), true));
            }

            // nextBreak also refreshes status for the next line; a result of -1 ends the loop.
            breakPosition = nextBreak();
        } while (breakPosition >= 0);

        lastContent.markEdge(2, true);
        return items;
    }

    /**
     * Takes the minimum width of the first segment's candidates, applies it to every candidate,
     * then tries to break at it.
     */
    private int selectBreak() {
        accumulateMinimumWidth(candidates);
        advanceCandidates();
        int result = tryBreakAt(minimumWidth);
        updateStatus(result);
        return result;
    }

    /**
     * After a finished segment, the run ends if that was the last segment; otherwise the
     * candidates ending there are dropped and carryOver starts. In carryOver, the smallest
     * remaining break is used while it stays below minimumWidth and within the segment's maximum
     * limit. When none remains or it reaches either bound, index moves on and a break is tried at
     * the previous minimum width.
     */
    private int nextBreak() {
        if (pendingAdvance) {
            if (index == segments.length - 1) {
                return -1;
            }
            pendingAdvance = false;

            removeRejected();
            carryOver = true;
        }

        if (carryOver) {
            int newWidth = minRemainingWidth();

            if (newWidth < 0 ||
                    newWidth >= minimumWidth ||
                    newWidth > segments[index].getLimits().getMaximum()) {
                carryOver = false;

                int oldWidth = minimumWidth;
                moveToNextSegment();

                advanceCandidates();
                newWidth = tryBreakAt(oldWidth);
            }

            updateStatus(newWidth);
            return newWidth;
        } else {
            // Outside carryOver the smallest remaining break is tried; it is -1 when no candidate
            // offers one.
            int result = tryBreakAt(minRemainingWidth());
            updateStatus(result);
            return result;
        }
    }

    private void accumulateMinimumWidth(List<BreakCandidate> data) {
        ItemIterator it = new ListItemIterator<BreakCandidate>(data);
        while (it.hasNext()) {
            BreakCandidate can = (BreakCandidate) it.next();
            minimumWidth = IndexMath.max(minimumWidth, can.getMinimumWidth());
        }
    }

    /**
     * Example: next breaks of 40, -1 and 25 give 25; if every candidate returns a negative value,
     * the result is -1.
     */
    private int minRemainingWidth() {
        int result = Integer.MAX_VALUE;
        boolean hasAny = false;

        ItemIterator it = new ListItemIterator<BreakCandidate>(candidates);
        while (it.hasNext()) {
            BreakCandidate can = (BreakCandidate) it.next();
            int length = can.getNextBreak();
            if (length >= 0) {
                hasAny = true;
                result = IndexMath.min(result, length);
            }
        }

        if (hasAny) {
            return result;
        }

        return -1;
    }

    private void advanceCandidates() {
        ItemIterator it = new ListItemIterator<BreakCandidate>(candidates);
        while (it.hasNext()) {
            BreakCandidate can = (BreakCandidate) it.next();
            can.applyMinimum(minimumWidth);
        }
    }

    private void updateStatus(int width) {
        status = 9;
        ItemIterator it = new ListItemIterator<BreakCandidate>(candidates);
        while (it.hasNext()) {
            BreakCandidate can = (BreakCandidate) it.next();
            status = StateMerger.merge(status, can.getStateAt(width));
        }
    }

    private int tryBreakAt(int minWidth) {
        pendingAdvance = true;

        ItemIterator it = new ListItemIterator<BreakCandidate>(candidates);
        while (it.hasNext()) {
            BreakCandidate can = (BreakCandidate) it.next();
            if (can.endsIn(index)) {
                // &= on booleans does not short-circuit, so tryBreak still runs on every candidate
                // ending here after one fails. pendingAdvance stays true when no candidate ends in
                // this segment.
                pendingAdvance &= can.tryBreak(minWidth);
            }
        }

        // On success the break lands at the furthest position any ending candidate reached, and
        // continuing candidates are offset to it. A result below the requested width sets
        // improved. On failure the requested width is returned unchanged.
        if (pendingAdvance) {
            int length = 0;
            ItemIterator it1 = new ListItemIterator<BreakCandidate>(candidates);
            while (it1.hasNext()) {
                BreakCandidate can = (BreakCandidate) it1.next();
                if (can.endsIn(index)) {
                    length = IndexMath.max(length, can.getBreakPosition());
                }
            }

            ItemIterator it2 = new ListItemIterator<BreakCandidate>(candidates);
            while (it2.hasNext()) {
                BreakCandidate can = (BreakCandidate) it2.next();
                can.finishSegment(index);
                if (!can.endsIn(index)) {
                    can.setOffset(length);
                }
            }

            if (length < minWidth) {
                improved = true;
            }

            minWidth = length;
            advanceIndex();
        }

        return minWidth;
    }

    /**
     * At the last segment nothing is collected. Otherwise the next segment's candidates wait in
     * pendingCandidates with their origin at that segment's start, and their minimum widths
     * already raise minimumWidth.
     */
    private void advanceIndex() {
        if (index < segments.length - 1) {
            accumulatedWidth += segments[index].getExtent().getSize();

            collectCandidates(pendingCandidates, index + 1);

            accumulateMinimumWidth(pendingCandidates);
        }
    }

    private void removeRejected() {
        ItemIterator it = new ListItemIterator<BreakCandidate>(candidates);
        while (it.hasNext()) {
            BreakCandidate can = (BreakCandidate) it.next();
            if (can.endsIn(index)) {
                // Candidates whose cell ends in the finished segment take no part in later lines.
                it.remove();
            }
        }
    }

    /**
     * Existing candidates are advanced before the pending ones join, so the newcomers are not
     * advanced when they enter.
     */
    private void moveToNextSegment() {
        index++;

        ItemIterator it = new ListItemIterator<BreakCandidate>(candidates);
        while (it.hasNext()) {
            BreakCandidate can = (BreakCandidate) it.next();
            can.advance();
        }

        candidates.addRange(pendingCandidates);
        pendingCandidates.clear();
    }

    private ParagraphLayouter getOwner() {
        return layouter.getOwner();
    }
}

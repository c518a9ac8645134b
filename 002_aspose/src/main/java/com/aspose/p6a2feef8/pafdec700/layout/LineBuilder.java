/*
 * Splits a run of segments into lines. layout seeds candidate break states from the first
 * segment's splittable tokens and picks a break point. It then emits, for each line, a Marker or
 * FlaggedMarker, a LineBox and, when the break falls short, a Visitor gap, until advance returns a
 * negative break point. The break-search helpers share mutable state: the current index, the
 * running offset, the candidate and pending lists, minPenalty and the finished, hasBreak and
 * forced flags. They therefore depend on the call order that layout and advance follow.
 */
package com.aspose.p6a2feef8.pafdec700.layout;

import com.aspose.p6a2feef8.Cursor;
import com.aspose.p6a2feef8.ListCursor;
import com.aspose.p6a2feef8.pafdec700.Constraints;
import com.aspose.p6a2feef8.pafdec700.FlaggedMarker;
import com.aspose.p6a2feef8.pafdec700.LayoutContext;
import com.aspose.p6a2feef8.pafdec700.LineBox;
import com.aspose.p6a2feef8.pafdec700.Marker;
import com.aspose.typesetting.formatting.StreamContext;
import com.aspose.p6a2feef8.pafdec700.StyleMarker;
import com.aspose.p6a2feef8.pafdec700.KeepState;
import com.aspose.p6a2feef8.pafdec700.Visitor;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MathHelper;

public class LineBuilder {
    private ColumnLayout context;

    private com.aspose.typesetting.nodes.content.segments.Segment[] segments;

    /**
     * Number of tokens collect reads from each segment, taken once from the layout slot in the
     * constructor; collect calls getToken for indices 0 to lineCount-1 on every segment.
     */
    private int lineCount;

    private int totalWidth;

    /**
     * Sum of the widths of the segments before the one whose tokens are being collected, so each
     * new BitState records where its segment starts.
     */
    private int offset;

    /**
     * Index of the current segment; reset sets it to 0 and only flushPending increments it.
     */
    private int index;

    /**
     * Set by filter when every candidate active at the current index can split under the limit;
     * advance then either ends the layout at the last segment or drops those active candidates and
     * enters break mode.
     */
    private boolean finished;

    List<BitState> candidates = new List<BitState>();

    /**
     * States collected for the next segment by moveNext; they join candidates only in
     * flushPending.
     */
    private List<BitState> pending = new List<BitState>();

    private boolean hasBreak;

    private int minPenalty;

    private boolean forced;

    /**
     * Rebuilt by setScore from a start value of 9 and merged further in layout; any value other
     * than 9 overrides the LineBox penalty and width.
     */
    private int score;

    public LineBuilder(ColumnLayout context) {
        this.context = context;
        this.lineCount = context.getLayoutContext().getSlot().isTransient();
    }

    /**
     * Clears per-layout state; lineCount is kept, and totalWidth and score are recomputed by
     * computeWidths and findBestBreak.
     */
    private void reset(com.aspose.typesetting.nodes.content.segments.Segment[] se) {
		this.segments = se;
		this.offset = 0;
		this.index = 0;
		candidates.clear();
        pending.clear();
		this.hasBreak = false;
		this.minPenalty = 0;
		this.forced = false;
    }

    private void computeWidths() {
        totalWidth = 0;
        for (int i = 0; i < segments.length; i++) {
            totalWidth += segments[i].getMetrics().getWidth();
        }
    }

    // Widest candidate row reaching past the current segment, plus the widths of all later segments.
    private int totalCost() {
        int cost = 0;
        Cursor cursor = new ListCursor<BitState>(candidates);
        while (cursor.hasNext()) {
            BitState state = (BitState)cursor.next();
            int width = state.getWidth();
            com.aspose.typesetting.nodes.content.segments.Item row = state.getRow();
            for (int i = index + 1; 
                    i < row.getEnd() - segments[0].getStart()
                     + row.getSpan().getLength(); i++) {
                width -= segments[i].getMetrics().getWidth();
            }
            cost = MathHelper.max(cost, width);
        }
        for (int i = index + 1; i < segments.length; i++) {
            cost += segments[i].getMetrics().getWidth();
        }
        return cost;
    }

    /**
     * Adds one BitState for each token of the segment that is not skipped and is splittable,
     * tagged with the current offset; a segment with no such tokens adds nothing.
     */
    private void collect(List<BitState> newCut, int segmentIndex) {
        com.aspose.typesetting.nodes.content.segments.Segment segment = segments[segmentIndex];
        for (int i = 0; i < lineCount; i++) {
            com.aspose.typesetting.nodes.content.segments.Token token = segment.getToken(i);
            if (!token.isSkipped() && token.isSplittable()) {
            	newCut.addItem(new BitState((com.aspose.typesetting.nodes.content.segments.Item)token, segment, segmentIndex, offset, 
                        getContext()));
            }
        }
    }

    /**
     * Returns alternating markers and line boxes; only the first CellGroup gets FIRST_LINE because
     * the list is empty only on the first pass, and the do-while always runs once, so lastGroup is
     * set before LAST_LINE is applied.
     */
    public List<com.aspose.typesetting.LayoutElement> layout(Constraints constraints,
             com.aspose.typesetting.nodes.content.segments.Segment[] se, int position) {
        this.reset(se);
        this.collect(candidates, 0);
        this.computeWidths();
        CellGroup lastGroup;
        int consumed = 0;
        List list = new List();
        int breakPoint = findBestBreak();
        do {
            // With totalWidth 100 and consumed 0: breakPoint 40 and totalCost 70 give overflow 10,
            // so step is 30, consumed becomes 30 and 10 goes into the box space; totalCost 50
            // gives overflow -10, so step is 40, consumed becomes 50 and a Visitor of 10 is
            // appended.
            int overflow = breakPoint + totalCost() - totalWidth;
            int step = breakPoint - consumed - MathHelper.max(0, overflow);
            consumed += step + MathHelper.max(0, -overflow);
            List updates = new List();
            List items = new List(candidates.size());
            Cursor cursor = new ListCursor<BitState>(candidates);
            while (cursor.hasNext()) {
                BitState state = (BitState)cursor.next();
                items.addItem(state.getFirst());
                state.updateList(updates);
            }
            CellGroup group = new CellGroup(getContext(), items, segments[this.index]);
            if (hasBreak) {
                group.setNext(segments[this.index + 1]);
            }
            if (list.size() == 0) {
                group.setFlag(CellGroup.FIRST_LINE, true);
            }
            lastGroup = group;
            if (updates.size() == 0) {
                list.addItem(new Marker(step, group, false));
            } else {
                list.addItem(new FlaggedMarker(step, 
                        updates, new List<StreamContext>(), group, false));
            }
            int space = MathHelper.max(0, overflow);
            RowState rowState = new RowState(getContext());
            // Only at position 0 are the column's leading and trailing sizes and items added, each
            // gated by its own slot flag.
            if (position == 0) {
                if (!getContext().getSlot().getAbstractState()) {
                    space += this.context.getLeadingSize();
                    rowState.leadingItems = this.context.getLeadingItems();
                }
                if (!getContext().getSlot().getFirstBound()) {
                    space += this.context.getTrailingSize();
                    rowState.trailingItems = this.context.getTrailingItems();
                }
            }
            KeepState sync = getContext().getSyncState();
            int maxChar = 0;
            Cursor stateCursor = new ListCursor<BitState>(candidates);
            while (stateCursor.hasNext()) {
                BitState state = (BitState)stateCursor.next();
                sync = sync.addCost(state.getCase());
                maxChar = MathHelper.max(maxChar, state.getChar());
            }
            // Before the search finishes only the current segment's char cost is added; once
            // finished and a next segment exists, costs and score values from both sides of the
            // segment boundary are merged in.
            if (!finished) {
                sync = sync.addCost(segments[this.index].getChar());
            } else if (this.index < segments.length - 1) {
                sync = sync.addCost(segments[this.index].getCase()).
                        addCost(segments[this.index + 1].getByte());
                score = com.aspose.engine.serialization.ValueMerger.merge(score, 
                        segments[this.index].getGoto());
                score = com.aspose.engine.serialization.ValueMerger.merge(score, 
                        segments[this.index + 1].getElse());
            }
            int penalty = sync.getPenalty();
            // A forced break set by filter replaces the penalty for this one line and is then
            // cleared.
            if (forced) {
                forced = false;
                penalty = StyleMarker.MIN_VALUE;
            }
            int effectivePenalty = MathHelper.max(penalty, maxChar);
            int width = sync.getBreakClass();
            // 9 is the value setScore starts from; any other merged score replaces the penalty
            // with -StyleMarker.MIN_VALUE and the width with the score.
            if (score != 9) {
                effectivePenalty = -StyleMarker.MIN_VALUE;
                width = score;
            }
            list.addItem(new LineBox(rowState, space, effectivePenalty, width, 
                    constraints));
            if (overflow < 0) {
                list.addItem(new Visitor(-overflow, 
                        0, 0, new LayoutContext(null), true));
            }
            // advance returns -1 once the last segment is finished, which ends the loop.
            breakPoint = advance();
        } while (breakPoint >= 0);
        lastGroup.setFlag(CellGroup.LAST_LINE, true);
        return list;
    }

    /**
     * Raises minPenalty to the largest getFor of the seeded candidates, advances them to it,
     * filters with that limit and recomputes the score for the resulting break point.
     */
    private int findBestBreak() {
        updatePenalty(candidates);
        advanceCandidates();
        int breakPoint = filter(minPenalty);
        setScore(breakPoint);
        return breakPoint;
    }

    /**
     * After a finished segment, the states active there are removed and break mode starts. In
     * break mode the smallest candidate index is used unless there is none, it is not below
     * minPenalty, or it passes the current segment's newer bound. In that case the pending states
     * are moved in, the index advances and filtering resumes from minPenalty.
     */
    private int advance() {
    	int next;
        if (finished) {
            if (index == segments.length - 1) {
                return -1;
            }
            finished = false;
            removeFailed();
            hasBreak = true;
        }
        if (hasBreak) {
            next = nextMinIndex();
            if (next < 0 || next >= minPenalty
                     || next > segments[index].getNewer().getFor()) {
                hasBreak = false;
                int penalty = minPenalty;
                flushPending();
                advanceCandidates();
                next = filter(penalty);
            }
            setScore(next);
            return next;
        } else {
            // Outside break mode the smallest candidate index is the filter limit; when there is
            // none, -1 is passed.
            next = filter(nextMinIndex());
            setScore(next);
            return next;
        }
    }

    private void updatePenalty(List<BitState> newCut) {
        Cursor cursor = new ListCursor<BitState>(newCut);
        while (cursor.hasNext()) {
            BitState state = (BitState)cursor.next();
            minPenalty = MathHelper.max(minPenalty, state.getFor());
        }
    }

    // Smallest non-negative index among the candidates, or -1 if there is none.
    private int nextMinIndex() {
        int min = java.lang.Integer.MAX_VALUE;
        boolean found = false;
        Cursor cursor = new ListCursor<BitState>(candidates);
        while (cursor.hasNext()) {
            int value = ((BitState)cursor.next()).getNew();
            if (value >= 0) {
                found = true;
                min = MathHelper.min(min, value);
            }
        }
        if (found) {
            return min;
        }
        return -1;
    }

    private void advanceCandidates() {
        Cursor cursor = new ListCursor<BitState>(candidates);
        while (cursor.hasNext()) {
            ((BitState)cursor.next()).advance(this.minPenalty);
        }
    }

    /**
     * Starts from 9 and merges in each candidate's score for the break point; with no candidates
     * the score stays 9.
     */
    private void setScore(int breakPoint) {
        score = 9;
        Cursor cursor = new ListCursor<BitState>(candidates);
        while (cursor.hasNext()) {
            BitState state = (BitState)cursor.next();
            score = com.aspose.engine.serialization.ValueMerger.merge(score, 
                    state.getScore(breakPoint));
        }
    }

    /**
     * finished is true when every state active at the current index can split within limit, and
     * also when none is active. Then the limit becomes the largest active cost (0 when none is
     * active). All states take the current index, inactive ones take that cost as offset, and
     * forced is set if the cost is under the limit. The next segment's states are then collected;
     * otherwise limit is returned unchanged.
     */
    private int filter(int limit) {
        this.finished = true;
        Cursor cursor = new ListCursor<BitState>(candidates);
        while (cursor.hasNext()) {
            BitState state = (BitState)cursor.next();
            if (state.isActive(this.index)) {
                this.finished &= state.canSplit(limit);
            }
        }
        if (this.finished) {
            int cost = 0;
            Cursor activeCursor = new ListCursor<BitState>(candidates);
            while (activeCursor.hasNext()) {
                BitState state = (BitState)activeCursor.next();
                if (state.isActive(this.index)) {
                    cost = MathHelper.max(cost, state.getCost());
                }
            }
            Cursor updateCursor = new ListCursor<BitState>(candidates);
            while (updateCursor.hasNext()) {
                BitState state = (BitState)updateCursor.next();
                state.setIndex(this.index);
                if (!state.isActive(this.index)) {
                    state.setOffset(cost);
                }
            }
            if (cost < limit) {
                this.forced = true;
            }
            limit = cost;
            this.moveNext();
        }
        return limit;
    }

    /**
     * The current width is added to offset before collect runs, so the next segment's states start
     * after this one; at the last segment nothing is collected.
     */
    private void moveNext() {
        if (this.index < segments.length - 1) {
            offset += segments[this.index].getMetrics().getWidth();
            collect(pending, this.index + 1);
            updatePenalty(pending);
        }
    }

    /**
     * Drops every candidate that is active at the current index, using the cursor's own remove.
     */
    private void removeFailed() {
        Cursor cursor = new ListCursor<BitState>(candidates);
        while (cursor.hasNext()) {
            if (((BitState)cursor.next()).isActive(index)) {
                cursor.remove();
            }
        }
    }

    /**
     * Existing candidates advance their index before the pending states are appended, so only the
     * older states are advanced.
     */
    private void flushPending() {
        index++;
        Cursor cursor = new ListCursor<BitState>(candidates);
        while (cursor.hasNext()) {
            ((BitState)cursor.next()).advanceIndex();
        }
        candidates.addRange(pending);
        pending.clear();
    }

    private MathLayout getContext() {
        return this.context.getLayoutContext();
    }
}

/*
 * Drives line layout over a parent context's items by delegating to a strategy that selectStrategy
 * picks from the options type: single-pass for ByteSource options, chained for ChainOptions, and a
 * reused first strategy otherwise. Each strategy's layout runs the shared base pass, which applies
 * context and option states and links breakable segments to their neighbours. It then copies
 * widths into, or applies boxes to, the segments of earlier passes. The solver holds the state
 * shared across passes: the previous segment lists, the per-item leading and rest box lists and
 * the changed flag. The call order is selectStrategy, then layoutSegments, then endLayout.
 */
package com.aspose.engine.nodes.layout.lines;

import com.aspose.p6a2feef8.Cursor;
import com.aspose.p6a2feef8.ListCursor;
import com.aspose.engine.state.layout.StateMerger;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.exceptions.NotSupportedException;

public class LineSolver implements Solver {
    private ParentContext source;

    private StateMerger lineBreaks;

    private List<Segment> segments;

    private boolean changed;

    private List<Segment> leadingSegments;

    private List<Segment> restSegments;

    private Strategy strategy;
    private Strategy normalStrategy;
    private Strategy chainStrategy;

    private List<SegmentBoxes> leadingBoxes;
    private List<SegmentBoxes> restBoxes;

    /**
     * normalStrategy is built once and reused, while strategy stays null until selectStrategy
     * picks one.
     */
    LineSolver(ParentContext source) {
        this.normalStrategy = new FirstStrategy(this);

        this.source = source;
        lineBreaks = StateMerger.create(source.getStructure());
        this.changed = true;

        // The do-while reads item 0 before testing the count, so the source needs at least one
        // item. Stepping by span skips covered items: spans 2 and 1 over three items update items
        // 0 and 2 only.
        int i = 0;
        do {
            LayoutItem item = source.getItem(i);
            // Merges normal and rest from the source's boxes, then makes leading the same object
            // as the merged rest.
            item.normalBoxes.updateFrom(source.normalBoxes, true, false, true);
            item.normalBoxes.leading = item.normalBoxes.rest;

            item.restBoxes.updateFrom(source.restBoxes, true, false, true);
            item.restBoxes.leading = item.restBoxes.rest;
            i += item.getSpan();
        } while (i < source.getItemCount());
    }

    @Override
    public void layoutSegments(List<Segment> segments, StreamContext layoutContext) {
        strategy.layout(segments, layoutContext);
    }

    @Override
    public void selectStrategy(LayoutOptions options) {
        // ByteSource options get a fresh SingleStrategy on each call and skip both box-list
        // rebuilds.
        if (!Operators.is(options, ByteSource.class)) {

            // leadingBoxes is rebuilt from every item's normalBoxes only on first use or when the
            // source reports a change.
            if (leadingBoxes == null || source.isSourceChanged()) {
                leadingBoxes = new List<>(source.getItemCount());
                Cursor items = new ListCursor<>(source.getItems());
                while (items.hasNext()) {
                    SegmentBoxes leadingBox = ((LayoutItem) items.next()).normalBoxes;
                    leadingBoxes.addItem(leadingBox);
                }
            }
            // chainStrategy keeps its instance after later selections, and while it is set
            // FirstStrategy.flush delegates to it.
            if (Operators.is(options, ChainOptions.class)) {
                chainStrategy = new ChainStrategy(this);
                strategy = chainStrategy;
            } else {
                // Only this branch rebuilds restBoxes, which FirstStrategy.applyTrailing reads on
                // every pass.
                if (restBoxes == null || source.isRestChanged()) {
                    restBoxes = new List<>(source.getItemCount());
                    Cursor items = new ListCursor<>(source.getItems());
                    while (items.hasNext()) {
                        SegmentBoxes restBox = ((LayoutItem) items.next()).restBoxes;
                        restBoxes.addItem(restBox);
                    }
                }
                // The same FirstStrategy instance is reused, so its first-pass step runs only once
                // per solver.
                strategy = normalStrategy;
            }
        } else {
            strategy = new SingleStrategy(this);
        }
        // init runs last, so the chosen strategy caches the merged break and catch states and
        // applies the options on its next layout.
        strategy.init(options);
    }

    @Override
    public void endLayout() {
        // strategy is set only in selectStrategy and cleared by reset, so selectStrategy must come
        // first.
        strategy.end();
    }

    @Override
    public void reset() {
        // Flushes before dropping the strategy, then points each pending and rest segment's
        // leading boxes back at its normal boxes.
        if (strategy != null) strategy.flush();
        strategy = null;
        if (pendingSegments != null) {
            for (Segment segment : pendingSegments) {
                segment.boxes.leading = segment.boxes.normal;
            }
        }
        if (restSegments != null) {
            for (Segment segment : restSegments) {
                segment.boxes.leading = segment.boxes.normal;
            }
        }
    }

    /**
     * Set by SingleStrategy.end to the last single-pass segments so that reset can restore them.
     */
    private List<Segment> pendingSegments = null;

    private static class ChainStrategy extends Strategy {
        public ChainStrategy(LineSolver owner) {
            super(owner);
        }

        @Override
        void layout(List<Segment> segments, StreamContext layoutContext) {
            super.layout(segments, layoutContext);
            if (owner.leadingSegments == null) {
                owner.leadingSegments = segments;
            } else {
                copyWidths(owner.restSegments, segments);
            }
            owner.restSegments = segments;
        }

        @Override
        void end() {
            applyOptional(owner.restSegments, true, true, true);
            owner.restBoxes = new List<>(owner.source.getItemCount());
            for (Segment segment : owner.leadingSegments) {
                SegmentBoxes restSeg = segment.lineBoxes;
                restSeg.leading = restSeg.normal;
                restSeg.rest = restSeg.normal;
                owner.restBoxes.addItem(restSeg);
            }
        }

        @Override
        void flush() {
            copyWidths(owner.segments, owner.leadingSegments);
            for (Segment segment : owner.restSegments) {
                SegmentBoxes boxes = segment.boxes;
                boxes.leading = boxes.normal;
                boxes.rest = boxes.normal;
            }
            applyIfPresent(owner.restSegments, true, false, true);
        }
    }

    private static class FirstStrategy extends Strategy {
        private boolean firstPass = true;

        public FirstStrategy(LineSolver owner) {
            super(owner);
        }

        @Override
        void layout(List<Segment> segments, StreamContext layoutContext) {
            super.layout(segments, layoutContext);
            if (owner.changed) {
                applyToAll(segments, true, true, true);
            } else {
                copyWidths(owner.segments, segments);
                applyLeading(segments);
            }
            applyTrailing(segments);

            owner.segments = segments;
            // Only the first layout on this instance collapses lineBoxes.leading onto normal.
            if (firstPass) {
                firstPass = false;
                for (Segment segment : segments) {
                    segment.lineBoxes.leading = segment.lineBoxes.normal;
                }
            }
        }

        @Override
        void flush() {
            if (owner.chainStrategy != null) {
                owner.chainStrategy.flush();
            } else {
                applyIfPresent(owner.segments, true, false, false);
            }

            if (owner != null && owner.segments != null) {
                for (Segment segment : owner.segments) {
                    segment.boxes.leading = segment.boxes.normal;
                }
            }
        }
    }

    private static class SingleStrategy extends Strategy {
        public SingleStrategy(LineSolver owner) {
            super(owner);
        }

        @Override
        void layout(List<Segment> segments, StreamContext layoutContext) {
            super.layout(segments, layoutContext);
            if (owner.segments != null) {
                copyWidths(owner.segments, segments);
            } else {
                for (Segment segment : segments) {
                    SegmentBoxes restSeg = segment.lineBoxes;
                    restSeg.leading = restSeg.normal;
                    restSeg.rest = restSeg.normal;
                }
                applyToAll(segments, true, false, true);
            }
            owner.segments = segments;
        }

        @Override
        void end() {
            super.end();

            owner.leadingBoxes = new List<>(owner.source.getItemCount());
            for (Segment segment : owner.segments) {
                SegmentBoxes boxes = segment.boxes;

                boxes.leading = boxes.normal;
                boxes.rest = boxes.normal;
                owner.leadingBoxes.addItem(boxes);
            }
            owner.pendingSegments = owner.segments;
        }

        @Override
        void flush() {
            throw new NotSupportedException();
        }
    }

    /**
     * Shared base for the strategies: it holds the options and merged state caches from init and
     * the helpers that walk segments by index against source items or box lists.
     */
    private static abstract class Strategy {
        protected LayoutOptions options;

        /**
         * Set by init and cleared after the next layout has applied the options once.
         */
        protected boolean initialized;

        private BitState normalCache;

        private BitState leadingCache;

        protected LineSolver owner;

        Strategy(LineSolver owner) {
            this.owner = owner;
        }

        /**
         * Pairs segment i with item i, so segments must not outnumber items. Clearing changed
         * switches FirstStrategy to its width-copy path.
         */
        void applyToAll(List<Segment> segments, boolean InlinePartSegments, boolean stateOut, boolean isBreakable) {
            for (int i = 0; i < segments.size(); i++) {
                LayoutItem item = owner.source.getItem(i);
                segments.get_Item(i).applyTo(0, item, InlinePartSegments, stateOut, isBreakable);
            }
            owner.changed = false;
        }

        /**
         * Copies the slot-0 width from each source with state 0 into the target at the same index,
         * so targets must be at least as long as sources.
         */
        void copyWidths(List<Segment> targets, List<Segment> sources) {
            for (int i = 0; i < sources.size(); i++) {
                Segment seg = sources.get_Item(i);
                if (seg.getState() != 0) continue;
                seg.copyWidthTo(targets.get_Item(i), 0);
            }
        }

        /**
         * Applies the options at slot 1, and a null list is ignored.
         */
        void applyOptional(List<Segment> segments, boolean InlinePartSegments, boolean stateOut, boolean isBreakable) {
            if (segments == null) return;
            for (int i = 0; i < segments.size(); i++) {
                segments.get_Item(i).applyTo(1, options, InlinePartSegments, stateOut, isBreakable);
            }
        }

        /**
         * Works like applyToAll at slot 1, but tolerates a null list and leaves changed untouched.
         */
        void applyIfPresent(List<Segment> segments, boolean InlinePartSegments, boolean stateOut, boolean isBreakable) {
            if (segments == null) return;
            for (int i = 0; i < segments.size(); i++) {
                LayoutItem item = owner.source.getItem(i);
                segments.get_Item(i).applyTo(1, item, InlinePartSegments, stateOut, isBreakable);
            }
        }

        void applyLeading(List<Segment> segments) {
            for (int i = 0; i < owner.source.getItemCount(); i++) {
                segments.get_Item(i).applyBoxes(0, owner.leadingBoxes.get_Item(i), false, true, true);
            }
        }

        void applyTrailing(List<Segment> segments) {
            for (int i = 0; i < owner.source.getItemCount(); i++) {
                segments.get_Item(i).applyBoxes(1, owner.restBoxes.get_Item(i), false, true, true);
            }
        }

        void init(LayoutOptions options) {
            this.options = options;
            this.initialized = true;

            // The caches are built once here, and layout merges context states only into local
            // variables, so the caches keep just source and option states.
            this.normalCache = owner.lineBreaks.merge(owner.source.breakState, this.options.breakState);
            this.leadingCache = owner.lineBreaks.merge(owner.source.catchState, this.options.catchState);
        }

        void layout(List<Segment> segments, StreamContext layoutContext) {
            BitState normal = this.normalCache;
            BitState leading = this.leadingCache;

            // A LayoutContext sets slot 0 from whether a segment has state 0 and slot 1 from
            // isLastInLine, and adds its own break and catch states.
            if (Operators.is(layoutContext, LayoutContext.class)){
                LayoutContext lc = (LayoutContext)layoutContext;
                for (Segment segment : segments) {
                    boolean innerBreaks = segment.getState() == 0;
                    boolean dropLast = segment.isLastInLine();

                    segment.applyTo(0, lc, innerBreaks, innerBreaks, true);
                    segment.applyTo(1, lc, dropLast, dropLast, true);
                }

                normal = owner.lineBreaks.merge(normal, lc.breakState);
                leading = owner.lineBreaks.merge(leading, lc.catchState);
            }

            // Options are applied to every segment only on the first layout after init.
            if (initialized) {
                for (int i = 0; i < segments.size(); i++) {
                    segments.get_Item(i).applyTo(0, options, true, true, true);
                }
                initialized = false;
            }

            // Walk segments and source items in step, linking each breakable segment to the next one.
            Cursor segmentCursor = new ListCursor<>(segments);
            // The first segment and item are read without checking hasNext, so both lists must be
            // non-empty and items must not run out before segments.
            Segment beforeSeg = (Segment) segmentCursor.next();
            Cursor itemCursor = new ListCursor<>(owner.source.getItems());
            LayoutItem beforeItem = (LayoutItem) itemCursor.next();

            // Example with A, B, C where only A is breakable: A gets item 0 and the normal state
            // at slot 2. A then links to B (A's slot 3 is item 0, B's slot 2 is item 1, and A's
            // width is copied). B does not link to C, and C gets item 2 and the leading state at
            // slot 3.
            beforeSeg.setItem(2, beforeItem);
            beforeSeg.setCache(2, normal);
            while (segmentCursor.hasNext()) {
                Segment segment = (Segment) segmentCursor.next();
                LayoutItem item = (LayoutItem) itemCursor.next();
                if (beforeSeg.isBreakable()) {
                    beforeSeg.setItem(3, beforeItem);
                    segment.setItem(2, item);
                    beforeSeg.copyWidthTo(segment, 3);
                }
                beforeSeg = segment;
                beforeItem = item;
            }
            beforeSeg.setItem(3, beforeItem);
            beforeSeg.setCache(3, leading);
        }

        /**
         * Applies the options at slot 1 to the solver's current segments and skips a null list.
         */
        void end() {
            applyOptional(owner.segments, true, true, true);
        }

        abstract void flush();
    }
}

/*
 * Breaks a run of layout items into lines by choosing the break candidates with the lowest total
 * cost, on top of the base breaker. It adds two tracks of extra items, one at line starts and one
 * at line ends, held in PropertyEntry objects, and an optional LineConstraints that limits line
 * length and which positions may break. The base class drives the search: computeCostDelta gives a
 * line's spare room, scoreRatio turns it into a stretch ratio, itemCost turns that into cumulative
 * cost, and StateCache keeps each cached slot's track cursors. Each accepted line ends in
 * onCandidateEnd, which puts a BreakSegment at the front of the segments list.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.items.ItemGroup;
import com.aspose.slides.internal.markup.MarkupPart;
import com.aspose.slides.internal.conversion.TypeOperators;
import com.aspose.slides.internal.trackdata.TrackData;
import com.aspose.slides.ms.System.IndexMath;

public class OptimalLineBreaker extends BaseLineBreaker {
    /**
     * Wrapping element; it supplies the package for getPackage and goes into each recorded
     * BreakSegment.
     */
    private LayoutElement container;
    /**
     * May be null; every use but takePending checks for null and falls back to the base behaviour.
     */
    private LineConstraints constraints;
    /**
     * May be null; it only receives overflow records from onCandidateEnd, and only when strict is
     * false.
     */
    private SeriesDataPoint rowCache;
    /**
     * Created on the first addSegment, so getSegments returns null until a segment is recorded.
     */
    private List<BreakSegments.BreakSegment> segments = null;
    private PropertyEntry startTrack;
    private PropertyEntry endTrack;
    /**
     * Added by itemCost whenever the start track is flagged.
     */
    private int flaggedStartCost = 5000;
    /**
     * itemCost multiplies the start track cost by this; endTrackCost does the same for the end
     * track.
     */
    private int startTrackCost = 10000;
    private int endTrackCost = 10000;
    /**
     * trackStart, trackEnd and trackComplete cache the last range checked by updateSegmentRange;
     * -1 means nothing is cached yet.
     */
    private int trackStart = -1;
    private int trackEnd = -1;
    private boolean trackComplete = false;
    /**
     * When true, computeCostDelta never returns a negative value and onCandidateEnd records no
     * overflow.
     */
    private boolean strict = false;
    private boolean pruneTracks = false;
    /**
     * Set by onVisit and returned by getBreakCost.
     */
    private int constraintCost;
    private BreakCandidate lastCandidate;
    /**
     * Type code of the last type 9, 28 or 104 penalty that onItem saw; while it is 9, takePending
     * uses the base behaviour.
     */
    private int lastTypeCode = 9;
    private BreakCandidate pendingCandidate;


    /**
     * Both track arguments must be non-null: each is cloned and wrapped in its own PropertyEntry.
     */
    public OptimalLineBreaker(LayoutElement container,
                              LineConstraints breaks,
                              SeriesDataPoint rowCache, int offset, int start,
                              TrackData startTrackElement,
                              TrackData endTrackElement, boolean dryRun,
                              boolean strict, boolean pruneTracks) {
        super(offset, start, true, dryRun, 0);
        this.container = container;
        this.constraints = breaks;
        this.rowCache = rowCache;

        // StateCache.record reads startTrack and endTrack, which are assigned just below, so
        // record must not run before the constructor returns.
        this.stateCache = new StateCache(this);

        this.startTrack = new PropertyEntry((TrackData) startTrackElement.clone());
        this.endTrack = new PropertyEntry((TrackData) endTrackElement.clone());
        this.strict = strict;
        this.pruneTracks = pruneTracks;
    }

    @Override
    protected void resetState() {
        // Base state is reset first, then both tracks.
        super.resetState();
        this.startTrack.reset();
        this.endTrack.reset();
    }

    @Override
    protected BreakCandidate takePending(BreakCandidate position) {
        // Without a captured candidate, or after a type 9 penalty, the base class picks the
        // pending candidate.
        if (pendingCandidate == null || lastTypeCode == 9) {
            return super.takePending(position);
        }

        BreakCandidate candidate = pendingCandidate;
        // Cleared so that the captured candidate is handed out only once.
        pendingCandidate = null;

        // Move forward until the constraints accept the position.
        while (!this.constraints.fitsAt(candidate.position - 1)) {
            // Each step chains a new length-1 candidate to the last one. Example: at position 5,
            // fitsAt(4) false and fitsAt(5) true give one step and a candidate at position 6.
            candidate = createCandidate(candidate.itemIndex, candidate.position + 1, 1, 0, 0, 0, 0, 0,
                    0, 0, 0, candidate);
        }

        return candidate;
    }

    @Override
    protected BreakCandidate pickBetter(final BreakCandidate first, final BreakCandidate second) {
        if (first == null || second == null) {
            // If both are null, the result is null.
            return first == null ? second : first;
        }

        if (this.constraints != null) {
            // A candidate whose position the constraints accept wins outright, whatever its cost;
            // if both fit or neither does, the base comparison decides.
            if (this.constraints.fitsAt(first.position - 1)
                    && !this.constraints.fitsAt(second.position - 1)) {
                return first;
            }

            if (this.constraints.fitsAt(second.position - 1)
                    && !this.constraints.fitsAt(first.position - 1)) {
                return second;
            }
        }

        return super.pickBetter(first, second);
    }

    @Override
    public BreakCandidate createCandidate(int nodeIndex, int position, int length, int widthAdvance,
                                          int heightAdvance, int depth, double ratio, int slack, int lineCost, int lineStart,
                                          double basicCost, BreakCandidate parent) {
        // Stores the current values of both tracks in the new candidate, so later cost steps know
        // how far each track had got.
        return new ElementReader(nodeIndex, position, length, widthAdvance, heightAdvance, depth,
                startTrack.getValue(), endTrack.getValue(), ratio, slack, lineCost, lineStart,
                basicCost, parent);
    }

    @Override
    protected BreakCandidate createCandidateAt(int index, int position, int nodeIndex, int length,
                                               int widthAdvance, int heightAdvance) {
        // Builds the track state from the cursor copies that StateCache.record saved for
        // nodeIndex, not from the live tracks.
        return new ElementReader(index, position, nodeIndex, length, widthAdvance, heightAdvance,
                ((StateCache) stateCache).startCostAt(nodeIndex),
                ((StateCache) stateCache).endCostAt(nodeIndex),
                stateCache.getLength(nodeIndex), stateCache.getWidth(nodeIndex),
                stateCache.getHeight(nodeIndex), stateCache.getDepth(nodeIndex),
                stateCache.getAscent(nodeIndex), stateCache.getDescent(nodeIndex));
    }

    @Override
    protected void applyDefaults(SeriesItem item) {
        super.applyDefaults(item);
        ContainerItem container = TypeOperators.as(item, ContainerItem.class);
        if (container != null && container.isFlagged()) {
            // The items are copied before the container's list is cleared, so the start track gets
            // them and the container gives them up; clearing first would lose them.
            List temp = container.getItems();
            List tmp = new List<>();
            tmp.addRange(temp);
            temp.clear();
            this.startTrack.addAll(tmp);
        }
    }


    @Override
    protected void onPenalty(PenaltyItem penalty, int itemIndex, int lastChar) {
        super.onPenalty(penalty, itemIndex, lastChar);
        // Only penalties of exactly 1000 with type 104 or 28 are also passed to onItem, so a
        // forbidden break still updates the type tracking.
        if (penalty.getPenalty() == 1000) {
            switch (penalty.getType()) {
                case 104:
                case 28:
                    this.onItem(penalty, itemIndex);
                    break;

                default:
                    break;
            }
        }

    }

    @Override
    protected int finishBreak(BreakCandidate lastBreak, int finalBreak) {
        final int result = super.finishBreak(lastBreak, finalBreak);

        // Cursors go back to the start before the items of the finished line are scanned.
        this.startTrack.resetCursor();
        this.endTrack.resetCursor();

        if (this.startTrack.hasValue() || this.endTrack.hasValue()) {
            // Walks backward from finalBreak down to the first item of the last break, inclusive.
            for (int index = finalBreak; index >= lastBreak.itemIndex; index--) {
                SizedItem item = getItemAt(index);

                if (TypeOperators.isInstanceOf(item, ContainerItem.class)
                        && ((ContainerItem) item).isFlagged()) {
                    // Flagged containers feed the start track; open containers below feed the end
                    // track with their secondary items; one container can feed both.
                    this.startTrack.addSegment(((ContainerItem) item).getItems());
                }

                ContainerItem container = TypeOperators.as(item, ContainerItem.class);
                if (container != null && container.isOpen()) {
                    this.endTrack.addSegment(container.getSecondaryItems());
                }
            }
        }

        return result;
    }

    @Override
    protected void onItem(SizedItem item, int index) {
        if (item.isPenalty()) {
            PenaltyItem penalty = (PenaltyItem) item;
            switch (penalty.getType()) {
                case 28:
                case 104:
                    // Only a change of type captures a candidate; a second penalty of the same
                    // type keeps the first capture.
                    if (lastTypeCode != penalty.getType()) {
                        pendingCandidate = currentCandidate();
                    }
                    lastTypeCode = penalty.getType();
                    break;

                case 9: {
                    // Type 9 clears the pending state for takePending without capturing anything;
                    // other types leave lastTypeCode as it is.
                    lastTypeCode = penalty.getType();
                }
                break;
            }
        }

        super.onItem(item, index);

        // Both cursors are reset after each item, so each cost step starts from the beginning of
        // the tracks.
        this.startTrack.resetCursor();
        this.endTrack.resetCursor();
    }

    /**
     * Decides by penalty value and type whether a break is allowed at the item.
     */
    @Override
    protected boolean isAllowed(SizedItem item, int breakAfterChar, int lastChar) {
        // Items that are not penalties, and all items when there are no constraints, may always
        // break.
        if (item.isPenalty() && this.constraints != null) {
            PenaltyItem penalty = (PenaltyItem) item;
            // Penalties of 0 or less are always allowed, whatever their type.
            if (penalty.getPenalty() <= 0) {
                return true;
            }
            switch (penalty.getType()) {
                case 9:
                    return true;

                case 28:
                case 75: {
                    return penalty.getPenalty() < 1000;
                }

                case 104:
                {
                    // Type 104 also allows a 1000 penalty when the constraints reject
                    // breakAfterChar - 1, so a forced-length line can still end there.
                    return penalty.getPenalty() < 1000
                            || !this.constraints.fitsAt(breakAfterChar - 1);
                }

                default: {
                    if (penalty.getPenalty() < 1000) {
                        return true;
                    }
                    return false;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    protected int computeCostDelta(BreakCandidate parent, SizedItem current, int width,
                                   int slack, boolean[] residual) {
        ElementReader previous = (ElementReader) parent;

        // The previous candidate's start-track width is taken off the base line cost, so it is not
        // counted twice.
        int lineCost = this.lineCost - previous.startWidth;

        // Include the width of a penalty item
        if (current.isPenalty()) {
            lineCost += current.getWidth();
        }

        if (this.startTrack.hasValue()) {
            this.startTrack.advance(previous.startItems);

            // delta counts the start-track items not yet placed by the previous candidate.
            int delta = this.startTrack.getCount() - previous.startItems.size();

            if (delta > 0) {
                int cost = lineCost + this.startTrack.getCurrent().startValue;

                // Example: lineCost 400, startValue 50 and delta 2 give 452; with a limit of 460
                // the items are placed and the cursor moves on.
                if (cost + delta <= getLimit(parent.position, width, residual)) {
                    lineCost = cost + delta;
                    this.startTrack.moveNext();
                } else {
                    boolean condition = canExtendTrack(this.startTrack, previous.itemIndex, width);
                    int adjusted;

                    // If the track can't be extended, or extend returns 0 or less, the items are
                    // placed anyway and the line may overflow; otherwise only the extended amount
                    // is charged.
                    if (!condition && !this.startTrack.isExtensible()
                            || (adjusted = this.startTrack.extend(previous.startItems,
                            getLength() - cost, condition)) <= 0) {
                        lineCost = cost + delta;
                        this.startTrack.moveNext();
                    } else {
                        lineCost = cost + adjusted;
                    }
                }
            }
        }

        if (this.endTrack.hasValue()) {
            this.endTrack.advance(previous.endItems);
            int intCount = this.endTrack.getCount() - previous.endItems.size();

            // End-track items are added only if they remain and there is room after the current
            // segment's startValue; extend then gets that room.
            if (intCount > 0 && getLength() - lineCost - this.endTrack.getCurrent().startValue > 0) {
                intCount = this.endTrack.extend(previous.endItems,
                        getLength() - lineCost - this.endTrack.getCurrent().startValue);

                if (intCount > 0) {
                    lineCost += this.endTrack.getCurrent().startValue + intCount;
                }
            }
        }

        // Positive means spare room, negative means overflow. Example: limit 500 and lineCost 520
        // give -20, or 0 when strict.
        int delta = getLimit(parent.position, width, residual) - lineCost;
        if (strict && delta < 0) {
            delta = 0;
        }

        return delta;
    }

    private boolean canExtendTrack(PropertyEntry track, int from, int to) {
        // updateSegmentRange runs first, so its cache is updated even when the track is not
        // complete.
        return updateSegmentRange(from, to) && track.isComplete();
    }

    /**
     * Checks, with the result cached per range, whether no glue after a breakable item and no
     * penalty below 1000 lies between the first breakable item after start and end.
     */
    private boolean updateSegmentRange(int start, int end) {
        // Reuses the cached answer when the new range starts no earlier with the same end and the
        // cached range was complete, or covers the cached range and the cached range was
        // incomplete; otherwise it scans again.
        if (this.trackStart == -1 || (start < this.trackStart || end != this.trackEnd || !this.trackComplete)
                && (start > this.trackStart || end < this.trackEnd || this.trackComplete)) {
            int middle = start + 1;

            // Moves to the first breakable item after start.
            while (!nodes.get(middle).isBreakable()) {
                middle++;
            }

            // Stops at end, at glue right after a breakable item, or at a penalty below 1000.
            while (middle < end && (!nodes.get(middle).isGlue() || !nodes.get(middle - 1).isBreakable())
                    && (!nodes.get(middle).isPenalty()
                    || ((SizedItem) nodes.get(middle)).getPenalty() >= 1000)) {
                middle++;
            }

            this.trackStart = start;
            this.trackEnd = end;
            // The range is complete only when the scan got to end.
            return (this.trackComplete = (middle == end));
        }

        return this.trackComplete;
    }

    @Override
    protected double scoreRatio(BreakCandidate parent, int delta) {
        ElementReader previous = (ElementReader) parent;

        if (delta > 0) {
            // Stretch is the room to the right bound, plus the current segment's endValue -
            // startValue for each track that still has items left. Example: delta 30 and stretch
            // 120 give 0.25.
            int stretch = this.rightBound
                    - parent.lineStart;

            if (previous.startItems.size() < startTrack.getCount()) {
                stretch += (startTrack.getCurrent().endValue
                        - startTrack.getCurrent().startValue) * 1;
            }

            if (previous.endItems.size() < endTrack.getCount()) {
                stretch += (endTrack.getCurrent().endValue
                        - endTrack.getCurrent().startValue) * 1;
            }

            if (stretch > 0) {
                return (double) delta / stretch;
            }

            // With no stretch, any spare room counts as the extreme ratio 1000; with no shrink,
            // any overflow gives -1000.
            return 1000;
        } else if (delta < 0) {
            // Shrink uses the left bound and each unfinished track's startValue - minValue, so the
            // ratio comes out negative.
            int shrink = this.leftBound
                    - parent.lineEnd;

            if (previous.startItems.size() < startTrack.getCount()) {
                shrink += (startTrack.getCurrent().startValue
                        - startTrack.getCurrent().minValue) * 1;
            }

            if (previous.endItems.size() < endTrack.getCount()) {
                shrink += (endTrack.getCurrent().startValue
                        - endTrack.getCurrent().minValue) * 1;
            }

            if (shrink > 0) {
                return (double) delta / shrink;
            }

            return -1000;
        }

        return 0;
    }

    @Override
    protected double itemCost(BreakCandidate parent, SizedItem item, int position, double ratio) {
        double cost = 0;

        // Only the size of the ratio counts, capped at 1, so weight runs from 1 to 101.
        ratio = IndexMath.abs(ratio);
        if (ratio > 1) {
            ratio = 1;
        }

        // Example: ratio 0.5 gives weight 1 + 100 * 0.125 = 13.5; a penalty of 50 then costs (50 +
        // 13.5)^2 = 4032.25.
        double weight = 1 + 100 * ratio * ratio * ratio;

        if (item.isPenalty()) {
            double penalty = (double) item.getPenalty();
            if (penalty >= 0) {
                penalty += weight;
                cost = penalty * penalty;
            } else if (!item.getFlag()) {
                // A negative penalty that is not flagged lowers the cost by its square; a flagged
                // one costs only weight squared.
                cost = weight * weight - penalty * penalty;
            } else {
                cost = weight * weight;
            }
        } else {
            cost = weight * weight;
        }

        // Two flagged penalties in a row.
        if (item.isPenalty() && ((PenaltyItem) item).isFlagged()
                && getItemAt(parent.itemIndex).isPenalty()
                && ((PenaltyItem) getItemAt(parent.itemIndex)).isFlagged()) {
            cost += lineStartCost;
        }

        // Adds gapCost when the position is more than one step from the parent's start position.
        if (IndexMath.abs(position - parent.startPosition) > 1) {
            cost += gapCost;
        }

        if (this.startTrack.hasValue()) {
            cost += this.startTrack.getCost() * startTrackCost;

            if (this.startTrack.isFlagged()) {
                cost += flaggedStartCost;
            }
        }

        if (this.endTrack.hasValue()) {
            cost += this.endTrack.getCost() * endTrackCost;
        }

        // Costs add up along the chain by adding the parent's total.
        return cost + parent.cost;
    }

    @Override
    protected void propagate() {
        // Each candidate of each node from firstIndex on relaxes any track it has not yet used up.
        for (int nodeIndex = firstIndex(); nodeIndex < itemCount; nodeIndex++) {
            ElementReader candidate = (ElementReader) getCandidateAt(nodeIndex);
            while (candidate != null) {
                if (candidate.startItems.size() < this.startTrack.getCount()) {
                    this.startTrack.relax(candidate, this, getLength());
                }

                if (candidate.endItems.size() < this.endTrack.getCount()) {
                    this.endTrack.relaxEnd(candidate, this, getLength());
                }

                candidate = (ElementReader) candidate.next;
            }
        }
    }

    public final List<BreakSegments.BreakSegment> getSegments() {
        return this.segments;
    }

    public final void addSegment(BreakSegments.BreakSegment segment) {
        if (this.segments == null) {
            this.segments = new List<BreakSegments.BreakSegment>();
        }

        // Inserted at the front, so the list holds segments in the reverse of the order they were
        // recorded.
        this.segments.insertItem(0, segment);
    }

    public final void clearSegments() {
        // Empties the list but keeps it, so getSegments then returns an empty list rather than
        // null.
        if (this.segments != null && this.segments.size() != 0) {
            this.segments.removeRange(0, this.segments.size());
        }
    }

    @Override
    public void onLineCost(int charWithMove, double cost) {
    }

    @Override
    public void onCandidateEnd(BreakCandidate parent, BreakContext current, int dataLimit) {
        int width = parent.lineCost;
        // An overflowing line (lineCost + slack below 0) is recorded in the row cache by the
        // amount it overflows, unless strict or there is no row cache.
        if (width + parent.slack < 0 && !this.strict && rowCache != null) {
            rowCache.record(parent.position - 1, -width, getPackage());
        }

        boolean isBreakAtNewChar = parent.position < dataLimit;
        int breakCode = isBreakAtNewChar ? this.innerBreakCode : this.finalBreakCode;
        double ratio = parent.ratio;
        // A shrunk line, or an inner break with ratio at most 1, keeps no leftover width.
        if (ratio < 0) {
            width = 0;
        } else if (ratio <= 1 && isBreakAtNewChar) {
            width = 0;
        } else {
            if (ratio > 1) {
                // Ratios above 1 are capped and the parent's width is taken off the leftover.
                ratio = 1;
                width -= parent.width;
            } else {
                // At the final break, code 70 drops the leftover width; any other code keeps the
                // width and sets the ratio to 0.
                if (breakCode == 70)
                {
                    width = 0;
                } else {
                    ratio = 0;
                }
            }
        }

        int startTrackIndex = 0;
        int startTrackCount = 0;

        // An index of -1 means no start segment was begun, so the line starts at segment 0 with
        // count 0.
        if (((ElementReader) parent.parent).startItems.getIndex() == -1) {
            startTrackIndex = ((ElementReader) parent.parent).startItems.getIndex() + 1;
        } else if (this.startTrack.getSegments(((ElementReader) parent.parent).startItems.getIndex())
                != null
                && ((ElementReader) parent.parent).startItems.getCount()
                == this.startTrack.getSegments(((ElementReader) parent.parent).startItems.getIndex())
                .size() - 1) {
            // If the grandparent used all but the last item of its segment, the line starts on the
            // next segment at count 0; otherwise it stays on that segment one item further.
            startTrackIndex = ((ElementReader) parent.parent).startItems.getIndex() + 1;
        } else {
            startTrackIndex = ((ElementReader) parent.parent).startItems.getIndex();
            startTrackCount = ((ElementReader) parent.parent).startItems.getCount() + 1;
        }

        // The end track always moves on to the segment after the grandparent's.
        int endTrackIndex = ((ElementReader) parent.parent).endItems.getIndex() + 1;
        addSegment(new BreakSegments.BreakSegment(this.container, parent.itemIndex,
                startTrackIndex, startTrackCount,
                ((ElementReader) parent).startItems.getIndex(),
                ((ElementReader) parent).startItems.getCount(),
                endTrackIndex,
                ((ElementReader) parent).endItems.getIndex(),
                ratio, width));
    }

    @Override
    protected int findBestCandidate() {
        BreakCandidate best = null;

        for (int nodeIndex = firstIndex(); nodeIndex < itemCount; nodeIndex++) {
            BreakCandidate candidate = getCandidateAt(nodeIndex);
            while (candidate != null) {
                // With pruneTracks, candidates past position 1 are only compared while best is
                // null or |best.lineCost| is at least best.slack.
                if (!this.pruneTracks || !(candidate.position > 1)
                        || best == null || IndexMath.abs(best.lineCost) >= best.slack) {
                    best = pickBetter(best, candidate);
                }

                if (candidate != best) {
                    // Each candidate that is not the best when it is visited is removed; at least
                    // one candidate must exist, since best.position is read at the end.
                    removeCandidate(nodeIndex, candidate);
                }

                candidate = candidate.next;
            }
        }

        return best.position;
    }

    public final List<ItemGroup> getStartTrackItems(int index) {
        return this.startTrack.getSegments(index);
    }

    public final List<ItemGroup> getEndTrackItems(int index) {
        return this.endTrack.getSegments(index);
    }

    public final MarkupPart getPackage() {
        return this.container.getPackage();
    }

    @Override
    protected int getLimit(int nodeIndex, int weight, boolean[] residual) {
        // With constraints, the limit for the node index comes from them and weight and residual
        // are not used.
        return this.constraints != null
                ? this.constraints.getFit(nodeIndex)
                : super.getLimit(nodeIndex, weight, residual);
    }

    @Override
    public int getBreakCost() {
        return constraintCost;
    }

    @Override
    protected int nextCandidate() {
        // Needs lastCandidate from onVisit; it finishes it one position later and clears the
        // active state.
        finishCandidate(lastCandidate, nodes, lastCandidate.position + 1);
        activeState = null;
        return lastCandidate.position;
    }

    @Override
    public void onVisit(int charOffset, BreakCandidate candidate) {
        // Short-circuit: constraintCost is only updated here for a candidate before the last node
        // at a positive offset.
        if (candidate.itemIndex < nodes.size() - 1 && charOffset > 0
                && (constraintCost = countConstraintBreaks(charOffset - 1)) != 0) {
            // Such candidates skip the base visit; only the cheapest one is kept.
            if (lastCandidate == null || candidate.cost < lastCandidate.cost) {
                lastCandidate = candidate;
            }
        } else {
            if (candidate.itemIndex == nodes.size() - 1) {
                // The last node clears the constraint cost before the normal visit.
                constraintCost = 0;
            }
            super.onVisit(charOffset, candidate);
        }
    }

    public final BreakCandidate getLastCandidate() {
        return lastCandidate;
    }

    private int countConstraintBreaks(int position) {
        if (this.constraints == null) {
            return 0;
        }

        return this.constraints.countBreaks(position);
    }

    /**
     * Up to four slots, indexed 0 to 3, each with copies of both track cursors taken when the slot
     * was recorded.
     */
    protected static class StateCache extends BaseLineBreaker.CostCache {
        private TrackCursor[] startCosts = new TrackCursor[4];
        private TrackCursor[] endCosts = new TrackCursor[4];
        private OptimalLineBreaker owner;

        public StateCache(OptimalLineBreaker owner) {
            this.owner = owner;
        }

        @Override
        public void record(double length, BreakCandidate parent, double cost, int width, int height,
                           int depth, int index) {
            super.record(length, parent, cost, width, height, depth, index);
            // Copies are stored so that later moves of the live tracks leave the saved state
            // unchanged.
            startCosts[index] = owner.startTrack.getValue().copy();
            endCosts[index] = owner.endTrack.getValue().copy();
        }

        public final TrackCursor startCostAt(int index) {
            return startCosts[index];
        }

        public final TrackCursor endCostAt(int index) {
            return endCosts[index];
        }
    }
}

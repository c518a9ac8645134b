/*
 * Stacks the inline items of a line into vertical layout bands, tracked per run slot. addItems
 * builds each slot's width from its first and later items, and layoutSegments turns the runs that
 * are ready into one band whose height is added to totalOffset. Ready runs are handed to their
 * table for cell layout, and completed runs get border segments. Run start offsets live in
 * offsets, indexed from baseIndex, and are padded with the current totalOffset before each band.
 * acceptSource opens a batch of segments that addSegment fills and flush hands to
 * SegmentUtil.collectLayout.
 */
package com.aspose.slides.internal.layout3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.iterators.ItemIterator;
import com.aspose.slides.internal.iterators.ListIterator;
import com.aspose.slides.internal.iterators.RangeIterator;
import com.aspose.slides.internal.layout.DocumentContainer;
import com.aspose.slides.internal.layout.FlowItem;
import com.aspose.slides.internal.layout.ItemUtil;
import com.aspose.slides.internal.layout.LayoutMetrics;
import com.aspose.slides.internal.layout.RangeCursor;
import com.aspose.slides.internal.layout.SegmentUtil;
import com.aspose.slides.internal.model.ArgumentInfo;
import com.aspose.slides.internal.model.ColumnInfo;
import com.aspose.slides.internal.model.DocumentPasswordInfo;
import com.aspose.slides.internal.model.PartContext;
import com.aspose.slides.internal.model.ResultInfo;
import com.aspose.slides.internal.model.RunEdges;
import com.aspose.slides.internal.model.RunItem;
import com.aspose.slides.internal.model.RunList;
import com.aspose.slides.internal.ranges.SourceRange;
import com.aspose.slides.internal.segments.LayoutSegment;
import com.aspose.slides.ms.System.IndexMath;

public class SegmentLayouter
{
    /**
     * Running sum of every band height laid out so far; run offsets and band heights are measured
     * against it.
     */
    private int totalOffset = 0;

    /**
     * Run list being laid out; null before the first addItems and again after a finishing pass.
     */
    private RunList currentRuns = null;
    private DocumentContainer container;
    /**
     * Run count when the current run list was adopted, or -1 when none; offsets is indexed
     * relative to it.
     */
    private int baseIndex;
    /**
     * Stays -1 until the first addItems copies baseIndex; set to Integer.MAX_VALUE on finish so
     * the next addItems leaves it alone.
     */
    private int splitIndex;
    private List<Integer> offsets = new List<Integer>();
    /**
     * Per-slot arrays sized by the root's count: accumulated width, pending flag, and first and
     * last item gathered since the slot's run was last placed.
     */
    private int[] widths;
    private boolean[] pending;
    private InlineItem[] firstItems;
    private InlineItem[] lastItems;
    /**
     * totalOffset as it was at the last acceptSource, so flush can report the height added since
     * then.
     */
    private int lastOffset = 0;
    private SourceRange pendingSource;
    private List<LayoutSegment> pendingSegments;
    private LineLayouter owner;
    private int itemCount;

    public SegmentLayouter(LineLayouter owner, DocumentContainer container)
    {
        this.owner = owner;
        this.container = container;
        // The slot count fixes every per-slot array size and bounds both loops in layoutSegments.
        itemCount = owner.getRoot().getCount();
        widths = new int[itemCount];
        pending = new boolean[itemCount];
        firstItems = new InlineItem[itemCount];
        lastItems = new InlineItem[itemCount];
        baseIndex = -1;
        splitIndex = -1;
    }
    
    public final void acceptSource(ArgumentInfo spanInfo)
    {
        SourceRange source = spanInfo.getSource();
        // Only an open source starts a batch; lastOffset is reset either way.
        if (source.isOpen())
        {
            pendingSource = source;
            if (pendingSegments == null) 
                pendingSegments = new List<LayoutSegment>();
        }

        lastOffset = totalOffset;
    }

    public final void flush(boolean finish, boolean force)
    {
        // Bands are laid out first so totalOffset already includes them when the batch is shifted
        // below.
        layoutSegments(finish, force);

        if (pendingSource == null)
            return;

        ParagraphLayouter paragraph = owner.getOwner();

        ItemIterator iterator = new ListIterator<>(pendingSegments);
        while (iterator.hasNext())
        {
            LayoutSegment segment = (LayoutSegment)iterator.next();
            // Each segment is moved by its negated width and by lastOffset minus its height, and
            // gets the height grown since acceptSource; for example lastOffset 100, totalOffset
            // 140 passes 40.
            SegmentUtil.collectLayout(segment, pendingSource, paragraph,
                -segment.getWidth(), lastOffset - segment.getHeight(), 
                paragraph.getLevel(),
                totalOffset - lastOffset);
        }

        pendingSource = null;
        pendingSegments.clear();
    }

    public final int getTotalOffset()
    {
        return totalOffset;
    }

    public final void addItems(ItemGroup items)
    {
        // The first group sets the run list; later groups switch only when their alternative list
        // has more runs, and the items gathered so far are laid out against the old list first.
        if (currentRuns == null)
        {
            currentRuns = items.getRuns();
        }
        else
        {
            RunList altSegments = items.getAltRuns();
            if (altSegments.getCount() > currentRuns.getCount())
            {
                layoutSegments(false, false);
                currentRuns = altSegments;
            }
        }

        if (baseIndex < 0)
        {
            baseIndex = currentRuns.getCount();
            if (splitIndex < 0) splitIndex = baseIndex;
        }

        ItemIterator iterator = new ListIterator<>(items.items);
        while (iterator.hasNext())
        {
            InlineItem item = (InlineItem) iterator.next();

            int slot = item.target.getSlot();
            // The first item of a slot is measured, using the slot's pending flag; later items
            // only add their leading, and every item adds its extra.
            if (firstItems[slot] == null)
            {
                firstItems[slot] = item;
                widths[slot] = item.measure(pending[slot]);
            }
            else
            {
                widths[slot] += item.getLeading();
            }
            widths[slot] += item.getExtra();
            lastItems[slot] = item;
        }
    }

    private void layoutSegments(boolean finish, boolean force)
    {
        // Makes sure getOffset can read every run up to the current count before heights are
        // computed.
        ensureOffsets(currentRuns.getCount(), totalOffset);

        boolean restrict = true;
        boolean fitSplits = true;
        int height = 0;

        for (int i = 0; i < itemCount; i++)
        {
            RunItem item = currentRuns.getItem(i);
            if (item.isComplete())
            {
                continue;
            }

            // Only unfinished kind-0 runs that hold items and are breakable, or are being
            // finished, add to the band height.
            if (item.getKind() == 0 && (finish || item.isBreakable()) && firstItems[i] != null)
            {
                int width = widths[i] + lastItems[i].getTrailingSize() + lastItems[i].getPadding(finish);
                // Height needed beyond totalOffset: e.g. a run starting at offset 100 with width
                // 50 while totalOffset is 120 needs 30; the start is clamped to baseIndex.
                height = IndexMath.max(height, getOffset(IndexMath.max(firstItems[i].target.getStartIndex(), baseIndex)) + width - totalOffset);
            }

            // One non-fixed-width first item or one non-splittable last item lifts the restriction
            // for all completed runs in the second loop.
            if (firstItems[i] != null && !firstItems[i].isFixedWidth())
            {
                restrict = false;
            }

            if (lastItems[i] != null && !lastItems[i].isSplittable())
            {
                fitSplits = false;
            }
        }

        LayoutSegment segment = new LayoutSegment();
        ParagraphLayouter paragraph = owner.getOwner();

        ResultInfo result = currentRuns.getResult();
        if (result != null)
            SegmentUtil.applyResult(segment, result.getValue());

        // The new segment is linked after the paragraph's draw context and serves as that context
        // only while runs and borders are placed, then the previous one is restored.
        LayoutSegment prevContext = paragraph.drawContext;
        prevContext.linkNext(segment);
        paragraph.drawContext = segment;
        segment.setX(paragraph.getLevel());

        for (int i = 0; i < itemCount; i++)
        {
            RunItem item = currentRuns.getItem(i);
            if (item.isComplete() && !owner.isReady())
            {
                // Restriction codes: 2 means unrestricted, otherwise 1 when the slot is pending or
                // finishing, else 0.
                int fixRestrict = restrict
                    ? (pending[i] ? 1 : 0)
                    : 2;

                int fitRestrict = fitSplits
                    ? (finish ? 1 : 0)
                    : 2;

                addBorders((RunEdges) item, currentRuns.getCount(), i, height, fixRestrict, fitRestrict, force);

                pending[i] = false;
            }
            else if (item.getKind() == 0 && (finish || item.isBreakable()) && firstItems[i] != null)
            {
                int fixRestrict = firstItems[i].isFixedWidth()
                    ? (pending[i] ? 1 : 0)
                    : 2;
                int fitRestrict = lastItems[i].isSplittable()
                    ? (finish ? 1 : 0)
                    : 2;

                placeRun(firstItems[i].target, firstItems[i].startIndex, lastItems[i].endIndex, height, fixRestrict, fitRestrict, force);

                // Clearing the first item makes the next addItems measure the slot afresh, and
                // pending is cleared across every slot the run spans.
                firstItems[i] = null;
                for (int j = i; j < i + item.getEdges().getSpan(); j++)
                {
                    pending[j] = false;
                }
            }
        }

        segment.setY(height);
        segment.setKind(2);
        paragraph.drawContext = prevContext;

        totalOffset += height;

        // A finishing pass drops the run list and offsets so the next addItems starts a new base.
        if (finish)
        {
            currentRuns = null;
            baseIndex = -1;
            offsets.clear();
            splitIndex = Integer.MAX_VALUE;
        }
    }

    private static int measureRange(PartContext paragraph, int start, int end)
    {
        // An empty range, start past end, measures 0.
        if (start > end)
        {
            return 0;
        }

        RangeIterator iterator = new ListIterator<>(paragraph.getSource(), start);

        boolean finish = false;
        while (iterator.getIndex() <= end && !finish)
        {
            FlowItem item = (FlowItem) iterator.next();
            finish = item.isTerminal();
        }

        int width = 0;

        FlowItem last = (FlowItem) iterator.peek();
        // Width is counted only when the scan stopped on a terminal item: terminal or flexible
        // items up to end add their weight, then the following item adds its trailing count.
        if (last.isTerminal())
        {
            while (iterator.getIndex() < end)
            {
                FlowItem next = (FlowItem) iterator.next();
                if (next.isTerminal() || next.isFlexible())
                {
                    width += next.getWeight();
                }
            }

            width += ItemCounter.countTrailing((FlowItem) iterator.next());
        }

        return width;
    }

    private void placeRun(PartContext paragraph, int start, int end, int trailing, int restrict, int fitSplits, boolean last)
    {
        int totalCount = currentRuns.getCount();

        int startIndex;
        int tail;
        // A run starting before baseIndex is clamped to baseIndex with no tail; otherwise tail is
        // its first run's own offset span, or the band height when it starts at or past the run
        // count.
        if (paragraph.getStartIndex() >= baseIndex)
        {
            startIndex = paragraph.getStartIndex();
            if (startIndex < totalCount)
            {
                tail = getOffset(startIndex + 1) - getOffset(startIndex);
            }
            else
            {
                tail = trailing;
            }
        }
        else
        {
            startIndex = baseIndex;
            tail = 0;
        }

        int[] fitWidths = null;
        // With offsets [0,10,25] from startIndex and the run count two past it, fitWidths becomes
        // [10,15,trailing].
        if (!owner.getOwner().getDepth().isEmpty() && paragraph.isFitCache())
        {
            fitWidths = new int[totalCount - startIndex + 1];
            int offset = getOffset(startIndex);
            for (int i = 0; i < totalCount - startIndex; i++)
            {
                int next = getOffset(startIndex + i + 1);
                fitWidths[i] = next - offset;
                offset = next;
            }

            fitWidths[totalCount - startIndex] = trailing;
        }

        int depth = getOffset(startIndex);
        // Space from the run's start offset to the new band bottom: start 100, totalOffset 120,
        // band height 30 give 50.
        int size = trailing + totalOffset - depth;

        TableLayout table = paragraph.getTable();
        table.createPadding(owner.computeOffset(paragraph));
        table.setDepth(depth);
        table.setUsedSize(measureRange(paragraph, start, end));
        table.setAvailableSize(size);
        int captureOffset = LayoutMetrics.getOffset(paragraph.getSource(), start);
        if (end >= 0) ItemUtil.applyRange(paragraph.getSource(), start, end, captureOffset);
        // Run indices are passed relative to the run's own start, and the split flag is set only
        // when startIndex equals splitIndex.
        table.layoutCells(new RangeCursor<>(paragraph.getSource(), start, end + 1),
            container, fitWidths,
            startIndex - paragraph.getStartIndex(),
            totalCount - paragraph.getStartIndex(),
            restrict, fitSplits,
            startIndex == splitIndex, last, this,
            tail);
    }

    private void addBorders(RunEdges item, int count, int i, int totalHeight, int restricted, int fitSplits, boolean last)
    {
        SourceRange.Edge left = item.getLeft(restricted);
        SourceRange.Edge right = item.getRight(fitSplits);
        SourceRange.Edge top = item.getTop();
        SourceRange.Edge bottom = item.getBottom();

        // A completed run with no visible edge on any side produces no segment.
        if (left.getSize() == 0 && right.getSize() == 0 && top.getSize() == 0 && bottom.getSize() == 0)
        {
            return;
        }

        ParagraphLayouter paragraph = owner.getOwner();

        DocumentPasswordInfo depth = paragraph.getDepth();

        ColumnInfo column = owner.getRoot().getColumn(i + 1);

        boolean internal = count == splitIndex;
        boolean internalLeft = i == 0;
        boolean internalRight = i == depth.getColumnCount() - 1;

        int width = column.getState().measureWidth(paragraph);

        // Width and height are reduced by half the summed opposite edge sizes; height 40 with left
        // 2 and right 4 gives y 37.
        int x = width - (top.getSize() + bottom.getSize())/2;
        int y = totalHeight - (left.getSize() + right.getSize())/2;

        LayoutSegment segment = new LayoutSegment();

        segment.setKind(2);
        segment.setFlags(31, true);
        segment.setX(x);
        segment.setY(y);
        segment.setTop(owner.computeOffsetAt(i) + top.getSize() / 2, false, false);
        segment.setBottom(getOffset(count) - left.getSize() / 2, false, false);

        SegmentUtil.buildEdges(segment, left, right, top, bottom, new boolean[] { internal, last, internalLeft, internalRight });

        paragraph.addSegment(segment);
    }

    public final void addSegment(LayoutSegment segment)
    {
        owner.getOwner().mergeDrawContext(segment);
        pendingSegments.addItem(segment);
    }

    // Pads the offset list so that it covers every run up to the given count.
    private void ensureOffsets(int count, int offset)
    {
        // Entries from the current size up to count minus baseIndex all receive the same offset;
        // baseIndex 3 and count 5 give indexes 0 to 2.
        int start = offsets.size();
        for (int i = start; i <= count - baseIndex; i++)
        {
            offsets.addItem(offset);
        }
    }

    private int getOffset(int i)
    {
        // Indexes are relative to baseIndex, so i must be at or above it and already padded by
        // ensureOffsets.
        return (int)(offsets.get_Item(i - baseIndex));
    }

    public final void setAllPending()
    {
        // The pending flags feed item measuring in addItems and the restriction code 1 in
        // layoutSegments.
        for (int i = 0, length = pending.length; i < length; i++)
        {
            pending[i] = true;
        }
    }

    public final void clearPending()
    {
        for (int i = 0, length = pending.length; i < length; i++)
        {
            pending[i] = false;
        }
    }
}

/*
 * Stacks the rows of a column grid vertically, collecting cell content lengths per column and
 * emitting each cell's block once its last row is reached. The owning layout feeds row chunks
 * through accept, which closes the previous row through computeCosts whenever a chunk reaches a
 * later row. computeCosts records each row's starting offset, takes the row height as the largest
 * amount any finishing cell needs beyond the current position, emits cell and corner blocks into a
 * new line block, and advances the position. visit and flush bracket a bordered table part: blocks
 * registered through addSegment in between receive that part's border instructions, spanning from
 * the mark to the final position.
 */
package com.aspose.p6a2feef8.pafdec700.layout;

import com.aspose.p6a2feef8.BidiIterator;
import com.aspose.p6a2feef8.Cursor;
import com.aspose.p6a2feef8.ListCursor;
import com.aspose.drawing.internal.AttributeKey;
import com.aspose.drawing.internal.BlockContainer;
import com.aspose.engine.composer.BreakElement;
import com.aspose.p6a2feef8.pafdec700.Constraints;
import com.aspose.p6a2feef8.pafdec700.ElementListUtil;
import com.aspose.engine.composer.ElementRange;
import com.aspose.p6a2feef8.pafdec700.InstructionWriter;
import com.aspose.p6a2feef8.pafdec700.LineUtils;
import com.aspose.engine.nodes.layout.lines.FixedSegment;
import com.aspose.p6a2feef8.pafdec700.FlowBlock;
import com.aspose.engine.nodes.flow.table.GridCell;
import com.aspose.engine.nodes.flow.table.GridRow;
import com.aspose.engine.nodes.layout.lines.LayoutItem;
import com.aspose.engine.nodes.layout.lines.ParentContext;
import com.aspose.engine.nodes.flow.table.RowNode;
import com.aspose.engine.nodes.flow.table.TablePart;
import com.aspose.drawing.nodes.style.CommonBordersAndPadding;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.lang.TypeConverter;

public class SegmentAligner
{
    /**
     * Number of grid columns; every per-column array below has this length.
     */
    private int size;
    /**
     * Starting vertical offset of each row, indexed by row index minus firstIndex.
     */
    private List<Integer> offsets = new List<Integer>();
    /**
     * Running vertical position, which grows by each emitted row height.
     */
    private int position = 0;
    /**
     * Position at which the current bordered table part began, set by visit.
     */
    private int mark = 0;

    private GridRow current = null;
    private Constraints context;
    /**
     * Accumulated length per column for the cell part currently open there.
     */
    private int[] costs;
    /**
     * Per-column marks, set by markAll; they choose start code 1 instead of 0 and are passed to
     * getStartLength.
     */
    private boolean[] flags;

    /**
     * First and latest cell parts of the cell open in each column; a column is open while its
     * start entry is non-null.
     */
    private CellPart[] starts;
    private CellPart[] ends;
    private CommonBordersAndPadding pending;
    private List<BlockContainer> pendingSegments;
    /**
     * Grid index of the first row in the current run, or -1 when no run is open.
     */
    private int firstIndex;
    /**
     * Set from the first row only while it is still negative; once a done pass has run it is
     * Integer.MAX_VALUE, so later row indices never equal it.
     */
    private int lastIndex;
    private ColumnLayout owner;

    SegmentAligner(ColumnLayout owner, Constraints context)
    {
        this.owner = owner;
        this.context = context;
        size = owner.getMetrics().getColumnCount();
        costs = new int[size];
        flags = new boolean[size];
        starts = new CellPart[size];
        ends = new CellPart[size];
        firstIndex = -1;
        lastIndex = -1;
    }

    void visit(TablePart anchor)
    {
        CommonBordersAndPadding borders = anchor.getBorders();
        // Only parts with visible borders are remembered; the mark is moved either way.
        if (borders.hasContent())
        {
            pending = borders;
            if (pendingSegments == null)
            {
                pendingSegments = new List<BlockContainer>();
            }
        }

        mark = position;
    }

    void flush(boolean done, boolean run)
    {
        computeCosts(done, run);
        if (pending != null)
        {
            // Each pending block gets the borders drawn relative to its own left and top edges,
            // covering the full content width and the height from mark to position.
            MathLayout ctx = owner.getLayoutContext();
            Cursor i = new ListCursor<BlockContainer>(pendingSegments);
            while (i.hasNext())
            {
                BlockContainer c = (BlockContainer) i.next();
                InstructionWriter.writeInstruction(c, pending, ctx, -c.getLeft(), mark - c.getTop(), ctx.getContentWidth(), position - mark);
            }

            pending = null;
            pendingSegments.clear();
        }
    }

    int getPosition()
    {
        return position;
    }

    void accept(RowChunk element)
    {
        if (current == null)
        {
            current = element.getFirstRow();
        }
        else
        {
            GridRow adjustment = element.getLastRow();
            // A chunk reaching a later row first closes out the current row, so rows are finalised
            // strictly in order.
            if (adjustment.getIndex() > current.getIndex())
            {
                computeCosts(false, false);
                current = adjustment;
            }
        }

        if (firstIndex < 0)
        {
            firstIndex = current.getIndex();
            if (lastIndex < 0)
            {
                lastIndex = firstIndex;
            }
        }

        // Add elements to existing contributions
        Cursor vi = new ListCursor<CellPart>(element.parts);
        while (vi.hasNext())
        {
            CellPart v = (CellPart) vi.next();
            int index = v.block.getStartColumn();
            // The first part of a cell adds its start length; later parts of the same cell add a
            // gap length instead.
            if (starts[index] == null)
            {
                starts[index] = v;
                costs[index] = v.getStartLength(flags[index]);
            }
            else
            {
                costs[index] += v.getGapLength();
            }

            costs[index] += v.getContentLength();
            ends[index] = v;
        }
    }

    private void computeCosts(boolean done, boolean run)
    {
        // Record row offsets up to the current row
        fillOffsets(current.getIndex(), position);
        boolean runStart = true;
        boolean runEnd = true;
        int widest = 0;
        for (int n = 0; n < size; n++)
        {
            GridCell a = current.getCell(n);
            if (a.isFixed())
            {
                // Corner
            }
            else
            {
                if (a.getSpanIndex() == 0)
                {
                    // Only the first column of a span contributes, and only when its cell ends on
                    // this row or the run is being finished.
                    if (done || a.isLast())
                    {
                        if (starts[n] != null)
                        {
                            // The cell needs its content plus closing and trailing lengths,
                            // measured from its start row. Example: offsets 0 and 30, position 30,
                            // cell started at row 0 with total 55 gives 0 + 55 - 30 = 25 for this
                            // row.
                            int max = costs[n] + ends[n].getClosingLength() + ends[n].getTrailingLength(done);
                            widest = MathHelper.max(widest, getOffset(MathHelper.max(starts[n].block.getStartRow(), firstIndex)) + max - position);
                        }
                    }
                }

                // Corner codes use 0 or 1 only when every open cell starts or ends here; otherwise
                // code 2.
                if (starts[n] != null && !starts[n].isStart())
                {
                    runStart = false;
                }

                if (ends[n] != null && !ends[n].isEnd())
                {
                    runEnd = false;
                }
            }
        }

        // Cell and corner blocks of this row are written into a fresh line block by swapping it in
        // as the canvas, then the previous canvas is restored.
        BlockContainer line = new BlockContainer();
        MathLayout ctx = owner.getLayoutContext();
        RowNode iac = current.getRowNode();
        if (iac != null)
        {
            InstructionWriter.writeTry(line, iac.getValue());
        }
        BlockContainer oldCanvas = ctx.canvas;
        oldCanvas.addBlock(line);
        ctx.canvas = line;
        line.setInnerWidth(ctx.getContentWidth());
        for (int n = 0; n < size; n++)
        {
            GridCell a = current.getCell(n);
            if (a.isFixed() && !owner.omitsCorners())
            {
                int start;
                if (runStart)
                {
                    start = flags[n] ? 1 : 0;
                }
                else
                {
                    start = 2;
                }

                int end;
                if (runEnd)
                {
                    end = done ? 1 : 0;
                }
                else
                {
                    end = 2;
                }

                emitCorner((FixedSegment) a, current.getIndex(), n, widest, start, end, run);
                flags[n] = false;
            }
            else if (a.getSpanIndex() == 0)
            {
                if (done || a.isLast())
                {
                    if (starts[n] != null)
                    {
                        int start;
                        if (starts[n].isStart())
                        {
                            start = flags[n] ? 1 : 0;
                        }
                        else
                        {
                            start = 2;
                        }

                        int end;
                        if (ends[n].isEnd())
                        {
                            end = done ? 1 : 0;
                        }
                        else
                        {
                            end = 2;
                        }

                        emitSegment(starts[n].block, starts[n].start, ends[n].end, widest, start, end, run);
                        // Clearing the start closes the cell; flags are cleared across all columns
                        // it spans.
                        starts[n] = null;
                        for (int ctr = n; ctr < n + a.getNode().getColumnSpan(); ctr++)
                        {
                            flags[ctr] = false;
                        }
                    }
                }
            }
        }

        line.setInnerHeight(widest);
        line.setPositioning(2);
        ctx.canvas = oldCanvas;
        position += widest;
        if (done)
        {
            current = null;
            firstIndex = -1;
            offsets.clear();
            lastIndex = Integer.MAX_VALUE;
        }
    }

    // Sums the widths of the content and space elements that follow the first content element in the range.
    private static int countRange(FlowBlock segment, int start, int end)
    {
        // An empty range has no height.
        if (start > end)
        {
            return 0;
        }

        BidiIterator i = new ListCursor<>(segment.getBreakIndex(), start);
        boolean found = false;
        // Leading elements before the first content element inside the range are skipped.
        while (i.nextIndex() <= end && !found)
        {
            BreakElement h = (BreakElement) i.next();
            found = h.isContent();
        }

        int width = 0;
        // When no content element was found, the last visited element is not content and the
        // result stays 0.
        if (((BreakElement) i.previous()).isContent())
        {
            while (i.nextIndex() < end)
            {
                BreakElement h = (BreakElement) i.next();
                if (h.isContent() || h.isSpace())
                {
                    width = width + h.getWidth();
                }
            }

            // The element at end is measured through BitState.measure instead of its plain width.
            width = width + BitState.measure((BreakElement) i.next());
        }

        return width;
    }

    private void emitSegment(FlowBlock segment, int start, int end, int widest, int sign, int run, boolean last)
    {
        int endIndex = current.getIndex();
        int startIndex;
        int spaceAfter;
        // A cell started inside this run begins at its own row; one that started before firstIndex
        // is clipped to firstIndex with no space after.
        if (segment.getStartRow() >= firstIndex)
        {
            startIndex = segment.getStartRow();
            if (startIndex < endIndex)
            {
                // The space after is the height of the cell's first row, or the current row height
                // when it starts on this row.
                spaceAfter = getOffset(startIndex + 1) - getOffset(startIndex);
            }
            else
            {
                spaceAfter = widest;
            }
        }
        else
        {
            startIndex = firstIndex;
            spaceAfter = 0;
        }

        int[] tabstops = null;
        // Row heights are passed only for a non-simple slot and a segment that asks for them.
        // Example: rows 2 to 4 at offsets 100, 130, 150 with widest 20 give 30, 20, 20.
        if (!owner.getLayoutContext().getSlot().isSimple() && segment.needsRowHeights())
        {
            tabstops = new int[endIndex - startIndex + 1];
            int prevOffset = getOffset(startIndex);
            for (int n = 0; n < endIndex - startIndex; n++)
            {
                int offset = getOffset(startIndex + n + 1);
                tabstops[n] = offset - prevOffset;
                prevOffset = offset;
            }

            tabstops[endIndex - startIndex] = widest;
        }

        int startPosition = getOffset(startIndex);
        // Height runs from the start row's offset to the end of the current row, because position
        // still equals the current row's offset here. Example: 20 + 150 - 100 = 70.
        int width = widest + position - startPosition;
        CellLayout a = segment.getOffset();
        a.setXOffset(owner.getColumnOffset(segment));
        a.setYOffset(startPosition);
        a.setContentHeight(countRange(segment, start, end));
        a.setHeight(width);
        int ndx = ElementListUtil.findLastBreak(segment.getBreakIndex(), start);
        if (end >= 0)
        {
            LineUtils.adjustRange(segment.getBreakIndex(), start, end, ndx);
        }

        // The range end is exclusive, hence end + 1; row indices are given relative to the
        // segment's own start row.
        a.addAreas(new ElementRange<>(segment.getBreakIndex(), start, end + 1), context, tabstops, startIndex - segment.getStartRow(), endIndex - segment.getStartRow(), sign, run, startIndex == lastIndex, last, this, spaceAfter);
    }

    private void emitCorner(FixedSegment corner, int findex, int index, int widest, int sign, int run, boolean last)
    {
        // If a corner has zero border width value then that corner is not shown.
        CommonBordersAndPadding.BorderInfo left = corner.getBorderBefore(sign);
        CommonBordersAndPadding.BorderInfo right = corner.getBorderAfter(run);
        CommonBordersAndPadding.BorderInfo top = corner.getBorderStart();
        CommonBordersAndPadding.BorderInfo bottom = corner.getBorderEnd();
        // All four border widths must be zero for the corner to be skipped.
        if (left.getWidth() == 0 && right.getWidth() == 0 && top.getWidth() == 0 && bottom.getWidth() == 0)
        {
            return;
        }

        MathLayout ctx = owner.getLayoutContext();
        ParentContext group = ctx.getSlot();
        // The block's width comes from the column after this one.
        LayoutItem nextLine = owner.getMetrics().getColumn(index + 1);

        boolean isLast = findex == lastIndex;
        boolean isFirst = index == 0;
        boolean isBottom = index == group.getColumnCount() - 1;
        // Half of each opposing border pair is removed from the size and offset. Example: widest
        // 20 with before and after widths 2 and 4 gives an inner height of 20 - 3 = 17.
        int fromX = widest - (left.getWidth() + right.getWidth()) / 2;
        int fromY = nextLine.getWidth().resolve(ctx) - (top.getWidth() + bottom.getWidth()) / 2;
        BlockContainer bc = new BlockContainer();
        bc.setPositioning(2);
        bc.setAttribute(AttributeKey.CORNER, TypeConverter.box(true));
        bc.setInnerWidth(fromY);
        bc.setInnerHeight(fromX);
        bc.setLeft(owner.computeOffset(index) + top.getWidth() / 2, false, false);
        bc.setTop(getOffset(findex) - left.getWidth() / 2, false, false);
        InstructionWriter.writeReferenceFlags(bc, left, right, top, bottom, new boolean[] { isLast, last, isFirst, isBottom });
        ctx.addArea(bc);
    }

    void addSegment(BlockContainer segment)
    {
        // The block is added to the layout builder now and receives border instructions later, at
        // flush.
        owner.getLayoutContext().addToBuilder(segment);
        pendingSegments.addItem(segment);
    }

    private void fillOffsets(int index, int position)
    {
        // Appends the given position for each missing row up to index; rows already recorded keep
        // their offsets. Example: firstIndex 3, one entry, index 5 adds two entries.
        for (int i = offsets.size(); i <= index - firstIndex; i++)
        {
            offsets.addItem(position);
        }
    }

    private int getOffset(int index)
    {
        // Rows below firstIndex or beyond the recorded entries have no entry here.
        return offsets.get_Item(index - firstIndex);
    }

    void markAll()
    {
        for (int i = 0; i < flags.length; i++)
        {
            flags[i] = true;
        }
    }

    void clearMarks()
    {
        for (int i = 0; i < flags.length; i++)
        {
            flags[i] = false;
        }
    }
}

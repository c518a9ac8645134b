/*
 * Lays out a container node's children into a flat list of layout parts and wraps them in the
 * owner's border runs, side markers and break entries. layoutWithStack is the main path. It takes
 * the width from the target, emits the opening break and left-side runs through tryBegin and
 * prepareLayout, and lays out each child into a cloned DocumentContainer. It widens the available
 * space when a child reports more width, merges spacing between consecutive part lists, and stops
 * at breaks; finishLayout and tryAddTrailingBreak then close the block. measure, resetMeasure and
 * mergeRuns later walk those runs, either keeping leading and trailing space totals for this node
 * or forwarding to the entry's own item. The processed and resolved flags keep the opening break
 * check and the left marker to one pass until resetFlags clears them.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.blocks.CollapsibleNode;
import com.aspose.slides.internal.blocks.PaddedBlock;
import com.aspose.slides.internal.content.ContentItem;
import com.aspose.slides.internal.content.LayoutContext;
import com.aspose.slides.internal.content.SpaceItem;
import com.aspose.slides.internal.frames.ColumnInfo;
import com.aspose.slides.internal.frames.FrameNode;
import com.aspose.slides.internal.nodes.BlockNode;
import com.aspose.slides.internal.nodes.CellNode;
import com.aspose.slides.internal.nodes.ColumnNode;
import com.aspose.slides.internal.nodes.RowNode;
import com.aspose.slides.internal.options.LayoutOptions;
import com.aspose.slides.internal.layout3.ParagraphLayouter;
import com.aspose.slides.internal.layout3.TableLayout;
import com.aspose.slides.internal.parts.Cursor;
import com.aspose.slides.internal.parts.LayoutPart;
import com.aspose.slides.internal.parts.ListCursor;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.styles.BorderEdge;
import com.aspose.slides.internal.styles.BorderSet;
import com.aspose.slides.internal.styles.BreakStyle;
import com.aspose.slides.internal.styles.LayoutStyle;
import com.aspose.slides.internal.styles.SideStyle;
import com.aspose.slides.internal.units.Extent;
import com.aspose.slides.internal.url.UnitScale;
import com.aspose.slides.internal.util.ListHelper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;

import java.util.Iterator;

public abstract class PartContext extends LayoutNode implements LayoutItem {
    /**
     * Last value given to updateDepth, either a clamped available width or a reserved width;
     * getLevel reports it, and layoutWithStack compares it against a child's width.
     */
    private int depth;
    private int getDepth()
    {
        return depth;
    }

    private void setDepth(int value)
    {
        depth = value;
    }


    /**
     * A run that names an inclusive index range into children; measure walks the entries from
     * getStart up to and including getEnd.
     */
    protected static class RangeSpan extends ComplexScriptRun
    {
        private int start;
        public final int getStart() {
            return start;
        }
        private int end;
        public final int getEnd() {
            return end;
        }
    }


    /**
     * Context that applyItem adds space items to; flushContext appends it to sink only when it is
     * non-null.
     */
    protected LayoutContext context;

    protected final LayoutContext getContext()
    {
        return context;
    }
    protected final void setContext(LayoutContext value)
    {
        context = value;
    }

    /**
     * Step size for measure's rounding: totals over a range are returned as whole multiples of it.
     */
    protected int scale;
    /**
     * Widths that measure collected for this node's own leading and trailing space spans;
     * mergeRuns turns each nonzero total into a space run, and resetMeasure zeroes them.
     */
    protected int leadingTotal;
    protected int trailingTotal;
    /**
     * Entries that RangeSpan start and end positions index into during measure.
     */
    protected List<LayoutEntry> children;
    /**
     * Set by tryBegin on the first pass so the opening break is checked once; resetFlags clears it
     * for a new layout.
     */
    protected boolean processed;
    /**
     * Set after prepareLayout first emits the left marker and transient leaf, so later passes only
     * re-add the left border runs, marked as not leading.
     */
    protected boolean resolved;
    /**
     * Width budget before padding: read from the target at the start of layout and raised when a
     * child needs more than the current level.
     */
    protected int availableSpace;

    public PartContext(LayoutOptions tmp)
    {
        super(tmp);
        markDirty(true);
    }

    /**
     * Converts the length to whole units against the offset and appends a SpaceItem only for a
     * nonzero result, so a zero length adds nothing to sink.
     */
    public final void applyLength(double measure, Extent offset)
    {
        int width = LengthConverter.convert(measure, offset);
        if (width != 0)
        {
            SpaceItem item = new SpaceItem();
            item.setWidth(width);
            sink.append(item);
        }
    }

    /**
     * The item must really be a SpaceItem or the cast throws; after adding it, the whole context
     * is appended to sink again through flushContext.
     */
    protected final void applyItem(ContentItem item, LayoutContext ctx)
    {
        ctx.add((SpaceItem)item);
        flushContext();
    }

    @Override
    public void layoutItem(ContentItem item)
    {
        // Uses the current context, so setContext must have been called first for the item to land
        // anywhere.
        applyItem(item, getContext());
    }

    protected void flushContext()
    {
        if (getContext() != null)
        {
            sink.append(getContext());
        }
    }

    /**
     * One lazily created RunWrapper shared by every border, edge, marker and break entry this node
     * emits, so all of them report the same handle.
     */
    private ComplexScriptRun cachedHandle;

    protected ComplexScriptRun getCachedHandle()
    {
        ComplexScriptRun handle = cachedHandle;
        if (handle == null)
        {
            handle = cachedHandle = new RunWrapper(this, null);
        }
        return handle;
    }

    // Number of whole scale steps in a width, rounded.
    protected final int scaleValue(int width)
    {
        // With scale 20 and width 47 the quotient 2.35 rounds to 2; the float cast keeps the
        // fraction that integer division would drop before rounding.
        return Operators.toInt32(IndexMath.round((float)(width) / scale), 14);
    }

    /**
     * Space reserved on each side; clampAvailable and reserveSpace subtract both from
     * availableSpace, and reserveSpace can shrink paddingEnd on overflow.
     */
    protected int paddingStart;
    protected int paddingEnd;

    /**
     * Returns availableSpace minus both paddings. A negative result is reported with the
     * container's limit, mode and policy, then clamped to 0: availableSpace 100 with paddings 60
     * and 50 reports -10 and returns 0. The result is also stored through updateDepth, so getLevel
     * follows it.
     */
    protected final int clampAvailable()
    {
        int available = availableSpace - (paddingStart + paddingEnd);
        if (available < 0)
        {
            OverflowReporter.forLimit(getContainer().getSettings().getLimit()).report(this, getContainer().getMode(), available, getContainer().getPolicy());
            available = 0;
        }
        updateDepth(available);
        return available;
    }

    /**
     * Combined padding of both sides; layoutWithStack adds a paragraph child's total when it
     * narrows the width inside a table cell.
     */
    public int getTotalSpace()
    {
        return paddingStart + paddingEnd;
    }

    @Override
    public int getLevel()
    {
        return getDepth();
    }

    /**
     * Hook for every width change from clampAvailable and reserveSpace; the base version only
     * stores the value in depth.
     */
    protected void updateDepth(int value)
    {
        setDepth(value);
    }

    /**
     * The width plus both paddings must fit in availableSpace. Otherwise the negative shortfall is
     * reported and added to paddingEnd: availableSpace 100, width 80 and paddings 10 and 20 give
     * -10, so paddingEnd drops from 20 to 10. The requested width is returned and recorded
     * unchanged.
     */
    protected final int reserveSpace(int width)
    {
        int available = availableSpace - (width + (paddingStart + paddingEnd));
        if (available < 0)
        {
            OverflowReporter.forLimit(getContainer().getSettings().getLimit()).report(this, getContainer().getMode(), available, getContainer().getPolicy());
            paddingEnd += available;
        }
        updateDepth(width);
        return width;
    }

    protected int extraSpace;

    @Override
    public List<LayoutPart> layout(DocumentContainer target, int mode)
    {
        return layoutWithStack(target, mode, null, null, null);
    }

    /**
     * A non-null captions stack resumes an earlier layout. When it is empty, layout restarts at
     * argument. Otherwise the child on top is popped, and the rest of the stack goes only to that
     * first child; later children have their flags reset so they lay out anew.
     */
    @Override
    public List<LayoutPart> layoutWithStack(DocumentContainer target, int mode, Stack<ArgumentInfo> captions, ComplexScriptRun location, ArgumentInfo argument)
    {
        // Width is taken from the target and clamped before anything is emitted, so getLevel
        // already holds the usable width when children compare against it.
        availableSpace = target.getAvailableWidth();
        clampAvailable();
        boolean useSelfStack = captions != null;
        boolean ignoreCaptions = useSelfStack && captions.size() == 0;
        List<LayoutPart> row = new List<LayoutPart>();
        List<LayoutPart> block = new List<LayoutPart>();
        // On the first pass only, an opening break from the owner or next child ends layout here,
        // and block holds just that break entry.
        if (!tryBegin(target, block))
        {
            return block;
        }
        prepareLayout(block, target, mode);
        // Break entry held back from an inline child that ends mid-line; it goes after the
        // right-side runs instead of a trailing break.
        DocumentPasswordInfo lineBreak = null;
        ArgumentInfo child;
        if (useSelfStack)
        {
            if (ignoreCaptions)
            {
                child = argument;
            }
            else
            {
                child = captions.pop();
            }
            // Makes the resumed child current so nextChild continues after it.
            setCurrent(child);
        }
        else
        {
            child = nextChild();
        }
        while (child != null)
        {
            // Each child lays out into a copy of the target, so its resulting width, style and
            // position can be read before anything is merged back.
            DocumentContainer delegate = cloneState(target);
            List<LayoutPart> parts;
            if (useSelfStack && !ignoreCaptions)
            {
                parts = layoutChild(child, target, delegate, mode, captions, location, argument);
                // From now on the stack has been used, so the remaining children get no captions.
                ignoreCaptions = true;
            }
            else
            {
                if (useSelfStack)
                {
                    child.resetFlags();
                }
                parts = layoutChild(child, target, delegate, mode, null, null, null);
            }
            // Starting guess for the child's width; paragraph children below replace it with a
            // value computed from their column runs.
            int availableWidth = delegate.getAvailableWidth();
            Extent offset = target.getStyle().applyOffset(delegate.getStyle().getStart()).withLength(delegate.getStyle().getEnd());
            // When the delegate's style value is -1 and the combined offset is zero, the
            // delegate's own style is used as the bounds instead.
            if (delegate.getStyle().getValue() == -1 && offset.getValue() == 0)
            {
                offset = delegate.getStyle();
            }
            target.setBounds(offset);
            ParagraphLayouter part = (ParagraphLayouter)Operators.as(child, ParagraphLayouter.class);
            if (part != null)
            {
                // Sums over the column runs, indexed from 1 to the count. Each extent that is
                // present is added, plus either the four margins when the child's depth is
                // enabled, or half the column width. Two columns of width 40 and 60 with no
                // extents and depth disabled add 20, then 30.
                if (part.getCharState())
                {
                    boolean condition = part.getDepth().isEnabled();
                    int itemCount = part.createEmptyRun().getCount();
                    Extent endMargin = Extent.ZERO;
                    for (int index = 1; index <= itemCount; index++)
                    {
                        ColumnInfo column = part.createEmptyRun().getRun(index);
                        Extent item = column.getExtent();
                        if (item != null)
                        {
                            endMargin = endMargin.plus(item);
                        }
                        if (condition)
                        {
                            endMargin = endMargin.plusInt(0 + column.getMargins().getLeftMargin(false)
                                    + column.getMargins().getRightMargin(false, UnitScale.getDefault())
                                    + column.getMargins().getTopMargin(false)
                                    + column.getMargins().getBottomMargin(false, UnitScale.getDefault()));
                        }
                        else
                        {
                            endMargin = endMargin.plusInt(column.width / 2);
                        }
                    }
                    availableWidth = endMargin.getEnd();
                    // Inside a table, this steps past a parent whose level is 0. When the parent's
                    // nonzero level lies strictly between the summed extent's start and value, the
                    // width narrows to that start plus the child's padding total.
                    SideStyle current = (SideStyle)Operators.as(part.getDepth().getSyncState().resolve(this), SideStyle.class);
                    if (current != null)
                    {
                        ArgumentInfo cellNode = (TableLayout)Operators.as(getParent(), TableLayout.class);
                        if (cellNode != null && cellNode.getLevel() == 0)
                        {
                            cellNode = cellNode.getParent();
                        }
                        if (cellNode != null && cellNode.getLevel() != 0)
                        {
                            if (cellNode.getLevel() < endMargin.getValue() && cellNode.getLevel() > endMargin.getStart())
                            {
                                availableWidth = endMargin.getStart() + part.getTotalSpace();
                            }
                        }
                    }
                    if (part.getDepth().isEnabled())
                    {
                        // With depth enabled, the break type's left and top margins widen the
                        // result further.
                        availableWidth += part.getDepth().getBreakType().getLeftMargin(false);
                        availableWidth += part.getDepth().getBreakType().getTopMargin(false);
                    }
                }
                else
                {
                    // Without char state, the width is the child's level minus the width of its
                    // last column run.
                    ColumnInfo column = part.createEmptyRun().getRun(part.createEmptyRun().getCount());
                    availableWidth = part.getLevel() - column.width;
                }
                // Widens only when overflow is allowed and the current level is smaller;
                // clampAvailable subtracts padding again, and the target receives the new size.
                if (hasOverflow() && getLevel() < availableWidth)
                {
                    availableSpace = availableWidth;
                    clampAvailable();
                    target.setAvailableSize(availableSpace);
                }
            }
            else if (Operators.isInstanceOf(child, PaddedBlock.class))
            {
                // Padding is added back before clamping so the resulting level equals the block's
                // width: a width of 200 with paddings 10 and 10 sets availableSpace to 220, and
                // the clamp returns 200.
                if (getLevel() < availableWidth && hasOverflow())
                {
                    availableSpace = availableWidth;
                    availableSpace += paddingStart + paddingEnd;
                    clampAvailable();
                    target.setAvailableSize(availableSpace);
                }
            }
            else if (availableSpace < availableWidth && hasOverflow())
            {
                availableSpace = availableWidth;
                clampAvailable();
                target.setAvailableSize(availableSpace);
            }
            // While no parts have been gathered, the delegate's entry is recorded as a leaf on the
            // target.
            if (row.size() == 0)
            {
                target.appendLeaf(delegate.getEntry());
            }
            if (parts != null && parts.size() != 0)
            {
                // Between parts already in the row and new parts that are not a lone break,
                // appendCell adds a separator. The exception is new parts made of one zero-width
                // RunEntry whose parent is a visible TextRun.
                if (row.size() != 0)
                {
                    if (!BreakUtil.isSingleBreak(parts))
                    {
                        boolean condition = true;
                        if (parts.size() == 1)
                        {
                            RunEntry entry = (RunEntry)Operators.as(parts.get_Item(0), RunEntry.class);
                            if (entry != null && entry.getWidth() == 0)
                            {
                                TextRun run = (TextRun)Operators.as(entry.getParent(), TextRun.class);
                                if (run != null && run.isVisible())
                                {
                                    condition = false;
                                }
                            }
                        }
                        if (condition)
                        {
                            appendCell(row, target, delegate);
                        }
                    }
                }
                // A lone break from an inline child mid-line is held as lineBreak, and the loop
                // ends so right-side runs still come before it. Otherwise the row is merged and
                // returned at once, without finishLayout, starting with an empty break when
                // nothing was gathered.
                if (parts.size() == 1 && BreakUtil.isSingleBreak(parts))
                {
                    if (child.isInline() && !isEndOfLine())
                    {
                        lineBreak = (DocumentPasswordInfo)parts.get_Item(0);
                        target.finish();
                        break;
                    }
                    else
                    {
                        if (row.size() == 0)
                        {
                            block.addItem(createBreak());
                        }
                        SpacingMerger.mergeSpacing(row, parts);
                        moveRuns(row, block);
                        return block;
                    }
                }
                // Collapses spacing markers between the row and the new parts before they join.
                SpacingMerger.mergeSpacing(row, parts);
                if (BreakUtil.containsBreak(parts))
                {
                    // An inline child mid-line gives up the row's last part as the held line
                    // break, which the cast requires to be a DocumentPasswordInfo.
                    if (child.isInline() && !isEndOfLine())
                    {
                        lineBreak = (DocumentPasswordInfo)ListHelper.takeLast(row);
                        target.finish();
                        break;
                    }
                    else
                    {
                        moveRuns(row, block);
                        return block;
                    }
                }
                // The next child starts from where this delegate ended.
                target.setState(delegate.getPosition());
            }
            child = nextChild();
        }
        // A row that stays empty with no held break still gets one empty break run, so block never
        // ends up holding only side runs.
        if (row.size() == 0)
        {
            if (lineBreak == null)
            {
                block.addItem(createBreak());
            }
        }
        else
        {
            moveRuns(row, block);
        }
        // Right-side runs come first, then either the owner's trailing break or the held line
        // break with its width finalized.
        finishLayout(block, target, mode);
        if (lineBreak == null)
        {
            tryAddTrailingBreak(block, target);
        }
        else
        {
            lineBreak.finalizeWidth();
            block.addItem(lineBreak);
        }
        target.setState(getImplementsFlag());
        updateFlags(true);
        return block;
    }

    /**
     * The copy takes this node's availableSpace rather than the source's width, so a child sees
     * the width already widened or clamped here.
     */
    protected DocumentContainer cloneState(DocumentContainer source)
    {
        DocumentContainer sample = new DocumentContainer(0);
        sample.copyFrom(source);
        sample.setPadding(source.getPaddingStart());
        sample.setAvailableSize(availableSpace);
        return sample;
    }

    /**
     * The left marker and transient leaf are emitted only on the first pass; left border runs are
     * emitted every pass, flagged as leading only on the first.
     */
    protected void prepareLayout(List<LayoutPart> block, DocumentContainer target, int mode)
    {
        if (!resolved)
        {
            addLeftMarker(block, mode);
            target.appendLeaf(getTransientFlag());
        }
        addLeftRuns(block, !resolved);
        resolved = true;
        addBorderRuns(target);
    }

    /**
     * Order matters: edges, then lines, then the marker, so the right side mirrors the left, and
     * the target is finished last.
     */
    protected final void finishLayout(List<LayoutPart> block, DocumentContainer target, int mode)
    {
        addRightRuns(block, true);
        addRightMarker(block, mode);
        target.finish();
    }

    /**
     * Returns false only on the first pass when a break was added; every other call returns true.
     */
    protected final boolean tryBegin(DocumentContainer target, List<LayoutPart> block)
    {
        if (!processed)
        {
            processed = true;
            if (!target.isFinished() && tryAddBreak(block, target))
            {
                return false;
            }
        }
        return processed;
    }

    /**
     * Zero-width run with a fresh wrapper owned by this node, used to pad around space runs in
     * mergeRuns.
     */
    private RunEntry createEmptyRun()
    {
        return new RunEntry(0, new RunWrapper(this, null), false);
    }

    /**
     * Zero-width run whose third argument is true, used when a row would otherwise be empty.
     */
    private RunEntry createBreak()
    {
        return new RunEntry(0, wrapRun(new ComplexScriptRun(this)), true);
    }

    private PaddingEntry createPadding(int width)
    {
        return new PaddingEntry(0, width, false, new RunWrapper(this, null), false);
    }

    private LayoutSpan createSpaceRun(int width, SpanKind kind, boolean mirror)
    {
        return new LayoutSpan(width, 0, 0, kind, new RunWrapper(this, null), mirror);
    }

    /**
     * The first entry of newItems gets delegate flag 16 before layout; a child is given the resume
     * stack only when one was passed in.
     */
    protected List<LayoutPart> layoutChild(ArgumentInfo child, DocumentContainer target, DocumentContainer delegate, int mode, Stack<ArgumentInfo> captions, ComplexScriptRun location, ArgumentInfo argument)
    {
        if (child == newItems.get_Item(0))
        {
            delegate.setFlags(16);
        }
        if (captions == null)
        {
            return child.layout(delegate, mode);
        }
        else
        {
            return child.layoutWithStack(delegate, mode, captions, location, argument);
        }
    }

    /**
     * When this node is flexible, the target is complete or the delegate is available, the
     * separator spans the range from combining the protected flag with the target position and
     * then the delegate entry; both are advanced. Otherwise a fixed 0 to 9 separator is added only
     * if the row's first part is not a leaf and the row does not start with a break.
     */
    protected final void appendCell(List<LayoutPart> items, DocumentContainer target, DocumentContainer delegate)
    {
        if (isFlexible() || target.isComplete() || delegate.isAvailable())
        {
            BoolState start = getProtectedFlag().combine(target.getPosition());
            target.advance();
            BoolState end = start.combine(delegate.getEntry());
            delegate.advanceEntry();
            items.addItem(new DocumentPasswordInfo(new ComplexScriptRun(this), end.getStart(), end.getEnd(), target));
        }
        else if (!((LayoutRun)ListHelper.first(items)).isLeaf() && !BreakUtil.startsWithBreak(items))
        {
            items.addItem(new DocumentPasswordInfo(new ComplexScriptRun(this), 0, 9, target));
        }
    }

    /**
     * Four cases. A leaf with no run adds the width to the leading or trailing total by span kind
     * and returns it unchanged. A RangeSpan sums or forwards over children. A run owned by another
     * node is measured by that node. Anything else measures 0.
     */
    @Override
    public int measure(int width, LayoutEntry pos)
    {
        ComplexScriptRun handle = pos.getWrapper().getRun();
        if (handle == null && pos.isLeaf())
        {
            if (((LayoutSpan)pos).getKind() == SpanKind.LEADING)
            {
                leadingTotal += width;
            }
            else
            {
                trailingTotal += width;
            }
            return width;
        }
        else if (Operators.isInstanceOf(handle, RangeSpan.class))
        {
            RangeSpan range = (RangeSpan)handle;
            if (pos.isLeaf())
            {
                // Each leaf entry in the range is measured by its own item, given the width not
                // yet used.
                Cursor cursor = new ListCursor<>(children, range.getStart());
                int total = 0;
                while (cursor.getPosition() <= range.getEnd())
                {
                    LayoutEntry child = (LayoutEntry)cursor.current();
                    if (child.isLeaf())
                    {
                        LayoutItem parent = (LayoutItem)child.getParent();
                        total += parent.measure(width - total, child);
                    }
                }
                // The sign is kept while rounding the size: with scale 20, a total of 47 gives 40
                // and -47 gives -40.
                if (total > 0)
                {
                    return scale * scaleValue(total);
                }
                else
                {
                    return -scale * scaleValue(-total);
                }
            }
            else
            {
                // For a non-leaf, the entry at the range end must be a PaddingEntry; only a
                // positive padding width is measured by its parent, and otherwise the input width
                // passes through.
                PaddingEntry padding = (PaddingEntry)children.get_Item(range.getEnd());
                if (padding.getWidth() > 0)
                {
                    LayoutItem parent = (LayoutItem)padding.getParent();
                    return parent.measure(padding.getWidth(), padding);
                }
                else
                {
                    return width;
                }
            }
        }
        else if (handle != null && handle.getOwner() != this)
        {
            // Temporarily swaps in the inner run so the parent measures the entry in its own
            // terms, then restores this node's wrapper.
            RunWrapper enabled = (RunWrapper)pos.getWrapper();
            pos.setRun(handle);
            LayoutItem parent = (LayoutItem)pos.getParent();
            width = parent.measure(width, pos);
            pos.setRun(enabled);
            return width;
        }
        else
        {
            return 0;
        }
    }

    @Override
    public void resetMeasure(LayoutSpan entry)
    {
        // Mirrors measure: foreign runs are forwarded with the same swap, and otherwise only the
        // total for the span's kind is zeroed.
        ComplexScriptRun handle = entry.getWrapper().getRun();
        if (handle != null && handle.getOwner() != this)
        {
            RunWrapper declaration = (RunWrapper)entry.getWrapper();
            entry.setRun(handle);
            LayoutItem parent = (LayoutItem)entry.getParent();
            parent.resetMeasure(entry);
            entry.setRun(declaration);
        }
        else if (entry.getKind() == SpanKind.LEADING)
        {
            leadingTotal = 0;
        }
        else
        {
            trailingTotal = 0;
        }
    }

    @Override
    public List<LayoutPart> mergeRuns(List<LayoutPart> source, int mode)
    {
        // First pass gives each entry a run: its wrapper's inner run if present, or else a new run
        // owned by this node.
        Cursor cursor = new ListCursor<>(source);
        int offset = 0;
        LayoutEntry previous = null;
        List<LayoutPart> block = new List<LayoutPart>();
        List<LayoutPart> part = new List<LayoutPart>();
        while (cursor.hasNext())
        {
            LayoutEntry child = (LayoutEntry)cursor.current();
            ComplexScriptRun handle = child.getWrapper().getRun();
            if (handle != null)
            {
                child.setRun(handle);
            }
            else
            {
                child.setRun(new ComplexScriptRun(this));
            }
        }
        cursor = new ListCursor<>(source);
        while (cursor.hasNext())
        {
            LayoutEntry entry = (LayoutEntry)cursor.current();
            // A change of parent closes a stretch; a stretch whose parent is another item is
            // merged by that item and appended, while a stretch owned by this node adds no
            // entries.
            if (previous != null && previous.getParent() != entry.getParent())
            {
                LayoutItem previousItem = (LayoutItem)previous.getParent();
                LayoutItem item = (LayoutItem)entry.getParent();
                boolean wrap = false;
                if (previousItem != this)
                {
                    // The range runs from the stretch start up to the current index; the
                    // boundary entry starts the next stretch.
                    Iterator iterator = previousItem.mergeRuns(source.getRange(offset, cursor.getIndex() - offset), mode).iterator();
                    try
                    {
                        while (iterator.hasNext())
                        {
                            block.addItem((LayoutPart)iterator.next());
                        }
                    }
                    finally
                    {
                        if (Operators.is(iterator, IDisposable.class))
                        {
                            ((IDisposable)iterator).dispose();
                        }
                    }
                    wrap = true;
                }
                offset = cursor.getIndex();
                // After a delegated stretch, a 1000-width padding separates it from the next when
                // this node is flexible, the previous item is not implements or the new item is
                // not transient. Otherwise one is added only if block's first entry is not a leaf.
                if (wrap && (isFlexible() || previousItem.isNotImplements() || item.isNotTransient()))
                {
                    block.addItem(createPadding(1000));
                }
                else if (wrap && !((LayoutEntry)ListHelper.first(block)).isLeaf())
                {
                    block.addItem(createPadding(1000));
                }
            }
            previous = entry;
        }
        // The final stretch is delegated the same way; if it belongs to this node, block's last
        // entry is removed instead.
        if (previous != null)
        {
            ArgumentInfo parent = previous.getParent();
            if (parent != this)
            {
                Iterator iterator = parent.mergeRuns(source.getRange(offset, source.size() - offset), mode).iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        block.addItem((LayoutPart)iterator.next());
                    }
                }
                finally
                {
                    if (Operators.is(iterator, IDisposable.class))
                    {
                        ((IDisposable)iterator).dispose();
                    }
                }
            }
            else if (block.size() != 0)
            {
                ListHelper.takeLast(block);
            }
        }
        boolean state = true;
        // Non-block owners count as flagged, so the extra empty run and padding before the leading
        // space appear only for block owners whose left edge flag is off.
        if (Operators.isInstanceOf(owner, BlockNode.class))
        {
            state = getInstanceState().hasFlag();
        }
        if (leadingTotal != 0)
        {
            if (!state)
            {
                part.addItem(createEmptyRun());
                part.addItem(createPadding(1000));
            }
            part.addItem(createSpaceRun(leadingTotal, SpanKind.LEADING, false));
        }
        Iterator iterator = block.iterator();
        try
        {
            while (iterator.hasNext())
            {
                LayoutEntry entry = (LayoutEntry)iterator.next();
                // Each merged entry is rewrapped with a wrapper chained to its old one, so measure
                // and resetMeasure can later forward it to its own item.
                entry.setRun(new RunWrapper(this, entry.getWrapper()));
                part.addItem(entry);
            }
        }
        finally
        {
            if (Operators.is(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
        boolean empty = true;
        // Same rule on the right edge: for an unflagged block owner, padding comes before the
        // trailing space run and an empty run after it, and the space run is mirrored only when
        // the flag is set.
        if (Operators.isInstanceOf(owner, BlockNode.class))
        {
            empty = getSyncState().hasFlag();
        }
        if (trailingTotal != 0)
        {
            if (!empty)
            {
                part.addItem(createPadding(1000));
            }
            part.addItem(createSpaceRun(trailingTotal, SpanKind.TRAILING, empty));
            if (!empty)
            {
                part.addItem(createEmptyRun());
            }
        }
        return part;
    }

    // Finds the first left and the last right marker of a part list; merging stays allowed only while no run has a width.
    private static class SpacingMerger
    {
        private LayoutMarker leadingMarker;
        private LayoutMarker trailingMarker;
        private boolean allowMerge = true;
        /**
         * Keeps the first left marker but the last right marker, and any RunEntry clears the right
         * marker, so one is kept only when no run follows it. Any run of nonzero width disables
         * merging.
         */
        private SpacingMerger(List<LayoutPart> captions)
        {
            ListCursor cursor = new ListCursor<>(captions);
            while (cursor.hasNext())
            {
                Object packet = cursor.current();
                LayoutMarker marker = (LayoutMarker)Operators.as(packet, LayoutMarker.class);
                if (marker != null)
                {
                    if (marker.getSide().equals(Side.LEFT))
                    {
                        if (leadingMarker == null)
                        {
                            leadingMarker = marker;
                        }
                    }
                    else if (marker.getSide().equals(Side.RIGHT))
                    {
                        trailingMarker = marker;
                    }
                }
                else
                {
                    RunEntry run = (RunEntry)Operators.as(packet, RunEntry.class);
                    if (run != null)
                    {
                        if (allowMerge && run.getWidth() != 0)
                        {
                            allowMerge = false;
                        }
                        trailingMarker = null;
                    }
                }
            }
        }
        private boolean hasBothMarkers()
        {
            return allowMerge && leadingMarker != null && trailingMarker != null;
        }
        /**
         * The merger over the new parts is called leftMerger, and the one over the existing row is
         * rightMerger. Nothing changes unless the new parts have both markers and no sized run.
         * Each case moves the largest extent onto the new parts' trailing marker and zeroes the
         * others.
         */
        public static void mergeSpacing(List<LayoutPart> left, List<LayoutPart> right)
        {
            SpacingMerger leftMerger = new SpacingMerger(right);
            SpacingMerger rightMerger = new SpacingMerger(left);
            if (leftMerger.hasBothMarkers())
            {
                // Example: new leading 10, new trailing 4 and row trailing 12 leave new leading 0,
                // row trailing 0 and new trailing 12.
                if (rightMerger.hasBothMarkers())
                {
                    Extent prevRight = leftMerger.leadingMarker.getExtent();
                    Extent extent = leftMerger.trailingMarker.getExtent();
                    if (prevRight.getValue() < extent.getValue())
                    {
                        prevRight = extent;
                    }
                    leftMerger.leadingMarker.setExtent(Extent.ZERO);
                    leftMerger.trailingMarker.setExtent(prevRight);
                    Extent leadingMarkerExt = rightMerger.trailingMarker.getExtent();
                    prevRight = leftMerger.trailingMarker.getExtent();
                    if (leadingMarkerExt.getValue() < prevRight.getValue())
                    {
                        leadingMarkerExt = prevRight;
                    }
                    rightMerger.trailingMarker.setExtent(Extent.ZERO);
                    leftMerger.trailingMarker.setExtent(leadingMarkerExt);
                }
                else if (rightMerger.trailingMarker != null)
                {
                    Extent prevLeftExt = rightMerger.trailingMarker.getExtent();
                    Extent extent = leftMerger.leadingMarker.getExtent();
                    if (prevLeftExt.getValue() < extent.getValue())
                    {
                        prevLeftExt = extent;
                    }
                    Extent trailingExt = leftMerger.trailingMarker.getExtent();
                    if (prevLeftExt.getValue() < trailingExt.getValue())
                    {
                        prevLeftExt = trailingExt;
                    }
                    rightMerger.trailingMarker.setExtent(Extent.ZERO);
                    leftMerger.leadingMarker.setExtent(Extent.ZERO);
                    leftMerger.trailingMarker.setExtent(prevLeftExt);
                }
                else
                {
                    Extent leftEnd = leftMerger.leadingMarker.getExtent();
                    Extent rightStart = leftMerger.trailingMarker.getExtent();
                    if (leftEnd.getValue() < rightStart.getValue())
                    {
                        leftEnd = rightStart;
                    }
                    leftMerger.leadingMarker.setExtent(Extent.ZERO);
                    leftMerger.trailingMarker.setExtent(leftEnd);
                }
            }
            ListHelper.syncLists(left, right);
        }
    }

    @Override
    public void resetFlags()
    {
        // Clearing both flags makes the next layout check the opening break and emit the left
        // marker again.
        super.resetFlags();
        processed = false;
        resolved = false;
    }

    @Override
    public int getInvalidIndex()
    {
        return -1;
    }

    @Override
    public final boolean isFlexible()
    {
        // Flexible means the combined protected flag, from this node's style and its parent chain,
        // is not set.
        return !getProtectedFlag().isSet();
    }

    @Override
    public final boolean isNotTransient()
    {
        return !getTransientFlag().isSet();
    }

    @Override
    public final boolean isNotImplements()
    {
        return !getImplementsFlag().isSet();
    }

    @Override
    public BoolState getProtectedFlag()
    {
        // Combines this node's own style with the parent's flag, so protection is inherited down
        // nested layout items.
        return BoolState.fromStyle(getBooleanStyle()).combine(getWrapFlag());
    }

    protected final BoolState getWrapFlag()
    {
        BoolState flag = BoolState.UNSET;
        // A LayoutItem parent passes its own combined flag down; a collapsed CollapsibleNode
        // parent forces SET; any other parent leaves it UNSET.
        if (Operators.isInstanceOf(getParent(), LayoutItem.class))
        {
            LayoutItem item = (LayoutItem)getParent();
            flag = item.getProtectedFlag();
        }
        else if (Operators.isInstanceOf(getParent(), CollapsibleNode.class) && ((CollapsibleNode)getParent()).isCollapsed())
        {
            flag = BoolState.SET;
        }
        return flag;
    }

    public BoolState getTransientFlag()
    {
        return BoolState.fromStyle(getDefaultStyle());
    }

    public BoolState getImplementsFlag()
    {
        return BoolState.fromStyle(getExtendsStyle());
    }

    /**
     * These three style getters throw unless a subclass overrides them; the protected, transient
     * and implements flags all read them, so any subclass that is laid out needs real styles.
     */
    public LayoutStyle getBooleanStyle()
    {
        throw new InvalidOperationException();
    }

    public LayoutStyle getDefaultStyle()
    {
        throw new InvalidOperationException();
    }

    public LayoutStyle getExtendsStyle()
    {
        throw new InvalidOperationException();
    }

    /**
     * Registers the owner's left line and edge as leading entries of the target and the right ones
     * as trailing; side and edge index 0 is left and 1 is right.
     */
    protected final void addBorderRuns(DocumentContainer target)
    {
        BorderSet border = getCharState();
        if (border != null)
        {
            if (border.countLeftLines(false) > 0)
            {
                target.addLeadingEntry(new Border(getCachedHandle(), border.getSide(0).getRun(), Side.LEFT, false, false, this));
            }
            if (border.countLeftEdges(false, this) > 0)
            {
                target.addLeadingEntry(new EncryptedSummary(getCachedHandle(), border.getEdge(0), Side.LEFT, false, false, this));
            }
            if (border.countRightLines(false) > 0)
            {
                target.addTrailingEntry(new Border(getCachedHandle(), border.getSide(1).getRun(), Side.RIGHT, false, false, this));
            }
            if (border.countRightEdges(false, this) > 0)
            {
                target.addTrailingEntry(new EncryptedSummary(getCachedHandle(), border.getEdge(1), Side.RIGHT, false, false, this));
            }
        }
    }

    /**
     * Borders come from the owner by node type; any other owner yields null, and then no border
     * runs are added.
     */
    private BorderSet getCharState()
    {
        if (Operators.isInstanceOf(owner, BlockNode.class))
        {
            return ((BlockNode)owner).getBorders();
        }
        else if (Operators.isInstanceOf(owner, RowNode.class))
        {
            return ((RowNode)owner).getBorders();
        }
        else if (Operators.isInstanceOf(owner, ColumnNode.class))
        {
            return ((ColumnNode)owner).getBorders();
        }
        else if (Operators.isInstanceOf(owner, CellNode.class))
        {
            return ((CellNode)owner).getBorders();
        }
        else if (Operators.isInstanceOf(owner, FrameNode.class))
        {
            return ((FrameNode)owner).getBorders();
        }
        else
        {
            return null;
        }
    }

    /**
     * Left border edge from the owner's layout; frame nodes keep it on their frame instead.
     */
    protected final BorderEdge getInstanceState()
    {
        if (Operators.isInstanceOf(owner, BlockNode.class))
        {
            return ((BlockNode)owner).getLayout().leftEdge;
        }
        else if (Operators.isInstanceOf(owner, RowNode.class))
        {
            return ((RowNode)owner).getLayout().leftEdge;
        }
        else if (Operators.isInstanceOf(owner, ColumnNode.class))
        {
            return ((ColumnNode)owner).getLayout().leftEdge;
        }
        else if (Operators.isInstanceOf(owner, CellNode.class))
        {
            return ((CellNode)owner).getLayout().leftEdge;
        }
        else if (Operators.isInstanceOf(owner, FrameNode.class))
        {
            return ((FrameNode)owner).getFrame().leftEdge;
        }
        else
        {
            return null;
        }
    }

    /**
     * Right border edge, found the same way as the left edge.
     */
    protected final BorderEdge getSyncState()
    {
        if (Operators.isInstanceOf(owner, BlockNode.class))
        {
            return ((BlockNode)owner).getLayout().rightEdge;
        }
        else if (Operators.isInstanceOf(owner, RowNode.class))
        {
            return ((RowNode)owner).getLayout().rightEdge;
        }
        else if (Operators.isInstanceOf(owner, ColumnNode.class))
        {
            return ((ColumnNode)owner).getLayout().rightEdge;
        }
        else if (Operators.isInstanceOf(owner, CellNode.class))
        {
            return ((CellNode)owner).getLayout().rightEdge;
        }
        else if (Operators.isInstanceOf(owner, FrameNode.class))
        {
            return ((FrameNode)owner).getFrame().rightEdge;
        }
        else
        {
            return null;
        }
    }

    /**
     * Lines are added before edges on the left, while addRightRuns adds edges before lines, so
     * lines sit outermost on both sides.
     */
    protected final void addLeftRuns(List<LayoutPart> block, boolean leading)
    {
        BorderSet border = getCharState();
        if (border != null)
        {
            if (border.countLeftLines(false) > 0)
            {
                block.addItem(new Border(getCachedHandle(), border.getSide(0).getRun(), Side.LEFT, leading, false, this));
            }
            if (border.countLeftEdges(false, this) > 0)
            {
                block.addItem(new EncryptedSummary(getCachedHandle(), border.getEdge(0), Side.LEFT, leading, false, this));
            }
        }
    }

    protected final void addRightRuns(List<LayoutPart> block, boolean trailing)
    {
        BorderSet border = getCharState();
        if (border != null)
        {
            if (border.countRightEdges(false, this) > 0)
            {
                block.addItem(new EncryptedSummary(getCachedHandle(), border.getEdge(1), Side.RIGHT, false, trailing, this));
            }
            if (border.countRightLines(false) > 0)
            {
                block.addItem(new Border(getCachedHandle(), border.getSide(1).getRun(), Side.RIGHT, false, trailing, this));
            }
        }
    }

    /**
     * Only the four listed codes add a break entry; any other code leaves block unchanged and
     * returns false.
     */
    protected final boolean tryAddBreak(List<LayoutPart> block, DocumentContainer target)
    {
        int breakCode = getBreakType();
        if (breakCode == 104 || breakCode == 28 || breakCode == 44 || breakCode == 100)
        {
            block.addItem(new DocumentPasswordInfo(getCachedHandle(), 0, -1000, breakCode, target));
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Starts from 9, takes the owner's break type when the owner is a BreakStyle, then the larger
     * of that and the next child's value, recursing down through PartContext children.
     */
    private int getBreakType()
    {
        int breakCode = 9;
        if (Operators.isInstanceOf(owner, BreakStyle.class))
        {
            breakCode = ((BreakStyle)owner).getBreakType();
        }
        PartContext child = (PartContext)Operators.as(nextChild(), PartContext.class);
        if (child != null)
        {
            breakCode = MathUtil.max(breakCode, child.getBreakType());
        }
        return breakCode;
    }

    /**
     * Unlike getBreakType, this reads the owner's break code, defaults to -1 and never looks at
     * children.
     */
    protected final boolean tryAddTrailingBreak(List<LayoutPart> block, DocumentContainer target)
    {
        int breakCode = -1;
        if (Operators.isInstanceOf(owner, BreakStyle.class))
        {
            breakCode = ((BreakStyle)owner).getBreakCode();
        }
        if (breakCode == 104 || breakCode == 28 || breakCode == 44 || breakCode == 100)
        {
            block.addItem(new DocumentPasswordInfo(getCachedHandle(), 0, -1000, breakCode, target));
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Adds the left marker only when the left edge exists and its first or last level counts for
     * this node.
     */
    protected final void addLeftMarker(List<LayoutPart> block, int mode)
    {
        BorderEdge state = getInstanceState();
        if (state != null && (state.getFirst(this).getLevel().countFor(this) != 0 || state.getLast(this).getLevel().countFor(this) != 0))
        {
            block.addItem(new LayoutMarker(getCachedHandle(), state, Side.LEFT, true, false, this));
        }
    }

    /**
     * Same test on the right edge; this marker is flagged trailing rather than leading.
     */
    protected final void addRightMarker(List<LayoutPart> block, int mode)
    {
        BorderEdge state = getSyncState();
        if (state != null && (state.getFirst(this).getLevel().countFor(this) != 0 || state.getLast(this).getLevel().countFor(this) != 0))
        {
            block.addItem(new LayoutMarker(getCachedHandle(), state, Side.RIGHT, false, true, this));
        }
    }

    protected final void moveRuns(List<LayoutPart> block, List<LayoutPart> part)
    {
        moveRunsRecursive(block, part, false);
    }

    /**
     * Flattens nested groups depth-first, so block order is kept in part.
     */
    protected final void moveRunsRecursive(List<LayoutPart> block, List<LayoutPart> part, boolean wrap)
    {
        Iterator iterator = block.iterator();
        try
        {
            while (iterator.hasNext())
            {
                LayoutPart packet = (LayoutPart)iterator.next();
                if (packet.isEntry())
                {
                    moveRun(packet.getEntry(), part, wrap);
                }
                else if (packet.isGroup())
                {
                    moveRunsRecursive(packet.getChildren(), part, wrap);
                }
            }
        }
        finally
        {
            if (Operators.is(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    protected final void moveRun(LayoutRun entry, List<LayoutPart> part, boolean wrap)
    {
        // Entries from other items, or all entries when wrap is set, get a wrapper chained to
        // their old one so measure can forward them to their own item.
        if (wrap || entry.getParent() != this)
        {
            entry.setRun(wrapRun(new RunWrapper(this, entry.getWrapper())));
        }
        part.addItem(entry);
    }
}

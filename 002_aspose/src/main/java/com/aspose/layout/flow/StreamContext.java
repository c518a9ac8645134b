/*
 * Lays out a flow stream once into a root box and tracks how that box is consumed line slot by
 * line slot. layoutContent generates layout items, builds them into a box taken from the parent
 * LayoutBlock, and then takes one of three paths. On the plain path it forwards its stream-less
 * child blocks to a pending list. On the break path, layoutWithBreaks places each child stream's
 * root inline inside this root. On the tail path, layoutTail drops the last block and regenerates.
 * getSpacing and computeLayout then use position, scale, pendingSlot, offset and width to find the
 * visible part of the stream and advance position and consumed. The static nesting counter is
 * shared by all instances, and the static dumpNode and applyBounds helpers walk box trees
 * recursively.
 */
package com.aspose.layout.flow;

import com.aspose.layout.LayoutItem;
import com.aspose.p6a2feef8.ListCursor;
import com.aspose.drawing.internal.AttributeKey;
import com.aspose.drawing.internal.BlockContainer;
import com.aspose.drawing.internal.BlockViewport;
import com.aspose.drawing.internal.Box;
import com.aspose.drawing.internal.LineLayout;
import com.aspose.layout.area.inline.InlineArea;
import com.aspose.layout.area.inline.InlineBlockParent;
import com.aspose.layout.area.inline.InlineBox;
import com.aspose.layout.area.inline.InlineParent;
import com.aspose.layout.area.inline.InlineWord;
import com.aspose.layout.area.inline.TextArea;
import com.aspose.layout.flow.anchors.Anchor;
import com.aspose.layout.flow.nodes.BlockHost;
import com.aspose.p6a2feef8.pafdec700.layout2.LayoutBlock;
import com.aspose.p6a2feef8.pafdec700.layout2.LayoutSession;
import com.aspose.p6a2feef8.pafdec700.layout2.ParagraphLayout2;
import com.aspose.layout.tree.TreeNode;
import com.aspose.layout.tree.nodes.BlockNode;
import com.aspose.layout.tree.nodes.ContainerNode;
import com.aspose.layout.tree.properties.NodeProperty;
import com.aspose.layout.tree.values.Length;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.ms.convert.Console;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.RectI;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.TypeConverter;

/// <summary>
/// Stream layout context.
/// </summary>
public class StreamContext extends FlowBlock
{
    /**
     * Child layout blocks of this stream. layoutContent either forwards the ones without a stream
     * to a pending list or, through layoutWithBreaks, places the streamed ones inline; layoutTail
     * removes the last one.
     */
    private final List<LayoutBlock> blocks;

    /**
     * Shared by all instances; each constructor pre-increments it, so the first stream built gets
     * instanceId 1.
     */
    static int counter;
    int instanceId;
    private boolean flagged;

    public boolean isFlagged()
    {
        return flagged;
    }

    public List<LayoutBlock> getBlocks()
    {
        return blocks;
    }

    /**
     * Set by layoutContent from the built box's width and kept at least 1; getSpacing uses it as
     * the height of the visible window.
     */
    private int width;
    /**
     * Running vertical position, advanced by computeLayout and set back to 0 by resetState.
     */
    private int position;
    /**
     * Step per slot: getSpacing multiplies it by pendingSlot to shift the window.
     */
    private int scale;

    public int getScale()
    {
        return scale;
    }

    public void setScale(int value)
    {
        scale = value;
    }

    /**
     * Re-entry guard for layoutContent. It is set before the root check, so it stays true after
     * the first call; layoutWithBreaks clears it while breaking lines and sets it again in its
     * finally block.
     */
    private boolean active;

    private int origin;
    private int size;
    /**
     * Running count of lines; computeLayout adds to it and resetState zeroes it.
     */
    private int consumed;
    private BlockHost layoutHost;
    private int limit;
    /**
     * Height of the laid-out content, set in layoutContent and increased by the viewport's top
     * space when its placement mode is 0.
     */
    private int margin;

    public int getMargin()
    {
        return margin;
    }

    public void setMargin(int value)
    {
        margin = value;
    }

    private int leftSpace;
    /**
     * Base of the visible window used by getSpacing; layoutContent sets it to the negated viewport
     * offset.
     */
    private int offset;
    private boolean measured;
    private int lastOffset;

    public int getWidth()
    {
        return width;
    }

    public int getLeftSpace()
    {
        return leftSpace;
    }

    void setLeftSpace(int value)
    {
        leftSpace = value;
    }

    public int getOffset()
    {
        return offset;
    }

    void setOffset(int value)
    {
        offset = value;
    }

    int getSize()
    {
        return size;
    }

    void setSize(int value)
    {
        size = value;
    }

    int getOrigin()
    {
        return origin;
    }

    /**
     * Sets both size and origin, whereas setSize changes only size, so origin keeps the last size
     * passed here.
     */
    public void resetSize(int newSize)
    {
        size = origin = newSize;
    }

    public int getConsumed()
    {
        return consumed;
    }

    public void setConsumed(int value)
    {
        consumed = value;
    }

    public int getLimit()
    {
        return limit;
    }

    /**
     * Also arms pendingSlot as limit + 1; for example limit 0 gives slot 1, which getSpacing
     * multiplies by scale.
     */
    void setLimit(int value)
    {
        limit = value;
        pendingSlot = limit + 1;
    }

    /**
     * A value of -1 means no pending slot. The constructor and computeLayout set it to -1, and
     * getSpacing treats any value of 0 or less as a zero shift.
     */
    int pendingSlot;

    private Object content;
    private Box root;
    private Object cache;
    private boolean dirty;
    /**
     * Depth of layoutWithBreaks calls across all instances. layoutContent widens width to the
     * floating width only while it is nonzero, and layoutWithBreaks applies line-relative offsets
     * only at depth 1.
     */
    private static int nesting;

    private boolean split;

    public StreamContext(ContainerNode viewport)
    {
        super(viewport);

        position = 0;
        scale = 0;
        leftSpace = 0;
        offset = 0;
        measured = false;
        lastOffset = 0;

        pendingSlot = -1;
        blocks = new List<LayoutBlock>();
        content = null;
        root = null;
        cache = null;
        dirty = false;
        split = false;
        // Pre-increments the shared static counter, so ids follow construction order.
        instanceId = ++counter;
    }

    public boolean getActive()
    {
        return active;
    }

    public void setActive(boolean value)
    {
        active = value;
    }

    public Object getContent()
    {
        return content;
    }

    public void setContent(Object value)
    {
        content = value;
    }

    public Box getRoot()
    {
        return root;
    }

    public void setRoot(Box value)
    {
        root = value;
    }

    public Object getCache()
    {
        return cache;
    }

    public void setCache(Object value)
    {
        cache = value;
    }

    public boolean isDirty()
    {
        return dirty;
    }

    int getLastOffset()
    {
        return lastOffset;
    }

    void setLastOffset(int value)
    {
        lastOffset = value;
    }

    public boolean getMeasured()
    {
        return measured;
    }

    void setMeasured(boolean value)
    {
        measured = value;
    }

    @Override
    public List<LayoutItem> generateFor(Constraints constraints, int mask)
    {
        return super.generateFor(constraints, mask);
    }

    /**
     * Collects, from each FlowSection on the cursor, its selected section unless that section is
     * hosted by this stream. Sections of other types are dropped. The collected sections are then
     * laid out through a fresh cursor, and flag 128 is raised only for the host that toFlow ends
     * on.
     */
    @Override
    public <T> void layoutSections(SectionCursor<T> sectionList, Constraints constraints)
    {
        Section c;
        LayoutHost toFlow = null;
        Constraints cx = new Constraints(0);

        List sl = new List<>();
        while (sectionList.hasNext())
        {
            c = sectionList.next();

            if (TypeConverter.is(c, FlowSection.class))
            {
                Section selected = c.getSelected();

                // The selected section belongs to this stream itself
                if (selected.getHost() == this)
                {
                    // Skipping here also skips the toFlow assignment, so toFlow ends as the host
                    // of the last selected section not owned by this stream.
                    continue;
                }
                else
                {
                    sl.addItem(selected);
                }

                toFlow = selected.getHost();
            }
        }

        // The same cursor is handed to each host, so anything a host reads from it is not visited
        // again by this loop.
        SectionCursor ei = new SectionCursor<>(new ListCursor<>(sl));
        LayoutHost n;
        while ((n = ei.nextNode()) != null)
        {
            // cx is shared across iterations, so the flag is recomputed for every host rather than
            // carried over from the previous one.
            cx.setFlag(128, constraints.isEnabled() && n == toFlow);
            n.layoutSections(ei, cx);
        }
    }

    /**
     * Reinterprets the node passed to the constructor; the three property overrides below read
     * through it.
     */
    ContainerNode getBlockViewport()
    {
        return (ContainerNode)node;
    }

    @Override
    public NodeProperty privateNode()
    {
        return getBlockViewport().getPrivateNode();
    }

    @Override
    public NodeProperty packageNode()
    {
        return getBlockViewport().getPackageNode();
    }

    @Override
    public NodeProperty abstractNode()
    {
        return getBlockViewport().getAbstractNode();
    }

    /**
     * Returns the part of the window [offset + scale*pendingSlot, that + width) that lies at or
     * after position. For example, with scale 10, pendingSlot 2, offset 5, width 30: position 0
     * gives y 25 and height 30, position 40 gives y 0 and height 15, and position 60 gives height
     * 0.
     */
    RectI getSpacing()
    {
        int offsetRank = pendingSlot > 0 ? (scale * pendingSlot) : 0;
        int offsetStart = position;

        if (offsetStart < (offset + offsetRank))
        {
            return (new RectI(leftSpace, offset + offsetRank - offsetStart, margin, width));
        }
        else if (offsetStart < (offset + offsetRank + width))
        {
            return (new RectI(leftSpace, 0, margin, offset + offsetRank + width - offsetStart));
        }
        else if (offsetStart == 0)
        {
            return new RectI(leftSpace, 0, margin, width);
        }

        return (new RectI(leftSpace, 0, margin, 0));
    }

    /**
     * The result of BoxBuilder.build is not used. The box is read back from the parent, so
     * getParent() must be a LayoutBlock or the cast throws.
     */
    private Box buildBox(List<LayoutItem> list)
    {
        Constraints options = new Constraints(0);

        BoxBuilder.build(null, new ListRange<>(list, 0, list.size()), options);
        LayoutBlock lBlock = (LayoutBlock)getParent();
        return lBlock.getBox();
    }

    private List<LayoutItem> generateList(Constraints constraints, int maxHeight)
    {
        // Generation gets its own Constraints built from the caller's, with no reopening stack,
        // break block or extra arguments.
        Constraints csp = new Constraints(constraints);
        return generateCode(csp, maxHeight, null, null, null);
    }

    /**
     * Pushes n and each ancestor up to, but not including, this. The host just below this is
     * pushed last and so pops first. n must be this or have an unbroken parent chain that reaches
     * this, since the parent of every other host is dereferenced.
     */
    private void collectParents(Stack reopening, LayoutHost n)
    {
        if (n == null)
        {
            return;
        }


        if (n != this)
        {
            LayoutHost parent = n.getParent();
            // Re-links n into a parent whose child list is empty, so the chain can be walked again
            // when generation reopens it.
            if (parent.getChildren().size() == 0)
            {
                parent.addChild(n);
            }

            reopening.push(n);
            collectParents(reopening, parent);
        }
    }

    static String dumpTree(Box root)
    {
        StringBuilder sb = new StringBuilder();
        StreamContext.dumpNode(root, sb);
        return sb.toString();
    }

    /**
     * Writes a debug text form of the box tree. Each container prints its type, its child count in
     * parentheses, and "[i]->" followed by each child's own dump. Children are separated by
     * newlines, except under InlineParent, where they are run together. InlineWord text is
     * followed by a space, and unrecognised box types print nothing.
     */
    static void dumpNode(Box node, StringBuilder sb)
    {
        BlockViewport blockViewport = (BlockViewport)TypeConverter.to(node, BlockViewport.class);
        if (blockViewport != null)
        {
            sb.appendFormat("BlockViewport:<{0}>", TypeConverter.box(blockViewport.getIndex()));
            int i = 0;
            sb.appendFormat("({0})", TypeConverter.box(blockViewport.getChildren().size()));
            for (Box item : blockViewport.getChildren())
            {
                StringBuilder r = new StringBuilder();
                StreamContext.dumpNode(item, r);
                if (i > 0)
                {
                    sb.appendChar('\n');
                }

                sb.appendFormat("[{0}]->{1}", TypeConverter.box(i++), r.toString());
            }
        }
        else
        {
            LineLayout inlineArea = (LineLayout)TypeConverter.to(node, LineLayout.class);
            if (inlineArea != null)
            {
                sb.append("LineArea");
                int i = 0;
                sb.appendFormat("({0})", TypeConverter.box(inlineArea.getInlineAreas().size()));
                for (InlineArea item : inlineArea.getInlineAreas())
                {
                    InlineBox inlineBox = (InlineBox)TypeConverter.to(item, InlineBox.class);

                    if (i > 0)
                    {
                        sb.appendChar('\n');
                    }

                    // An InlineBox whose content is not an InlineBlockParent falls through to the
                    // TextArea check below.
                    if (inlineBox != null)
                    {
                        InlineBlockParent inline = (InlineBlockParent)TypeConverter.to(inlineBox.getContent(), InlineBlockParent.class);
                        if (inline != null)
                        {
                            StringBuilder r = new StringBuilder();
                            StreamContext.dumpNode(inline.getChild(), r);
                            sb.appendFormat("[{0}]->{1}", TypeConverter.box(i++), r.toString());
                            continue;
                        }
                    }

                    TextArea textArea = (TextArea)TypeConverter.to(item, TextArea.class);
                    if (textArea != null)
                    {
                        sb.appendFormat("[{0}]->TextArea->", TypeConverter.box(i++));
                        sb.append(textArea.getText()).appendChar(' ');
                        continue;
                    }
                    else
                    {
                        StringBuilder r = new StringBuilder();
                        StreamContext.dumpNode(item, r);
                        sb.appendFormat("[{0}]->{1}", TypeConverter.box(i++), r.toString());
                    }
                }
            }
            else
            {
                BlockContainer container = (BlockContainer)TypeConverter.to(node, BlockContainer.class);
                if (container != null)
                {
                    try
                    {
                        sb.append("Block");
                        int i = 0;
                        List list = container.getChildren();
                        if (list != null)
                        {
                            sb.appendFormat("({0})", TypeConverter.box(list.size()));

                            // Items that are not Boxes are skipped and do not advance i, so the
                            // printed count can exceed the number of entries.
                            for (Object item : list)
                            {
                                Box bBox = (Box)TypeConverter.to(item, Box.class);
                                if (bBox != null)
                                {
                                    if (i > 0)
                                    {
                                        sb.appendChar('\n');
                                    }

                                    StringBuilder r = new StringBuilder();
                                    StreamContext.dumpNode(bBox, r);
                                    sb.appendFormat("[{0}]->{1}", TypeConverter.box(i++), r.toString());
                                }
                            }
                        }
                    }
                    catch (RuntimeException ex)
                    {
                        // An exception while listing is printed, and the partial text gathered so
                        // far is kept.
                        Console.writeLine(ex);
                    }
                }
                else
                {
                    InlineBlockParent inline = (InlineBlockParent)TypeConverter.to(node, InlineBlockParent.class);
                    if (inline != null)
                    {
                        sb.append("InlineBlockParent->");
                        StreamContext.dumpNode(inline.getChild(), sb);
                    }
                    else
                    {
                        InlineParent innerArea = (InlineParent)TypeConverter.to(node, InlineParent.class);
                        if (innerArea != null)
                        {
                            sb.append("InlineParent");
                            int i = 0;
                            sb.appendFormat("({0})", TypeConverter.box(innerArea.getChildren().size()));
                            for (InlineArea item : innerArea.getChildren())
                            {
                                StringBuilder r = new StringBuilder();
                                StreamContext.dumpNode(item, r);
                                sb.appendFormat("[{0}]->{1}", TypeConverter.box(i++), r.toString());
                            }
                        }
                        else
                        {
                            InlineWord inline1 = (InlineWord)TypeConverter.to(node, InlineWord.class);
                            if (inline1 != null)
                            {
                                sb.append(inline1.getText()).appendChar(' ');
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Recursively clamps every BlockContainer in the tree, raising its start to start and lowering
     * its end to contextWidth. Children are clamped before their container. A start or end of 0 is
     * treated as unset and left alone; for example, with start 10 and width 200, start 4 becomes
     * 10, start 0 stays 0, and end 250 becomes 200.
     */
    static void applyBounds(Box node, int start, int contextWidth)
    {
        BlockViewport v = (BlockViewport)TypeConverter.to(node, BlockViewport.class);
        if (v != null)
        {
            for (Box item : v.getChildren())
            {
                applyBounds(item, start, contextWidth);
            }
        }
        else
        {
            LineLayout lt = (LineLayout)TypeConverter.to(node, LineLayout.class);
            if (lt != null)
            {
                // Only inline boxes holding an InlineBlockParent, InlineBlockParents themselves
                // and TextAreas are descended into; other inline items are left untouched.
                for (InlineArea ln : lt.getInlineAreas())
                {
                    InlineBox inlineBox = (InlineBox)TypeConverter.to(ln, InlineBox.class);
                    if (inlineBox != null)
                    {
                        InlineBlockParent inline = (InlineBlockParent)TypeConverter.to(inlineBox.getContent(), InlineBlockParent.class);
                        if (inline != null)
                        {
                            applyBounds(inline.getChild(), start, contextWidth);
                            continue;
                        }
                    }

                    InlineBlockParent inline = (InlineBlockParent)TypeConverter.to(ln, InlineBlockParent.class);
                    if (inline != null)
                    {
                        applyBounds(inline.getChild(), start, contextWidth);
                        continue;
                    }
                    else if (TypeConverter.is(ln, TextArea.class))
                    {
                        applyBounds(ln, start, contextWidth);
                    }
                }
            }
            else
            {
                BlockContainer bc = (BlockContainer)TypeConverter.to(node, BlockContainer.class);
                if (bc != null)
                {
                    try
                    {
                        List list = bc.getChildren();
                        if (list != null)
                        {
                            for (Object o : list)
                            {
                                Box bBox = (Box)TypeConverter.to(o, Box.class);
                                if (bBox != null)
                                {
                                    applyBounds(bBox, start, contextWidth);
                                }
                            }
                        }

                        if (bc.getStart() != 0
                            && bc.getStart() < start)
                        {
                            bc.setStart(start);
                        }


                        if (bc.getEnd() != 0
                            && bc.getEnd() > contextWidth)
                        {
                            bc.setEnd(contextWidth);
                        }
                    }
                    catch (RuntimeException ex)
                    {
                    }
                }
                else
                {
                    InlineBlockParent inline = (InlineBlockParent)TypeConverter.to(node, InlineBlockParent.class);
                    if (inline != null)
                    {
                        applyBounds(inline.getChild(), start, contextWidth);
                    }
                    else
                    {
                        InlineParent inlineArea = (InlineParent)TypeConverter.to(node, InlineParent.class);
                        if (inlineArea != null)
                        {
                            for (InlineArea ax : inlineArea.getChildren())
                            {
                                applyBounds(ax, start, contextWidth);
                            }
                        }
                    }
                }
            }
        }
    }

    /// <summary>
    /// Lays out the content of this stream into its root box.
    /// </summary>
    void layoutContent(int rank, int scale, int width, LineBreakAdjuster lineBreakAdjuster)
    {
        // Guards against repeated or nested calls; a root that already exists also ends the call.
        if (active)
        {
            return;
        }

        active = true;

        if (getRoot() != null)
        {
            return;
        }

        prepare();

        Box blockViewport = null;
        try
        {
            // The session flags are cleared in finally, so they are reset even when generation or
            // building throws.
            LayoutSession.getInstance().setLayouting(true);

            Constraints ax = lineBreakAdjuster.getConstraints();
            List list = generateList(ax, lineBreakAdjuster.getMaxHeight());

            LayoutSession.getInstance().setBuilding(true);
            blockViewport = buildBox(list);
        }
        finally
        {
            LayoutSession.getInstance().setBuilding(false);
            LayoutSession.getInstance().setLayouting(false);
        }

        setRoot(blockViewport);
        blockViewport.setLayout(this);
        IntSize c = blockViewport.getSize(false).copy();


        int floatingWidth = 0;
        // Pending blocks go to the adjuster context's list, falling back to the session's current
        // context when that list is null.
        List dest = lineBreakAdjuster.getContext().getPendingBlocks();
        if (dest == null)
        {
            dest = LayoutSession.getInstance().getCurrentContext().getPendingBlocks();
        }

        // Content with zero height whose last block has no stream is either broken into lines,
        // when the parent block is not marked broken, or regenerated without its last block.
        if (c.getHeight() == 0
            && blocks.size() > 0
            && blocks.get_Item(blocks.size() - 1).getStream() == null)
        {
            LayoutBlock content = (LayoutBlock)getParent();
            boolean ro = content.isBroken();
            if (!ro)
            {
                // layoutWithBreaks works on a copy of the size, and its result is copied back into
                // c.
                layoutWithBreaks(rank, scale, width, lineBreakAdjuster, c.copy(), blockViewport).copyTo(c);
            }
            else
            {
                IntSize[] cx = new IntSize[]{ c };
                blockViewport = layoutTail(width, lineBreakAdjuster.getConstraints(), lineBreakAdjuster.getMaxHeight(), blockViewport, cx);
                cx[0].copyTo(c);
            }
        }
        else
        {
            // Blocks without a stream are deferred to dest; streamed blocks only widen
            // floatingWidth.
            for (LayoutBlock ab : blocks)
            {
                if (ab.getStream() == null)
                {
                    dest.addItem(ab);
                }
                else
                {
                    floatingWidth = MathHelper.max(floatingWidth, ab.getStream().getWidth());
                }
            }
        }

        this.width = c.getWidth();
        margin = c.getHeight();
        // Only inside a layoutWithBreaks call does the width grow to the widest child stream.
        if (nesting != 0)
        {
            this.width = MathHelper.max(this.width, floatingWidth);
        }

        if (this.width == 0)
        {
            this.width = 1;
        }

        BlockViewport clause = (BlockViewport)TypeConverter.to(blockViewport, BlockViewport.class);

        // The size limit is applied to every built box, whether or not it is a BlockViewport.
        blockViewport.setAttribute(AttributeKey.SIZE_LIMIT, new Length(1000.0, 10));
        if (clause != null)
        {
            if (clause.getPlacementMode() == 0)
            {
                margin += clause.getTopSpace();
            }

            // offset is taken from the viewport only when the viewport has no explicit OFFSET
            // attribute.
            if (!clause.hasAttribute(AttributeKey.OFFSET))
            {
                offset = -clause.getOffset();
            }
        }
    }

    /**
     * Finds the nearest ParagraphLayout2 starting at parent itself. It writes that paragraph's
     * start indent, less the container's left padding, into lex[0] and its top space into tex[0].
     * Values of kind 9 are skipped, and both outputs stay 0 when no paragraph is found.
     */
    private void computeOffsets(LayoutHost parent, int[] tex, int[] lex, LayoutContext2 context)
    {
        tex[0] = 0;
        lex[0] = 0;
        while (parent != null)
        {
            ParagraphLayout2 pl = (ParagraphLayout2)TypeConverter.to(parent, ParagraphLayout2.class);
            if (pl == null)
            {
                parent = parent.getParent();
                continue;
            }

            BlockNode layoutNode = (BlockNode)pl.getNode();
            if (layoutNode.getStartIndent().getKind() != 9)
            {
                lex[0] = layoutNode.getStartIndent().evaluate(pl);
                if (context.getContainer() != null)
                {
                    lex[0] -= context.getContainer().getLayout().getContext().getPadding().left.intValue();
                }
            }

            if (layoutNode.getTopSpace().getKind() != 9)
            {
                tex[0] = layoutNode.getTopSpace().evaluate(pl);
            }

            break;
        }
    }

    /**
     * Sums the inline start padding of each InlineLayout from target upward until reaching the
     * host whose node is ab's node. For example, two InlineLayouts with paddings 3 and 5 below
     * that host give 8. If no such host exists, the sum runs to the top of the chain.
     */
    private int computeDelta(LayoutBlock ab, LayoutHost target)
    {
        int delta = 0;
        TreeNode targetNode = ab.getNode();
        while (target != null
            && targetNode != target.getNode())
        {
            InlineLayout inlineLayout = (InlineLayout)TypeConverter.to(target, InlineLayout.class);

            if (inlineLayout != null)
            {
                delta += inlineLayout.getInlineNode().getPadding().start.evaluate(inlineLayout);
            }

            target = target.getParent();
        }

        return delta;
    }

    public boolean getSplit()
    {
        return split;
    }

    public void setSplit(boolean value)
    {
        split = value;
    }

    /**
     * Breaks lines with this stream's blocks as the context's pending list, then puts each
     * streamed block's root inside one LineLayout added to the first container of this root. When
     * breakLines returns something other than (width, 0), the size becomes (width - first +
     * second) by 1; for example, width 100, first 70 and second 5 give 35 by 1.
     */
    private IntSize layoutWithBreaks(int rank, int scale, int width, LineBreakAdjuster adjuster, IntSize c, Box blockViewport)
    {
        try
        {
            nesting++;

            // Clears the guard so layoutContent can run on this stream again while lines are being
            // broken; finally sets it back.
            active = false;

            adjuster.getContext().setPendingBlocks(blocks);
            IntPair breakInfo = adjuster.breakLines(rank, scale, width);
            // Detaches the list so later work on the shared context does not add to this stream's
            // blocks.
            adjuster.getContext().setPendingBlocks(null);

            if (breakInfo.getFirst() != width
                || breakInfo.getSecond() != 0)
            {
                c = new IntSize(width - breakInfo.getFirst() + breakInfo.getSecond(), 1);
            }

            LineLayout inlineAreaBox = new LineLayout();

            // This local shadows the limit field; it stays 0 except at depth 1, where each block
            // overwrites it.
            int limit = 0; // for nested only.
            for (LayoutBlock abx : blocks)
            {
                StreamContext bx = abx.getStream();
                InlineArea ic = new InlineBlockParent();
                // A BlockViewport root is unwrapped to its first child; blocks whose container is
                // not a BlockContainer are skipped.
                BlockContainer child = (BlockContainer)TypeConverter.to(
                    TypeConverter.is(bx.getRoot(), BlockViewport.class) ? (Box)TypeConverter.to(((BlockViewport)bx.getRoot()).getChildren().get_Item(0), BlockContainer.class) : bx.getRoot(),
                    BlockContainer.class);

                if (child == null)
                {
                    continue;
                }

                int offset = bx.getLeftSpace();
                if (bx.getMeasured())
                {
                    offset -= bx.getMargin();
                }

                // Only the outermost break places children relative to the line. For example, with
                // delta 4, top space 6, line height 20 and descent 3, top is 10, the clamp start
                // is 10 - 10 - 3 = -3, and limit is 20.
                if (nesting == 1)
                {
                    int delta = computeDelta((LayoutBlock)getParent(), ((LayoutBlock)bx.getParent()).host);

                    int[] tex = new int[1];
                    int[] lex = new int[1];
                    computeOffsets(((LayoutBlock)getParent()).host, tex, lex, adjuster.getContext());

                    offset += lex[0];
                    int top = delta + tex[0];

                    // A negative line height is replaced by 1; zero is kept.
                    ic.height = adjuster.getLineHeight() < 0
                        ? 1
                        : adjuster.getLineHeight();

                    applyBounds(bx.getRoot(), top - adjuster.getLineHeight() / 2 - adjuster.getDescent(), bx.margin);
                    limit = top + adjuster.getLineHeight() / 2;

                    split = true;
                }
                else
                {
                    applyBounds(bx.getRoot(), 0, bx.margin);
                }

                child.setXOffset(offset, true, true);
                child.setYOffset(bx.getOffset() + limit, true, true);
                // Side-placed kinds (see emit) are pinned to their measured height.
                if (bx.isFirstKind()
                    || bx.isSecondKind())
                {
                    child.setPinned(true);
                    child.setPinnedHeight(bx.getMargin());
                }

                ic.addChild(bx.getRoot());
                inlineAreaBox.addChild(ic);
            }

            setRoot(blockViewport);
            ((BlockContainer)TypeConverter.to(TypeConverter.is(getRoot(), BlockViewport.class)
                ? (Box)TypeConverter.to(((BlockViewport)getRoot()).getChildren().get_Item(0), BlockContainer.class)
                : getRoot(), BlockContainer.class)).addChild(inlineAreaBox);

            // The root must be a BlockViewport here, or the field access fails.
            blockViewport.finished = true;

            return c;
        }
        finally
        {
            active = true;
            nesting--;
        }
    }

    /**
     * Precondition: blocks is not empty, which the caller's check guarantees. The last block is
     * marked broken and removed, its ancestor chain is collected for reopening, and generation is
     * rerun from scratch with that block. The new box replaces the root, and its size is written
     * into c[0]. rank is passed to generateCode where the caller gives the adjuster's maximum
     * height.
     */
    private Box layoutTail(int width, Constraints constraints, int rank, Box blockViewport, IntSize[] c)
    {
        blocks.get_Item(blocks.size() - 1).setBroken(true);
        LayoutBlock nb = blocks.get_Item(blocks.size() - 1);
        blocks.removeAt(blocks.size() - 1);
        Box b2 = null;
        try
        {
            LayoutSession.getInstance().setLayouting(true);

            Stack reopening = new Stack();
            collectParents(reopening, nb.getParent());

            // Adds the removed block back under its parent after collectParents, which may already
            // have re-linked it to an empty parent.
            nb.getParent().addChild(nb);

            reset();

            Constraints csp = new Constraints(constraints);
            List breakedList = generateCode(csp, rank, reopening, null, nb);

            LayoutSession.getInstance().setBuilding(true);
            b2 = buildBox(breakedList);
        }
        finally
        {
            LayoutSession.getInstance().setBuilding(false);
            LayoutSession.getInstance().setLayouting(false);
        }

        setRoot(b2);
        b2.setLayout(this);
        b2.getSize(false).copyTo(c[0]);

        return b2;
    }

    /**
     * Returns the node of the nearest host, starting at context, whose node has a non-empty id, or
     * null when the chain has none.
     */
    static TreeNode findNode(LayoutHost context)
    {
        if (context == null)
        {
            return null;
        }

        if (!StringHelper.isNullOrEmpty(context.getNode().getId()))
        {
            return context.getNode();
        }
        else
        {
            return findNode(context.getParent());
        }
    }

    /**
     * Rewinds position and consumed, restores cache from content and marks the stream dirty; dirty
     * is set nowhere else.
     */
    public void resetState()
    {
        active = false;
        position = 0;
        consumed = 0;
        cache = content;
        dirty = true;
    }

    /**
     * Advances past slots from pendingSlot up to streamA. With streamA 5, pendingSlot 2, deep 10
     * and window y 25: the rank is 3, the end is ceil(2.5) = 3, position grows by 30, and consumed
     * grows by 3. A reopeningHeight of 2 then leaves 1, and the result is never below 0.
     */
    public void computeLayout(int streamA, int deep, int reopeningHeight, LayoutContext2 lc)
    {
        if (getSpacing().getHeight() > 0)
        {
            Anchor anchor = lc.getAnchor();

            if (anchor != null
                && anchor.isClosed())
            {
                // This early return skips the reset below, so pendingSlot and size keep their
                // values.
                return;
            }

            int offsetRank = streamA - pendingSlot;
            int offsetEnd = TypeConverter.castToInt32(MathHelper.ceiling(getSpacing().getY()
                / TypeConverter.castToDouble(deep, 9)), 14);

            position += (offsetRank * deep);

            int spacingLines = offsetEnd > offsetRank
                ? offsetRank
                : offsetEnd;

            consumed += spacingLines;
            if (reopeningHeight != -1)
            {
                if (consumed > reopeningHeight)
                {
                    consumed -= reopeningHeight;
                }
                else
                {
                    consumed = 0;
                }
            }
        }

        // Clears the pending slot so getSpacing no longer shifts the window until setLimit arms it
        // again.
        pendingSlot = -1;
        setSize(0);
    }

    public boolean isFirstKind()
    {
        return getKind() == 135;
    }

    public boolean isSecondKind()
    {
        return getKind() == 39;
    }

    /**
     * Picks static placement for kind 13, side placement for kinds 135 and 39 (the same kinds as
     * isFirstKind and isSecondKind) and normal placement otherwise, then forwards the box to the
     * parent's emit.
     */
    @Override
    public void emit(Box node)
    {
        ContainerNode v = (ContainerNode)getNode();
        int kind = v.getKind();
        if (kind == 13)
        {
            node.setPlacement(Box.PLACEMENT_STATIC);
        }
        else if (kind == 135 || kind == 39)
        {
            node.setPlacement(Box.PLACEMENT_SIDE);
        }
        else
        {
            node.setPlacement(Box.PLACEMENT_NORMAL);
        }

        getParent().emit(node);
    }

    int getKind()
    {
        return ((ContainerNode)getNode()).getKind();
    }

}

/*
 * Lays out one text line as a container. layout(int,int,int,LayoutContext) runs the flow for the
 * line's source element while the shared registry is locked, builds a render tree from it, and
 * then does one of three things: it gathers child boxes that still lack lines, lays the children
 * out as one segment, or splits off the last child. applyAlignment walks a render tree recursively
 * and clamps the min and max offsets of every RenderBlock it reaches. position, baseline and
 * lineIndex form cursor state that advance moves and reset clears, and createFragment turns that
 * state into a LineFragment. A thread-local depth counter marks nested segment passes.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;

import java.util.Iterator;

/**
 * Holds the child boxes, the render node built by layout, and the cursor state that advance and
 * createFragment share; the source element is always treated as a TextElement.
 */
public class LayoutLine extends LayoutContainer {
    private boolean closed;
    /**
     * Child boxes of this line. layout treats the last entry specially, and splitLine removes that
     * entry, so the list's order matters.
     */
    private final List<com.aspose.slides.internal.boxes.BoxNode> children2 = new List<com.aspose.slides.internal.boxes.BoxNode>();
    /**
     * Set to ascent + 1 by setAscent and back to -1 by advance. createFragment adds lineIndex *
     * scale2 to the margin only while this value is positive.
     */
    public int lineIndex = -1;
    private int width;
    /**
     * Running offset that advance increases by move * textBase and reset returns to 0.
     * createFragment compares it against margin, offset and width.
     */
    private int position = 0;
    /**
     * Multiplier applied to lineIndex in createFragment; it stays 0 until setScale is called, so
     * by default the offset term vanishes.
     */
    private int scale2 = 0;
    /**
     * Guard that makes layout run at most once until reset clears it. layoutSegment clears it
     * while measuring and sets it again in its finally block.
     */
    private boolean laidOut;
    private int baseCopy;
    private int indent;
    private int baseline;
    private int ascent;
    /**
     * Number of lines taken from the laid-out extent, plus any extra lines reported by a
     * RenderGroup whose layout mode is 0.
     */
    private int lineCount;
    private int height = 0;
    private int margin = 0;
    private boolean hidden = false;
    private int span = 0;

    public final boolean isClosed() {
        return closed;
    }

    public final List<com.aspose.slides.internal.boxes.BoxNode> getChildren() {
        return children2;
    }

    public final void setScale(int value) {
        scale2 = value;
    }

    private Object owner = null;

    /**
     * Returns the value stored by setOwner. reset copies the same value into cursor.
     */
    public final Object getCharState() {
        return owner;
    }

    public final void setOwner(Object value) {
        owner = value;
    }

    private com.aspose.slides.internal.rendering.RenderNode container = null;

    /**
     * Returns the render node stored by setContainer. layout and layoutSegment read it as the
     * line's built render tree, and a non-null value makes layout return early.
     */
    public final com.aspose.slides.internal.rendering.RenderNode createBreak() {
        return container;
    }

    public final void setContainer(com.aspose.slides.internal.rendering.RenderNode value) {
        container = value;
    }

    private Object cursor = null;

    /**
     * Returns the value held in cursor, which setCursor or reset assigns.
     */
    public final Object getBreakType() {
        return cursor;
    }

    public final void setCursor(Object value) {
        cursor = value;
    }

    private boolean complete = false;

    public final boolean isComplete() {
        return complete;
    }

    /**
     * Stores the value in span; nothing else in this class reads it.
     */
    public final void createPadding(int value) {
        span = value;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final void setHidden(boolean value) {
        hidden = value;
    }

    public LayoutLine(com.aspose.slides.internal.text.TextElement line) {
        super(line);
    }

    /**
     * Reports the laidOut guard, so it is true once layout has started and until reset runs.
     */
    public final boolean isPending() {
        return laidOut;
    }

    public final int getLineCount() {
        return lineCount;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int value) {
        height = value;
    }

    public final int getMargin() {
        return margin;
    }

    public final void setMargin(int value) {
        margin = value;
    }

    public final int getIndent() {
        return indent;
    }

    public final void setIndent(int value) {
        indent = value;
    }

    /**
     * Sets indent and also records the same value in baseCopy; plain setIndent, which advance also
     * calls, changes only indent.
     */
    public final void setFixedIndent(int value) {
        indent = value;
        baseCopy = value;
    }

    public final int getBaseline() {
        return baseline;
    }

    public final void setBaseline(int value) {
        baseline = value;
    }

    public final int getAscent() {
        return ascent;
    }

    /**
     * Also moves lineIndex to one past the ascent. For example, an ascent of 4 makes lineIndex 5,
     * which enables the offset term in createFragment.
     */
    public final void setAscent(int value) {
        ascent = value;
        lineIndex = ascent + 1;
    }

    @Override
    public List<com.aspose.slides.internal.iteration.LayoutEntry> layout(DocumentContainer block, int depth) {
        return super.layout(block, depth);
    }

    @Override
    public void arrangeNodes(com.aspose.slides.internal.iteration.NodeCursor<ComplexScriptRun> sortedNodes,
            DocumentContainer options) {
        // Reads only EmbeddedRun entries from the cursor, collects their inner runs that belong to
        // other owners, then lets each collected run arrange itself. The same NodeIterator is
        // handed on, so a child may consume the nodes that follow it.
        Object activeParent = null;
        ArgumentInfo hostParent = null;
        // A single flags container is reused for every child. That is why flag 128 is set on each
        // pass, true or false, rather than only when it applies.
        DocumentContainer flags = new DocumentContainer(0);

        List nodes = new List<>();

        while (sortedNodes.moveNext()) {
            ComplexScriptRun node = sortedNodes.getCurrent();
            if (!com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(node, EmbeddedRun.class)) {
                continue;
            }

            ComplexScriptRun innerRun = node.getInnerRun();
            // Inner runs owned by this line are skipped so that the line never recurses into
            // itself.
            if (innerRun.getOwnerNode() == this) {
                continue;
            }

            nodes.addItem(innerRun);

            // Keeps the owner of the last collected run. In the second loop, only a child equal to
            // that owner gets flag 128, and only when the incoming options are active.
            hostParent = innerRun.getOwnerNode();
        }

        NodeIterator en = new NodeIterator<>(new com.aspose.slides.internal.iteration.ListSource<>(nodes));

        ArgumentInfo child;
        while ((child = en.nextNode()) != null) {
            flags.setFlag(128, options.isActive() && child == hostParent);

            child.arrangeNodes(en, flags);
        }
    }

    /**
     * The source element given to the constructor, cast to TextElement. The three style getters
     * below delegate to it.
     */
    public final com.aspose.slides.internal.text.TextElement getRoot() {
        return (com.aspose.slides.internal.text.TextElement) source;
    }

    @Override
    public com.aspose.slides.internal.styles.Style getDefaultStyle() {
        return getRoot().getBaseStyle();
    }

    @Override
    public com.aspose.slides.internal.styles.Style getBooleanStyle() {
        return getRoot().getCharacterStyle();
    }

    @Override
    public com.aspose.slides.internal.styles.Style getExtendsStyle() {
        return getRoot().getParagraphStyle();
    }

    public final com.aspose.slides.internal.metrics.LineFragment createFragment() {
        // Offset is lineIndex * scale2 when lineIndex > 0 and 0 otherwise. For example, with
        // margin 10, lineIndex 2 and scale2 5, the region starts at 20. With width 30, position 5
        // gives a second argument of 15, position 25 gives a fourth argument of 20 + 30 - 25 = 25,
        // and position 60 gives a fourth argument of 0.
        int offset = lineIndex > 0 ? lineIndex * scale2 : 0;
        if (position < margin + offset) {
            return new com.aspose.slides.internal.metrics.LineFragment(height, margin + offset - position, lineCount, width);
        } else if (position < margin + offset + width) {
            return new com.aspose.slides.internal.metrics.LineFragment(
                    height, 0, lineCount,
                    margin + offset + width - position);
        } else if (position == 0) {
            return new com.aspose.slides.internal.metrics.LineFragment(height, 0, lineCount, width);
        } else {
            return new com.aspose.slides.internal.metrics.LineFragment(height, 0, lineCount, 0);
        }
    }

    private com.aspose.slides.internal.rendering.RenderNode buildTree(List<com.aspose.slides.internal.iteration.LayoutEntry> layout) {
        // Builds over the whole layout list with fresh options, then reads the resulting render
        // node back from the parent BoxNode instead of from a return value of build.
        DocumentContainer options = new DocumentContainer(0);
        TreeBuilder.build(null, new ListRange<>(layout, 0, layout.size()), options);

        return ((com.aspose.slides.internal.boxes.BoxNode) getParent()).getRenderNode();
    }

    private List<com.aspose.slides.internal.iteration.LayoutEntry> prepareFlow(DocumentContainer options, int depth) {
        // Passes a new DocumentContainer built from the caller's options, with no ancestor stack
        // and no split node, unlike the call in splitLine.
        return layoutWithStack(new DocumentContainer(options), depth, null, null, null);
    }

    /**
     * Walks from node up to this line, pushing each node on the way, so the ancestor nearest this
     * line ends up on top. For a chain of this, A and B, starting at B pushes B and then A. A node
     * is appended back under its parent only when that parent has no children left.
     */
    private void collectAncestors(Stack<ArgumentInfo> frontier, ArgumentInfo node) {
        if (node == null) {
            return;
        }

        if (node == this) {
            return;
        }
        ArgumentInfo parent = node.getParent();
        if (parent.getChildNodes().size() == 0) {
            parent.appendChild(node);
        }

        frontier.push(node);

        collectAncestors(frontier, parent);
    }

    /**
     * Dispatches on the node's runtime type and recurses into groups, sequences, wrap blocks and
     * wrap lists. Only RenderBlock nodes are changed, by clamping their offsets. Each branch
     * disposes its iterator in a finally block when the iterator is IDisposable.
     */
    public static void applyAlignment(com.aspose.slides.internal.rendering.RenderNode node, int offset,
            int lineCount) {
        com.aspose.slides.internal.rendering.RenderGroup area = com.aspose.slides.internal.conversion.ValueConverter
                .<com.aspose.slides.internal.rendering.RenderGroup>castTo(node,
                        com.aspose.slides.internal.rendering.RenderGroup.class);
        if (area != null) {
            Iterator iterator = area.getNodes().iterator();
            try {
                while (iterator.hasNext()) {
                    applyAlignment((com.aspose.slides.internal.rendering.RenderNode) iterator.next(), offset, lineCount);
                }
            } finally {
                if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            return;
        }

        com.aspose.slides.internal.rendering.RenderSequence box = com.aspose.slides.internal.conversion.ValueConverter
                .<com.aspose.slides.internal.rendering.RenderSequence>castTo(node,
                        com.aspose.slides.internal.rendering.RenderSequence.class);
        if (box != null) {
            Iterator iterator = box.getItems().iterator();
            try {
                while (iterator.hasNext()) {
                    com.aspose.slides.internal.rendering.RenderNode rlayout = (com.aspose.slides.internal.rendering.RenderNode) iterator.next();
                    // An item that is a WrapReference pointing at a WrapBlock is unwrapped to that
                    // block's content. Other references fall through to the direct WrapBlock and
                    // WrapBreak checks below.
                    com.aspose.slides.internal.wrapping.WrapReference x = com.aspose.slides.internal.conversion.ValueConverter
                            .<com.aspose.slides.internal.wrapping.WrapReference>castTo(rlayout,
                                    com.aspose.slides.internal.wrapping.WrapReference.class);
                    if (x != null) {
                        com.aspose.slides.internal.wrapping.WrapBlock lineItem = com.aspose.slides.internal.conversion.ValueConverter
                                .<com.aspose.slides.internal.wrapping.WrapBlock>castTo(x.getTarget(),
                                        com.aspose.slides.internal.wrapping.WrapBlock.class);
                        if (lineItem != null) {
                            applyAlignment(lineItem.getContent(), offset, lineCount);
                            continue;
                        }
                    }

                    com.aspose.slides.internal.wrapping.WrapBlock line = com.aspose.slides.internal.conversion.ValueConverter
                            .<com.aspose.slides.internal.wrapping.WrapBlock>castTo(rlayout,
                                    com.aspose.slides.internal.wrapping.WrapBlock.class);
                    if (line != null) {
                        applyAlignment(line.getContent(), offset, lineCount);
                        continue;
                    }

                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(rlayout,
                            com.aspose.slides.internal.wrapping.WrapBreak.class)) {
                        applyAlignment(rlayout, offset, lineCount);
                    }
                }
            } finally {
                if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            return;
        }

        com.aspose.slides.internal.rendering.RenderBlock target = com.aspose.slides.internal.conversion.ValueConverter
                .<com.aspose.slides.internal.rendering.RenderBlock>castTo(node,
                        com.aspose.slides.internal.rendering.RenderBlock.class);
        if (target != null) {
            try {
                List aLine = target.getChildren();
                if (aLine != null) {
                    Iterator iterator = aLine.iterator();
                    try {
                        while (iterator.hasNext()) {
                            com.aspose.slides.internal.rendering.RenderNode aItem = com.aspose.slides.internal.conversion.ValueConverter
                                    .<com.aspose.slides.internal.rendering.RenderNode>castTo(iterator.next(),
                                            com.aspose.slides.internal.rendering.RenderNode.class);
                            if (aItem != null) {
                                applyAlignment(aItem, offset, lineCount);
                            }
                        }
                    } finally {
                        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                            ((IDisposable) iterator).dispose();
                        }
                    }
                }

                // A zero offset is left as is. Otherwise minOffset is raised to offset, so 3 with
                // offset 5 becomes 5, and maxOffset is lowered to lineCount, so 12 with lineCount
                // 8 becomes 8.
                if (target.getMinOffset() != 0 && target.getMinOffset() < offset) {
                    target.setMinOffset(offset);
                }

                if (target.getMaxOffset() != 0 && target.getMaxOffset() > lineCount) {
                    target.setMaxOffset(lineCount);
                }
            } catch (RuntimeException e) {
            }

            return;
        }

        com.aspose.slides.internal.wrapping.WrapBlock jLine = com.aspose.slides.internal.conversion.ValueConverter
                .<com.aspose.slides.internal.wrapping.WrapBlock>castTo(node,
                        com.aspose.slides.internal.wrapping.WrapBlock.class);
        if (jLine != null) {
            applyAlignment(jLine.getContent(), offset, lineCount);

            return;
        }

        com.aspose.slides.internal.wrapping.WrapList render = com.aspose.slides.internal.conversion.ValueConverter
                .<com.aspose.slides.internal.wrapping.WrapList>castTo(node,
                        com.aspose.slides.internal.wrapping.WrapList.class);
        if (render != null) {
            Iterator iterator = render.getItems().iterator();
            try {
                while (iterator.hasNext()) {
                    applyAlignment((com.aspose.slides.internal.rendering.RenderNode) iterator.next(), offset, lineCount);
                }
            } finally {
                if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }

    public final void layout(int left, int top, int width, LayoutContext ctx) {
        // Returns at once on a repeated call. The guard is set before any work, so a line whose
        // container is already present is still marked as laid out.
        if (laidOut) {
            return;
        }

        laidOut = true;

        if (createBreak() != null) {
            return;
        }

        invalidateLayout();

        com.aspose.slides.internal.rendering.RenderNode line;
        try {
            // The registry stays locked during flow preparation and is enabled only for tree
            // building. The finally block turns both off even when layout throws, so the next line
            // starts with the registry unlocked.
            com.aspose.slides.internal.layout2.SharedRegistry.getInstance().setLocked(true);

            List<com.aspose.slides.internal.iteration.LayoutEntry> layout = prepareFlow(ctx.getOptions(),
                    ctx.getDepth());

            com.aspose.slides.internal.layout2.SharedRegistry.getInstance().setEnabled(true);

            line = buildTree(layout);
        } finally {
            com.aspose.slides.internal.layout2.SharedRegistry.getInstance().setEnabled(false);

            com.aspose.slides.internal.layout2.SharedRegistry.getInstance().setLocked(false);
        }

        setContainer(line);

        line.setOwnerLine(this);

        // Works on a copy of the built node's extent; the chosen branch below updates this copy,
        // and width and lineCount are then read from it.
        com.aspose.slides.internal.metrics.Extent lastSpot = line.getExtent(false).copy();

        int specWidth = 0;

        // Boxes without a line of their own are handed to the tagged list from the layout state,
        // or to the registry scope's pending list when the state has none.
        List<com.aspose.slides.internal.boxes.BoxNode> taggedChildren = ctx.getState().getTaggedBoxes();
        if (taggedChildren == null) {
            taggedChildren = com.aspose.slides.internal.layout2.SharedRegistry.getInstance().getScope().getPendingBoxes();
        }

        // The segment or split path runs only when the extent has zero lines, there is at least
        // one child, and the last child has no line yet. This also guarantees that splitLine finds
        // a last child to remove.
        if (lastSpot.getLines() != 0 || children2.size() <= 0 || children2.get_Item(children2.size() - 1)
                .getLine() != null) {
            Iterator iterator = children2.iterator();
            try {
                while (iterator.hasNext()) {
                    com.aspose.slides.internal.boxes.BoxNode child = (com.aspose.slides.internal.boxes.BoxNode) iterator.next();
                    if (child.getLine() == null) {
                        taggedChildren.addItem(child);
                    } else {
                        // Tracks the widest child line. That width is used only when this call
                        // runs inside a segment pass, where depth2 is non-zero.
                        specWidth = IndexMath.max(specWidth, child.getLine().getWidth());
                    }
                }
            } finally {
                if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        } else {
            // A parent box that cannot break gets all children placed in one segment. A breakable
            // parent instead has its last child split off and the flow rebuilt.
            if (!((com.aspose.slides.internal.boxes.BoxNode) getParent()).isBreakable()) {
                layoutSegment(left, top, width, ctx, lastSpot.copy(), line)
                        .assign(lastSpot);
            } else {
                com.aspose.slides.internal.metrics.Extent[] dummy = { lastSpot };
                line = splitLine(width, ctx.getOptions(), ctx.getDepth(), line, dummy);
                dummy[0].assign(lastSpot);
            }
        }

        this.width = lastSpot.getWidth();
        lineCount = lastSpot.getLines();
        if (depth2.get() != 0) {
            this.width = IndexMath.max(this.width, specWidth);
        }

        // A zero width is raised to 1, so a laid-out line never reports a width of 0.
        if (this.width == 0) {
            this.width = 1;
        }

        com.aspose.slides.internal.rendering.RenderGroup box = com.aspose.slides.internal.conversion.ValueConverter
                .<com.aspose.slides.internal.rendering.RenderGroup>castTo(line,
                        com.aspose.slides.internal.rendering.RenderGroup.class);
        line.setProperty(43, new com.aspose.slides.internal.units.Measure(1000.0, 10));
        if (box != null) {
            // A group in layout mode 0 adds its extra lines to lineCount. The margin comes from
            // the negated indent offset unless property 17 is already set on the group.
            if (box.getLayoutMode() == 0) {
                lineCount += box.getExtraLines();
            }

            if (!box.hasProperty(17)) {
                margin = -box.getIndentOffset();
            }
        }
    }

    /**
     * Resets both results to 0 and then stops at the first BlockBox ancestor. If no such ancestor
     * exists, both results stay 0.
     */
    private void measureIndents(ArgumentInfo parent, int[] start, int[] end, LayoutState settings) {
        start[0] = 0;
        end[0] = 0;
        while (parent != null) {
            com.aspose.slides.internal.boxes.BlockBox entire = com.aspose.slides.internal.conversion.ValueConverter
                    .<com.aspose.slides.internal.boxes.BlockBox>castTo(parent,
                            com.aspose.slides.internal.boxes.BlockBox.class);
            if (entire != null) {
                com.aspose.slides.internal.text.ParagraphElement value = (com.aspose.slides.internal.text.ParagraphElement) entire
                        .getElement();
                // An indent whose unit is 9 is skipped and keeps the 0 set above. The end indent
                // is reduced by the section's right page margin when the state has a column box.
                if (value.getEndIndent().getUnit() != 9) {
                    end[0] = value.getEndIndent().resolve(
                            entire);
                    if (settings.getColumnBox() != null) {
                        end[0] -=
                                settings.getColumnBox().getSection().getPageSetup().getMargins()
                                        .right.toInt();
                    }
                }

                if (value.getStartIndent().getUnit() != 9) {
                    start[0] = value.getStartIndent().resolve(
                            entire);
                }

                break;
            }

            parent = parent.getParent();
        }
    }

    /**
     * Adds up the paragraph-format indents of each ParagraphNode from end upward, and stops before
     * the ancestor whose element matches start's element, or at the root.
     */
    private int calculateOffset(com.aspose.slides.internal.boxes.BoxNode start, ArgumentInfo end) {
        int result = 0;
        com.aspose.slides.internal.model.ModelElement frame = start.getElement();

        while (end != null && frame != end.getElement()) {
            ParagraphNode paragraph = com.aspose.slides.internal.conversion.ValueConverter
                    .<ParagraphNode>castTo(end, ParagraphNode.class);
            if (paragraph != null) {
                result += paragraph.getParagraph().getFormat().indent.resolve(paragraph);
            }

            end = end.getParent();
        }
        return result;
    }

    /**
     * Set to true by a depth-1 segment pass; no method in this class sets it back to false.
     */
    private boolean justified = false;

    public final boolean isJustified() {
        return justified;
    }

    // Nesting depth of segment layout passes.
    private static final com.aspose.slides.internal.conversion.ThreadLocalValue<Integer> depth2 = new com.aspose.slides.internal.conversion.ThreadLocalValue<>(0);

    /**
     * Measures the children with the context, then builds a RenderSequence with one WrapBlock per
     * child that has a RenderBlock. Indents and alignment are applied only on the outermost pass,
     * where depth2 is 1. The finally block restores laidOut and the depth counter on every exit.
     */
    private com.aspose.slides.internal.metrics.Extent layoutSegment(int left, int top, int width, LayoutContext ctx,
            com.aspose.slides.internal.metrics.Extent aNewSpot,
            com.aspose.slides.internal.rendering.RenderNode line) {
        try {
            depth2.set(depth2.get() + 1);
            laidOut = false;

            // Active boxes are set to this line's children only for the measure call and cleared
            // right after it.
            ctx.getState().setActiveBoxes(children2);

            MeasureResult local = ctx.measure(left, top, width);
            ctx.getState().setActiveBoxes(null);

            // A measured width that differs from the requested width, or any overflow, replaces
            // the extent. For example, width 200, measured 150 and overflow 0 give an extent of
            // (50, 1).
            if (local.getWidth() != width || local.getOverflow() != 0) {
                aNewSpot = new com.aspose.slides.internal.metrics.Extent(width - local.getWidth() + local.getOverflow(), 1);
            }

            com.aspose.slides.internal.rendering.RenderSequence aSegment = new com.aspose.slides.internal.rendering.RenderSequence();

            int leadingOffset = 0;
            Iterator iterator = children2.iterator();
            try {
                while (iterator.hasNext()) {
                    LayoutLine aChild = ((com.aspose.slides.internal.boxes.BoxNode) iterator.next()).getLine();
                    com.aspose.slides.internal.wrapping.WrapBase wrap = new com.aspose.slides.internal.wrapping.WrapBlock();
                    // Uses the child's render node directly, or the first node of it when it is a
                    // RenderGroup. Children whose node is not a RenderBlock are skipped.
                    com.aspose.slides.internal.rendering.RenderBlock aItem = com.aspose.slides.internal.conversion.ValueConverter
                            .<com.aspose.slides.internal.rendering.RenderBlock>castTo(
                                    com.aspose.slides.internal.conversion.ValueConverter
                                            .isInstanceOf(aChild.createBreak(),
                                                    com.aspose.slides.internal.rendering.RenderGroup.class)
                                            ? (com.aspose.slides.internal.rendering.RenderNode) com.aspose.slides.internal.conversion.ValueConverter
                                                    .<com.aspose.slides.internal.rendering.RenderBlock>castTo(
                                                            ((com.aspose.slides.internal.rendering.RenderGroup) aChild.createBreak())
                                                                    .getNodes().get_Item(0),
                                                            com.aspose.slides.internal.rendering.RenderBlock.class)
                                            : aChild.createBreak(),
                                    com.aspose.slides.internal.rendering.RenderBlock.class);
                    if (aItem == null) {
                        continue;
                    }

                    int aItemHeight = aChild.getHeight();
                    if (aChild.isHidden()) {
                        // A hidden child's height is reduced by its line count before it is
                        // applied to the item.
                        aItemHeight -= aChild.getLineCount();
                    }

                    // Example on the outer pass: a storage indent of 20, a leading indent of 10,
                    // spacing 6 and padding 2 give alignOffset 30. applyAlignment then receives 30
                    // - 3 - 2 = 25, and leadingOffset becomes 33. A negative spacing leaves the
                    // wrap gap at 1.
                    if (depth2.get() == 1) {
                        int indentOfStorage = calculateOffset(
                                (com.aspose.slides.internal.boxes.BoxNode) getParent(),
                                ((com.aspose.slides.internal.boxes.BoxNode) aChild.getParent()).anchor);

                        int leading = 0;
                        int end = 0;
                        int[] aLeftRef = { leading };
                        int[] aRightRef = { end };
                        measureIndents(((com.aspose.slides.internal.boxes.BoxNode) getParent()).anchor,
                                aLeftRef, aRightRef,
                                ctx.getState());
                        leading = aLeftRef[0];
                        end = aRightRef[0];

                        aItemHeight += end;

                        int alignOffset = indentOfStorage + leading;
                        wrap.gap = ctx.getSpacing() < 0 ? 1 : ctx.getSpacing();

                        applyAlignment(aChild.createBreak(),
                                alignOffset - (ctx.getSpacing() / 2) - ctx.getPadding(),
                                aChild.lineCount);

                        leadingOffset = alignOffset + ctx.getSpacing() / 2;

                        justified = true;
                    } else {
                        // Nested passes align with offset 0 and leave leadingOffset unchanged, so
                        // items are placed only by their own margin.
                        applyAlignment(aChild.createBreak(), 0, aChild.lineCount);
                    }

                    aItem.setHeight(aItemHeight, true, true);

                    aItem.setLeft(aChild.getMargin() + leadingOffset, true,
                            true);

                    // A child of kind 135 or 39 marks its item with a trailing break whose size is
                    // the child's line count.
                    if (aChild.isLineBreak() || aChild.isHyphen()) {
                        aItem.setTrailingBreak(true);
                        aItem.setTrailingSize(aChild.getLineCount());
                    }
                    wrap.setContent(aChild.createBreak());
                    aSegment.add(wrap);
                }
            } finally {
                if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            // The finished segment becomes the content of this line's own RenderBlock, or of the
            // first node of its RenderGroup, after line is reinstalled as the container.
            setContainer(line);

            com.aspose.slides.internal.conversion.ValueConverter.<com.aspose.slides.internal.rendering.RenderBlock>castTo(
                    com.aspose.slides.internal.conversion.ValueConverter
                            .isInstanceOf(createBreak(),
                                    com.aspose.slides.internal.rendering.RenderGroup.class)
                            ? (com.aspose.slides.internal.rendering.RenderNode) com.aspose.slides.internal.conversion.ValueConverter
                                    .<com.aspose.slides.internal.rendering.RenderBlock>castTo(
                                            ((com.aspose.slides.internal.rendering.RenderGroup) createBreak())
                                                    .getNodes().get_Item(0),
                                            com.aspose.slides.internal.rendering.RenderBlock.class)
                            : createBreak(),
                    com.aspose.slides.internal.rendering.RenderBlock.class)
                    .setContent(aSegment);

            line.arranged = true;
        } finally {
            laidOut = true;
            depth2.set(depth2.get() - 1);
        }

        return aNewSpot;
    }

    private com.aspose.slides.internal.rendering.RenderNode splitLine(int width, DocumentContainer options, int depth,
            com.aspose.slides.internal.rendering.RenderNode line, com.aspose.slides.internal.metrics.Extent[] dummy) {
        // The last child is marked as split and removed before the flow is rebuilt. The ancestor
        // stack and that child are then passed to layoutWithStack, so the rebuilt layout carries
        // the child along its ancestor path.
        children2.get_Item(children2.size() - 1).setSplit(true);

        com.aspose.slides.internal.boxes.BoxNode last = children2.get_Item(children2.size() - 1);
        children2.removeAt(children2.size() - 1);

        com.aspose.slides.internal.rendering.RenderNode newLineRoot;
        try {
            com.aspose.slides.internal.layout2.SharedRegistry.getInstance().setLocked(true);

            Stack<ArgumentInfo> removeSoon = new Stack<ArgumentInfo>();
            collectAncestors(removeSoon, last.getParent());

            // The removed child is put back under its own parent, after collectAncestors has
            // re-attached any ancestors that had lost their children.
            last.getParent().appendChild(last);

            resetFlags();

            List<com.aspose.slides.internal.iteration.LayoutEntry> layout = layoutWithStack(
                    new DocumentContainer(options),
                    depth, removeSoon, null,
                    last);

            com.aspose.slides.internal.layout2.SharedRegistry.getInstance().setEnabled(true);

            newLineRoot = buildTree(layout);
        } finally {
            com.aspose.slides.internal.layout2.SharedRegistry.getInstance().setEnabled(false);

            com.aspose.slides.internal.layout2.SharedRegistry.getInstance().setLocked(false);
        }

        setContainer(newLineRoot);

        newLineRoot.setOwnerLine(this);

        // The new root's extent is passed through assign with the caller's extent slot, which
        // layout reads afterwards for width and line count.
        newLineRoot.getExtent(false).assign(dummy[0]);

        return newLineRoot;
    }

    /**
     * Clears the laidOut guard so that layout can run again, puts the cursor state back at zero,
     * and copies the owner into cursor.
     */
    public final void reset() {
        laidOut = false;
        position = 0;
        baseline = 0;

        cursor = owner;

        complete = true;
    }

    /**
     * Does anything only while the current fragment has remaining space. A fixed page returns
     * early and leaves lineIndex and indent untouched. Otherwise lineIndex is always set back to
     * -1 and indent to 0.
     */
    public final void advance(int newPos, int textBase, int pageBase, LayoutState ctx) {
        if (createFragment().getRemaining() > 0) {
            com.aspose.slides.internal.paging.PageInfo ws = ctx.getPageInfo();
            if (ws != null && ws.isFixed()) {
                return;
            }

            // Example: newPos 5, lineIndex 3, textBase 10 and fragment size 15 give move 2 and
            // retreat ceiling(1.5) = 2. position then grows by 20 and baseline by the smaller of
            // the two, which is 2.
            int move = (newPos - lineIndex);

            int retreat =
                    com.aspose.slides.internal.conversion.ValueConverter
                            .toInt32(IndexMath.ceiling((float) createFragment().getSize() / textBase),
                            14);

            position += move * textBase;

            int bl = retreat > move ? move : retreat;

            baseline += bl;

            // A pageBase of -1 skips the reduction. Otherwise baseline loses pageBase and is
            // floored at 0 when it would not stay positive.
            if (pageBase != -1) {
                baseline = baseline > pageBase ? baseline - pageBase : 0;
            }
        }

        lineIndex = -1;

        setIndent(0);
    }

    public final boolean isLineBreak() {
        return getCharCode() == 135;
    }

    public final boolean isHyphen() {
        return getCharCode() == 39;
    }

    @Override
    public void layoutItem(com.aspose.slides.internal.rendering.RenderNode top) {
        // Maps the element kind to a break kind: 13 becomes 3, 135 or 39 become 5, and anything
        // else becomes 0. The parent then gets the same node so it can add its own handling.
        int val = ((com.aspose.slides.internal.text.TextElement) getElement()).getKind();

        if (val == 13) {
            top.setBreakKind(3);
        } else if (val == 135 || val == 39) {
            top.setBreakKind(5);
        } else {
            top.setBreakKind(0);
        }

        getParent().layoutItem(top);
    }

    /**
     * The same kind value that layoutItem, isLineBreak and isHyphen compare against.
     */
    public final int getCharCode() {
        return ((com.aspose.slides.internal.text.TextElement) getElement()).getKind();
    }
}

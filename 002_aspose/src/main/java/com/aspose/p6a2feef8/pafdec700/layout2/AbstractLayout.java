/*
 * Lays out a node as a single element and turns it into layout items. generateFor asks getNode for
 * the element, captures a baseline and an extent in a Frame, and returns one list. That list holds
 * leading border and padding items, an OffsetItem sized to the extent, and trailing items.
 * layoutRuns later sizes that element from the Frame and the constraint scale, writes border
 * instructions when an owner is set, and emits it to the parent. The done flag links generateFor,
 * mergeChildren and isSingleSegment, so each produces items only once until the flag is cleared.
 */
package com.aspose.p6a2feef8.pafdec700.layout2;

import com.aspose.p6a2feef8.RenderContext;
import com.aspose.p6a2feef8.nodes.Node2;
import com.aspose.drawing.nodes.style.CommonBordersAndPadding;
import com.aspose.engine.attributes.Extent;
import com.aspose.drawing.internal.Box;
import com.aspose.render.boxes.elements.Element2;
import com.aspose.render.layout.Anchor;
import com.aspose.p6a2feef8.pafdec700.Constraints;
import com.aspose.p6a2feef8.pafdec700.InstructionWriter;
import com.aspose.p6a2feef8.pafdec700.HuffmanDecoder;
import com.aspose.p6a2feef8.pafdec700.LayoutContext;
import com.aspose.p6a2feef8.pafdec700.Source;
import com.aspose.render.layout.SourceList;
import com.aspose.p6a2feef8.pafdec700.StyleMarker;
import com.aspose.p6a2feef8.pafdec700.Target2;
import com.aspose.p6a2feef8.pafdec700.Visitor;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Base for layouts that produce one element. generateFor must run before layoutRuns or mergeChildren,
 * because both read frame and state.
 */
abstract class AbstractLayout extends HuffmanDecoder implements BlockSplitter {
    /**
     * Element built by getNode in generateFor; a null value there makes generateFor mark the
     * layout done and return null.
     */
    protected Element2 currentNode = null;
    /**
     * Source of border widths and padding; while it is null, no leading or trailing items are
     * added and layoutRuns writes no border instructions.
     */
    protected CommonBordersAndPadding owner = null;
    /**
     * Baseline taken from createBaseline in generateFor; applyBreak reads its spec to style the
     * element.
     */
    protected BaselineInfo state = null;
    protected boolean stopped = false;
    protected Frame frame = null;

    public AbstractLayout(Node2 source) {
        super(source);
    }
    public AbstractLayout() {
    }

    /**
     * Returns the stored element and ignores the constraints; subclasses override it to build the
     * element instead.
     */
    public Element2 getNode(final Constraints constraints) {
        return currentNode;
    }

    public boolean isInline() {
        return false;
    }

    public void setCurrentNode(Element2 value) {
        currentNode = value;
    }

    @Override
    public void emit(final Box box) {
    }

    @Override
    public Box transformBox(final Box box) {
        return null;
    }

    protected void setOwner(CommonBordersAndPadding value) {
        this.owner = value;
    }

    /**
     * The argument is ignored and the extent is the current element's size, so currentNode must be
     * non-null, which generateFor checks before calling this.
     */
    protected Extent getExtent(int value) {
        return Extent.of(currentNode.getSize());
    }

    @Override
    public <T> void layoutRuns(final Target2<T> target, final Constraints constraints) {
        finishLayout();
        Element2 current = getCurrent();
        // An element with zero width and zero height is neither styled nor emitted, but the target
        // below is still drained.
        if (current.getWidth() > 0 || current.getHeight() > 0) {
            applyBreak(current, constraints);
            applyOffset(current, constraints);
            if (owner != null) {
                InstructionWriter.writeKeywordFlags(current, owner, false, false, this);
                InstructionWriter.writeInstructionWithOffsets(current, owner, this);
            }
            parent.emit(current);
        }
        // Consumes every remaining target item without using it.
        while (target.hasNext()) {
            target.next();
        }
    }

    protected Element2 getCurrent() {
        return currentNode;
    }

    protected void applyBreak(final Element2 current, final Constraints constraints) {
        current.setStyle(state.getSpec());
    }

    protected BaselineInfo createBaseline(final Constraints constraints) {
        return constraints.getBaselineInfo();
    }

    protected void applyOffset(final Element2 current, final Constraints constraints) {
        // The sign of the scale picks the adjustment: negative uses the extent's shrink, positive
        // its grow, and zero adds nothing. For example, scale 0.5 with grow 20 rounds 10.0 to 10,
        // so the width becomes size plus 10 and the offset is 10; scale -0.5 with shrink 8 gives
        // -4.
        double num = constraints.getScale();
        int width = 0;
        if (num < 0.0) {
            width += TypeConverter.round(num * frame.extent.getShrink(), 14);
        } else if (num > 0.0) {
            width += TypeConverter.round(num * frame.extent.getGrow(), 14);
        }
        current.setWidth(frame.extent.getSize() + width);
        current.setOffset(width);
    }

    @Override
    public List<RenderContext> generateFor(final Constraints constraints, final int type) {
        currentNode = getNode(constraints);
        if (currentNode == null) {
            setDone(true);
            return null;
        }
        state = createBaseline(constraints);
        Extent length = getExtent(constraints.getPosition());
        // The same baseline is stored in state and in the Frame, so mergeChildren later reuses it
        // without new constraints.
        frame = new Frame(TypeConverter.toShort(0, 9), length, false, state);
        Source list = new SourceList();
        addLeadingItems(list);
        // The only content item is an OffsetItem as wide as the extent size; mergeChildren builds
        // the same item but passes true instead of false as its last argument.
        list.addItem(new OffsetItem(frame.extent.getSize(), state, trackPosition(new Anchor(this, 0)), false));
        addTrailingItems(list);
        // Marking done means a mergeChildren call made right after returns null.
        setDone(true);
        List result = new List();
        result.addItem(list);
        return result;
    }

    @Override
    public List<RenderContext> trimLeading(final List<RenderContext> items) {
        // Nothing is removed; the list is returned as given.
        return items;
    }

    @Override
    public List<RenderContext> trimSides(final List<RenderContext> items, final int type) {
        // type is ignored.
        return trimLeading(items);
    }

    @Override
    public String describe(final LayoutContext generic) {
        return StringHelper.ELEMENT_NAME;
    }

    @Override
    public void processWith(final LayoutContext context, final LayoutPass pass) {
    }

    /**
     * Never breaks. It clears done so a following mergeChildren call returns items.
     */
    @Override
    public boolean isSingleSegment(final List<RenderContext> items) {
        setDone(false);
        return false;
    }

    @Override
    public boolean isLastSegment(final List<RenderContext> items, final int x) {
        // Delegates to isSingleSegment, so it also clears done.
        return isSingleSegment(items);
    }

    @Override
    public List<RenderContext> segmentRange(final List<RenderContext> items, final int x, final int position) {
        // x is passed as the mergeChildren position; position itself is ignored.
        return mergeChildren(items, x);
    }

    @Override
    public List<RenderContext> mergeChildren(final List<RenderContext> items, final int position) {
        // done is set after each call, so a second call returns null unless isSingleSegment ran in
        // between.
        if (isDone()) {
            return null;
        }
        List<RenderContext> list = new List<RenderContext>();
        addLeadingItems(list);
        // Rebuilt from the Frame saved by generateFor rather than from fresh constraints.
        list.addItem(new OffsetItem(frame.extent.getSize(), frame.baselineInfo, trackPosition(new Anchor(this, 0)), true));
        addTrailingItems(list);
        setDone(true);
        return list;
    }

    /**
     * Adds a StyleMarker and a Visitor sized to the start border width plus the start padding. For
     * example, border 2 and padding 3 give a Visitor of width 5; a total of zero or less adds
     * nothing.
     */
    protected void addLeadingItems(final List<RenderContext> items) {
        if (owner != null) {
            int ww = owner.getStartWidth(false) + owner.getStartPadding(false, this);
            if (ww > 0) {
                items.addItem(new StyleMarker(0, StyleMarker.MIN_VALUE, false, new Anchor(this, -1), true));
                items.addItem(new Visitor(ww, 0, 0, new Anchor(this, -1), true));
            }
        }
    }

    /**
     * Mirrors addLeadingItems, using the end border width and the end padding.
     */
    protected void addTrailingItems(final List<RenderContext> items) {
        if (owner != null) {
            int h = owner.getEndWidth(false) + owner.getEndPadding(false, this);
            if (h > 0) {
                items.addItem(new StyleMarker(0, StyleMarker.MIN_VALUE, false, new Anchor(this, -1), true));
                items.addItem(new Visitor(h, 0, 0, new Anchor(this, -1), true));
            }
        }
    }

    /**
     * Extent and baseline captured by the last generateFor, reused by mergeChildren and applyOffset.
     */
    protected static class Frame {
        short level;
        Extent extent;
        boolean flagged;
        BaselineInfo baselineInfo;

        public Frame(short level, Extent extent, boolean flagged, BaselineInfo baselineInfo) {
            this.level = level;
            this.extent = extent;
            this.flagged = flagged;
            this.baselineInfo = baselineInfo;
        }
    }
}

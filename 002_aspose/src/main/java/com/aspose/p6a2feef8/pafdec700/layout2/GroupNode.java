package com.aspose.p6a2feef8.pafdec700.layout2;

import com.aspose.p6a2feef8.ListCursor;
import com.aspose.engine.ListEnumerator;
import com.aspose.p6a2feef8.RenderContext;
import com.aspose.drawing.internal.Box;
import com.aspose.engine.core.layout2.Spacing;
import com.aspose.p6a2feef8.pafdec700.Element2;
import com.aspose.p6a2feef8.pafdec700.LayoutContext;
import com.aspose.p6a2feef8.pafdec700.LayoutHost;
import com.aspose.p6a2feef8.pafdec700.HuffmanDecoder;
import com.aspose.p6a2feef8.pafdec700.WrappedContext;
import com.aspose.p6a2feef8.pafdec700.Constraints;
import com.aspose.p6a2feef8.nodes.Node2;
import com.aspose.drawing.nodes.style.PropertyValue;
import com.aspose.engine.attributes.Extent;
import com.aspose.layout.util.ListUtil;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Base layout node that trims, checks and splits
 * segment lists level by level.
 */
abstract class GroupNode extends HuffmanDecoder implements BlockSplitter {
    /**
     * Starts at Extent.ZERO for every node; the constructor sets nothing else here.
     */
    protected Extent mode;

    // Layout bounds cache
    private Box cache;

    protected Constraints style;

    /**
     * Constructs object with {@code content}
     * as reference node.
     * 
     * @param content reference node
     */
    protected GroupNode(Node2 content) {
        super(content);

        this.mode = Extent.ZERO;
    }
    
    public void setChildren(ListCursor<LayoutHost> children) {
        this.children = children;
    }

    /**
     * Selects the mode for a node in a sequence.
     * 
     * @param first  indicates the first node
     *               in the current sequence of nodes
     * @param last   indicates the last node
     *               in the current sequence of nodes
     * 
     * @return always {@code Extent.ZERO}
     */
    protected Extent computeMode(boolean first, boolean last) {
        return Extent.ZERO;
    }

    /**
     * Returns the width of the host.
     * 
     * @return width, or zero without a host
     */
    @Override
    public int getOffset() {
        // return the host's width
        // if possible
        LayoutHost host = getParent();

        if (host != null) {
            return host.getOffset();
        }

        // return zero, if no host
        // is available so far
        return 0;
    }

    /**
     * Ability to support multiline content.
     * 
     * @param first  indicates the first node
     *               in the current sequence of nodes
     * 
     * @return always {@code false}
     */
    protected boolean canWrap(boolean first) {
        return false;
    }

    /**
     * Ability to split the layout segment.
     * 
     * @param first  indicates the first node
     *               in the current sequence of nodes
     * 
     * @return always {@code false}
     */
    protected boolean canSplit(boolean first) {
        return false;
    }

    /**
     * Border declaration of the node.
     * 
     * @return always {@code null}
     */
    protected PropertyValue getBorder() {
        return null;
    }

    /**
     * Default border style.
     * 
     * @return always {@code null}
     */
    protected PropertyValue getDefaultValue() {
        return null;
    }

    /**
     * Current layout bounds cache.
     *
     * @return cached value
     */
    protected Box getCache() {
        return cache;
    }

    /**
     * Set current layout bounds cache.
     *
     * @param cache  layout bounds cache value
     */
    protected void setCache(Box cache) {
        this.cache = cache;
    }

    /**
     * Sets flags for a node in a sequence; does nothing here.
     * 
     * @param first  indicates the first node
     *               in the current sequence of nodes
     * @param last   indicates the last node in the
     *               current sequence of nodes
     */
    protected void applyFlags(boolean first, boolean last) {
    }

    protected void setStyle(Constraints style) {
        this.style = style;
    }

    protected Constraints getStyle() {
        return style;
    }

    /**
     * Adds a Spacing child of amount plus grow*scale for a positive scale, or plus shrink*scale
     * for a negative one. For example, amount 10, grow 4 and scale 0.5 give 12. A null spacing, or
     * a size that works out to 0, adds nothing.
     */
    protected void addScaledSpacing(Box builder, Extent spacing, double scale) {
        if (spacing != null) {
            int size = spacing.getSize();

            // grow for positive scales, shrink for negative ones
            if (scale > 0) {
                size += TypeConverter.castToInt32(spacing.getGrow() * scale, 14);
            } else if (scale < 0) {
                size += TypeConverter.castToInt32(spacing.getShrink() * scale, 14);
            }

            if (size != 0) {
                Spacing space = new Spacing();
                space.setSize(size);

                int offset = builder.getIndex();
                // The index is copied only when the builder reports a non-negative index;
                // otherwise the Spacing keeps its own.
                if (offset >= 0) {
                    space.setIndex(offset);
                }

                builder.attach(space);
            }
        }
    }

    @Override
    public List<RenderContext> trimLeading(List<RenderContext> parts) {
        return trimSides(parts, 0);
    }

    @Override
    public List<RenderContext> trimSides(List<RenderContext> parts, int level) {
        // The element read here decides which next-level splitter trims the whole list, so it must
        // be an Element2 or the cast throws.
        Element2 found = (Element2) new ListEnumerator<>(parts, parts.size()).current();

        LayoutContext context = found.getContext();

        BlockSplitter slot = null;
        if (context != null) {
            slot = (BlockSplitter) context.getChildAt(level + 1);
        }

        // With no splitter one level down, the list is returned untouched and nothing is wrapped.
        if (slot == null) {
            return parts;
        }

        // trim segments using the next level
        parts = slot.trimSides(parts, level + 1);

        ListCursor cursor = new ListEnumerator<>(parts);

        // Elements with a null context have no owner, so they are wrapped as well, because null
        // never equals this.
        while (cursor.hasNext()) {
            Element2 element2 = (Element2) cursor.next();

            LayoutContext attribute = element2.getContext();

            BlockSplitter owner = null;
            if (attribute != null) {
                owner = (BlockSplitter) attribute.getChildAt(level);
            }

            // wrap segments not owned by this node
            if (owner != this) {
                element2.setContext(this.trackPosition(
                        new WrappedContext(this, element2.getContext())));
            }
        }

        return parts;
    }

    @Override
    public String describe(LayoutContext layout) {
        // redirect request to the owner
        // of the parent context
        layout = layout.getParent();

        // The parent context must be non-null and hosted by a BlockSplitter, or this throws.
        return ((BlockSplitter) layout.getHost()).describe(layout);
    }

    @Override
    public void processWith(LayoutContext element, LayoutPass host) {
        // redirect request to the owner
        // of the parent context
        element = element.getParent();
        ((BlockSplitter) element.getHost()).processWith(element, host);
    }

    @Override
    public boolean isSingleSegment(List<RenderContext> parts) {
        return isLastSegment(parts, 0);
    }

    /**
     * Walks the parts and groups consecutive elements that share the same splitter one level down.
     * Each group is asked in turn, and the answers are ORed. An empty list returns false.
     */
    @Override
    public boolean isLastSegment(List<RenderContext> parts, int level) {
        // owners for the left and right
        // sides of the interval
        BlockSplitter owner = null;

        BlockSplitter group = null;

        int source = 0;

        boolean flag = false;

        ListCursor cursor = new ListEnumerator<>(parts);

        while (cursor.hasNext()) {
            LayoutContext location = ((Element2) cursor.next()).getContext();

            group = null;
            if (location != null) {
                group = (BlockSplitter) location.getChildAt(level + 1);
            }

            if (owner == null) {
                owner = group;
            }

            // Keeps extending the current run while the owner repeats and more elements follow.
            if ((group == owner) && cursor.hasNext()) {
                continue;
            }

            // Runs owned by this node are never delegated, so the check does not recurse into
            // itself.
            if ((owner == this) || (group == this)) {
                owner = group;
                continue;
            }

            // owner changed: check the collected interval
            if (cursor.hasNext()) {
                // The call comes before flag, so every interval is still asked even after a true
                // result.
                flag = owner.isLastSegment(
                        parts.getRange(source, cursor.previousIndex() - source), level + 1) || flag;
                owner = group;
                source = cursor.previousIndex();

                continue;
            } else if (group == owner) {
                flag = (owner != null) && (owner.isLastSegment(
                        parts.getRange(source, parts.size() - source), level + 1)) || flag;
                continue;
            } else {
                flag = owner.isLastSegment(
                        parts.getRange(source, cursor.previousIndex() - source), level + 1) || flag;

                flag = ((group != null) && group.isLastSegment(
                        parts.getRange(cursor.previousIndex(), parts.size() - cursor.previousIndex()), level + 1))
                        || flag;
                continue;
            }
        }

        // True if any delegated interval reported true.
        return flag;
    }

    @Override
    public List<RenderContext> mergeChildren(List<RenderContext> parts, int level) {
        return segmentRange(parts, level, 0);
    }

    /**
     * The level is raised by one before lookup, so owners come from the next level and receive
     * that level.
     */
    @Override
    public List<RenderContext> segmentRange(List<RenderContext> parts, int amount, int level) {
        ListCursor cursor = new ListEnumerator<>(parts);

        // index of the next level
        level = level + 1;

        // segments produced by the owners
        List lines = new List<>();

        // result
        List output = new List<>();

        // left segment owner
        // right segment owner
        BlockSplitter owner = null;

        BlockSplitter group = null;

        // start of the current interval
        int range = 0;

        while (cursor.hasNext()) {
            // Unlike isLastSegment, each item is read through getSettings() before the cast to
            // Element2.
            LayoutContext context = ((Element2) ((RenderContext) cursor.next()).getSettings()).getContext();

            group = null;
            if (context != null) {
                group = (BlockSplitter) context.getChildAt(level);
            }

            if (owner == null) {
                owner = group;
            }

            // Consecutive parts with the same owner form one interval, handed to that owner as a
            // single range.
            if ((group == owner) && cursor.hasNext()) {
                continue;
            }

            if (cursor.hasNext()) {
                ListUtil.addAll(lines, owner.segmentRange(
                        parts.getRange(range, cursor.previousIndex() - range), amount, level));

                owner = group;
                range = cursor.previousIndex();

                continue;
            } else if (group == owner) {
                ListUtil.addAll(lines, owner.segmentRange(
                        parts.getRange(range, parts.size() - range), amount, level));
                continue;
            } else {
                ListUtil.addAll(lines, owner.segmentRange(
                        parts.getRange(range, cursor.previousIndex() - range), amount, level));
                if (group != null) {
                    ListUtil.addAll(lines, group.segmentRange(
                            parts.getRange(cursor.previousIndex(), parts.size() - cursor.previousIndex()),
                            amount, level));
                }

                continue;
            }
        }

        // Every segment the owners return is wrapped, whoever owns it. trimSides, by contrast,
        // wraps only segments not owned by this node.
        for (cursor = new ListEnumerator<>(lines); cursor.hasNext();) {
            // wrap each segment into a reference to this node
            Element2 found = (Element2) ((RenderContext) cursor.next()).getSettings();
            found.setContext(trackPosition(new WrappedContext(this, found.getContext())));

            output.addItem(found);
        }

        return output;
    }
}

/*
 * Turns a lazily loaded stream of child layout elements into a child list, lays those children out
 * and emits them into one container area. advance pulls from nodeQueue, merges each run of
 * groupable elements into an ElementGroup and pairs marker elements through a shared registry.
 * computeLayout fills the font extents and padding that groups and the area use later, so it
 * should run before advance and emitNodes. Side flags from markBlank, markEdge and setBorder are
 * read when the area is built, and both the area and the flags are cleared at the end of each
 * emitNodes.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.layout2.ElementGroup;
import com.aspose.slides.internal.layout2.GroupableElement;
import com.aspose.slides.internal.layout2.MarkerElement;
import com.aspose.slides.internal.layout2.SharedRegistry;
import com.aspose.slides.internal.layout3.TableLayout;

public class TreeWalker extends LayoutContainer implements Traversable {
    /**
     * Built on the first buildLayout of an emit pass and reset to null at its end; several methods
     * fall back or do nothing while it is null.
     */
    private com.aspose.slides.internal.area.ContainerArea layoutCache;
    /**
     * A pushback iterator, so createGroup can return the element that ended a group for advance to
     * read next.
     */
    protected com.aspose.slides.internal.iteration.PushbackIterator<LayoutElement> nodeQueue;

    /**
     * Default until computeLayout replaces it with the upper extent of the selected font
     * measurement; passed to every ElementGroup.
     */
    private int maxDepth = 12000;

    private com.aspose.slides.internal.url.Options options;

    /**
     * Replaced in computeLayout by the negated lower extent, so a negative lower extent becomes a
     * positive value here.
     */
    private int minSize = 2000;

    /**
     * Blank and edge flags are set only by markBlank and markEdge with a null length, and are read
     * once, when buildLayout creates the area.
     */
    private boolean leftBlank;

    private boolean rightBlank;

    private boolean leftEdge;

    private boolean rightEdge;

    private com.aspose.slides.internal.units.Length leftBorder;

    private com.aspose.slides.internal.units.Length rightBorder;

    public TreeWalker(com.aspose.slides.internal.context.LayoutContext layoutContext) {
        super(layoutContext);
        nodeQueue = new LazyEnumerator(this);
    }

    @Override
    public void computeLayout() {
        // Measures text using the first font family of the context, the font size evaluated
        // against this element, and the context style.
        super.computeLayout();
        com.aspose.slides.internal.context.LayoutContext groupContext = createEmptyRun();
        com.aspose.slides.internal.metrics.Metrics layoutParams = groupContext.getMetricsProvider().getMetrics();
        com.aspose.slides.internal.metrics.Measurement layout =
            layoutParams.select(groupContext.getTextSpec().getFamilies(layoutParams)[0],
                                createEmptyRun().getTextSpec().fontSize.evaluate(this),
                                groupContext.getTextSpec().getStyle());
        maxDepth = layout.getUpperExtent();
        minSize = -layout.getLowerExtent();
        options = groupContext.getOptionSpec().forLayout(this).getValue();
        // Padding is resolved here once and later handed to applyPadding when buildLayout creates
        // the area.
        paddingStart = groupContext.getSpacing().start.evaluate(this);
        paddingEnd = groupContext.getSpacing().end.evaluate(this);
        leadingTotal = groupContext.getSpacing().before.getSpace().forLayout(this).getValue().evaluate(this);
        trailingTotal = groupContext.getSpacing().after.getSpace().forLayout(this).getValue().evaluate(this);
    }

    @Override
    public List<com.aspose.slides.internal.iteration.LayoutResult> layout(OutputWriter output, int flags) {
        return layoutWithStack(output, flags, null, null, null);
    }

    @Override
    public List<com.aspose.slides.internal.iteration.LayoutResult> layoutWithStack(OutputWriter output, int flags,
                                                                                 Stack<LayoutElement> layoutStack,
                                                                                 LayoutNode parent, LayoutElement startNode) {
        // Clears side state before every pass so flags left from an earlier layout do not reach
        // this one.
        createBreak();
        return super.layoutWithStack(output, flags, layoutStack, parent, startNode);
    }

    @Override
    protected List<com.aspose.slides.internal.iteration.LayoutResult> layoutChild(LayoutElement child, OutputWriter parentOutput,
                                                                                OutputWriter output, int flags,
                                                                                Stack<LayoutElement> layoutStack,
                                                                                LayoutNode parent, LayoutElement startNode) {
        // Each child starts from the parent output settings; groups also take this walker's level,
        // and only the first child gets flag 16.
        output.copyFrom(parentOutput);
        if (ValueConverter.isInstanceOf(child, ElementGroup.class))
            output.setLevel(getLevel());
        if (child == children.get_Item(0))
            output.addFlags(16);

        // With no stack the child lays out from its start; with a stack, groups resume from
        // parent, which must then be a GroupLayoutNode or null for the cast to succeed.
        if (layoutStack == null)
            return child.layout(output, flags);

        ElementGroup relativeGroup = ValueConverter.castTo(child, ElementGroup.class);
        if (relativeGroup != null)
            return relativeGroup.layoutGroup(output, flags, (GroupLayoutNode) parent);
        else
            return child.layoutWithStack(output, flags, layoutStack, parent, startNode);
    }

    private void createBreak() {
        leftBlank = false;
        rightBlank = false;
        leftEdge = false;
        rightEdge = false;
        leftBorder = null;
        rightBorder = null;
    }

    /**
     * Loads elements until a child exists at index, returning true then and false once the queue
     * runs dry; a group counts as one child, so one step can consume several queued elements.
     */
    @Override
    public boolean advance(int index) {
        // The table context and table are looked up lazily, at most once per call, and only once a
        // marker appears.
        TableContext metaKey = null;
        TableLayout currentMeta = null;
        List<LayoutElement> metaNodes = null;

        while (nodeQueue.hasNext()) {
            LayoutElement currentNode = nodeQueue.nextObject();
            if (ValueConverter.isInstanceOf(currentNode, GroupableElement.class) &&
                !ValueConverter.isInstanceOf(currentNode, MarkerElement.class))
                addChild(createGroup(currentNode));
            else if (ValueConverter.isInstanceOf(currentNode, MarkerElement.class)) {
                MarkerElement breakItem = ValueConverter.castTo(currentNode, MarkerElement.class);

                if (metaKey == null)
                    metaKey = new TableContext(this);
                if (currentMeta == null)
                    currentMeta = metaKey.getTable();

                // With no table or a locked registry the marker is parked in the pending list,
                // created on first use; only the marker that creates it gets setOwner.
                if (currentMeta == null || SharedRegistry.getInstance().isLocked()) {
                    // Without a usable table the marker waits in the pending list
                    List pending = metaKey.getPendingItems();
                    if (pending != null)
                        pending.addItem(breakItem);
                    else {
                        List created = metaKey.createPendingItems(true);
                        breakItem.setOwner(this);
                        if (created != null)
                            created.addItem(breakItem);
                    }
                } else {
                    if (metaNodes == null) {
                        metaNodes = new List<LayoutElement>();
                    }

                    // A marker whose key is not yet registered for this table is stored and not
                    // added as a child; a later marker with the same key removes that entry and,
                    // if removal succeeds, adds its own element. Two markers with key K thus give
                    // one child, from the second.
                    int metaIndex = SharedRegistry.getInstance().indexOfEntry(currentMeta, breakItem.getKey());
                    if (metaIndex == -1)
                        SharedRegistry.getInstance().addEntry(currentMeta, breakItem);
                    else {
                        boolean removed = SharedRegistry.getInstance().removeEntry(currentMeta, metaIndex);
                        if (removed) {
                            breakItem.setOwner(this);
                            addChild(breakItem.getElement());
                        }
                    }
                }
            } else
                addChild(currentNode);

            // Checked after each element, so with index 0 the call returns as soon as the first
            // child is added.
            if (index < children.size())
                return true;
        }
        return false;
    }

    // Collects the following groupable elements into one group
    private ElementGroup createGroup(LayoutElement metaNode) {
        // Each group gets the options and extents set by computeLayout, or the field defaults if
        // computeLayout has not run.
        ElementGroup group = new ElementGroup(createEmptyRun(), options, maxDepth, minSize);
        List metaNodes = new List<>();
        metaNodes.addItem(metaNode);

        while (nodeQueue.hasNext()) {
            LayoutElement node = nodeQueue.nextObject();
            // The first non-groupable element is pushed back so advance handles it next, which
            // means a group ends at the first element that is not groupable. A marker also ends
            // the group, so advance handles it as a marker.
            if (!ValueConverter.isInstanceOf(node, GroupableElement.class) ||
                ValueConverter.isInstanceOf(node, MarkerElement.class)) {
                nodeQueue.previousObject();
                break;
            }
            metaNodes.addItem(node);
        }
        group.setElements(metaNodes);
        return group;
    }

    @Override
    public com.aspose.slides.internal.style.StyleValue getBooleanStyle() {
        return createEmptyRun().getPrimaryStyle();
    }

    @Override
    public com.aspose.slides.internal.style.StyleValue getDefaultStyle() {
        return createEmptyRun().getDefaultStyle();
    }

    @Override
    public com.aspose.slides.internal.style.StyleValue getExtendsStyle() {
        return createEmptyRun().getExtendedStyle();
    }

    @Override
    public void emitNodes(com.aspose.slides.internal.iteration.ForwardIterator<LayoutNode> nodeIter, OutputWriter output) {
        // Creates the container area if needed; a positive writer offset is then applied as a
        // leading length.
        buildLayout(null);

        if (output.getOffset() > 0)
            applyLength(0.0, com.aspose.slides.internal.units.Length.fromValue(output.getOffset()));

        LayoutElement addedChildNode = null;
        // Children get a fresh writer that shares the parent's bounds and, only when positive, its
        // limit.
        OutputWriter childOutput = new OutputWriter(0);
        childOutput.setBounds(output.getBounds());
        if (output.getLimit() > 0)
            childOutput.setLimit(output.getLimit());

        List<LayoutNode> childNodes = new List<LayoutNode>();

        LayoutNode firstFragment = null;
        LayoutNode lastFragment = null;

        while (nodeIter.hasNext()) {
            LayoutNode node = nodeIter.nextObject();

            // The first and last nodes with a non-negative index bound the fragment range passed
            // to isFirst and isLast for the markers.
            if (node.getIndex() >= 0) {
                if (firstFragment == null)
                    firstFragment = node;
                lastFragment = node;
            }

            LayoutNode bottomNode = node;
            // A nested node stands for its parent; nodes that point back to this walker are
            // skipped unless they are container nodes.
            if (ValueConverter.isInstanceOf(node, NestedLayoutNode.class))
                bottomNode = node.getParent();

            if (bottomNode != null && (bottomNode.getNode() != this ||
                                       ValueConverter.isInstanceOf(bottomNode, LayoutContainer.ContainerNode.class))) {
                childNodes.addItem(bottomNode);
                // Ends as the element of the last added node, so flag 128 goes only to that child
                // and only when the parent output is the last item.
                addedChildNode = bottomNode.getNode();
            }
        }

        prepareAreas();
        addMarkers(true, isFirst(firstFragment), isLast(lastFragment));

        LayoutNodeIterator iter = new LayoutNodeIterator<>(new com.aspose.slides.internal.iteration.ListEnumerable<>(childNodes));
        LayoutElement metaNode;
        while ((metaNode = iter.nextElement()) != null) {
            childOutput.setFlag(128, output.isLastItem() && metaNode == addedChildNode);
            childOutput.setMode(output.getMode());
            metaNode.emitNodes(iter, childOutput);
        }

        addMarkers(false, isFirst(firstFragment), isLast(lastFragment));
        // After the children, side borders are applied and the area flushed; clearing layoutCache
        // and the flags then makes the next pass build a new area.
        AreaHelper.applyBorderLengths(layoutCache, output.getBounds(), leftBorder, rightBorder);
        flushContext();
        layoutCache = null;
        createBreak();
        finishLayout(lastFragment);
    }

    @Override
    public com.aspose.slides.internal.area.Area buildLayout(com.aspose.slides.internal.area.Area buildStep) {
        // Returns the cached area whatever the argument; on creation it copies level, attributes,
        // sizes, alignment, margins, background, font, side borders and padding from the context,
        // using the blank and edge flags as they stand at that moment.
        if (layoutCache == null) {
            layoutCache = new com.aspose.slides.internal.area.ContainerArea();
            layoutCache.setLevel(super.getLevel());
            layoutCache.setAttributes(createEmptyRun().getAttributes());
            AreaHelper.applySize(layoutCache, createEmptyRun().getInlineSize(), createEmptyRun().getBlockSize());
            areaTracker.register(layoutCache);
            AreaHelper.applyAlignment(layoutCache, createEmptyRun().getAlignment());
            AreaHelper.applyMargins(layoutCache, createEmptyRun().getMargins());
            AreaHelper.applyBackground(layoutCache, createEmptyRun().getBackground(), this);
            AreaHelper.applyFont(layoutCache, createEmptyRun().getFont());
            AreaHelper.applyBlankBorders(layoutCache, createEmptyRun().getBorderSpec(), leftBlank, rightBlank, false, false,
                           this);
            AreaHelper.applyEdgeBorders(layoutCache, createEmptyRun().getBorderSpec(), leftEdge, rightEdge, false, false,
                         this);
            AreaHelper.applyPadding(layoutCache, createEmptyRun().getBorderSpec(), paddingStart, paddingEnd,
                               this);
            initializeArea(layoutCache);
        }
        return layoutCache;
    }

    public final int getDepth() {
        // Counts child areas, giving 0 when there is no area or no child list.
        return layoutCache == null ? 0 : layoutCache.getChildAreas() == null ? 0 : layoutCache.getChildAreas().size();
    }

    @Override
    public void layoutItem(com.aspose.slides.internal.area.Area page) {
        // Ignored while no area exists; a sequence area is added as a sequence, and any other area
        // is cast to ContainerArea, which throws for other types.
        if (layoutCache != null) {
            com.aspose.slides.internal.area.SequenceArea sequencePage = ValueConverter.castTo(page,
                                                                                              com.aspose.slides.internal.area.SequenceArea.class);
            if (sequencePage != null)
                layoutCache.addSequence(sequencePage);
            else
                layoutCache.addChildArea((com.aspose.slides.internal.area.ContainerArea) page);
        }
    }

    @Override
    protected void flushContext() {
        if (layoutCache != null) {
            AreaHelper.finishBorders(layoutCache, createEmptyRun().getBorderSpec(), this);
            super.flushContext();
        }
    }

    public final com.aspose.slides.internal.context.LayoutContext createEmptyRun() {
        return (com.aspose.slides.internal.context.LayoutContext) context;
    }

    @Override
    public int getLevel() {
        // While an area exists, its level takes precedence; getInvalidIndex likewise gives the
        // area's index, or -1 without one.
        return layoutCache != null ? layoutCache.getLevel() : super.getLevel();
    }

    @Override
    public int getInvalidIndex() {
        return layoutCache != null ? layoutCache.getIndex() : -1;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public final void setBorder(Side side, com.aspose.slides.internal.units.Length border) {
        // Any side other than LEFT, null included, sets the right border.
        if (Side.LEFT == side)
            leftBorder = border;
        else
            rightBorder = border;
    }

    @Override
    public final void markBlank(Side side, com.aspose.slides.internal.units.Length length) {
        // Only a null length sets a flag; a non-null length leaves both sides unchanged.
        if (length == null) {
            if (Side.LEFT == side)
                leftBlank = true;
            else
                rightBlank = true;
        }
    }

    @Override
    public final void markEdge(Side side, com.aspose.slides.internal.units.Length length) {
        if (length == null) {
            if (Side.LEFT == side)
                leftEdge = true;
            else
                rightEdge = true;
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Grows its item list on demand from the owner, so elements are loaded only as far as
     * iteration reaches.
     */
    protected static class LazyEnumerator extends ItemListIterator {
        private TreeWalker owner2;

        public LazyEnumerator(TreeWalker owner) {
            super(owner);
            items = new List<>(10);
            this.owner2 = owner;
        }

        @Override
        public boolean hasNext() {
            return index < items.size() || fill(index);
        }

        // Asks the owner for enough further child elements to reach the given index
        protected final boolean fill(int index) {
            // Requests exactly the shortfall: with 3 items and index 3 it asks for 1 more, and a
            // null result leaves the list as is so hasNext returns false.
            List newItems = owner2.loadChildren(index + 1 - items.size());
            if (newItems != null)
                items.addRange(newItems);
            return index < items.size();
        }
    }
}

/*
 * Builds one element per source node, plus the items that place it in a line. prepare resolves the
 * font and the border owner. generateFor then builds the element in buildNode, derives its extent
 * in buildRange from the layout context's lower, middle and upper offsets, and lays the element
 * out. It returns one list of leading items, OffsetItem, StyleMarker, Visitor, OffsetItem and
 * trailing items. mergeChildren repeats that sequence from the saved Frame, gated by the done flag
 * that isSingleSegment clears, and layoutRuns places the element.
 */
package com.aspose.p6a2feef8.pafdec700.layout2;

import com.aspose.drawing.nodes.style.PercentValue;
import com.aspose.render.nodes.elements.SourceNode;
import com.aspose.render.nodes.elements.StyleNode;
import com.aspose.p6a2feef8.nodes.Node2;
import com.aspose.p6a2feef8.RenderContext;
import com.aspose.p6a2feef8.fontlookup.FontDescriptor;
import com.aspose.p6a2feef8.fontlookup.FontLookup;
import com.aspose.p6a2feef8.fontlookup.LookupKey;
import com.aspose.engine.attributes.Extent;
import com.aspose.drawing.internal.AttributeKey;
import com.aspose.render.boxes.elements.CharElement;
import com.aspose.render.boxes.elements.EntryElement;
import com.aspose.render.boxes.elements.Element2;
import com.aspose.render.boxes.elements.GroupElement;
import com.aspose.render.boxes.elements.SpacerElement;
import com.aspose.render.layout.Anchor;
import com.aspose.p6a2feef8.pafdec700.Constraints;
import com.aspose.p6a2feef8.pafdec700.InstructionWriter;
import com.aspose.render.layout.ItemIterator;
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
 * Lays out a single source node. The element built depends on source.getKind(). Kind 158 lays its
 * content out through a nested SequenceLayout, and its layoutRuns needs the children stored by that
 * layout.
 */
public class BlockLayout extends AbstractLayout {
    private SourceNode source;
    /**
     * Font chosen in prepare; kind 35 reads it for the width of '.', so prepare must run before
     * generateFor for that kind.
     */
    private FontDescriptor codeBuilder = null;
    /**
     * Item lists returned by the nested layout in buildNode; layoutRuns iterates them for kind
     * 158.
     */
    private List<RenderContext> children = null;
    private SequenceLayout subBlock = null;
    /**
     * Position minus the owner's horizontal extent, recorded by buildRange and returned by
     * getDepth.
     */
    private int depth = 0;

    public BlockLayout(SourceNode source) {
        super(source);
        this.source = source;
    }

    @Override
    public void prepare() {
        // Only the first lookup key is used, for both font and style, so findKeys must return at
        // least one key.
        final FontLookup fontLookup = source.getStyleSheet().getFontLookup();
        final LookupKey[] keys = source.getLayoutInfo().findKeys(fontLookup);
        codeBuilder = fontLookup.getFont(keys[0], source.getLayoutInfo().metrics.getLengthFor(this), keys[0].getStyle());
        setOwner(source.getBorders());
    }

    @Override
    public Element2 getNode(final Constraints constraints) {
        return buildNode(constraints);
    }

    @Override
    protected Extent getExtent(final int position) {
        return buildRange(position);
    }

    /**
     * Each offset is reduced by the owner's horizontal extent, and the arguments of Extent.of are
     * min, size and max. With owner extent 4 and lower, middle and upper offsets 10, 30 and 50,
     * the result is min 6, size 26, max 46. A position of 100 then stores depth 96.
     */
    private Extent buildRange(final int position) {
        int ownerWidth = 0;
        if (owner != null) {
            ownerWidth = owner.getHorizontalExtent(false, this);
        }
        setDepth(position - ownerWidth);
        int startOffset = source.getLayoutContext().getMiddleFor(this).getSpanInfo().getOffsetFor(this) - ownerWidth;
        return Extent.of(source.getLayoutContext().getLowerFor(this).getSpanInfo().getOffsetFor(this) - ownerWidth, startOffset, source.getLayoutContext().getUpperFor(this).getSpanInfo().getOffsetFor(this) - ownerWidth);
    }

    private Element2 buildNode(final Constraints constraints) {
        Element2 element = null;
        // Start index; a negative value means no index is set on any element built here.
        final int e = source.getStartIndex();
        if (source.getKind() == 123) {
            // An underscore yields a spacer instead of a character element.
            if (source.getCharCode() != '_') {
                final CharElement charElement = new CharElement();
                charElement.setCharCode(source.getCharCode());
                charElement.setSourceRef(source.getStartNode().getOffsetFor(this));
                element = charElement;
            } else {
                element = new SpacerElement();
                if (e >= 0) {
                    element.setIndex(e);
                }
            }
            // The source id and the name attribute apply to both the character branch and the
            // spacer branch.
            element.setSourceId(source.getStartNode().getOffsetFor(this));
            element.setAttribute(AttributeKey.NAME, TypeConverter.toText(source.getLabel()));
            if (e >= 0) {
                element.setIndex(e);
            }
        } else if (source.getKind() == 134) {
            element = new SpacerElement();
            element.setSourceId(source.getStartNode().getOffsetFor(this));
            if (e >= 0) {
                element.setIndex(e);
            }
        } else if (source.getKind() == 35) {
            // A group of '.' characters, padded with a spacer up to the end offset
            final GroupElement groupElement = new GroupElement();
            final char ch = '.';
            // Width of a single '.' in the prepared font; it serves as the group's width, its end
            // index and the starting entry length.
            int i = codeBuilder.getCharWidth(ch);
            // Index array holding the start index, or null when that index is negative.
            final int[] length = (e < 0) ? null : new int[] { e };
            groupElement.initGroup(StringHelper.join(StringHelper.ELEMENT_NAME, TypeConverter.toText(ch)), i, null, length, (int[][])null, 0);
            final int width = i;
            groupElement.setWidth(width);
            groupElement.setSourceId(width);
            groupElement.setEndIndex(i);
            InstructionWriter.writeForInt(groupElement, codeBuilder);
            groupElement.setAttribute(AttributeKey.NAME, TypeConverter.toText(source.getLabel()));
            SpacerElement spacer = null;
            final int endOffset = source.getEndNode().getOffsetFor(this);
            // Pads the entry to the end offset. A dot width of 5 and an end offset of 12 add a
            // spacer of width 7 and give an entry length of 12. An end offset of 5 or less adds no
            // spacer and leaves the length at 5.
            if (endOffset > i) {
                spacer = new SpacerElement();
                spacer.setWidth(endOffset - i);
                if (e >= 0) {
                    spacer.setIndex(e);
                }
                i = endOffset;
            }
            final EntryElement entryElement = new EntryElement();
            entryElement.setLength(i);
            entryElement.addChild(groupElement);
            if (spacer != null) {
                entryElement.addChild(spacer);
            }
            entryElement.setSourceId(groupElement.getId());
            element = entryElement;
        } else if (source.getKind() == 158) {
            // Without a span node, layout is handed to the root's default handler and null is
            // returned. generateFor then marks this layout done and returns null.
            if (source.getSpanNode() == null) {
                HandlerFactory.getHandler(getRoot().getLayoutType().getDefault()).layout(this, this.getRoot().getGroup());
                return null;
            }
            cachedResult = null;
            // The content is laid out by a nested sequence layout
            final EntryElement entryElement2 = new EntryElement();
            subBlock = new SequenceLayout(entryElement2, this);
            addChild(subBlock);
            final ParagraphLayout2 paragraph = new ParagraphLayout2(source);
            subBlock.addChildLayout(paragraph);
            paragraph.prepare();
            // Fresh constraints for the nested layout, carrying only the outer baseline.
            Constraints childConstraints = new Constraints(0);
            childConstraints.setBaseline(constraints.getBaselineInfo());
            // children is kept for layoutRuns, which iterates it for kind 158. generateFor must
            // therefore run before layoutRuns.
            children = subBlock.generateFor(childConstraints, 0);
            int width2 = subBlock.getTotalLength();
            // An empty nested layout yields a spacer at the default index instead of the entry
            // element; children is still kept for layoutRuns.
            if (width2 == 0) {
                element = new SpacerElement();
                element.setSourceId(source.getStartNode().getOffsetFor(this));
                element.setIndex(source.getDefaultIndex());
            } else {
                SpacerElement spacer2 = null;
                // Pads the entry up to the end offset: a nested length of 40 and an end offset of
                // 60 add a spacer of width 20 and set the length to 60.
                if (source.getEndNode().getOffsetFor(this) > width2) {
                    spacer2 = new SpacerElement();
                    spacer2.setWidth(source.getEndNode().getOffsetFor(this) - width2);
                    if (e >= 0) {
                        spacer2.setIndex(e);
                    }
                    width2 = source.getEndNode().getOffsetFor(this);
                }
                entryElement2.setLength(width2);
                if (spacer2 != null) {
                    entryElement2.addChild(spacer2);
                }
                element = entryElement2;
            }
        }
        // Runs for every kind. For kinds other than 123, 134, 35 and 158, element is still null
        // here, so generateFor returns null.
        InstructionWriter.writeTry(element, this.source.getAttributes());
        return element;
    }

    @Override
    public <T> void layoutRuns(final Target2<T> target, final Constraints constraints) {
        // Other kinds use the base path, which skips zero-sized elements.
        if (source.getKind() != 158) {
            super.layoutRuns(target, constraints);
        } else {
            // Kind 158 skips applyBreak and the zero-size check, so its element is emitted even
            // when zero-sized, and only after the nested layout has run.
            this.finishLayout();
            this.applyOffset(this.currentNode, constraints);
            if (owner != null) {
                InstructionWriter.writeKeywordFlags(currentNode, owner, false, false, this);
                InstructionWriter.writeInstructionWithOffsets(currentNode, owner, this);
            }
            // The iterator spans every stored child list, from 0 to its size.
            final ItemIterator iterator = new ItemIterator(children, 0, children.size());
            subBlock.layoutRuns(iterator, constraints);
            parent.emit(this.currentNode);
            while (target.hasNext()) {
                target.next();
            }
        }
    }

    @Override
    public List<RenderContext> generateFor(final Constraints constraints, final int mode) {
        currentNode = getNode(constraints);
        final Source items = new SourceList();
        if (this.currentNode == null) {
            setDone(true);
            return null;
        }
        // state combines the element id and the source's font, size, flags and style references
        // with the outer baseline.
        state = new BaselineInfo(currentNode.getId(), source.getFontRef(), source.getSizeRef(), source.getFlagsRef(), source.getStyleRef(), constraints.getBaselineInfo());
        Extent extent = getExtent(constraints.getPosition());
        // For kind 158 the size grows to the entry length when that length exceeds the current
        // size without passing the maximum. Extent 6, 26, 46 with length 40 becomes 6, 40, 46,
        // while a length of 50 leaves it unchanged.
        if (source.getKind() == 158 && TypeConverter.isInstance(this.currentNode, EntryElement.class)) {
            int start = ((EntryElement)currentNode).getLength();
            if (extent.getSize() < start && start <= extent.getMax()) {
                extent = Extent.of(extent.getMin(), start, extent.getMax());
            }
        }
        // The Frame keeps the outer baseline, not state, so the offset items built by
        // mergeChildren use the baseline from the constraints.
        frame = new Frame(TypeConverter.toShort(0, 9), extent, false, constraints.getBaselineInfo());
        // Passes the extent's grow and shrink to the element.
        currentNode.layoutAt(extent.getGrow(), extent.getShrink(), 0);
        addLeadingItems(items);
        // By default the first OffsetItem takes the extent size and the Visitor is zero-sized.
        Extent chosen = Extent.ZERO;
        int start = frame.extent.getSize();
        final Node2 root = this.getDocument().getRoot();
        // Modes 70 and 0 start at 0 and use the full extent.
        if (mode == 70 || mode == 0) {
            start = 0;
            chosen = frame.extent;
        } else if (TypeConverter.isInstance(root, StyleNode.class) && TypeConverter.cast(root, StyleNode.class).getStyleNode().getNodeType() == 207 && TypeConverter.isInstance(source.getLayoutContext().getMiddleFor(this), PercentValue.class) && constraints.getPosition() == 0) {
            start = 0;
            chosen = Extent.of(116250);
        }
        items.addItem(new OffsetItem(start, state, new Anchor(this, -1), true));
        items.addItem(new StyleMarker(0, StyleMarker.MIN_VALUE, false, new Anchor(this, -1), true));
        // Modes 70 and 0 pass the whole extent; other modes pass only its size, with zero for the
        // other two values.
        if (mode == 70 || mode == 0) {
            items.addItem(new Visitor(chosen, new Anchor(this, 0), false));
        } else {
            items.addItem(new Visitor(chosen.getSize(), 0, 0, new Anchor(this, 0), false));
        }
        items.addItem(new OffsetItem(0, state, new Anchor(this, -1), true));
        addTrailingItems(items);
        setDone(true);
        List<RenderContext> list = new List<RenderContext>();
        list.addItem(items);
        return list;
    }

    @Override
    public void processWith(final LayoutContext context, final LayoutPass pass) {
        super.processWith(context, pass);
    }

    @Override
    public boolean isSingleSegment(final List<RenderContext> items) {
        // Never breakable. Clearing done lets the next mergeChildren call emit items again.
        setDone(false);
        return false;
    }

    @Override
    public List<RenderContext> mergeChildren(final List<RenderContext> items, final int position) {
        // Returns null once done. position is tested against 70 and 0 like the mode in
        // generateFor.
        if (isDone()) {
            return null;
        }
        final List<RenderContext> list = new List<RenderContext>();
        addLeadingItems(list);
        // Unlike generateFor, the first OffsetItem is 0 and the Visitor uses the saved frame
        // extent, so the fixed 116250 case is not repeated here.
        list.addItem(new OffsetItem(0, frame.baselineInfo, new Anchor(this, -1), true));
        list.addItem(new StyleMarker(0, StyleMarker.MIN_VALUE, false, new Anchor(this, -1), true));
        if (position == 70 || position == 0) {
            list.addItem(new Visitor(frame.extent, new Anchor(this, 0), false));
        } else {
            list.addItem(new Visitor(frame.extent.getSize(), 0, 0, new Anchor(this, 0), false));
        }
        list.addItem(new OffsetItem(0, frame.baselineInfo, new Anchor(this, -1), true));
        addTrailingItems(list);
        setDone(true);
        return list;
    }

    @Override
    public int getProperty(final int mode, final Node2 source) {
        // The source argument is ignored; the document is queried with the given mode and its own
        // root.
        return getDocument().getProperty(mode, getDocument().getRoot());
    }

    @Override
    public int getDepth() {
        return depth;
    }

    private void setDepth(final int x) {
        depth = x;
    }

    @Override
    public void reset() {
        // Entries are cleared before the base reset runs.
        this.entries.clear();
        super.reset();
    }

    private static final int marker = 116250;
}

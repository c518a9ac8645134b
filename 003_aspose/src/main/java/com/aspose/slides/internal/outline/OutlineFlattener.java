/*
 * Splits content that runs past the page height into further page-sized segments. flattenSegments
 * keeps each segment whose content fits. If every segment shares fill and stroke kinds, it stacks
 * the children of the first segment that is both taller than the page and reaches below it, and of
 * all later segments, into one combined segment. Walking that segment through this visitor turns
 * each leaf into a pending SegmentEntry that carries copies of its ancestors. flowSegments then
 * deals the entries onto new pages, raising the break so that items crossing it move on;
 * FilteredCopier is a second visitor that measures a segment without its excluded nodes.
 */
package com.aspose.slides.internal.outline;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.path2.BoundsCalculator;
import com.aspose.slides.internal.path2.ByteSource;
import com.aspose.slides.internal.path2.Cap;
import com.aspose.slides.internal.path2.CurveShape;
import com.aspose.slides.internal.path2.Element;
import com.aspose.slides.internal.path2.Fill;
import com.aspose.slides.internal.path2.FontInfo;
import com.aspose.slides.internal.path2.GraphicsPath;
import com.aspose.slides.internal.path2.Marker;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.path2.Node;
import com.aspose.slides.internal.path2.NumberRecord;
import com.aspose.slides.internal.path2.Paint;
import com.aspose.slides.internal.path2.PartContext;
import com.aspose.slides.internal.path2.PathNode;
import com.aspose.slides.internal.path2.PointPath;
import com.aspose.slides.internal.path2.Pen;
import com.aspose.slides.internal.path2.Segment;
import com.aspose.slides.internal.path2.StyleRecord;
import com.aspose.slides.internal.path2.TextPath;
import com.aspose.slides.internal.path2.Token;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtils;

import java.util.Iterator;

public class OutlineFlattener extends PartContext {
    /**
     * Holds one leaf's shape plus three flags set by addEntry: closed when the leaf is in the
     * excluded map, reversed when it is a TextPath, and flipped when it is a TextPath with a
     * layout; flowSegments reads them to decide whether an entry may move the break and whether it
     * is placed whole or wrapped.
     */
    public static class SegmentEntry {
        private PathNode shape;
        private boolean closed;
        private boolean flipped;
        private boolean reversed;

        public final PathNode getShape() {
            return shape;
        }

        public final boolean getClosed() {
            return closed;
        }

        public final boolean getReversed() {
            return reversed;
        }

        public final boolean getFlipped() {
            return flipped;
        }

        public SegmentEntry(PathNode shape, boolean closed, boolean flipped, boolean reversed) {
            this.shape = shape;
            this.closed = closed;
            this.flipped = flipped;
            this.reversed = reversed;
        }
    }

    /**
     * Rebuilds a walked segment as a new tree without the nodes in the excluded map; getCurrent
     * returns the segment started by the most recent beginSegment.
     */
    public static class FilteredCopier extends PartContext {
        private Dictionary<Node, Boolean> excluded;
        private Segment current;
        private Stack<ByteSource> stack;

        public final Segment getCurrent() {
            return current;
        }

        public FilteredCopier(Dictionary<Node, Boolean> excluded) {
            this.stack = new Stack<ByteSource>();
            this.excluded = excluded;
        }

        /**
         * Leaves are attached as the same objects under the container on top of the stack, not as
         * copies.
         */
        private void appendUnlessExcluded(Node node) {
            if (!excluded.containsKey(node)) {
                stack.peek().addChild(node);
            }
        }

        @Override
        public void beginSegment(Segment segment) {
            current = new Segment(segment.getWidth(), segment.getHeight());
            stack.push(current);
        }

        @Override
        public void beginNode(PathNode node) {
            // The copy is pushed even when the node is excluded, so each endNode pop stays paired
            // with a push; an excluded node's copy is never attached, so everything visited
            // beneath it is dropped along with it.
            PathNode copy = new PathNode();
            if (!excluded.containsKey(node)) {
                copy.setTransform(node.getTransform());
                copy.setText(node.getText());
                stack.peek().addChild(copy);
            }
            stack.push(copy);
        }

        @Override
        public void endNode(PathNode node) {
            stack.pop();
        }

        @Override
        public void visitMarker(Marker marker) {
            appendUnlessExcluded(marker);
        }

        @Override
        public void visitTextPath(TextPath text) {
            // Follows the same push-always rule as beginNode, taking the font face and glyph count
            // from the source.
            TextPath copy = new TextPath();
            if (!excluded.containsKey(text)) {
                copy.setTextStyle(copy.getTextStyle());
                copy.setNext(copy.getNext());
                copy.setFontFace(text.getFontFace());
                copy.setGlyphCount(text.getGlyphCount());
                stack.peek().addChild(copy);
            }
            stack.push(copy);
        }

        @Override
        public void visitTextPathEnd(TextPath text) {
            stack.pop();
        }

        @Override
        public void visitGraphicsPath(GraphicsPath path) {
            // Only the fill mode is carried over; the path's children arrive through later
            // callbacks and attach to this copy.
            GraphicsPath copy = new GraphicsPath();
            if (!excluded.containsKey(path)) {
                copy.setFillMode(path.getFillMode());
                stack.peek().addChild(copy);
            }
            stack.push(copy);
        }

        @Override
        public void visitGraphicsPathEnd(GraphicsPath path) {
            stack.pop();
        }

        @Override
        public void visitPointPath(PointPath points) {
            appendUnlessExcluded(points);
        }

        @Override
        public void visitCurveShape(CurveShape curve) {
            appendUnlessExcluded(curve);
        }

        @Override
        public void visitNumber(NumberRecord number) {
            appendUnlessExcluded(number);
        }

        @Override
        public void visitCap(Cap cap) {
            appendUnlessExcluded(cap);
        }

        @Override
        public void visitFill(Fill fill) {
            appendUnlessExcluded(fill);
        }

        @Override
        public void visitPen(Pen pen) {
            appendUnlessExcluded(pen);
        }

        @Override
        public void visitFont(FontInfo font) {
            appendUnlessExcluded(font);
        }

        @Override
        public void visitElement(Element element) {
            appendUnlessExcluded(element);
        }

        @Override
        public void visitMatrix(Matrix matrix) {
            appendUnlessExcluded(matrix);
        }

        @Override
        public void visitPaint(Paint paint) {
            appendUnlessExcluded(paint);
        }

        @Override
        public boolean visitToken(Token token) {
            appendUnlessExcluded(token);
            return true;
        }
    }

    /**
     * The page being filled: beginSegment sets it, and each round of flowSegments replaces it.
     */
    private Segment currentSegment;
    private List<SegmentEntry> pendingSegments = new List<SegmentEntry>();
    /**
     * The page rectangle copied from the caller; its top, bottom and height decide where the break
     * falls and how far content shifts per page.
     */
    private RectangleF transform = RectangleF.EMPTY.clone();
    /**
     * Copies of the nodes on the path currently being walked, with the segment from beginSegment
     * at the bottom.
     */
    private Stack<ByteSource> stateStack = new Stack<ByteSource>();
    private Dictionary<Node, Boolean> excluded;

    public OutlineFlattener(Dictionary<Node, Boolean> excluded) {
        this.excluded = excluded;
    }

    public final void flattenSegments(List<Segment> segments, RectangleF bounds) {
        // The caller's rectangle is stored as the transform rectangle before any early return, so
        // it is kept even for an empty list.
        bounds.copyTo(transform);
        if (segments.size() == 0) {
            return;
        }

        float offsetVert = 0f;
        Segment comboSegment = new Segment(segments.get_Item(0).getWidth(), segments.get_Item(0).getHeight());
        List<Segment> newSegments = new List<Segment>();

        for (int i = 0; i < segments.size(); i++) {
            Segment curSegment = segments.get_Item(i);
            RectangleF bounds2 = new RectangleF();
            // With exclusions, bounds come from the filtered copy so excluded nodes can't make a
            // segment look overflowing, but the original segment is what gets kept or merged.
            if (excluded.size() > 0) {
                OutlineFlattener.FilteredCopier copier = new OutlineFlattener.FilteredCopier(excluded);
                copier.walk(curSegment);
                resolveTransform(copier.getCurrent()).assign(bounds2);
            } else {
                resolveTransform(curSegment).assign(bounds2);
            }

            // A segment is kept unless its content both ends below the page and is taller than it:
            // with height 800, content spanning 100..900 is kept, while 0..1000 is not. Once
            // comboSegment has children this branch is closed, so every later segment is merged
            // too.
            if ((bounds2.getBottom() <= curSegment.getHeight() || bounds2.getHeight() <= curSegment.getHeight())
                    && comboSegment.getChildCount() == 0) {
                newSegments.addItem(curSegment);
            } else if (!isUniformStyle(segments)) {
                newSegments.addItem(curSegment);
            } else {
                for (int shapeNum = 0; shapeNum < curSegment.getChildCount(); shapeNum++) {
                    // Each child gets its own wrapper node whose transform carries offsetVert as
                    // its last value, so if the first merged segment's content is 1200 high, the
                    // next segment's children get 1200.
                    PathNode catNode = new PathNode();
                    catNode.addChild(curSegment.getChild(shapeNum));
                    comboSegment.addChild(catNode);
                    catNode.setTransform(new ShapeSource(1f, 0f, 0f, 1f, 0f, offsetVert));
                }
                offsetVert += bounds2.getHeight();
            }
        }

        if (comboSegment.getChildCount() > 0) {
            // walk triggers beginSegment, which sets currentSegment to comboSegment's size, and
            // the leaf callbacks that fill pendingSegments; flowSegments must therefore run after
            // walk, and it takes its page size from that segment.
            walk(comboSegment);
            flowSegments(newSegments, new ShapeContext(this.currentSegment.getWidth(), this.currentSegment.getHeight()));
        }
        // The caller's list is refilled in place: kept segments first, then the pages from
        // flowSegments in the order they were made.
        segments.clear();
        segments.addRange(newSegments);
    }

    /**
     * Compares each segment only with the next one; a null list or one with fewer than two
     * segments counts as uniform.
     */
    private boolean isUniformStyle(List<Segment> segments) {
        if (segments == null || segments.size() < 2) {
            return true;
        }

        for (int eachSegment = 0; eachSegment < segments.size(); eachSegment++) {
            if (eachSegment + 1 >= segments.size()) {
                return true;
            }
            if (segments.get_Item(eachSegment).getFillKind() != segments.get_Item(eachSegment + 1).getFillKind() ||
                    segments.get_Item(eachSegment).getStrokeKind() != segments.get_Item(eachSegment + 1).getStrokeKind()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a new StyleRecord holding a clone of the rectangle: kind 0 keeps the record's second
     * value, kind 7 its first value, and any other kind keeps the kind; the extra value is always
     * carried over.
     */
    public static StyleRecord transformEntry(StyleRecord record, RectangleF transform) {
        if (record.getKind() != 0) {
            if (record.getKind() == 7) {
                return new StyleRecord(transform.clone(), record.getFirstValue(), record.getExtra());
            }
            return new StyleRecord(record.getKind(), transform.clone(), record.getExtra());
        }
        return new StyleRecord(transform.clone(), record.getSecondValue(), record.getExtra());
    }

    /**
     * Each PathNode level is rebuilt through copyNode, which gives it its own transform clone,
     * while other children are shared; this is why translating a clone in flowSegments leaves the
     * pending shape where it was.
     */
    private PathNode cloneDeep(PathNode node) {
        PathNode newNode = copyNode(node);
        PathNode currentNode = newNode;
        for (int i = 0; i < node.getChildCount(); i++) {
            if (ValueConverter.isInstanceOf(node.getChild(i), PathNode.class)) {
                currentNode.addChild(cloneDeep(ValueConverter.castTo(node.getChild(i), PathNode.class)));
            } else {
                currentNode.addChild(node.getChild(i));
            }
        }
        return newNode;
    }

    /**
     * Copies one level only: the transform is cloned, and the text and all children are shared.
     */
    private static PathNode shallowCopy(PathNode node) {
        PathNode newNode = new PathNode();
        if (node.getTransform() != null) {
            newNode.setTransform(node.getTransform().clone());
        }
        newNode.setText(node.getText());
        for (int i = 0; i < node.getChildCount(); i++) {
            newNode.addChild(node.getChild(i));
        }
        return newNode;
    }

    @Override
    public void beginSegment(Segment segment) {
        currentSegment = new Segment(segment.getWidth(), segment.getHeight());
        stateStack.push(currentSegment);
    }

    // Distributes the pending entries over page-sized segments until none are left.
    private void flowSegments(List<Segment> stackSegs, ShapeContext context) {
        // On the first round entries keep their positions; on every later round each clone is
        // first moved up by one page.
        boolean firstTime = true;
        while (pendingSegments.size() > 0) {
            currentSegment = new Segment(context.getWidth(), context.getHeight());
            List<RectangleF> bounds = new List<RectangleF>();
            float extraVertical = 0f;
            List<SegmentEntry> entryCopies = new List<SegmentEntry>();

            Iterator<SegmentEntry> entries = pendingSegments.iterator();
            try {
                while (entries.hasNext()) {
                    SegmentEntry entry = entries.next();
                    // A shape without a transform gets an empty ShapeSource so that translate has
                    // something to act on.
                    PathNode cloneShape = cloneDeep(entry.getShape());
                    entryCopies.addItem(new SegmentEntry(cloneShape, entry.getClosed(), entry.getFlipped(), entry.getReversed()));
                    if (cloneShape.getTransform() == null) {
                        cloneShape.setTransform(new ShapeSource());
                    }
                    if (!firstTime) {
                        // Shifts by −height + top of the page rectangle. With top 0 and height
                        // 700, an item at 560 after the break was raised to 550 was shifted +150
                        // to 710 and now lands at 10.
                        cloneShape.getTransform().translate(0f, -transform.getHeight() + transform.getTop());
                    }
                    RectangleF bound = resolveTransform(cloneShape).clone();
                    bounds.addItem(bound.clone());
                    // An open, non-flipped entry that fits on a page but crosses the page bottom
                    // asks for the break to move up by the part above the bottom: page 0..700 and
                    // item 600..760 give an amount of 100.
                    if (!entry.getClosed() && !entry.getFlipped() && bound.getTop() <= transform.getBottom() &&
                            bound.getBottom() > transform.getBottom() && bound.getHeight() <= transform.getHeight()) {
                        float amount = transform.getBottom() - bound.getTop();
                        // A TextPath entry only counts while that part is under 30% of the page
                        // height: on a 700-high page, 150 (0.21) counts and 250 (0.36) is ignored.
                        if (entry.getReversed() && !(amount / transform.getHeight() < 0.3)) {
                            continue;
                        }
                        extraVertical = MathUtils.max(extraVertical, amount);
                    }
                }
            } finally {
                if (ValueConverter.isInstanceOf(entries, IDisposable.class)) {
                    ((IDisposable) entries).dispose();
                }
            }

            firstTime = false;
            // This second pass tests against a line one unit above the raised break. An entry
            // crossing that line and starting less than 5 units above it can raise extraVertical
            // to that distance, which only matters while extraVertical is itself below 5.
            float row = transform.getBottom() - extraVertical - 1f;
            for (int i = 0; i < bounds.size(); i++) {
                RectangleF current = bounds.get_Item(i).clone();
                // bounds and pendingSegments share indices here, because pendingSegments is only
                // cleared below.
                SegmentEntry entry = pendingSegments.get_Item(i);
                if (!entry.getClosed() && !entry.getFlipped() && current.getTop() <= row && current.getBottom() > row &&
                        current.getHeight() <= transform.getHeight() && row - current.getTop() < 5f) {
                    extraVertical = MathUtils.max(extraVertical, row - current.getTop());
                }
            }

            int index = 0;
            pendingSegments.clear();
            row = transform.getBottom() - extraVertical;

            Iterator<SegmentEntry> copies = entryCopies.iterator();
            try {
                while (copies.hasNext()) {
                    SegmentEntry entry = copies.next();
                    RectangleF current = bounds.get_Item(index++).clone();
                    // An item starting at or below the final break that fits on a page moves to
                    // the next round, shifted down by extraVertical. With a page starting at 0,
                    // the next round's one-page shift then brings the break line to 0.
                    if (current.getTop() >= row && current.getHeight() <= transform.getHeight()) {
                        pendingSegments.addItem(new SegmentEntry(entry.getShape(), entry.getClosed(), entry.getFlipped(), entry.getReversed()));
                        entry.getShape().getTransform().translate(0f, extraVertical);
                    } else if ((entry.getClosed() || current.getHeight() <= transform.getHeight()) && !entry.getFlipped()) {
                        currentSegment.addChild(entry.getShape());
                    } else {
                        // The wrapper is taken before the translate below, so it keeps this page's
                        // transform while the re-queued shape moves on to the next page.
                        PathNode wrapper = shallowCopy(entry.getShape());
                        if (current.getBottom() > row) {
                            // Only a part reaching below the break is re-queued, and it comes back
                            // open, so later rounds may let it move the break.
                            pendingSegments.addItem(new SegmentEntry(entry.getShape(), false, entry.getFlipped(), entry.getReversed()));
                            entry.getShape().getTransform().translate(0f, extraVertical);
                        }
                        wrapInGroup(wrapper);
                    }
                }
            } finally {
                if (ValueConverter.isInstanceOf(copies, IDisposable.class)) {
                    ((IDisposable) copies).dispose();
                }
            }
            stackSegs.addItem(currentSegment);
        }
    }

    /**
     * Puts the shape under a group whose text is a TextPath holding a rectangle that starts at x 0
     * and the page rectangle's top, as wide as the current page and as high as the page rectangle.
     */
    private void wrapInGroup(PathNode shape) {
        GraphicsPath path = new GraphicsPath();
        path.addRectangle(new RectangleF(0f, transform.getY(), currentSegment.getWidth(), transform.getHeight()));
        PathNode group = new PathNode();
        TextPath textPath = new TextPath();
        textPath.setPath(path);
        group.setText(textPath);
        group.addChild(shape);
        currentSegment.addChild(group);
    }

    @Override
    public void endSegment(Segment segment) {
        stateStack.pop();
    }

    /**
     * Copies one level: the transform is cloned, the text object is shared, and a clone of its
     * text style is set on the copy's text.
     */
    private PathNode copyNode(PathNode node) {
        PathNode copy = new PathNode();
        if (node.getTransform() != null) {
            copy.setTransform(node.getTransform().clone());
        }
        if (node.getText() != null) {
            copy.setText(node.getText());

            if (node.getText().getTextStyle() != null) {
                copy.getText().setTextStyle(node.getText().getTextStyle().clone());
            }
        }
        return copy;
    }

    @Override
    public void beginNode(PathNode node) {
        // Only the node itself is copied; its children are added by later callbacks while the copy
        // is on top of stateStack.
        PathNode copy = copyNode(node);
        stateStack.peek().addChild(copy);
        stateStack.push(copy);
    }

    @Override
    public void endNode(PathNode node) {
        stateStack.pop();
    }

    public static RectangleF resolveTransform(Node node) {
        BoundsCalculator calculator = new BoundsCalculator();
        RectangleF bounds = calculator.computeBounds(node);
        return bounds;
    }

    /**
     * Rebuilds the current ancestor path as a fresh chain. Working from the second-last array
     * element down to index 0, each copy is added under the previous one, below a new empty root,
     * and the deepest copy is returned; with one stack entry or none, an empty node is returned.
     */
    private PathNode collapseStack() {
        PathNode collapsed = new PathNode();
        if (stateStack.size() > 1) {
            ByteSource[] arr = stateStack.toArray(new ByteSource[0]);
            for (int i = arr.length - 2; i >= 0; i--) {
                PathNode copy = copyNode((PathNode) arr[i]);
                collapsed.addChild(copy);
                collapsed = copy;
            }
        }
        return collapsed;
    }

    private PathNode findRoot(Node currentNode) {
        if (currentNode.getParent() == null) {
            return (PathNode) currentNode;
        }
        return findRoot(currentNode.getParent());
    }

    /**
     * Collapses a chain by following only the first child. It returns null at a node with no
     * children, and the node itself when the first child isn't a PathNode. Text-less levels fold
     * into their parent, so root → A (no text, transform T) → B (text) → leaf becomes root (T) → B
     * → leaf.
     */
    private PathNode mergeChildren(PathNode node) {
        if (node.getChildCount() == 0) {
            return null;
        }

        PathNode child = ValueConverter.castTo(node.getChild(0), PathNode.class);
        if (child == null) {
            return node;
        }

        PathNode newChild = mergeChildren(child);
        if (newChild == null) {
            return null;
        }

        node.removeChild(child);
        // A child without text is dropped, its transform (if any) appended and its children
        // lifted up.
        if (newChild.getText() == null) {
            if (newChild.getTransform() != null) {
                if (node.getTransform() == null) {
                    node.setTransform(new ShapeSource());
                }
                node.getTransform().append(newChild.getTransform(), 0);
            }
            for (int i = 0; i < newChild.getChildCount(); i++) {
                node.addChild(newChild.getChild(i));
            }
        } else {
            node.addChild(newChild);
        }
        return node;
    }

    /**
     * Records one leaf: its ancestors are copied, the leaf is attached under them, and the chain
     * is merged and wrapped in a new node that becomes the entry's shape; a chain that merges to
     * null adds no entry.
     */
    private void addEntry(Node node) {
        PathNode collapsed = collapseStack();
        collapsed.addChild(node);
        PathNode root = findRoot(collapsed);
        root = mergeChildren(root);
        if (root == null) {
            return;
        }
        PathNode copy = new PathNode();
        copy.addChild(root);

        boolean closed = excluded.containsKey(node);
        boolean flipped = (ValueConverter.isInstanceOf(node, TextPath.class)) &&
                ((TextPath) node).getLayout() != null;
        boolean reversed = (ValueConverter.isInstanceOf(node, TextPath.class));

        pendingSegments.addItem(
                new SegmentEntry(copy,
                        closed,
                        flipped,
                        reversed));
    }

    /**
     * Each leaf callback below records the visited node as its own entry, so leaves under the same
     * node can end up on different pages.
     */
    @Override
    public void visitMarker(Marker marker) {
        addEntry(marker);
    }

    @Override
    public void visitTextPathEnd(TextPath text) {
        addEntry(text);
    }

    @Override
    public void visitNumber(NumberRecord number) {
        addEntry(number);
    }

    @Override
    public void visitCap(Cap cap) {
        addEntry(cap);
    }

    @Override
    public void visitFill(Fill fill) {
        addEntry(fill);
    }

    @Override
    public void visitPen(Pen pen) {
        addEntry(pen);
    }

    @Override
    public void visitFont(FontInfo font) {
        addEntry(font);
    }

    @Override
    public void visitElement(Element element) {
        addEntry(element);
    }

    @Override
    public void visitMatrix(Matrix matrix) {
        addEntry(matrix);
    }

    @Override
    public void visitPaint(Paint paint) {
        addEntry(paint);
    }

    @Override
    public boolean visitToken(Token token) {
        addEntry(token);
        return true;
    }
}

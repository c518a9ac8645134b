/*
 * Turns recognised layout elements into document nodes. A Cluster, or a TextLine wrapped into one,
 * becomes a Paragraph that holds merged Text runs and any pictures on its lines; a lone
 * PictureNode becomes an aligned ShapeElement; anything else goes to the parent strategy's
 * tryRecognize. computeLineMetrics works out the paragraph's position, spacing and size,
 * collectRuns flattens the cluster's groups into text runs and pictures, and mergeTextRuns joins
 * neighbouring runs before it creates Text nodes. Context state carries over between calls: offset
 * holds the bottom of the last line or picture laid out, root holds the parent of the previous
 * cluster, and scale grows with each line.
 */
package com.aspose.recognition;

import com.aspose.apsrender.RenderContext;
import com.aspose.layout.text.Cluster;
import com.aspose.layout.text.Element2;
import com.aspose.layout.text.LayoutBlock;
import com.aspose.layout.text.LayoutNode;
import com.aspose.layout.text.LinePosition;
import com.aspose.layout.text.PictureNode;
import com.aspose.layout.text.PlacementLine;
import com.aspose.layout.text.TextLine;
import com.aspose.layout.text.TextLine2;
import com.aspose.apsrender.math.ArrayUtils;
import com.aspose.document.nodes.AttributeMap;
import com.aspose.document.nodes.Paragraph;
import com.aspose.document.nodes.ShapeElement;
import com.aspose.document.nodes.Text;
import com.aspose.apsrender.processing.ContainerFinder;
import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.drawing.imaging.DiagramAttribute;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;

public class TextLayouter extends RecognitionStrategy {

    /**
     * Passed to every ShapeElement built in layoutBlock; set through setInline.
     */
    private boolean inline = false;

    /**
     * The Paragraph being filled: layoutInto sets it so that mergeTextRuns can add flushed runs to
     * it, and tryRecognize replaces it with the node just produced.
     */
    private com.aspose.document.nodes.Element2 currentNode = null;

    private Cluster previousLine = null;

    private boolean lastWasText; // whether the last element was laid out by this strategy

    public TextLayouter(RecognitionStrategy parent, RecognitionContext recognitionContext) {
        super(parent, recognitionContext);
    }

    public TextLayouter(RecognitionContext recognitionContext) {
        this(null, recognitionContext);
    }

    public boolean tryRecognize(Element2 element) {
        // layoutInto clears the slot first, so currentNode only seeds the array; the node produced
        // comes back in newNodes[0].
        com.aspose.document.nodes.Element2[] newNodes = new com.aspose.document.nodes.Element2[] { currentNode };
        boolean err = layoutInto(element, newNodes);
        currentNode = newNodes[0];
        // Nodes are attached only when this strategy handled the element and the result is true;
        // on the parent-strategy path nodes[0] stays null and lastWasText is false.
        if (err && lastWasText) {
            context.getCurrent().addChild(currentNode);
        }

        return err;
    }

    public boolean layoutInto(Element2 element, com.aspose.document.nodes.Element2[] nodes) {
        nodes[0] = null;

        boolean result = true;

        if (isContainer(element)) {
            TextLine tline;
            com.aspose.document.nodes.Element2 current;
            // A bare TextLine is wrapped in a new Cluster under the same parent, so both cases
            // share the cluster path below.
            if ((tline = TypeConverter.tryCast(element, TextLine.class)) != null) {
                Cluster cl = new Cluster();
                cl.setParent(element.getParent());
                for (LinePosition pos : (Iterable<LinePosition>) tline) {
                    cl.addElement(pos.getItem());
                }

                return layoutInto(cl, nodes);

            } else {
                Cluster root = (Cluster) element;

                // normalize runs before computeLineMetrics and collectRuns so that both read the
                // normalised cluster.
                root.normalize();
                AttributeMap map = computeLineMetrics(root);

                nodes[0] = current = new Paragraph(map);
                // currentNode must be this paragraph before mergeTextRuns runs, because that
                // method adds some flushed runs to currentNode and others to nodes[0].
                currentNode = current;

                ArrayList runs = collectRuns(root);
                mergeTextRuns(runs, nodes);

                if (runs.size() > 0) {
                    TextLine2 text = TypeConverter.tryCast(runs.get_Item(0), TextLine2.class);
                    // A scaled first run moves the paragraph down by the room its smaller font
                    // frees: size 12 at scale 0.5 adds 12 - 6 = 6 to attribute 1, and the scale is
                    // kept in attribute 32. Scale 1 would add nothing, so it is skipped.
                    if (text != null && !FloatUtils.areEqual(text.getScale(), 1)) {
                        float def = text.getFormatter().getSize();
                        float fix = def - def * text.getScale();
                        map.setAttribute(1, TypeConverter.box(TypeConverter
                                .unbox(map.getAttribute(1), float.class) +
                                fix));
                        map.setAttribute(32, TypeConverter.box(text.getScale()));
                    }
                }
                lastWasText = true;
            }
        } else if (isParagraph(element)) {
            layoutBlock((PictureNode) element, nodes);
            lastWasText = true;
        } else {
            result = super.tryRecognize(element);
            lastWasText = false;
        }

        return result;
    }

    private static AttributeMap computeAlignment(PictureNode node) {
        final int L = 0;
        final int R = 1;
        final int C = 2;

        double[] k = new double[3];
        boolean[] found = new boolean[] { false };

        Element2 container = ContainerFinder.findContainer(node, found);

        // Distances from the node's left edge, right edge and centre to the same features of its
        // enclosing container; the smallest one picks the alignment.
        k[L] = MathHelper.abs(node.getTransform().getLeft() - container.getTransform().getLeft());
        k[R] = MathHelper.abs(node.getTransform().getRight() - container.getTransform().getRight());
        k[C] = MathHelper.abs(node.getCenter().getX() - container.getCenter().getX());

        int[] index = new int[] { 0 };
        ArrayUtils.findMinArray(k, index);
        int align = 0;
        // Index order and stored value differ: left gives 0, centre 1, right 2. A node flush with
        // its container's left edge (k[L] = 0) is left-aligned.
        switch (index[0]) {
        case L:
            align = 0;
            break;
        case R:
            align = 2;
            break;
        case C:
            align = 1;
            break;

        default:
            throw new ImageOutputException("Please report exception.");
        }

        AttributeMap map = new AttributeMap();
        map.addAttribute(11, align);

        return map;
    }

    private static boolean isOpenElement(Element2 element) {
        // layoutBlock negates this result and passes it as the second ShapeElement argument.
        return element.getParent() instanceof LayoutBlock
                && !((LayoutBlock) (element.getParent())).computeOrigin();
    }

    private void mergeTextRuns(ArrayList runs, com.aspose.document.nodes.Element2[] nodes) {
        TextLine2 current;
        TextLine2 merge = current = null;

        float space = 0;
        Paragraph paragraph = TypeConverter.tryCast(nodes[0], Paragraph.class);

        for (int i = 0; i < runs.size(); i++) {
            TextLine2 item = TypeConverter.tryCast(runs.get_Item(i), TextLine2.class);
            if (item != null) {
                appendSpans(item, paragraph);

                if (current != null) {
                    // Runs are joined only when the current text has no paragraph mark yet, the
                    // run accepts the merge, and the writing mode is neither kind 1 or vertical
                    // with orientation 0, nor kind 0 with orientation 1.
                    if (StringHelper.indexOf(current.getContent(), "\r") == -1 && item.canMergeWith(current)
                            && (RenderContext.getInstance().getWritingMode().getKind() != 1
                                    && !RenderContext.getInstance().getWritingMode().isVertical()
                                    || RenderContext.getInstance().getWritingMode().getOrientation() != 0)
                            && (RenderContext.getInstance().getWritingMode().getKind() != 0
                                    || RenderContext.getInstance().getWritingMode().getOrientation() != 1)) {
                        // append the run to the current one
                        current.setContent(StringHelper.concat(current.getContent(), item.getContent()));

                    } else {
                        // Otherwise the finished run becomes a Text node and is kept in merge as
                        // the previous run for the final wrap below.
                        Text text = createTextNode(current);
                        currentNode.addChild(text);

                        merge = current;
                        current = item;
                    }
                } else {
                    merge = current;
                    current = item;
                }
            } else {
                // A picture ends the current run: pending text is flushed first so that node order
                // follows run order, then the picture is added under the paragraph through
                // layoutBlock.
                if (current != null) {
                    Text text = createTextNode(current);
                    nodes[0].addChild(text);
                    current = null;
                }

                PictureNode node = TypeConverter.tryCast(runs.get_Item(i), PictureNode.class);
                if (node != null) {
                    layoutBlock(node, nodes);
                }
            }
        }

        if (current != null) {
            // The last run is wrapped against the previous run's right edge; when wrap returns a
            // single space, that space is put in front so the two runs stay apart.
            if (merge != null) {
                ArrayList arrayList = new ArrayList();
                float[] overflow = new float[] { space };
                String prefix = current.wrap(merge.getBounds().getRight(), -1, overflow, arrayList,
                        0, 0);
                space = overflow[0];

                if (" ".equals(prefix)) {
                    current.setContent(StringHelper.concat(prefix, current.getContent()));
                }
            }

            Text text = createTextNode(current);
            nodes[0].addChild(text);
        }
    }

    private static void appendSpans(TextLine2 run, Paragraph paragraph) {
        // Runs without pieces add nothing; the list in attribute 25 is created on the first run
        // that has pieces, and nothing is recorded when nodes[0] is not a Paragraph.
        if (run.getPieces().size() <= 0)
            return;

        if (paragraph != null) {
            if (!paragraph.getAttributes().hasAttribute(25)) {
                paragraph.getAttributes().addAttribute(25, new ArrayList());
            }

            ((ArrayList) paragraph.getAttributes().getAttribute(25))
                    .addRange(run.getPieces());
        }
    }

    private void layoutBlock(PictureNode item, com.aspose.document.nodes.Element2[] nodes) {

        ShapeElement element = new ShapeElement(item, !isOpenElement(item), inline,
                item.isSelected(), computeAlignment(item));

        // With no paragraph, as for a PictureNode laid out alone, the ShapeElement itself becomes
        // the node produced; inside a paragraph it is appended as a child.
        if (nodes[0] == null) {
            nodes[0] = element;
        } else {
            nodes[0].addChild(element);
        }

        boolean[] found = new boolean[] { false };
        Element2 next = ContainerFinder.findContainer(item, found);

        // The picture's bottom-left corner is converted into its container's local coordinates,
        // and its y becomes the offset from which the next line's vertical gap is measured.
        Point2 pt = next.toLocalPoint(
                new Point2(item.getTransform().getLeft(), item.getTransform().getBottom()),
                this.context.getRatio()).toPoint();

        context.setOffset(pt.getY());
    }

    private static Text createTextNode(TextLine2 run) {
        AttributeMap map = new AttributeMap();

        // Attribute 21 holds the value DiagramAttribute maps the run's cursor to; the others copy
        // the run's formatter, index, space width, adjustment, text and direction.
        map.addAttribute(23, run.getFormatter());
        map.addAttribute(21, DiagramAttribute.of(run.getCursor()).getValue());
        map.addAttribute(27, run.getIndex());
        map.addAttribute(28, run.getSpaceWidth());
        map.addAttribute(29, run.getAdjustment());
        map.addAttribute(30, run.text);
        map.addAttribute(31, run.isRtl());

        Text text = new Text(run.getContent(), map, run.getEndpoint());
        return text;
    }

    private ArrayList collectRuns(Cluster cluster) {
        ArrayList items = new ArrayList();

        for (int i = 0; i < cluster.groupCount(); i++) {
            PlacementLine segment = cluster.getGroup(i);

            // computeAverage serves as the number of elements in the group; groups with more than
            // one element have flag 3 cleared.
            if (segment.computeAverage() > 1) {
                segment.setFlag(3, false);
            }

            for (int k = 0; k < segment.computeAverage(); k++) {
                TextLine line = TypeConverter.tryCast(segment.getElement(k), TextLine.class);
                if (line == null) {
                    PictureNode node = TypeConverter.tryCast(segment.getElement(k), PictureNode.class);
                    if (node != null) {
                        items.addItem(node);
                    }
                } else {
                    // The right limit is -1 when context.type is 0, and the cluster's right edge
                    // otherwise.
                    ArrayList sub = line.createRuns(context.type, cluster.getTransform().getLeft(),
                            context.type == 0 ? -1 : cluster.getTransform().getRight());

                    if (sub.size() == 0) {
                        continue;
                    }

                    TextLine2 directive = TypeConverter.tryCast(sub.get_Item(sub.size() - 1),
                            TextLine2.class);
                    // Every group except the last ends with a separator added to its last text
                    // run: a space while context.complete is false, a '\r' once it is true.
                    // Elements that are neither text lines nor pictures are dropped.
                    if (directive != null && i != cluster.groupCount() - 1) {
                        directive.setContent(
                                StringHelper.append(directive.getContent(), !context.complete ? ' ' : '\r'));
                    }

                    items.addRange(sub);
                }
            }
        }

        return items;
    }

    private LayoutNode findStyle(Element2 item) {
        // Returns the element itself or its nearest ancestor that is a LayoutNode, or null when
        // the parent chain runs out without one.
        if (item == null) {
            return null;
        }

        LayoutNode node = TypeConverter.tryCast(item, LayoutNode.class);
        if (node != null) {
            return node;
        }

        return findStyle(item.getParent());
    }

    private AttributeMap computeLineMetrics(Cluster cluster) {
        AttributeMap map = new AttributeMap();

        float fallback = cluster.getRotation();

        // isCompat is false only when this cluster's parent matches the previous line's parent
        // (context.root) by both transform and label.
        boolean isCompat = !(context.root != null && cluster.getParent() != null
                && Bounds.areEqual(context.root.getTransform(), cluster.getParent().getTransform()) &&
                StringHelper.areEqual(context.root.getLabel(), cluster.getParent().getLabel()));

        if (isCompat) {
            previousLine = null;
        }

        LayoutNode style = findStyle(cluster.getParent());

        float spaceWidth = cluster.getSpaceWidth();
        float width = cluster.getCharWidth();

        if (!isCompat || style != null) {
            map.addAttribute(26, width);

            // With context.type 0 the space width grows by the fractional part of width %
            // spaceWidth when that part is at least 0.4: width 10.5 and space 4 leave 2.5, whose
            // fraction 0.5 makes the space 4.5.
            if (context.type == 0 && spaceWidth < width) {
                float k = width % spaceWidth;
                k -= (float) MathHelper.floor(k);
                spaceWidth += k < 0.4 ? 0 : k;
            }
            // In horizontal writing, a narrow single-group cluster that is first in its parent
            // Cluster gets its space widened by its shortfall below 10: width 4 and space 12
            // (ratio 3) give 12 + 6 = 18.
            if (RenderContext.getInstance().getWritingMode().getKind() == 0
                    && RenderContext.getInstance().getWritingMode().getOrientation() == 0 && cluster
                            .groupCount() == 1 && width < 10 && spaceWidth / width >= 3) {

                Cluster parent = TypeConverter.tryCast(cluster.getParent(), Cluster.class);
                if (parent != null && parent.indexOf(cluster) == 0) {
                    spaceWidth += 10 - width;
                }
            }

            map.addAttribute(13, spaceWidth);
        } else {
            map.addAttribute(13, context.type == 0 ? width : spaceWidth);
        }

        int align = cluster.getAlignment();
        map.addAttribute(11, align);

        // Only alignment 3 records the cluster's width in attribute 6.
        if (align == 3) {
            map.addAttribute(6, cluster.getTransform().getWidth());
        }

        Point2 anchor = cluster.getParent().toLocalPoint(
                new Point2(cluster.getTransform().getLeft(), cluster.getTransform().getTop()),
                context.getRatio()).toPoint();

        // use the style element for the horizontal position
        if (style != null) {
            anchor.setX(style
                    .toLocalPoint(new Point2(cluster.getTransform().getLeft(), cluster.getTransform().getTop()),
                            this.context.getRatio())
                    .copy().getX());
        }

        // Vertical gap between this line's top, in parent coordinates, and the bottom of the
        // previous line or picture.
        float delta = anchor.getY() - context.getOffset();
        if (isCompat) {
            if (style != null && cluster.countEntries() > 0) {

                // When a style ancestor exists, the gap is delta only if it exceeds 1 and the
                // previous root has an ancestor that matches the style by transform and label;
                // otherwise it is the first group's y relative to the style's y.
                float anchoredDelta = cluster.getGroup(0).getTransform().getY();

                Element2 pivot;

                // walk up from the previous root to an element matching the style
                for (pivot = context.root; pivot != null
                        && !(Bounds.areEqual(pivot.getTransform(), style.getTransform())
                                && StringHelper.areEqual(pivot.getLabel(), style.getLabel())); pivot = pivot
                                        .getParent())
                    ;

                if (delta > 1 && pivot != null) {
                    anchoredDelta = delta;
                } else {
                    anchoredDelta -= style.getTransform().getY();
                }
                map.addAttribute(4, anchoredDelta);
            } else {
                map.addAttribute(4, delta < 0 ? 0 : delta);
            }
        } else if (context.type != 0) {
            // For a line under the same parent as the previous one, attribute 4 is written only
            // when context.type is not 0; negative gaps clamp to 0.
            map.addAttribute(4, delta < 0 ? 0 : delta);
        }

        // Updated only after isCompat and the pivot walk above, which both need the previous
        // line's parent.
        context.root = cluster.getParent();
        // An x at or beyond the current node's stored width (attribute 6) is reset to 0.
        if (context.getCurrent().getAttributes().hasAttribute(6) && anchor
                .getX() >= (float) context.getCurrent().getAttributes().getAttribute(6)) {
            anchor.setX(0);
        }

        map.addAttribute(2, anchor.getX());

        Point2 edge = cluster.getParent().toLocalPoint(
                new Point2(cluster.getTransform().getRight(), cluster.getTransform().getBottom()),
                context.getRatio()).toPoint();

        // A right indent is recorded only for multi-group clusters while context.complete is
        // false, inside a parent narrower than the current node's width.
        if (cluster.groupCount() > 1 && !context.complete && context.getCurrent().getAttributes()
                .hasAttribute(6) && cluster.getParent().getTransform()
                        .getWidth() < (float) context.getCurrent().getAttributes()
                                .getAttribute(6)) {
            float adjust = cluster.getParent().getTransform().getRight() - fallback
                    - cluster.getTransform().getX();
            map.addAttribute(3, adjust < 0 ? 0 : adjust);
        }

        // Scale grows by height - height / wy, where wy damps the width-to-rotation ratio by a
        // fifth: width 200 and rotation 100 give y 2 and wy 1.2, so height 12 adds 12 - 10 = 2; a
        // width equal to the rotation adds nothing.
        float y = cluster.getTransform().getWidth() / fallback;
        float wy = 1 + (y - 1) / 5;

        context.setScale(context.getScale() + cluster.getTransform().getHeight()
                - cluster.getTransform().getHeight() / (wy));

        // Set before the ascent step below, which compares this new offset with the first line's
        // top.
        context.setOffset(edge.getY());

        Bounds bounds = new Bounds();
        TextLine line = TypeConverter.tryCast(cluster.entryAt(0, 0).getItem(), TextLine.class);

        float anchor2 = 0;
        if (line != null) {
            anchor2 = line.computeAnchor();
            // When the first text line has a leading or trailing part, the bounds come from its
            // first positioned item, but in kind 1 or vertical writing with orientation 0 the x
            // comes from the whole line.
            if (line.hasTrailingPart() || line.hasLeadingPart()) {
                line.getPosition(0).getItem().getTransform().copyTo(bounds);
                if (RenderContext.getInstance().getWritingMode().getKind() == 1
                        || RenderContext.getInstance().getWritingMode().isVertical()) {
                    if (RenderContext.getInstance().getWritingMode()
                            .getOrientation() == 0) {
                        bounds.setX(line.getTransform().getX());
                    }
                }
            } else {
                line.getTransform().copyTo(bounds);
            }

            float corrected = context.getOffset() - bounds.getTop();
            // The ascent correction applies only when the gap lies strictly between 0 and the
            // cluster's scale; otherwise it is 0.
            float ascent = corrected > 0 && corrected < cluster.getScale()
                    ? context.getOffset() - bounds.getTop()
                    : 0;

            map.addAttribute(1, bounds.getY() + ascent - anchor2);
            map.addAttribute(0, bounds.getX());
            // Attributes 1, 0 and 7 are set only when the first entry is a TextLine; the height is
            // padded by 1.5 times the scale, as in LineLayouter.createMetrics (height 20 and scale
            // 10 give 35).
            map.addAttribute(7, bounds.getHeight()
                    + cluster.getScale() * 1.5f);
        }

        previousLine = cluster;
        return map;
    }

    /**
     * Clusters and TextLines both take the paragraph path in layoutInto.
     */
    private static boolean isContainer(Element2 element) {
        return element instanceof Cluster || element instanceof TextLine;
    }

    private static boolean isParagraph(Element2 element) {
        return element instanceof PictureNode;
    }

    public void setInline(boolean inline) {
        this.inline = inline;
    }
}

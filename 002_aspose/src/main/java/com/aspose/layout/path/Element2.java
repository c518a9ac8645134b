package com.aspose.layout.path;

import com.aspose.slides.drawing.colors.ColorConverter;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.model.visitors.BoundsCollector;
import com.aspose.slides.internal.geometry3.SolidBrush;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * One filled area of a page as the composer sees it: the bounds of a drawn path and the colour it
 * is filled with. An area at most THIN units across is a line (a flagged node): it marks an edge
 * instead of covering a region. Areas are kept in a tree of groups, where a later area painted
 * over an earlier one splits or replaces it.
 */
public class Element2 extends Node2 {
    /**
     * The largest thickness at which an area counts as a line.
     */
    private static final float THIN = 5.0f;

    private final Bounds bounds = new Bounds();
    private ColorValue style = ColorValue.EMPTY.copy();
    private GroupNode parentGroup;

    /**
     * The area a path covers on its page, in the colour of its solid fill; a path without a solid
     * fill has the empty colour.
     */
    public Element2(Directive shape) {
        BoundsCollector collector = new BoundsCollector();
        shape.accept(collector);
        Bounds area = collector.getResult();
        if (shape.getTransform() != null) {
            area = area.transform(shape.getTransform());
        }
        area.copyTo(this.bounds);
        if (shape.getFill() instanceof SolidBrush) {
            this.style = ColorValue.fromArgb(((SolidBrush) shape.getFill()).getColor().toArgb());
        }
    }

    /**
     * The whole page, in white, the colour of an empty page.
     */
    public Element2(Frame frame) {
        new Bounds(0, 0, frame.getWidth(), frame.getHeight()).copyTo(this.bounds);
        this.style = ColorValue.getWhite();
    }

    /**
     * The same area and colour as another element; the copy belongs to no group.
     */
    public Element2(Element2 e) {
        this(e, e.bounds);
    }

    private Element2(Element2 e, Bounds area) {
        area.copyTo(this.bounds);
        this.style = e.style.copy();
        setDepth(e.getDepth());
    }

    /**
     * Fills the area, moved by the shift, in its colour; an area without a colour draws nothing.
     */
    @Override
    public void render(Graphics gc, Point2 shift) {
        if (style.isEmpty()) {
            return;
        }
        gc.fillRectangle(new com.aspose.slides.internal.imaging3.SolidBrush(ColorConverter.convert(style.copy())),
                bounds.getX() + shift.getX(), bounds.getY() + shift.getY(), bounds.getWidth(), bounds.getHeight());
    }

    public boolean isGroup() {
        return false;
    }

    /**
     * A line marks an edge; any other area is a leaf of the tree and is given back as itself.
     */
    public boolean tryGetLeaf(Element2[] leaf) {
        if (isFlagged()) {
            leaf[0] = null;
            return false;
        }
        leaf[0] = this;
        return true;
    }

    /**
     * True for a line: an area at most THIN units high or wide.
     */
    public boolean isFlagged() {
        return Math.min(bounds.getWidth(), bounds.getHeight()) <= THIN;
    }

    /**
     * The line through the middle of the area along its longer side, as thick as the area.
     */
    public Edge getReverse() {
        if (bounds.getWidth() >= bounds.getHeight()) {
            float y = bounds.getY() + bounds.getHeight() / 2;
            return new Edge(new Point2(bounds.getLeft(), y), new Point2(bounds.getRight(), y), bounds.getHeight());
        }
        float x = bounds.getX() + bounds.getWidth() / 2;
        return new Edge(new Point2(x, bounds.getTop()), new Point2(x, bounds.getBottom()), bounds.getWidth());
    }

    /**
     * True when this area lies wholly within the other one.
     */
    public boolean overlaps(Element2 other) {
        return other.bounds.contains(this.bounds);
    }

    public Bounds getBounds() {
        return bounds;
    }

    public ColorValue getStyle() {
        return style;
    }

    /**
     * The group this element was added to, or null.
     */
    public GroupNode getParentGroup() {
        return parentGroup;
    }

    public void setParentGroup(GroupNode value) {
        parentGroup = value;
    }

    /**
     * The parts of clipWith that toClip leaves uncovered, as new elements in clipWith's colour: up
     * to four bands above, below, left and right of the covered part. An empty list when toClip
     * covers clipWith; null when the two do not overlap at all.
     */
    protected static NodeList2 intersection(Element2 toClip, Element2 clipWith) {
        Bounds outer = clipWith.bounds;
        Bounds covered = Bounds.intersect(toClip.bounds.copy(), outer.copy());
        if (covered.getWidth() <= 0 || covered.getHeight() <= 0) {
            return null;
        }
        NodeList2 pieces = new NodeList2();
        addPiece(pieces, clipWith, Bounds.fromLTRB(outer.getLeft(), outer.getTop(), outer.getRight(), covered.getTop()));
        addPiece(pieces, clipWith,
                Bounds.fromLTRB(outer.getLeft(), covered.getBottom(), outer.getRight(), outer.getBottom()));
        addPiece(pieces, clipWith,
                Bounds.fromLTRB(outer.getLeft(), covered.getTop(), covered.getLeft(), covered.getBottom()));
        addPiece(pieces, clipWith,
                Bounds.fromLTRB(covered.getRight(), covered.getTop(), outer.getRight(), covered.getBottom()));
        return pieces;
    }

    private static void addPiece(NodeList2 pieces, Element2 source, Bounds area) {
        if (area.getWidth() > 0 && area.getHeight() > 0) {
            pieces.addChild(new Element2(source, area));
        }
    }
}

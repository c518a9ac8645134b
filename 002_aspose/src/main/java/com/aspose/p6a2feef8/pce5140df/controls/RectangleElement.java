/*
 * Models a rectangle template element and turns it into drawing directives. The constructor
 * registers the hand, use and usehref attributes, and render places the base class's rendering
 * between beginRectangle and endRectangle on the visitor. renderHand reads the stored hand value
 * and passes it, with the caller's position, size and rotation, to drawRectangleEdges. That method
 * resolves the edge children, fills the shape through the fill child when there is one, then adds
 * one stroked directive per side to the link. When the ArrowElement child has ROUND style, its
 * radius switches both the fill and the edges from straight lines to arcs from one shared
 * ArcCurveBuilder.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.pd8700cbd.apsrender.ArcCurveBuilder;
import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.p6a2feef8.pce5140df.xfa.NodeList2;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.internal.geometry3.Pen;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.drawing.graphics.SubPath;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;

public class RectangleElement extends ParentNode {
    public RectangleElement() {
        // hand starts at its DEFAULT value. drawRectangleEdges turns value 1 into an outward shift
        // of the edges and value 2 into an inward shift.
        ElementFactory.addObjectAttribute(this, "hand", TypeConverter.box(ElementType2.Hand.DEFAULT));
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.beginRectangle(this);
        super.render(visitor);
        visitor.endRectangle(this);
    }

    @Override
    public GroupNode createNode() {
        return new RectangleElement();
    }

    public static String rectangleTagName() {
        return "rectangle";
    }

    @Override
    public String getName3() {
        return rectangleTagName();
    }

    @Override
    public String[] getChildNames() {
        // Names the child elements this node accepts, taken from each element's own name helper.
        return new String[]{ArrowElement.getElementName(), EdgeElement.elementName(), FillElement.getElementName()};
    }

    /**
     * Appends every item of source to target in index order, so that several arc pieces can be
     * joined into one SubPath.
     */
    private static void copyChildren(SubPath source, SubPath target) {
        for (int i = 0; i < source.getCount(); i++) {
            target.add(source.get(i));
        }
    }

    // Draws the fill and the four edges; corners are rounded when a radius is set.
    public static void drawRectangleEdges(ParentNode parent, ElementType2.Hand hand, Link link, Point2 position, Dimension2 size, float rotation) {
        // Selects all edge children through a pattern built on the edge name. A null result
        // returns at once, so neither the fill nor any edge is drawn.
        NodeList2 edges = parent.resolveNodes(StringHelper.format("#{0}[*]", EdgeElement.elementName()));
        if (edges == null) return;
        ArcCurveBuilder builder = new ArcCurveBuilder();
        // Radius stays empty, which gives square corners, unless the ArrowElement child has ROUND
        // style. In that case both components become twice getRadius(): a radius of 3 gives (6,
        // 6), and that value is passed to every arc call.
        Point2 radius = Point2.EMPTY.copy();
        ArrowElement arrowElement = TypeConverter.as(parent.getChild(ArrowElement.getElementName()), ArrowElement.class);
        if (arrowElement != null && arrowElement.getStyle().equals(ElementType2.Join.ROUND)) {
            float handSize = arrowElement.getRadius() * 2.0F;
            radius = new Point2(handSize, handSize);
        }
        // The code passes copy() results to the arc builder and fill calls rather than the
        // caller's own position, size or bounds objects.
        Bounds bounds = new Bounds(position.copy(), size.copy());
        FillElement fillHand = TypeConverter.as(parent.getChild(FillElement.getElementName()), FillElement.class);
        if (fillHand != null) {
            Directive rectangleHand = new Directive();
            // With square corners the fill is one rectangle figure over the bounds. With round
            // corners the top, right, bottom and left arcs are joined in that order into a single
            // figure, and fill rule 1 is set on it.
            if (radius.isEmpty()) {
                SubPath arc = new SubPath();
                rectangleHand.addFigure(arc);
                arc.addRectangle(bounds.copy());
            } else {
                SubPath arc = new SubPath();
                copyChildren(builder.topArc(bounds.copy(), radius.copy(), radius.copy()), arc);
                copyChildren(builder.rightArc(bounds.copy(), radius.copy(), radius.copy()), arc);
                copyChildren(builder.bottomArc(bounds.copy(), radius.copy(), radius.copy()), arc);
                copyChildren(builder.leftArc(bounds.copy(), radius.copy(), radius.copy()), arc);
                rectangleHand.addFigure(arc);
                rectangleHand.setFillRule(1);
            }
            fillHand.applyFill(link, position.copy(), size.copy(), rectangleHand);
            // This runs after applyFill and acts on the same directive object that was handed to
            // the fill child.
            applyStrokeWidth(rotation, rectangleHand);
        }
        if (edges.getCount() > 0) {
            EdgeElement lastFoundEdge = null;
            // thicknessLimit holds one thickness per side, in the order top, right, bottom, left.
            // If there are fewer than four edges, the last edge found is reused: one edge of
            // thickness 2 gives {2, 2, 2, 2}, and edges of 1 and 3 give {1, 3, 3, 3}.
            float[] thicknessLimit = new float[4];
            for (int i = 0; i < 4; i++) {
                if (i < edges.getCount())
                    lastFoundEdge = TypeConverter.as(edges.get(i), EdgeElement.class);
                thicknessLimit[i] = lastFoundEdge.getThickness();
            }
            // The hand setting moves each edge inward or outward by half its thickness.
            float correctionFactor = TypeConverter.toFloat(0, 9);
            // Only hand values 1 and 2 replace the factor; any other value keeps the initial one.
            switch (hand.getValue()) {
                case 1:
                    correctionFactor = 0.5F;
                    break;
                case 2:
                    correctionFactor = -0.5F;
                    break;
            }
            // Each side moves by the factor times its own thickness. Left uses index 3, top index
            // 0, right index 1 and bottom index 2. With factor 0.5, a top thickness of 2 and a
            // bounds top of 10, the edge top is 10 - 0.5*2 = 9, outside the rectangle. With -0.5
            // it is 11, inside.
            Bounds edgeBounds = Bounds.fromLTRB(bounds.getLeft() - correctionFactor * thicknessLimit[3],
                    bounds.getTop() - correctionFactor * thicknessLimit[0],
                    bounds.getRight() + correctionFactor * thicknessLimit[1],
                    bounds.getBottom() + correctionFactor * thicknessLimit[2]).copy();
            // The second pass over the four sides uses the same reuse rule. A side with no edge
            // entry of its own is drawn with the thickness and presence of the last edge found.
            for (int i = 0; i < 4; i++) {
                SubPath hand_;
                Directive edgeHand;
                if (i < edges.getCount()) {
                    lastFoundEdge = TypeConverter.as(edges.get(i), EdgeElement.class);
                }
                if (lastFoundEdge != null) {
                    // A side whose edge presence is HIDDEN or INVISIBLE adds no directive. Every
                    // other side gets its own black pen at that edge's thickness, so the sides can
                    // differ in width.
                    if (!lastFoundEdge.getPresence().equals(ElementType2.Presence.HIDDEN) && !lastFoundEdge.getPresence().equals(ElementType2.Presence.INVISIBLE))
                        switch (i) {
                            case 0:
                                edgeHand = new Directive(new Pen(CaseOption.getBlack(), lastFoundEdge.getThickness()));
                                if (radius.isEmpty()) {
                                    hand_ = new SubPath();
                                    edgeHand.addFigure(hand_);
                                    // The straight sides run top left to right, right top to
                                    // bottom, bottom right to left and left bottom to top, so the
                                    // four lines trace the rectangle in one direction.
                                    hand_.addLine(new Point2(edgeBounds.getLeft(), edgeBounds.getTop()), new Point2(edgeBounds.getRight(), edgeBounds.getTop()));
                                } else
                                    edgeHand.addFigure(builder.topArc(edgeBounds.copy(), radius.copy(), radius.copy()));
                                applyStrokeWidth(rotation, edgeHand);
                                link.add(edgeHand);
                                break;
                            case 1:
                                edgeHand = new Directive(new Pen(CaseOption.getBlack(), lastFoundEdge.getThickness()));
                                if (radius.isEmpty()) {
                                    hand_ = new SubPath();
                                    edgeHand.addFigure(hand_);
                                    hand_.addLine(new Point2(edgeBounds.getRight(), edgeBounds.getTop()), new Point2(edgeBounds.getRight(), edgeBounds.getBottom()));
                                } else
                                    edgeHand.addFigure(builder.rightArc(edgeBounds.copy(), radius.copy(), radius.copy()));
                                applyStrokeWidth(rotation, edgeHand);
                                link.add(edgeHand);
                                break;
                            case 2:
                                edgeHand = new Directive(new Pen(CaseOption.getBlack(), lastFoundEdge.getThickness()));
                                if (radius.isEmpty()) {
                                    hand_ = new SubPath();
                                    edgeHand.addFigure(hand_);
                                    hand_.addLine(new Point2(edgeBounds.getRight(), edgeBounds.getBottom()), new Point2(edgeBounds.getLeft(), edgeBounds.getBottom()));
                                } else
                                    edgeHand.addFigure(builder.bottomArc(edgeBounds.copy(), radius.copy(), radius.copy()));
                                applyStrokeWidth(rotation, edgeHand);
                                link.add(edgeHand);
                                break;
                            case 3:
                                edgeHand = new Directive(new Pen(CaseOption.getBlack(), lastFoundEdge.getThickness()));
                                if (radius.isEmpty()) {
                                    hand_ = new SubPath();
                                    edgeHand.addFigure(hand_);
                                    hand_.addLine(new Point2(edgeBounds.getLeft(), edgeBounds.getBottom()), new Point2(edgeBounds.getLeft(), edgeBounds.getTop()));
                                } else
                                    edgeHand.addFigure(builder.leftArc(edgeBounds.copy(), radius.copy(), radius.copy()));
                                applyStrokeWidth(rotation, edgeHand);
                                link.add(edgeHand);
                                break;
                        }
                }
            }
        }
    }

    /**
     * Sets a rotation transform only when rotation is not equal to zero by FloatUtils.areEqual. At
     * zero the directive's transform is left as it is; otherwise a new AffineMatrix is set and
     * then rotated.
     */
    private static void applyStrokeWidth(float rotation, Directive rectangleHand) {
        if (!FloatUtils.areEqual(rotation, 0.0F)) {
            rectangleHand.setTransform(new AffineMatrix());
            rectangleHand.getTransform().rotate(rotation);
        }
    }

    public void renderHand(Link link, Point2 position, Dimension2 size, float rotation) {
        // addMethod("hand") must hold an ElementType2.Hand value, or this cast fails.
        drawRectangleEdges(this, (ElementType2.Hand) addMethod("hand").getValue(), link, position.copy(), size.copy(), rotation);
    }
}

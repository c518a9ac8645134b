/*
 * Line node whose visitor rendering brackets its edge child between visitLine and endLine. A
 * second render overload draws the line itself into a Link. It builds a one-segment path from the
 * location to the location plus size, stroked with a black pen whose width comes from the edge's
 * thickness or from the weight argument.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.drawing.graphics.SubPath;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.geometry3.Pen;

public class Line extends ParentNode {
    public Line() {
        ElementFactory.addObjectAttribute(this, "hand", TypeConverter.<ElementType2.Hand>boxValue(
                ElementType2.Hand.DEFAULT));
        // The slope attribute defaults to the backslash character.
        ElementFactory.addCharAttribute(this, "slope", '\\');
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.visitLine(this);
        super.render(visitor);
        visitor.endLine(this);
    }

    @Override
    public GroupNode createNode() {
        return new Line();
    }

    public static String getElementName() {
        return "line";
    }

    @Override
    public String getName3() {
        return getElementName();
    }

    @Override
    public String[] getChildNames() {
        return new String[] {
                EdgeElement.elementName()
        };
    }

    // Draws the line unless its edge is missing, hidden or invisible
    public void render(Link link, Point2 location, Dimension2 size, float weight) {
        // getChild looks the edge up by name; the cast yields null if no edge is present.
        EdgeElement edge = TypeConverter.castTo(getChild(EdgeElement.elementName()), EdgeElement.class);

        // A missing, HIDDEN or INVISIBLE edge adds nothing to the link.
        if (edge == null || edge.getPresence().equals(ElementType2.Presence.HIDDEN) ||
                edge.getPresence().equals(ElementType2.Presence.INVISIBLE)) {
            return;
        }

        Directive path = new Directive(new Pen(CaseOption.getBlack(), edge.getThickness()));

        // A non-zero weight overrides the edge thickness as the stroke width and sets a new
        // SubPath on the directive first; a weight of exactly 0 keeps the thickness.
        if (!FloatUtils.areEqual(weight,0f)) {
            path.setPath(new SubPath());
            path.getStroke().setWidth(weight);
        }

        SubPath segment = new SubPath();
        path.addFigure(segment);
        // The end point is the location offset by the size: location (10,20) with size 30x0 draws
        // a horizontal segment to (40,20). A negative size dimension reverses that direction.
        segment.addLine(location.copy(),
                new Point2(location.getX() + size.getWidth(), location.getY() + size.getHeight()));

        link.add(path);
    }

}

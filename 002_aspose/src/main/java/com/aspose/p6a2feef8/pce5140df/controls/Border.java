/*
 * Models the "border" element, whose children are rendered between the visitor's startBorder and
 * endBorder calls. The second render overload draws the border rectangle. It returns at once for
 * hidden or invisible presence and makes sure at least one edge child exists. It then passes the
 * "hand" attribute, location, frame size and zoom to RectangleElement.drawRectangleEdges.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;

public class Border extends ParentNode {

    public Border() {
        ElementFactory.addObjectAttribute(this, "break", TypeConverter.box(ElementType2.BreakType.DEFAULT));
        ElementFactory.addObjectAttribute(this, "hand", TypeConverter.box(ElementType2.Hand.DEFAULT));
        ElementFactory.addObjectAttribute(this, "presence", TypeConverter.box(ElementType2.Presence.DEFAULT));
        ElementFactory.addStringAttribute(this, "relevant", "");
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor xslWriter) {
        xslWriter.startBorder(this);
        super.render(xslWriter);
        xslWriter.endBorder(this);
    }

    @Override
    public GroupNode createNode() {
        return new Border();
    }

    public static String elementName() {
        return "border";
    }

    @Override
    public String getName3() {
        return elementName();
    }

    /**
     * The accepted child names are taken from the ArrowElement, EdgeElement, ExtrasElement,
     * FillElement and Margin classes.
     */
    @Override
    public String[] getChildNames() {
        return new String[]{
                ArrowElement.getElementName(),
                EdgeElement.elementName(),
                ExtrasElement.getElementName(),
                FillElement.getElementName(),
                Margin.getElementName()
        };
    }

    public void render(Link loc, Point2 xfaLoc, Dimension2 frameSize, float zoomScale) {
        ElementType2.Presence presence = getPresence();
        // Any other presence, including the default, falls through to drawing.
        if (presence.equals(ElementType2.Presence.HIDDEN) ||
                presence.equals(ElementType2.Presence.INVISIBLE)) {
            return;
        }

        // A border without any edge gets a default one before drawing.
        if (resolveNodes(StringHelper.format("#{0}[*]", EdgeElement.elementName())).getCount() == 0) {
            // The added edge stays in the tree, so later renders find it and skip this step.
            addChild(EdgeElement.elementName(), new EdgeElement());
        }

        // "hand" is read straight from the attribute table, while location and size are passed as
        // the results of copy().
        RectangleElement.drawRectangleEdges(this, (ElementType2.Hand) addMethod("hand").getValue(),
                loc, xfaLoc.copy(), frameSize.copy(), zoomScale);
    }

    public ElementType2.Presence getPresence() {
        return (ElementType2.Presence) addMethod("presence").getValue();
    }

}

package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Specifies an arc.
 */
public class Arc extends ParentNode {

    /**
     * Initializes a new instance of this class.
     */
    public Arc() {
        // With start 0 and sweep 360 as defaults, an arc with no angle attributes covers a full
        // turn.
        ElementFactory.addObjectAttribute(this,  "hand", TypeConverter.box(ElementType2.Hand.DEFAULT));
        ElementFactory.addBooleanAttribute(this,  "circular", false);
        ElementFactory.addIntAttribute(this,  "startAngle", 0);
        ElementFactory.addIntAttribute(this,  "sweepAngle", 360);
        ElementFactory.addStringAttribute(this,  "use", "");
        ElementFactory.addStringAttribute(this,  "usehref", "");
    }

    /**
     * Visitor design pattern implementation.
     *
     * @param visitor The visitor
     */
    @Override
    public void render(TemplateVisitor visitor) {
        // Begin, children, end, so the edge and fill children are visited between the two calls.
        visitor.beginArc(this);
        super.render(visitor);
        visitor.endArc(this);
    }

    /**
     * Creates a new instance of the object represented by this {@link GroupNode Node} object.
     *
     * @return the new XFA Node
     */
    @Override
    public GroupNode createNode() {
        return new Arc();
    }

    /**
     * The name of this element.
     *
     * @return The name attached to this element
     */
    public static String tagName() {
        return "arc";
    }

    /**
     * Gets the tag name of this element.
     *
     * @return The tag name of this element
     */
    @Override
    public String getName3() {
        return tagName();
    }

    /**
     * Returns an array with the names of the valid children for this node.
     *
     * @return Array of names
     */
    @Override
    public String[] getChildNames() {
        // Only edge and fill children are accepted.
        return new String[]{EdgeElement.elementName(), FillElement.getElementName()};
    }
}

/*
 * Models the XFA format element, which carries use and usehref attributes and may contain extras
 * and picture children. Rendering calls beginFormat, lets the base class visit the children, then
 * calls endFormat.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;

/**
 * XFA format element.
 * 
 */
public class FormatElement extends ParentNode {

    public FormatElement() {
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.beginFormat(this);
        super.render(visitor);
        visitor.endFormat(this);
    }

    @Override
    public GroupNode createNode() {
        return new FormatElement();
    }

    public static String getElementName() {
        return "format";
    }

    @Override
    public String getName3() {
        return getElementName();
    }

    @Override
    public String[] getChildNames() {
        // The picture tag name comes from Picture.tagName, not from a literal.
        return new String[] { ExtrasElement.getElementName(), Picture.tagName() };
    }
}

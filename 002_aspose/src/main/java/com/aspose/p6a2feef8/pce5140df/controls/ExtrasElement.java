/*
 * Models the XFA extras container, which carries only use and usehref attributes and may hold
 * typed value children. Rendering brackets the children between beginExtras and endExtras, so the
 * visitor sees the container open before its children and close after them.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;

/**
 * XFA extras element.
 */
public class ExtrasElement extends ParentNode {

    public ExtrasElement() {
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.beginExtras(this);
        super.render(visitor);
        visitor.endExtras(this);
    }

    @Override
    public GroupNode createNode() {
        return new ExtrasElement();
    }

    public static String getElementName() {
        return "extras";
    }

    @Override
    public String getName3() {
        return getElementName();
    }

    @Override
    public String[] getChildNames() {
        // The list includes this element's own name, so an extras element may nest inside another
        // extras element.
        return new String[] { "boolean", "date", "dateTime", "decimal", "exData", getElementName(), "float",
                Image2.getElementName(), "integer", "text", "time" };
    }
}

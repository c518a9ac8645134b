/*
 * Represents a solid template element with use and usehref string attributes, both empty by
 * default. Rendering places the base class's rendering between beginSolid and endSolid on the
 * visitor. getChildNames accepts only the extras child.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;

public class SolidElement extends ParentNode {
    public SolidElement() {
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.beginSolid(this);
        super.render(visitor);
        visitor.endSolid(this);
    }

    @Override
    public GroupNode createNode() {
        return new SolidElement();
    }

    public static String solidTagName() {
        return "solid";
    }

    @Override
    public String getName3() {
        return solidTagName();
    }

    @Override
    public String[] getChildNames() {
        return new String[]{ExtrasElement.getElementName()};
    }
}

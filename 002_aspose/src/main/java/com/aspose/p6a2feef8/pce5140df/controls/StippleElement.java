/*
 * Represents a stipple template element with an integer rate attribute that defaults to 50, plus
 * use and usehref strings that default to empty. Rendering places the base class's rendering
 * between beginStipple and endStipple on the visitor. Color and extras are the accepted child
 * names.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;

public class StippleElement extends ParentNode {
    public StippleElement() {
        ElementFactory.addIntAttribute(this, "rate", 50);
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.beginStipple(this);
        super.render(visitor);
        visitor.endStipple(this);
    }

    @Override
    public GroupNode createNode() {
        return new StippleElement();
    }

    public static String stippleTagName() {
        return "stipple";
    }

    @Override
    public String getName3() {
        return stippleTagName();
    }

    @Override
    public String[] getChildNames() {
        return new String[]{ColorElement.getTagName(), ExtrasElement.getElementName()};
    }
}

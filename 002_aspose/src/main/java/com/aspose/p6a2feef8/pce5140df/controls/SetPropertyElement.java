/*
 * Represents a setProperty template element with connection and target string attributes, both
 * empty by default. Rendering calls visitSetProperty once, and createNode supplies a fresh
 * instance with the same defaults.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;

public class SetPropertyElement extends GroupNode {
    public SetPropertyElement() {
        ElementFactory.addStringAttribute(this, "connection", "");
        ElementFactory.addStringAttribute(this, "target", "");
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.visitSetProperty(this);
    }

    @Override
    public GroupNode createNode() {
        return new SetPropertyElement();
    }

    public static String setPropertyTagName() {
        return "setProperty";
    }

    @Override
    public String getName3() {
        return setPropertyTagName();
    }
}

/*
 * Container node named "message" with only use/usehref strings. Its single child name is "text",
 * and it renders its children between visitMessage and endMessage.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;

public class Message extends ParentNode {
    public Message() {
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.visitMessage(this);
        // The children are visited between the start and end calls, keeping the visitor's nesting
        // balanced.
        super.render(visitor);
        visitor.endMessage(this);
    }

    @Override
    public GroupNode createNode() {
        return new Message();
    }

    public static String getElementName() {
        return "message";
    }

    @Override
    public String getName3() {
        return getElementName();
    }

    @Override
    public String[] getChildNames() {
        return new String[] {
                "text"
        };
    }
}

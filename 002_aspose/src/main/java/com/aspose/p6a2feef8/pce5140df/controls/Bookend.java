/*
 * Models the "bookend" element as a leaf node whose leader, trailer, use and usehref attributes
 * default to empty strings. render passes the whole node to visitBookend, and createNode supplies
 * a fresh instance with those defaults.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;

public class Bookend extends GroupNode {

    public Bookend() {
        ElementFactory.addStringAttribute(this, "leader", "");
        ElementFactory.addStringAttribute(this, "trailer", "");
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor xslWriter) {
        xslWriter.visitBookend(this);
    }

    @Override
    public GroupNode createNode() {
        return new Bookend();
    }

    public static  String elementName()
    {
        return "bookend";
    }

    @Override
    public String getName3() {
        return elementName();
    }
}

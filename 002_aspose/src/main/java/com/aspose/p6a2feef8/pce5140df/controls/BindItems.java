/*
 * Models the "bindItems" element as a leaf node with four string attributes, all defaulting to
 * empty. Instead of rendering children, it hands itself to the visitor's visitBindItems in a
 * single call.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;

public class BindItems extends GroupNode {

    public BindItems() {
        ElementFactory.addStringAttribute(this, "connection", "");
        ElementFactory.addStringAttribute(this, "labelRef", "");
        ElementFactory.addStringAttribute(this, "ref", "");
        ElementFactory.addStringAttribute(this, "valueRef", "");
    }

    @Override
    public void render(TemplateVisitor xslWriter) {
        xslWriter.visitBindItems(this);
    }

    @Override
    public GroupNode createNode() {
        return new BindItems();
    }

    public static String elementName() {
        return "bindItems";
    }

    @Override
    public String getName3() {
        return elementName();
    }
}

/*
 * Represents a ref template element with use and usehref string attributes, both empty by default.
 * Rendering hands the node to visitRef on the visitor. Loading reads the XML node's value through
 * the reader first, and then the base class loads the node.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.p6a2feef8.nodes2.XmlNodeReader;
import com.aspose.slides.ms.System.Xml.XmlNode;

public class RefElement extends GroupNode {
    public RefElement() {
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.visitRef(this);
    }

    @Override
    public void load(XmlNodeReader reader, XmlNode node) {
        reader.readValue(node);
        super.load(reader, node);
    }

    @Override
    public GroupNode createNode() {
        return new RefElement();
    }

    public static String refTagName() {
        return "ref";
    }

    @Override
    public String getName3() {
        return refTagName();
    }
}

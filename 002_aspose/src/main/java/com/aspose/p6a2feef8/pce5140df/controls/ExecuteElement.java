/*
 * Defines the XFA execute node as a leaf node whose only content is its attributes. It has three
 * string attributes that default to empty and two enumeration attributes set to their DEFAULT
 * constants. Rendering hands the whole node to the visitor in a single visitExecute call, and
 * createNode gives the factory a fresh instance with the same defaults.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Represents XFA execute element.
 */
public class ExecuteElement extends GroupNode {

    public ExecuteElement() {
        ElementFactory.addStringAttribute(this, "connection", "");
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");

        // enumerations attributes
        ElementFactory.addObjectAttribute(this, "executeType",
                TypeConverter.toObject(ElementType2.ExecuteType.DEFAULT));
        ElementFactory.addObjectAttribute(this, "runAt",
                TypeConverter.toObject(ElementType2.RunAt.DEFAULT));
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.visitExecute(this);
    }

    @Override
    public GroupNode createNode() {
        return new ExecuteElement();
    }

    /**
     * getName3 delegates here, so the tag name is spelled only in this method.
     */
    public static String getElementName() {
        return "execute";
    }

    @Override
    public String getName3() {
        return getElementName();
    }
}

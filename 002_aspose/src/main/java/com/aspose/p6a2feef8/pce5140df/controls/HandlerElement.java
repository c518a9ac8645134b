/*
 * Models the XFA handler element as a node with a type enumeration that defaults to DEFAULT and
 * three string attributes that default to empty. It lists no child names, and rendering passes the
 * node to visitHandler in one call.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * XFA handler element.
 * 
 */
public class HandlerElement extends GroupNode {

    public HandlerElement() {
        ElementFactory.addObjectAttribute(this, "type",
                TypeConverter.toObject(ElementType2.TypeKind.DEFAULT));
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
        ElementFactory.addStringAttribute(this, "version", "");
    }
    
    @Override
    public void render(TemplateVisitor visitor) {
        visitor.visitHandler(this);
    }

    @Override
    public GroupNode createNode() {
        return new HandlerElement();
    }

    public static String getElementName() {
        return "handler";
    }

    @Override
    public String getName3() {
        return getElementName();
    }
}

/*
 * Models an XFA exObject element. It registers six string attributes, all empty by default, wraps
 * the base render in visitExObject and leaveExObject, and names the children it accepts.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

/**
 * XFA exObject element
 */
public class ExObjectElement extends com.aspose.p6a2feef8.nodes2.ParentNode
{
    public ExObjectElement()
    {
        super();
        ElementFactory.addStringAttribute(this, "archive", "");
        ElementFactory.addStringAttribute(this, "classId", "");
        ElementFactory.addStringAttribute(this, "codeBase", "");
        ElementFactory.addStringAttribute(this, "codeType", "");
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(final com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
    {
        visitor.visitExObject(this);
        super.render(visitor);
        visitor.leaveExObject(this);
    }

    @Override
    public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
    {
        return new ExObjectElement();
    }

    public static String getObjectName()
    {
        return "exObject";
    }

    @Override
    public String getName3()
    {
        return getObjectName();
    }

    @Override
    public String[] getChildNames()
    {
        // The list includes this element's own name and exData, so exObject elements can nest and
        // can carry exData values next to the typed value tags and images.
        return new String[] { ExtrasElement.getElementName(), "boolean", "date", "dateTime", "decimal", "exData", getObjectName(), "float", Image2.getElementName(), "integer", "text", "time" };
    }

}

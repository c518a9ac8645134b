/*
 * Models an XFA event element. The constructor registers its attributes with their defaults.
 * render wraps the base render in a visitEvent/leaveEvent pair on the visitor. load applies a
 * FallbackValue built from the execute, script, signData and submit tag names before the base load
 * runs, and createNode and getName3 let the node tree make new instances and match them by the
 * name "event".
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.slides.ms.System.Xml.XmlNode;

/**
 * Event handler XFA element
 */
public class EventHandlerElement extends com.aspose.p6a2feef8.nodes2.ParentNode
{
    public EventHandlerElement()
    {
        super();
        // activity and listen hold boxed enum defaults, while ref, use and usehref start as empty
        // strings.
        ElementFactory.addObjectAttribute(this, "activity", com.aspose.slides.ms.lang.Operators.box(ElementType2.Activity.DEFAULT));
        ElementFactory.addObjectAttribute(this, "listen", com.aspose.slides.ms.lang.Operators.box(ElementType2.Listen.DEFAULT));
        ElementFactory.addStringAttribute(this, "ref", "");
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(final com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
    {
        visitor.visitEvent(this);
        // The base render runs between the two visitor calls, so anything it sends to the visitor
        // falls inside the visitEvent/leaveEvent pair for this event.
        super.render(visitor);
        visitor.leaveEvent(this);
    }

    @Override
    public void load(final com.aspose.p6a2feef8.nodes2.XmlNodeReader reader, final XmlNode node)
    {
        new com.aspose.p6a2feef8.nodes2.FallbackValue(new String[] {
            ExecuteElement.getElementName(),
            ScriptElement.scriptTagName(),
            SignDataElement.signDataTagName(),
            Submit.tagName()
        }, this).apply(reader, node, this);
        super.load(reader, node);
    }

    @Override
    public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
    {
        return new EventHandlerElement();
    }

    /**
     * XFA element name
     *
     * @return Name
     */
    public static String getEventName()
    {
        return "event";
    }

    @Override
    public String getName3()
    {
        return getEventName();
    }

    @Override
    public String[] getChildNames()
    {
        // The four tag names given to FallbackValue in load are not listed here; extras is the
        // only name returned.
        return new String[] { ExtrasElement.getElementName() };
    }

}

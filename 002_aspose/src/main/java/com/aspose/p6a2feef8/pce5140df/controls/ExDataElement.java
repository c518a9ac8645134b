/*
 * Holds an XFA exData value as its raw inner XML text, read when the element is loaded, and lays
 * that text out as HTML-styled content. evaluate parses the current text into a new element list
 * and measures it with the element's own layout engine. paint then draws through that same engine
 * instance. copy gives each copy its own engine, so layout state is never shared between copies.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.System.Xml.XmlNode;

/**
 * Element which holds XFA exData value
 */
public class ExDataElement extends com.aspose.p6a2feef8.nodes2.GroupNode
{
    /**
     * Layout engine owned by this element alone; evaluate and paint both go through this one
     * instance.
     */
    private com.aspose.p6a2feef8.nodes2.TextLayoutEngine content = new com.aspose.p6a2feef8.nodes2.TextLayoutEngine();
    private String text;

    /**
     * Type name
     */
    public static final String TYPE_NAME = "exData";

    @Override
    public Object copy()
    {
        final ExDataElement copy = (ExDataElement)super.copy();
        copy.content = new com.aspose.p6a2feef8.nodes2.TextLayoutEngine();
        copy.setText(getText());
        return copy;
    }

    @Override
    public void render(final com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
    {
        visitor.visitExData(this);
    }

    public ExDataElement()
    {
        super();
        ElementFactory.addStringAttribute(this, "contentType", "");
        // maxLength defaults to -1 and the string attributes to empty; transferEncoding holds a
        // boxed enum default.
        ElementFactory.addIntAttribute(this, "maxLength", -1);
        ElementFactory.addObjectAttribute(this, "transferEncoding", com.aspose.slides.ms.lang.Operators.box(ElementType2.TransferEncoding.DEFAULT));
        ElementFactory.addStringAttribute(this, "href", "");
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void load(final com.aspose.p6a2feef8.nodes2.XmlNodeReader reader, final XmlNode node)
    {
        // The whole inner XML, markup included, becomes the text before the base load runs, and
        // setText can replace it later.
        text = reader.readInnerXml(node);
        super.load(reader, node);
    }

    public String getContentType()
    {
        return (String) addMethod("contentType").getValue();
    }

    /**
     * Gets text
     *
     * @return Returns text
     */
    public String getText()
    {
        return text;
    }

    /**
     * Sets text
     *
     * @param value Text
     */
    public void setText(final String value)
    {
        text = value;
    }

    @Override
    public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
    {
        return new ExDataElement();
    }

    @Override
    public String getName3()
    {
        return TYPE_NAME;
    }

    public Dimension2 evaluate(final com.aspose.p6a2feef8.nodes2.RunStyle owner, final Para style, final Margin margins, final com.aspose.p6a2feef8.nodes2.StyleSource element, final com.aspose.slides.internal.geometry3.Brush converter, final HyphenationElement mode, final com.aspose.p6a2feef8.nodes2.ParentNode parent)
    {
        final List elements = new List<>();
        // Each call parses the current text into a new list, so a change made through setText
        // shows up in the next evaluate; the returned size is what the engine's layout of that
        // list produces.
        com.aspose.p6a2feef8.nodes2.HtmlStyleParser.parseHtml(text, owner, elements);
        return content.layout(elements, style, margins, element, converter, mode, parent);
    }

    public void paint(final com.aspose.slides.drawing.elements.Link link, final com.aspose.slides.ms.convert.drawing.Point2 offset, final Dimension2 size, final float left)
    {
        content.draw(link, offset.copy(), size.copy(), left);
    }

}

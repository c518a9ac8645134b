package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * Base of the child elements that are kept as raw XML rather than parsed into fields, such as the
 * ext entries of an extension list and pictureOptions: reading takes the whole element, start tag
 * to end tag, into an XmlDocument, with the namespace declarations it needs, and leaves the reader
 * on the node after the element (not on its last node, as other elements do), so the parent's
 * loop must not read again. Writing puts the element back as it was read or set; an item that
 * holds no XML yet is written as an empty element with the prefix and name it is given.
 */
public class ChartItem extends ElementBase2
{
    private XmlDocument document;

    /**
     * Builds an item that holds no XML yet.
     */
    public ChartItem()
    {
        super();
    }

    /**
     * Builds an item from the element the reader is on.
     */
    public ChartItem(XmlReader reader)
    {
        super(reader);
    }

    @Override
    protected void reset()
    {
        document = new XmlDocument();
    }

    @Override
    protected void initCallbacks()
    {
        // raw XML has no child factories or setters
    }

    @Override
    protected void finish()
    {
        // raw XML has no required children
    }

    @Override
    protected void readElement(XmlReader reader)
    {
        document.loadXml(reader.readOuterXml());
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        XmlElement root = document.getDocumentElement();
        if (root == null)
        {
            writer.writeStartElement(prefix, name, null);
            writer.writeEndElement();
            return;
        }
        String xml = root.getOuterXml();
        // a declaration the writer already has in scope with the same prefix is dropped
        for (int i = 0; i < root.getAttributes().getCount(); i++)
        {
            XmlAttribute attribute = root.getAttributes().get_Item(i);
            String attributeName = attribute.getName();
            if (!attributeName.startsWith("xmlns:"))
                continue;
            String declaredPrefix = attributeName.substring(6);
            if (declaredPrefix.equals(writer.lookupPrefix(attribute.getValue())))
                xml = xml.replace(" " + attributeName + "=\"" + attribute.getValue() + "\"", "");
        }
        writer.writeRaw(xml);
    }

    /**
     * The document that holds the element; its document element is the element itself.
     */
    public XmlDocument getDocument()
    {
        return document;
    }

    /**
     * Replaces the held element by the element in the text, which must declare the namespaces
     * it uses.
     */
    public void setXml(String xml)
    {
        document.loadXml(xml);
    }

    /**
     * Creates a raw child element for a parent.
     */
    public static abstract class ChartItemFactory extends MulticastDelegate
    {
        public abstract ChartItem create();
    }

    /**
     * Hands a raw child element to its parent.
     */
    public static abstract class ChildSetter extends MulticastDelegate
    {
        public abstract void apply(ChartItem value);
    }
}

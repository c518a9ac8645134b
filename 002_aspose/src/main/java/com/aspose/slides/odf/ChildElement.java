package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import java.util.ArrayList;

/**
 * A child element that its parent does not know, kept whole (name, namespace, attributes and
 * content, text and comments included) so that it is written back as it was read. Unlike the raw
 * elements of ChartItem it follows the usual element contract: reading leaves the reader on the
 * element's last node, its end tag or the empty element itself. Writing puts the element back
 * under its own prefix and name, whatever the parent passes; a child that holds nothing yet is
 * written as an empty element under the given name, or not at all when that name is empty.
 */
public class ChildElement extends Cell3DBase
{
    /**
     * Builds a child that holds nothing yet.
     */
    public ChildElement()
    {
        super();
    }

    /**
     * Reads the element the reader is on.
     */
    public ChildElement(XmlReader reader)
    {
        super(reader);
    }

    @Override
    protected void readElement(XmlReader reader)
    {
        XmlDocument document = getDocument();
        XmlElement element = readStartTag(document, reader);
        document.appendChild(element);
        if (reader.isEmptyElement())
            return;
        element.setEmpty(false);
        ArrayList<XmlElement> open = new ArrayList<XmlElement>();
        XmlElement current = element;
        while (reader.read())
        {
            XmlNode node;
            switch (reader.getNodeType())
            {
                case XmlNodeType.Element:
                {
                    XmlElement child = readStartTag(document, reader);
                    current.appendChild(child);
                    if (!reader.isEmptyElement())
                    {
                        child.setEmpty(false);
                        open.add(current);
                        current = child;
                    }
                    continue;
                }
                case XmlNodeType.EndElement:
                    // the end tag of the element itself ends the reading, with the reader on it
                    if (open.isEmpty())
                        return;
                    current = open.remove(open.size() - 1);
                    continue;
                case XmlNodeType.Text:
                    node = document.createTextNode(reader.getValue());
                    break;
                case XmlNodeType.CDATA:
                    node = document.createCDataSection(reader.getValue());
                    break;
                case XmlNodeType.Whitespace:
                    node = document.createWhitespace(reader.getValue());
                    break;
                case XmlNodeType.SignificantWhitespace:
                    node = document.createSignificantWhitespace(reader.getValue());
                    break;
                case XmlNodeType.Comment:
                    node = document.createComment(reader.getValue());
                    break;
                case XmlNodeType.ProcessingInstruction:
                    node = document.createProcessingInstruction(reader.getName(), reader.getValue());
                    break;
                default:
                    continue;
            }
            current.appendChild(node);
        }
    }

    /**
     * Makes an element with the name and the attributes of the start tag the reader is on and
     * leaves the reader on that tag.
     */
    private static XmlElement readStartTag(XmlDocument document, XmlReader reader)
    {
        XmlElement result = document.createElement(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceURI());
        while (reader.moveToNextAttribute())
        {
            XmlAttribute attribute = document.createAttribute(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceURI());
            attribute.setValue(reader.getValue());
            result.getAttributes().append(attribute);
        }
        reader.moveToElement();
        return result;
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        XmlElement element = getDocument().getDocumentElement();
        if (element != null)
        {
            element.writeTo(writer);
            return;
        }
        if (name == null || name.length() == 0)
            return;
        writer.writeStartElement(prefix, name, null);
        writer.writeEndElement();
    }

    /**
     * Hands a kept-whole child to its parent, which adds it to its children.
     */
    public static abstract class ChildElementConsumer extends MulticastDelegate
    {
        public abstract void accept(ChildElement value);
    }
}

package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import java.util.ArrayList;

/**
 * A child element kept whole rather than parsed into fields: its attributes and its content,
 * text, comments and namespace declarations included, are held in a document and written back as
 * read. Unlike NamespaceScope, reading leaves the reader on the element's end tag (or on the
 * element itself when it is empty), as ElementReader.readChildren expects of a child that its
 * handler accepts.
 */
public class RawElement extends ElementReader
{
	private XmlDocument document;
	private XmlElement element;

	public RawElement(XmlReader reader)
	{
		document = new XmlDocument();
		element = readStartTag(reader);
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
					XmlElement child = readStartTag(reader);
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
	private XmlElement readStartTag(XmlReader reader)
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

	/**
	 * Writes the element under the given prefix and name, in the namespace it was read in, with
	 * its attributes and content as read.
	 */
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeStartElement(prefix, name, element.getNamespaceURI());
		for (XmlAttribute attribute : element.getAttributes())
			attribute.writeTo(writer);
		if (element.isEmpty())
			writer.writeEndElement();
		else
		{
			element.writeContentTo(writer);
			writer.writeFullEndElement();
		}
	}
}

/*
 * Holds one annotationXML element of an ink trace: three optional string attributes and an ordered
 * list of arbitrary child elements, each kept as an AnyElement. The reading constructor takes the
 * attributes, then walks the reader forward itself instead of using readChildren, so every child
 * is captured whatever its name. writeTo writes back the attributes that are set, then the
 * children in the order they were read or added. The no-argument constructor and the setters build
 * the same structure for writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public final class InkAnnotationXml extends ElementReader
{
	public InkAnnotationXml(XmlReader reader)
	{
		this();

		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String localName, String value)
			{
				// Indices 0, 1 and 2 map to type, encoding and href; any other name matches no
				// case and the handler returns false for it.
				int dispatchKey = attributeNames.indexOf(localName);
				switch (dispatchKey)
                {
					case 0:
						type = value;
						return true;
					case 1:
						encoding = value;
						return true;
					case 2:
						href = value;
						return true;
				}
				return false;
            }

        });
		
		// An empty element has no end tag, so the loop below, which runs until it meets a matching
		// end element, must not start.
		if (reader.isEmptyElement()) 
			return;

		// Set after a child is read whole, so the next pass looks at the node after it without a read.
		boolean skipRead = false;
        // The name is saved before reading on, because the loop stops only at an end element that
        // carries this same local name.
        String parentName = reader.getLocalName();
        // node type 15 is an end element, 1 is an element
        while ((skipRead && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getLocalName(), parentName)))
        {
			// Reset on every pass so that a read is skipped at most once for each child.
			skipRead = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
				String localName = reader.getLocalName();
				// The index is looked up, but the switch has only a default branch, so every child
				// element becomes an AnyElement, whether or not its name is in attributeNames.
				int dispatchKey = attributeNames.indexOf(localName);
				switch (dispatchKey) {
				default:
					// each child element is read
					AnyElement child = new AnyElement(reader);
					children.addItem(child);
					skipRead = true;
					// The loop goes on to the following siblings and stops at the end tag of
					// this element.
					break;
				}
			}
		}
    }

	public InkAnnotationXml()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{

		// Attributes are written before any child so that they belong to this element; the null
		// checks leave unset attributes out rather than writing empty ones.
		writer.writeAttribute(prefix, localName, null);
		if (type != null) 
			writer.writeUriAttribute("type", type);
		if (encoding != null) 
			writer.writeUriAttribute("encoding", encoding);
		if (href != null) 
			writer.writeUriAttribute("href", href);
		{
			Iterator<AnyElement> iterator = children.iterator();

			try
			{
				while (iterator.hasNext())
				{
					AnyElement element = iterator.next();
					// Children get an empty prefix and an empty name here, not a fixed tag as the
					// other writers in this package pass.
					element.writeTo("", writer, "");
				}
			}
			finally
			{
				// The finally block disposes the iterator whenever it is IDisposable, even if a
				// child's writeTo throws.
				if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}
		}
		writer.writeEndElement();
	}

	public final void addChild(AnyElement child)
	{
		children.addItem(child);
	}

	public final String getType()
	{
		return type;
	}

	public final void setType(String value)
	{
		type = value;
	}

	public final String getEncoding()
	{
		return encoding;
	}

	public final void setEncoding(String value)
	{
		encoding = value;
	}

	public final String getHref()
	{
		return href;
	}

	public final void setHref(String value)
	{
		href = value;
	}

    public final AnyElement[] getChildren()
	{
		return children.toArray(new AnyElement [0]);
	}

	private String type;
	private String encoding;
	private String href;
	private List<AnyElement> children = new List<AnyElement>();
	private static final NameIndex attributeNames;
	static
	{

		attributeNames = new NameIndex("type", "encoding", "href");
	}


}

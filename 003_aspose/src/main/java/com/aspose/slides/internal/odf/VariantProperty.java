package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A vt:vector: a baseType attribute and its items in document order. A variant item is kept as a
 * VariantValue, any other item as the text of its element; size is written from the item count.
 */
public class VariantProperty extends ElementReader
{
	private String baseType;
	private final List<NamedElement> items = new List<NamedElement>();

	private static final NameIndex attributeNames = new NameIndex("baseType");

	public VariantProperty(final XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				if (attributeNames.indexOf(name) == 0)
				{
					baseType = value;
					return true;
				}
				return false;
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				String name = child.getLocalName();
				if ("variant".equals(name))
					items.addItem(new NamedElement(name, new VariantValue(child)));
				else
					// readString leaves the reader on the item's end tag (or on the empty item).
					items.addItem(new NamedElement(name, child.readString()));
				return true;
			}
		});
	}

	public VariantProperty()
	{
		baseType = "variant";
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		writer.writeUriAttribute("size", NumberParser.formatInt32(items.size()));
		writer.writeUriAttribute("baseType", baseType);
		for (NamedElement item : items)
		{
			if (item.getValue() instanceof VariantValue)
				((VariantValue) item.getValue()).writeTo("vt", writer, item.getName());
			else
				writeStringElement("vt", writer, item.getName(), (String) item.getValue(), false);
		}
		writer.writeEndElement();
	}
}

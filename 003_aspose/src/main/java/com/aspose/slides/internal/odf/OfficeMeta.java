/*
 * Models an office meta element: an optional office:version attribute and at most one meta child.
 * On write it declares the office namespace on the element, then adds further namespace
 * declarations, some only when the writer has no mapping for them yet. It then writes the version
 * and the meta child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class OfficeMeta extends ElementReader
{
	private String version;
	private MetaElement meta;
	private final static com.aspose.slides.internal.conversion.NameIndex attributeNames;
	
	public OfficeMeta(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String attributeName, String attributeValue)
			{
				switch (OfficeMeta.attributeNames.indexOf(attributeName))
				{
				case 0:
					version = attributeValue;
					return true;
				default:
					return false;
				}
			}
		});
		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader element)
			{
				// Only a child whose local name is meta is kept; others make the handler return
				// false.
				switch (OfficeMeta.attributeNames.indexOf(reader.getLocalName()))
				{
				case 1:
					meta = new MetaElement(reader);
					return true;
				default:
					return false;
				}
			}
		});
	}
	
	public OfficeMeta()
	{
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		// The prefix parameter is not used: the element is always written with the office prefix
		// and namespace.
		writer.writeAttribute("office", elementName, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
		writer.writeQualifiedAttribute("xmlns", "ooo", null, "http://openoffice.org/2004/office");
		writer.writeQualifiedAttribute("xmlns", "officeooo", null, "http://openoffice.org/2009/office");
		// The meta, Dublin Core, XLink and text namespaces are declared only when resolveValue
		// returns null for their URI.
		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:meta:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "meta", null, "urn:oasis:names:tc:opendocument:xmlns:meta:1.0");
		if (writer.resolveValue("http://purl.org/dc/elements/1.1/") == null)
			writer.writeQualifiedAttribute("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");
		if (writer.resolveValue("http://www.w3.org/1999/xlink") == null)
			writer.writeQualifiedAttribute("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");
		if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
			writer.writeQualifiedAttribute("xmlns", "text", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
		if (version != null)
			writer.writeUriAttribute("office:version", version);
		if (meta != null)
			meta.writeTo("office", writer, "meta");
		writer.writeEndElement();
	}
	
	/**
	 * Creates the single meta child; calling it when one already exists, whether read or added,
	 * throws.
	 */
	public final MetaElement addMeta()
	{
		if (meta != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <meta> element can be added.");
		}
		meta = new MetaElement();
		return meta;
	}
	
	public final MetaElement getMeta()
	{
		return meta;
	}
	
	static
	{
		// version is index 0 and the meta child is index 1.
		attributeNames = new com.aspose.slides.internal.conversion.NameIndex(new String[] {"office:version", "meta"});
	}
}

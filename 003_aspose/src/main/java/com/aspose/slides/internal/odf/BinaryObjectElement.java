/*
 * Holds one binary object element: the reader constructor fills string and converter-parsed link
 * fields from the attributes, then gathers the text of a binary-data child, and writeTo emits them
 * back in a fixed order. Both constructors call initDefaults first, so attribute values read later
 * override the defaults. writeTo leaves out type, show and actuate while they still hold those
 * defaults, so an element read without these attributes is written without them. The getters and
 * setters let callers build or change an element before writing it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BinaryObjectElement extends ElementReader
{
	public BinaryObjectElement(XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String attrName, String value)
			{
				// The name is looked up by its position in attributeNames, so the case numbers
				// must follow that list's order; returning false marks an attribute as not handled
				// here.
				switch (attributeNames.indexOf(attrName))
				{
					case 0:
					{ // class-id
						classId = value;
						return true;
					}
					case 1:
					{ // href
						href = value;
						return true;
					}
					case 2:
					{ // type
						type = XlinkTypeConverter.parse(value);
						return true;
					}
					case 3:
					{ // show
						show = LinkShowModeConverter.parse(value);
						return true;
					}
					case 4:
					{ // actuate
						actuate = ActuateConverter.parse(value);
						return true;
					}
				}
				return false;
			}
		});
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader child)
			{
				// Child lookup uses the reader's local name, which has no prefix, so it matches
				// the unprefixed "binary-data" entry at index 5 of the same list.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					case 5: { // binary-data
						// Unless the element is empty, the loop appends the text read at each step
						// until the reader reaches the end tag, so pieces "AB" then "CD" give
						// "ABCD".
						binaryData = reader.readText();
						if (reader.isEmptyElement())
							return true;
						while (reader.getNodeType() != XmlNodeType.EndElement)
						{
							reader.read();
							binaryData = StringExtensions.concat(binaryData, reader.readText());
						}
						return true;
					}
				}
				return false;
			}
		});
	}
	
	public BinaryObjectElement()
	{
		initDefaults();
	}
	
	private void initDefaults()
	{
		type = DEFAULT_TYPE;
		show = 0;
		actuate = 0;
	}
	
	@Override
	public void writeTo(String nsPrefix, UriMappingXmlReader writer, String elementName)
	{
		// This opening call comes first and endElement closes it at the end, so every attribute
		// must be written before the binary-data child.
		writer.writeAttribute(nsPrefix, elementName, null);
		// draw:class-id
		if (classId != null)
			writer.writeUriAttribute("draw:class-id", classId);
		// xlink:href
		if (href != null)
			writer.writeUriAttribute("xlink:href", href);
		// xlink:type
		if (type != DEFAULT_TYPE)
			writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
		// xlink:show
		if (show != 0)
			writer.writeUriAttribute("xlink:show", LinkShowModeConverter.format(show));
		// xlink:actuate
		if (actuate != 0)
			writer.writeUriAttribute("xlink:actuate", ActuateConverter.format(actuate));
		// office:binary-data
		if (binaryData != null)
			writeStringElement("office", writer, "binary-data", binaryData, false);
		writer.endElement();
	}
	
	public final String getClassId()
	{
		return classId;
	}

	public final void setClassId(String value)
	{
		classId = value;
	}		
	
	public final String getHref()
	{
		return href;
	}
	
	public final void setHref(String value)
	{
		href = value;
	}	
	
	public final void setType(int value)
	{
		type = value;
	}		
	

	public final void setShow(int value)
	{
		show = value;
	}

	public final int getActuate()
	{
		return actuate;
	}
	
	public final void setActuate(int value)
	{
		actuate = value;
	}

	public final String getBinaryData()
	{
		return binaryData;
	}
	
	public final void setBinaryData(String value)
	{
		binaryData = value;
	}

	// attributes
	
	private String classId;
	private String href;
	private int type;
	private int show;
	private int actuate;
	
	// content
	
	private String binaryData;
	
	/**
	 * Parsed once so that initDefaults and writeTo compare against the same value for "simple".
	 */
	public static final int DEFAULT_TYPE = XlinkTypeConverter.parse("simple");
	
	/**
	 * Indices 0 to 4 are prefixed attribute names and index 5 is a child local name; the
	 * constructor's switch cases depend on this order.
	 */
	private static final NameIndex attributeNames = new NameIndex(
				"draw:class-id",
				"xlink:href",
				"xlink:type",
				"xlink:show",
				"xlink:actuate",
				"binary-data"
			);
}

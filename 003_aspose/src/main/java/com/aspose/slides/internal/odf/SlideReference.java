/*
 * Represents one slide entry: a relationship id and a collapse flag read from attributes, with any
 * child elements skipped. writeTo declares the relationships namespace when needed and writes
 * r:id, adding collapse only when it is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideReference extends ElementReader
{
	private String relationshipId;
	private boolean collapse;


	/**
	 * The id is looked up by the literal attribute name r:id.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
		"r:id", "collapse");


	public SlideReference(final XmlReader reader)
	{
		resetDefaults();

		readAttributes(reader, new AttributeHandler() { @Override public boolean handle(String name, String value) {
			switch (ATTRIBUTE_NAMES.indexOf(name))
			{
				case 0: { relationshipId = value; return true; }
				case 1: { collapse = NumberParser.toBoolean(value); return true; }
				default: return false;
			}
		}});

		// Children are not read; skipChildren moves past them, so none of this element's content
		// is kept.
		skipChildren(reader);
	}


	public SlideReference()
	{
		resetDefaults();
	}


	private void resetDefaults()
	{
		collapse = false;
	}


	@Override
	public void writeTo(String defaultPrefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(defaultPrefix, localName, null);

		// The r prefix is declared before r:id is written, and only when it is not already in
		// scope from a parent.
		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

		writer.writeUriAttribute("r:id", relationshipId);

		// False is the default and is omitted, so the value written is always 1.
		if (collapse)
			writer.writeUriAttribute("collapse", collapse ? "1" : "0");

		writer.endElement();
	}


	public final String getRelationshipId()
	{
		return relationshipId;
	}

	public final void setRelationshipId(String value)
	{
		relationshipId = value;
	}


	public final boolean isCollapse()
	{
		return collapse;
	}

	public final void setCollapse(boolean value)
	{
		collapse = value;
	}
}

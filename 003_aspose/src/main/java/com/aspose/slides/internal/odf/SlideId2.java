/*
 * Represents one slide reference entry: a numeric id, a relationship id and an optional extension
 * list. Reading stores id through parseUnsignedInt and r:id verbatim, then parses an extLst child
 * if there is one. writeTo always writes id and r:id. If the writer cannot yet resolve the
 * relationships namespace, it first declares it with prefix "r" so the r:id attribute is bound.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideId2 extends ElementReader
{
	public SlideId2(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTES.indexOf(name))
				{
					case 0:
						// parseUnsignedInt yields a long, which keeps the whole unsigned 32-bit
						// range non-negative.
						id = parseUnsignedInt(value);
						return true;
					case 1:
						rId = value;
						return true;
				}

				return false;
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				// Index 2 in the shared table is the child name "extLst"; any other child returns
				// false.
				switch (ATTRIBUTES.indexOf(reader.getLocalName()))
				{
					case 2:
						extLst = new ExtensionList(reader);
						return true;
				}

				return false;
			}
		});
	}

	public SlideId2()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		writer.writeUriAttribute("id", NumberParser.formatLong(id));
		// A null result means the namespace is not in scope. Declaring it only in that case avoids
		// a second xmlns:r when an enclosing element already declares it.
		if ((writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships")) == null)
			writer.writeQualifiedAttribute("xmlns", "r", null,
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		writer.writeUriAttribute("r:id", rId);
		if (extLst != null)
			extLst.writeTo("p", writer, "extLst");
		writer.writeEndElement();
	}

	/**
	 * The argument must be an ExtensionList; any other Extension type makes the cast throw
	 * ClassCastException.
	 */
	public final void setExtLst(Extension value)
	{
		extLst = (ExtensionList)(value);
	}

	private long id;

	public final long getId()
	{
		return id;
	}

	public final void setId(long value)
	{
		id = value;
	}

	private String rId;

	public final String getRId()
	{
		return rId;
	}

	public final void setRId(String value)
	{
		rId = value;
	}

	private ExtensionList extLst;

	public final Extension getExtLst()
	{
		return extLst;
	}

	/**
	 * Positions 0 and 1 are the attribute names and position 2 is the child name, matching the
	 * case labels above.
	 */
	private static final NameIndex ATTRIBUTES = new NameIndex(
		"id", "r:id", "extLst"
	);
}

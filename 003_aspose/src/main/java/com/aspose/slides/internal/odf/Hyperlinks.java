/*
 * Collects Hyperlink4 entries from hyperlink children in reading order. writeTo writes each entry
 * back, with prefix ssml and name hyperlink, between the container's own start and end calls. Only
 * children named hyperlink are turned into entries.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class Hyperlinks extends ElementReader
{
	public Hyperlinks(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The list is created before reading because the child callback appends to it. The
		// no-argument constructor creates it too, so writeTo can always iterate, and an empty list
		// writes nothing between start and end.
		initHyperlinks();
		readChildren(reader, current -> {
			switch (elementNames.indexOf(reader.getLocalName())) {
				case 0:
					Hyperlink4 hyperlink = new Hyperlink4(reader);
					hyperlinks.addItem(hyperlink);
					return true;
				default:
					return false;
			}
		});
	}

	public Hyperlinks()
	{
		initHyperlinks();
	}

	private void initHyperlinks()
	{
		hyperlinks = new com.aspose.slides.Collections.Generic.List<Hyperlink4>();
	}

	@Override public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		Iterator iterator = hyperlinks.iterator();
		try
		{
			while (iterator.hasNext())
				((Hyperlink4)iterator.next()).writeTo("ssml", writer, "hyperlink");
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.TypeCheck.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		writer.writeEndElement();
	}

	private List<Hyperlink4> hyperlinks;

	private static final com.aspose.slides.internal.conversion.NameIndex elementNames = new com.aspose.slides.internal.conversion.NameIndex(
			"hyperlink")
	;
}

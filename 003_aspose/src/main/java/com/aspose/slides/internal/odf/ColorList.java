/*
 * Collects rgbColor children as RgbColor objects in the order read. writeTo writes them back as
 * ssml:rgbColor elements between opening and closing the caller-named element. Unmatched child
 * names make the handler return false.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ColorList extends ElementReader
{
	private List<RgbColor> colors;

	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex
	(
		"rgbColor"
	);

	public ColorList(XmlReader reader)
	{
		// initDefaults comes first so that the list is in place when the child handler starts
		// adding to it.
		initDefaults();
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						RgbColor rgbColor = new RgbColor(reader);
						colors.addItem(rgbColor);
						return true;
					}
					default:
						return false;
				}
			}
		});
	}

	public ColorList()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		colors = new List<>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		Iterator iterator = colors.iterator();
		try
		{
			// The child prefix and name are fixed, independent of the prefix and name passed to
			// this writeTo.
			while (iterator.hasNext())
			{
				((RgbColor) iterator.next()).writeTo("ssml", writer, "rgbColor");
			}
		}
		finally
		{
			// The finally block disposes the iterator when it is IDisposable, so cleanup also
			// happens if writing an item fails.
			if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.endElement();
	}
}

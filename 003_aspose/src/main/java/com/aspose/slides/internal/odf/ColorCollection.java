/*
 * Reads the color children of an element into ColorValue objects, in document order. writeTo
 * writes them back as ssml:color children inside an element whose prefix and name the caller
 * passes. For other child names the handler returns false.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ColorCollection extends ElementReader
{
	private List<ColorValue> colors;

	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex
	(
		"color"
	);

	public ColorCollection(XmlReader reader)
	{
		// The list must exist before readChildren runs, because the handler adds to it as each
		// color child arrives.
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
						ColorValue colorValue = new ColorValue(reader);
						colors.addItem(colorValue);
						return true;
					}
					default:
						return false;
				}
			}
		});
	}

	public ColorCollection()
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
			// Each item is written under the fixed ssml prefix and the name color, whatever prefix
			// this element itself was given.
			while (iterator.hasNext())
			{
				((ColorValue) iterator.next()).writeTo("ssml", writer, "color");
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable, and the finally block
			// does this even if an item's writeTo throws.
			if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.endElement();
	}
}

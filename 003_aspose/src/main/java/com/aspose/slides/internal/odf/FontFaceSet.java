/*
 * Keeps an ordered mix of font face URI and font face name children, read from XML and written
 * back in the same order. Each child is stored as a NamedElement that pairs its element name with
 * the parsed FontFace or SvgName. writeTo uses that stored name both to choose the cast and as the
 * output element name, under the "svg" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

import java.util.Iterator;

public class FontFaceSet extends ElementReader
{
	private List<NamedElement> fontFaces;

	private static final NameIndex attributes = new NameIndex
	(
		"font-face-uri",
		"font-face-name"
	);

	public FontFaceSet(XmlReader reader)
	{
		super();
		initFields();

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				switch (attributes.indexOf(reader.getLocalName()))
				{
					case 0:
						{
							FontFace fontFace = new FontFace(reader);
							// The stored name must match an entry in attributes, because writeTo
							// looks it up again and writes nothing for a name that its switch does
							// not cover.
							fontFaces.addItem(new NamedElement("font-face-uri", fontFace));							
						}
						break;
					case 1:
						{
							SvgName svgName = new SvgName(reader);
							fontFaces.addItem(new NamedElement("font-face-name", svgName));
						}
						break;
					default:
						return false;
				}

				return true;
			}
		});
	}

	public FontFaceSet()
	{
		super();
		initFields();
	}

	private void initFields()
	{
		fontFaces = new List<NamedElement>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);

		Iterator<NamedElement> iterator = fontFaces.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement element = iterator.next();
				// Index 0 pairs with FontFace and index 1 with SvgName, matching how the
				// constructor built each entry, so a pair stored any other way would fail the
				// cast.
				switch (attributes.indexOf(element.getName()))
				{
					case 0:
						((FontFace) element.getElement()).writeTo("svg", writer, element.getName());
						break;
					case 1:
						((SvgName) element.getElement()).writeTo("svg", writer, element.getName());
						break;
				}
			}
		}
		finally
		{
			if (TypeConverter.isInstance(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		writer.writeEndElement();
	}
}

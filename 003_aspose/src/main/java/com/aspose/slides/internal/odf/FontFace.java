/*
 * Holds a font face source link and its list of format entries, read from one XML element and
 * written back as one. Parsing takes href, the link type code and the actuate code from
 * attributes, then collects each "font-face-format" child as an SvgText. writeTo writes them back
 * in the order they were read, and leaves out the link codes while they still equal their
 * defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

import java.util.Iterator;

public class FontFace extends ElementReader
{
	private String href;
	private int linkType;
	private int linkActuate;
	private List<SvgText> faceFormats;

	/**
	 * writeTo writes the type only when it differs from this value, so a parsed "simple" type is
	 * not written on output.
	 */
	public static final int defaultType = XlinkTypeConverter.parse("simple");

	private static final NameIndex attributes = new NameIndex
	(
		"xlink:href",
		"xlink:type",
		"xlink:actuate",
		"font-face-format"
	);

	public FontFace(XmlReader reader)
	{
		initFields();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributes.indexOf(name))
				{
					case 0:
						href = value;
						return true;
					case 1:
						linkType = XlinkTypeConverter.parse(value);
						return true;
					case 2:
						linkActuate = ActuateCodes.parse(value);
						return true;
					default:
						return false;
				}
			}
		});

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				switch (attributes.indexOf(reader.getLocalName()))
				{
					case 3:
						{
							SvgText svgText = new SvgText(reader);
							faceFormats.addItem(svgText);
						}
						break;
					default:
						return false;
				}

				return true;
			}
		});
	}

	public FontFace()
	{
		initFields();
	}

	/**
	 * Both constructors call this first, so the list exists before any child is added and the link
	 * codes hold their defaults when the attributes are absent.
	 */
	private void initFields()
	{
		linkType = defaultType;
		linkActuate = 0;
		faceFormats = new List<SvgText>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		{
			// href is written with no null check, even when no attribute supplied it.
			writer.writeUriAttribute("xlink:href", href);

			if (linkType != defaultType)
				writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(linkType));

			if (linkActuate != 0)
				writer.writeUriAttribute("xlink:actuate", ActuateCodes.format(linkActuate));

			Iterator<SvgText> iterator = faceFormats.iterator();
			try
			{
				while (iterator.hasNext())
					iterator.next().writeTo("svg", writer, "font-face-format");
			}
			finally
			{
				// The iterator is released in finally when it is disposable, so it is still
				// released if a child's writeTo throws.
				if (TypeConverter.isInstance(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}

		writer.writeEndElement();
	}
}

/*
 * Reads the color children of a duotone effect into one ordered list and writes them back. The
 * reading constructor keys each color by its element name and picks the reader class from that
 * name's position in NAMES. writeTo looks the stored name up again and casts the element to the
 * same class, so both switches must map each position to one class.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML blip effect a:duotone: two color children, the dark and the light end of the
 * duotone ramp, kept in document order with their element names so writeTo casts each to the
 * class that read it.
 */
public class DuotoneEffect extends ElementReader
{
	private List<NamedElement> colors;

	/**
	 * Positions 0 to 5 are the case labels of both switches below.
	 */
	private static final NameIndex NAMES = new NameIndex(
		"scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");

	public DuotoneEffect(final XmlReader reader)
	{
		colors = new List<NamedElement>();
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (NAMES.indexOf(reader.getLocalName()))
				{
				case 0: colors.addItem(new NamedElement("scrgbClr", new SrgbColor(reader))); break;
				case 1: colors.addItem(new NamedElement("srgbClr", new ColorTransforms(reader))); break;
				case 2: colors.addItem(new NamedElement("hslClr", new ColorTransform2(reader))); break;
				case 3: colors.addItem(new NamedElement("sysClr", new SysColor(reader))); break;
				case 4: colors.addItem(new NamedElement("schemeClr", new ColorTransformList(reader))); break;
				case 5: colors.addItem(new NamedElement("prstClr", new PresetColor(reader))); break;
				// Unknown names return false and are not added, so the list holds only names found
				// in NAMES.
				default: return false;
				}
				return true;
			}
		});
	}

	public DuotoneEffect()
	{
		colors = new List<NamedElement>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// Colors are written in the order they were read, each with the prefix a rather than the
		// prefix given for this element.
		for (int i = 0; i < colors.size(); i++)
		{
			NamedElement color = colors.get_Item(i);
			switch (NAMES.indexOf(color.getName()))
			{
			case 0: ((SrgbColor)color.getElement()).writeTo("a", writer, color.getName()); break;
			case 1: ((ColorTransforms)color.getElement()).writeTo("a", writer, color.getName()); break;
			case 2: ((ColorTransform2)color.getElement()).writeTo("a", writer, color.getName()); break;
			case 3: ((SysColor)color.getElement()).writeTo("a", writer, color.getName()); break;
			case 4: ((ColorTransformList)color.getElement()).writeTo("a", writer, color.getName()); break;
			case 5: ((PresetColor)color.getElement()).writeTo("a", writer, color.getName()); break;
			// Not reached for entries the reading constructor added, as it stores only names in
			// NAMES.
			default: break;
			}
		}
		writer.writeEndElement();
	}
}

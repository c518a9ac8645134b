package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The colour style part of a chart (cs:colorStyle): how series colours are picked (meth), an id,
 * the base colours in order, the variations applied on each pass through them, and an optional
 * extension list.
 */
public class ColorStyle extends ElementReader
{
	/**
	 * The meth attribute as read; null when absent.
	 */
	private String method;

	/**
	 * An unsigned 32-bit value kept in a long.
	 */
	private long styleId;

	private List<NamedElement> colors = new List<NamedElement>();

	private List<ColorTransforms3> variations = new List<ColorTransforms3>();

	private ExtensionList3 extensionList;

	public ColorStyle(XmlReader reader)
	{
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
					case 0:
						method = value;
						return true;
					case 1:
						styleId = parseUnsignedInt(value);
						return true;
					default:
						return false;
				}
			}
		});
		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// The colours keep their element name, which picks the cast when they are
				// written and when ColorTransformHelper applies them.
				switch (CHILD_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						colors.addItem(new NamedElement("scrgbClr", new SrgbColor(reader)));
						break;
					case 1:
						colors.addItem(new NamedElement("srgbClr", new ColorTransforms(reader)));
						break;
					case 2:
						colors.addItem(new NamedElement("hslClr", new ColorTransform2(reader)));
						break;
					case 3:
						colors.addItem(new NamedElement("sysClr", new SysColor(reader)));
						break;
					case 4:
						colors.addItem(new NamedElement("schemeClr", new ColorTransformList(reader)));
						break;
					case 5:
						colors.addItem(new NamedElement("prstClr", new PresetColor(reader)));
						break;
					case 6:
						// A variation is a plain list of colour transforms with no attributes.
						variations.addItem(new ColorTransforms3(reader));
						break;
					case 7:
						extensionList = new ExtensionList3(reader);
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	/**
	 * The colour method as an index: 0 cycle, 1 withinLinear, 2 acrossLinear, 3
	 * withinLinearReversed, 4 acrossLinearReversed, or -1 for an absent or other value.
	 */
	public final int getMethod()
	{
		return METHOD_NAMES.indexOf(method);
	}

	public final List<NamedElement> getColors()
	{
		return colors;
	}

	public final ColorTransforms3[] getVariations()
	{
		return variations.toArray(new ColorTransforms3[0]);
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute("cs", name, "http://schemas.microsoft.com/office/drawing/2012/chartStyle");
		if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
			writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		if (method != null)
			writer.writeUriAttribute("meth", method);
		writer.writeUriAttribute("id", NumberParser.toString(styleId));
		for (NamedElement color : colors)
		{
			switch (CHILD_NAMES.indexOf(color.getName()))
			{
				case 0:
					((SrgbColor) color.getElement()).writeTo("a", writer, color.getName());
					break;
				case 1:
					((ColorTransforms) color.getElement()).writeTo("a", writer, color.getName());
					break;
				case 2:
					((ColorTransform2) color.getElement()).writeTo("a", writer, color.getName());
					break;
				case 3:
					((SysColor) color.getElement()).writeTo("a", writer, color.getName());
					break;
				case 4:
					((ColorTransformList) color.getElement()).writeTo("a", writer, color.getName());
					break;
				case 5:
					((PresetColor) color.getElement()).writeTo("a", writer, color.getName());
					break;
			}
		}
		for (ColorTransforms3 variation : variations)
			variation.writeTo("cs", writer, "variation");
		if (extensionList != null)
			extensionList.writeTo("cs", writer, "extLst");
		writer.endElement();
	}

	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("meth", "id");

	/**
	 * Order matters: indices 0 to 5 are the colour elements, matched in the reader and the writer.
	 */
	private static final NameIndex CHILD_NAMES = new NameIndex("scrgbClr", "srgbClr", "hslClr", "sysClr",
			"schemeClr", "prstClr", "variation", "extLst");

	private static final NameIndex METHOD_NAMES = new NameIndex("cycle", "withinLinear", "acrossLinear",
			"withinLinearReversed", "acrossLinearReversed");
}

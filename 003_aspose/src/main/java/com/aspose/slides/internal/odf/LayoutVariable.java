/*
 * Represents one layout variable element: an enum-coded type, optional axis, name and point-type
 * attributes, three numeric attributes and an optional extension list. Each optional attribute
 * starts at a default or sentinel, and writeTo emits it only when its value differs from that.
 * Reading and then writing an element therefore keeps only the attributes that carry information.
 * The type attribute is the exception and is written every time.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.FloatUtil;

public class LayoutVariable extends ElementReader
{
	private int type;
	private int forAxis;
	private String forName;
	private int ptType;
	private double val;
	private double fact;
	private double max;
	private ExtensionList3 extLst;

	/**
	 * These are the defaults for the "for" and "ptType" attributes, and writeTo compares against
	 * them before emitting either one.
	 */
	public static final int SELF = ForAxis.parse("self");
	public static final int ALL = PointType.parse("all");

	private static final NameIndex ATTRIBUTES = new NameIndex
	(
		"type", "for", "forName", "ptType",
		"val", "fact", "max", "extLst"
	);

	public LayoutVariable(final XmlReader reader)
	{
		initFields();

		this.readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String attrName, String attrValue)
			{
				switch (ATTRIBUTES.indexOf(attrName))
				{
					case 0:
						// The type is stored as an index from GuideName and turned back into text
						// with GuideName.nameOf on write.
						type = GuideName.indexOf(attrValue);
						return true;

					case 1:
						forAxis = ForAxis.parse(attrValue);
						return true;

					case 2:
						forName = attrValue;
						return true;

					case 3:
						ptType = PointType.parse(attrValue);
						return true;

					case 4:
						val = ElementReader.parseDouble(attrValue);
						return true;

					case 5:
						fact = ElementReader.parseDouble(attrValue);
						return true;

					case 6:
						max = ElementReader.parseDouble(attrValue);
						return true;

					default:
						return false;
				}
			}
		});

		this.readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader node)
			{
				switch (ATTRIBUTES.indexOf(reader.getLocalName()))
				{
					case 7:
						// A repeated extLst child replaces the earlier one.
						extLst = new ExtensionList3(reader);
						break;

					default:
						return false;
				}

				return true;
			}
		}
		);
	}

	public LayoutVariable()
	{
		initFields();
	}

	private void initFields()
	{
		// type holds -1 until a "type" attribute is read.
		type = -1;
		// writeTo leaves out these defaults, so a variable read with for="self" is written back
		// with no "for" attribute.
		forAxis = SELF;
		forName = "";
		ptType = ALL;
		val = Double.NaN;
		fact = Double.NaN;
		max = Double.NaN;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		writer.writeUriAttribute("type", GuideName.nameOf(type));

		if (forAxis != SELF)
			writer.writeUriAttribute("for", ForAxis.format(forAxis));

		if (!"".equals(forName))
			writer.writeUriAttribute("forName", forName);

		if (ptType != ALL)
			writer.writeUriAttribute("ptType", PointType.format(ptType));

		// NaN marks a value that was not set
		if (!FloatUtil.isNaN(val))
			writer.writeUriAttribute("val", NumberParser.toString(val));

		if (!FloatUtil.isNaN(fact))
			writer.writeUriAttribute("fact", NumberParser.toString(fact));

		if (!FloatUtil.isNaN(max))
			writer.writeUriAttribute("max", NumberParser.toString(max));

		if (extLst != null)
			extLst.writeTo("dgm", writer, "extLst");

		writer.endElement();
	}

	public final int getType()
	{
		return type;
	}

	public final int getForAxis()
	{
		return forAxis;
	}

	public final String getForName()
	{
		return forName;
	}

	public final int getPtType()
	{
		return ptType;
	}

	public final double getVal()
	{
		return val;
	}

	public final double getFact()
	{
		return fact;
	}
}

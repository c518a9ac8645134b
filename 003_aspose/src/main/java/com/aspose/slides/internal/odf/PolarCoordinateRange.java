/*
 * Reads and writes a range element that has six string attributes and a "pos" child. The reading
 * constructor stores each recognized attribute as its raw, unparsed text. A "pos" child replaces
 * the default Point2D2. writeTo writes back only the non-null attributes, then writes the pos
 * child under prefix "a".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PolarCoordinateRange extends ElementReader
{
	public PolarCoordinateRange(XmlReader reader)
	{
		// Assigned first so pos is never null, even when no pos child follows.
		pos = new Point2D2();
		this.readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// The name "pos" at index 6 is not handled as an attribute and returns false.
				switch (attributeKeys.indexOf(name))
				{
					case 0:
						gdRefR = value;
						return true;
					case 1:
						minR = value;
						return true;
					case 2:
						maxR = value;
						return true;
					case 3:
						gdRefAng = value;
						return true;
					case 4:
						minAng = value;
						return true;
					case 5:
						maxAng = value;
						return true;
					default:
						return false;
				}
			}
		});

		this.readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// A second pos child replaces the first; any other child returns false.
				switch (attributeKeys.indexOf(reader.getLocalName()))
				{
					case 6:
						pos = new Point2D2(reader);
						return true;

					default:
						return false;
				}
			}
		});

	}

	public PolarCoordinateRange()
	{
		pos = new Point2D2();
	}


	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);

		// Null means the attribute was absent on read or never set; an empty string is still
		// written.
		if (gdRefR != null) writer.writeUriAttribute("gdRefR", gdRefR);
		if (minR != null) writer.writeUriAttribute("minR", minR);
		if (maxR != null) writer.writeUriAttribute("maxR", maxR);
		if (gdRefAng != null) writer.writeUriAttribute("gdRefAng", gdRefAng);
		if (minAng != null) writer.writeUriAttribute("minAng", minAng);
		if (maxAng != null) writer.writeUriAttribute("maxAng", maxAng);

		// Written unconditionally. When read from XML, pos keeps its default value unless a "pos"
		// child was present.
		pos.writeTo("a", writer, "pos");

		writer.writeEndElement();
	}

	private String gdRefR;

	public final String getGdRefR()
	{
		return gdRefR;
	}

	public final void setGdRefR(String value)
	{
		gdRefR = value;
	}

	private String minR;

	public final String getMinR()
	{
		return minR;
	}

	public final void setMinR(String value)
	{
		minR = value;
	}

	private String maxR;

	public final String getMaxR()
	{
		return maxR;
	}

	public final void setMaxR(String value)
	{
		maxR = value;
	}

	private String gdRefAng;

	public final String getGdRefAng()
	{
		return gdRefAng;
	}

	public final void setGdRefAng(String value)
	{
		gdRefAng = value;
	}


	private String minAng;

	public final String getMinAng()
	{
		return minAng;
	}

	public final void setMinAng(String value)
	{
		minAng = value;
	}

	private String maxAng;

	public final String getMaxAng()
	{
		return maxAng;
	}

	public final void setMaxAng(String value)
	{
		maxAng = value;
	}

	/**
	 * There is no setter, so the reference changes only when a pos child is read.
	 */
	private Point2D2 pos;

	public final Point2D2 getPos()
	{
		return pos;
	}

	/**
	 * Attributes use indices 0–5 and the pos child uses index 6; the order must match the
	 * switches.
	 */
	private static final NameIndex attributeKeys = new NameIndex("gdRefR", "minR", "maxR", "gdRefAng", "minAng",
		"maxAng", "pos");
}

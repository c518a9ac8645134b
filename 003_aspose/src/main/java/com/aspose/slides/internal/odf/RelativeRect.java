/*
 * Models a rectangle whose four edges, left, top, right and bottom, are each a RatioValue read
 * from the child elements "l", "t", "r" and "b". Both constructors start every edge as an empty
 * RatioValue. The reading constructor replaces an edge for each matching child, and a repeated
 * child overwrites the earlier one. writeTo always writes all four edges, so an edge that was
 * never read comes out as n="0" d="0".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RelativeRect extends ElementReader
{
	public RelativeRect(XmlReader reader)
	{
		// Only child elements are read; any edge that is missing stays empty, as in the other
		// constructor.
		left = new RatioValue();
		top = new RatioValue();
		right = new RatioValue();
		bottom = new RatioValue();
		this.readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Children with unknown names return false, and no attributes of this element are
				// read.
				switch (keys.indexOf(reader.getLocalName()))
				{
					case 0:
						left = new RatioValue(reader);
						break;
					case 1:
						top = new RatioValue(reader);
						break;
					case 2:
						right = new RatioValue(reader);
						break;
					case 3:
						bottom = new RatioValue(reader);
						break;
					default:
						return false;
				}

				return true;
			}
		});

	}

	public RelativeRect()
	{
		left = new RatioValue();
		top = new RatioValue();
		right = new RatioValue();
		bottom = new RatioValue();
	}


	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);

		// The output order is fixed at l, t, r, b, whatever order the input used.
		left.writeTo("a", writer, "l");
		top.writeTo("a", writer, "t");
		right.writeTo("a", writer, "r");
		bottom.writeTo("a", writer, "b");

		writer.writeEndElement();
	}

	/**
	 * None of the four edges is ever null: both constructors assign all of them and there are no
	 * setters.
	 */
	private RatioValue left;

	public final RatioValue getLeft()
	{
		return left;
	}

	private RatioValue top;

	public final RatioValue getTop()
	{
		return top;
	}

	private RatioValue right;

	public final RatioValue getRight()
	{
		return right;
	}

	private RatioValue bottom;

	public final RatioValue getBottom()
	{
		return bottom;
	}

	/**
	 * The positions must match the case labels in the reading constructor.
	 */
	private static final NameIndex keys = new NameIndex("l", "t", "r", "b");
}

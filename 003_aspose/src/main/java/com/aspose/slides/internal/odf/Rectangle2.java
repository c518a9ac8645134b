package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML shape text rectangle a:rect of a custom geometry: its left, top, right and bottom
 * edges ("l", "t", "r", "b"), each a coordinate or a guide name, kept verbatim.
 */
public class Rectangle2 extends ElementReader
{
	private String left;
	private String top;
	private String right;
	private String bottom;

	private static final NameIndex NAMES = new NameIndex("l", "t", "r", "b");

	public Rectangle2(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (NAMES.indexOf(name))
				{
				case 0: left = value; return true;
				case 1: top = value; return true;
				case 2: right = value; return true;
				case 3: bottom = value; return true;
				}
				return false;
			}
		});
		skipChildren(reader);
	}

	public Rectangle2()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// An edge that was never read or set is left out.
		if (left != null)
			writer.writeUriAttribute("l", left);
		if (top != null)
			writer.writeUriAttribute("t", top);
		if (right != null)
			writer.writeUriAttribute("r", right);
		if (bottom != null)
			writer.writeUriAttribute("b", bottom);
		writer.writeEndElement();
	}

	public final String getLeft()
	{
		return left;
	}

	public final void setLeft(String value)
	{
		left = value;
	}

	public final String getTop()
	{
		return top;
	}

	public final void setTop(String value)
	{
		top = value;
	}

	public final String getRight()
	{
		return right;
	}

	public final void setRight(String value)
	{
		right = value;
	}

	public final String getBottom()
	{
		return bottom;
	}

	public final void setBottom(String value)
	{
		bottom = value;
	}
}

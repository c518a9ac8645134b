/*
 * Wraps a numFmt markup element, reading and writing its numFmtId and formatCode attributes
 * through the base element's helpers. The nested creator builds a NumberFormat for whatever name,
 * namespace and prefix it is given.
 */
package com.aspose.slides.markup;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

public class NumberFormat extends XmlElement2
{
	public static final String numFmtName = "numFmt";

	public NumberFormat(String name, String nameSpace, String prefix, XmlDocument contextInfo)
	{
		super(name, nameSpace, prefix, contextInfo);
	}

	static ElementFactory createFactory()
	{
		return new NumberFormatCreator();
	}

	public long getNumFmtId()
	{
		return getInt("numFmtId", "", 0);
	}

	/**
	 * The value is narrowed to int, so anything above Integer.MAX_VALUE wraps; 4294967296 is
	 * stored as 0 and read back as 0.
	 */
	public void setNumFmtId(long value)
	{
		setInt("numFmtId", "", (int) value);
	}

	public String getFormatCode()
	{
		return getAttribute("formatCode", "");
	}

	public void setFormatCode(String value)
	{
		setAttribute("formatCode", value);
	}

	static class NumberFormatCreator implements ElementFactory
	{
		@Override
		public XmlElement create(String elementName, String nameSpace, String
			prefix, XmlDocument contextInfo)
		{
			return new NumberFormat(elementName, nameSpace, prefix, contextInfo);
		}
	}
}

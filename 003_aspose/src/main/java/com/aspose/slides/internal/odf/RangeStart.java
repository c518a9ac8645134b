/*
 * Reads an author string and a w_Date timestamp from a range-start element and skips its children.
 * writeTo writes both back, with the date in a fixed textual pattern.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * RangeStart
 */
public class RangeStart extends ElementReader
{
	private String author;
	/**
	 * initialize always creates this object. A parsed date is copied into it and does not replace
	 * it.
	 */
	private DateTime date;

	private static final NameIndex attrNames = new NameIndex(
		"w_Author",
		"w_Date"
		);

	/**
	 *  ctor
	 */
	public RangeStart()
	{
		initialize();
	}

	/**
	 *  ctor
	 */
	public RangeStart(XmlReader r)
	{
		// Must come first, because the date handler copies into the DateTime object that
		// initialize creates.
		initialize();

		readAttributes(r, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
			switch (attrNames.indexOf(name))
			{
			case 0://w_Author
				RangeStart.this.author = value;
				return true;
			case 1://w_Date
				DateTime.parse(value, CultureInfo.getInvariantCulture(), 16).copyTo(RangeStart.this.date);
				return true;
			default:
				return false;
			}
		}});

		skipChildren(r);
	}

	private void initialize()
	{
		date = new DateTime();

		// MIN_VALUE is the default when no w_Date is read, and it is then the value that writeTo
		// formats.
		DateTime.MIN_VALUE.copyTo(this.date);
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader w, String name)
	{
		w.writeAttribute(prefix, name, null);
		w.writeUriAttribute("w:author", author);
		// author and date are written on every call. The date uses seven fractional-second digits
		// followed by a time-zone designator.
		w.writeUriAttribute("w:date", NumberParser.formatDateTime(date.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		w.writeEndElement();
	}
}

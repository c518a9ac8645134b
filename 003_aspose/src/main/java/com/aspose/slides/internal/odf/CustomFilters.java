/*
 * Reads an "and" flag and a list of customFilter children, each with an operator and a value, and
 * writes them back in document order, dropping attributes that hold their defaults. The flag is
 * written only when true, as "1", and the operator only when it differs from "equal".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The custom filters of an auto-filter column (SpreadsheetML customFilters): one or two
 * comparisons, joined with "and" when the flag is set and with "or" otherwise (the default).
 */
public class CustomFilters extends ElementReader
{
	private boolean and;
	/**
	 * Filters are appended as they are read, so their order and any duplicates survive the round
	 * trip.
	 */
	private final List<CustomFilter> filters = new List<CustomFilter>();

	public CustomFilters(final XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				if (!"and".equals(name))
					return false;
				and = NumberParser.parseBoolean(value);
				return true;
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Children are matched by local name, so the prefix a child carries in the input
				// does not matter.
				if (!"customFilter".equals(child.getLocalName()))
					return false;
				filters.addItem(new CustomFilter(child));
				return true;
			}
		});
	}

	public CustomFilters()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		if (and)
			writer.writeUriAttribute("and", "1");
		// Each filter is written under the same prefix as this element.
		for (CustomFilter filter : filters)
			filter.writeTo(prefix, writer, "customFilter");
		writer.writeEndElement();
	}

	/**
	 * One comparison (customFilter): the operator, "equal" when absent and then not written, and
	 * the value compared with.
	 */
	public static class CustomFilter extends ElementReader
	{
		/**
		 * An absent operator therefore reads as "equal" and is omitted on write, and so is an
		 * explicit "equal" in the input.
		 */
		private String operator = "equal";
		private String value;

		public CustomFilter(XmlReader reader)
		{
			readAttributes(reader, new AttributeHandler()
			{
				@Override
				public boolean handle(String name, String text)
				{
					if ("operator".equals(name))
						operator = text;
					else if ("val".equals(name))
						value = text;
					else
						return false;
					return true;
				}
			});
			skipChildren(reader);
		}

		@Override
		public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
		{
			writer.writeAttribute(prefix, localName, null);
			if (!"equal".equals(operator))
				writer.writeUriAttribute("operator", operator);
			// A filter read without a val attribute keeps null and is written without it.
			if (value != null)
				writer.writeUriAttribute("val", value);
			writer.writeEndElement();
		}
	}
}

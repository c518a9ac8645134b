/*
 * Holds an ODF page layout, meaning its style name, page usage and optional properties, header
 * style and footer style children, and reads it from an XmlReader or builds it empty. writeTo
 * writes it back, leaving out page usage when it equals the default "all" and leaving out any
 * child that was never read or created.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PageLayoutElement extends ElementReader
{
	public PageLayoutElement(XmlReader reader)
	{
		// Sets the default before parsing, so a layout with no style:page-usage attribute keeps
		// the "all" value.
		initPageUsage();
		readAttributes(reader,
				new ElementReader.AttributeHandler()
				{
					@Override
					public boolean handle(String attributeName, String value)
					{
						// Attributes take positions 0 and 1 of attributeNames; the usage text goes
						// through PageUsageConverter into an int code.
						switch (attributeNames.indexOf(attributeName))
						{
							case 0:
								styleName = value;
								return true;
							case 1:
								pageUsage = PageUsageConverter.fromName(value);
								return true;
						}
						return false;
					}
				});

		readChildren(reader,
				new ElementReader.ChildHandler2()
				{
					@Override
					public boolean handle(XmlReader child)
					{

						// Children share the same name table at positions 2 to 4; header-style and
						// footer-style are both parsed as HeaderFooterStyle and differ only by the
						// field they fill.
						switch (attributeNames.indexOf(reader.getName()))
						{
							case 2:
								pageLayoutProperties = new PageLayoutProperties(reader);
								break;
							case 3:
								headerStyle = new HeaderFooterStyle(reader);
								break;
							case 4:
								footerStyle = new HeaderFooterStyle(reader);
								break;
							default:
								return false;
						}

						return true;
					}
				});
	}

	public PageLayoutElement()
	{
		initPageUsage();
	}

	private void initPageUsage()
	{
		pageUsage = PAGE_USAGE_ALL;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		writer.writeUriAttribute("style:name", styleName);
		// Omitting the attribute when it is "all" keeps output equal to input for the common
		// default case.
		if (pageUsage != PAGE_USAGE_ALL)
			writer.writeUriAttribute("style:page-usage", PageUsageConverter.toName(pageUsage));
		if (pageLayoutProperties != null)
			pageLayoutProperties.writeTo("style", writer, "page-layout-properties");
		if (headerStyle != null)
			headerStyle.writeTo("style", writer, "header-style");
		if (footerStyle != null)
			footerStyle.writeTo("style", writer, "footer-style");
		writer.endElement();
	}

	/**
	 * Throws when properties already exist, whether they came from parsing or from an earlier
	 * call, so a layout never holds two of them.
	 */
	public final PageLayoutProperties createPageLayoutProperties()
	{
		if (pageLayoutProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <page_layout_properties> element can be added.");
		pageLayoutProperties = new PageLayoutProperties();
		return pageLayoutProperties;
	}

	private String styleName;

	private int pageUsage;

	private PageLayoutProperties pageLayoutProperties;

	private HeaderFooterStyle headerStyle;

	private HeaderFooterStyle footerStyle;

	public final String getStyleName()
	{
		return styleName;
	}

	public final void setStyleName(String value)
	{
		styleName = value;
	}

	public final PageLayoutProperties getPageLayoutProperties()
	{
		return pageLayoutProperties;
	}

	private static final NameIndex attributeNames = new NameIndex("style:name", "style:page-usage",
			"page-layout-properties", "header-style", "footer-style");

	/**
	 * Integer code of "all", used both as the initial value and as the test for skipping the
	 * attribute on output.
	 */
	public static final int PAGE_USAGE_ALL = PageUsageConverter.fromName("all");

}

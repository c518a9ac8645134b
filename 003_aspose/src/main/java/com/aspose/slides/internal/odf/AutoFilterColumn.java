/*
 * Reads a column element with three attributes, one filter child chosen from six kinds, and an
 * optional extension list, then writes them back. The filter is kept as a NamedElement that pairs
 * the element's local name with its parsed object. writeTo looks that name up in attributeNames
 * again to pick the cast. Both constructors call initFields, so the two button flags hold their
 * defaults before any attribute overrides them. writeTo writes a flag only when it differs from
 * that default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class AutoFilterColumn extends ElementReader
{
	private long colId;
	
	private boolean hiddenButton;
	
	private boolean showButton;
	/**
	 * Holds at most one filter; if several filter children appear, the last one read replaces the
	 * earlier ones.
	 */
	private NamedElement filterChoice;
	private ExtensionList2 extLst;
	/**
	 * One index serves both the attributes (0 to 2) and the child element names (3 to 9), so the
	 * case numbers in the handlers and in writeTo depend on this order.
	 */
	private static final NameIndex attributeNames = new NameIndex("colId", "hiddenButton", "showButton", 
			"filters", "top10", "customFilters", "dynamicFilter", 
			"colorFilter", "iconFilter", "extLst");
	
	public AutoFilterColumn(XmlReader reader) 
	{
		initFields();
		readAttributes(reader, new AttributeHandler() 
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0:
						colId = parseLong(value);
						return true;
					case 1:
						hiddenButton = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
						return true;
					case 2:
						showButton = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
						return true;
				}
				return false;
			}
		});
		readChildren(reader, new ChildHandler2() 
		{
			@Override
			public boolean handle(XmlReader xmlReader)
			{
				// Children are told apart by local name only; a name not in the list returns false
				// to readChildren.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					case 3:
						filterChoice = new NamedElement("filters", new FilterCriteria(reader));
						return true;
					case 4:
						filterChoice = new NamedElement("top10", new Top10Filter(reader));
						return true;
					case 5:
						filterChoice = new NamedElement("customFilters", new CustomFilters(reader));
						return true;
					case 6:
						filterChoice = new NamedElement("dynamicFilter", new ConditionalFormatValue(reader));
						return true;
					case 7:
						filterChoice = new NamedElement("colorFilter", new ColorFilter(reader));
						return true;
					case 8:
						filterChoice = new NamedElement("iconFilter", new CfIcon(reader));
						return true;
					case 9:
						extLst = new ExtensionList2(reader);
						return true;
				}
				return false;
			}
		});
	}
	
	public AutoFilterColumn()
	{
		initFields();
	}
	
	private void initFields()
	{
		// These are the defaults writeTo compares against: hiddenButton false and showButton true.
		hiddenButton = false;
		showButton = true;
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String parentName)
	{
		writer.writeAttribute(prefix, parentName, null);
		// colId is always written, even when no attribute set it and it is still 0.
		writer.writeUriAttribute("colId", NumberParser.formatInt64(colId));
		if (hiddenButton != false)
			writer.writeUriAttribute("hiddenButton", hiddenButton ? "1" : "0");
		// For example, showButton read as false is written as "0", while true is left out.
		if (showButton != true)
			writer.writeUriAttribute("showButton", showButton ? "1" : "0");
		if (filterChoice != null)
			switch (attributeNames.indexOf(filterChoice.getName()))
			{
				case 3:
					((FilterCriteria) filterChoice.getValue()).writeTo("ssml", writer, filterChoice.getName());
					break;
				case 4:
					((Top10Filter) filterChoice.getValue()).writeTo("ssml", writer, filterChoice.getName());
					break;
				case 5:
					((CustomFilters) filterChoice.getValue()).writeTo("ssml", writer, filterChoice.getName());
					break;
				case 6:
					((ConditionalFormatValue) filterChoice.getValue()).writeTo("ssml", writer, filterChoice.getName());
					break;
				case 7:
					((ColorFilter) filterChoice.getValue()).writeTo("ssml", writer, filterChoice.getName());
					break;
				case 8:
					((CfIcon) filterChoice.getValue()).writeTo("ssml", writer, filterChoice.getName());
					break;
				case 9:
					((ExtensionList2) filterChoice.getValue()).writeTo("ssml", writer, filterChoice.getName());
					break;
			}
		// The extension list is written after the filter, whatever their order was when read.
		if (extLst != null)
			extLst.writeTo("ssml", writer, "extLst");
		writer.writeEndElement();
	}
}

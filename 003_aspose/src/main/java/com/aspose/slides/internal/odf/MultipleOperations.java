/*
 * Reads a multiple-operations element's attributes into fields and writes them back. Attributes
 * are matched through a NameIndex. Nested content is not kept. writeTo always emits the function,
 * source range and target cell attributes. It emits use-labels and link-to-source-data only when
 * they differ from their defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MultipleOperations extends ElementReader
{
	private String functionName;
	private String sourceCellRangeAddresses;
	private String targetCellAddress;
	private int useLabels;
	private boolean linkToSourceData;
	/**
	 * Parsed from none, this value is what writeTo compares against to leave out a use-labels
	 * attribute that restates the default.
	 */
	public static final int defaultUseLabels = LabelMode.parse("none");
	private static final NameIndex attributeNames = new NameIndex("table:function", "table:source-cell-range-addresses",
		"table:target-cell-address", "table:use-labels", "table:link-to-source-data");

	public MultipleOperations(XmlReader __reader)
	{
		initDefaults();
		readAttributes(__reader, new AttributeHandler(){
			@Override
			public boolean handle(String __name, String __value)
			{
				switch (attributeNames.indexOf(__name))
				{
					case 0: functionName = __value; return true;
					case 1: sourceCellRangeAddresses = __value; return true;
					case 2: targetCellAddress = __value; return true;
					case 3: useLabels = LabelMode.parse(__value); return true;
					case 4: linkToSourceData = NumberParser.parseBoolean(__value); return true;
					default: return false;
				}
			}
		});
		// Nested elements are not stored; skipChildren is used here instead of readChildren.
		skipChildren(__reader);
	}

	public MultipleOperations()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		useLabels = defaultUseLabels;
		linkToSourceData = false;
	}

	@Override
	public void writeTo(String localName, UriMappingXmlReader __writer, String namespaceUri)
	{
		__writer.writeAttribute(localName, namespaceUri, null);
		__writer.writeUriAttribute("table:function", functionName);
		__writer.writeUriAttribute("table:source-cell-range-addresses", sourceCellRangeAddresses);
		__writer.writeUriAttribute("table:target-cell-address", targetCellAddress);
		if (useLabels != defaultUseLabels)
		{
			__writer.writeUriAttribute("table:use-labels", LabelMode.toName(useLabels));
		}

		if (linkToSourceData)
		{
			// This branch runs only when linkToSourceData is true, so the value written is true;
			// false is the default and is omitted.
			__writer.writeUriAttribute("table:link-to-source-data", linkToSourceData ? "true" : "false");
		}

		__writer.writeEndElement();
	}

}

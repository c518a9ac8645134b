/*
 * Holds a data label range element: a formula string, an optional cache of values and an optional
 * extension list. They are read from an XmlReader by local name and written back in that order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public final class DataLabelRangeExtension extends ElementReader
{
	private String formula;
	private DataPointCache rangeCache;
	private ExtensionList4 extList;

	private static final NameIndex keyNames = new NameIndex("f", "dlblRangeCache", "extLst");

	public DataLabelRangeExtension(XmlReader reader)
	{
		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader current)
			{
				switch (keyNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						// Takes the current text. If the element is empty, the handler stops here
						// with this value as the formula.
						formula = reader.readString();
						if (reader.isEmptyElement())
						{
							return true;
						}

						// append text until the end element
						while (reader.getNodeType() != XmlNodeType.EndElement)
						{
							reader.read();
							formula = Strings.concat(formula, reader.readString());
						}

						break;
					}
					case 1:
					{
						rangeCache = new DataPointCache(reader);
						break;
					}
					case 2:
					{
						extList = new ExtensionList4(reader);
						break;
					}
					default:
						// Returns false to report the child as not handled.
						return false;
				}
				return true;
			}
		});
	}

	public DataLabelRangeExtension()
	{
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String qName)
	{
		writer.writeAttribute(prefix, qName, null);
		// The formula is passed to writeStringElement even when it is null, while the cache and
		// the extension list are written only when present.
		writeStringElement("c15", writer, "f", formula, false);
		if (rangeCache != null)
		{
			rangeCache.writeTo("c15", writer, "dlblRangeCache");
		}
		if (extList != null)
		{
			extList.writeTo("c", writer, "extLst");
		}

		writer.endElement();
	}

	public final String getFormula()
	{
		return formula;
	}

	public final DataPointCache getRangeCache()
	{
		return rangeCache;
	}

}

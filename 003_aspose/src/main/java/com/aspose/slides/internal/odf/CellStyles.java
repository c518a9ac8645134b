/*
 * Reads a cell styles collection: the count attribute, plus each "cellStyle" child parsed as a
 * CellStyleXf and kept in document order. writeTo writes count only when one was given, then
 * writes every stored style under the "ssml" prefix. Nothing here adds styles or changes count
 * after construction. The output is therefore what was read, or an empty element from the
 * no-argument constructor.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CellStyles extends ElementReader
{
	private long count;
	private List<CellStyleXf> cellStyles;

	public CellStyles(XmlReader reader)
	{
        // The list is created before reading children, because the child handler adds to it.
        initFields();

        readAttributes(reader, new ElementReader.AttributeHandler()
        {
			@Override
			public boolean handle(String attrName, String attrValue)
			{
				switch (attributeNames.indexOf(attrName))
				{
				case 0:
					count = parseUnsignedInt(attrValue);
					break;
				default:
					return false;
				}
				return true;
			}
        });
        
		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Index 1, "cellStyle", is the only child accepted. Any other name returns false.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
				case 1:
	                CellStyleXf cellStyle = new CellStyleXf(reader);
	                cellStyles.addItem(cellStyle);
					break;
				default:
					return false;
				}
				return true;
			}
        });
	}

	public CellStyles()
	{
        initFields();
	}
	
	private void initFields()
	{
		this.count = 4294967295L;
		this.cellStyles = new List<CellStyleXf>();
	}

	private static final NameIndex attributeNames = new NameIndex(
		"count",
		"cellStyle");
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		
		// A count of 4294967295 is treated as unset and never written. The low-32-bit mask means
		// larger values with that low word are skipped too.
		if ((count & 0xffffffffL) != 4294967295L)
			writer.writeUriAttribute("count", NumberParser.format(count));

		Iterator iterator = cellStyles.iterator();
		try
		{
			while (iterator.hasNext())
				((CellStyleXf) iterator.next()).writeTo("ssml", writer, "cellStyle");
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		
		writer.writeEndElement();
	}
}

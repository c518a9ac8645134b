/*
 * Holds a list of CellXf entries and an optional count. Reading fills the list from each "xf"
 * child, while addXf and setCount let code build the same structure before writeTo writes it.
 * count is not derived from the list: writeTo writes whatever was parsed or set, and leaves it out
 * while it holds the unset value 4294967295. Entries are written in list order under the "ssml"
 * prefix.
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

public class CellStyleXfs extends ElementReader
{
	private long count;
	private List<CellXf> xfs;

	public CellStyleXfs(XmlReader reader)
	{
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
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
				case 1:
	                CellXf cellXf = new CellXf(reader);
	                xfs.addItem(cellXf);
	                break;
				default:
					return false;
				}
				return true;
			}
        });
	}

	public CellStyleXfs()
	{
        initFields();
	}
	
	private void initFields()
	{
		// 4294967295 marks count as absent, so a new instance writes no count until setCount is
		// called.
		this.count = 4294967295L;
		this.xfs = new List<CellXf>();
	}

	private static final NameIndex attributeNames = new NameIndex(
		"count",
		"xf");
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		
		if ((count & 0xffffffffL) != 4294967295L)
			writer.writeUriAttribute("count", NumberParser.format(count));
		
		// If the iterator is IDisposable, the finally block disposes it, even when a CellXf write
		// throws.
		Iterator iterator = xfs.iterator();
		try
		{
			while (iterator.hasNext())
				((CellXf) iterator.next()).writeTo("ssml", writer, "xf");
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		
		writer.writeEndElement();
	}

	/**
	 * Creates an empty CellXf, appends it after any parsed entries and returns it for the caller
	 * to fill. The count field is not updated, so callers must keep it in step through setCount.
	 */
	public final CellXf addXf()
	{
        CellXf retVal = new CellXf();
        xfs.addItem(retVal);
        return retVal;
	}

	public final void setCount(long value)
	{
        count = value;
	}
}

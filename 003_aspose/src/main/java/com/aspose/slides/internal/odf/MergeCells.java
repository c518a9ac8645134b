/*
 * Reads the list of merged ranges: an optional unsigned count attribute and one CellReference per
 * mergeCell child, kept in document order. writeTo writes count only when it was set, then writes
 * each range as an ssml:mergeCell element. getMergeCells hands the ranges out as an array. count
 * is kept as read and is not checked against the number of children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class MergeCells extends ElementReader
{
	private long count;
	private List<CellReference> mergeCells;

	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex
	(
		"count",
		"mergeCell"
	);

	public MergeCells(XmlReader reader)
	{
		initDefaults();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
					case 0:
						count = parseUnsignedInt(value);
						return true;
					default:
						return false;
				}
			}
		});

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Index 0 is the count attribute name, so in this pass only index 1 is accepted.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 1:
					{
						CellReference cellReference = new CellReference(reader);
						mergeCells.addItem(cellReference);
						return true;
					}
					default:
						return false;
				}
			}
		});
	}

	public MergeCells()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		// 4294967295 marks an unset unsigned value
		count = 4294967295L;
		mergeCells = new List<>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// Masking to 32 bits means only a value whose low bits are all ones is left out; a count
		// of 2 is written as 2.
		if ((count & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("count", NumberParser.formatUnsignedInt(count));
		// Ranges are written after count, in the order they were read.
		Iterator iterator = mergeCells.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((CellReference) iterator.next()).writeTo("ssml", writer, "mergeCell");
			}
		}
		finally
		{
			if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.endElement();
	}

	/**
	 * The zero-length array argument gives the result the CellReference element type; the ranges
	 * come out in list order.
	 */
	public final CellReference[] getMergeCells()
	{
		return mergeCells.toArray(new CellReference[0]);
	}
}

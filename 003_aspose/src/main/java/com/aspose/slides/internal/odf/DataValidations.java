/*
 * Reads the container of data-validation rules. A prompt flag and three unsigned 32-bit settings
 * come from attributes, and each dataValidation child becomes a DataValidation kept in document
 * order. writeTo writes the attributes that differ from their defaults and then has every rule
 * write itself as ssml:dataValidation. count is stored as read and is not recomputed from the
 * number of rules.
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

public class DataValidations extends ElementReader
{
	private boolean disablePrompts;
	/**
	 * The unsigned 32-bit values are held in long, so the full range up to 4294967295 fits without
	 * turning negative.
	 */
	private long xWindow;
	private long yWindow;
	private long count;
	private List<DataValidation> dataValidations;

	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex
	(
		"disablePrompts",
		"xWindow",
		"yWindow",
		"count",
		"dataValidation"
	);

	public DataValidations(XmlReader reader)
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
						disablePrompts = NumberParser.parseBoolean(value);
						return true;
					case 1:
						xWindow = parseUnsignedInt(value);
						return true;
					case 2:
						yWindow = parseUnsignedInt(value);
						return true;
					case 3:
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
				// Only index 4 is accepted as a child; names at indices 0 to 3 are attributes and
				// fall to default here.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 4:
					{
						DataValidation dataValidation = new DataValidation(reader);
						dataValidations.addItem(dataValidation);
						return true;
					}
					default:
						return false;
				}
			}
		});
	}

	public DataValidations()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		disablePrompts = false;
		// 4294967295 marks an unset unsigned value
		xWindow = 4294967295L;
		yWindow = 4294967295L;
		count = 4294967295L;
		dataValidations = new List<>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		if (disablePrompts)
			writer.writeUriAttribute("disablePrompts", disablePrompts ? "1" : "0");
		// Only the low 32 bits are compared, so a stored long of -1 is treated like the marker
		// too. For example, xWindow 120 is written as 120, while an xWindow that was never read is
		// left out.
		if ((xWindow & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("xWindow", NumberParser.formatUnsignedInt(xWindow));
		if ((yWindow & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("yWindow", NumberParser.formatUnsignedInt(yWindow));
		if ((count & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("count", NumberParser.formatUnsignedInt(count));
		// Rules are written after the container's attributes, in the order they were read or
		// added.
		Iterator iterator = dataValidations.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((DataValidation) iterator.next()).writeTo("ssml", writer, "dataValidation");
			}
		}
		finally
		{
			// Disposal sits in finally, so it also runs if a rule's writeTo throws.
			if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.endElement();
	}
}

/*
 * Reads a list element whose "adj" children each become an AdjustValue, kept in document order,
 * and writes them back as "adj" elements under the "dgm" prefix. The reading constructor fills the
 * list through the base readChildren callback. The no-argument constructor leaves the list empty
 * so it can be built in code. getAdjustValues hands the current entries out as an array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class AdjustList extends ElementReader
{
	private List<AdjustValue> adjustValues;

	private static final NameIndex ATTRIBUTES = new NameIndex("adj");

	public AdjustList(final XmlReader reader)
	{
		initFields();

		this.readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader node)
			{
				// Only the name "adj" matches here, and any other child name makes the handler
				// return false.
				switch (ATTRIBUTES.indexOf(reader.getLocalName()))
				{
					case 0:
						AdjustValue adjustValue = new AdjustValue(reader);
						adjustValues.addItem(adjustValue);
						break;

					default:
						return false;
				}

				return true;
			}
		}
		);
	}

	public AdjustList()
	{
		initFields();
	}

	private void initFields()
	{
		adjustValues = new List<AdjustValue>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		// Everything written between this call and endElement becomes the element's content, so
		// the loop below sets the output order.
		writer.writeAttribute(prefix, elementName, null);

		Iterator iterator = adjustValues.iterator();
		try
		{
			while (iterator.hasNext())
				((AdjustValue)iterator.next()).writeTo("dgm", writer, "adj");
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable, and the finally block
			// runs even when a child write throws.
			if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		writer.endElement();
	}

	public final AdjustValue[] getAdjustValues()
	{
		return adjustValues.toArray(new AdjustValue[0]);
	}
}

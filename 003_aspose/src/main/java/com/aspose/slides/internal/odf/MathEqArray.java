/*
 * Models an equation array: an optional eqArrPr properties element followed by any number of e
 * containers kept in order. Reading dispatches on each child's name: eqArrPr replaces the
 * properties, while e appends a new MathContainer. writeTo emits the properties, when present,
 * before all containers, using the m prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class MathEqArray extends ElementReader
{
	public MathEqArray(XmlReader reader)
	{
		// initFields creates the list before readChildren, whose handler appends to it.
		initFields();

		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				int dispatchKey = attributeNames.indexOf(reader.getLocalName());
				switch (dispatchKey)
                {
					case 0:
						{
							// This assigns rather than appends: if eqArrPr appears twice, the
							// later one wins.
							MathEqArray.this.properties = new MathEqArrayProperties(reader);
							return true;
						}
					case 1:
						{
							// Each e child adds one container, so three e children give three
							// entries, written back in the same order.
							MathContainer element = new MathContainer(reader);
							elements.addItem(element);
							return true;
						}
				}
				return false;
            }

        });
	}

	public MathEqArray()
	{
		initFields();
	}

	private void initFields()
	{
		elements = new List<MathContainer>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{

		writer.writeAttribute(prefix, localName, null);
		// Properties are written ahead of every e, wherever they stood in the source.
		if (properties != null) 
			properties.writeTo("m", writer, "eqArrPr");
		{
			Iterator<MathContainer> iterator = elements.iterator();

			try
			{
				while (iterator.hasNext())
				{
					MathContainer element = iterator.next();
					element.writeTo("m", writer, "e");
				}
			}
			finally
			{
				if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Passing null drops eqArrPr from the output; nothing guards against replacing an existing
	 * value.
	 */
	public final void setProperties(MathEqArrayProperties value)
	{
		properties = value;
	}

	public final void addElement(MathContainer element)
	{
		elements.addItem(element);
	}

	public final MathEqArrayProperties getProperties()
	{
		return properties;
	}

    public final MathContainer[] getElements()
	{
		return elements.toArray(new MathContainer [0]);
	}

	private MathEqArrayProperties properties;
	private List<MathContainer> elements;
	private static final NameIndex attributeNames;
	static
	{

		attributeNames = new NameIndex("eqArrPr", "e");
	}


}

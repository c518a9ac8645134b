/*
 * Models a chart series element with idx, order, tx, spPr, cat, val and extLst children, read from
 * XML or built through the SeriesContainer methods. The Primary getters return the stored child.
 * getSecondaryParagraph, getSecondaryGroup and getSecondaryConnection instead create that child,
 * and throw when one already exists. writeTo always writes idx and order, then each optional child
 * that is present, in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SeriesElement extends AbstractDiagramPart implements SeriesContainer
{
	public SeriesElement(XmlReader reader)
	{
		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(final XmlReader childReader)
			{
				// The case numbers follow the positions in childNames; idx and order both parse
				// into IndexValue and differ only by their case.
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 0:
						index = new IndexValue(reader);
						break;
					case 1:
						order = new IndexValue(reader);
						break;
					case 2:
						text = new SeriesText(reader);
						break;
					case 3:
						shapeProperties = new ShapeProperties2(reader);
						break;
					case 4:
						categories = new AxisDataSource(reader);
						break;
					case 5:
						values = new ValueData(reader);
						break;
					case 6:
						extensions = new ExtensionList4(reader);
						break;
					default:
						return false;
				}

				return true;
			}
		});
	}

	public SeriesElement()
	{
		// Both are created here because writeTo writes idx and order without a null check.
		index = new IndexValue();
		order = new IndexValue();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		index.writeTo("c", writer, "idx");
		order.writeTo("c", writer, "order");

		if (text != null)
		{
			text.writeTo("c", writer, "tx");
		}
		if (shapeProperties != null)
		{
			shapeProperties.writeTo("c", writer, "spPr");
		}
		if (categories != null)
		{
			categories.writeTo("c", writer, "cat");
		}
		if (values != null)
		{
			values.writeTo("c", writer, "val");
		}
		if (extensions != null)
		{
			extensions.writeTo("c", writer, "extLst");
		}

		writer.endElement();
	}

	@Override
	public SeriesText getSecondaryParagraph()
	{
		// Despite the getter name, this creates the tx child; a second call throws, so existing
		// text must be fetched through getPrimaryParagraph.
		if (text != null)
		{
			throw new Exception("Only one <tx> element can be added.");
		}

		text = new SeriesText();
		return text;
	}

	@Override
	public ShapeProperties2 getSecondaryGroup()
	{
		if (shapeProperties != null)
		{
			throw new Exception("Only one <spPr> element can be added.");
		}

		shapeProperties = new ShapeProperties2();
		return shapeProperties;
	}

	@Override
	public final AxisDataSource addCategories()
	{
		if (categories != null)
		{
			throw new Exception("Only one <cat> element can be added.");
		}

		categories = new AxisDataSource();
		return categories;
	}

	@Override
	public final ValueData addValues()
	{
		if (values != null)
		{
			throw new Exception("Only one <val> element can be added.");
		}

		values = new ValueData();
		return values;
	}

	/**
	 * Creates the extLst child only once; setConnection is the way to replace it.
	 */
	@Override
	public Extension getSecondaryConnection()
	{
		if (extensions != null)
		{
			throw new Exception("Only one <extLst> element can be added.");
		}

		extensions = new ExtensionList4();
		return extensions;
	}

	@Override
	public void setConnection(Extension value)
	{
		// Replaces any existing extension list without a check; the cast throws ClassCastException
		// unless value is an ExtensionList4 or null.
		extensions = (ExtensionList4)value;
	}

	@Override
	public IndexValue getPrimaryNode()
	{
		return index;
	}
	private IndexValue index;

	@Override
	public IndexValue getSecondaryNode()
	{
		return order;
	}
	private IndexValue order;

	@Override
	public SeriesText getPrimaryParagraph()
	{
		return text;
	}
	private SeriesText text;

	@Override
	public ShapeProperties2 getPrimaryGroup()
	{
		return shapeProperties;
	}
	private ShapeProperties2 shapeProperties;

	/**
	 * getFill exposes the cat child, and getLine below exposes the val child.
	 */
	@Override
	public AxisDataSource getFill()
	{
		return categories;
	}
	private AxisDataSource categories;

	@Override
	public ValueData getLine()
	{
		return values;
	}
	private ValueData values;

	@Override
	public Extension getPrimaryConnection()
	{
		return extensions;
	}
	private ExtensionList4 extensions;

	private static final NameIndex childNames = new NameIndex("idx", "order", "tx", "spPr", "cat", "val", "extLst");
}

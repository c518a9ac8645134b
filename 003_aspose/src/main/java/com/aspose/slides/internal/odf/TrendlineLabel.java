/*
 * Models a trendline label element with optional layout, tx, numFmt, spPr, txPr and extLst
 * children. Reading sends each child, by its local name, to its element class. writeTo emits the
 * children that are present, in that fixed order, between the start and end of the element.
 * Layout, number format, shape properties and extensions have plain setters that overwrite. Text
 * and text properties come from add methods that refuse a second instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TrendlineLabel extends ElementReader
{
	public TrendlineLabel(final XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(final XmlReader childReader)
			{
				// The case numbers index childNames, whose order here differs from ChartTitle's
				// (layout comes before tx), so the two switches cannot be swapped between classes
				// unchanged.
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 0:
						layout = new Layout(reader);
						break;
					case 1:
						text = new TextElement(reader);
						break;
					case 2:
						numberFormat = new NumFmtElement(reader);
						break;
					case 3:
						shapeProperties = new ShapeProperties2(reader);
						break;
					case 4:
						textProperties = new TextBody(reader);
						break;
					case 5:
						extensions = new ExtensionList4(reader);
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	public TrendlineLabel()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		// The write order layout, tx, numFmt, spPr, txPr, extLst holds no matter in what order the
		// children were read.
		writer.writeAttribute(prefix, elementName, null);
		if (layout != null)
		{
			layout.writeTo("c", writer, "layout");
		}
		if (text != null)
		{
			text.writeTo("c", writer, "tx");
		}
		if (numberFormat != null)
		{
			numberFormat.writeTo("c", writer, "numFmt");
		}
		if (shapeProperties != null)
		{
			shapeProperties.writeTo("c", writer, "spPr");
		}
		if (textProperties != null)
		{
			textProperties.writeTo("c", writer, "txPr");
		}
		if (extensions != null)
		{
			extensions.writeTo("c", writer, "extLst");
		}

		writer.endElement();
	}

	public final void setLayout(Layout value)
	{
		layout = value;
	}

	/**
	 * Throws when tx is already present from reading or an earlier call; no setter exists to
	 * replace it.
	 */
	public final TextElement addText()
	{
		if (text != null)
		{
			throw new Exception("Only one <tx> element can be added.");
		}

		text = new TextElement();
		return text;
	}

	public final void setNumberFormat(NumFmtElement value)
	{
		numberFormat = value;
	}

	public final void setShapeProperties(ShapeProperties2 value)
	{
		shapeProperties = value;
	}

	public final TextBody addTextProperties()
	{
		if (textProperties != null)
		{
			throw new Exception("Only one <txPr> element can be added.");
		}

		textProperties = new TextBody();
		return textProperties;
	}

	public final void setExtensions(Extension value)
	{
		// The cast throws ClassCastException for any Extension that is not an ExtensionList4; null
		// clears the child, so extLst is not written.
		extensions = (ExtensionList4)value;
	}

	public final Layout getLayout()
	{
		return layout;
	}

	public final TextElement getText()
	{
		return text;
	}

	public final NumFmtElement getNumberFormat()
	{
		return numberFormat;
	}

	public final ShapeProperties2 getShapeProperties()
	{
		return shapeProperties;
	}

	public final TextBody getTextProperties()
	{
		return textProperties;
	}

	public final Extension getExtensions()
	{
		return extensions;
	}

	private Layout layout;
	private TextElement text;
	private NumFmtElement numberFormat;
	private ShapeProperties2 shapeProperties;
	private TextBody textProperties;
	private ExtensionList4 extensions;
	private static final NameIndex childNames = new NameIndex("layout", "tx", "numFmt", "spPr", "txPr", "extLst");
}

/*
 * Builds a chart title element tree, either from XML or by hand, and writes it back out. The
 * reading constructor sends each child, by its local name, to the matching element class. The add
 * methods create each child at most once. writeTo emits whichever children are present in a fixed
 * order under the c prefix, whatever order they were read in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartTitle extends ElementReader
{
	public ChartTitle(XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(final XmlReader childReader)
			{
				// The case numbers are positions in childNames, so they must stay in step with
				// that list; any other result falls to default and the handler returns false.
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 0:
						text = new TextElement(reader);
						break;
					case 1:
						layout = new Layout(reader);
						break;
					case 2:
						// The overlay child reuses the VaryColors element class.
						overlay = new VaryColors(reader);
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

	public ChartTitle()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		// Starts the element that endElement closes below; each child in between is written only
		// when it is non-null.
		writer.writeAttribute(prefix, elementName, null);
		if (text != null)
		{
			text.writeTo("c", writer, "tx");
		}
		if (layout != null)
		{
			layout.writeTo("c", writer, "layout");
		}
		if (overlay != null)
		{
			overlay.writeTo("c", writer, "overlay");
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

	/**
	 * Throws if a tx child already exists, whether it came from reading or from an earlier call;
	 * setText, by contrast, replaces it without a check.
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

	public final void setText(TextElement value)
	{
		text = value;
	}

	public final Layout addLayout()
	{
		if (layout != null)
		{
			throw new Exception("Only one <layout> element can be added.");
		}

		layout = new Layout();
		return layout;
	}

	public final VaryColors addOverlay()
	{
		if (overlay != null)
		{
			throw new Exception("Only one <overlay> element can be added.");
		}

		overlay = new VaryColors();
		return overlay;
	}

	public final ShapeProperties2 addShapeProperties()
	{
		if (shapeProperties != null)
		{
			throw new Exception("Only one <spPr> element can be added.");
		}

		shapeProperties = new ShapeProperties2();
		return shapeProperties;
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
		// passes through, and then no extLst is written.
		extensions = (ExtensionList4)value;
	}

	public final TextElement getText()
	{
		return text;
	}

	public final Layout getLayout()
	{
		return layout;
	}

	public final VaryColors getOverlay()
	{
		return overlay;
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

	private TextElement text;
	private Layout layout;
	private VaryColors overlay;
	private ShapeProperties2 shapeProperties;
	private TextBody textProperties;
	private ExtensionList4 extensions;
	private static final NameIndex childNames = new NameIndex("tx", "layout", "overlay", "spPr", "txPr", "extLst");
}

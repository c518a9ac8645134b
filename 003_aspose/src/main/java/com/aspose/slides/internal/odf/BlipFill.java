/*
 * Reads and writes a DrawingML blipFill element. The dpi and rotWithShape attributes, a blip, a
 * srcRect and one fill mode (tile or stretch) are parsed from the reader into fields. writeTo
 * emits the set attributes, then blip, srcRect and the fill mode in that fixed order, each with
 * the "a" prefix. The add methods create each child at most once for callers building a fill in
 * code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class BlipFill extends ElementReader
{
	/**
	 * 0xFFFFFFFFL marks dpi as unset, and writeTo omits it.
	 */
	private long dpi;
	/**
	 * Tri-state flag: -1 is unset, 1 is true, any other value is written as false.
	 */
	private byte rotWithShape;
	private Blip blip;
	private SourceRectangle srcRect;
	/**
	 * Holds either "tile" or "stretch". If both appear while reading, the later one replaces the
	 * earlier.
	 */
	private NamedElement fillMode;

	public BlipFill(final XmlReader reader)
	{
		super();

		initFields();
		readAttributes(reader, new com.aspose.slides.internal.odf.ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (childNames.indexOf(name))
				{
					case 0:
					{
						// Uses the parsers inherited from ElementReader. NumberParser is used only
						// for output.
						dpi = parseLong(value);
						return true;
					}
					case 1:
					{
						rotWithShape = parseBoolean(value);
						return true;
					}
					default: return false;
				}
			}
		});
		// children are read from the constructor's reader, not from the handler's argument
		readChildren(reader, new com.aspose.slides.internal.odf.ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				// Children are matched by their position in childNames. A repeated blip or srcRect
				// overwrites the earlier one.
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 2:
					{
						blip = new Blip(reader);
						break;
					}
					case 3:
					{
						srcRect = new SourceRectangle(reader);
						break;
					}
					case 4:
					{
						fillMode = new NamedElement("tile", new TileFillProperties(reader));
						break;
					}
					case 5:
					{
						fillMode = new NamedElement("stretch", new BackgroundFill(reader));
						break;
					}
					default: return false;
				}
				return true;
			}
		});
	}

	public BlipFill()
	{
        super();
        initFields();
    }
	
	private void initFields()
	{
		dpi = 0xFFFFFFFFL;
		rotWithShape = -1;
	}

	@Override
	public void writeTo(String nodePrefix, UriMappingXmlReader writer, String nodeName)
	{
		if (!"a".equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main")))
			writer.writeAttribute(nodePrefix, nodeName, "http://schemas.openxmlformats.org/drawingml/2006/main");
		else
            writer.writeAttribute(nodePrefix, nodeName, null);

		// Only the low 32 bits are compared. For example, setDpi(-1) gives -1 & 0xFFFFFFFFL =
		// 0xFFFFFFFFL, so dpi is omitted just like the default.
		if ((dpi & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeUriAttribute("dpi", NumberParser.formatLong(dpi));

		// Any value other than -1 and 1 is written as "0". For example, 2 writes "0".
		if (rotWithShape != -1)
			writer.writeUriAttribute("rotWithShape", rotWithShape == 1 ? "1" : "0");

		if (blip != null)
			blip.writeTo("a", writer, "blip");

		if (srcRect != null)
			srcRect.writeTo("a", writer, "srcRect");
		if (fillMode != null)
		{
			// The fill mode's name selects the cast. A NamedElement under any other name is not
			// written.
			switch (childNames.indexOf(fillMode.getName()))
			{
				case 4:
				{
					((TileFillProperties)fillMode.getValue()).writeTo("a", writer, fillMode.getName());
					break;
				}
				case 5:
				{
					((BackgroundFill)fillMode.getValue()).writeTo("a", writer, fillMode.getName());
					break;
				}
				default: break;
			}
		}
		writer.writeEndElement();
	}

	private static final NameIndex childNames = new NameIndex("dpi", "rotWithShape", "blip", "srcRect", "tile", "stretch");

	/**
	 * Each add method throws if its child is already present, whether it came from reading or from
	 * an earlier add call.
	 */
	public final Blip addBlip()
	{
		if (blip != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <blip> element can be added.");
		blip = new Blip();
		return blip;
	}

	public final SourceRectangle addSrcRect()
	{
		if (srcRect != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <srcRect> element can be added.");
		srcRect = new SourceRectangle();
		return srcRect;
	}

	/**
	 * Only "tile" (index 4) and "stretch" (index 5) are accepted. For example, addFillMode("blip")
	 * gives index 2 and throws "Wrong element". A second call throws before the name is checked.
	 */
	public final NamedElement addFillMode(String name)
	{
		if (fillMode != null)
			throw new com.aspose.slides.exceptions.Exception("FillModeProperties already is initialized.");
		switch (childNames.indexOf(name))
		{
			case 4:
			{
				fillMode = new NamedElement("tile", new TileFillProperties());
				break;
			}
			case 5:
			{
				fillMode = new NamedElement("stretch", new BackgroundFill());
				break;
			}
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
		}
		return fillMode;
	}

	/**
	 * <para>DPI. The dpi attribute expresses the number of pixels per inch (horizontal and vertical) used for the blip.</para>
	 */
	public final long getDpi()
	{
		return dpi;
	}

	public final void setDpi(long value)
	{
		dpi = value;
	}

	/**
	 * <para>Rotate with Shape. The rotWithShape attribute specifies whether the blip should be rotated with the shape.</para>
	 */
	public final byte getRotWithShape()
	{
		return rotWithShape;
	}

	public final void setRotWithShape(byte value)
	{
		rotWithShape = value;
	}

	/**
	 * <para>Blip. The blip element specifies the image used by this fill.</para>
	 */
	public final Blip getBlip()
	{
		return blip;
	}

	/**
	 * <para>Source Rectangle. The srcRect element specifies the portion of the blip used for the fill.</para>
	 */
	public final SourceRectangle getSrcRect()
	{
		return srcRect;
	}

	public final NamedElement getFillMode()
	{
		return fillMode;
	}
}

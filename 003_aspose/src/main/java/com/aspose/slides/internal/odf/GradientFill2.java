package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML gradient fill a:gradFill: flip and rotWithShape attributes, then an optional stop
 * list (a:gsLst), one optional shade (a:lin or a:path, kept with its element name) and an
 * optional tile rectangle (a:tileRect).
 */
public class GradientFill2 extends ElementReader
{
	private int flipMode;
	private byte rotWithShape;
	private GradientStopList gradientStops;
	private NamedElement shade;
	private SourceRectangle tileRect;

	/**
	 * Attribute names take indices 0-1 and child names 2-5; the switches depend on this order.
	 */
	private static final NameIndex NAMES = new NameIndex("flip", "rotWithShape", "gsLst", "lin", "path", "tileRect");

	public GradientFill2(final XmlReader reader)
	{
		initFields();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (NAMES.indexOf(name))
				{
				case 0:
					flipMode = FlipMode.fromName(value);
					return true;
				case 1:
					rotWithShape = parseBoolean(value);
					return true;
				}
				return false;
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (NAMES.indexOf(reader.getLocalName()))
				{
				case 2:
					gradientStops = new GradientStopList(reader);
					break;
				case 3:
					// lin and path share the shade slot, so a later one replaces an earlier one.
					shade = new NamedElement("lin", new LinearShadeProperties(reader));
					break;
				case 4:
					shade = new NamedElement("path", new PathFillProperties(reader));
					break;
				case 5:
					tileRect = new SourceRectangle(reader);
					break;
				default:
					return false;
				}
				return true;
			}
		});
	}

	public GradientFill2()
	{
		initFields();
	}

	private void initFields()
	{
		// -1 marks both as absent; absent attributes are not written.
		flipMode = -1;
		rotWithShape = -1;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (flipMode != -1)
			writer.writeUriAttribute("flip", FlipMode.toName(flipMode));
		if (rotWithShape != -1)
			writer.writeUriAttribute("rotWithShape", rotWithShape == 1 ? "1" : "0");
		if (gradientStops != null)
			gradientStops.writeTo("a", writer, "gsLst");
		if (shade != null)
		{
			switch (NAMES.indexOf(shade.getName()))
			{
			case 3:
				((LinearShadeProperties)shade.getElement()).writeTo("a", writer, shade.getName());
				break;
			case 4:
				((PathFillProperties)shade.getElement()).writeTo("a", writer, shade.getName());
				break;
			default:
				break;
			}
		}
		if (tileRect != null)
			tileRect.writeTo("a", writer, "tileRect");
		writer.writeEndElement();
	}

	/**
	 * Creates the stop list; a second call throws.
	 */
	public final GradientStopList addGradientStops()
	{
		if (gradientStops != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <gsLst> element can be added.");
		gradientStops = new GradientStopList();
		return gradientStops;
	}

	/**
	 * Creates the shade, "lin" or "path", only once; a second call throws even for the same name.
	 */
	public final NamedElement addShade(String name)
	{
		if (shade != null)
			throw new com.aspose.slides.exceptions.Exception("ShadeProperties already is initialized.");
		switch (NAMES.indexOf(name))
		{
		case 3:
			shade = new NamedElement("lin", new LinearShadeProperties());
			break;
		case 4:
			shade = new NamedElement("path", new PathFillProperties());
			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
		}
		return shade;
	}

	/**
	 * Creates the tile rectangle; a second call throws.
	 */
	public final SourceRectangle addTileRect()
	{
		if (tileRect != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <tileRect> element can be added.");
		tileRect = new SourceRectangle();
		return tileRect;
	}

	/**
	 * The tile flip code (see FlipMode), -1 when absent.
	 */
	public final int getFlipMode()
	{
		return flipMode;
	}

	public final void setFlipMode(int value)
	{
		flipMode = value;
	}

	/**
	 * Tri-state: -1 absent, 1 true, 0 false.
	 */
	public final byte getRotWithShape()
	{
		return rotWithShape;
	}

	public final void setRotWithShape(byte value)
	{
		rotWithShape = value;
	}

	public final GradientStopList getGradientStops()
	{
		return gradientStops;
	}

	public final NamedElement getShade()
	{
		return shade;
	}

	public final SourceRectangle getTileRect()
	{
		return tileRect;
	}
}

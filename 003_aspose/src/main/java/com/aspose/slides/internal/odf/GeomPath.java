package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.MathExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * One DrawingML custom geometry path a:path: its coordinate space ("w", "h", in EMU on disk, kept
 * in points), fill mode, stroke and extrusionOk flags, and its drawing commands (close, moveTo,
 * lnTo, arcTo, quadBezTo, cubicBezTo) in document order, each kept with its element name so
 * writeTo casts to the class that read it.
 */
public class GeomPath extends ElementReader
{
	private double width;
	private double height;
	private byte fill;
	private boolean stroke;
	private boolean extrusionOk;
	private List<NamedElement> commands;

	/**
	 * Attribute names take indices 0-4 and command names 5-10; the switches depend on this order.
	 */
	private static final NameIndex NAMES = new NameIndex("w", "h", "fill", "stroke", "extrusionOk",
		"close", "moveTo", "lnTo", "arcTo", "quadBezTo", "cubicBezTo");

	/**
	 * The fill mode written when none is given ("norm").
	 */
	private static final byte DEFAULT_FILL = PathFillModeCodec.parse("norm");

	public GeomPath(final XmlReader reader)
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
					// EMU to points: 12700 EMU becomes 1.0.
					width = NumberParser.parseDouble(value) / 12700.0;
					return true;
				case 1:
					height = NumberParser.parseDouble(value) / 12700.0;
					return true;
				case 2:
					fill = PathFillModeCodec.parse(value);
					return true;
				case 3:
					stroke = NumberParser.parseBoolean(value);
					return true;
				case 4:
					extrusionOk = NumberParser.parseBoolean(value);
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
				case 5: commands.addItem(new NamedElement("close", new DrawingMlElement(reader))); break;
				case 6: commands.addItem(new NamedElement("moveTo", new MoveToCommand(reader))); break;
				case 7: commands.addItem(new NamedElement("lnTo", new LineToCommand(reader))); break;
				case 8: commands.addItem(new NamedElement("arcTo", new ArcTo(reader))); break;
				case 9: commands.addItem(new NamedElement("quadBezTo", new QuadBezierCommand(reader))); break;
				case 10: commands.addItem(new NamedElement("cubicBezTo", new CubicBezierTo(reader))); break;
				default: return false;
				}
				return true;
			}
		});
	}

	public GeomPath()
	{
		initFields();
	}

	/**
	 * The schema defaults: no coordinate space (0 by 0), fill "norm", stroked, extrusion allowed.
	 * Values equal to these are not written.
	 */
	private void initFields()
	{
		width = 0.0;
		height = 0.0;
		fill = DEFAULT_FILL;
		stroke = true;
		extrusionOk = true;
		commands = new List<NamedElement>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// Points back to EMU with rounding: 1.0 becomes 12700.
		if (width != 0.0)
			writer.writeUriAttribute("w", NumberParser.formatLong(ValueConverter.toInt64(MathExtensions.round(width * 12700.0), 14)));
		if (height != 0.0)
			writer.writeUriAttribute("h", NumberParser.formatLong(ValueConverter.toInt64(MathExtensions.round(height * 12700.0), 14)));
		if (fill != DEFAULT_FILL)
			writer.writeUriAttribute("fill", PathFillModeCodec.format(fill));
		if (!stroke)
			writer.writeUriAttribute("stroke", "0");
		if (!extrusionOk)
			writer.writeUriAttribute("extrusionOk", "0");
		for (int i = 0; i < commands.size(); i++)
		{
			NamedElement command = commands.get_Item(i);
			switch (NAMES.indexOf(command.getName()))
			{
			case 5: ((DrawingMlElement)command.getElement()).writeTo("a", writer, command.getName()); break;
			case 6: ((MoveToCommand)command.getElement()).writeTo("a", writer, command.getName()); break;
			case 7: ((LineToCommand)command.getElement()).writeTo("a", writer, command.getName()); break;
			case 8: ((ArcTo)command.getElement()).writeTo("a", writer, command.getName()); break;
			case 9: ((QuadBezierCommand)command.getElement()).writeTo("a", writer, command.getName()); break;
			case 10: ((CubicBezierTo)command.getElement()).writeTo("a", writer, command.getName()); break;
			default: break;
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Appends a command; its name must be one of the six command element names for it to be
	 * written.
	 */
	public final void addCommand(NamedElement command)
	{
		commands.addItem(command);
	}

	/**
	 * The live list of commands, in document order.
	 */
	public final List<NamedElement> getCommands()
	{
		return commands;
	}

	/**
	 * The width of the path's coordinate space, in points.
	 */
	public final double getWidth()
	{
		return width;
	}

	/**
	 * The height of the path's coordinate space, in points.
	 */
	public final double getHeight()
	{
		return height;
	}

	/**
	 * The fill mode code (see PathFillModeCodec).
	 */
	public final byte getFill()
	{
		return fill;
	}

	public final boolean isStroke()
	{
		return stroke;
	}

	public final boolean isExtrusionOk()
	{
		return extrusionOk;
	}

	public final void setWidth(double value)
	{
		width = value;
	}

	public final void setHeight(double value)
	{
		height = value;
	}

	public final void setFill(byte value)
	{
		fill = value;
	}

	public final void setStroke(boolean value)
	{
		stroke = value;
	}

	public final void setExtrusionOk(boolean value)
	{
		extrusionOk = value;
	}
}

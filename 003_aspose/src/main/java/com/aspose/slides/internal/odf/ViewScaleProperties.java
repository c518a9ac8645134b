/*
 * Reads and writes a view scale element: a varScale flag attribute, plus scale and origin
 * children. The reading constructor sets the flag default before reading. The default constructor
 * also creates both children, because writeTo writes them unconditionally.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ViewScaleProperties extends ElementReader
{
	private boolean varScale;
	private Scale2D scale;
	private Position2D origin;
	/**
	 * Position 0 is the attribute; positions 1–2 are children.
	 */
	private static final NameIndex ATTR_NAMES = new NameIndex("varScale", "scale", "origin");

	public ViewScaleProperties(XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTR_NAMES.getIndex(name))
				{
					case 0:
						varScale = NumberParser.parseBoolean(value);
						return true;
					default:
						return false;
				}
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				switch (ATTR_NAMES.getIndex(reader.getLocalName()))
				{
					case 1:
						scale = new Scale2D(reader);
						break;
					case 2:
						origin = new Position2D(reader);
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	public ViewScaleProperties()
	{
		initDefaults();
		// Both children are created here because writeTo writes scale and origin without null
		// checks.
		scale = new Scale2D();
		origin = new Position2D();
	}

	private void initDefaults()
	{
		varScale = false;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		// False is the default, so only varScale="1" is ever written.
		if (varScale)
			writer.writeUriAttribute("varScale", varScale ? "1" : "0");

		scale.writeTo("p", writer, "scale");
		origin.writeTo("p", writer, "origin");
		writer.endElement();
	}

	public final boolean isVarScale()
	{
		return varScale;
	}

	public final void setVarScale(boolean value)
	{
		varScale = value;
	}

	public final Scale2D getScale()
	{
		return scale;
	}

	public final Position2D getOrigin()
	{
		return origin;
	}
}

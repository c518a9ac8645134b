/*
 * Reads and writes an element whose single attribute z is a depth offset, stored in points (EMU
 * divided by 12700). Children are skipped, and a zero offset is left out of the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeDepthOffset extends ElementReader
{
	/**
	 * Defaults to 0, which doubles as "not written"; an explicit z="0" in the input therefore
	 * disappears on output.
	 */
	private double zOffset;

	private final static NameIndex elementNames = new NameIndex("z");

	public ShapeDepthOffset(XmlReader reader)
	{
		resetDefaults();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (elementNames.indexOf(name))
				{
					case 0:
					{
						// For example, z="25400" gives 2.0 points.
						zOffset = NumberParser.parseDoubleValue(value) / 12700.0;
						return true;
					}

					default:
					{
						return false;
					}
				}
			}
		});

		skipChildren(reader);
	}

	public ShapeDepthOffset()
	{
		resetDefaults();
	}

	private void resetDefaults()
	{
		zOffset = 0;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);

		if (zOffset != 0)
		{
			// Converts back to EMU with rounding; for example, 2.0 becomes 25400.
			writer.writeUriAttribute("z", NumberParser.formatLong(TypeCheck.castToLong(IndexMath.round(zOffset * 12700), 14)));
		}

		writer.writeEndElement();
	}

	//#region Content properties

	public final double getZOffset()
	{
		return zOffset;
	}

	public final void setZOffset(double value)
	{
		zOffset = value;
	}

	//#endregion
}

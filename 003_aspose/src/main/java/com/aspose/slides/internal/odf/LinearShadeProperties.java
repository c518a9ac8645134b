/*
 * Reads and writes a linear shading element with an angle and a scaled flag. Both are attributes
 * with "absent" sentinels, so only values actually present or set are written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LinearShadeProperties extends ElementReader
{
	/**
	 * Angle in degrees, computed as ang divided by 60000; for example, ang="5400000" gives 90.0.
	 * NaN means unset.
	 */
	private float angle;
	/**
	 * -1 means absent; when it is written, only the value 1 produces "1" and every other value
	 * produces "0".
	 */
	private byte scaled;

	private final static NameIndex elementNames = new NameIndex("ang", "scaled");

	public LinearShadeProperties(XmlReader reader)
	{
		// Resetting first keeps absent attributes at their sentinels.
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
						angle = NumberParser.parseFloat(value) / 60000.0F;
						return true;
					}

					case 1:
					{
						scaled = ElementReader.parseBoolean(value);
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

	public LinearShadeProperties()
	{
		resetDefaults();
	}

	private void resetDefaults()
	{
		angle = Float.NaN;
		scaled = -1;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);

		if (!FloatChecker.isNaN(angle))
		{
			// For example, 45.0 degrees becomes 2700000.
			writer.writeUriAttribute("ang", NumberParser.formatInt(TypeCheck.castToInt(IndexMath.round(angle * 60000), 14)));
		}

		if (scaled != -1)
		{
			writer.writeUriAttribute("scaled", scaled == 1 ? "1" : "0");
		}

		writer.writeEndElement();
	}

	//#region Content properties

	public final float getAngle()
	{
		return angle;
	}

	public final void setAngle(float value)
	{
		angle = value;
	}

	public final byte getScaled()
	{
		return scaled;
	}

	public final void setScaled(byte value)
	{
		scaled = value;
	}

	//#endregion
}

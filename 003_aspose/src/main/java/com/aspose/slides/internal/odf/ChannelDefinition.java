/*
 * Describes one channel of a trace format: its id, name, value type, default, numeric range,
 * orientation, reference, units and an optional mapping child. Both constructors start from the
 * same defaults, and the reader constructor then overrides them from attributes. writeTo writes
 * only the values that differ from those defaults, except the name, which it writes every time.
 * Type and orientation are kept as integer codes, translated to and from their text by TypeCodes
 * and OrientationCodes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChannelDefinition extends ElementReader
{
	private String xmlId;

	private String name;

	private int type;

	private String defaultValue;

	private float min;

	private float max;

	private int orientation;

	private String respectTo;

	private String units;

	private MappingElement mapping;

	/**
	 * Default type code; writeTo compares against it to decide whether the type attribute is
	 * needed.
	 */
	public static final int DECIMAL_TYPE = TypeCodes.fromName("decimal");

	public static final int P_VE_ORIENTATION = OrientationCodes.fromName("p_ve");

	/**
	 * Indices 0 to 8 are attribute names and index 9 is the mapping child, so the switch cases
	 * must stay in this order.
	 */
	private static final NameIndex ATTRIBUTES = new NameIndex("xml:id", "name",
			"type", "default", "min", "max", "orientation", "respectTo",
			"units", "mapping");

	public ChannelDefinition()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		type = DECIMAL_TYPE;
		defaultValue = "0";
		// NaN stands for no bound: writeTo tests with isNaN, so a min or max that was never read
		// or set is not written.
		min = Float.NaN;
		max = Float.NaN;
		orientation = P_VE_ORIENTATION;
	}

	public ChannelDefinition(final XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTES.indexOf(name))
				{
				case 0:
					xmlId = value;
					return true;

				case 1:
					ChannelDefinition.this.name = value;
					return true;

				case 2:
					type = TypeCodes.fromName(value);
					return true;

				case 3:
					defaultValue = value;
					return true;

				case 4:
					// The text is parsed as a double and narrowed to float, so "1024" becomes
					// 1024.0f, and a value beyond float range turns into infinity.
					min = (float) ElementReader.parseDouble(value);
					return true;

				case 5:
					max = (float) ElementReader.parseDouble(value);
					return true;

				case 6:
					orientation = OrientationCodes.fromName(value);
					return true;

				case 7:
					respectTo = value;
					return true;

				case 8:
					units = value;
					return true;
				}
				return false;
			}
		});
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader)
			{
				switch (ATTRIBUTES.indexOf(reader.getLocalName()))
				{
				case 9:
					mapping = new MappingElement(reader);
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (xmlId != null)
		{
			writer.writeAttributeString("xml:id", xmlId);
		}

		// Unlike the other attributes, the name has no default and is written without a null
		// check.
		writer.writeAttributeString("name", this.name);
		if (type != DECIMAL_TYPE)
		{
			writer.writeAttributeString("type", TypeCodes.toName(type));
		}

		// A default of "0", the initial value, is left out; comparing with the literal first means
		// a null defaultValue does not throw here.
		if (!("0").equals(defaultValue))
		{
			writer.writeAttributeString("default", defaultValue);
		}

		if (!FloatChecker.isNaN(min))
		{
			writer.writeAttributeString("min", NumberParser.formatFloat(min));
		}

		if (!FloatChecker.isNaN(max))
		{
			writer.writeAttributeString("max", NumberParser.formatFloat(max));
		}

		if (orientation != P_VE_ORIENTATION)
		{
			writer.writeAttributeString("orientation", OrientationCodes.toName(orientation));
		}

		if (respectTo != null)
		{
			writer.writeAttributeString("respectTo", respectTo);
		}

		if (units != null)
		{
			writer.writeAttributeString("units", units);
		}

		if (mapping != null)
		{
			mapping.writeTo("inkml", writer, "mapping");
		}
		writer.writeEndElement();
	}

	public final void setMapping(MappingElement value)
	{
		mapping = value;
	}

	public final String getXmlId()
	{
		return xmlId;
	}

	public final void setXmlId(String value)
	{
		xmlId = value;
	}

	public final String getName()
	{
		return name;
	}

	public final void setName(String value)
	{
		name = value;
	}

	public final int getType()
	{
		return type;
	}

	public final void setType(int value)
	{
		type = value;
	}

	public final String getDefaultValue()
	{
		return defaultValue;
	}

	public final void setDefaultValue(String value)
	{
		defaultValue = value;
	}

	public final float getMin()
	{
		return min;
	}

	public final void setMin(float value)
	{
		min = value;
	}

	public final float getMax()
	{
		return max;
	}

	public final void setMax(float value)
	{
		max = value;
	}

	public final int getOrientation()
	{
		return orientation;
	}

	public final void setOrientation(int value)
	{
		orientation = value;
	}

	public final String getRespectTo()
	{
		return respectTo;
	}

	public final void setRespectTo(String value)
	{
		respectTo = value;
	}

	public final String getUnits()
	{
		return units;
	}

	public final void setUnits(String value)
	{
		units = value;
	}

	public final MappingElement getMapping()
	{
		return mapping;
	}
}

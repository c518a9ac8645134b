/*
 * Holds a generic animate element: by, from and to stay raw strings, calcmode and valueType are
 * enum bytes, and p14:bounceEnd is a percentage, with cBhvr and tavLst children. The reader
 * constructor fills the attributes first, then the children. writeTo emits only set fields,
 * treating null, -1 or NaN as unset. How bounceEnd is written depends on the writer's mapUris
 * flag.
 */
package com.aspose.slides.internal.odf;

public class AnimateElement extends ElementReader
{
	public AnimateElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		resetDefaults();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public final boolean handle(String name, String value)
			{
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
					case 0:
						byValue = value;
						return true;
					case 1:
						fromValue = value;
						return true;
					case 2:
						toValue = value;
						return true;
					case 3:
						calcMode = CalcModeConverter2.parse(value);
						return true;
					case 4:
						valueType = AnimateValueTypeConverter.parse(value);
						return true;
					// Both input forms give the same percentage. "25%" parses to 25.0, and "25000"
					// becomes 25000 / 1000 = 25.0. An empty value makes charAt throw.
					case 5:
						// a trailing '%' marks a percentage, otherwise the value is in thousandths
						bounceEnd = value.charAt(value.length() - 1) == '%'? (float)com.aspose.slides.ms.System.Xml.NumberParser.toDouble(com.aspose.slides.ms.System.StringExtensions.substring(value, 0, value.length() - 1)): com.aspose.slides.ms.System.Xml.NumberParser.toInt32(value) / 1000.0f;
						return true;
					default:
						return false;
				}
			}
		});

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public final boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child)
			{
				// Child names share the attribute index list: cBhvr sits at 6 and tavLst at 7.
				// Names at 0 to 5 fall to default and return false.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 6:
						behavior = new AnimateBehavior(reader);
						break;
					case 7:
						timeValueList = new TimeConditionList(reader);
						break;
					default:
						return false;
				}

				return true;
			}
		});
	}

	public AnimateElement()
	{
		resetDefaults();
		behavior = new AnimateBehavior();
	}

	private void resetDefaults()
	{
		calcMode = -1;
		valueType = -1;
		// NaN marks bounceEnd as unset, because every ordinary float, 0 included, is a usable
		// percentage.
		bounceEnd = Float.NaN;
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String tagName)
	{
		writer.writeAttribute(prefix, tagName, null);

		if (byValue != null)
			writer.writeUriAttribute("by", byValue);

		if (fromValue != null)
			writer.writeUriAttribute("from", fromValue);

		if (toValue != null)
			writer.writeUriAttribute("to", toValue);

		if (calcMode != -1)
			writer.writeUriAttribute("calcmode", CalcModeConverter2.format(calcMode));

		if (valueType != -1)
			writer.writeUriAttribute("valueType", AnimateValueTypeConverter.format(valueType));

		// NaN never equals itself, so unset is detected with isNaN rather than by comparing to
		// Float.NaN.
		if (!com.aspose.slides.ms.System.FloatChecker.isNaN(bounceEnd))
		{
			// With mapUris set, 25.0 is written as its formatted float followed by "%". Otherwise
			// it goes back to thousandths: round(25.0 * 1000) = 25000.
			if (writer.mapUris)
				writer.writeUriAttribute("p14:bounceEnd", com.aspose.slides.ms.System.StringExtensions.concat(com.aspose.slides.ms.System.Xml.NumberParser.formatFloat(bounceEnd), "%"));
			else
				writer.writeUriAttribute("p14:bounceEnd", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.round(bounceEnd * 1000), 14)));
		}

		// cBhvr is always written, and always before tavLst, after all attributes.
		behavior.writeTo("p", writer, "cBhvr");

		if (timeValueList != null)
			timeValueList.writeTo("p", writer, "tavLst");

		writer.writeEndElement();
	}

	public final TimeConditionList addTimeValueList()
	{
		// A tavLst read from XML also blocks a second one from being added.
		if (timeValueList != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <tavLst> element can be added.");

		return timeValueList = new TimeConditionList();
	}
	public final String getByValue()
	{
		return byValue;
	}

	public final void setByValue(String byValue)
	{
		this.byValue = byValue;
	}
	public final String getFromValue()
	{
		return fromValue;
	}

	public final void setFromValue(String fromValue)
	{
		this.fromValue = fromValue;
	}
	public final String getToValue()
	{
		return toValue;
	}

	public final void setToValue(String toValue)
	{
		this.toValue = toValue;
	}
	public final byte getCalcMode()
	{
		return calcMode;
	}

	public final void setCalcMode(byte calcMode)
	{
		this.calcMode = calcMode;
	}
	public final byte getValueType()
	{
		return valueType;
	}

	public final void setValueType(byte valueType)
	{
		this.valueType = valueType;
	}

	private String byValue;
	private String fromValue;
	private String toValue;
	private byte calcMode;
	private byte valueType;
	private float bounceEnd;

	public final AnimateBehavior getBehavior()
	{
		return behavior;
	}

	public final TimeConditionList getTimeValueList()
	{
		return timeValueList;
	}

	private AnimateBehavior behavior;
	private TimeConditionList timeValueList;


	private static final com.aspose.slides.internal.conversion.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.conversion.NameIndex
	(
		"by",
		"from",
		"to",
		"calcmode",
		"valueType", "p14:bounceEnd",
		"cBhvr", "tavLst"
	);
}

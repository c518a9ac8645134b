/*
 * Holds a motion-path animation element: origin and pathEditMode are enum bytes, path and ptsTypes
 * are raw strings, rAng is in degrees and p14:bounceEnd is a percentage. Its by, from, to and rCtr
 * children are all point offsets, alongside a cBhvr behavior. Parsing fills attributes before
 * children. writeTo emits only set values (null, -1 or NaN mean unset) and scales numeric values
 * back to their stored units. It writes children in the fixed order cBhvr, by, from, to, rCtr.
 */
package com.aspose.slides.internal.odf;

public class AnimateMotionElement extends ElementReader
{
	public AnimateMotionElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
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
						origin = OriginConverter.parse(value);
						return true;
					case 1:
						path = value;
						return true;
					case 2:
						pathEditMode = PathEditModeConverter.parse(value);
						return true;
					// For example "5400000" parses as a 64-bit integer and becomes 5400000 / 60000
					// = 90.0 degrees.
					case 3:
						// angles are stored in 60000ths of a degree
						rotation = com.aspose.slides.ms.System.Xml.NumberParser.toInt64(value) / 60000.0f;
						return true;
					case 4:
						pointTypes = value;
						return true;
					// "40%" and "40000" both give 40.0. An empty value makes charAt throw.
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
				// Child names use positions 6 to 10 of the shared list. by, from, to and rCtr all
				// parse as PointOffset, and a repeated name replaces the earlier child.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 6:
						behavior = new AnimateBehavior(reader);
						break;
					case 7:
						by = new PointOffset(reader);
						break;
					case 8:
						from = new PointOffset(reader);
						break;
					case 9:
						to = new PointOffset(reader);
						break;
					case 10:
						rotationCenter = new PointOffset(reader);
						break;
					default:
						return false;
				}

				return true;
			}
		});
	}

	public AnimateMotionElement()
	{
		resetDefaults();
		behavior = new AnimateBehavior();
	}

	private void resetDefaults()
	{
		origin = -1;
		pathEditMode = -1;
		// Rotation uses NaN for unset because 0 degrees is a real value that must still be
		// written.
		rotation = Float.NaN;
		bounceEnd = Float.NaN;
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String tagName)
	{
		writer.writeAttribute(prefix, tagName, null);

		if (origin != -1)
			writer.writeUriAttribute("origin", OriginConverter.format(origin));

		if (path != null)
			writer.writeUriAttribute("path", path);

		if (pathEditMode != -1)
			writer.writeUriAttribute("pathEditMode", PathEditModeConverter.format(pathEditMode));

		// 90.0 degrees goes back to 60000ths as round(90.0 * 60000) = 5400000 before it is
		// formatted as an integer.
		if (!com.aspose.slides.ms.System.FloatChecker.isNaN(rotation))
			writer.writeUriAttribute("rAng", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.round(rotation * 60000), 14)));

		if (pointTypes != null)
			writer.writeUriAttribute("ptsTypes", pointTypes);

		if (!com.aspose.slides.ms.System.FloatChecker.isNaN(bounceEnd))
		{
			// With mapUris the percentage is written as a float followed by "%". Otherwise it goes
			// back to thousandths, so 40.0 becomes 40000.
			if (writer.mapUris)
				writer.writeUriAttribute("p14:bounceEnd", com.aspose.slides.ms.System.StringExtensions.concat(com.aspose.slides.ms.System.Xml.NumberParser.formatFloat(bounceEnd), "%"));
			else
				writer.writeUriAttribute("p14:bounceEnd", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.ms.System.IndexMath.round(bounceEnd * 1000), 14)));
		}

		// behavior has no null check here; the no-argument constructor supplies one for elements
		// built in code.
		behavior.writeTo("p", writer, "cBhvr");

		if (by != null)
			by.writeTo("p", writer, "by");

		if (from != null)
			from.writeTo("p", writer, "from");

		if (to != null)
			to.writeTo("p", writer, "to");

		if (rotationCenter != null)
			rotationCenter.writeTo("p", writer, "rCtr");

		writer.writeEndElement();
	}

	public final PointOffset addBy()
	{
		if (by != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <by> element can be added.");

		return by = new PointOffset();
	}

	public final PointOffset addFrom()
	{
		if (from != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <from> element can be added.");

		return from = new PointOffset();
	}

	public final PointOffset addTo()
	{
		if (to != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <to> element can be added.");

		return to = new PointOffset();
	}

	/**
	 * Like the other add methods, this refuses a second rCtr, including one that was parsed from
	 * XML.
	 */
	public final PointOffset addRotationCenter()
	{
		if (rotationCenter != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <rCtr> element can be added.");

		return rotationCenter = new PointOffset();
	}
	public final byte getOrigin()
	{
		return origin;
	}

	public final void setOrigin(byte origin)
	{
		this.origin = origin;
	}
	public final String getPath()
	{
		return path;
	}

	public final void setPath(String path)
	{
		this.path = path;
	}
	public final byte getPathEditMode()
	{
		return pathEditMode;
	}

	public final void setPathEditMode(byte pathEditMode)
	{
		this.pathEditMode = pathEditMode;
	}
	public final float getRotation()
	{
		return rotation;
	}

	public final void setRotation(float rotation)
	{
		this.rotation = rotation;
	}
	public final String getPointTypes()
	{
		return pointTypes;
	}

	public final void setPointTypes(String pointTypes)
	{
		this.pointTypes = pointTypes;
	}

	private byte origin;
	private String path;
	private byte pathEditMode;
	private float rotation;
	private String pointTypes;
	private float bounceEnd;

	public final AnimateBehavior getBehavior()
	{
		return behavior;
	}

	public final PointOffset getBy()
	{
		return by;
	}

	public final PointOffset getFrom()
	{
		return from;
	}

	public final PointOffset getTo()
	{
		return to;
	}

	public final PointOffset getRotationCenter()
	{
		return rotationCenter;
	}

	private AnimateBehavior behavior;
	private PointOffset by;
	private PointOffset from;
	private PointOffset to;
	private PointOffset rotationCenter;


	private static final com.aspose.slides.internal.conversion.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.conversion.NameIndex
	(
		"origin",
		"path",
		"pathEditMode",
		"rAng",
		"ptsTypes", "p14:bounceEnd",
		"cBhvr", "by", "from", "to", "rCtr"
	);
}

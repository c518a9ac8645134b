/*
 * Stores an orientation byte and a direction int for an element with "orient" and "dir"
 * attributes, converting text through DirectionEnum2 and InOutDirection. Both fields start at
 * defaults parsed from "horz" and "out", and reading overwrites only the attributes that are
 * present. writeTo leaves out any attribute still equal to its default, so absent attributes stay
 * absent after a round trip.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OrientationInfo extends ElementReader
{
	private byte orientation;
	private int direction;

	@Override
	public void writeTo(String nodeName, UriMappingXmlReader writer, String prefix)
	{
		writer.writeAttribute(nodeName, prefix, null);

		// Comparing against the static defaults keeps the output minimal; an explicitly read
		// "horz" is also dropped, since it equals the default.
		if (orientation != defaultOrientation)
			writer.writeUriAttribute("orient", DirectionEnum2.format(orientation));
		if (direction != defaultDirection)
			writer.writeUriAttribute("dir", InOutDirection.format(direction));

		writer.endElement();
	}

	public OrientationInfo()
	{
		initDefaults();

	}

	private void initDefaults()
	{
		orientation = defaultOrientation;
		direction = defaultDirection;

	}

	public OrientationInfo(XmlReader reader)
	{
		initDefaults();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0: // "orient"
						orientation = DirectionEnum2.parse(value);
						return true;

					case 1: // "dir"
						direction = InOutDirection.parse(value);
						return true;

				}
				return false;
			}
		});
		skipChildren(reader);
	}

	/** 
	 Gets Orientation of animation.
	*/
	public final byte getOrientation()
	{
		return orientation;
	}
	/** 
	 Sets Orientation of animation.
	*/
	public final void setOrientation(byte value)
	{
		orientation = value;
	}

	/** 
	 Gets Direction of animation.
	*/
	public final int getDirection()
	{
		return direction;
	}
	/** 
	 Sets Direction of animation.
	*/
	public final void setDirection(int value)
	{
		direction = value;
	}



	/**
	 * Computed once at class load with the same parser used for input, so the comparisons in
	 * writeTo match parsed values.
	 */
	public final static byte defaultOrientation = DirectionEnum2.parse("horz");
	public final static int defaultDirection = InOutDirection.parse("out");

	private static final NameIndex attributeNames = new NameIndex(		"orient",		"dir"	);
}

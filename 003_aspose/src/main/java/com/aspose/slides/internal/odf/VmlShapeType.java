/*
 * Reading runs each attribute through attributeNames to pick a field, turning the flag and
 * extension attributes into codes and keeping the rest as text, then skips the remainder of the
 * element. Writing emits the start tag, then each field that differs from its absent value, in the
 * same order as attributeNames, then the end tag. The constructor's handler and writeTo share the
 * fields. The no-argument constructor leaves every field absent, so writeTo then gives a bare
 * element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The callout settings of a VML shape (o:callout, CT_Callout): how the callout line is drawn
 * (type, gap, angle, drop, distance, length) and its flags. Flags are kept as BoolValue2 codes and
 * the extension as a VersionAttr code, 0 for an absent attribute; the other values are kept as
 * text. Absent values are left out on write.
 */
public class VmlShapeType extends ElementReader
{
	private int extension;
	private int on;
	private String type;
	private String gap;
	private String angle;
	private int dropAuto;
	private String drop;
	private String distance;
	private int lengthSpecified;
	private String length;
	private int accentBar;
	private int textBorder;
	private int minusX;
	private int minusY;

	/**
	 * The case numbers in the constructor follow this order.
	 */
	private static final NameIndex attributeNames = new NameIndex(
			"v:ext",
			"on",
			"type",
			"gap",
			"angle",
			"dropauto",
			"drop",
			"distance",
			"lengthspecified",
			"length",
			"accentbar",
			"textborder",
			"minusx",
			"minusy");

	/**
	 * The handler returns false for an attribute not in attributeNames, which leaves it to
	 * ElementReader.
	 */
	public VmlShapeType(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				// Example: "drop" has index 6, so its text is stored as is; "dropauto" has index
				// 5, so BoolValue2 turns it into a code.
				switch (attributeNames.indexOf(name))
				{
					case 0:
						// A v:ext value that VersionAttr does not list parses to 0, so it is
						// dropped on write as if absent.
						extension = VersionAttr.parse(value);
						return true;
					case 1:
						on = BoolValue2.parse(value);
						return true;
					case 2:
						type = value;
						return true;
					case 3:
						gap = value;
						return true;
					case 4:
						angle = value;
						return true;
					case 5:
						dropAuto = BoolValue2.parse(value);
						return true;
					case 6:
						drop = value;
						return true;
					case 7:
						distance = value;
						return true;
					case 8:
						lengthSpecified = BoolValue2.parse(value);
						return true;
					case 9:
						length = value;
						return true;
					case 10:
						accentBar = BoolValue2.parse(value);
						return true;
					case 11:
						textBorder = BoolValue2.parse(value);
						return true;
					case 12:
						minusX = BoolValue2.parse(value);
						return true;
					case 13:
						minusY = BoolValue2.parse(value);
						return true;
					default:
						return false;
				}
			}
		});
		// Consumes any children so the reader ends past this element's end tag.
		skipChildren(reader);
	}

	public VmlShapeType()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// A code field is written only when non-zero and a text field only when non-null, so an
		// empty string still gives an empty attribute.
		if (extension != 0)
			writer.writeUriAttribute("v:ext", VersionAttr.format(extension));
		if (on != 0)
			writer.writeUriAttribute("on", BoolValue2.format(on));
		if (type != null)
			writer.writeUriAttribute("type", type);
		if (gap != null)
			writer.writeUriAttribute("gap", gap);
		if (angle != null)
			writer.writeUriAttribute("angle", angle);
		if (dropAuto != 0)
			writer.writeUriAttribute("dropauto", BoolValue2.format(dropAuto));
		if (drop != null)
			writer.writeUriAttribute("drop", drop);
		if (distance != null)
			writer.writeUriAttribute("distance", distance);
		if (lengthSpecified != 0)
			writer.writeUriAttribute("lengthspecified", BoolValue2.format(lengthSpecified));
		if (length != null)
			writer.writeUriAttribute("length", length);
		if (accentBar != 0)
			writer.writeUriAttribute("accentbar", BoolValue2.format(accentBar));
		if (textBorder != 0)
			writer.writeUriAttribute("textborder", BoolValue2.format(textBorder));
		if (minusX != 0)
			writer.writeUriAttribute("minusx", BoolValue2.format(minusX));
		if (minusY != 0)
			writer.writeUriAttribute("minusy", BoolValue2.format(minusY));
		writer.writeEndElement();
	}
}

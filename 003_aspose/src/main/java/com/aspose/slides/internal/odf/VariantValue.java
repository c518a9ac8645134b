/*
 * Reads and writes one variant value. The constructor walks an XML element and keeps the last
 * child it recognises as a name/value pair. createValue builds an empty value of a chosen type,
 * and writeTo emits the pair back under the "vt" prefix. Only i4, r4, r8, lpstr, lpwstr, filetime
 * and a nested variant or vector are kept; every other type is skipped on read, writes nothing and
 * is rejected by createValue.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VariantValue extends ElementReader
{
	/**
	 * Type name plus parsed value; it stays null until a supported child is read or createValue is
	 * called, and a null value writes an empty element.
	 */
	private NamedElement value;
	/**
	 * Type codes are positions in this list, so "variant" is 0, "i4" is 9, "r8" is 18 and "cf" is
	 * 34; every switch below depends on this exact order.
	 */
	private static final NameIndex typeNames = new NameIndex
		(
			"variant",
			"vector",
			"array",
			"blob",
			"oblob",
			"empty",
			"null",
			"i1",
			"i2",
			"i4",
			"i8",
			"int",
			"ui1",
			"ui2",
			"ui4",
			"ui8",
			"uint",
			"r4",
			"r8",
			"decimal",
			"lpstr",
			"lpwstr",
			"bstr",
			"date",
			"filetime",
			"bool",
			"cy",
			"error",
			"stream",
			"ostream",
			"storage",
			"ostorage",
			"vstream",
			"clsid",
			"cf"
		);

	public VariantValue(XmlReader reader)
	{
		// A self-closing element has no end tag for the loop to stop on, so the constructor
		// returns at once and value stays null.
		if (reader.isEmptyElement())
			return;

		// The loop stops at the end tag with this local name; a nested variant child is read up to
		// its own end tag by the recursive constructor, so it cannot end this loop early.
		String name = reader.getLocalName();
		boolean readComplete = false;
		// after skip() the reader already stands on the next node, so no read is needed then
		while ((readComplete && !reader.isEOF()) || reader.read())
		{
			readComplete = false;
			if (reader.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.System.StringExtensions.areEqual(reader.getLocalName(), name))
				break;
			switch (reader.getNodeType())
			{
				case XmlNodeType.Element:
					// Each supported scalar case steps once onto the text node and takes its
					// content; the scalar's own end tag is passed over later, since only the outer
					// end tag breaks the loop.
					switch (typeNames.getIndex(reader.getLocalName()))
					{
						case 9:			// i4
						{
							reader.read();
							value = new NamedElement("i4", NumberParser.parseInt32(reader.getValue()));
						}
						break;

						case 17:		// r4
						{
							reader.read();
							// The text is parsed as a double and then narrowed, so a value beyond
							// float range becomes infinity.
							value = new NamedElement("r4", (float)parseDouble(reader.getValue()));
						}
						break;

						case 18:		// r8
						{
							reader.read();
							value = new NamedElement("r8", parseDouble(reader.getValue()));
						}
						break;

						case 20:		// lpstr
						{
							reader.read();
							value = new NamedElement("lpstr", reader.getValue());
						}
						break;

						case 21:		// lpwstr
						{
							reader.read();
							value = new NamedElement("lpwstr", reader.getValue());
						}
						break;

						case 24:		// filetime
						{
							reader.read();
							value = new NamedElement("filetime"
								, com.aspose.slides.ms.System.DateTime.parse(reader.getValue(), com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture(), 16).copy());
						}
						break;

						case 0:			// variant
						{
							// The recursive reader gets the reader while it stands on the child
							// variant element and returns once that element's end tag is reached.
							value = new NamedElement("variant", new VariantValue(reader));
						}
						break;

						case 1:			// vector
						{
							value = new NamedElement("vector", new VariantProperty(reader));
						}
						break;

						case 2:			// array
						case 3:			// blob
						case 4:			// oblob
						case 22:		// bstr
						case 23:		// date
						case 25:		// bool
						case 26:		// cy
						case 27:		// error
						case 28:		// stream
						case 29:		// ostream
						case 30:		// storage
						case 31:		// ostorage
						case 32:		// vstream
						case 33:		// clsid
						case 34:		// cf
						case 5:			// empty
						case 6:			// null
						case 7:			// i1
						case 8:			// i2
						case 10:		// i8
						case 11:		// int
						case 12:		// ui1
						case 13:		// ui2
						case 14:		// ui4
						case 15:		// ui8
						case 16: 		// uint
						default:
							reader.skip();
							// Without this flag the next read() would jump over the node after the
							// skipped element, which may be the closing tag this loop waits for.
							readComplete = true;
							break;
					}
					break;
			}
		}
	}

	public VariantValue()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		// Opens the element named by prefix and name; it stays open for the nested value and is
		// closed by writeEndElement at the end.
		writer.writeAttribute(prefix, name, null);
		if (value != null)
			switch (typeNames.getIndex(value.getName()))
			{
				case 0:
					((VariantValue)value.getValue()).writeTo("vt", writer, value.getName());
					break;
				case 1:
					((VariantProperty)value.getValue()).writeTo("vt", writer, value.getName());
					break;

				case 9:		// i4
					writeStringElement("vt", writer, "i4", NumberParser.formatInt32(com.aspose.slides.internal.conversion.ValueConverter.castNonNull(value.getValue(), int.class).intValue()), false);
					break;

				case 17:	// r4
					writeStringElement("vt", writer, "r4", NumberParser.formatSingle(com.aspose.slides.internal.conversion.ValueConverter.castNonNull(value.getValue(), float.class).floatValue()), false);
					break;

				case 18:	// r8
					writeStringElement("vt", writer, "r8", NumberParser.formatDouble(com.aspose.slides.internal.conversion.ValueConverter.castNonNull(value.getValue(), double.class).doubleValue()), false);
					break;

				case 20:	// lpstr
					writeStringElement("vt", writer, "lpstr", (String)value.getValue(), false);
					break;

				case 21:	// lpwstr
					writeStringElement("vt", writer, "lpwstr", (String)value.getValue(), false);
					break;

				case 24:	// filetime
					// The pattern writes seconds with seven fractional digits plus the zone
					// designator K, so sub-second detail is not rounded away.
					writeStringElement("vt", writer, "filetime", NumberParser.formatDateTime(com.aspose.slides.internal.conversion.ValueConverter.castNonNull(value.getValue(), com.aspose.slides.ms.System.DateTime.class).copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"), false);
					break;

				case 2:		// array
				case 3:		// blob
				case 4:		// oblob
				case 22:		// bstr
				case 23:		// date
				case 25:		// bool
				case 26:		// cy
				case 27:		// error
				case 28:		// stream
				case 29:		// ostream
				case 30:		// storage
				case 31:		// ostorage
				case 32:		// vstream
				case 33:		// clsid
				case 34:		// cf
				case 5:		// empty
				case 6:		// null
				case 7:		// i1
				case 8:		// i2
				case 10:		// i8
				case 11:		// int
				case 12:		// ui1
				case 13:		// ui2
				case 14:		// ui4
				case 15:		// ui8
				case 16: 		// uint
				case 19: 		// decimal
				// Types that are never stored have nothing to write, and the outer element is left
				// empty.
				default:
					break;
			}
		writer.writeEndElement();
	}

	public final NamedElement createValue(String def)
	{
		// A value can be set only once per instance; a second call throws rather than replacing
		// the existing value.
		if (value != null)
			throw new com.aspose.slides.exceptions.Exception("Variant already is initialized.");

		// Builds an empty value of the requested type: a new variant or vector, whatever
		// createDefaultOrNull yields for i4, r4 and r8, an empty string for lpstr and lpwstr, and
		// a default DateTime for filetime.
		switch (typeNames.getIndex(def))
		{
			case 0:
				value = new NamedElement("variant", new VariantValue());
				break;
			case 1:
				value = new NamedElement("vector", new VariantProperty());
				break;
			case 9:
				value = new NamedElement("i4", com.aspose.slides.internal.conversion.ValueConverter.createDefaultOrNull(int.class));
				break;
			case 17:
				value = new NamedElement("r4", com.aspose.slides.internal.conversion.ValueConverter.createDefaultOrNull(float.class));
				break;
			case 18:
				value = new NamedElement("r8", com.aspose.slides.internal.conversion.ValueConverter.createDefaultOrNull(double.class));
				break;
			case 20:
				value = new NamedElement("lpstr", com.aspose.slides.ms.System.StringExtensions.EMPTY);
				break;
			case 21:
				value = new NamedElement("lpwstr", com.aspose.slides.ms.System.StringExtensions.EMPTY);
				break;

			case 24:
				value = new NamedElement("filetime", new com.aspose.slides.ms.System.DateTime());
				break;

			case 2:
			case 3:
			case 4:
			case 22:
			case 23:
			case 25:
			case 5:
			case 6:
			case 7:
			case 8:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 19:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			default:
				// Any name whose index is not one of the eight supported types fails here, with
				// the name in the message.
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Wrong element: ", def));
		}
		// Returns the stored pair itself, the same object that writeTo later reads.
		return value;
	}
}

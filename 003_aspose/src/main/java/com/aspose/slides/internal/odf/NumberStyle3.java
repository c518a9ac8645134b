/*
 * Reads a number-style element in three parts: its attributes into fields, an optional
 * text-properties child, and child parts that writeTo later writes back. One name table serves
 * both directions. Indices 0 to 10 are attributes and 11 to 17 are child local names, and writeTo
 * switches on the same indices to pick the cast for each stored part. Hours, am-pm, minutes,
 * seconds and text parts share one list, so their document order is kept. Map children sit in a
 * separate list and are written after all the parts, and attributes still at their initDefaults
 * values are omitted on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class NumberStyle3 extends ElementReader {
	private boolean truncateOnOverflow;

	private String styleName;

	private String language;

	private String country;

	private String title;

	// -1 means unset, 1 true, 0 false
	private byte volatileState;

	private String transliterationFormat;

	private String transliterationLanguage;

	private String transliterationCountry;

	private int transliterationStyle;

	private int formatSource;

	private TextProperties2 textProperties;

	private List<NamedElement> parts;

	private List<ConditionalCellStyle> mapElements;

	public static final int defaultTransliterationStyle = TransliterationStyleConverter.parse("short");
	public static final int defaultFormatSource = FormatSource.parse("fixed");

	/**
	 * The attribute handler, the child handler and writeTo all switch on positions in this table,
	 * so inserting a name shifts every case after it.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames = new com.aspose.slides.internal.conversion.NameIndex(
			"number:truncate-on-overflow", "style:name", "number:language", "number:country", "number:title",
			"style:volatile", "number:transliteration-format", "number:transliteration-language",
			"number:transliteration-country", "number:transliteration-style", "number:format-source",
			"text-properties", "hours", "am-pm", "minutes", "seconds", "text", "map");

	public NumberStyle3(XmlReader reader) {
		// Defaults must be applied first. Attribute parsing only overwrites what is present, and
		// the child handler adds to lists that initDefaults creates.
		initDefaults();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String attrName, String value) {
				switch (attributeNames.indexOf(attrName)) {
				case 0:
					truncateOnOverflow = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
					return true;
				case 1:
					styleName = value;
					return true;
				case 2:
					language = value;
					return true;
				case 3:
					country = value;
					return true;
				case 4:
					title = value;
					return true;
				case 5:
					volatileState = parseBoolean(value);
					return true;
				case 6:
					transliterationFormat = value;
					return true;
				case 7:
					transliterationLanguage = value;
					return true;
				case 8:
					transliterationCountry = value;
					return true;
				case 9:
					transliterationStyle = TransliterationStyleConverter.parse(value);
					return true;
				case 10:
					formatSource = FormatSource.parse(value);
					return true;
				default:
					return false;
				}
			}
		});
		// Each recognised child becomes one stored entry; an unrecognised name returns false and
		// is left to readChildren.
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				// Children are matched by local name, so the unprefixed entries at 11 to 17 do not
				// collide with the prefixed attribute names.
				switch (attributeNames.indexOf(reader.getLocalName())) {
				case 11:
					textProperties = new TextProperties2(reader);
					break;
				case 12:
					TimeStyle timeStyle = new TimeStyle(reader);
					// The name stored with each part is looked up in the same table in writeTo to
					// choose the cast, so it must match one of the names at indices 12 to 16.
					parts.addItem(new NamedElement("hours", timeStyle));
					break;
				case 13:
					AmPmElement amPmElement = new AmPmElement(reader);
					parts.addItem(new NamedElement("am-pm", amPmElement));
					break;
				case 14:
					DayStyle dayStyle = new DayStyle(reader);
					parts.addItem(new NamedElement("minutes", dayStyle));
					break;
				case 15:
					PercentageStyle percentageStyle = new PercentageStyle(reader);
					parts.addItem(new NamedElement("seconds", percentageStyle));
					break;
				case 16:
					// Advances one node into the text element and keeps that node's value as a
					// plain string, wrapped like the other parts so its place among them is
					// preserved.
					reader.read();
					String text = reader.getValue();
					parts.addItem(new NamedElement("text", text));
					break;
				case 17:
					ConditionalCellStyle conditionalCellStyle = new ConditionalCellStyle(reader);
					mapElements.addItem(conditionalCellStyle);
					break;
				default:
					return false;
				}
				return true;
			}
		});
	}

	public NumberStyle3() {
		initDefaults();
	}

	/**
	 * writeTo compares against these values: truncation on, volatile unset, transliteration format
	 * "1", and the parsed "short" and "fixed" constants. Attributes holding them are not written.
	 */
	private void initDefaults() {
		truncateOnOverflow = true;
		volatileState = -1;
		transliterationFormat = "1";
		transliterationStyle = defaultTransliterationStyle;
		formatSource = defaultFormatSource;
		parts = new List<NamedElement>();
		mapElements = new List<ConditionalCellStyle>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
		writer.writeAttribute(prefix, localName, null);
		// Only false is written, since true is the default; reading truncate-on-overflow="true"
		// therefore produces no attribute on output.
		if (!truncateOnOverflow) {
			// Each optional attribute below first checks whether the writer resolves a namespace
			// URI and declares it on this element if not.
			if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "odftext", null,
						"urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			writer.writeUriAttribute("number:truncate-on-overflow", truncateOnOverflow ? "true" : "false");
		}
		// style:name is written unconditionally, unlike the optional attributes around it.
		writer.writeUriAttribute("style:name", styleName);
		if (language != null) {
			if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "odftext", null,
						"urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			writer.writeUriAttribute("number:language", language);
		}
		if (country != null) {
			if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "odftext", null,
						"urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			writer.writeUriAttribute("number:country", country);
		}
		if (title != null) {
			if (writer.resolveValue("http://www.w3.org/2001/XMLSchema") == null)
				writer.writeQualifiedAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
			writer.writeUriAttribute("number:title", title);
		}
		// Only a value read from the document, 1 or 0, is written; the -1 set by initDefaults
		// keeps the attribute out.
		if (volatileState != -1)
			writer.writeUriAttribute("style:volatile", volatileState == 1 ? "true" : "false");
		// For example, a transliteration format "A" is written back, while "1" is omitted as the
		// default.
		if (!("1".equals(transliterationFormat))) {
			if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "odftext", null,
						"urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			writer.writeUriAttribute("number:transliteration-format", transliterationFormat);
		}
		if (transliterationLanguage != null) {
			if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "odftext", null,
						"urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			writer.writeUriAttribute("number:transliteration-language", transliterationLanguage);
		}
		if (transliterationCountry != null) {
			if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "odftext", null,
						"urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			writer.writeUriAttribute("number:transliteration-country", transliterationCountry);
		}
		if (transliterationStyle != defaultTransliterationStyle)
			writer.writeUriAttribute("number:transliteration-style",
					TransliterationStyleConverter.format(transliterationStyle));
		if (formatSource != defaultFormatSource)
			writer.writeUriAttribute("number:format-source", FormatSource.format(formatSource));
		// Text properties are always written before the parts and map children, wherever they
		// appeared in the input.
		if (textProperties != null)
			textProperties.writeTo("style", writer, "text-properties");
		Iterator partIterator = parts.iterator();
		try {
			while (partIterator.hasNext()) {
				NamedElement element = (NamedElement) partIterator.next();
				// The part's name selects the cast; a name outside 12 to 16 matches no case and is
				// passed over without output.
				switch (attributeNames.indexOf(element.getName())) {
				case 12:
					((TimeStyle) element.getValue()).writeTo("number", writer, element.getName());
					break;
				case 13:
					((AmPmElement) element.getValue()).writeTo("number", writer, element.getName());
					break;
				case 14:
					((DayStyle) element.getValue()).writeTo("number", writer, element.getName());
					break;
				case 15:
					((PercentageStyle) element.getValue()).writeTo("number", writer, element.getName());
					break;
				case 16:
					// A text part is written through writeStringElement as number:text with the
					// string that was stored while reading.
					writeStringElement("number", writer, "text", (String) element.getValue(), false);
					break;
				}
			}
		} finally {
			// Runs even when writing a part throws, and disposes the iterator only if it
			// implements IDisposable.
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(partIterator, IDisposable.class))
				((IDisposable) partIterator).dispose();
		}
		// Map children are written after every part, each as style:map.
		Iterator mapIterator = mapElements.iterator();
		try {
			while (mapIterator.hasNext())
				((ConditionalCellStyle) mapIterator.next()).writeTo("style", writer, "map");
		} finally {
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(mapIterator, IDisposable.class))
				((IDisposable) mapIterator).dispose();
		}
		writer.writeEndElement();
	}
}

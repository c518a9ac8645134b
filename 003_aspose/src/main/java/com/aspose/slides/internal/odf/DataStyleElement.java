/*
 * Reads one ODF data style element from an XmlReader and writes it back to a UriMappingXmlReader.
 * The constructor sets defaults first, then copies known attributes into fields. It sorts child
 * elements into one text-properties object, an ordered list of boolean and text children, and a
 * list of map conditions. writeTo emits only attributes that were set or differ from their
 * defaults, then text-properties, then the boolean and text children in read order, then the maps.
 * The shared attributeNames index drives every switch, so its positions and the case labels must
 * stay in step.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DataStyleElement extends ElementReader
{
	private String styleName;
	private String numberLanguage;
	private String numberCountry;
	private String numberTitle;
	/**
	 * Three-state flag: -1 means the attribute was absent, 1 means true, and any other value is
	 * written as false.
	 */
	private byte styleVolatile;
	private String transliterationFormat;
	private String transliterationLanguage;
	private String transliterationCountry;
	private int transliterationStyle;
	private TextProperties2 textProperties;
	/**
	 * Boolean and text children share one list so their relative document order survives a round
	 * trip; each entry is tagged with the child's name, which writeTo looks up again.
	 */
	private List<NamedElement> children;
	private List<ConditionalCellStyle> maps;

	public DataStyleElement(XmlReader reader)
	{
		// Defaults must be in place before attributes are read, so a present attribute overrides
		// them and an absent one keeps the value writeTo treats as not set.
		initDefaults();
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String localName, String value)
			{
				// Indexes 0 to 8 are the attribute names; an unknown name, or one matching the
				// child names at 9 to 12, falls through to return false.
				switch (attributeNames.indexOf(localName))
				{
					case 0:
						styleName = value;
						return true;
					case 1:
						numberLanguage = value;
						return true;
					case 2:
						numberCountry = value;
						return true;
					case 3:
						numberTitle = value;
						return true;
					case 4:
						// The -1 set by initDefaults is replaced only when the attribute is
						// present; a stored 1 is later written as "true".
						styleVolatile = parseBoolean(value);
						return true;
					case 5:
						transliterationFormat = value;
						return true;
					case 6:
						transliterationLanguage = value;
						return true;
					case 7:
						transliterationCountry = value;
						return true;
					case 8:
						transliterationStyle = TransliterationStyleConverter.parse(value);
						return true;
				}
				return false;
			}
		});

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Dispatches on the reader's current local name against indexes 9 to 12; anything
				// else returns false, reporting the child as not handled.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					case 9:
						// Only one text-properties object is kept, so a second such child replaces
						// the first.
						textProperties = new TextProperties2(reader);
						break;
					case 10:
						BooleanElement booleanElement = new BooleanElement(reader);
						children.addItem(new NamedElement("boolean", booleanElement));
						break;
					case 11:
						// Moves to the content node first so readText collects the element's text,
						// which is stored as a plain String rather than an element object.
						reader.moveToContent();
						String text = reader.readText();
						children.addItem((new NamedElement("text", text)));
						break;
					case 12:
						ConditionalCellStyle conditionalStyle = new ConditionalCellStyle(reader);
						maps.addItem(conditionalStyle);
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	/**
	 * Builds an empty style for output; initDefaults still creates both lists, which writeTo
	 * iterates without null checks.
	 */
	public DataStyleElement()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		// -1, "1" and SHORT_STYLE are exactly the values writeTo skips, so a fresh object writes
		// none of these three attributes.
		styleVolatile = -1;
		transliterationFormat = "1";
		transliterationStyle = SHORT_STYLE;
		children = new List<>();
		maps = new List<>();
	}

	@Override
	public void writeTo(String name, UriMappingXmlReader writer, String prefix)
	{
		// Opens this element; the endElement at the end of the method closes it, so everything
		// written in between belongs to it.
		writer.writeAttribute(name, prefix, null);
		// style:name is written even when no name was read.
		writer.writeUriAttribute("style:name", styleName);

		if (numberLanguage != null)
		{
			// The text namespace is declared under the odftext prefix only when resolveValue finds
			// no existing binding for it.
			if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			writer.writeUriAttribute("number:language", numberLanguage);
		}

		if (numberCountry != null)
		{
			if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			writer.writeUriAttribute("number:country", numberCountry);
		}

		if (numberTitle != null)
		{
			if (writer.resolveValue("http://www.w3.org/2001/XMLSchema") == null)
				writer.writeQualifiedAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
			writer.writeUriAttribute("number:title", numberTitle);
		}

		// Only -1 suppresses output; 1 is written as true and every other stored value as false.
		if (styleVolatile != -1)
			writer.writeUriAttribute("style:volatile", styleVolatile == 1 ? "true" : "false");

		// Example: a format of "A" is written, while the default "1" is omitted, so an element
		// read without this attribute is rewritten without it.
		if (!"1".equals(transliterationFormat))
		{
			if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			writer.writeUriAttribute("number:transliteration-format", transliterationFormat);
		}

		if (transliterationLanguage != null)
		{
			if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			writer.writeUriAttribute("number:transliteration-language", transliterationLanguage);
		}

		if (transliterationCountry != null)
		{
			if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			writer.writeUriAttribute("number:transliteration-country", transliterationCountry);
		}

		// An explicit "short" parses to SHORT_STYLE, so it is dropped on output just like an
		// absent attribute.
		if (transliterationStyle != SHORT_STYLE)
			writer.writeUriAttribute("number:transliteration-style", TransliterationStyleConverter.format(transliterationStyle));

		if (textProperties != null)
			textProperties.writeTo("style", writer, "text-properties");

		Iterator<NamedElement> childIterator = children.iterator();
		try
		{
			while (childIterator.hasNext())
			{
				NamedElement childElement = childIterator.next();
				// Entries are re-dispatched by their stored name; the constructor adds only
				// "boolean" (10) and "text" (11), and any other name would be skipped.
				switch (attributeNames.indexOf(childElement.getName()))
				{
					case 10:
						BooleanElement boolElement = (BooleanElement)childElement.getValue();
						boolElement.writeTo("number", writer, childElement.getName());
						break;
					case 11:
						writeStringElement("number", writer, "text", (String)childElement.getValue(), false);
						break;
				}
			}
		}
		finally
		{
			// the iterator may hold resources that must be released
			if (ValueConverter.isInstance(childIterator, IDisposable.class))
				((IDisposable)childIterator).dispose();
		}

		// Maps are written after all boolean and text children, whatever their position in the
		// input.
		Iterator<ConditionalCellStyle> mapIterator = maps.iterator();
		try
		{
			while (mapIterator.hasNext())
			{
				ConditionalCellStyle conditionStyle = mapIterator.next();
				conditionStyle.writeTo("style", writer, "map");
			}
		}
		finally
		{
			if (ValueConverter.isInstance(mapIterator, IDisposable.class))
				((IDisposable)mapIterator).dispose();
		}
		writer.endElement();
	}

	/**
	 * Shared by both read handlers and writeTo. Positions 0 to 8 are attribute names and 9 to 12
	 * are child element names. Every case label refers to these positions, so inserting or
	 * reordering entries changes which branch runs.
	 */
	private static final NameIndex attributeNames = new NameIndex(
		"style:name",
		"number:language",
		"number:country",
		"number:title",
		"style:volatile",
		"number:transliteration-format",
		"number:transliteration-language",
		"number:transliteration-country",
		"number:transliteration-style",
		"text-properties",
		"boolean",
		"text",
		"map"
	);
	
	/**
	 * Computed by parsing "short" when the class loads, so it equals what the attribute parser
	 * returns for "short"; it serves as both the default and the do-not-write marker.
	 */
	public static final int SHORT_STYLE = TransliterationStyleConverter.parse("short");
}

/*
 * Holds a formula element's text and its boolean array attribute. The reading constructor fills
 * both from an XmlReader, and writeTo writes them back through UriMappingXmlReader, emitting the
 * attribute only when it is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ArrayFormula extends ElementReader
{
	private boolean array;

	private String formula;

	private static final NameIndex NAMES = new NameIndex("array");

	public ArrayFormula(final XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String localName, String value) {
				switch (NAMES.indexOf(localName))
				{
					case 0:
						ArrayFormula.this.array = NumberParser.parseBoolean(value);
						return true;

					default:
						return false;
				}
			}
		});

		// A self-closing element has no text, so formula stays null and the reader is not moved
		// past the element.
		if (reader.isEmptyElement())
		{
			return;
		}

		reader.read();
		formula = reader.readString();
	}

	public ArrayFormula()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		array = false;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader w, String localName)
	{
		w.writeAttribute(prefix, localName, null);
		if (array)
		{
			// Only a true flag is written, because false is the default and is left out of the
			// output.
			w.writeUriAttribute("array", array ? "1" : "0");
		}

		w.writeString(formula);
		w.writeEndElement();
	}
}

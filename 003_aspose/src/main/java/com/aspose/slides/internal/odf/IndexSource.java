/*
 * Reads an element that holds a text:outline-level attribute and a list of index-source-style
 * children, each parsed by StyleReference3, and writes them back in the order read. Other child
 * elements are not stored.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class IndexSource extends ElementReader {
	/**
	 * Not set by initFields, so it keeps Java's default of 0 when the attribute is missing.
	 */
	private long outlineLevel;
	private List<StyleReference3> styles;

	private static final NameIndex attributeNames = new NameIndex(new String[] {
	"text:outline-level",
	"index-source-style"
	});

	public IndexSource(XmlReader reader) {
		initFields();
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (attributeNames.indexOf(name)) {
				case 0:
					outlineLevel = ElementReader.parseLong(value);
					return true;
				}
				return false;
			}
		});
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				// Only index-source-style is handled; any other child is returned to readChildren
				// as unhandled.
				switch (attributeNames.indexOf(reader.getLocalName())) {
				case 1:
					{
						StyleReference3 styleReference = new StyleReference3(reader);
						styles.addItem(styleReference);
						return true;
					}
				}
				return false;
			}
		});
	}


	public IndexSource() {
		initFields();
	}


	private void initFields() {
		styles = new List<StyleReference3>();
	}





	@Override
	public void writeTo(String ns, UriMappingXmlReader writer, String name) {
		writer.writeStartElement(ns, name, null);
		// Written unconditionally, so input without text:outline-level comes back with the zero
		// default formatted by NumberParser.
		writer.writeAttribute("text:outline-level", NumberParser.formatLong(outlineLevel));
		Iterator<StyleReference3> iterator = styles.iterator();
		try {
			while (iterator.hasNext()) {
				StyleReference3 style = iterator.next();
				// Every style is written under the fixed text prefix and the index-source-style
				// name, matching the only child kind the constructor accepts.
				style.writeTo("text", writer, "index-source-style");
			}
		}
		finally {
			if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}
}

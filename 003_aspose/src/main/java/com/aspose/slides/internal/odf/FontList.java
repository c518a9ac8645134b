/*
 * Holds a list of font entries. Reading takes an optional unsigned count attribute and builds one
 * FontProperties for every font child, in document order. Writing emits count only when it differs
 * from the unset marker, then each stored font as a font element under the ssml prefix, and then
 * closes the element. The count is kept as read and is not checked against the number of fonts.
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

public class FontList extends ElementReader {
	


	/**
	 * A long, so values up to 4294967295 fit without a sign; for example, a count of 3 is kept as
	 * 3 and written back through formatUInt(3).
	 */
	private long count;
	

	private List<FontProperties> fonts;
	

	private static final NameIndex keys = new NameIndex("count", "font");
	
	

	public FontList(final XmlReader reader) {
		this.initFields();
		this.readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(final String name, final String value) {
				switch (FontList.keys.indexOf(name)) {
					case 0: {
						FontList.this.count = ElementReader.parseUnsignedInt(value);
						return true;
					}
					default: {
						return false;
					}
				}
			}
		});
		this.readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(final XmlReader childElement) {
				// Only index 1, "font", is a child name; any other child returns false.
				switch (FontList.keys.indexOf(reader.getLocalName())) {
					case 1: {
						final FontProperties item = new FontProperties(reader);
						FontList.this.fonts.addItem(item);
						return true;
					}
					default: {
						return false;
					}
				}
			}
		});
	}

	public FontList() {
		this.initFields();
	}
	

	private void initFields() {
		// 0xFFFFFFFF marks the count as unset; it is then not written
		this.count = 4294967295L;
		this.fonts = new List<FontProperties>();
	}
	
	@Override
	public void writeTo(final String ns, final UriMappingXmlReader writer, final String localName) {
		writer.writeAttribute(ns, localName, null);
		// The mask compares only the low 32 bits with the marker, so a count of 4294967295 is
		// omitted and any other value, including 0, is written.
		if ((this.count & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
			writer.writeUriAttribute("count", NumberParser.formatUInt(this.count));
		}
		final Iterator<FontProperties> iterator = this.fonts.iterator();
		try {
			while (iterator.hasNext()) {
				final FontProperties item = iterator.next();
				item.writeTo("ssml", writer, "font");
			}
		}
		finally {
			// Runs in finally, so the iterator is disposed even when writing one of the fonts
			// throws.
			if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}
}

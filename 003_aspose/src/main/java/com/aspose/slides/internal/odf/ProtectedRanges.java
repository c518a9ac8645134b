/*
 * Collects the protectedRange children of a protected ranges element into a list, one
 * ProtectedRange per child in document order, and writes them back in the same order inside the
 * element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ProtectedRanges extends ElementReader {
	private List<ProtectedRange> ranges;
	private final static NameIndex attributeNames = new NameIndex("protectedRange");

	public ProtectedRanges(final XmlReader reader) {
		initDefaults();

		ChildHandler2 childHandler = new ChildHandler2() {
			@Override
			public boolean handle(XmlReader current) {
				// A child with any other local name makes the handler return false, and nothing is
				// added.
				switch (attributeNames.indexOf(reader.getLocalName())) {
				case 0:
					ProtectedRange range = new ProtectedRange(reader);
					ranges.addItem(range);
					return true;
				}
				return false;
			}
		};

		readChildren(reader, childHandler);
	}

	public ProtectedRanges() {
		initDefaults();
	}

	private void initDefaults() {
		ranges = new List<ProtectedRange>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
		writer.writeAttribute(prefix, name, null);

		// An empty list produces the element with no children.
		Iterator item = ranges.iterator();

		try {
			while (item.hasNext()) {
				ProtectedRange range = (ProtectedRange) item.next();
				range.writeTo("ssml", writer, "protectedRange");
			}
		} finally {
			// Runs in finally, so an iterator that is disposable is released even if writing a
			// range throws.
			if (ValueConverter.isDisposableIterator(item, IDisposable.class)) {
				final IDisposable disposable = (IDisposable) item;
				disposable.dispose();
			}
		}

		writer.writeEndElement();
	}
}

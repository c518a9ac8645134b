/*
 * Holds a list of CustomAttribute entries read from the "attr" children of an XML element, and
 * writes them back out. The reading constructor fills the list in document order. writeTo emits
 * the enclosing element, then each entry under the "w" prefix with the name "attr", then closes
 * the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CustomXmlAttributes extends ElementReader {
	private List<CustomAttribute> attributes;
	private static final NameIndex attributeNames = new NameIndex("attr");

	public CustomXmlAttributes(XmlReader reader) {
		initFields();
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader) {
				// Index 0 is the only entry in the name table, so an "attr" child becomes a
				// CustomAttribute and the handler returns true. Any other name returns false and
				// is not handled here.
				switch (attributeNames.indexOf(reader.getLocalName())) {
				case 0: {
					CustomAttribute customAttribute = new CustomAttribute(reader);
					attributes.addItem(customAttribute);
					return true;
				}
				}
				return false;
			}
		});
	}

	public CustomXmlAttributes() {
		initFields();
	}

	private void initFields() {
		attributes = new List<CustomAttribute>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
		writer.writeAttribute(prefix, name, null);
		Iterator<CustomAttribute> iterator = attributes.iterator();
		try {
			while (iterator.hasNext()) {
				iterator.next().writeTo("w", writer, "attr");
			}
		} finally {
			if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		writer.endElement();
	}
}

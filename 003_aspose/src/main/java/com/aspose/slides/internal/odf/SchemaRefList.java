/*
 * Keeps the ordered schema references of a data store. Reading turns each schemaRef child into a
 * SchemaRef. writeTo emits the list element and each reference as ds:schemaRef in list order, and
 * addSchemaRef appends a new empty reference for the caller to fill through setUri.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SchemaRefList extends ElementReader {
	private List<SchemaRef> schemaRefs;

	public SchemaRefList(XmlReader reader) {
		initSchemaRefs();

		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader) {
				// Only schemaRef, index 0, is read; other children return false to readChildren.
				switch (schemaRefTagName.indexOf(reader.getName())) {
					case 0:
						SchemaRef schemaRef = new SchemaRef(reader);
						schemaRefs.addItem(schemaRef);
						return true;
					default:
						return false;
				}
			}
		});
	}

	public SchemaRefList() {
		initSchemaRefs();
	}

	private void initSchemaRefs() {
		schemaRefs = new List<>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		writer.writeAttribute(prefix, elementName, null);
		Iterator iterator = schemaRefs.iterator();
		// The iterator is disposed in the finally block even when a reference's writeTo throws.
		try {
			while (iterator.hasNext()) {
				((SchemaRef) iterator.next()).writeTo("ds", writer, "schemaRef");
			}
		} finally {
			// the iterator may hold resources that must be released
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	public final SchemaRef addSchemaRef() {
		// The new reference has no uri until setUri is called, and it is written last.
		SchemaRef schemaRef = new SchemaRef();
		schemaRefs.addItem(schemaRef);
		return schemaRef;
	}

	public final SchemaRef[] getSchemaRefs() {
		return schemaRefs.toArray(new SchemaRef[0]);
	}

	private static final NameIndex schemaRefTagName = new NameIndex(
		"schemaRef"
	);
}

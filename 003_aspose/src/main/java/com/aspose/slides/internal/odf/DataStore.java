/*
 * Reads and writes the item properties of a custom XML data store: one item id held as a Guid and
 * an optional list of schema references. The constructors and setItemId copy into the one Guid
 * field, while reading replaces it with a Guid parsed from the attribute. writeTo always emits the
 * id in the ds namespace as an uppercase string in braces. At most one schema reference list can
 * exist, and addSchemaRefs refuses a second.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataStore extends ElementReader {
	private Guid itemId = new Guid();
	private SchemaRefList schemaRefList;

	public DataStore(XmlReader reader) {
		// initItemId copies Guid.EMPTY into the field before the attributes are read, so an
		// element without ds:itemID keeps that value.
		initItemId();

		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String attrName, String attrValue) {
				switch (attributeNames.indexOf(attrName)) {
					case 0:
						itemId = new Guid(attrValue);
						return true;
					default:
						return false;
				}
			}
		});

		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader) {
				// schemaRefs sits at index 1 of the same NameIndex that holds the ds:itemID
				// attribute.
				switch (attributeNames.indexOf(reader.getName())) {
					case 1:
						schemaRefList = new SchemaRefList(reader);
						return true;
					default:
						return false;
				}
			}
		});
	}

	public DataStore() {
		initItemId();
	}

	private void initItemId() {
		Guid.EMPTY.copyTo(itemId);
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		// The prefix argument is ignored: the element always uses ds and declares the customXml
		// namespace.
		writer.writeAttribute("ds", elementName, "http://schemas.openxmlformats.org/officeDocument/2006/customXml");
		writer.writeUriAttribute("ds:itemID", StringExtensions.concat("{", StringExtensions.toUpperCase(NumberParser.formatGuid(itemId.copy())), "}"));
		if (schemaRefList != null) {
			schemaRefList.writeTo("ds", writer, "schemaRefs");
		}
		writer.writeEndElement();
	}

	public final SchemaRefList addSchemaRefs() {
		if (schemaRefList != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <schemaRefs> element can be added.");
		}
		schemaRefList = new SchemaRefList();
		return schemaRefList;
	}

	public final Guid getItemId() {
		return itemId;
	}

	public final void setItemId(Guid value) {
		value.copyTo(itemId);
	}

	public final SchemaRefList getSchemaRefList() {
		return schemaRefList;
	}

	private static final NameIndex attributeNames = new NameIndex(
		"ds:itemID",
		"schemaRefs"
	);
}

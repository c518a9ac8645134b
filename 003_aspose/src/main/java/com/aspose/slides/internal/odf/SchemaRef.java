/*
 * Holds one schema reference: the ds:uri attribute of a schemaRef element. Reading keeps only that
 * attribute, and skipChildren passes over any nested content, so nothing inside the element is
 * kept. writeTo writes ds:uri every time.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SchemaRef extends ElementReader {
	private String uri;

	public SchemaRef(XmlReader reader) {
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String attrName, String attrValue) {
				switch (uriTagName.indexOf(attrName)) {
					case 0:
						uri = attrValue;
						return true;
					default:
						return false;
				}
			}
		});
		skipChildren(reader);
	}

	public SchemaRef() {
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		writer.writeAttribute(prefix, elementName, null);
		writer.writeUriAttribute("ds:uri", uri);
		writer.writeEndElement();
	}

	public final String getUri() {
		return uri;
	}

	public final void setUri(String value) {
		uri = value;
	}

	private static final NameIndex uriTagName = new NameIndex(
		"ds:uri"
	);
}

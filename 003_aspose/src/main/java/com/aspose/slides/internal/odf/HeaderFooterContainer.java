/*
 * Wraps an optional header-footer-properties child, which is parsed into BoxStyleProperties on
 * read and written back under the style prefix. An object built with the no-argument constructor
 * leaves that field null and writes an empty element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class HeaderFooterContainer extends ElementReader {
	private BoxStyleProperties headerFooterProperties;
	private static final NameIndex elementNames = new NameIndex("header-footer-properties");
	
	public HeaderFooterContainer(XmlReader reader) {
		this();
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				// The lookup uses the local name alone, so the child's namespace prefix is not
				// checked; any other child returns false as unhandled.
				switch (HeaderFooterContainer.elementNames.indexOf(reader.localName())) {
				case 0:
					// A second header-footer-properties child replaces the first, because only one
					// field holds it.
					headerFooterProperties = new BoxStyleProperties(reader);
					return true;
				default:
					return false;
				}
			}
			
		});
	}
	
	public HeaderFooterContainer() {
	}
	
	@Override
	public void writeTo(String NamespacePrefix, UriMappingXmlReader writer, String Name) {
		writer.writeAttribute(NamespacePrefix, Name, null);
		if (this.headerFooterProperties != null) {
			this.headerFooterProperties.writeTo("style", writer, "header-footer-properties");
		}
		writer.writeEndElement();
	}
}

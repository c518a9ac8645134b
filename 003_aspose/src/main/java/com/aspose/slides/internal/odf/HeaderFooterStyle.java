/*
 * Wraps a header or footer style whose only content is an optional header-footer-properties child,
 * read as BoxStyleProperties and written back under the "style" prefix; no attributes are read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class HeaderFooterStyle extends ElementReader
{
    private BoxStyleProperties headerFooterProperties;
    
    public HeaderFooterStyle(final XmlReader reader) {
        this.readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(final XmlReader child) {
                // Matching uses the local name without prefix. A repeated header-footer-properties
                // child replaces the earlier one, and any other child is refused by returning
                // false.
                switch (HeaderFooterStyle.childNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        HeaderFooterStyle.this.headerFooterProperties = new BoxStyleProperties(reader);
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
    }
    
    public HeaderFooterStyle() {
    }
    
    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader writer, final String localName) {
        writer.writeAttribute(prefix, localName, null);
        // An instance made by the no-argument constructor has no properties and writes an empty
        // element.
        if (this.headerFooterProperties != null) {
            this.headerFooterProperties.writeTo("style", writer, "header-footer-properties");
        }
        writer.endElement();
    }
    
    private static final NameIndex childNames = new NameIndex("header-footer-properties");

}

/*
 * Collects the dde-link children of a DDE links container into a list of DdeLinkItem objects, each
 * parsed by its own constructor. writeTo writes them back in the order they were read, each under
 * the table prefix with the name dde-link, inside the container element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DdeLinks extends ElementReader {
    public DdeLinks(XmlReader reader) {
        // The list must exist before readChildren runs, because the handler adds to it as each
        // child is met.
        initDefaults();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader r) {
                switch (attributeNames.indexOf(reader.localName())) {
                case 0:
                    DdeLinkItem link = new DdeLinkItem(reader);
                    links.addItem(link);
                    break;

                default:
                    return false;
                }

                return true;
            }
        });
    }

    public DdeLinks() {
    	initDefaults();
    }

    private void initDefaults() {
        links = new List<DdeLinkItem>();
    }

    private List<DdeLinkItem> links;
    private static final NameIndex attributeNames = new NameIndex("dde-link");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);

        Iterator<DdeLinkItem> iterator = links.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeTo("table", writer, "dde-link");
            }
        } finally {
            // The iterator is disposed only if it implements IDisposable, and the finally block
            // does this even when writing a child throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.endElement();
    }
}

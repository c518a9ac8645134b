/*
 * Wraps an optional count and an ordered list of WebPublishItem children. Reading stores count,
 * then builds one WebPublishItem per child named webPublishItem, each of which consumes its own
 * attributes and skips its children. writeTo emits count when it is set, writes each item in list
 * order under the ssml prefix regardless of the prefix it was given, and closes the element last.
 * The class has no method for adding items, so an instance made with the no-argument constructor
 * writes only its own element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeChecks;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class WebPublishItems extends ElementReader {
    // 4294967295 (max unsigned int) marks an unset count
    private long count;

    private List<WebPublishItem> webPublishItems;

    private void initFields() {
        // The sentinel makes a missing count attribute disappear from output instead of being
        // written as 4294967295.
        count = 4294967295L;
        webPublishItems = new List<WebPublishItem>();
    }

    private static final NameIndex attributeNames = new NameIndex("count",
            "webPublishItem");

    public WebPublishItems(final XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attrName, String value) {
                switch (attributeNames.indexOf(attrName)) {
                    case 0:
                        count = parseUnsignedInt(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Case 1 is the child name webPublishItem. Case 0 would be the name count, which
                // is handled only as an attribute, so such a child falls to default and returns
                // false.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 1: {
                        WebPublishItem webPublishItem = new WebPublishItem(reader);
                        webPublishItems.addItem(webPublishItem);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
    }

    public WebPublishItems() {
        initFields();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String XmlBaseType) {
        writer.writeAttribute(prefix, XmlBaseType, null);
        // The mask keeps the low 32 bits, so only a count that was actually set, such as 3, passes
        // this test and is written.
        if ((count & 0xffffffffL) != 4294967295L) {
            writer.writeUriAttribute("count", NumberParser.formatUInt(count));
        }
        Iterator<WebPublishItem> iter = webPublishItems.iterator();
        try {
            while (iter.hasNext()) {
                WebPublishItem next = iter.next();
                next.writeTo("ssml", writer, "webPublishItem");
            }
        } finally {
            // This runs in finally so an IDisposable iterator is disposed even if an item's
            // writeTo throws.
            if (TypeChecks.isInstanceOf(iter, IDisposable.class))
                ((IDisposable) iter).dispose();
        }
        writer.writeEndElement();
    }

}

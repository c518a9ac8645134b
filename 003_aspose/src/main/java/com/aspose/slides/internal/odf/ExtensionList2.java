/*
 * Gathers the ext children of an extension-list element as XmlFragment objects and writes them
 * back in the same order. It walks the reader by hand instead of using readChildren. The walk
 * stops at the end tag whose local name matches the element it started on. Children other than ext
 * are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ExtensionList2 extends ElementReader {
    private List<XmlFragment> items;

    public ExtensionList2(XmlReader xml) {
        InitItems();
        // A self-closing element has no end tag to wait for, so the list stays empty and the
        // reader is not moved.
        if (xml.isEmptyElement())
            return;

        String rootName = xml.getLocalName();
        // After a child was read or skipped the reader already stands on the next node
        for (boolean isEmptyElement = false; (isEmptyElement && !xml.isEof()) || xml.read(); ) {
            isEmptyElement = false;

            if (xml.getNodeType() == XmlNodeType.EndElement && StringExtensions.areEqual(xml.getLocalName(), rootName)) {
                break;
            }

            if (xml.getNodeType() == XmlNodeType.Element) {
                switch (tagNames.indexOf(xml.getLocalName())) {
                    case 0: {
                        XmlFragment item = new XmlFragment(xml);
                        items.addItem(item);
                        // The flag is set after the fragment has consumed the child, so the next
                        // pass inspects the current node without reading past it.
                        isEmptyElement = true;
                        break;
                    }
                    default:
                        xml.skip();
                        // Unknown children are skipped whole, and the flag is set for the same
                        // reason as in the ext case.
                        isEmptyElement = true;
                        break;
                }
            }
        }
    }

    public ExtensionList2() {
        InitItems();
    }

    private void InitItems() {
        items = new List<XmlFragment>();
    }

    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader xml, final String localName) {
        xml.writeAttribute(prefix, localName, null);
        for (XmlFragment child : items) {
            child.writeTo("ssml", xml, "ext");
        }
        xml.writeEndElement();
    }

    private static final NameIndex tagNames = new NameIndex("ext");
}

/*
 * Keeps the single master-page-name attribute of an element, ignores the element's children, and
 * writes the attribute back as the element's only content.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MasterPageRef extends ElementReader {
    public MasterPageRef(XmlReader source) {
        readAttributes(source, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (masterNameAttr.indexOf(name)) {
                    case 0: {
                        masterPageName = value;
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
        // Any child content is passed over and not kept, so writeTo can emit only the attribute.
        skipChildren(source);
    }

    public MasterPageRef() {
    }

    @Override
    public void writeTo(String tagName, UriMappingXmlReader dest, String prefix) {
        dest.writeAttribute(tagName, prefix, null);
        // Unlike the optional attributes in the sibling classes, this one is written
        // unconditionally.
        dest.writeUriAttribute("text:master-page-name", masterPageName);
        dest.writeEndElement();
    }

    private String masterPageName;

    /**
     * Index 0 of this one-entry table is the only case the attribute switch handles.
     */
    private static final NameIndex masterNameAttr = new NameIndex("text:master-page-name");
}

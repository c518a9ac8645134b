/*
 * Keeps only the v:ext attribute of an element, stored as an int through VersionAttr, and writes
 * it back only when it is non-zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VmlExtensionMinimal extends ElementReader {
    /**
     * 0 means unset; writeTo omits the attribute when it holds 0.
     */
    private int extension;


    private static final NameIndex attributeNames = new NameIndex(
        "v:ext" );

    public VmlExtensionMinimal(XmlReader reader)

    {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                case 0:
                    // Other attributes return false and are not stored.
                    extension = VersionAttr.parse(value);
                    return true;
                default:
                    return false;
                }
            }
        });
        // No child content is kept in any field, so none is written back.
        skipChildren(reader);
    }

    public VmlExtensionMinimal() {
        initFields();
    }

    private void initFields() {
        extension = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader w, String localName) {
        w.writeAttribute(prefix, localName, null);

        // A parsed value that converts to 0 counts as unset too and is dropped on write.
        if (extension != 0) {
            w.writeUriAttribute("v:ext", VersionAttr.format(extension));
        }

        w.writeEndElement();
    }
}

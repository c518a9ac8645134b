package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Wraps a single change-info metadata child.
 */
public class ChangeInfoElement extends ElementReader {

    public ChangeInfoElement(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // If no change-info child is present, changeInfo stays null and write will fail on
                // it.
                switch (ChangeInfoElement.attributeNames.indexOf(reader.getName())) {
                    case 0:
                        ChangeInfoElement.this.changeInfo = new MetaDataElement(reader);
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    public ChangeInfoElement() {
        // The no-argument constructor creates changeInfo, so write always has an element to emit.
        this.changeInfo = new MetaDataElement();
    }

    @Override
    public void writeTo(String tagName, UriMappingXmlReader writer, String namespace) {
        writer.writeAttribute(tagName, namespace, null);
        this.changeInfo.writeTo("office", writer, "change-info");
        writer.writeEndElement();
    }

    private MetaDataElement changeInfo;

    private static final NameIndex attributeNames = new NameIndex(new String[]{
            "change-info"
    });
}

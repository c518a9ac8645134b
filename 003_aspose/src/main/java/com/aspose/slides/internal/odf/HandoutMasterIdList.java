/*
 * Wraps at most one handout master reference. It is read from a handoutMasterId child and written
 * back only when present, so an empty list writes a bare element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class HandoutMasterIdList extends ElementReader
{
    public HandoutMasterIdList(XmlReader reader)
    {
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (elementNames.getIndex(reader.getLocalName())) {
                    case 0:
                        // A second handoutMasterId child met while reading replaces the first one,
                        // whereas addHandoutMasterId refuses to add a second.
                        handoutMasterId = new HandoutMasterId(reader);
                        return true;
                }
                return false;
            }
        });
    }
    public HandoutMasterIdList()
    {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        if (handoutMasterId != null)
        {
            handoutMasterId.writeTo("p", writer, "handoutMasterId");
        }
        writer.writeEndElement();
    }

    /**
     * Creates an empty HandoutMasterId, stores it and returns it for the caller to fill. If one is
     * already held, from reading or an earlier call, it throws instead.
     */
    public final HandoutMasterId addHandoutMasterId() {
        if (handoutMasterId != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <handoutMasterId> element can be added.");
        }
        handoutMasterId = new HandoutMasterId();
        return handoutMasterId;
    }

    public final HandoutMasterId getHandoutMasterId() { return handoutMasterId; }

    private HandoutMasterId handoutMasterId;

    private static final NameIndex elementNames = new NameIndex("handoutMasterId");
}

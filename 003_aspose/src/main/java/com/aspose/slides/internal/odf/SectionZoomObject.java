/*
 * Holds a section zoom object: a section GUID attribute, zoom properties read as a PreviewImage,
 * and an optional extension list. The default GUID and setSectionId fill the existing Guid
 * instance in place through copyTo, while reading replaces it with a Guid built from the attribute
 * text. writeTo writes the GUID attribute, then zmPr, then extLst, with the children under "psez".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SectionZoomObject extends ElementReader {
    private Guid sectionId = new Guid();
    private PreviewImage zoomProperties;
    private ExtensionList extensionList;

    private static final NameIndex sectionKeys = new NameIndex("sectionId", "zmPr", "extLst");

    public SectionZoomObject(XmlReader reader) {
        initSectionId();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (sectionKeys.indexOf(name)) {
                    case 0: // "sectionId"
                        sectionId = new Guid(value);
                        return true;
                }

                return false;
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader element) {
                switch (sectionKeys.indexOf(reader.getLocalName())) {
                    case 1: // "zmPr"
                        zoomProperties = new PreviewImage(reader);
                        break;
                    case 2: // "extLst"
                        extensionList = new ExtensionList(reader);
                        break;

                    default:
                        return false;
                }

                return true;
            }
        });
    }

    public SectionZoomObject() {
        initSectionId();
        // Only this constructor creates a PreviewImage up front; the reading constructor sets
        // zoomProperties only when a "zmPr" child is present.
        zoomProperties = new PreviewImage();
    }

    private void initSectionId() {
        // Copies the empty GUID into the field's own instance instead of assigning Guid.EMPTY.
        // Later in-place copies from setSectionId therefore never write into the shared constant.
        Guid.EMPTY.copyTo(sectionId);
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        // The formatted GUID is upper-cased and wrapped in braces, so hex text "0a1b..." from
        // formatGuid is written as "{0A1B...}".
        writer.writeUriAttribute("sectionId",
                StringExtensions.concat("{",
                        StringExtensions.toUpper(
                                NumberParser.formatGuid(sectionId.copy())), "}"));

        zoomProperties.writeTo("psez", writer, "zmPr");

        if (extensionList != null)
            extensionList.writeTo("psez", writer, "extLst");

        writer.writeEndElement();
    }

    public final Guid getSectionId() {
        return sectionId;
    }
    public final void setSectionId(Guid value) {
        // The value's contents are copied into the held instance rather than the instance being
        // swapped, so sectionId stays the same object.
        value.copyTo(sectionId);
    }

    public final PreviewImage getZoomProperties() {
        return zoomProperties;
    }
}

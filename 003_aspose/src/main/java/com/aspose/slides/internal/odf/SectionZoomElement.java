/*
 * Reads a section-zoom element that holds one section zoom object and an optional extension list,
 * and writes it back with its own fixed prefix and namespace. writeTo ignores the prefix argument:
 * it opens the element as "psez" in the section-zoom namespace and declares any of four supporting
 * namespaces the writer cannot yet resolve. It then writes the object and the extension list, both
 * under "psez".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SectionZoomElement extends ElementReader {
    private SectionZoomObject sectionZoomObject;
    private ExtensionList extensionList;

    private static final NameIndex sectionZoomKeys = new NameIndex("sectionZmObj", "extLst");

    public SectionZoomElement(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader element) {
                switch (sectionZoomKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        sectionZoomObject = new SectionZoomObject(reader);
                        break;
                    case 1:
                        extensionList = new ExtensionList(reader);
                        break;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    public SectionZoomElement() {
        // Only this constructor creates a SectionZoomObject up front; the reading constructor sets
        // one only when a "sectionZmObj" child is present.
        sectionZoomObject = new SectionZoomObject();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute("psez", localName, "http://schemas.microsoft.com/office/powerpoint/2016/sectionzoom");

        // Each of the four namespaces, with prefixes p166, a, r and p, is declared only when
        // resolveValue returns null for its URI, so one the writer already resolves is not
        // declared again.
        if (writer.resolveValue("http://schemas.microsoft.com/office/powerpoint/2016/6/main") == null)
            writer.writeQualifiedAttribute("xmlns", "p166", null, "http://schemas.microsoft.com/office/powerpoint/2016/6/main");

        if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
            writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");

        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        if (writer.resolveValue("http://schemas.openxmlformats.org/presentationml/2006/main") == null)
            writer.writeQualifiedAttribute("xmlns", "p", null, "http://schemas.openxmlformats.org/presentationml/2006/main");

        sectionZoomObject.writeTo("psez", writer, "sectionZmObj");

        if (extensionList != null)
            extensionList.writeTo("psez", writer, "extLst");

        // Closes the element opened at the top, after all the children have been written.
        writer.writeEndElement();
    }

    public final SectionZoomObject getSectionZoomObject() {
        return sectionZoomObject;
    }
}

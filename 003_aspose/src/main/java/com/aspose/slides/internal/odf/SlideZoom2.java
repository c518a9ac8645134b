/*
 * Reads an element with a sldZmObj child and an optional extLst child and writes it back. On
 * output, the element name uses the "pslz" prefix and namespace, and four further prefixes, p166,
 * a, r and p, are declared on it when they are not already in scope. The no-argument constructor
 * supplies an empty SlideZoomObject, so code built from scratch can fill it through
 * getSlideZoomObject before writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideZoom2 extends ElementReader {
    private SlideZoomObject slideZoomObject;
    private ExtensionList extensionList;
    
    private static final NameIndex attributeNames = new NameIndex(
            "sldZmObj", "extLst");

    public SlideZoom2(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // sldZmObj and extLst are each parsed by their own class. A repeated child
                // overwrites the earlier one.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    slideZoomObject = new SlideZoomObject(reader);
                    return true;
                case 1:
                    extensionList = new ExtensionList(reader);
                    return true;
                default:
                    return false;
                }
            }
        });
    }
    
    public SlideZoom2() {
        // Only the zoom object is created here. extensionList stays null, so a built object writes
        // no extLst.
        slideZoomObject = new SlideZoomObject();
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String qName) {
        // The prefix argument is not used; this element is always written as "pslz" in its own
        // namespace.
        writer.writeAttribute("pslz", qName, "http://schemas.microsoft.com/office/powerpoint/2016/slidezoom");
        // Each declaration is guarded by resolveValue returning null. Namespaces already declared
        // by an enclosing element are therefore not declared again, while missing ones are added
        // to this element.
        if (writer.resolveValue("http://schemas.microsoft.com/office/powerpoint/2016/6/main") == null) {
            writer.writeQualifiedAttribute("xmlns", "p166", null, "http://schemas.microsoft.com/office/powerpoint/2016/6/main");
        }
        if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
            writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        }
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        if (writer.resolveValue("http://schemas.openxmlformats.org/presentationml/2006/main") == null) {
            writer.writeQualifiedAttribute("xmlns", "p", null, "http://schemas.openxmlformats.org/presentationml/2006/main");
        }

        // sldZmObj is written before extLst, and it is written unconditionally, whereas the
        // extension list is skipped when absent.
        slideZoomObject.writeTo("pslz", writer, "sldZmObj");
        if (extensionList != null)
            extensionList.writeTo("pslz", writer, "extLst");

        writer.writeEndElement();
    }

    public final SlideZoomObject getSlideZoomObject() {
        return slideZoomObject;
    }
}

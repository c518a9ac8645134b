/*
 * Reads and writes an element that points at a text span inside a shape, slide and document, using
 * the children docMk, sldMk, spMk and txMk. Parsing dispatches each child by local name to its
 * marker type. Writing emits the element under the ac prefix and adds the pc namespace declaration
 * only when it is not already resolvable. It then writes the four markers in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChangeTargetWithText extends ElementReader {

    public ChangeTargetWithText(XmlReader xml) {
        readChildren(xml, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader reader) {
                // Case numbers follow the order of knownAttributes: docMk, sldMk, spMk, then txMk.
                // A child seen twice replaces the earlier marker, and any other name returns
                // false.
                switch (knownAttributes.indexOf(xml.getLocalName())) {
                    case 0:
                        docMark = new DocMarker(xml);
                        break;
                    case 1:
                        slideMark = new SlideCommandRef(xml);
                        break;
                    case 2:
                        shapeMark = new ShapeId2(xml);
                        break;
                    case 3:
                        textMark = new ContextBlock(xml);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }


    /**
     * Every marker is created here, txMk included, because writeTo dereferences all four without
     * checking for null.
     */
    public ChangeTargetWithText() {
        docMark = new DocMarker();
        slideMark = new SlideCommandRef();
        shapeMark = new ShapeId2();
        textMark = new ContextBlock();
    }


    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader xml, String localName) {
        // The namespaceUri argument is ignored, and the element prefix is fixed to ac.
        xml.writeAttribute("ac", localName, "http://schemas.microsoft.com/office/drawing/2013/main/command");
        if (xml.resolveValue("http://schemas.microsoft.com/office/powerpoint/2013/main/command") == null)
            xml.writeQualifiedAttribute("xmlns", "pc", null, "http://schemas.microsoft.com/office/powerpoint/2013/main/command");
        docMark.writeTo("pc", xml, "docMk");
        slideMark.writeTo("pc", xml, "sldMk");
        shapeMark.writeTo("ac", xml, "spMk");
        // txMk is written last, after the shape marker, and it shares the ac prefix with spMk.
        textMark.writeTo("ac", xml, "txMk");
        xml.endElement();
    }


    public final SlideCommandRef getSlideMark() {
        return slideMark;
    }


    public final ShapeId2 getShapeMark() {
        return shapeMark;
    }


    public final ContextBlock getTextMark() {
        return textMark;
    }

    private DocMarker docMark;
    private SlideCommandRef slideMark;
    private ShapeId2 shapeMark;
    private ContextBlock textMark;

    private static final NameIndex knownAttributes = new NameIndex(
            "docMk",
            "sldMk",
            "spMk",
            "txMk"
    );
}

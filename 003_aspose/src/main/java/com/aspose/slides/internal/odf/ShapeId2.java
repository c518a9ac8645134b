/*
 * Identifies a shape by a numeric id and an optional creation GUID, read from and written to the
 * id and creationId attributes. The GUID field starts as a copy of emptyGuid and is replaced only
 * when creationId is parsed. writeTo always emits id. It compares the GUID against emptyGuid to
 * decide whether creationId is written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeId2 extends ElementReader {

    public ShapeId2(XmlReader xml) {
        // The GUID is reset before parsing, so an element without creationId compares equal to
        // emptyGuid and writes no creationId.
        bindGuid();
        readAttributes(xml, new AttributeHandler() {
            @Override
            public boolean handle(String qn, String text) {
                switch (knownAttributes.indexOf(qn)) {
                    case 0:
                        // id is parsed as unsigned and kept in a long; id defaults to 0 when the
                        // attribute is absent.
                        shapeId = parseUnsignedInt(text);
                        return true;
                    case 1:
                        creationGuid = new Guid(text);
                        return true;
                    default:
                        return false;
                }
            }
        });
        skipChildren(xml);
    }


    public ShapeId2() {
        bindGuid();
    }

    private void bindGuid() {
        emptyGuid.copyTo(creationGuid);
    }


    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader xml, String localName) {
        xml.writeAttribute(namespaceUri, localName, null);
        xml.writeUriAttribute("id", NumberParser.formatUnsignedLong(shapeId));
        // creationId is written only when a GUID was set
        if (Guid.notEquals(creationGuid, emptyGuid))
            xml.writeUriAttribute("creationId", StringExtensions.concat("{", StringExtensions.toUpper(NumberParser.formatGuid(creationGuid.copy())), "}"));
        xml.endElement();
    }


    public final long getShapeId() {
        return shapeId;
    }


    public final void setShapeId(long value) {
        shapeId = value;
    }

    private long shapeId;
    private Guid creationGuid = new Guid();
    /**
     * This value is public and shared by every instance; both the reset in bindGuid and the check
     * in writeTo read it, so changing it changes both.
     */
    public static final Guid emptyGuid = Guid.EMPTY.copy();

    private static final NameIndex knownAttributes = new NameIndex(
            "id",
            "creationId"
    );
}

/*
 * Models a box element: optional "boxPr" properties plus a base "e" container. Children are
 * matched by local name while reading, and the last of each kind wins. writeTo emits the wrapper,
 * then "boxPr" when set, then the always-present "e", then endElement, giving children the "m"
 * prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class MathBox extends ElementReader {
    private MathBoxProperties boxProperties;
    private MathContainer base;

    /**
     * Case 0 handles "boxPr" and case 1 handles "e", so this order is tied to the switch; other
     * names return false.
     */
    private static final NameIndex childKeys = new NameIndex("boxPr",
            "e");

    /**
     * If no "e" child is read, base stays empty and write emits an empty "e".
     */
    public MathBox(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        base = new MathContainer();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child) {
                switch (childKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        boxProperties = new MathBoxProperties(reader);
                        break;
                    case 1:
                        base = new MathContainer(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public MathBox() {
        base = new MathContainer();
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(ns, name, null);
        if (boxProperties != null)
            boxProperties.writeTo("m", writer, "boxPr");
        base.writeTo("m", writer, "e");
        writer.endElement();
    }

    /**
     * There is no setter for the properties: this creates them once and throws if they already
     * exist, which also happens after reading a source that had a "boxPr" child.
     */
    public final MathBoxProperties addBoxProperties() {
        if (boxProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <boxPr> element can be added.");
        }
        boxProperties = new MathBoxProperties();
        return boxProperties;
    }

    public final MathBoxProperties getBoxProperties() {
        return boxProperties;
    }

    public final MathContainer getBase() {
        return base;
    }
}

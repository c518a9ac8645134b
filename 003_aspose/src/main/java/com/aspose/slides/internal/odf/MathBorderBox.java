/*
 * Represents a border-box element: optional "borderBoxPr" properties plus a base "e" container.
 * The reading constructor dispatches children by local name and keeps the last of each kind.
 * writeTo emits the wrapper, then "borderBoxPr" if present, then "e", then endElement, using the
 * "m" prefix for both children whatever ns is passed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class MathBorderBox extends ElementReader {
    private MathBorderBoxProperties borderBoxProperties;
    private MathContainer base;

    /**
     * Order is significant, because case 0 is "borderBoxPr" and case 1 is "e".
     */
    private static final NameIndex childKeys = new NameIndex("borderBoxPr",
            "e");

    /**
     * If the source lacks an "e" child, base stays empty and write emits an empty "e".
     */
    public MathBorderBox(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        base = new MathContainer();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child) {
                // Names outside the two keys return false as not handled.
                switch (childKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        borderBoxProperties = new MathBorderBoxProperties(reader);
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

    public MathBorderBox() {
        base = new MathContainer();
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(ns, name, null);
        if (borderBoxProperties != null)
            borderBoxProperties.writeTo("m", writer, "borderBoxPr");
        // base cannot be null here, because both constructors assign it and no setter replaces it.
        base.writeTo("m", writer, "e");
        writer.endElement();
    }

    public final void setBorderBoxProperties(MathBorderBoxProperties value) {
        borderBoxProperties = value;
    }

    public final MathBorderBoxProperties getBorderBoxProperties() {
        return borderBoxProperties;
    }

    public final MathContainer getBase() {
        return base;
    }
}

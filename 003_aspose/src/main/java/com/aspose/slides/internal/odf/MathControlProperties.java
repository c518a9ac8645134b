/*
 * Holds the optional "rPr" run properties of a "ctrlPr" element, read from an XML reader or
 * created once through addRunProperties, and writes them back inside that element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

// Control properties (<ctrlPr> element)
public class MathControlProperties extends ElementReader {
    private DefaultRunProperties runProperties;

    private static final NameIndex childKeys = new NameIndex("rPr");

    public MathControlProperties(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child) {
                // Only "rPr" is recognised: a repeated one replaces the earlier value, and any
                // other name returns false.
                switch (childKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        runProperties = new DefaultRunProperties(reader);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public MathControlProperties() {
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(ns, name, null);
        // The run properties are written with the "a" prefix, unlike the "m" prefix used for the
        // surrounding math children.
        if (runProperties != null)
            runProperties.writeTo("a", writer, "rPr");
        writer.endElement();
    }

    /**
     * Throws if run properties already exist, including ones read from the source; otherwise it
     * creates, stores and returns an empty instance.
     */
    public final DefaultRunProperties addRunProperties() {
        if (runProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <rPr> element can be added.");
        }
        runProperties = new DefaultRunProperties();
        return runProperties;
    }

    public final DefaultRunProperties getRunProperties() {
        return runProperties;
    }
}

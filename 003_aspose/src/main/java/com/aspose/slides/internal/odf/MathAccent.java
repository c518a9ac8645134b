/*
 * Models an accent element that pairs an optional "accPr" properties block with a base "e"
 * container, built either from an XML reader or in code. The reading constructor dispatches each
 * child by its local name. writeTo emits the wrapper, then "accPr" when present, then "e", then
 * closes with endElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class MathAccent extends ElementReader {
    private MathAccentProperties accentProperties;
    private MathContainer base;

    /**
     * The switch cases below match these names by position, 0 for "accPr" and 1 for "e", so the
     * order here must not change.
     */
    private static final NameIndex childKeys = new NameIndex("accPr",
            "e");

    /**
     * Starts with an empty base, so a source without an "e" child still writes "e".
     */
    public MathAccent(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        base = new MathContainer();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child) {
                // A repeated "accPr" or "e" child replaces the one read earlier, so only the last
                // of each kind survives; any other name returns false as not handled.
                switch (childKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        accentProperties = new MathAccentProperties(reader);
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

    public MathAccent() {
        base = new MathContainer();
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(ns, name, null);
        if (accentProperties != null)
            accentProperties.writeTo("m", writer, "accPr");
        // base is never null here, because both constructors assign it and no setter replaces it;
        // children always get the "m" prefix whatever ns is passed.
        base.writeTo("m", writer, "e");
        writer.endElement();
    }

    public final void setAccentProperties(MathAccentProperties value) {
        accentProperties = value;
    }

    public final MathAccentProperties getAccentProperties() {
        return accentProperties;
    }

    public final MathContainer getBase() {
        return base;
    }
}

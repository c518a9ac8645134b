/*
 * Represents a bar element made of an optional "barPr" properties block and a base "e" container.
 * Children are read by local name in the reading constructor. writeTo outputs the wrapper, then
 * "barPr" if set, then the base "e", then endElement, always giving children the "m" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class MathBar extends ElementReader {
    private MathBarProperties barProperties;
    private MathContainer base;

    /**
     * Positions matter: the switch maps 0 to "barPr" and 1 to "e".
     */
    private static final NameIndex childKeys = new NameIndex("barPr",
            "e");

    /**
     * If no "e" child is present, base stays empty and write emits an empty "e".
     */
    public MathBar(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        base = new MathContainer();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child) {
                // A later duplicate of either child replaces the earlier one, and unknown names
                // return false.
                switch (childKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        barProperties = new MathBarProperties(reader);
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

    public MathBar() {
        base = new MathContainer();
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(ns, name, null);
        if (barProperties != null)
            barProperties.writeTo("m", writer, "barPr");
        // No null check is needed, since both constructors assign base first and a new
        // MathContainer is never null.
        base.writeTo("m", writer, "e");
        writer.endElement();
    }

    public final void setBarProperties(MathBarProperties value) {
        barProperties = value;
    }

    public final MathBarProperties getBarProperties() {
        return barProperties;
    }

    public final MathContainer getBase() {
        return base;
    }
}

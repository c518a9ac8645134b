/*
 * Carries the "pos" position value and the "ctrlPr" control properties of a "barPr" element, each
 * optional. The reading constructor fills them from matching child elements. writeTo emits only
 * the non-null members, position first and then control properties, under the "m" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class MathBarProperties extends ElementReader {
    private MathPosition position;
    private MathControlProperties controlProperties;

    /**
     * The switch relies on this order: 0 for "pos", 1 for "ctrlPr".
     */
    private static final NameIndex childKeys = new NameIndex("pos",
            "ctrlPr");

    public MathBarProperties(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child) {
                // A repeated child overwrites the earlier one, and any other name returns false.
                switch (childKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        position = new MathPosition(reader);
                        break;
                    case 1:
                        controlProperties = new MathControlProperties(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public MathBarProperties() {
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(ns, name, null);
        if (position != null)
            position.writeTo("m", writer, "pos");
        if (controlProperties != null)
            controlProperties.writeTo("m", writer, "ctrlPr");
        writer.endElement();
    }

    public final void setPosition(MathPosition value) {
        position = value;
    }

    /**
     * Allows one control-properties child: it throws when one was already added or read, and
     * otherwise creates an empty one for the caller to fill. setPosition, by contrast, replaces
     * freely and accepts null, which drops "pos" from the output.
     */
    public final MathControlProperties addControlProperties() {
        if (controlProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
        }
        controlProperties = new MathControlProperties();
        return controlProperties;
    }

    public final MathControlProperties getControlProperties() {
        return controlProperties;
    }

    public final MathPosition getPosition() {
        return position;
    }
}

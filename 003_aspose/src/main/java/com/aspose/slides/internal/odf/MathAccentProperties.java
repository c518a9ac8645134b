/*
 * Holds the optional accent character and control properties of an "accPr" element, filled either
 * from an XML reader or through setCharacter and addControlProperties. writeTo writes only the
 * members that are set, "chr" before "ctrlPr", each with the "m" prefix, between the opening write
 * and endElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

// Mathematical Accent Element Properties (<accPr> element)
public class MathAccentProperties extends ElementReader {
    private MathCharValue character;
    private MathControlProperties controlProperties;

    private static final NameIndex childKeys = new NameIndex("chr",
            "ctrlPr");

    public MathAccentProperties(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child) {
                // Any other child name returns false as unhandled, and a second "chr" or "ctrlPr"
                // overwrites the first.
                switch (childKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        character = new MathCharValue(reader);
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

    public MathAccentProperties() {
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(ns, name, null);
        if (character != null)
            character.writeTo("m", writer, "chr");
        if (controlProperties != null)
            controlProperties.writeTo("m", writer, "ctrlPr");
        writer.endElement();
    }

    public final void setCharacter(MathCharValue value) {
        character = value;
    }

    /**
     * Creates the single control-properties child on demand and throws if one already exists,
     * including one read by the reading constructor; setCharacter, by contrast, replaces its value
     * without any check.
     */
    public final MathControlProperties addControlProperties() {
        if (controlProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
        }
        controlProperties = new MathControlProperties();
        return controlProperties;
    }

    public final MathCharValue getCharacter() {
        return character;
    }

    public final MathControlProperties getControlProperties() {
        return controlProperties;
    }
}

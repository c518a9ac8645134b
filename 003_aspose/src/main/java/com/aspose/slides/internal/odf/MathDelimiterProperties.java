/*
 * Holds the optional children of a "dPr" element: begin, separator and end characters, a grow
 * value, a shape value and control properties. The reading constructor assigns each recognised
 * child by its position in childKeys. writeTo writes the non-null fields in the fixed order
 * "begChr", "sepChr", "endChr", "grow", "shp", "ctrlPr" under the "m" prefix, then calls
 * endElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class MathDelimiterProperties extends ElementReader {
    /**
     * The three character fields share the MathCharValue type, so a character of '\0' in any of
     * them is written without its "m:val" attribute.
     */
    private MathCharValue beginChr;
    private MathCharValue separatorChr;
    private MathCharValue endChr;
    private MathOnOffValue grow;
    private MathShape shape;
    private MathControlProperties controlProperties;

    /**
     * The switch cases follow this order: 0 to 2 are the three characters, 3 is "grow", 4 is "shp"
     * and 5 is "ctrlPr". Element names differ from field names, such as "sepChr" for separatorChr.
     */
    private static final NameIndex childKeys = new NameIndex("begChr",
            "sepChr", "endChr", "grow", "shp", "ctrlPr");

    public MathDelimiterProperties(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child) {
                // A repeated child overwrites the earlier one, and unlisted names return false.
                switch (childKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        beginChr = new MathCharValue(reader);
                        break;
                    case 1:
                        separatorChr = new MathCharValue(reader);
                        break;
                    case 2:
                        endChr = new MathCharValue(reader);
                        break;
                    case 3:
                        grow = new MathOnOffValue(reader);
                        break;
                    case 4:
                        shape = new MathShape(reader);
                        break;
                    case 5:
                        controlProperties = new MathControlProperties(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public MathDelimiterProperties() {
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(ns, name, null);
        if (beginChr != null)
            beginChr.writeTo("m", writer, "begChr");
        if (separatorChr != null)
            separatorChr.writeTo("m", writer, "sepChr");
        if (endChr != null)
            endChr.writeTo("m", writer, "endChr");
        if (grow != null)
            grow.writeTo("m", writer, "grow");
        if (shape != null)
            shape.writeTo("m", writer, "shp");
        if (controlProperties != null)
            controlProperties.writeTo("m", writer, "ctrlPr");
        writer.endElement();
    }

    /**
     * The setters replace their field without checks, and passing null drops that child from the
     * output.
     */
    public final void setBeginChr(MathCharValue value) {
        beginChr = value;
    }

    public final void setSeparatorChr(MathCharValue value) {
        separatorChr = value;
    }

    public final void setEndChr(MathCharValue value) {
        endChr = value;
    }

    public final void setGrow(MathOnOffValue value) {
        grow = value;
    }

    public final void setShape(MathShape value) {
        shape = value;
    }

    /**
     * Control properties are the only member limited to one instance: this throws if they exist,
     * whether added before or read from the source, and otherwise creates, stores and returns an
     * empty instance.
     */
    public final MathControlProperties addControlProperties() {
        if (controlProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
        }
        controlProperties = new MathControlProperties();
        return controlProperties;
    }

    public final MathCharValue getBeginChr() {
        return beginChr;
    }

    public final MathCharValue getSeparatorChr() {
        return separatorChr;
    }

    public final MathCharValue getEndChr() {
        return endChr;
    }

    public final MathOnOffValue getGrow() {
        return grow;
    }

    public final MathShape getShape() {
        return shape;
    }

    public final MathControlProperties getControlProperties() {
        return controlProperties;
    }
}

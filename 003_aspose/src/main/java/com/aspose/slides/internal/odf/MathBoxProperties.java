/*
 * Holds the optional children of a "boxPr" element: four on/off values, a break value and control
 * properties. The reading constructor assigns each recognised child to its field by its position
 * in childKeys. writeTo writes the set fields in the fixed key order, each with the "m" prefix,
 * then calls endElement. Setters replace a field freely, while control properties can be added
 * only once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

// Math box properties (<boxPr> element)
public class MathBoxProperties extends ElementReader {
    private MathOnOffValue operatorEmulation;
    private MathOnOffValue noBreak;
    private MathOnOffValue diff;
    private MathBreakValue breakValue;
    private MathOnOffValue alignment;
    private MathControlProperties controlProperties;

    /**
     * Index positions drive the switch: 0 "opEmu", 1 "noBreak", 2 "diff", 3 "brk", 4 "aln", 5
     * "ctrlPr". Only index 3 builds a MathBreakValue, so reordering would also hand a child to the
     * wrong type.
     */
    private static final NameIndex childKeys = new NameIndex("opEmu",
            "noBreak", "diff", "brk", "aln", "ctrlPr");

    public MathBoxProperties(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child) {
                // A repeated child overwrites the earlier field, and names outside the list return
                // false.
                switch (childKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        operatorEmulation = new MathOnOffValue(reader);
                        break;
                    case 1:
                        noBreak = new MathOnOffValue(reader);
                        break;
                    case 2:
                        diff = new MathOnOffValue(reader);
                        break;
                    case 3:
                        breakValue = new MathBreakValue(reader);
                        break;
                    case 4:
                        alignment = new MathOnOffValue(reader);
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

    public MathBoxProperties() {
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) {
        // Output order comes from the code below, not from the reading order, so children read as
        // "aln" then "opEmu" are written with "opEmu" first.
        writer.writeAttribute(ns, name, null);
        if (operatorEmulation != null)
            operatorEmulation.writeTo("m", writer, "opEmu");
        if (noBreak != null)
            noBreak.writeTo("m", writer, "noBreak");
        if (diff != null)
            diff.writeTo("m", writer, "diff");
        if (breakValue != null)
            breakValue.writeTo("m", writer, "brk");
        if (alignment != null)
            alignment.writeTo("m", writer, "aln");
        if (controlProperties != null)
            controlProperties.writeTo("m", writer, "ctrlPr");
        writer.endElement();
    }

    public final void setOperatorEmulation(MathOnOffValue value) {
        operatorEmulation = value;
    }

    public final void setNoBreak(MathOnOffValue value) {
        noBreak = value;
    }

    public final void setDiff(MathOnOffValue value) {
        diff = value;
    }

    public final void setBreakValue(MathBreakValue value) {
        breakValue = value;
    }

    public final void setAlignment(MathOnOffValue value) {
        alignment = value;
    }

    /**
     * Throws when a control-properties child already exists, whether it was added earlier or read
     * from the source; otherwise it creates an empty one, stores it and returns it for the caller
     * to fill.
     */
    public final MathControlProperties addControlProperties() {
        if (controlProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
        }
        controlProperties = new MathControlProperties();
        return controlProperties;
    }

    public final MathOnOffValue getOperatorEmulation() {
        return operatorEmulation;
    }

    public final MathOnOffValue getNoBreak() {
        return noBreak;
    }

    public final MathOnOffValue getDiff() {
        return diff;
    }

    public final MathBreakValue getBreakValue() {
        return breakValue;
    }

    public final MathOnOffValue getAlignment() {
        return alignment;
    }

    public final MathControlProperties getControlProperties() {
        return controlProperties;
    }
}

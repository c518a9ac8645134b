/*
 * Holds the optional settings of an n-ary operator: a chr value, a limit location, the grow,
 * subHide and supHide on/off values, and control properties. Every field stays null until its
 * child is read, or until a setter or addCtrlPr supplies it. writeTo emits only the non-null
 * fields, always in the order of CHILD_NAMES and regardless of input order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NaryProperties extends ElementReader {
    private MathCharValue chr;
    private MathLimitLocationValue limLoc;
    private MathOnOffValue grow;
    private MathOnOffValue subHide;
    private MathOnOffValue supHide;
    private MathControlProperties ctrlPr;

    /**
     * Each name's position is the case number in the reading switch, so this list and the switch
     * must change together.
     */
    private static final NameIndex CHILD_NAMES = new NameIndex(
            "chr",
            "limLoc",
            "grow",
            "subHide",
            "supHide",
            "ctrlPr");

    public NaryProperties(final XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(final XmlReader reader2) {
                // grow, subHide and supHide all parse into MathOnOffValue, so only the case number
                // decides which field is filled. A repeated child replaces the earlier one, and
                // unknown names return false.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        chr = new MathCharValue(reader);
                        break;
                    case 1:
                        limLoc = new MathLimitLocationValue(reader);
                        break;
                    case 2:
                        grow = new MathOnOffValue(reader);
                        break;
                    case 3:
                        subHide = new MathOnOffValue(reader);
                        break;
                    case 4:
                        supHide = new MathOnOffValue(reader);
                        break;
                    case 5:
                        ctrlPr = new MathControlProperties(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public NaryProperties() {
    }

    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader writer, final String name) {
        // With every field null, only the element itself is written; with chr alone set, for
        // example, it gets a single m:chr child.
        writer.writeAttribute(prefix, name, null);
        if (chr != null)
            chr.writeTo("m", writer, "chr");
        if (limLoc != null)
            limLoc.writeTo("m", writer, "limLoc");
        if (grow != null)
            grow.writeTo("m", writer, "grow");
        if (subHide != null)
            subHide.writeTo("m", writer, "subHide");
        if (supHide != null)
            supHide.writeTo("m", writer, "supHide");
        if (ctrlPr != null)
            ctrlPr.writeTo("m", writer, "ctrlPr");
        writer.writeEndElement();
    }

    /**
     * A null argument clears the field, so writeTo skips that child.
     */
    public final void setChr(final MathCharValue value) {
        chr = value;
    }

    public final void setLimLoc(final MathLimitLocationValue value) {
        limLoc = value;
    }

    public final void setGrow(final MathOnOffValue value) {
        grow = value;
    }

    public final void setSubHide(final MathOnOffValue value) {
        subHide = value;
    }

    public final void setSupHide(final MathOnOffValue value) {
        supHide = value;
    }

    /**
     * ctrlPr can only be created once through this method. It throws if one already exists,
     * including one read from input, and otherwise returns a new empty one to fill.
     */
    public final MathControlProperties addCtrlPr() {
        if (ctrlPr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
        ctrlPr = new MathControlProperties();
        return ctrlPr;
    }

    public final MathCharValue getChr() {
        return chr;
    }

    public final MathLimitLocationValue getLimLoc() {
        return limLoc;
    }

    public final MathOnOffValue getGrow() {
        return grow;
    }

    public final MathOnOffValue getSubHide() {
        return subHide;
    }

    public final MathOnOffValue getSupHide() {
        return supHide;
    }

    public final MathControlProperties getCtrlPr() {
        return ctrlPr;
    }
}

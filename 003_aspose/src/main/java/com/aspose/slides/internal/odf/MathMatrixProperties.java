/*
 * Holds the optional settings of a math matrix: baseJc, plcHide, the rSpRule and cGpRule byte
 * rules, the rSp, cSp and cGp long values, an mcs column list and control properties. Each field
 * stays null until its child element is read, or until a setter or addCtrlPr supplies it. writeTo
 * emits only the non-null fields and always uses the fixed order of CHILD_NAMES, so an object with
 * nothing set writes an empty element. The reading constructor fills fields in whatever order the
 * children appear.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathMatrixProperties extends ElementReader {
    private MathBaseJustification baseJc;
    private MathOnOffValue plcHide;
    private MathByteValue rSpRule;
    private MathByteValue cGpRule;
    private MathLongValue rSp;
    private MathLongValue cSp;
    private MathLongValue cGp;
    private MathMcList mcs;
    private MathControlProperties ctrlPr;

    /**
     * The position of each name here is the case number used in the reading switch, so inserting
     * or reordering a name shifts every case after it.
     */
    private static final NameIndex CHILD_NAMES = new NameIndex(
            "baseJc",
            "plcHide",
            "rSpRule",
            "cGpRule",
            "rSp",
            "cSp",
            "cGp",
            "mcs",
            "ctrlPr");

    public MathMatrixProperties(final XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(final XmlReader reader2) {
                // Each recognised child overwrites its field, so if a name appears twice the later
                // element wins; names not listed return false and are not stored.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        baseJc = new MathBaseJustification(reader);
                        break;
                    case 1:
                        plcHide = new MathOnOffValue(reader);
                        break;
                    case 2:
                        rSpRule = new MathByteValue(reader);
                        break;
                    case 3:
                        cGpRule = new MathByteValue(reader);
                        break;
                    case 4:
                        rSp = new MathLongValue(reader);
                        break;
                    case 5:
                        cSp = new MathLongValue(reader);
                        break;
                    case 6:
                        cGp = new MathLongValue(reader);
                        break;
                    case 7:
                        mcs = new MathMcList(reader);
                        break;
                    case 8:
                        ctrlPr = new MathControlProperties(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Leaves every field null, so until something is set writeTo writes only the empty element.
     */
    public MathMatrixProperties() {
    }

    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader writer, final String name) {
        // Child order in the output follows this method, not the input: a matrix read with ctrlPr
        // before baseJc is written with baseJc first.
        writer.writeAttribute(prefix, name, null);
        if (baseJc != null)
            baseJc.writeTo("m", writer, "baseJc");
        if (plcHide != null)
            plcHide.writeTo("m", writer, "plcHide");
        if (rSpRule != null)
            rSpRule.writeTo("m", writer, "rSpRule");
        if (cGpRule != null)
            cGpRule.writeTo("m", writer, "cGpRule");
        if (rSp != null)
            rSp.writeTo("m", writer, "rSp");
        if (cSp != null)
            cSp.writeTo("m", writer, "cSp");
        if (cGp != null)
            cGp.writeTo("m", writer, "cGp");
        if (mcs != null)
            mcs.writeTo("m", writer, "mcs");
        if (ctrlPr != null)
            ctrlPr.writeTo("m", writer, "ctrlPr");
        writer.writeEndElement();
    }

    /**
     * Passing null clears the field, and writeTo then omits that child.
     */
    public final void setBaseJc(final MathBaseJustification value) {
        baseJc = value;
    }

    public final void setPlcHide(final MathOnOffValue value) {
        plcHide = value;
    }

    public final void setRSpRule(final MathByteValue value) {
        rSpRule = value;
    }

    public final void setCGpRule(final MathByteValue value) {
        cGpRule = value;
    }

    /**
     * rSp, cSp and cGp share MathLongValue, and rSpRule and cGpRule share MathByteValue, so
     * swapping two of these setters still compiles.
     */
    public final void setRSp(final MathLongValue value) {
        rSp = value;
    }

    public final void setCSp(final MathLongValue value) {
        cSp = value;
    }

    public final void setCGp(final MathLongValue value) {
        cGp = value;
    }

    public final void setMcs(final MathMcList value) {
        mcs = value;
    }

    /**
     * Unlike the other fields, ctrlPr has no setter. This creates it once and throws if one
     * already exists, including one read from the input; use getCtrlPr to reach an existing one.
     */
    public final MathControlProperties addCtrlPr() {
        if (ctrlPr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
        ctrlPr = new MathControlProperties();
        return ctrlPr;
    }

    public final MathBaseJustification getBaseJc() {
        return baseJc;
    }

    public final MathOnOffValue getPlcHide() {
        return plcHide;
    }

    public final MathByteValue getRSpRule() {
        return rSpRule;
    }

    public final MathByteValue getCGpRule() {
        return cGpRule;
    }

    public final MathLongValue getRSp() {
        return rSp;
    }

    public final MathLongValue getCSp() {
        return cSp;
    }

    public final MathLongValue getCGp() {
        return cGp;
    }

    public final MathMcList getMcs() {
        return mcs;
    }

    public final MathControlProperties getCtrlPr() {
        return ctrlPr;
    }
}

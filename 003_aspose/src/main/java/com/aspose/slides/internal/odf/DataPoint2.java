/*
 * Models one point element: the modelId, type and cxnId attributes plus optional prSet, spPr, t
 * and extLst children, read in the constructor and written back by writeTo. Defaults are set
 * before reading, so attributes missing from the input keep them, and writeTo leaves out type and
 * cxnId while they still equal those defaults. The new... methods create a child only when none
 * exists yet, while the set... methods replace one without that check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataPoint2 extends ElementReader {
    private String modelId;
    private int type;
    private String cxnId;
    private PresLayoutVarsElement prSet;
    private ShapeProperties2 spPr;
    private TextBody t;
    private ExtensionList3 extLst;

    /**
     * Parsed once from "node"; it serves both as the default type and as the value writeTo
     * compares against to leave the type attribute out.
     */
    public static final int NODE_TYPE = NodeTypeConverter.parse("node");

    /**
     * One index covers both attribute and child names: the attribute handler maps only 0 to 2 and
     * the child handler only 3 to 6, so, for example, an attribute named spPr is not taken.
     */
    private static final NameIndex attributeNames = new NameIndex(/* 0 */ "modelId",
                                                                  /* 1 */ "type",
                                                                  /* 2 */ "cxnId",
                                                                  /* 3 */ "prSet",
                                                                  /* 4 */ "spPr",
                                                                  /* 5 */ "t",
                                                                  /* 6 */ "extLst");

    public DataPoint2(XmlReader xmlReader) {
        // Must run before reading so that absent type and cxnId attributes keep these defaults
        // rather than 0 and null.
        initDefaults();

        readAttributes(xmlReader,
                new AttributeHandler() {
                    @Override
                    public boolean handle(String name, String value) {
                        switch (attributeNames.indexOf(name)) {
                            case 0:
                                modelId = value;
                                return true;
                            case 1:
                                // The type is stored in the converter's int form, not as the raw
                                // text.
                                type = NodeTypeConverter.parse(value);
                                return true;
                            case 2:
                                cxnId = value;
                                return true;
                            default:
                                return false;
                        }
                    }
                });
        readChildren(xmlReader,
                new ChildHandler2() {
                    @Override
                    public boolean handle(XmlReader childReader) {
                        switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                            case 3:
                                prSet = new PresLayoutVarsElement(xmlReader);
                                return true;
                            case 4:
                                spPr = new ShapeProperties2(xmlReader);
                                return true;
                            case 5:
                                t = new TextBody(xmlReader);
                                return true;
                            case 6:
                                extLst = new ExtensionList3(xmlReader);
                                return true;
                            default:
                                return false;
                        }
                    }
                });
    }

    public DataPoint2() {
        initDefaults();
    }

    private void initDefaults() {
        type = NODE_TYPE;
        // cxnId is compared as text, and "0" is both the default and the omitted value: a point
        // read with cxnId="0" is written back without the attribute, and reading that output
        // yields "0" again.
        cxnId = "0";
    }

    @Override
    public void writeTo(String tag, UriMappingXmlReader xmlReader, String name) {
        xmlReader.writeAttribute(tag, name, null);
        // modelId is always written, even when it was never set.
        xmlReader.writeUriAttribute("modelId", modelId);
        // Example: a point whose type still equals NODE_TYPE gets no type attribute; any other
        // value is formatted back to text through NodeTypeConverter.
        if (type != NODE_TYPE)
            xmlReader.writeUriAttribute("type", NodeTypeConverter.format(type));
        if (!"0".equals(cxnId))
            xmlReader.writeUriAttribute("cxnId", cxnId);
        // Children are written in the fixed order prSet, spPr, t, extLst, whatever order they were
        // read in, and absent ones are skipped.
        if (prSet != null)
            prSet.writeTo("dgm", xmlReader, "prSet");
        if (spPr != null)
            spPr.writeTo("dgm", xmlReader, "spPr");
        if (t != null)
            t.writeTo("dgm", xmlReader, "t");
        if (extLst != null)
            extLst.writeTo("dgm", xmlReader, "extLst");
        xmlReader.endElement();
    }

    public final PresLayoutVarsElement newPrSet() {
        // Throws when a prSet already exists, so a prSet that was read cannot be replaced through
        // this method; newSpPr, newT and newExtLst follow the same rule.
        if (prSet != null)
            throw new Exception("Only one <prSet> element can be added.");

        prSet = new PresLayoutVarsElement();
        return prSet;
    }

    public final ShapeProperties2 newSpPr() {
        if (spPr != null)
            throw new Exception("Only one <spPr> element can be added.");

        spPr = new ShapeProperties2();
        return spPr;
    }

    public final TextBody newT() {
        if (t != null)
            throw new Exception("Only one <t> element can be added.");

        t = new TextBody();
        return t;
    }

    public final void setT(TextBody value) {
        // Unlike newT, this replaces any existing body without a check, and null removes it so
        // writeTo omits t.
        t = value;
    }

    public final Extension newExtLst() {
        if (extLst != null)
            throw new Exception("Only one <extLst> element can be added.");

        extLst = new ExtensionList3();
        return extLst;
    }

    public final void setExtLst(Extension value) {
        // The cast requires an ExtensionList3 or null; any other Extension type throws
        // ClassCastException here.
        extLst = (ExtensionList3) value;
    }

    public final String getModelId() {
        return modelId;
    }

    public final void setModelId(String value) {
        modelId = value;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int value) {
        type = value;
    }

    public final void setCxnId(String value) {
        cxnId = value;
    }

    public final PresLayoutVarsElement getPrSet() {
        return prSet;
    }

    public final ShapeProperties2 getSpPr() {
        return spPr;
    }

    public final TextBody getT() {
        return t;
    }

    public final Extension getExtLst() {
        return extLst;
    }
}

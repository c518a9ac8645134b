/*
 * Holds the axis, ptType, hideLastTrans, st, cnt and step attributes plus an optional extLst
 * child, keeping every attribute as a raw string. Defaults are set before reading, and writeTo
 * writes each attribute only when its text differs from that default, so unchanged values
 * round-trip as absent attributes. Only axis has a setter; the other attributes change only
 * through reading.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LayoutVariables extends ElementReader {
    private String axis;
    private String ptType;
    private String hideLastTrans;
    private String st;
    private String cnt;
    private String step;
    private ExtensionList3 extLst;

    /**
     * Indexes 0 to 5 are attributes and 6 is the extLst child; each handler maps only its own
     * range.
     */
    private static final NameIndex attributeNames = new NameIndex(/* 0 */ "axis",
                                                                  /* 1 */ "ptType",
                                                                  /* 2 */ "hideLastTrans",
                                                                  /* 3 */ "st",
                                                                  /* 4 */ "cnt",
                                                                  /* 5 */ "step",
                                                                  /* 6 */ "extLst");

    public LayoutVariables(XmlReader xmlReader) {
        initDefaults();

        readAttributes(xmlReader,
                new AttributeHandler() {
                    @Override
                    public boolean handle(String name, String value) {
                        switch (attributeNames.indexOf(name)) {
                            case 0:
                                // Values are stored exactly as given, with no parsing or
                                // validation, so any text is accepted.
                                axis = value;
                                return true;
                            case 1:
                                ptType = value;
                                return true;
                            case 2:
                                hideLastTrans = value;
                                return true;
                            case 3:
                                st = value;
                                return true;
                            case 4:
                                cnt = value;
                                return true;
                            case 5:
                                step = value;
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
                            case 6:
                                extLst = new ExtensionList3(xmlReader);
                                return true;
                            default:
                                return false;
                        }
                    }
                });
    }

    public LayoutVariables() {
        initDefaults();
    }

    /**
     * These strings double as the omission tests in writeTo; changing one here without the
     * matching comparison there would write or drop attributes wrongly.
     */
    private void initDefaults() {
        axis = "none";
        ptType = "all";
        hideLastTrans = "true";
        st = "1";
        cnt = "0";
        step = "1";
    }

    @Override
    public void writeTo(String tag, UriMappingXmlReader xmlReader, String name) {
        xmlReader.writeAttribute(tag, name, null);
        if (!"none".equals(axis))
            xmlReader.writeUriAttribute("axis", axis);
        if (!"all".equals(ptType))
            xmlReader.writeUriAttribute("ptType", ptType);
        // hideLastTrans is omitted only for the exact text "true", so values such as "True" or "1"
        // are written out.
        if (!"true".equals(hideLastTrans))
            xmlReader.writeUriAttribute("hideLastTrans", hideLastTrans);
        // The comparison is by text, not by number: st="1" is omitted, but st="01" is written back
        // as "01" even though it names the same value.
        if (!"1".equals(st))
            xmlReader.writeUriAttribute("st", st);
        if (!"0".equals(cnt))
            xmlReader.writeUriAttribute("cnt", cnt);
        if (!"1".equals(step))
            xmlReader.writeUriAttribute("step", step);
        // extLst is written after all the attributes; without it the element carries attributes
        // only.
        if (extLst != null)
            extLst.writeTo("dgm", xmlReader, "extLst");
        xmlReader.endElement();
    }

    public final String getAxis() {
        return axis;
    }

    /**
     * A null axis does not equal "none", so writeTo passes it to writeUriAttribute as null.
     */
    public final void setAxis(String value) {
        axis = value;
    }

    public final String getPtType() {
        return ptType;
    }

    public final String getHideLastTrans() {
        return hideLastTrans;
    }

    public final String getSt() {
        return st;
    }

    public final String getCnt() {
        return cnt;
    }

    public final String getStep() {
        return step;
    }
}

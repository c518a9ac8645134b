/*
 * Holds a set of string, integer and flag attributes read from XML, plus at most one
 * presLayoutVars child and one style child, and writes them back out. The reading constructor
 * resets the integer and flag fields first. It then fills the fields from attributes through
 * attrLookup, parsing integer attributes with NumberParser.parseInt and boolean ones with
 * ElementReader.parseBoolean into byte flags. String attributes and both children start as null.
 * writeTo writes a string or child only when it is non-null, an integer only when it is non-zero,
 * and a flag only when it is not -1. Getters and setters let callers build or edit an instance
 * before it is written.
 */
package com.aspose.slides.internal.odf;

public class PresLayoutVarsElement extends com.aspose.slides.internal.odf.ElementReader {
    public PresLayoutVarsElement(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        resetDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String ns, String value) {
                // Positions 0–27 of attrLookup are attributes, and the case number is the
                // position, so "presStyleIdx" at position 3 is parsed as an int into styleIdx; the
                // fields drop the "pres" prefix of the first five names, and writeTo restores it.
                switch (attrLookup.indexOf(ns)) {
                    case 0: assocId = value; return true;
                    case 1: presName = value; return true;
                    case 2: styleLbl = value; return true;
                    // An input value of "0" parses to the default 0, so writeTo does not write it
                    // back out.
                    case 3: styleIdx = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(value); return true;
                    case 4: styleCnt = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(value); return true;
                    case 5: loTypeId = value; return true;
                    case 6: loCatId = value; return true;
                    case 7: qsTypeId = value; return true;
                    case 8: qsCatId = value; return true;
                    case 9: csTypeId = value; return true;
                    case 10: csCatId = value; return true;
                    // Booleans go through ElementReader.parseBoolean into a byte flag; writeTo
                    // treats -1 as absent, 1 as true, and writes "0" for any other value.
                    case 11: coherent3DOff = com.aspose.slides.internal.odf.ElementReader.parseBoolean(value); return true;
                    case 12: phldrT = value; return true;
                    case 13: phldr = com.aspose.slides.internal.odf.ElementReader.parseBoolean(value); return true;
                    case 14: custAng = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(value); return true;
                    case 15: custFlipVert = com.aspose.slides.internal.odf.ElementReader.parseBoolean(value); return true;
                    case 16: custFlipHor = com.aspose.slides.internal.odf.ElementReader.parseBoolean(value); return true;
                    case 17: custSzX = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(value); return true;
                    case 18: custSzY = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(value); return true;
                    case 19: custScaleX = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(value); return true;
                    case 20: custScaleY = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(value); return true;
                    case 21: custT = com.aspose.slides.internal.odf.ElementReader.parseBoolean(value); return true;
                    case 22: custLinFactX = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(value); return true;
                    case 23: custLinFactY = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(value); return true;
                    case 24: custLinFactNeighborX = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(value); return true;
                    case 25: custLinFactNeighborY = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(value); return true;
                    case 26: custRadScaleRad = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(value); return true;
                    case 27: custRadScaleInc = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(value); return true;
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader current) {
                // Positions 28 and 29 of the same attrLookup name the two known child elements; a
                // repeated child replaces the one read before it, because each case simply assigns
                // the field.
                switch (attrLookup.indexOf(reader.getLocalName())) {
                    case 28: layoutVars = new OrgChartLayout(reader); break;
                    case 29: style = new ShapeStyle(reader); break;
                    // Any other child is reported as unhandled and kept nowhere, so it is not
                    // written back out.
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     
     Initializes a new instance of the PresLayoutVarsElement class. 
     
    */
    public PresLayoutVarsElement() {
        // String attributes and both children stay null here, so a new instance writes only the
        // bare element until fields are set.
        resetDefaults();
    }

    // Values equal to these defaults are not written out; -1 marks an unset flag.
    private void resetDefaults() {
        // String fields and the two child fields are not touched here and keep Java's null field
        // default from construction.
        styleIdx = 0;
        styleCnt = 0;
        coherent3DOff = -1;
        phldr = -1;
        custAng = 0;
        custFlipVert = -1;
        custFlipHor = -1;
        custSzX = 0;
        custSzY = 0;
        custScaleX = 0;
        custScaleY = 0;
        custT = -1;
        custLinFactX = 0;
        custLinFactY = 0;
        custLinFactNeighborX = 0;
        custLinFactNeighborY = 0;
        custRadScaleRad = 0;
        custRadScaleInc = 0;
    }

    @Override
    public void writeTo(String ns, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String elementName) {
        // Attributes are written in this fixed order, not in input order, followed by
        // presLayoutVars and then style, and endElement closes the element after both.
        writer.writeAttribute(ns, elementName, null);
        {
            // Strings are tested only against null, so an empty string set through a setter is
            // still written as an empty attribute.
            if (assocId != null) {
                writer.writeUriAttribute("presAssocID", assocId);
            }
        }
        {
            if (presName != null) {
                writer.writeUriAttribute("presName", presName);
            }
        }
        {
            if (styleLbl != null) {
                writer.writeUriAttribute("presStyleLbl", styleLbl);
            }
        }
        {
            // Zero counts as unset: setStyleIdx(0) writes nothing, while setStyleIdx(2) writes
            // presStyleIdx with 2 formatted by NumberParser.toString.
            if (styleIdx != 0) {
                writer.writeUriAttribute("presStyleIdx", com.aspose.slides.ms.System.Xml.NumberParser.toString(styleIdx));
            }
        }
        {
            if (styleCnt != 0) {
                writer.writeUriAttribute("presStyleCnt", com.aspose.slides.ms.System.Xml.NumberParser.toString(styleCnt));
            }
        }
        {
            if (loTypeId != null) {
                writer.writeUriAttribute("loTypeId", loTypeId);
            }
        }
        {
            if (loCatId != null) {
                writer.writeUriAttribute("loCatId", loCatId);
            }
        }
        {
            if (qsTypeId != null) {
                writer.writeUriAttribute("qsTypeId", qsTypeId);
            }
        }
        {
            if (qsCatId != null) {
                writer.writeUriAttribute("qsCatId", qsCatId);
            }
        }
        {
            if (csTypeId != null) {
                writer.writeUriAttribute("csTypeId", csTypeId);
            }
        }
        {
            if (csCatId != null) {
                writer.writeUriAttribute("csCatId", csCatId);
            }
        }
        {
            // For example, coherent3DOff of -1 writes nothing, 1 writes "1", and 0 or any other
            // byte writes "0".
            if (coherent3DOff != -1) {
                writer.writeUriAttribute("coherent3DOff", coherent3DOff == 1 ? "1" : "0");
            }
        }
        {
            if (phldrT != null) {
                writer.writeUriAttribute("phldrT", phldrT);
            }
        }
        {
            if (phldr != -1) {
                writer.writeUriAttribute("phldr", phldr == 1 ? "1" : "0");
            }
        }
        {
            if (custAng != 0) {
                writer.writeUriAttribute("custAng", com.aspose.slides.ms.System.Xml.NumberParser.toString(custAng));
            }
        }
        {
            if (custFlipVert != -1) {
                writer.writeUriAttribute("custFlipVert", custFlipVert == 1 ? "1" : "0");
            }
        }
        {
            if (custFlipHor != -1) {
                writer.writeUriAttribute("custFlipHor", custFlipHor == 1 ? "1" : "0");
            }
        }
        {
            if (custSzX != 0) {
                writer.writeUriAttribute("custSzX", com.aspose.slides.ms.System.Xml.NumberParser.toString(custSzX));
            }
        }
        {
            if (custSzY != 0) {
                writer.writeUriAttribute("custSzY", com.aspose.slides.ms.System.Xml.NumberParser.toString(custSzY));
            }
        }
        {
            if (custScaleX != 0) {
                writer.writeUriAttribute("custScaleX", com.aspose.slides.ms.System.Xml.NumberParser.toString(custScaleX));
            }
        }
        {
            if (custScaleY != 0) {
                writer.writeUriAttribute("custScaleY", com.aspose.slides.ms.System.Xml.NumberParser.toString(custScaleY));
            }
        }
        {
            if (custT != -1) {
                writer.writeUriAttribute("custT", custT == 1 ? "1" : "0");
            }
        }
        {
            if (custLinFactX != 0) {
                writer.writeUriAttribute("custLinFactX", com.aspose.slides.ms.System.Xml.NumberParser.toString(custLinFactX));
            }
        }
        {
            if (custLinFactY != 0) {
                writer.writeUriAttribute("custLinFactY", com.aspose.slides.ms.System.Xml.NumberParser.toString(custLinFactY));
            }
        }
        {
            if (custLinFactNeighborX != 0) {
                writer.writeUriAttribute("custLinFactNeighborX", com.aspose.slides.ms.System.Xml.NumberParser.toString(custLinFactNeighborX));
            }
        }
        {
            if (custLinFactNeighborY != 0) {
                writer.writeUriAttribute("custLinFactNeighborY", com.aspose.slides.ms.System.Xml.NumberParser.toString(custLinFactNeighborY));
            }
        }
        {
            if (custRadScaleRad != 0) {
                writer.writeUriAttribute("custRadScaleRad", com.aspose.slides.ms.System.Xml.NumberParser.toString(custRadScaleRad));
            }
        }
        {
            if (custRadScaleInc != 0) {
                writer.writeUriAttribute("custRadScaleInc", com.aspose.slides.ms.System.Xml.NumberParser.toString(custRadScaleInc));
            }
        }
        {
            // Both children are written in the dgm namespace under fixed names, whatever ns this
            // element was written with.
            if (layoutVars != null) {
                layoutVars.writeTo("dgm", writer, "presLayoutVars");
            }
        }
        {
            if (style != null) {
                style.writeTo("dgm", writer, "style");
            }
        }
        writer.endElement();
    }

    /**
     * Creates, stores and returns an empty OrgChartLayout for the caller to fill; it throws if one
     * already exists, including one read by the constructor, so an existing child is never
     * replaced through this method.
     */
    public final com.aspose.slides.internal.odf.OrgChartLayout addLayoutVars() {
        if (layoutVars != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <presLayoutVars> element can be added.");
        }
        layoutVars = new OrgChartLayout();
        return layoutVars;
    }

    /**
     
     Gets the presAssocID string. 
     
    */
    public final String getAssocId() {
        return assocId;
    }

    /**
     
     Sets the presAssocID string. 
     
    */
    public final void setAssocId(String value) {
        // Setting null removes presAssocID from the output, since writeTo skips null strings.
        assocId = value;
    }

    private String assocId;
    /**
     
     Gets the presName string. 
     
    */
    public final String getPresName() {
        return presName;
    }

    /**
     
     Sets the presName string. 
     
    */
    public final void setPresName(String value) {
        presName = value;
    }

    private String presName;
    /**
     
     Gets the presStyleLbl string. 
     
    */
    public final String getStyleLbl() {
        return styleLbl;
    }

    /**
     
     Sets the presStyleLbl string. 
     
    */
    public final void setStyleLbl(String value) {
        styleLbl = value;
    }

    private String styleLbl;
    /**
     
     Gets the presStyleIdx value. 
     
    */
    public final int getStyleIdx() {
        // Returns 0 both when presStyleIdx was absent and when it was read as 0, so the two cases
        // cannot be told apart.
        return styleIdx;
    }

    /**
     
     Sets the presStyleIdx value. 
     
    */
    public final void setStyleIdx(int value) {
        styleIdx = value;
    }

    private int styleIdx;
    /**
     
     Gets the presStyleCnt value. 
     
    */
    public final int getStyleCnt() {
        return styleCnt;
    }

    /**
     
     Sets the presStyleCnt value. 
     
    */
    public final void setStyleCnt(int value) {
        styleCnt = value;
    }

    private int styleCnt;
    /**
     
     Gets the loTypeId string. 
     
    */
    public final String getLoTypeId() {
        return loTypeId;
    }

    /**
     
     Sets the loTypeId string. 
     
    */
    public final void setLoTypeId(String value) {
        loTypeId = value;
    }

    private String loTypeId;
    /**
     
     Sets the loCatId string. 
     
    */
    public final void setLoCatId(String value) {
        // Only a setter exists; within this class the value is used only by writeTo.
        loCatId = value;
    }

    private String loCatId;
    /**
     
     Gets the qsTypeId string. 
     
    */
    public final String getQsTypeId() {
        return qsTypeId;
    }

    /**
     
     Sets the qsTypeId string. 
     
    */
    public final void setQsTypeId(String value) {
        qsTypeId = value;
    }

    private String qsTypeId;
    /**
     
     Sets the qsCatId string. 
     
    */
    public final void setQsCatId(String value) {
        qsCatId = value;
    }

    private String qsCatId;
    /**
     
     Gets the csTypeId string. 
     
    */
    public final String getCsTypeId() {
        return csTypeId;
    }

    /**
     
     Sets the csTypeId string. 
     
    */
    public final void setCsTypeId(String value) {
        csTypeId = value;
    }

    private String csTypeId;
    /**
     
     Sets the csCatId string. 
     
    */
    public final void setCsCatId(String value) {
        csCatId = value;
    }

    private String csCatId;
    /**
     * Byte flag with no accessor, filled only by reading: -1 means unset, 1 is written as "1" and
     * any other value as "0".
     */
    private byte coherent3DOff;
    /**
     * Plain string with no accessor, set only by reading and written when non-null.
     */
    private String phldrT;
    /**
     
     Sets the phldr flag. 
     
    */
    public final void setPhldr(byte value) {
        // Expects -1, 0 or 1: -1 drops phldr from the output, and any value other than 1 writes
        // "0".
        phldr = value;
    }

    private byte phldr;
    /**
     
     Gets the custAng value. 
     
    */
    public final int getCustAng() {
        return custAng;
    }

    /**
     
     Sets the custAng value. 
     
    */
    public final void setCustAng(int value) {
        // Because 0 means unset, an angle of 0 can never be written out explicitly.
        custAng = value;
    }

    private int custAng;
    /**
     
     Gets the custFlipVert flag. 
     
    */
    public final byte getCustFlipVert() {
        // Returns the raw byte flag, which is -1 when the attribute was absent.
        return custFlipVert;
    }

    /**
     
     Sets the custFlipVert flag. 
     
    */
    public final void setCustFlipVert(byte value) {
        // Same three-state rule as the other flags: -1 omits custFlipVert, 1 writes "1", anything
        // else writes "0".
        custFlipVert = value;
    }

    private byte custFlipVert;
    /**
     
     Gets the custFlipHor flag. 
     
    */
    public final byte getCustFlipHor() {
        return custFlipHor;
    }

    /**
     
     Sets the custFlipHor flag. 
     
    */
    public final void setCustFlipHor(byte value) {
        custFlipHor = value;
    }

    private byte custFlipHor;
    /**
     * custSzX and custSzY have no accessors; they come only from reading and are written when
     * non-zero.
     */
    private int custSzX;
    private int custSzY;
    /**
     
     Gets the custScaleX value. 
     
    */
    public final int getCustScaleX() {
        return custScaleX;
    }

    /**
     
     Sets the custScaleX value. 
     
    */
    public final void setCustScaleX(int value) {
        custScaleX = value;
    }

    private int custScaleX;
    /**
     
     Gets the custScaleY value. 
     
    */
    public final int getCustScaleY() {
        return custScaleY;
    }

    /**
     
     Sets the custScaleY value. 
     
    */
    public final void setCustScaleY(int value) {
        custScaleY = value;
    }

    private int custScaleY;
    /**
     
     Sets the custT flag. 
     
    */
    public final void setCustT(byte value) {
        // Passing -1 leaves custT out of the output; 1 writes "1" and any other value writes "0".
        custT = value;
    }

    private byte custT;
    /**
     
     Gets the custLinFactX value. 
     
    */
    public final int getCustLinFactX() {
        return custLinFactX;
    }

    /**
     
     Sets the custLinFactX value. 
     
    */
    public final void setCustLinFactX(int value) {
        custLinFactX = value;
    }

    private int custLinFactX;
    /**
     
     Gets the custLinFactY value. 
     
    */
    public final int getCustLinFactY() {
        return custLinFactY;
    }

    /**
     
     Sets the custLinFactY value. 
     
    */
    public final void setCustLinFactY(int value) {
        custLinFactY = value;
    }

    private int custLinFactY;
    /**
     
     Gets the custLinFactNeighborX value. 
     
    */
    public final int getCustLinFactNeighborX() {
        return custLinFactNeighborX;
    }

    /**
     
     Sets the custLinFactNeighborX value. 
     
    */
    public final void setCustLinFactNeighborX(int value) {
        custLinFactNeighborX = value;
    }

    private int custLinFactNeighborX;
    /**
     
     Gets the custLinFactNeighborY value. 
     
    */
    public final int getCustLinFactNeighborY() {
        return custLinFactNeighborY;
    }

    /**
     
     Sets the custLinFactNeighborY value. 
     
    */
    public final void setCustLinFactNeighborY(int value) {
        custLinFactNeighborY = value;
    }

    private int custLinFactNeighborY;
    /**
     
     Gets the custRadScaleRad value. 
     
    */
    public final int getCustRadScaleRad() {
        return custRadScaleRad;
    }

    /**
     
     Sets the custRadScaleRad value. 
     
    */
    public final void setCustRadScaleRad(int value) {
        custRadScaleRad = value;
    }

    private int custRadScaleRad;
    /**
     
     Gets the custRadScaleInc value. 
     
    */
    public final int getCustRadScaleInc() {
        return custRadScaleInc;
    }

    /**
     
     Sets the custRadScaleInc value. 
     
    */
    public final void setCustRadScaleInc(int value) {
        custRadScaleInc = value;
    }

    private int custRadScaleInc;
    /**
     
     Gets the presLayoutVars element. 
     
    */
    public final com.aspose.slides.internal.odf.OrgChartLayout getLayoutVars() {
        // Null unless a presLayoutVars child was read or addLayoutVars was called.
        return layoutVars;
    }

    private com.aspose.slides.internal.odf.OrgChartLayout layoutVars;
    /**
     
     Gets the style element. 
     
    */
    public final com.aspose.slides.internal.odf.ShapeStyle getStyle() {
        // Null unless a style child was read; this class has no method that adds one.
        return style;
    }

    private com.aspose.slides.internal.odf.ShapeStyle style;

    /**
     * Attribute names take positions 0–27 and child names 28–29; inserting a name shifts every
     * later position, so each case number in both handlers must be renumbered with it.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex attrLookup = new com.aspose.slides.internal.conversion.NameIndex("presAssocID", "presName", "presStyleLbl", "presStyleIdx", "presStyleCnt", "loTypeId", "loCatId", "qsTypeId", "qsCatId", "csTypeId", "csCatId", "coherent3DOff", "phldrT", "phldr", "custAng", "custFlipVert", "custFlipHor", "custSzX", "custSzY", "custScaleX", "custScaleY", "custT", "custLinFactX", "custLinFactY", "custLinFactNeighborX", "custLinFactNeighborY", "custRadScaleRad", "custRadScaleInc", "presLayoutVars", "style");
}

/*
 * Reads and writes one animate-behavior XML element: optional attributes holding mode codes and
 * from/to/by/rctx strings, plus cTn, tgtEl and attrNameLst children. The reading constructor fills
 * fields through the base class's attribute and child callbacks. The no-argument constructor
 * builds an empty element for writing. writeTo emits only attributes that are set, then the
 * children, so cTn and tgtEl must exist before it is called.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AnimateBehavior extends ElementReader {

    /**
     * additive, accumulate, xfrmType and override hold byte codes returned by the matching parse
     * methods, and -1 means the attribute is absent.
     */
    private byte additive;
    private byte accumulate;
    private byte xfrmType;
    private String from;
    private String to;
    private String by;
    private String rctx;
    private byte override;
    private CommonTimeNode commonTimeNode;
    private AnimationTarget targetElement;
    private AttrNameList attrNameList;

    /**
     * One lookup serves both passes: indexes 0 to 7 are attribute names and 8 to 10 are child
     * element names, so the switch cases below must stay in step with this order.
     */
    private static final NameIndex attributeKeys = new NameIndex(
            "additive",
            "accumulate",
            "xfrmType",
            "from",
            "to",
            "by",
            "rctx",
            "override",
            "cTn",
            "tgtEl",
            "attrNameLst"
    );

    public AnimateBehavior(XmlReader reader) {
        initDefaults();

        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Names not in the table fall to default and return false, so this handler leaves
                // them unhandled.
                switch (attributeKeys.indexOf(name)) {
                    case 0: {
                        additive = AdditiveMode.parse(value);
                        return true;
                    }
                    case 1: {
                        accumulate = AccumulateMode.parse(value);
                        return true;
                    }
                    case 2: {
                        xfrmType = TransformType.parse(value);
                        return true;
                    }
                    case 3: {
                        from = value;
                        return true;
                    }
                    case 4: {
                        to = value;
                        return true;
                    }
                    case 5: {
                        by = value;
                        return true;
                    }
                    case 6: {
                        rctx = value;
                        return true;
                    }
                    case 7: {
                        override = OverrideMode.parse(value);
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader r) {
                // A repeated child replaces the earlier object, so only the last cTn, tgtEl or
                // attrNameLst read is kept.
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    case 8: {
                        commonTimeNode = new CommonTimeNode(reader);
                        break;
                    }
                    case 9: {
                        targetElement = new AnimationTarget(reader);
                        break;
                    }
                    case 10: {
                        attrNameList = new AttrNameList(reader);
                        break;
                    }
                    default: {
                        return false;
                    }
                }

                return true;
            }
        });
    }

    /**
     * cTn and tgtEl are built up front because writeTo writes them without a null check, while
     * attrNameLst stays absent until addAttrNameList is called.
     */
    public AnimateBehavior() {
        initDefaults();

        commonTimeNode = new CommonTimeNode();
        targetElement = new AnimationTarget();
    }

    private void initDefaults() {
        additive = -1;
        accumulate = -1;
        xfrmType = -1;
        override = -1;
    }

    @Override
    public void writeTo(String elemPrefix, UriMappingXmlReader writer, String elemName) {
        // Attributes have to follow the start element before any child content, so every attribute
        // is written ahead of cTn, tgtEl and attrNameLst.
        writer.writeStartElement(elemPrefix, elemName, null);

        // Each optional attribute goes out only when set, -1 for the codes and null for the
        // strings, so an element from the no-argument constructor writes no attributes.
        if (additive != -1) writer.writeAttribute("additive", AdditiveMode.format(additive));
        if (accumulate != -1) writer.writeAttribute("accumulate", AccumulateMode.format(accumulate));
        if (xfrmType != -1) writer.writeAttribute("xfrmType", TransformType.format(xfrmType));
        if (from != null) writer.writeAttribute("from", from);
        if (to != null) writer.writeAttribute("to", to);
        if (by != null) writer.writeAttribute("by", by);
        if (rctx != null) writer.writeAttribute("rctx", rctx);
        if (override != -1) writer.writeAttribute("override", OverrideMode.format(override));

        // Both children are written unconditionally, which requires them to be non-null; the
        // reading constructor sets them only when the source contained cTn and tgtEl.
        commonTimeNode.writeTo("p", writer, "cTn");
        targetElement.writeTo("p", writer, "tgtEl");

        if (attrNameList != null) {
            attrNameList.writeTo("p", writer, "attrNameLst");
        }

        writer.writeEndElement();
    }

    /**
     * Creates child element of class AttrNameList
     *
     * @return New AttrNameList
     */
    public final AttrNameList addAttrNameList() {
        // At most one list is allowed, and a second call throws rather than replacing the existing
        // list.
        if (attrNameList != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <attrNameLst> element can be added.");
        }

        return attrNameList = new AttrNameList();
    }

    public final byte getAdditive() {
        return additive;
    }

    public final void setAdditive(byte value) {
        additive = value;
    }

    public final byte getAccumulate() {
        return accumulate;
    }

    public final void setAccumulate(byte value) {
        accumulate = value;
    }

    /**
     * The xfrmType attribute (a TransformType code); -1 when unset.
     */
    public final byte getXfrmType() {
        return xfrmType;
    }

    public final void setXfrmType(byte value) {
        xfrmType = value;
    }

    public final String getRctx() {
        return rctx;
    }

    public final void setRctx(String value) {
        rctx = value;
    }

    public final byte getOverride() {
        return override;
    }

    public final void setOverride(byte value) {
        override = value;
    }

    public final CommonTimeNode getCommonTimeNode() {
        return commonTimeNode;
    }

    public final AnimationTarget getTargetElement() {
        return targetElement;
    }

    public final AttrNameList getAttrNameList() {
        return attrNameList;
    }
}

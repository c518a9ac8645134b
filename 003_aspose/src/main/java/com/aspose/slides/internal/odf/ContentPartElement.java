/*
 * Models a content-part element that is either read from XML or built in code, and then written
 * back out. The reading constructor fills the bwMode and relationship-id attributes and three
 * optional children through the ElementReader callbacks, using one shared name table for both
 * attributes and children. The default constructor leaves everything empty except the bwMode
 * marker. writeTo emits the attributes, declares the r prefix when the writer does not resolve it
 * yet, then writes whichever children are present, all under the p14 prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ContentPartElement extends ElementReader {

    /**
     * One table serves attributes (indices 0 and 1) and child elements (indices 2 to 4). The
     * switch cases below depend on this exact order, so inserting a name shifts every later case.
     */
    private static final NameIndex attributeNames = new NameIndex(new String[]{"p14:bwMode", "r:id",
            "nvContentPartPr", "xfrm", "extLst"});

    /**
     * Holds -1 when no bwMode was read or set; writeTo omits the attribute in that case.
     */
    private byte bwMode;
    private String relId;
    private NonVisualShape nvContentPartPr;
    private Transform2D2 transform;
    private ExtensionContainer extensionList;


    public ContentPartElement(XmlReader reader) {
        // The marker has to be in place before the attributes are read, so that an element without
        // p14:bwMode keeps -1.
        initDefaults();

        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                int declaredName = attributeNames.indexOf(name);
                switch (declaredName) {
                    case 0: {
                        bwMode = BwModeConverter.parse(value);
                        return true;
                    }

                    case 1: {
                        relId = value;
                        return true;
                    }


                    default:
                        return false;
                }
            }
        });
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                int declaredName = attributeNames.indexOf(reader.getName());
                switch (declaredName) {
                    case 2: {
                        nvContentPartPr = new NonVisualShape(reader);
                        break;
                    }

                    case 3: {
                        transform = new Transform2D2(reader);
                        break;
                    }

                    case 4: {
                        extensionList = new ExtensionContainer(reader);
                        break;
                    }


                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public ContentPartElement() {
        initDefaults();
    }


    private void initDefaults() {
        // -1 is the "not set" marker tested in writeTo, so setBwMode(-1) also suppresses the
        // attribute on output.
        bwMode = -1;
    }

    /**
     * Writes element fields to XML.
     *
     * @param writer Xml writer.
     */
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        if (this.bwMode != -1) {
            writer.writeUriAttribute("p14:bwMode", BwModeConverter.format(this.bwMode));
        }

        // An xmlns:r declaration is added only when the writer has no prefix for the relationships
        // namespace yet, so an element written inside a scope that already binds it does not
        // declare it again.
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        // Unlike bwMode, r:id is written without a check on its value.
        writer.writeUriAttribute("r:id", this.relId);

        // Each child is written only when present and is placed after all attributes, because
        // attributes cannot follow child content in the writer.
        if (nvContentPartPr != null) {
            nvContentPartPr.writeTo("p14", writer, "nvContentPartPr");
        }
        if (transform != null) {
            transform.writeTo("p14", writer, "xfrm");
        }
        if (extensionList != null) {
            extensionList.writeTo("p14", writer, "extLst");
        }

        writer.writeEndElement();
    }

    /**
     * Creates the non-visual child on demand. A second call throws instead of replacing the
     * existing instance, so callers reach it afterwards through getNvContentPartPr.
     */
    public final NonVisualShape addNvContentPartPr() {
        if (nvContentPartPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <nvContentPartPr> element can be added.");
        }
        nvContentPartPr = new NonVisualShape();
        return nvContentPartPr;
    }

    /**
     * Same one-time rule as addNvContentPartPr: after the first call, use getXfrm to reach the
     * transform.
     */
    public final Transform2D2 addXfrm() {
        if (transform != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <xfrm> element can be added.");
        }
        transform = new Transform2D2();
        return transform;
    }

    public final byte getBwMode() {
        return bwMode;
    }

    public final void setBwMode(byte value) {
        bwMode = value;
    }

    public final String getRelId() {
        return relId;
    }

    public final void setRelId(String value) {
        relId = value;
    }

    public final NonVisualShape getNvContentPartPr() {
        return nvContentPartPr;
    }

    public final Transform2D2 getXfrm() {
        return transform;
    }

}

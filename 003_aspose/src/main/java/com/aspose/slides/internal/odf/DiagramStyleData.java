/*
 * Reads the attributes of one diagram-style element plus an optional relation-table child element,
 * and writes them back in the same form. The attributes are a version value, three BoolValue2
 * flags, five ints via NumberParser and a raw constrainBounds string. One NameIndex serves both
 * passes: entries 0 to 9 name attributes, and entry 10 names the child element. Children are
 * walked with readChildren, and the nested RelationTableData writes itself inside this element
 * before it is closed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DiagramStyleData extends ElementReader {

    /**
     * Numeric fields treat zero as absent, while constrainBounds and relationTable treat null as
     * absent. writeTo checks exactly these markers before emitting each value.
     */
    private int extensionVersion;
    private int dgmStyle;
    private int autoFormat;
    private int reverse;
    private int autoLayout;
    private int scaleX;
    private int scaleY;
    private int fontSize;
    private String constrainBounds;
    private int baseTextScale;
    private RelationTableData relationTable;

    public DiagramStyleData(XmlReader reader) {
        resetFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // An attribute whose name maps to index 10 has no case here and returns false,
                // because "relationtable" is handled only as a child element.
                switch (ATTRIBUTE_NAMES.indexOf(name)) {
                case 0:
                    extensionVersion = VersionAttr.parse(value);
                    return true;
                case 1:
                    dgmStyle = NumberParser.parseInt(value);
                    return true;
                case 2:
                    autoFormat = BoolValue2.parse(value);
                    return true;
                case 3:
                    reverse = BoolValue2.parse(value);
                    return true;
                case 4:
                    autoLayout = BoolValue2.parse(value);
                    return true;
                case 5:
                    scaleX = NumberParser.parseInt(value);
                    return true;
                case 6:
                    scaleY = NumberParser.parseInt(value);
                    return true;
                case 7:
                    fontSize = NumberParser.parseInt(value);
                    return true;
                case 8:
                    constrainBounds = value;
                    return true;
                case 9:
                    baseTextScale = NumberParser.parseInt(value);
                    return true;
                }
                return false;
            }
        });
        // Each child element is offered to this handler. Only one whose local name sits at index
        // 10 of ATTRIBUTE_NAMES is consumed, by building a RelationTableData from the reader; any
        // other returns false.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // children are matched by the outer reader's current local name
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                case 10:
                    // A second matching child replaces the first, since only one RelationTableData
                    // is held.
                    relationTable = new RelationTableData(reader);
                    return true;
                }
                return false;
            }
        });
    }

    public DiagramStyleData() {
        resetFields();
    }

    /**
     * constrainBounds and relationTable are not touched here. As object references they start
     * null, which writeTo treats as absent.
     */
    private void resetFields() {
        extensionVersion = 0;
        dgmStyle = 0;
        autoFormat = 0;
        reverse = 0;
        autoLayout = 0;
        scaleX = 0;
        scaleY = 0;
        fontSize = 0;
        baseTextScale = 0;
    }

    @Override
    public void writeTo(String nsShortName, UriMappingXmlReader writer, String nsName) {
        writer.writeAttribute(nsShortName, nsName, null);
        if (extensionVersion != 0)
            writer.writeUriAttribute("v:ext", VersionAttr.format(extensionVersion));
        // Example: dgmStyle read from "3" is 3 and is written back through NumberParser.formatInt.
        // A value of 0 is skipped entirely.
        if (dgmStyle != 0)
            writer.writeUriAttribute("dgmstyle", NumberParser.formatInt(dgmStyle));
        if (autoFormat != 0)
            writer.writeUriAttribute("autoformat", BoolValue2.format(autoFormat));
        if (reverse != 0)
            writer.writeUriAttribute("reverse", BoolValue2.format(reverse));
        if (autoLayout != 0)
            writer.writeUriAttribute("autolayout", BoolValue2.format(autoLayout));
        if (scaleX != 0)
            writer.writeUriAttribute("dgmscalex", NumberParser.formatInt(scaleX));
        if (scaleY != 0)
            writer.writeUriAttribute("dgmscaley", NumberParser.formatInt(scaleY));
        if (fontSize != 0)
            writer.writeUriAttribute("dgmfontsize", NumberParser.formatInt(fontSize));
        if (constrainBounds != null)
            writer.writeUriAttribute("constrainbounds", constrainBounds);
        if (baseTextScale != 0)
            writer.writeUriAttribute("dgmbasetextscale", NumberParser.formatInt(baseTextScale));

        // The child must be written after all attributes and before endElement so that it nests
        // inside this element. It is emitted with prefix "o" and local name "relationtable".
        if (relationTable != null)
            relationTable.writeTo("o", writer, "relationtable");
        writer.endElement();
    }

    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
            "v:ext",
            "dgmstyle",
            "autoformat",
            "reverse",
            "autolayout",
            "dgmscalex",
            "dgmscaley",
            "dgmfontsize",
            "constrainbounds",
            "dgmbasetextscale",
            "relationtable");

    /**
     * Passing null removes the child from the output, because writeTo checks for null.
     */
    public final void setRelationTable(RelationTableData value) {
        relationTable = value;
    }

    public final void setExtensionVersion(int value) {
        extensionVersion = value;
    }

    public final void setDgmStyle(int value) {
        dgmStyle = value;
    }

    /**
     * Returns the BoolValue2-parsed int, with zero meaning the attribute was absent or parsed to
     * zero.
     */
    public final int getReverse() {
        return reverse;
    }

    public final void setScaleX(int value) {
        scaleX = value;
    }

    public final void setScaleY(int value) {
        scaleY = value;
    }

    public final void setFontSize(int value) {
        fontSize = value;
    }

    public final void setConstrainBounds(String value) {
        constrainBounds = value;
    }

    public final RelationTableData getRelationTable() {
        return relationTable;
    }
}

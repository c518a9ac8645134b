/*
 * Models a chart data table element whose children are all optional: four flags held as
 * VaryColors, shape properties, text properties and an extension list. The reading constructor
 * sets whichever children appear. The add methods create each missing child once, for building a
 * table in code, and writeTo emits only the non-null children. writeTo fixes the output order, not
 * the order in which children were read or added.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataTable extends ElementReader {
    public DataTable(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Each recognized child name maps to one field by its position in childKeys. A
                // repeated child replaces the earlier one, and an unknown name returns false.
                switch (childKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        showHorzBorder = new VaryColors(reader);
                        break;
                    case 1:
                        showVertBorder = new VaryColors(reader);
                        break;
                    case 2:
                        showOutline = new VaryColors(reader);
                        break;
                    case 3:
                        showKeys = new VaryColors(reader);
                        break;
                    case 4:
                        shapeProps = new ShapeProperties2(reader);
                        break;
                    case 5:
                        textProps = new TextBody(reader);
                        break;
                    case 6:
                        extensionList = new ExtensionList4(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    private VaryColors showHorzBorder;
    private VaryColors showVertBorder;
    private VaryColors showOutline;
    private VaryColors showKeys;
    private ShapeProperties2 shapeProps;
    private TextBody textProps;
    private ExtensionList4 extensionList;
    private static final NameIndex childKeys = new NameIndex("showHorzBorder", "showVertBorder", "showOutline", "showKeys", "spPr", "txPr", "extLst");

    public DataTable() {
    }

    @Override
    public void writeTo(String tagName, UriMappingXmlReader writer, String nameSpace) {
        writer.writeAttribute(tagName, nameSpace, null);

        // Each child is written only if present, in the order showHorzBorder, showVertBorder,
        // showOutline, showKeys, spPr, txPr, extLst, all under the c prefix.
        if (showHorzBorder != null)
            showHorzBorder.writeTo("c", writer, "showHorzBorder");
        if (showVertBorder != null)
            showVertBorder.writeTo("c", writer, "showVertBorder");
        if (showOutline != null)
            showOutline.writeTo("c", writer, "showOutline");
        if (showKeys != null)
            showKeys.writeTo("c", writer, "showKeys");
        if (shapeProps != null)
            shapeProps.writeTo("c", writer, "spPr");
        if (textProps != null)
            textProps.writeTo("c", writer, "txPr");
        if (extensionList != null)
            extensionList.writeTo("c", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * Creates and returns an empty showHorzBorder for the caller to fill. A second call, or a call
     * after the reader has set the field, throws. The next three add methods follow the same rule.
     */
    public final VaryColors addShowHorzBorder() {
        if (showHorzBorder != null)
            throw new Exception("Only one <showHorzBorder> element can be added.");
        showHorzBorder = new VaryColors();
        return showHorzBorder;
    }

    public final VaryColors addShowVertBorder() {
        if (showVertBorder != null)
            throw new Exception("Only one <showVertBorder> element can be added.");
        showVertBorder = new VaryColors();
        return showVertBorder;
    }

    public final VaryColors addShowOutline() {
        if (showOutline != null)
            throw new Exception("Only one <showOutline> element can be added.");
        showOutline = new VaryColors();
        return showOutline;
    }

    public final VaryColors addShowKeys() {
        if (showKeys != null)
            throw new Exception("Only one <showKeys> element can be added.");
        showKeys = new VaryColors();
        return showKeys;
    }

    /**
     * The once-only rule applies here too, so a table read with an spPr child throws on this call.
     */
    public final ShapeProperties2 addShapeProps() {
        if (shapeProps != null)
            throw new Exception("Only one <spPr> element can be added.");
        shapeProps = new ShapeProperties2();
        return shapeProps;
    }

    /**
     * Throws if txPr already exists, whether it was read or added. Otherwise the new TextBody is
     * stored and later written as txPr.
     */
    public final TextBody addTextProps() {
        if (textProps != null)
            throw new Exception("Only one <txPr> element can be added.");
        textProps = new TextBody();
        return textProps;
    }

    /**
     * Unlike the add methods, this replaces any existing list. The value must be an ExtensionList4
     * or null, because the cast throws ClassCastException for any other Extension type. Passing
     * null drops extLst from the output.
     */
    public final void setExtensionList(Extension value) {
        extensionList = (ExtensionList4) value;
    }

    public final VaryColors getShowHorzBorder() {
        return showHorzBorder;
    }

    public final VaryColors getShowVertBorder() {
        return showVertBorder;
    }

    public final VaryColors getShowOutline() {
        return showOutline;
    }

    public final VaryColors getShowKeys() {
        return showKeys;
    }

    public final ShapeProperties2 getShapeProps() {
        return shapeProps;
    }

    public final TextBody getTextProps() {
        return textProps;
    }

    /**
     * Returns the stored list typed as Extension. It is null when no list was read or set.
     */
    public final Extension getExtensionList() {
        return extensionList;
    }
}

/*
 * Models a stylesheet as eleven optional parts, from number formats through fonts, fills, borders,
 * cell formats, cell styles, differential formats, table styles, colors and an extension list.
 * Each part is one object, not a list. It is either read from a child element, where a repeated
 * name replaces the earlier object, or supplied through the add and set methods. writeTo emits
 * every non-null part in one fixed order inside an ssml element in the spreadsheetml namespace,
 * independent of the input order. Getters return null for parts never read or supplied.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Stylesheet extends ElementReader {
    private NumberingFormats numFmts;

    /**
     * Creates numFmts only when none exists. It throws if one is already present, whether read
     * from XML or added earlier, so callers reach an existing one through getNumFmts. Unlike the
     * setters, it can never replace a present value.
     */
    public final NumberingFormats addNumFmts() {
        if (numFmts != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <numFmts> element can be added.");
        return (numFmts = new NumberingFormats());
    }

    private FontList fonts;

    private FillList fills;

    private BorderListElement borders;

    private CellStyleXfs cellStyleXfs;

    private CellFormats cellXfs;

    private CellStyles cellStyles;

    private CellFormatCollection dxfs;

    private TableStyles tableStyles;

    private StyleColors colors;

    private ExtensionList2 extLst;

    public Stylesheet(XmlReader reader) {
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Each case assigns its field directly, so a second child with the same name
                // replaces the first instead of merging with it. Unknown names return false.
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        numFmts = new NumberingFormats(reader);
                        break;
                    case 1:
                        fonts = new FontList(reader);
                        break;
                    case 2:
                        fills = new FillList(reader);
                        break;
                    case 3:
                        borders = new BorderListElement(reader);
                        break;
                    case 4:
                        cellStyleXfs = new CellStyleXfs(reader);
                        break;
                    case 5:
                        cellXfs = new CellFormats(reader);
                        break;
                    case 6:
                        cellStyles = new CellStyles(reader);
                        break;
                    case 7:
                        dxfs = new CellFormatCollection(reader);
                        break;
                    case 8:
                        tableStyles = new TableStyles(reader);
                        break;
                    case 9:
                        colors = new StyleColors(reader);
                        break;
                    case 10:
                        extLst = new ExtensionList2(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public Stylesheet() {
    }

    private static final NameIndex childNames = new NameIndex("numFmts", "fonts", "fills", "borders", "cellStyleXfs", "cellXfs", "cellStyles", "dxfs", "tableStyles", "colors", "extLst");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        // The caller's prefix is ignored: the element always uses prefix ssml and the
        // spreadsheetml namespace.
        writer.writeAttribute("ssml", elementName, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // The order of these blocks sets the child order in the output, with numFmts first and
        // extLst last, whatever order the input used. Null parts are skipped.
        if (numFmts != null) {
            numFmts.writeTo("ssml", writer, "numFmts");
        }
        if (fonts != null) {
            fonts.writeTo("ssml", writer, "fonts");
        }
        if (fills != null) {
            fills.writeTo("ssml", writer, "fills");
        }
        if (borders != null) {
            borders.writeTo("ssml", writer, "borders");
        }
        if (cellStyleXfs != null) {
            cellStyleXfs.writeTo("ssml", writer, "cellStyleXfs");
        }
        if (cellXfs != null) {
            cellXfs.writeTo("ssml", writer, "cellXfs");
        }
        if (cellStyles != null) {
            cellStyles.writeTo("ssml", writer, "cellStyles");
        }
        if (dxfs != null) {
            dxfs.writeTo("ssml", writer, "dxfs");
        }
        if (tableStyles != null) {
            tableStyles.writeTo("ssml", writer, "tableStyles");
        }
        if (colors != null) {
            colors.writeTo("ssml", writer, "colors");
        }
        if (extLst != null) {
            extLst.writeTo("ssml", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /**
     * This and the other setters replace any existing part without a check. Passing null drops
     * that part from the writeTo output.
     */
    public final void setFonts(FontList value) {
        fonts = value;
    }

    public final void setFills(FillList value) {
        fills = value;
    }

    public final void setBorders(BorderListElement value) {
        borders = value;
    }

    public final void setCellStyleXfs(CellStyleXfs value) {
        cellStyleXfs = value;
    }

    /**
     * Like addNumFmts, it throws when cellXfs already exists from reading or an earlier call.
     * There is no setter, so an existing CellFormats can only be reached through getCellXfs.
     */
    public final CellFormats addCellXfs() {
        if (cellXfs != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <cellXfs> element can be added.");
        return (cellXfs = new CellFormats());
    }

    public final void setCellStyles(CellStyles value) {
        cellStyles = value;
    }

    public final void setDxfs(CellFormatCollection value) {
        dxfs = value;
    }

    public final void setTableStyles(TableStyles value) {
        tableStyles = value;
    }

    public final void setColors(StyleColors value) {
        colors = value;
    }

    public final void setExtLst(ExtensionList2 value) {
        extLst = value;
    }

    /**
     * Null until a numFmts child is read or addNumFmts is called.
     */
    public final NumberingFormats getNumFmts() {
        return numFmts;
    }

    public final FontList getFonts() {
        return fonts;
    }

    public final FillList getFills() {
        return fills;
    }

    public final BorderListElement getBorders() {
        return borders;
    }

    public final CellStyleXfs getCellStyleXfs() {
        return cellStyleXfs;
    }

    public final CellFormats getCellXfs() {
        return cellXfs;
    }

    public final CellStyles getCellStyles() {
        return cellStyles;
    }

    public final CellFormatCollection getDxfs() {
        return dxfs;
    }

    public final TableStyles getTableStyles() {
        return tableStyles;
    }

    public final StyleColors getColors() {
        return colors;
    }

    public final ExtensionList2 getExtLst() {
        return extLst;
    }
}

/*
 * Models a table style: a GUID id, a name, an optional background, up to thirteen cell-formatting
 * parts for table regions, and an optional extension list. The reader constructor fills these from
 * attributes and child elements through one shared name table, while the add methods create each
 * part empty for code that builds a style by hand. writeTo then emits the id and name as
 * attributes, followed by every part that is present, in a fixed order. Each part is held in its
 * own nullable field, and null means the part is absent.
 */
package com.aspose.slides.internal.odf;

public class TableStyle3 extends ElementReader {
    /**
     * Created once with the field; setStyleId and initDefaults copy into this instance, while the
     * reader constructor replaces it with a Guid parsed from the styleId attribute.
     */
    private com.aspose.slides.ms.System.Guid styleId
            = new com.aspose.slides.ms.System.Guid();

    public final com.aspose.slides.ms.System.Guid getStyleId()
    {
        return styleId;
    }
    /**
     * Calls copyTo into the existing styleId instead of storing value, so this setter never makes
     * the field refer to the caller's object; value must not be null, since copyTo is called on
     * it.
     */
    public final void setStyleId(com.aspose.slides.ms.System.Guid value)
    {
        value.copyTo(styleId);
    }

    private String styleName;

    public final String getStyleName()
    {
        return styleName;
    }
    public final void setStyleName(String value)
    {
        styleName = value;
    }

    /**
     * Null until a tblBg child is read or addTableBackground is called; writeTo skips it while
     * null.
     */
    private ThemeableStyle tableBackground;

    public final ThemeableStyle getTableBackground()
    { return tableBackground; }

    /**
     * Each TableCellProperties2 field below follows the same rule: null means absent, a matching
     * child or the add method sets it, and writeTo emits it under its own element name.
     */
    private TableCellProperties2 wholeTable;

    public final TableCellProperties2 getWholeTable()
    { return wholeTable; }

    private TableCellProperties2 band1H;

    public final TableCellProperties2 getBand1H()
    { return band1H; }

    private TableCellProperties2 band2H;

    public final TableCellProperties2 getBand2H()
    { return band2H; }

    private TableCellProperties2 band1V;

    public final TableCellProperties2 getBand1V()
    { return band1V; }

    private TableCellProperties2 band2V;

    public final TableCellProperties2 getBand2V()
    { return band2V; }

    private TableCellProperties2 lastCol;

    public final TableCellProperties2 getLastCol()
    { return lastCol; }

    private TableCellProperties2 firstCol;

    public final TableCellProperties2 getFirstCol()
    { return firstCol; }

    private TableCellProperties2 lastRow;

    public final TableCellProperties2 getLastRow()
    { return lastRow; }

    private TableCellProperties2 seCell;

    public final TableCellProperties2 getSeCell()
    { return seCell; }

    private TableCellProperties2 swCell;

    public final TableCellProperties2 getSwCell()
    { return swCell; }

    private TableCellProperties2 firstRow;

    public final TableCellProperties2 getFirstRow()
    { return firstRow; }

    private TableCellProperties2 neCell;

    public final TableCellProperties2 getNeCell()
    { return neCell; }

    private TableCellProperties2 nwCell;

    public final TableCellProperties2 getNwCell()
    { return nwCell; }

    /**
     * Declared as ExtensionList3, but exposed and set through the Extension type.
     */
    private ExtensionList3 extLst;

    public final Extension getExtensionList()
    { return extLst; }

    /**
     * initDefaults runs first, so styleId holds Guid.Empty when the input has no styleId
     * attribute; styleName then stays null.
     */
    public TableStyle3(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        initDefaults();

        this.readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Only indices 0 and 1 are attributes here; an attribute named like a child
                // element, such as tblBg, reaches default and returns false.
                switch (styleElementNames.indexOf(name)) {
                    case 0:
                        // The attribute text is parsed by the Guid constructor, replacing the
                        // instance created with the field.
                        styleId = new com.aspose.slides.ms.System.Guid(value);
                        return true;

                    case 1:
                        styleName = value;
                        return true;

                    default:
                        return false;
                }
            }
        });

        this.readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child) {
                // Indices 2 to 16 are child elements, so a child named styleId or styleName lands
                // in default. A repeated child replaces the earlier part and the last one read
                // wins, unlike the add methods, which throw.
                switch (styleElementNames.indexOf(reader.getLocalName() )) {
                    case 2:
                        tableBackground = new ThemeableStyle(reader);
                        break;

                    case 3:
                        wholeTable = new TableCellProperties2(reader);
                        break;

                    case 4:
                        band1H = new TableCellProperties2(reader);
                        break;

                    case 5:
                        band2H = new TableCellProperties2(reader);
                        break;

                    case 6:
                        band1V = new TableCellProperties2(reader);
                        break;

                    case 7:
                        band2V = new TableCellProperties2(reader);
                        break;

                    case 8:
                        lastCol = new TableCellProperties2(reader);
                        break;

                    case 9:
                        firstCol = new TableCellProperties2(reader);
                        break;

                    case 10:
                        lastRow = new TableCellProperties2(reader);
                        break;

                    case 11:
                        seCell = new TableCellProperties2(reader);
                        break;

                    case 12:
                        swCell = new TableCellProperties2(reader);
                        break;

                    case 13:
                        firstRow = new TableCellProperties2(reader);
                        break;

                    case 14:
                        neCell = new TableCellProperties2(reader);
                        break;

                    case 15:
                        nwCell = new TableCellProperties2(reader);
                        break;

                    case 16:
                        extLst = new ExtensionList3(reader);
                        break;

                    // Unknown children return false; every matched case breaks out to the shared
                    // return true below.
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    public TableStyle3() {
        initDefaults();
    }

    /**
     * Shared by both constructors; it resets styleId to Guid.Empty by copying into the existing
     * instance and leaves every part null.
     */
    private void initDefaults() {
        com.aspose.slides.ms.System.Guid.Empty.copyTo(styleId);
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName) {
        // This three-argument call with a null value is paired with writeEndElement at the end;
        // all attributes and parts are written between the two.
        writer.writeAttribute(prefix, localName, (String)null);
        // formatGuid gets a copy of styleId, and its text is upper-cased and wrapped in braces, so
        // the attribute always has the form {TEXT}.
        writer.writeUriAttribute(
                "styleId",
                com.aspose.slides.ms.System.StringExtensions.concat("{", com.aspose.slides.ms.System.StringExtensions.toUpper( com.aspose.slides.ms.System.Xml.NumberParser.formatGuid(styleId.copy()) ), "}")
        );
        writer.writeUriAttribute("styleName", styleName);

        // Parts are written in the order of the name table, tblBg first and extLst last, whatever
        // order they were read in; each null part is skipped, and every part uses prefix a
        // regardless of the prefix argument.
        if (tableBackground != null)
            tableBackground.writeTo("a", writer, "tblBg");

        if (wholeTable != null)
            wholeTable.writeTo("a", writer, "wholeTbl");

        if (band1H != null)
            band1H.writeTo("a", writer, "band1H");

        if (band2H != null)
            band2H.writeTo("a", writer, "band2H");

        if (band1V != null)
            band1V.writeTo("a", writer, "band1V");

        if (band2V != null)
            band2V.writeTo("a", writer, "band2V");

        if (lastCol != null)
            lastCol.writeTo("a", writer, "lastCol");

        if (firstCol != null)
            firstCol.writeTo("a", writer, "firstCol");

        if (lastRow != null)
            lastRow.writeTo("a", writer, "lastRow");

        if (seCell != null)
            seCell.writeTo("a", writer, "seCell");

        if (swCell != null)
            swCell.writeTo("a", writer, "swCell");

        if (firstRow != null)
            firstRow.writeTo("a", writer, "firstRow");

        if (neCell != null)
            neCell.writeTo("a", writer, "neCell");

        if (nwCell != null)
            nwCell.writeTo("a", writer, "nwCell");

        if (extLst != null)
            extLst.writeTo("a", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * Each add method creates an empty part, stores it and returns it for the caller to fill;
     * calling it again, or after the same part was read from XML, throws instead of replacing it.
     */
    public final ThemeableStyle addTableBackground() {
        if (tableBackground != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <tblBg> element can be added.");

        tableBackground = new ThemeableStyle();

        return tableBackground;
    }

    /**
     * Same pattern as addTableBackground; the error message names the element that already exists.
     */
    public final TableCellProperties2 addWholeTable() {
        if (wholeTable != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <wholeTbl> element can be added.");

        wholeTable = new TableCellProperties2();

        return wholeTable;
    }

    public final TableCellProperties2 addBand1H() {
        if (band1H != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <band1H> element can be added.");

        band1H = new TableCellProperties2();

        return band1H;
    }

    public final TableCellProperties2 addBand2H() {
        if (band2H != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <band2H> element can be added.");

        band2H = new TableCellProperties2();

        return band2H;
    }

    public final TableCellProperties2 addBand1V() {
        if (band1V != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <band1V> element can be added.");

        band1V = new TableCellProperties2();

        return band1V;
    }

    public final TableCellProperties2 addBand2V() {
        if (band2V != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <band2V> element can be added.");

        band2V = new TableCellProperties2();

        return band2V;
    }

    public final TableCellProperties2 addLastCol() {
        if (lastCol != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <lastCol> element can be added.");

        lastCol = new TableCellProperties2();

        return lastCol;
    }

    public final TableCellProperties2 addFirstCol() {
        if (firstCol != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <firstCol> element can be added.");

        firstCol = new TableCellProperties2();

        return firstCol;
    }

    public final TableCellProperties2 addLastRow() {
        if (lastRow != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <lastRow> element can be added.");

        lastRow = new TableCellProperties2();

        return lastRow;
    }

    public final TableCellProperties2 addSeCell() {
        if (seCell != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <seCell> element can be added.");

        seCell = new TableCellProperties2();

        return seCell;
    }

    public final TableCellProperties2 addSwCell() {
        if (swCell != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <swCell> element can be added.");

        swCell = new TableCellProperties2();

        return swCell;
    }

    public final TableCellProperties2 addFirstRow() {
        if (firstRow != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <firstRow> element can be added.");

        firstRow = new TableCellProperties2();

        return firstRow;
    }

    public final TableCellProperties2 addNeCell() {
        if (neCell != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <neCell> element can be added.");

        neCell = new TableCellProperties2();

        return neCell;
    }

    /**
     * The last of the region add methods; extLst has no add method here and is set through
     * setExtensionList instead.
     */
    public final TableCellProperties2 addNwCell() {
        if (nwCell != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <nwCell> element can be added.");

        nwCell = new TableCellProperties2();

        return nwCell;
    }

    /**
     * Because of the cast, the argument must be an ExtensionList3 or null, and any other Extension
     * throws ClassCastException. Unlike the add methods, this replaces an existing list without
     * complaint.
     */
    public final void setExtensionList(Extension extension) {
        extLst = (ExtensionList3)extension;
    }

    /**
     * One table serves both handlers: indices 0 and 1 are the attribute names and 2 to 16 the
     * child element names. The case numbers in the constructor depend on this order, so inserting
     * or reordering a name shifts them.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex styleElementNames = new com.aspose.slides.internal.conversion.NameIndex(
            "styleId",
            "styleName",
            "tblBg",
            "wholeTbl",
            "band1H",
            "band2H",
            "band1V",
            "band2V",
            "lastCol",
            "firstCol",
            "lastRow",
            "seCell",
            "swCell",
            "firstRow",
            "neCell",
            "nwCell",
            "extLst"
    );
}

/*
 * Holds one spreadsheet worksheet as a tree of child-element objects, either parsed from an
 * XmlReader or assembled empty and filled through setters, and writes it back out as XML. The
 * reading constructor maps each child element's local name through elementOrder to a case that
 * builds the matching object from the same reader, so the input order does not decide which field
 * is filled. writeTo emits the fields in one fixed sequence that mirrors elementOrder, skips null
 * optional parts, and writes every column group and conditional formatting in insertion order.
 * sheetData is the one part written without a null check, so it must be set before writeTo runs.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Each field holds at most one child element, except columns and conditionalFormattings, which
 * collect every occurrence; a null field means the element is absent and is left out of the
 * output.
 */
public class Worksheet extends ElementReader {

    private SheetPr sheetProperties;
    private RangeReference dimension;
    private SheetViews sheetViews;
    private SheetFormatPr sheetFormatProperties;
    /**
     * One ColumnList per cols element; parsing appends, and writeTo writes each as its own cols
     * element, so two groups read produce two groups written.
     */
    private List<ColumnList> columns;
    /**
     * Never null after the no-argument constructor; the reading constructor sets it only when a
     * sheetData element is read, while writeTo dereferences it unconditionally.
     */
    private SheetData sheetData;
    private CalcProperties sheetCalcProperties;
    private SheetProtection sheetProtection;
    private ProtectedRanges protectedRanges;
    private Scenarios scenarios;
    private AutoFilter autoFilter;
    private SortState sortState;
    private PivotDataField dataConsolidate;
    private CustomSheetViewList customSheetViews;
    private MergeCells mergeCells;
    private PhoneticProperties phoneticProperties;
    /**
     * Repeating element kept as a list, emitted in the order items were read or added.
     */
    private List<ConditionalFormatting> conditionalFormattings;
    private DataValidations dataValidations;
    private Hyperlinks hyperlinks;
    private PrintOptions printOptions;
    private PageMargins pageMargins;
    private PageSetup pageSetup;
    private HeaderFooter headerFooter;
    /**
     * rowBreaks and colBreaks share a type; only the field, and so the tag rowBreaks or colBreaks,
     * tells them apart.
     */
    private RowColBreaks rowBreaks;
    private RowColBreaks colBreaks;
    private CustomProperties customProperties;
    private CellWatchList cellWatches;
    private IgnoredErrors ignoredErrors;
    private CellSmartTags smartTags;
    private SharedRelationshipRef drawing;
    private RelationshipIdRef legacyDrawing;
    private RelationshipIdRef legacyDrawingHF;
    private RelationshipRef picture;
    private OleObjects oleObjects;
    private ControlList2 controls;
    private WebPublishItems webPublishItems;
    /**
     * Has no setter; after construction, createTableParts is the only way to add it, and it
     * refuses when one already exists.
     */
    private TablePartList tableParts;
    private ExtensionList2 extensionList;

    /**
     * Builds the worksheet from the element the reader is positioned on, dispatching each child to
     * a constructor that consumes it from the same reader.
     */
    public Worksheet(XmlReader reader) {

        // The two lists must exist before readChildren runs, since cases 4 and 16 append to them.
        initFields();

        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // The lookup uses the enclosing reader's current local name; the resulting index,
                // such as 4 for cols or 36 for tableParts, picks the case. Single-valued cases
                // overwrite, so if the same element appears twice, the later one wins.
                switch (elementOrder.indexOf(reader.getLocalName())) {
                    case 0:
                        sheetProperties = new SheetPr(reader);
                        break;
                    case 1:
                        dimension = new RangeReference(reader);
                        break;
                    case 2:
                        sheetViews = new SheetViews(reader);
                        break;
                    case 3:
                        sheetFormatProperties = new SheetFormatPr(reader);
                        break;
                    case 4:
                        // cols may repeat, so each occurrence is appended rather than replacing
                        // the previous one.
                        final ColumnList column = new ColumnList(reader);
                        columns.addItem(column);
                        break;
                    case 5:
                        sheetData = new SheetData(reader);
                        break;
                    case 6:
                        sheetCalcProperties = new CalcProperties(reader);
                        break;
                    case 7:
                        sheetProtection = new SheetProtection(reader);
                        break;
                    case 8:
                        protectedRanges = new ProtectedRanges(reader);
                        break;
                    case 9:
                        scenarios = new Scenarios(reader);
                        break;
                    case 10:
                        autoFilter = new AutoFilter(reader);
                        break;
                    case 11:
                        sortState = new SortState(reader);
                        break;
                    case 12:
                        dataConsolidate = new PivotDataField(reader);
                        break;
                    case 13:
                        customSheetViews = new CustomSheetViewList(reader);
                        break;
                    case 14:
                        mergeCells = new MergeCells(reader);
                        break;
                    case 15:
                        phoneticProperties = new PhoneticProperties(reader);
                        break;
                    case 16:
                        // Appended in reading order, which is the order writeTo later emits them
                        // in.
                        final ConditionalFormatting conditionalFormatting = new ConditionalFormatting(reader);
                        conditionalFormattings.addItem(conditionalFormatting);
                        break;
                    case 17:
                        dataValidations = new DataValidations(reader);
                        break;
                    case 18:
                        hyperlinks = new Hyperlinks(reader);
                        break;
                    case 19:
                        printOptions = new PrintOptions(reader);
                        break;
                    case 20:
                        pageMargins = new PageMargins(reader);
                        break;
                    case 21:
                        pageSetup = new PageSetup(reader);
                        break;
                    case 22:
                        headerFooter = new HeaderFooter(reader);
                        break;
                    case 23:
                        // Cases 23 and 24 build the same type; only the case number decides
                        // whether rowBreaks or colBreaks receives it.
                        rowBreaks = new RowColBreaks(reader);
                        break;
                    case 24:
                        colBreaks = new RowColBreaks(reader);
                        break;
                    case 25:
                        customProperties = new CustomProperties(reader);
                        break;
                    case 26:
                        cellWatches = new CellWatchList(reader);
                        break;
                    case 27:
                        ignoredErrors = new IgnoredErrors(reader);
                        break;
                    case 28:
                        smartTags = new CellSmartTags(reader);
                        break;
                    case 29:
                        drawing = new SharedRelationshipRef(reader);
                        break;
                    case 30:
                        legacyDrawing = new RelationshipIdRef(reader);
                        break;
                    case 31:
                        legacyDrawingHF = new RelationshipIdRef(reader);
                        break;
                    case 32:
                        picture = new RelationshipRef(reader);
                        break;
                    case 33:
                        oleObjects = new OleObjects(reader);
                        break;
                    case 34:
                        controls = new ControlList2(reader);
                        break;
                    case 35:
                        webPublishItems = new WebPublishItems(reader);
                        break;
                    case 36:
                        tableParts = new TablePartList(reader);
                        break;
                    case 37:
                        extensionList = new ExtensionList2(reader);
                        break;
                    // Any index outside 0 to 37, meaning a name not found in elementOrder, returns
                    // false so readChildren learns this handler did not take the element.
                    default:
                        return false;
                }
                // Reports the element as handled once its object has been built from the reader.
                return true;
            }
        });
    }

    /**
     * Creates an empty worksheet for building in code; every optional part starts null, and
     * sheetData gets an empty SheetData so writeTo can always emit sheetData.
     */
    public Worksheet() {
        initFields();
        sheetData = new SheetData();
    }

    /**
     * Shared by both constructors so the repeated-element lists are never null; addColumn,
     * addConditionalFormatting, getColumns, getConditionalFormattings and writeTo all rely on
     * this.
     */
    private void initFields() {
        columns = new List<ColumnList>();
        conditionalFormattings = new List<ConditionalFormatting>();
    }

    /**
     * Writes the whole worksheet: the root element, the relationships namespace if needed, then
     * the children in the fixed order of elementOrder, then the closing tag.
     */
    @Override
    public void writeTo(String parentPrefix, UriMappingXmlReader writer, String rootTag) {
        // Uses rootTag and binds the prefix ssml to the spreadsheetml main namespace; the
        // writeEndElement at the end closes what this opens.
        writer.writeAttribute("ssml", rootTag, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

        // The r prefix for relationship ids is declared only when the writer cannot already
        // resolve that namespace, so it is not declared again when an enclosing element has it in
        // scope.
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeQualifiedAttribute("xmlns", "r", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        // Each optional part follows this pattern: it is written under its schema tag only when
        // the field is non-null, so setting a field to null drops that element from the output.
        if (sheetProperties != null)
            sheetProperties.writeTo("ssml", writer, "sheetPr");

        if (dimension != null)
            dimension.writeTo("ssml", writer, "dimension");

        if (sheetViews != null)
            sheetViews.writeTo("ssml", writer, "sheetViews");

        if (sheetFormatProperties != null)
            sheetFormatProperties.writeTo("ssml", writer, "sheetFormatPr");

        // Writes every column group, or none if the list is empty; the cast is needed because the
        // raw Iterator yields Object.
        Iterator iterator = columns.iterator();
        try {
            while (iterator.hasNext())
                ((ColumnList) iterator.next()).writeTo("ssml", writer, "cols");
        } finally {
            // Runs even when a child write throws, disposing the iterator if it implements
            // IDisposable.
            if (ValueConverter.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        // Written without a null check, between the cols groups and sheetCalcPr as elementOrder
        // places it.
        sheetData.writeTo("ssml", writer, "sheetData");

        if (sheetCalcProperties != null)
            sheetCalcProperties.writeTo("ssml", writer, "sheetCalcPr");

        if (sheetProtection != null)
            sheetProtection.writeTo("ssml", writer, "sheetProtection");

        if (protectedRanges != null)
            protectedRanges.writeTo("ssml", writer, "protectedRanges");

        if (scenarios != null)
            scenarios.writeTo("ssml", writer, "scenarios");

        if (autoFilter != null)
            autoFilter.writeTo("ssml", writer, "autoFilter");

        if (sortState != null)
            sortState.writeTo("ssml", writer, "sortState");

        if (dataConsolidate != null)
            dataConsolidate.writeTo("ssml", writer, "dataConsolidate");

        if (customSheetViews != null)
            customSheetViews.writeTo("ssml", writer, "customSheetViews");

        if (mergeCells != null)
            mergeCells.writeTo("ssml", writer, "mergeCells");

        if (phoneticProperties != null)
            phoneticProperties.writeTo("ssml", writer, "phoneticPr");

        // Conditional formattings go after phoneticPr and before dataValidations, each as its own
        // conditionalFormatting element.
        Iterator formattingIterator = conditionalFormattings.iterator();
        try {
            while (formattingIterator.hasNext())
                ((ConditionalFormatting) formattingIterator.next()).writeTo("ssml", writer, "conditionalFormatting");
        } finally {
            if (ValueConverter.isInstance(formattingIterator, IDisposable.class))
                ((IDisposable) formattingIterator).dispose();
        }

        if (dataValidations != null)
            dataValidations.writeTo("ssml", writer, "dataValidations");

        if (hyperlinks != null)
            hyperlinks.writeTo("ssml", writer, "hyperlinks");

        if (printOptions != null)
            printOptions.writeTo("ssml", writer, "printOptions");

        if (pageMargins != null)
            pageMargins.writeTo("ssml", writer, "pageMargins");

        if (pageSetup != null)
            pageSetup.writeTo("ssml", writer, "pageSetup");

        if (headerFooter != null)
            headerFooter.writeTo("ssml", writer, "headerFooter");

        // Both breaks use the same writer call on the same type; only the tag passed in differs.
        if (rowBreaks != null)
            rowBreaks.writeTo("ssml", writer, "rowBreaks");

        if (colBreaks != null)
            colBreaks.writeTo("ssml", writer, "colBreaks");

        if (customProperties != null)
            customProperties.writeTo("ssml", writer, "customProperties");

        if (cellWatches != null)
            cellWatches.writeTo("ssml", writer, "cellWatches");

        if (ignoredErrors != null)
            ignoredErrors.writeTo("ssml", writer, "ignoredErrors");

        if (smartTags != null)
            smartTags.writeTo("ssml", writer, "smartTags");

        if (drawing != null)
            drawing.writeTo("ssml", writer, "drawing");

        if (legacyDrawing != null)
            legacyDrawing.writeTo("ssml", writer, "legacyDrawing");

        if (legacyDrawingHF != null)
            legacyDrawingHF.writeTo("ssml", writer, "legacyDrawingHF");

        if (picture != null)
            picture.writeTo("ssml", writer, "picture");

        if (oleObjects != null)
            oleObjects.writeTo("ssml", writer, "oleObjects");

        if (controls != null)
            controls.writeTo("ssml", writer, "controls");

        if (webPublishItems != null)
            webPublishItems.writeTo("ssml", writer, "webPublishItems");

        if (tableParts != null)
            tableParts.writeTo("ssml", writer, "tableParts");

        if (extensionList != null)
            extensionList.writeTo("ssml", writer, "extLst");

        // Closes the root element opened at the start, after extLst, the last element in the
        // sequence.
        writer.writeEndElement();
    }

    /**
     * Setters replace the single stored element; passing null removes it from the next writeTo
     * output.
     */
    public final void setSheetProperties(SheetPr property) {
        sheetProperties = property;
    }

    public final void setDimension(RangeReference value) {
        dimension = value;
    }

    public final void setSheetViews(SheetViews value) {
        sheetViews = value;
    }

    public final void setSheetFormatProperties(SheetFormatPr property) {
        sheetFormatProperties = property;
    }

    /**
     * Appends another cols group; nothing is replaced or deduplicated, so adding the same list
     * twice writes it twice.
     */
    public final void addColumn(ColumnList column) {
        columns.addItem(column);
    }

    public final void setSheetCalcProperties(CalcProperties property) {
        sheetCalcProperties = property;
    }

    public final void setSheetProtection(SheetProtection property) {
        sheetProtection = property;
    }

    public final void setProtectedRanges(ProtectedRanges ranges) {
        protectedRanges = ranges;
    }

    public final void setScenarios(Scenarios value) {
        scenarios = value;
    }

    public final void setAutoFilter(AutoFilter filter) {
        autoFilter = filter;
    }

    public final void setSortState(SortState value) {
        sortState = value;
    }

    public final void setDataConsolidate(PivotDataField value) {
        dataConsolidate = value;
    }

    public final void setCustomSheetViews(CustomSheetViewList views) {
        customSheetViews = views;
    }

    public final void setMergeCells(MergeCells cells) {
        mergeCells = cells;
    }

    public final void setPhoneticProperties(PhoneticProperties properties) {
        phoneticProperties = properties;
    }

    /**
     * Appends rather than replaces, so several conditionalFormatting elements can coexist, written
     * in the order added.
     */
    public final void addConditionalFormatting(ConditionalFormatting formatting) {
        conditionalFormattings.addItem(formatting);
    }

    public final void setDataValidations(DataValidations validations) {
        dataValidations = validations;
    }

    public final void setHyperlinks(Hyperlinks value) {
        hyperlinks = value;
    }

    public final void setPrintOptions(PrintOptions options) {
        printOptions = options;
    }

    public final void setPageMargins(PageMargins value) {
        pageMargins = value;
    }

    public final void setPageSetup(PageSetup setup) {
        pageSetup = setup;
    }

    public final void setHeaderFooter(HeaderFooter value) {
        headerFooter = value;
    }

    /**
     * Stored apart from colBreaks even though both use RowColBreaks.
     */
    public final void setRowBreaks(RowColBreaks breaks) {
        rowBreaks = breaks;
    }

    public final void setColBreaks(RowColBreaks breaks) {
        colBreaks = breaks;
    }

    public final void setCustomProperties(CustomProperties properties) {
        customProperties = properties;
    }

    public final void setCellWatches(CellWatchList watches) {
        cellWatches = watches;
    }

    public final void setIgnoredErrors(IgnoredErrors value) {
        ignoredErrors = value;
    }

    public final void setSmartTags(CellSmartTags tags) {
        smartTags = tags;
    }

    public final void setDrawing(SharedRelationshipRef value) {
        drawing = value;
    }

    public final void setLegacyDrawing(RelationshipIdRef ref) {
        legacyDrawing = ref;
    }

    public final void setLegacyDrawingHF(RelationshipIdRef ref) {
        legacyDrawingHF = ref;
    }

    public final void setPicture(RelationshipRef ref) {
        picture = ref;
    }

    public final void setOleObjects(OleObjects objects) {
        oleObjects = objects;
    }

    public final void setControls(ControlList2 list) {
        controls = list;
    }

    public final void setWebPublishItems(WebPublishItems items) {
        webPublishItems = items;
    }

    /**
     * Creates and stores an empty TablePartList and returns it so the caller fills it in place. A
     * second call throws, and so does a call on a worksheet parsed from XML that already contained
     * tableParts.
     */
    public final TablePartList createTableParts() {
        if (tableParts != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <tableParts> element can be added.");

        tableParts = new TablePartList();
        return tableParts;
    }

    public final void setExtensionList(ExtensionList2 list) {
        extensionList = list;
    }

    /**
     * Getters return the stored element, or null when it was neither read nor set.
     */
    public final SheetPr getSheetProperties() {
        return sheetProperties;
    }

    public final RangeReference getDimension() {
        return dimension;
    }

    public final SheetViews getSheetViews() {
        return sheetViews;
    }

    public final SheetFormatPr getSheetFormatProperties() {
        return sheetFormatProperties;
    }

    /**
     * Returns the column groups as an array in insertion order; an empty list gives a zero-length
     * array.
     */
    public final ColumnList[] getColumns() {
        return columns.toArray(new ColumnList[0]);
    }

    /**
     * Never null for a worksheet from the no-argument constructor; for a parsed one, null when the
     * input had no sheetData element.
     */
    public final SheetData getSheetData() {
        return sheetData;
    }

    public final CalcProperties getSheetCalcProperties() {
        return sheetCalcProperties;
    }

    public final SheetProtection getSheetProtection() {
        return sheetProtection;
    }

    public final ProtectedRanges getProtectedRanges() {
        return protectedRanges;
    }

    public final Scenarios getScenarios() {
        return scenarios;
    }

    public final AutoFilter getAutoFilter() {
        return autoFilter;
    }

    public final SortState getSortState() {
        return sortState;
    }

    public final PivotDataField getDataConsolidate() {
        return dataConsolidate;
    }

    public final CustomSheetViewList getCustomSheetViews() {
        return customSheetViews;
    }

    public final MergeCells getMergeCells() {
        return mergeCells;
    }

    public final PhoneticProperties getPhoneticProperties() {
        return phoneticProperties;
    }

    /**
     * Returns the formattings as an array in the order they were read or added; zero-length when
     * there are none.
     */
    public final ConditionalFormatting[] getConditionalFormattings() {
        return conditionalFormattings.toArray(new ConditionalFormatting[0]);
    }

    public final DataValidations getDataValidations() {
        return dataValidations;
    }

    public final Hyperlinks getHyperlinks() {
        return hyperlinks;
    }

    public final PrintOptions getPrintOptions() {
        return printOptions;
    }

    public final PageMargins getPageMargins() {
        return pageMargins;
    }

    public final PageSetup getPageSetup() {
        return pageSetup;
    }

    public final HeaderFooter getHeaderFooter() {
        return headerFooter;
    }

    public final RowColBreaks getRowBreaks() {
        return rowBreaks;
    }

    public final RowColBreaks getColBreaks() {
        return colBreaks;
    }

    public final CustomProperties getCustomProperties() {
        return customProperties;
    }

    public final CellWatchList getCellWatches() {
        return cellWatches;
    }

    public final IgnoredErrors getIgnoredErrors() {
        return ignoredErrors;
    }

    public final CellSmartTags getSmartTags() {
        return smartTags;
    }

    public final SharedRelationshipRef getDrawing() {
        return drawing;
    }

    public final RelationshipIdRef getLegacyDrawing() {
        return legacyDrawing;
    }

    public final RelationshipIdRef getLegacyDrawingHF() {
        return legacyDrawingHF;
    }

    public final RelationshipRef getPicture() {
        return picture;
    }

    public final OleObjects getOleObjects() {
        return oleObjects;
    }

    public final ControlList2 getControls() {
        return controls;
    }

    public final WebPublishItems getWebPublishItems() {
        return webPublishItems;
    }

    /**
     * Null until a tableParts element is parsed or createTableParts is called.
     */
    public final TablePartList getTableParts() {
        return tableParts;
    }

    public final ExtensionList2 getExtensionList() {
        return extensionList;
    }

    // Child element names in schema order; the index selects the field filled while parsing.
    private static final NameIndex elementOrder = new NameIndex("sheetPr", "dimension", "sheetViews", "sheetFormatPr",
            "cols", "sheetData", "sheetCalcPr", "sheetProtection", "protectedRanges", "scenarios", "autoFilter",
            "sortState", "dataConsolidate", "customSheetViews", "mergeCells", "phoneticPr", "conditionalFormatting",
            "dataValidations", "hyperlinks", "printOptions", "pageMargins", "pageSetup", "headerFooter", "rowBreaks",
            "colBreaks", "customProperties", "cellWatches", "ignoredErrors", "smartTags", "drawing", "legacyDrawing",
            "legacyDrawingHF", "picture", "oleObjects", "controls", "webPublishItems", "tableParts", "extLst");
}

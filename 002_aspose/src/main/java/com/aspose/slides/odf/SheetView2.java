/*
 * Maps one sheet view XML element to an object and back. readElement first reads the element's
 * attributes into typed fields through readAttributes. It then walks the child elements, building
 * an object for each of ten known child names and skipping any other element. writeElement emits
 * the attributes, leaving out most of those that equal their DEFAULT_ constants, and then the
 * non-null children in a fixed order. initCallbacks builds factory and setter pairs that route to
 * private create and set methods; each create method throws if its child already exists. The
 * nested delegate classes run an apply or create call through AsyncInvoker begin and finish calls.
 */
package com.aspose.slides.odf;
import com.aspose.slides.internal.odf.SheetState;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.UUID;
import com.aspose.slides.internal.odf.SheetViewType;

/**
 * Holds the attributes as plain fields and the children as object references. A null child
 * reference means that child is neither read nor written.
 */
public class SheetView2 extends ElementBase2 {
    // Pane
    private SheetPane.PaneFactory paneFactory;
    /**
     * Like every factory and setter field here, it stays null until initCallbacks assigns it, so
     * the matching public getter returns null before that.
     */
    private SheetPane.PaneApplier paneSetter;
    // Selection
    private Selection.SelectionFactory selectionFactory;
    /**
     * Routes to setSelection, which replaces the current selection without the duplicate check
     * that createSelection performs.
     */
    private Selection.SelectionApplier selectionSetter;
    // RowBreaks
    private RowBreaks.RowBreaksFactory rowBreaksFactory;
    /**
     * Row and column breaks share the RowBreaks type; only the field and the element name written
     * for it tell them apart.
     */
    private RowBreaks.RowBreaksApplier rowBreaksSetter;
    // ColBreaks
    private RowBreaks.RowBreaksFactory colBreaksFactory;
    /**
     * Routes to setColBreaks, so a RowBreaks passed here ends up under the colBreaks element, not
     * rowBreaks.
     */
    private RowBreaks.RowBreaksApplier colBreaksSetter;
    // PageMargins
    private PageMargins.Supplier pageMarginsFactory;
    /**
     * Routes to setPageMargins. Passing null clears the child, after which the factory can create
     * a new one.
     */
    private PageMargins.Action pageMarginsSetter;
    // PrintOptions
    private PrintOptions2.PrintOptionsSupplier printOptionsFactory;
    /**
     * Calls setPrintOptions, which assigns without checking whether printOptions was already set.
     */
    private PrintOptions2.PrintOptionsConsumer printOptionsSetter;
    // PageSetup
    private PageSetup2.PageSetupSupplier pageSetupFactory;
    /**
     * Calls setPageSetup, which overwrites any existing pageSetup without checking.
     */
    private PageSetup2.PageSetupConsumer pageSetupSetter;
    // HeaderFooter
    private HeaderFooter2.HeaderFooterFactory headerFooterFactory;
    /**
     * Calls setHeaderFooter, which stores the given object, null included, directly.
     */
    private HeaderFooter2.HeaderFooterCallback headerFooterSetter;
    // AutoFilter
    private AutoFilter.AutoFilterCreator autoFilterFactory;
    /**
     * Calls setAutoFilter, which overwrites any existing autoFilter.
     */
    private AutoFilter.AutoFilterUpdater autoFilterSetter;
    // ExtensionList
    private ExtensionList5.ExtensionFactory extLstFactory;
    /**
     * Calls setExtLst, which replaces the list without the duplicate check.
     */
    private ExtensionList5.ExtensionProcessor extLstSetter;
    // Accessable fields
    // guid
    private com.aspose.slides.ms.System.Guid guidHolder;
    // scale
    private long scale;
    // colorId
    private long colorId;
    // showPageBreaks
    private boolean showPageBreaks;
    // showFormulas
    private boolean showFormulas;
    // showGridLines
    private boolean showGridLines;
    // showRowCol
    private boolean showRowCol;
    // outlineSymbols
    private boolean outlineSymbols;
    // zeroValues
    private boolean zeroValues;
    // fitToPage
    private boolean fitToPage;
    // printArea
    private boolean printArea;
    // filter
    private boolean filter;
    // showAutoFilter
    private boolean showAutoFilter;
    // hiddenRows
    private boolean hiddenRows;
    // hiddenColumns
    private boolean hiddenColumns;
    // state
    private int state;
    // filterUnique
    private boolean filterUnique;
    // view
    private int view;
    // showRuler
    private boolean showRuler;
    // topLeftCell
    private String topLeftCell;
    // pane
    private SheetPane pane;
    // selection
    private Selection selection;
    // rowBreaks
    private RowBreaks rowBreaks;
    // colBreaks
    private RowBreaks colBreaks;
    // pageMargins
    private PageMargins pageMargins;
    // printOptions
    private PrintOptions2 printOptions;
    // pageSetup
    private PageSetup2 pageSetup;
    // headerFooter
    private HeaderFooter2 headerFooter;
    // autoFilter
    private AutoFilter autoFilter;
    // extLst
    private ExtensionList5 extLst;
    /**
     * The default for scale
     */
    public static final long DEFAULT_SCALE = 100;
    /**
     * The default for colorId
     */
    public static final long DEFAULT_COLOR_ID = 64;
    /**
     * The default for showPageBreaks
     */
    public static final boolean DEFAULT_SHOW_PAGE_BREAKS = false;
    /**
     * The default for showFormulas
     */
    public static final boolean DEFAULT_SHOW_FORMULAS = false;
    /**
     * The default for showGridLines
     */
    public static final boolean DEFAULT_SHOW_GRID_LINES = true;
    /**
     * The default for showRowCol
     */
    public static final boolean DEFAULT_SHOW_ROW_COL = true;
    /**
     * The default for outlineSymbols
     */
    public static final boolean DEFAULT_OUTLINE_SYMBOLS = true;
    /**
     * The default for zeroValues
     */
    public static final boolean DEFAULT_ZERO_VALUES = true;
    /**
     * The default for fitToPage
     */
    public static final boolean DEFAULT_FIT_TO_PAGE = false;
    /**
     * The default for printArea
     */
    public static final boolean DEFAULT_PRINT_AREA = false;
    /**
     * The default for filter
     */
    public static final boolean DEFAULT_FILTER = false;
    /**
     * The default for showAutoFilter
     */
    public static final boolean DEFAULT_SHOW_AUTO_FILTER = false;
    /**
     * The default for hiddenRows
     */
    public static final boolean DEFAULT_HIDDEN_ROWS = false;
    /**
     * The default for hiddenColumns
     */
    public static final boolean DEFAULT_HIDDEN_COLUMNS = false;
    /**
     * The default for state
     */
    public static final int DEFAULT_STATE = SheetState.parse("visible");
    /**
     * The default for filterUnique
     */
    public static final boolean DEFAULT_FILTER_UNIQUE = false;
    /**
     * The default for view
     */
    public static final int DEFAULT_VIEW = SheetViewType.fromName("normal");
    /**
     * The default for showRuler
     */
    public static final boolean DEFAULT_SHOW_RULER = true;

    /**
     * One lookup table serves both children and attributes, and a name's position is its case
     * number in the switches below. Positions 0 to 9 are child elements and 10 to 29 are
     * attributes. The children switch handles only 0 to 9, so a child element named like an
     * attribute, such as scale, is skipped. The attribute switch handles only 10 to 29, so an
     * attribute named pane is ignored. Inserting or reordering a name shifts every later case
     * number.
     */
    private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap("pane", "selection", "rowBreaks",
            "colBreaks", "pageMargins", "printOptions", "pageSetup", "headerFooter", "autoFilter", "extLst", "guid",
            "scale", "colorId", "showPageBreaks", "showFormulas", "showGridLines", "showRowCol", "outlineSymbols",
            "zeroValues", "fitToPage", "printArea", "filter", "showAutoFilter", "hiddenRows", "hiddenColumns", "state",
            "filterUnique", "view", "showRuler", "topLeftCell");

    /**
     * Reads the element the reader is positioned on, attributes first and then children, up to the
     * matching end tag. Child objects are replaced if the same child name appears twice, so the
     * last one read wins.
     */
    @Override
    protected void readElement(XmlReader reader) {
        // The name is captured before readAttributes moves the reader onto attributes, and the
        // loop uses it to recognise this element's own end tag.
        String parentName = reader.getLocalName();
        // readAttributes ends with moveToElement, so the empty-element check below sees the
        // element itself and not its last attribute.
        readAttributes(reader);
        // An empty element has no end tag, so entering the loop would read past it into sibling
        // nodes and consume them as children.
        if (reader.isEmptyElement()) {
            // If the current element is empty, we don't fall to Read()
            return;
        }
        // reader.skip() already leaves the reader on the node after the skipped subtree. This flag
        // makes the next loop test use that node instead of calling read() again, which would step
        // over a sibling.
        boolean skipped = false;
        // When skipped is true and the reader is not at end of file, read() is short-circuited.
        // Otherwise read() advances, and the loop stops when it returns false or when it reaches
        // an EndElement whose local name equals parentName.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getLocalName(), parentName))) {
            // Cleared on every pass so that only the pass right after a skip avoids read().
            skipped = false;
            // Text, whitespace, comments and end tags of nested children fall through here with no
            // action, and the loop simply reads on.
            if (reader.getNodeType() == XmlNodeType.Element) {
                // indexOf returns the name's position in ELEMENT_NAMES. Any value other than 0 to
                // 9, including a miss, goes to the default branch.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                case 0:
                    // Each child constructor takes the reader positioned on the child's start tag.
                    // A second pane element replaces the first without error, unlike createPane.
                    pane = new SheetPane(reader);
                    continue;
                case 1:
                    selection = new Selection(reader);
                    continue;
                case 2:
                    rowBreaks = new RowBreaks(reader);
                    continue;
                // colBreaks is parsed with the same RowBreaks type used for rowBreaks.
                case 3:
                    // Stored separately from rowBreaks and written back under the colBreaks name.
                    colBreaks = new RowBreaks(reader);
                    continue;
                case 4:
                    pageMargins = new PageMargins(reader);
                    continue;
                case 5:
                    printOptions = new PrintOptions2(reader);
                    continue;
                case 6:
                    pageSetup = new PageSetup2(reader);
                    continue;
                case 7:
                    headerFooter = new HeaderFooter2(reader);
                    continue;
                case 8:
                    autoFilter = new AutoFilter(reader);
                    continue;
                case 9:
                    extLst = new ExtensionList5(reader);
                    continue;
                // Unknown elements and attribute names used as element names are dropped. They are
                // not kept, so they are missing when the element is written again.
                default:
                    // Moves past the whole subtree of the unknown element, nested children
                    // included.
                    reader.skip();
                    // Tells the loop condition that the reader already sits on the next node.
                    skipped = true;
                    continue;
                }
            }
        }
    }

    /**
     * Visits each attribute of the current element and parses the known ones into their fields. An
     * attribute that is absent leaves its field as it was, and an unknown one is ignored.
     */
    private void readAttributes(XmlReader reader) {
        // moveToNextAttribute returns false once there are no more attributes, which ends the
        // loop; an element with no attributes never enters it.
        while (reader.moveToNextAttribute()) {
            // The prefix is checked before the name lookup so that namespace declarations never
            // reach the switch.
            String ns = reader.getPrefix();
            // Attributes with the xmlns prefix are namespace declarations, not sheet view
            // settings, so they are passed over.
            if ("xmlns".equals(ns)) {
                continue;
            }
            // getAttributeName is inherited, and its result is looked up in the same table as the
            // child names. Only positions 10 to 29 are handled.
            switch (ELEMENT_NAMES.indexOf(getAttributeName(reader))) {
            // guid
            case 10:
                // The text is handed to the Guid string constructor, and the field is replaced by
                // a new instance rather than copied into.
                guidHolder = new Guid(reader.getValue());
                break;
            // scale
            case 11:
                // The value is parsed as an unsigned 32-bit number and then converted to long, so
                // a value such as 150 stores scale 150.
                scale = TypeConverter.castToLong(NumberParser.parseUInt32(reader.getValue()), 11);
                break;
            // colorId
            case 12:
                // Parsed the same way as scale, as an unsigned 32-bit number stored in a long.
                colorId = TypeConverter.castToLong(NumberParser.parseUInt32(reader.getValue()), 11);
                break;
            // showPageBreaks
            case 13:
                // NumberParser.toBoolean turns the attribute text into a boolean; every flag below
                // uses the same conversion.
                showPageBreaks = NumberParser.toBoolean(reader.getValue());
                break;
            // showFormulas
            case 14:
                showFormulas = NumberParser.toBoolean(reader.getValue());
                break;
            // showGridLines
            case 15:
                showGridLines = NumberParser.toBoolean(reader.getValue());
                break;
            // showRowCol
            case 16:
                showRowCol = NumberParser.toBoolean(reader.getValue());
                break;
            // outlineSymbols
            case 17:
                outlineSymbols = NumberParser.toBoolean(reader.getValue());
                break;
            // zeroValues
            case 18:
                zeroValues = NumberParser.toBoolean(reader.getValue());
                break;
            // fitToPage
            case 19:
                fitToPage = NumberParser.toBoolean(reader.getValue());
                break;
            // printArea
            case 20:
                printArea = NumberParser.toBoolean(reader.getValue());
                break;
            // filter
            case 21:
                filter = NumberParser.toBoolean(reader.getValue());
                break;
            // showAutoFilter
            case 22:
                showAutoFilter = NumberParser.toBoolean(reader.getValue());
                break;
            // hiddenRows
            case 23:
                hiddenRows = NumberParser.toBoolean(reader.getValue());
                break;
            // hiddenColumns
            case 24:
                hiddenColumns = NumberParser.toBoolean(reader.getValue());
                break;
            // state
            case 25:
                // SheetState.parse maps the text to the int code that is compared with
                // DEFAULT_STATE when writing.
                state = SheetState.parse(reader.getValue());
                break;
            // filterUnique
            case 26:
                filterUnique = NumberParser.toBoolean(reader.getValue());
                break;
            // view
            case 27:
                // SheetViewType.fromName maps the text to the int code that is compared with
                // DEFAULT_VIEW when writing.
                view = SheetViewType.fromName(reader.getValue());
                break;
            // showRuler
            case 28:
                showRuler = NumberParser.toBoolean(reader.getValue());
                break;
            // topLeftCell
            case 29:
                // Kept as raw text with no parsing or validation; an empty value is stored as an
                // empty string, not null.
                topLeftCell = reader.getValue();
                break;
            // Attribute names at positions 0 to 9 or not in the table at all land here and are
            // dropped.
            default:
                break;
            }
        }
        // Returns the reader from the last attribute to the element node, so that readElement's
        // isEmptyElement and read calls act on the element.
        reader.moveToElement();
    }

    // Constructor
    public SheetView2(XmlReader reader) {
        // Hands the reader to the base class; the parsing logic for this element is in readElement
        // and readAttributes.
        super(reader);
    }

    /**
     * Leaves every child reference null, so writeElement writes only the attributes until children
     * are created or set.
     */
    public SheetView2() {
    }

    /**
     * Puts each attribute field back to its DEFAULT_ constant. topLeftCell and the child
     * references are not touched, so they keep whatever they held.
     */
    @Override
    protected void reset() {
        // A fresh Guid is allocated before the copy so that this view owns its own instance rather
        // than sharing the static Guid.EMPTY object.
        guidHolder = new Guid();
        // Copies the value of Guid.EMPTY into the new holder, so later copyGuidTo calls change
        // only this object's holder.
        Guid.EMPTY.copyTo(guidHolder);
        // With these defaults in place, writeElement leaves all these attributes out, except guid,
        // which it always writes.
        scale = DEFAULT_SCALE;
        colorId = DEFAULT_COLOR_ID;
        showPageBreaks = DEFAULT_SHOW_PAGE_BREAKS;
        showFormulas = DEFAULT_SHOW_FORMULAS;
        showGridLines = DEFAULT_SHOW_GRID_LINES;
        showRowCol = DEFAULT_SHOW_ROW_COL;
        outlineSymbols = DEFAULT_OUTLINE_SYMBOLS;
        zeroValues = DEFAULT_ZERO_VALUES;
        fitToPage = DEFAULT_FIT_TO_PAGE;
        printArea = DEFAULT_PRINT_AREA;
        filter = DEFAULT_FILTER;
        showAutoFilter = DEFAULT_SHOW_AUTO_FILTER;
        hiddenRows = DEFAULT_HIDDEN_ROWS;
        hiddenColumns = DEFAULT_HIDDEN_COLUMNS;
        state = DEFAULT_STATE;
        filterUnique = DEFAULT_FILTER_UNIQUE;
        view = DEFAULT_VIEW;
        showRuler = DEFAULT_SHOW_RULER;
    }

    /**
     * Builds the ten factory and setter pairs. Each one is an inner class that calls back into
     * this SheetView2 instance, so they act on the view that created them.
     */
    @Override
    protected void initCallbacks() {
        // Exposes createPane through getPaneFactory, so outside code can add a pane while the
        // one-pane rule is still enforced.
        paneFactory = new SheetPane.PaneFactory() {
            @Override
            public SheetPane create() {
                return SheetView2.this.createPane();
            }
        };
        // Exposes setPane through getPaneSetter. Unlike the factory, it accepts a pane built
        // elsewhere, or null, with no duplicate check.
        paneSetter = new SheetPane.PaneApplier() {
            @Override
            public void apply(SheetPane pane) {
                SheetView2.this.setPane(pane);
            }
        };

        selectionFactory = new Selection.SelectionFactory() {
            @Override
            public Selection create() {
                return SheetView2.this.createSelection();
            }
        };

        selectionSetter = new Selection.SelectionApplier() {
            @Override
            public void apply(Selection selection) {
                SheetView2.this.setSelection(selection);
            }
        };

        rowBreaksFactory = new RowBreaks.RowBreaksFactory() {
            @Override
            public RowBreaks create() {
                return SheetView2.this.createRowBreaks();
            }
        };

        rowBreaksSetter = new RowBreaks.RowBreaksApplier() {
            @Override
            public void apply(RowBreaks rowBreaks) {
                SheetView2.this.setRowBreaks(rowBreaks);
            }
        };

        // Has the same RowBreaksFactory type as rowBreaksFactory but calls createColBreaks, so the
        // choice of field decides where the new object is stored.
        colBreaksFactory = new RowBreaks.RowBreaksFactory() {
            @Override
            public RowBreaks create() {
                return SheetView2.this.createColBreaks();
            }
        };

        // Has the same applier type as rowBreaksSetter but stores into colBreaks.
        colBreaksSetter = new RowBreaks.RowBreaksApplier() {
            @Override
            public void apply(RowBreaks rowBreaks) {
                SheetView2.this.setColBreaks(rowBreaks);
            }
        };

        pageMarginsFactory = new PageMargins.Supplier() {
            @Override
            public PageMargins get() {
                return SheetView2.this.createPageMargins();
            }
        };

        pageMarginsSetter = new PageMargins.Action() {
            @Override
            public void execute(PageMargins pageMargins) {
                SheetView2.this.setPageMargins(pageMargins);
            }
        };

        printOptionsFactory = new PrintOptions2.PrintOptionsSupplier() {
            @Override
            public PrintOptions2 get() {
                return SheetView2.this.createPrintOptions();
            }
        };

        printOptionsSetter = new PrintOptions2.PrintOptionsConsumer() {
            @Override
            public void accept(PrintOptions2 printOptions) {
                SheetView2.this.setPrintOptions(printOptions);
            }
        };

        pageSetupFactory = new PageSetup2.PageSetupSupplier() {
            @Override
            public PageSetup2 get() {
                return SheetView2.this.createPageSetup();
            }
        };

        pageSetupSetter = new PageSetup2.PageSetupConsumer() {
            @Override
            public void accept(PageSetup2 pageSetup) {
                SheetView2.this.setPageSetup(pageSetup);
            }
        };

        headerFooterFactory = new HeaderFooter2.HeaderFooterFactory() {
            @Override
            public HeaderFooter2 produce() {
                return SheetView2.this.createHeaderFooter();
            }
        };

        headerFooterSetter = new HeaderFooter2.HeaderFooterCallback() {
            @Override
            public void execute(HeaderFooter2 headerFooter) {
                SheetView2.this.setHeaderFooter(headerFooter);
            }
        };

        autoFilterFactory = new AutoFilter.AutoFilterCreator() {
            @Override
            public AutoFilter produce() {
                return SheetView2.this.createAutoFilter();
            }
        };

        autoFilterSetter = new AutoFilter.AutoFilterUpdater() {
            @Override
            public void applyTo(AutoFilter autoFilter) {
                SheetView2.this.setAutoFilter(autoFilter);
            }
        };

        extLstFactory = new ExtensionList5.ExtensionFactory() {
            @Override
            public ExtensionList5 create() {
                return SheetView2.this.createExtLst();
            }
        };

        extLstSetter = new ExtensionList5.ExtensionProcessor() {
            @Override
            public void process(ExtensionList5 extLst) {
                SheetView2.this.setExtLst(extLst);
            }
        };
    }

    /**
     * Empty override, so this type does no extra work at the finish step of the base class.
     */
    @Override
    protected void finish() {
    }

    /**
     * Writes one start tag with all attributes, then the children, then the end tag. Attributes
     * must come before any child is written, because a child's writeElement opens a new element on
     * the writer.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        // Passes null as the namespace so that the caller's prefix alone names the element.
        writer.writeStartElement(prefix, localName, null);
        // The guid is always written, whatever its value. The copy is formatted, converted to
        // upper case and wrapped in braces, so hex letters a to f come out as A to F inside {}.
        writer.writeAttributeString("guid",
                StringHelper.concat("{", StringHelper.toUpper(NumberParser.formatGuid(guidHolder.copy())), "}"));
        // Both sides go through the same long conversion, so this simply compares scale with 100.
        // Scale 100 writes nothing, and 75 writes scale="75".
        if (TypeConverter.castToLong((Long) scale, 10) != TypeConverter.castToLong((Long) DEFAULT_SCALE, 10)) {
            writer.writeAttributeString("scale", NumberParser.formatLong(scale));
        }
        if (TypeConverter.castToLong((Long) colorId, 10) != TypeConverter.castToLong((Long) DEFAULT_COLOR_ID, 10)) {
            writer.writeAttributeString("colorId", NumberParser.formatLong(colorId));
        }
        // Every boolean attribute is written only when it differs from its default, and then as
        // "1" or "0".
        if (showPageBreaks != DEFAULT_SHOW_PAGE_BREAKS) {
            writer.writeAttributeString("showPageBreaks", showPageBreaks ? "1" : "0");
        }
        if (showFormulas != DEFAULT_SHOW_FORMULAS) {
            writer.writeAttributeString("showFormulas", showFormulas ? "1" : "0");
        }
        // showGridLines defaults to true, so only false is written, as showGridLines="0".
        if (showGridLines != DEFAULT_SHOW_GRID_LINES) {
            writer.writeAttributeString("showGridLines", showGridLines ? "1" : "0");
        }
        if (showRowCol != DEFAULT_SHOW_ROW_COL) {
            writer.writeAttributeString("showRowCol", showRowCol ? "1" : "0");
        }
        if (outlineSymbols != DEFAULT_OUTLINE_SYMBOLS) {
            writer.writeAttributeString("outlineSymbols", outlineSymbols ? "1" : "0");
        }
        if (zeroValues != DEFAULT_ZERO_VALUES) {
            writer.writeAttributeString("zeroValues", zeroValues ? "1" : "0");
        }
        if (fitToPage != DEFAULT_FIT_TO_PAGE) {
            writer.writeAttributeString("fitToPage", fitToPage ? "1" : "0");
        }
        if (printArea != DEFAULT_PRINT_AREA) {
            writer.writeAttributeString("printArea", printArea ? "1" : "0");
        }
        if (filter != DEFAULT_FILTER) {
            writer.writeAttributeString("filter", filter ? "1" : "0");
        }
        if (showAutoFilter != DEFAULT_SHOW_AUTO_FILTER) {
            writer.writeAttributeString("showAutoFilter", showAutoFilter ? "1" : "0");
        }
        if (hiddenRows != DEFAULT_HIDDEN_ROWS) {
            writer.writeAttributeString("hiddenRows", hiddenRows ? "1" : "0");
        }
        if (hiddenColumns != DEFAULT_HIDDEN_COLUMNS) {
            writer.writeAttributeString("hiddenColumns", hiddenColumns ? "1" : "0");
        }
        // State is compared as an int code and, when it differs from the code for visible, is
        // turned back into text by SheetState.format.
        if (state != DEFAULT_STATE) {
            writer.writeAttributeString("state", SheetState.format(state));
        }
        if (filterUnique != DEFAULT_FILTER_UNIQUE) {
            writer.writeAttributeString("filterUnique", filterUnique ? "1" : "0");
        }
        // Any int other than the code for normal is written through SheetViewType.toName,
        // including values set through setView.
        if (view != DEFAULT_VIEW) {
            writer.writeAttributeString("view", SheetViewType.toName(view));
        }
        if (showRuler != DEFAULT_SHOW_RULER) {
            writer.writeAttributeString("showRuler", showRuler ? "1" : "0");
        }
        // topLeftCell has no default constant. Any non-null value, an empty string included, is
        // written.
        if (topLeftCell != null) {
            writer.writeAttributeString("topLeftCell", topLeftCell);
        }
        // Children are written in this fixed order with the prefix ssml, whatever order they were
        // read or created in.
        if (pane != null) {
            pane.writeElement("ssml", writer, "pane");
        }
        if (selection != null) {
            selection.writeElement("ssml", writer, "selection");
        }
        if (rowBreaks != null) {
            rowBreaks.writeElement("ssml", writer, "rowBreaks");
        }
        // Written under the colBreaks name even though its type is RowBreaks.
        if (colBreaks != null) {
            colBreaks.writeElement("ssml", writer, "colBreaks");
        }
        if (pageMargins != null) {
            pageMargins.writeElement("ssml", writer, "pageMargins");
        }
        if (printOptions != null) {
            printOptions.writeElement("ssml", writer, "printOptions");
        }
        if (pageSetup != null) {
            pageSetup.writeElement("ssml", writer, "pageSetup");
        }
        if (headerFooter != null) {
            headerFooter.writeElement("ssml", writer, "headerFooter");
        }
        if (autoFilter != null) {
            autoFilter.writeElement("ssml", writer, "autoFilter");
        }
        if (extLst != null) {
            extLst.writeElement("ssml", writer, "extLst");
        }
        // Closes the element opened by writeStartElement above.
        writer.writeEndElement();
    }

    // PaneFactory
    public SheetPane.PaneFactory getPaneFactory() {
        return paneFactory;
    }

    // PaneSetter
    public SheetPane.PaneApplier getPaneSetter() {
        return paneSetter;
    }

    // CreatePane
    private SheetPane createPane() {
        // Refuses a second pane. After setPane(null) clears the field, a new pane can be created
        // again.
        if (pane != null) {
            // The SystemException message names the element so the caller can see which child was
            // duplicated.
            throw new SystemException("Only one <pane> element can be added.");
        }
        pane = new SheetPane();
        return pane;
    }

    // SetPane
    private void setPane(SheetPane pane) {
        // Replaces the pane with no duplicate check, which is the only way to swap or remove a
        // pane once it has been created.
        this.pane = pane;
    }

    // SelectionFactory
    public Selection.SelectionFactory getSelectionFactory() {
        return selectionFactory;
    }

    // SelectionSetter
    public Selection.SelectionApplier getSelectionSetter() {
        return selectionSetter;
    }

    // CreateSelection
    private Selection createSelection() {
        // The same one-only rule as createPane applies to selection, and each create method below
        // repeats this pattern for its child.
        if (selection != null) {
            throw new SystemException("Only one <selection> element can be added.");
        }
        selection = new Selection();
        return selection;
    }

    // SetSelection
    private void setSelection(Selection selection) {
        this.selection = selection;
    }

    // RowBreaksFactory
    public RowBreaks.RowBreaksFactory getRowBreaksFactory() {
        return rowBreaksFactory;
    }

    // RowBreaksSetter
    public RowBreaks.RowBreaksApplier getRowBreaksSetter() {
        return rowBreaksSetter;
    }

    // CreateRowBreaks
    private RowBreaks createRowBreaks() {
        if (rowBreaks != null) {
            throw new SystemException("Only one <rowBreaks> element can be added.");
        }
        rowBreaks = new RowBreaks();
        return rowBreaks;
    }

    // SetRowBreaks
    private void setRowBreaks(RowBreaks rowBreaks) {
        this.rowBreaks = rowBreaks;
    }

    // ColBreaksFactory
    public RowBreaks.RowBreaksFactory getColBreaksFactory() {
        return colBreaksFactory;
    }

    // ColBreaksSetter
    public RowBreaks.RowBreaksApplier getColBreaksSetter() {
        return colBreaksSetter;
    }

    // CreateColBreaks
    private RowBreaks createColBreaks() {
        // Checks colBreaks only, so a view can have both a rowBreaks and a colBreaks child at
        // once.
        if (colBreaks != null) {
            throw new SystemException("Only one <colBreaks> element can be added.");
        }
        colBreaks = new RowBreaks();
        return colBreaks;
    }

    // SetColBreaks
    private void setColBreaks(RowBreaks colBreaks) {
        this.colBreaks = colBreaks;
    }

    // PageMarginsFactory
    public PageMargins.Supplier getPageMarginsFactory() {
        return pageMarginsFactory;
    }

    // PageMarginsSetter
    public PageMargins.Action getPageMarginsSetter() {
        return pageMarginsSetter;
    }

    // CreatePageMargins
    private PageMargins createPageMargins() {
        if (pageMargins != null) {
            throw new SystemException("Only one <pageMargins> element can be added.");
        }
        pageMargins = new PageMargins();
        return pageMargins;
    }

    // SetPageMargins
    private void setPageMargins(PageMargins pageMargins) {
        this.pageMargins = pageMargins;
    }

    // PrintOptionsFactory
    public PrintOptions2.PrintOptionsSupplier getPrintOptionsFactory() {
        return printOptionsFactory;
    }

    // PrintOptionsSetter
    public PrintOptions2.PrintOptionsConsumer getPrintOptionsSetter() {
        return printOptionsSetter;
    }

    // CreatePrintOptions
    private PrintOptions2 createPrintOptions() {
        if (printOptions != null) {
            throw new SystemException("Only one <printOptions> element can be added.");
        }
        printOptions = new PrintOptions2();
        return printOptions;
    }

    // SetPrintOptions
    private void setPrintOptions(PrintOptions2 printOptions) {
        this.printOptions = printOptions;
    }

    // PageSetupFactory
    public PageSetup2.PageSetupSupplier getPageSetupFactory() {
        return pageSetupFactory;
    }

    // PageSetupSetter
    public PageSetup2.PageSetupConsumer getPageSetupSetter() {
        return pageSetupSetter;
    }

    // CreatePageSetup
    private PageSetup2 createPageSetup() {
        if (pageSetup != null) {
            throw new SystemException("Only one <pageSetup> element can be added.");
        }
        pageSetup = new PageSetup2();
        return pageSetup;
    }

    // SetPageSetup
    private void setPageSetup(PageSetup2 pageSetup) {
        this.pageSetup = pageSetup;
    }

    // HeaderFooterFactory
    public HeaderFooter2.HeaderFooterFactory getHeaderFooterFactory() {
        return headerFooterFactory;
    }

    // HeaderFooterSetter
    public HeaderFooter2.HeaderFooterCallback getHeaderFooterSetter() {
        return headerFooterSetter;
    }

    // CreateHeaderFooter
    private HeaderFooter2 createHeaderFooter() {
        if (headerFooter != null) {
            throw new SystemException("Only one <headerFooter> element can be added.");
        }
        headerFooter = new HeaderFooter2();
        return headerFooter;
    }

    // SetHeaderFooter
    private void setHeaderFooter(HeaderFooter2 headerFooter) {
        this.headerFooter = headerFooter;
    }

    // AutoFilterFactory
    public AutoFilter.AutoFilterCreator getAutoFilterFactory() {
        return autoFilterFactory;
    }

    // AutoFilterSetter
    public AutoFilter.AutoFilterUpdater getAutoFilterSetter() {
        return autoFilterSetter;
    }

    // CreateAutoFilter
    private AutoFilter createAutoFilter() {
        if (autoFilter != null) {
            throw new SystemException("Only one <autoFilter> element can be added.");
        }
        autoFilter = new AutoFilter();
        return autoFilter;
    }

    // SetAutoFilter
    private void setAutoFilter(AutoFilter autoFilter) {
        this.autoFilter = autoFilter;
    }

    // ExtLstFactory
    public ExtensionList5.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    // ExtLstSetter
    public ExtensionList5.ExtensionProcessor getExtLstSetter() {
        return extLstSetter;
    }

    // CreateExtLst
    private ExtensionList5 createExtLst() {
        // Refuses a second extension list, using the same pattern as the other create methods.
        if (extLst != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList5();
        return extLst;
    }

    // SetExtLst
    private void setExtLst(ExtensionList5 extLst) {
        this.extLst = extLst;
    }

    /**
     * Returns the live holder, not a copy, so changing the returned Guid changes the guid this
     * view writes.
     */
    com.aspose.slides.ms.System.Guid getGuidHolder() {
        return guidHolder;
    }

    /**
     * Converts the current holder to a java.util.UUID through Guid.toUuid.
     */
    public UUID getGuid() {
        return com.aspose.slides.ms.System.Guid.toUuid(getGuidHolder());
    }

    /**
     * Copies the value of target into this view's holder, creating the holder first if it is null;
     * target itself is not changed.
     */
    void copyGuidTo(com.aspose.slides.ms.System.Guid target) {
        // The holder can be null if reset has not run, so one is created on demand before copying
        // into it.
        if (guidHolder == null) {
            guidHolder = new Guid();
        }
        // The copy goes from target into guidHolder. The same copyTo direction is used in reset
        // with Guid.EMPTY.
        target.copyTo(guidHolder);
    }

    /**
     * Converts the UUID through Guid.fromUuid and copies it into the existing holder rather than
     * replacing the holder object.
     */
    public void setGuid(UUID guid) {
        copyGuidTo(com.aspose.slides.ms.System.Guid.fromUuid(guid));
    }

    /**
     * @default 100
     */
    public long getScale() {
        return scale;
    }

    /**
     * No range check is made here, but readAttributes only ever produces unsigned 32-bit values
     * for this field.
     */
    public void setScale(long value) {
        this.scale = value;
    }

    /**
     * @default 64
     */
    public long getColorId() {
        return colorId;
    }

    public void setColorId(long value) {
        this.colorId = value;
    }

    /**
     * @default false
     */
    public boolean getShowPageBreaks() {
        return showPageBreaks;
    }

    public void setShowPageBreaks(boolean value) {
        this.showPageBreaks = value;
    }

    /**
     * @default false
     */
    public boolean getShowFormulas() {
        return showFormulas;
    }

    public void setShowFormulas(boolean value) {
        this.showFormulas = value;
    }

    /**
     * @default true
     */
    public boolean getShowGridLines() {
        return showGridLines;
    }

    public void setShowGridLines(boolean value) {
        this.showGridLines = value;
    }

    /**
     * @default true
     */
    public boolean getShowRowCol() {
        return showRowCol;
    }

    public void setShowRowCol(boolean value) {
        this.showRowCol = value;
    }

    /**
     * @default true
     */
    public boolean getOutlineSymbols() {
        return outlineSymbols;
    }

    public void setOutlineSymbols(boolean value) {
        this.outlineSymbols = value;
    }

    /**
     * @default true
     */
    public boolean getZeroValues() {
        return zeroValues;
    }

    public void setZeroValues(boolean value) {
        this.zeroValues = value;
    }

    /**
     * @default false
     */
    public boolean getFitToPage() {
        return fitToPage;
    }

    public void setFitToPage(boolean value) {
        this.fitToPage = value;
    }

    /**
     * @default false
     */
    public boolean getPrintArea() {
        return printArea;
    }

    public void setPrintArea(boolean value) {
        this.printArea = value;
    }

    /**
     * @default false
     */
    public boolean getFilter() {
        return filter;
    }

    public void setFilter(boolean value) {
        this.filter = value;
    }

    /**
     * @default false
     */
    public boolean getShowAutoFilter() {
        return showAutoFilter;
    }

    public void setShowAutoFilter(boolean value) {
        this.showAutoFilter = value;
    }

    /**
     * @default false
     */
    public boolean getHiddenRows() {
        return hiddenRows;
    }

    public void setHiddenRows(boolean value) {
        this.hiddenRows = value;
    }

    /**
     * @default false
     */
    public boolean getHiddenColumns() {
        return hiddenColumns;
    }

    public void setHiddenColumns(boolean value) {
        this.hiddenColumns = value;
    }

    /**
     * @default visible
     */
    public int getState() {
        return state;
    }

    /**
     * Accepts any int. Only a value other than DEFAULT_STATE is written, and it is formatted
     * through SheetState.format.
     */
    public void setState(int value) {
        this.state = value;
    }

    /**
     * @default false
     */
    public boolean getFilterUnique() {
        return filterUnique;
    }

    public void setFilterUnique(boolean value) {
        this.filterUnique = value;
    }

    /**
     * @default normal
     */
    public int getView() {
        return view;
    }

    /**
     * Accepts any int. Only a value other than DEFAULT_VIEW is written, and it is formatted
     * through SheetViewType.toName.
     */
    public void setView(int value) {
        this.view = value;
    }

    /**
     * @default true
     */
    public boolean getShowRuler() {
        return showRuler;
    }

    public void setShowRuler(boolean value) {
        this.showRuler = value;
    }

    public String getTopLeftCell() {
        return topLeftCell;
    }

    /**
     * Setting null removes the attribute from the output, while an empty string still writes
     * topLeftCell="".
     */
    public void setTopLeftCell(String value) {
        this.topLeftCell = value;
    }

    public SheetPane getPane() {
        return pane;
    }

    public Selection getSelection() {
        return selection;
    }

    public RowBreaks getRowBreaks() {
        return rowBreaks;
    }

    /**
     * Returns the RowBreaks object that holds the column breaks.
     */
    public RowBreaks getColBreaks() {
        return colBreaks;
    }

    public PageMargins getPageMargins() {
        return pageMargins;
    }

    public PrintOptions2 getPrintOptions() {
        return printOptions;
    }

    public PageSetup2 getPageSetup() {
        return pageSetup;
    }

    public HeaderFooter2 getHeaderFooter() {
        return headerFooter;
    }

    public AutoFilter getAutoFilter() {
        return autoFilter;
    }

    public ExtensionList5 getExtLst() {
        return extLst;
    }

    /**
     * A delegate type that runs apply on a SheetView2, either directly or through begin and
     * finish.
     */
    public static abstract class SheetViewAction extends MulticastDelegate {
        public abstract void apply(SheetView2 sheetView);

        /**
         * Wraps the call in an AsyncCall holding this delegate, the context and the caller's
         * state, and returns the handle to pass to finish.
         */
        public final AsyncResult begin(SheetView2 sheetView, StreamContext context, Object state) {
            // The anonymous call captures sheetView, so apply receives the argument given to
            // begin.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    SheetViewAction.this.apply(sheetView);
                }
            });
        }

        /**
         * Must receive the handle returned by begin on this same delegate, since endInvoke is
         * given this delegate together with the handle.
         */
        public final void finish(AsyncResult iar) {
            AsyncInvoker.endInvoke(this, iar);
        }
    }

    /**
     * Has the same shape and async flow as SheetViewAction: begin schedules apply and finish ends
     * the call.
     */
    public static abstract class SheetViewUpdater extends MulticastDelegate {
        public abstract void apply(SheetView2 sheetView);

        public final AsyncResult begin(SheetView2 sheetView, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    SheetViewUpdater.this.apply(sheetView);
                }
            });
        }

        public final void finish(AsyncResult iar) {
            AsyncInvoker.endInvoke(this, iar);
        }
    }

    /**
     * A delegate that produces a SheetView2. The asynchronous form passes the result through
     * pushResult and peekResult instead of a return value.
     */
    public static abstract class SheetViewResult extends MulticastDelegate {
        public abstract SheetView2 create();

        /**
         * Takes no SheetView2 argument, since create builds the object itself.
         */
        public final AsyncResult begin(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // The created view is stored with pushResult so that finish can read it after
                    // the call completes.
                    SheetViewResult.this.pushResult(SheetViewResult.this.create());
                }
            });
        }

        /**
         * Calls endInvoke before reading the result, so the stored value is read only after the
         * call has completed.
         */
        public final SheetView2 finish(AsyncResult iar) {
            AsyncInvoker.endInvoke(this, iar);
            // peekResult returns Object, so the cast recovers the SheetView2 that invoke pushed.
            return (SheetView2) peekResult();
        }
    }
}

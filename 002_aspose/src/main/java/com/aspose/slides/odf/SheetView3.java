package com.aspose.slides.odf;
import com.aspose.slides.internal.odf.SheetViewType;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeNames;
import com.aspose.slides.ms.lang.TypeConverter;

/// <summary>Sheet view element (<c>sheetView</c>).</summary>
public class SheetView3 extends ElementBase2 {
    private boolean windowProtection;
    private boolean showFormulas;
    private boolean showGridLines;
    private boolean showRowColHeaders;
    private boolean showZeros;
    private boolean rightToLeft;
    private boolean tabSelected;
    private boolean showRuler;
    private boolean showOutlineSymbols;
    private boolean defaultGridColor;
    private boolean showWhiteSpace;
    private int view;
    private String topLeftCell;
    private long colorId;
    private long zoomScale;
    private long zoomScaleNormal;
    private long zoomScaleSheetLayoutView;
    private long zoomScalePageLayoutView;
    private long workbookViewId;
    private SheetPane.PaneFactory paneProvider;
    private SheetPane.PaneApplier paneSetter;
    private Selection.SelectionFactory selectionProvider;
    private Selection.SelectionAdder selectionAdder;
    private PivotSelection.SelectionFactory pivotSelectionProvider;
    private PivotSelection.SelectionWriter pivotSelectionAdder;
    private ExtensionList5.ExtensionFactory extLstProvider;
    private ExtensionList5.ExtensionProcessor extLstSetter;
    /// <summary>Default value of &apos;windowProtection&apos; attribute.</summary>
    public static final boolean DEFAULT_WINDOW_PROTECTION = false;
    /// <summary>Default value of &apos;showFormulas&apos; attribute.</summary>
    public static final boolean DEFAULT_SHOW_FORMULAS = false;
    /// <summary>Default value of &apos;showGridLines&apos; attribute.</summary>
    public static final boolean DEFAULT_SHOW_GRID_LINES = true;
    /// <summary>Default value of &apos;showRowColHeaders&apos; attribute.</summary>
    public static final boolean DEFAULT_SHOW_ROW_COL_HEADERS = true;
    /// <summary>Default value of &apos;showZeros&apos; attribute.</summary>
    public static final boolean DEFAULT_SHOW_ZEROS = true;
    /// <summary>Default value of &apos;rightToLeft&apos; attribute.</summary>
    public static final boolean DEFAULT_RIGHT_TO_LEFT = false;
    /// <summary>Default value of &apos;tabSelected&apos; attribute.</summary>
    public static final boolean DEFAULT_TAB_SELECTED = false;
    /// <summary>Default value of &apos;showRuler&apos; attribute.</summary>
    public static final boolean DEFAULT_SHOW_RULER = true;
    /// <summary>Default value of &apos;showOutlineSymbols&apos; attribute.</summary>
    public static final boolean DEFAULT_SHOW_OUTLINE_SYMBOLS = true;
    /// <summary>Default value of &apos;defaultGridColor&apos; attribute.</summary>
    public static final boolean DEFAULT_USE_DEFAULT_GRID_COLOR = true;
    /// <summary>Default value of &apos;showWhiteSpace&apos; attribute.</summary>
    public static final boolean DEFAULT_SHOW_WHITE_SPACE = true;
    /// <summary>Default value of &apos;view&apos; attribute.</summary>
    public static final int DEFAULT_VIEW = SheetViewType.fromName("normal");
    /// <summary>Default value of &apos;colorId&apos; attribute.</summary>
    public static final long DEFAULT_COLOR_ID = 64;
    /// <summary>Default value of &apos;zoomScale&apos; attribute.</summary>
    public static final long DEFAULT_ZOOM_SCALE = 100;
    /// <summary>Default value of &apos;zoomScaleNormal&apos; attribute.</summary>
    public static final long DEFAULT_ZOOM_SCALE_NORMAL = 0;
    /// <summary>Default value of &apos;zoomScaleSheetLayoutView&apos; attribute.</summary>
    public static final long DEFAULT_ZOOM_SCALE_SHEET_LAYOUT_VIEW = 0;
    /// <summary>Default value of &apos;zoomScalePageLayoutView&apos; attribute.</summary>
    public static final long DEFAULT_ZOOM_SCALE_PAGE_LAYOUT_VIEW = 0;
    private SheetPane pane;
    private List<Selection> selections;
    private List<PivotSelection> pivotSelections;
    private ExtensionList5 extLst;
    
    /**
     * The index of each name is the case label used in readChildren and readAttributes. Indexes 0
     * to 3 are child elements and 4 to 22 are attributes; for example "view" is 15 and
     * "workbookViewId" is 22. Inserting or reordering a name shifts every later case, so both
     * switches must change with it.
     */
    private static final AttributeNames SHEET_VIEW_ATTRIBUTE_NAMES = new AttributeNames(
        /*--Elements--*/ "pane", "selection", "pivotSelection", "extLst",
        /*--Attributes--*/ "windowProtection", "showFormulas", "showGridLines", "showRowColHeaders", "showZeros",
        "rightToLeft", "tabSelected", "showRuler", "showOutlineSymbols", "defaultGridColor", "showWhiteSpace", "view",
        "topLeftCell", "colorId", "zoomScale", "zoomScaleNormal", "zoomScaleSheetLayoutView",
        "zoomScalePageLayoutView", "workbookViewId");
    
    @Override
    protected void readElement(XmlReader reader) {
        // The name is captured before the attributes are visited, so the end-tag test in the loop
        // compares against this element's own name.
        String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing sheetView has no children and no end tag. Returning here keeps the loop
        // from reading on into the following sibling.
        if (reader.isEmptyElement())
            return;
        boolean reach_elementName = false;
        
        while ((reach_elementName && !reader.isAtEnd()) || reader.hasNextNode()) {
            reach_elementName = false;
            // end tag of this element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), elementName))
                return;
            // start tag of a child element
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Child elements are matched on the name as read. Attributes are matched through
                // localName instead.
                switch (SHEET_VIEW_ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 0:
                        // A second pane in the input replaces the first one. Only the callback
                        // path through createPane rejects a duplicate.
                        pane = new SheetPane(reader);
                        break;
                    case 1: {
                        Selection value_ = new Selection(reader);
                        // Selections are kept in document order and every repeated one is kept.
                        // writeTo emits them in this same order.
                        selections.addItem(value_);
                        break;
                    }
                    case 2: {
                        PivotSelection value_ = new PivotSelection(reader);
                        pivotSelections.addItem(value_);
                        break;
                    }
                    case 3:
                        extLst = new ExtensionList5(reader);
                        break;
                    default:
                        reader.skip();
                        reach_elementName = true;
                        break;
                }
            }
        }
    }
    
    /**
     * An attribute name that is not in the table matches no case and is dropped. Such an attribute
     * does not survive a read followed by writeTo.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // The namespace declaration is skipped so that it is never looked up in the name
            // table.
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            switch (SHEET_VIEW_ATTRIBUTE_NAMES.indexOf(this.getAttributeName(reader))) {
                case 4:
                    // A value equal to the default is stored the same way as an absent attribute,
                    // so writeTo leaves it out again. For example, showGridLines="1" reads as true
                    // and is not written back.
                    windowProtection = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                case 5:
                    showFormulas = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                case 6:
                    showGridLines = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                case 7:
                    showRowColHeaders = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                case 8:
                    showZeros = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                case 9:
                    rightToLeft = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                case 10:
                    tabSelected = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                case 11:
                    showRuler = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                case 12:
                    showOutlineSymbols = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                case 13:
                    defaultGridColor = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                case 14:
                    showWhiteSpace = ValueConverter.parseBoolean(reader.getAttributeValue());
                    break;
                case 15:
                    // The text is held as the int returned by SheetViewTypes.fromString. writeTo
                    // turns it back into text with SheetViewTypes.toName.
                    view = SheetViewType.fromName(reader.getAttributeValue());
                    break;
                case 16:
                    // The text is stored as given and written back unchanged. It stays null when
                    // the attribute is absent.
                    topLeftCell = reader.getAttributeValue();
                    break;
                case 17:
                    // All six numeric attributes go through the same parseLong and TypeConverter
                    // step. writeTo formats them back with ValueConverter.formatLong.
                    colorId = TypeConverter.convert(ValueConverter.parseLong(reader.getAttributeValue()), 11);
                    break;
                case 18:
                    zoomScale = TypeConverter.convert(ValueConverter.parseLong(reader.getAttributeValue()), 11);
                    break;
                case 19:
                    zoomScaleNormal = TypeConverter.convert(ValueConverter.parseLong(reader.getAttributeValue()), 11);
                    break;
                case 20:
                    zoomScaleSheetLayoutView = TypeConverter.convert(ValueConverter.parseLong(reader.getAttributeValue()), 11);
                    break;
                case 21:
                    zoomScalePageLayoutView = TypeConverter.convert(ValueConverter.parseLong(reader.getAttributeValue()), 11);
                    break;
                case 22:
                    workbookViewId = TypeConverter.convert(ValueConverter.parseLong(reader.getAttributeValue()), 11);
                    break;
            }
        }
        // This runs after the attribute loop so that the isEmptyElement check in readChildren
        // applies to the element, not to the last attribute visited.
        reader.moveToContent();
    }
    
    /// <summary>Create instance from the specified XML element.</summary>
    /// <param name="reader">XML element.</param>
    public SheetView3(XmlReader reader) {
        super(reader);
    }
    
    /// <summary>Create new empty instance.</summary>
    public SheetView3() {
    }
    
    /**
     * These are the values that writeTo treats as "leave out". An instance left at its defaults
     * writes only workbookViewId, plus topLeftCell if that is set. The two lists are created only
     * here, so readChildren and the selection callbacks depend on this having run first.
     * topLeftCell and workbookViewId are not touched here.
     */
    @Override protected void reset() {
        windowProtection = DEFAULT_WINDOW_PROTECTION;
        showFormulas = DEFAULT_SHOW_FORMULAS;
        showGridLines = DEFAULT_SHOW_GRID_LINES;
        showRowColHeaders = DEFAULT_SHOW_ROW_COL_HEADERS;
        showZeros = DEFAULT_SHOW_ZEROS;
        rightToLeft = DEFAULT_RIGHT_TO_LEFT;
        tabSelected = DEFAULT_TAB_SELECTED;
        showRuler = DEFAULT_SHOW_RULER;
        showOutlineSymbols = DEFAULT_SHOW_OUTLINE_SYMBOLS;
        defaultGridColor = DEFAULT_USE_DEFAULT_GRID_COLOR;
        showWhiteSpace = DEFAULT_SHOW_WHITE_SPACE;
        // DEFAULT_VIEW comes from SheetViewType.fromName("normal") when the class loads, so
        // "normal" is the view value that writeTo omits.
        view = DEFAULT_VIEW;
        colorId = DEFAULT_COLOR_ID;
        zoomScale = DEFAULT_ZOOM_SCALE;
        zoomScaleNormal = DEFAULT_ZOOM_SCALE_NORMAL;
        zoomScaleSheetLayoutView = DEFAULT_ZOOM_SCALE_SHEET_LAYOUT_VIEW;
        zoomScalePageLayoutView = DEFAULT_ZOOM_SCALE_PAGE_LAYOUT_VIEW;
        selections = new List<Selection>();
        pivotSelections = new List<PivotSelection>();
    }
    
    /**
     * Each callback only forwards to a private method of this instance. Code that holds just a
     * callback therefore still fills this view's fields and lists.
     */
    @Override protected void initCallbacks() {
        paneProvider = new SheetPane.PaneFactory() {
            @Override
            public SheetPane create() {
                return createPane();
            }
        };
        paneSetter = new SheetPane.PaneApplier() {
            @Override
            public void apply(SheetPane value) {
                setPane(value);
            }
        };
        selectionProvider = new Selection.SelectionFactory() {
            @Override
            public Selection create() {
                return createSelection();
            }
        };
        selectionAdder = new Selection.SelectionAdder() {
            @Override
            public void add(Selection value) {
                addSelection(value);
            }
        };
        
        pivotSelectionProvider = new PivotSelection.SelectionFactory() {
            @Override
            public PivotSelection compute() {
                return createPivotSelection();
            }
        };
        
        pivotSelectionAdder = new PivotSelection.SelectionWriter() {
            @Override
            public void apply(PivotSelection value) {
                addPivotSelection(value);
            }
        };
        
        extLstProvider = new ExtensionList5.ExtensionFactory() {
            @Override
            public ExtensionList5 create() {
                return createExtLst();
            }
        };
        extLstSetter = new ExtensionList5.ExtensionProcessor() {
            @Override
            public void process(ExtensionList5 value) {
                setExtLst(value);
            }
        };
    }
    
    /**
     * Nothing is derived after parsing; every value is kept as read.
     */
    @Override protected void finish() {
    }
    
    /// <summary>Write object to a XML stream.</summary>
    /// <param name="prefix">Prefix of XML element to be written.</param>
    /// <param name="writer">XML writer.</param>
    /// <param name="localName">Local name of XML element to be written.</param>
    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        // All attributes are written before the first child element, because an XmlWriter attaches
        // attributes only to the start tag that is still open.
        writer.writeStartElement(prefix, localName, null);
        // Each boolean is written as "1" or "0", and only when it differs from its default. For
        // example, rightToLeft true gives rightToLeft="1", while false writes nothing.
        if (windowProtection != DEFAULT_WINDOW_PROTECTION) {
            writer.writeAttribute("windowProtection", windowProtection ? "1" : "0");
        }
        if (showFormulas != DEFAULT_SHOW_FORMULAS) {
            writer.writeAttribute("showFormulas", showFormulas ? "1" : "0");
        }
        if (showGridLines != DEFAULT_SHOW_GRID_LINES) {
            writer.writeAttribute("showGridLines", showGridLines ? "1" : "0");
        }
        if (showRowColHeaders != DEFAULT_SHOW_ROW_COL_HEADERS) {
            writer.writeAttribute("showRowColHeaders", showRowColHeaders ? "1" : "0");
        }
        if (showZeros != DEFAULT_SHOW_ZEROS) {
            writer.writeAttribute("showZeros", showZeros ? "1" : "0");
        }
        if (rightToLeft != DEFAULT_RIGHT_TO_LEFT) {
            writer.writeAttribute("rightToLeft", rightToLeft ? "1" : "0");
        }
        if (tabSelected != DEFAULT_TAB_SELECTED) {
            writer.writeAttribute("tabSelected", tabSelected ? "1" : "0");
        }
        if (showRuler != DEFAULT_SHOW_RULER) {
            writer.writeAttribute("showRuler", showRuler ? "1" : "0");
        }
        if (showOutlineSymbols != DEFAULT_SHOW_OUTLINE_SYMBOLS) {
            writer.writeAttribute("showOutlineSymbols", showOutlineSymbols ? "1" : "0");
        }
        if (defaultGridColor != DEFAULT_USE_DEFAULT_GRID_COLOR) {
            writer.writeAttribute("defaultGridColor", defaultGridColor ? "1" : "0");
        }
        if (showWhiteSpace != DEFAULT_SHOW_WHITE_SPACE) {
            writer.writeAttribute("showWhiteSpace", showWhiteSpace ? "1" : "0");
        }
        if (view != DEFAULT_VIEW) {
            writer.writeAttribute("view", SheetViewType.toName(view));
        }
        // Null means the attribute is absent. An empty string is still written.
        if (topLeftCell != null) {
            writer.writeAttribute("topLeftCell", topLeftCell);
        }
        if (TypeConverter.convert(Long.valueOf(colorId), 10) != TypeConverter.convert(Long.valueOf(DEFAULT_COLOR_ID), 10)) {
            writer.writeAttribute("colorId", ValueConverter.formatLong(colorId));
        }
        if (TypeConverter.convert(Long.valueOf(zoomScale), 10) != TypeConverter.convert(Long.valueOf(DEFAULT_ZOOM_SCALE), 10)) {
            writer.writeAttribute("zoomScale", ValueConverter.formatLong(zoomScale));
        }
        if (TypeConverter.convert(Long.valueOf(zoomScaleNormal), 10) != TypeConverter.convert(Long.valueOf(DEFAULT_ZOOM_SCALE_NORMAL), 10)) {
            writer.writeAttribute("zoomScaleNormal", ValueConverter.formatLong(zoomScaleNormal));
        }
        if (TypeConverter.convert(Long.valueOf(zoomScaleSheetLayoutView), 10) != TypeConverter.convert(Long.valueOf(DEFAULT_ZOOM_SCALE_SHEET_LAYOUT_VIEW), 10)) {
            writer.writeAttribute("zoomScaleSheetLayoutView", ValueConverter.formatLong(zoomScaleSheetLayoutView));
        }
        if (TypeConverter.convert(Long.valueOf(zoomScalePageLayoutView), 10) != TypeConverter.convert(Long.valueOf(DEFAULT_ZOOM_SCALE_PAGE_LAYOUT_VIEW), 10)) {
            writer.writeAttribute("zoomScalePageLayoutView", ValueConverter.formatLong(zoomScalePageLayoutView));
        }
        // This attribute is written every time, even when it is 0, because it has no default to
        // compare against.
        writer.writeAttribute("workbookViewId", ValueConverter.formatLong(workbookViewId));
        // Children always use the prefix "ssml", whatever prefix this element was given. They
        // follow the order pane, selection, pivotSelection, extLst, the same order as in the name
        // table.
        if (pane != null)
            pane.writeElement("ssml", writer, "pane");
        for (Selection item : selections) {
            item.writeTo("ssml", writer, "selection");
        }
        for (PivotSelection item : pivotSelections) {
            item.writeElement("ssml", writer, "pivotSelection");
        }
        if (extLst != null)
            extLst.writeElement("ssml", writer, "extLst");
        writer.writeEndElement();
    }
    
    /// <summary>Parser callback for a new <c>pane</c> element.</summary>
    /// <value>
    /// Callback that creates a new <c>pane</c> element.
    /// </value>
    public SheetPane.PaneFactory getPaneProvider() {
        return paneProvider;
    }
    
    /// <summary>Parser callback for a new <c>pane</c> element.</summary>
    /// <value>
    /// Callback that sets a filled <c>pane</c> element.
    /// </value>
    public SheetPane.PaneApplier getPaneSetter() {
        return paneSetter;
    }
    
    /**
     * This throws when a pane already exists. The new pane is attached before it is returned, so
     * the caller fills it in place.
     */
    private SheetPane createPane() {
        if (pane != null)
            throw new SystemException("Only one <pane> element can be added.");
        pane = new SheetPane();
        return pane;
    }
    
    /**
     * There is no single-pane check here. Passing null removes the pane, and writeTo then skips
     * it.
     */
    private void setPane(SheetPane value) {
        pane = value;
    }
    
    /// <summary>Get callback for creation of <c>Selection</c> object.</summary>
    /// <value>Callback for creation of <c>Selection</c> object.</value>
    public Selection.SelectionFactory getSelectionProvider() {
        return selectionProvider;
    }
    
    /// <summary>Get callback for adding of filled <c>Selection</c> object.</summary>
    /// <value>Callback for adding of filled <c>Selection</c> object.</value>
    public Selection.SelectionAdder getSelectionAdder() {
        return selectionAdder;
    }
    
    /**
     * The new selection joins the list before it is returned, so it is written even if it is never
     * filled.
     */
    private Selection createSelection() {
        Selection value_ = new Selection();
        selections.addItem(value_);
        return value_;
    }
    
    /**
     * The selection is appended as given, with no limit on the count.
     */
    private void addSelection(Selection value) {
        selections.addItem(value);
    }
    
    /// <summary>Get callback for creation of <c>PivotSelection</c> object.</summary>
    /// <value>Callback for creation of <c>PivotSelection</c> object.</value>
    public PivotSelection.SelectionFactory getPivotSelectionProvider() {
        return pivotSelectionProvider;
    }
    
    /// <summary>Get callback for adding of filled <c>PivotSelection</c> object.</summary>
    /// <value>Callback for adding of filled <c>PivotSelection</c> object.</value>
    public PivotSelection.SelectionWriter getPivotSelectionAdder() {
        return pivotSelectionAdder;
    }
    
    /**
     * As with createSelection, the new item is already in the list when the caller receives it.
     */
    private PivotSelection createPivotSelection() {
        PivotSelection value_ = new PivotSelection();
        pivotSelections.addItem(value_);
        return value_;
    }
    
    private void addPivotSelection(PivotSelection value) {
        pivotSelections.addItem(value);
    }
    
    /// <summary>Parser callback for a new <c>extLst</c> element.</summary>
    /// <value>
    /// Callback that creates a new <c>extLst</c> element.
    /// </value>
    public ExtensionList5.ExtensionFactory getExtLstProvider() {
        return extLstProvider;
    }
    
    /// <summary>Parser callback for a new <c>extLst</c> element.</summary>
    /// <value>
    /// Callback that sets a filled <c>extLst</c> element.
    /// </value>
    public ExtensionList5.ExtensionProcessor getExtLstSetter() {
        return extLstSetter;
    }
    
    /**
     * This is the same single-instance rule as createPane: a second call throws.
     */
    private ExtensionList5 createExtLst() {
        if (extLst != null)
            throw new SystemException("Only one <extLst> element can be added.");
        extLst = new ExtensionList5();
        return extLst;
    }
    
    /**
     * Like setPane, this bypasses the single-instance check and accepts null, which makes writeTo
     * skip extLst.
     */
    private void setExtLst(ExtensionList5 value) {
        extLst = value;
    }
    
    /// <summary>Get or set attribute <c>windowProtection</c> (Window Protection).</summary>
    /// <value>
    /// Attribute <c>windowProtection</c>. The default value of the
    /// <c>windowProtection</c> attribute is <c>0</c>.
    /// </value>
    public boolean getWindowProtection() {
        return windowProtection;
    }
    
    public void setWindowProtection(boolean value) {
        windowProtection = value;
    }
    
    /// <summary>Get or set attribute <c>showFormulas</c> (Show Formulas).</summary>
    /// <value>
    /// Attribute <c>showFormulas</c>. The default value of the
    /// <c>showFormulas</c> attribute is <c>0</c>.
    /// </value>
    public boolean getShowFormulas() {
        return showFormulas;
    }
    
    public void setShowFormulas(boolean value) {
        showFormulas = value;
    }
    
    /// <summary>Get or set attribute <c>showGridLines</c> (Show Grid Lines).</summary>
    /// <value>
    /// Attribute <c>showGridLines</c>. The default value of the
    /// <c>showGridLines</c> attribute is <c>1</c>.
    /// </value>
    public boolean getShowGridLines() {
        return showGridLines;
    }
    
    public void setShowGridLines(boolean value) {
        showGridLines = value;
    }
    
    /// <summary>Get or set attribute <c>showRowColHeaders</c> (Show Row Column Headers).</summary>
    /// <value>
    /// Attribute <c>showRowColHeaders</c>. The default value of the
    /// <c>showRowColHeaders</c> attribute is <c>1</c>.
    /// </value>
    public boolean getShowRowColHeaders() {
        return showRowColHeaders;
    }
    
    public void setShowRowColHeaders(boolean value) {
        showRowColHeaders = value;
    }
    
    /// <summary>Get or set attribute <c>showZeros</c> (Show Zeros).</summary>
    /// <value>
    /// Attribute <c>showZeros</c>. The default value of the
    /// <c>showZeros</c> attribute is <c>1</c>.
    /// </value>
    public boolean getShowZeros() {
        return showZeros;
    }
    
    public void setShowZeros(boolean value) {
        showZeros = value;
    }
    
    /// <summary>Get or set attribute <c>rightToLeft</c> (Right To Left).</summary>
    /// <value>
    /// Attribute <c>rightToLeft</c>. The default value of the
    /// <c>rightToLeft</c> attribute is <c>0</c>.
    /// </value>
    public boolean getRightToLeft() {
        return rightToLeft;
    }
    
    public void setRightToLeft(boolean value) {
        rightToLeft = value;
    }
    
    /// <summary>Get or set attribute <c>tabSelected</c> (Tab Selected).</summary>
    /// <value>
    /// Attribute <c>tabSelected</c>. The default value of the
    /// <c>tabSelected</c> attribute is <c>0</c>.
    /// </value>
    public boolean getTabSelected() {
        return tabSelected;
    }
    
    public void setTabSelected(boolean value) {
        tabSelected = value;
    }
    
    /// <summary>Get or set attribute <c>showRuler</c> (Show Ruler).</summary>
    /// <value>
    /// Attribute <c>showRuler</c>. The default value of the
    /// <c>showRuler</c> attribute is <c>1</c>.
    /// </value>
    public boolean getShowRuler() {
        return showRuler;
    }
    
    public void setShowRuler(boolean value) {
        showRuler = value;
    }
    
    /// <summary>Get or set attribute <c>showOutlineSymbols</c> (Show Outline Symbols).</summary>
    /// <value>
    /// Attribute <c>showOutlineSymbols</c>. The default value of the
    /// <c>showOutlineSymbols</c> attribute is <c>1</c>.
    /// </value>
    public boolean getShowOutlineSymbols() {
        return showOutlineSymbols;
    }
    
    public void setShowOutlineSymbols(boolean value) {
        showOutlineSymbols = value;
    }
    
    /// <summary>Get or set attribute <c>defaultGridColor</c> (Default Grid Color).</summary>
    /// <value>
    /// Attribute <c>defaultGridColor</c>. The default value of the
    /// <c>defaultGridColor</c> attribute is <c>1</c>.
    /// </value>
    public boolean getDefaultGridColor() {
        return defaultGridColor;
    }
    
    public void setDefaultGridColor(boolean value) {
        defaultGridColor = value;
    }
    
    /// <summary>Get or set attribute <c>showWhiteSpace</c> (Show Whitespace).</summary>
    /// <value>
    /// Attribute <c>showWhiteSpace</c>. The default value of the
    /// <c>showWhiteSpace</c> attribute is <c>1</c>.
    /// </value>
    public boolean getShowWhiteSpace() {
        return showWhiteSpace;
    }
    
    public void setShowWhiteSpace(boolean value) {
        showWhiteSpace = value;
    }
    
    /// <summary>Get or set attribute <c>view</c> (View).</summary>
    /// <value>
    /// Attribute <c>view</c>. The default value of the
    /// <c>view</c> attribute is <c>"normal"</c>.
    /// </value>
    public int getView() {
        return view;
    }
    
    public void setView(int value) {
        view = value;
    }
    
    /// <summary>Get or set attribute <c>topLeftCell</c> (Top Left Cell).</summary>
    /// <value>
    /// Attribute <c>topLeftCell</c>. There is no default value for this attribute.
    /// </value>
    public String getTopLeftCell() {
        return topLeftCell;
    }
    
    public void setTopLeftCell(String value) {
        topLeftCell = value;
    }
    
    /// <summary>Get or set attribute <c>colorId</c> (Color Id).</summary>
    /// <value>
    /// Attribute <c>colorId</c>. The default value of the
    /// <c>colorId</c> attribute is <c>64</c>.
    /// </value>
    public long getColorId() {
        return colorId;
    }
    
    public void setColorId(long value) {
        colorId = value;
    }
    
    /// <summary>Get or set attribute <c>zoomScale</c> (Zoom Scale).</summary>
    /// <value>
    /// Attribute <c>zoomScale</c>. The default value of the
    /// <c>zoomScale</c> attribute is <c>100</c>.
    /// </value>
    public long getZoomScale() {
        return zoomScale;
    }
    
    public void setZoomScale(long value) {
        zoomScale = value;
    }
    
    /// <summary>Get or set attribute <c>zoomScaleNormal</c> (Zoom Scale Normal).</summary>
    /// <value>
    /// Attribute <c>zoomScaleNormal</c>. The default value of the
    /// <c>zoomScaleNormal</c> attribute is <c>0</c>.
    /// </value>
    public long getZoomScaleNormal() {
        return zoomScaleNormal;
    }
    
    public void setZoomScaleNormal(long value) {
        zoomScaleNormal = value;
    }
    
    /// <summary>Get or set attribute <c>zoomScaleSheetLayoutView</c> (Zoom Scale Sheet Layout View).</summary>
    /// <value>
    /// Attribute <c>zoomScaleSheetLayoutView</c>. The default value of the
    /// <c>zoomScaleSheetLayoutView</c> attribute is <c>0</c>.
    /// </value>
    public long getZoomScaleSheetLayoutView() {
        return zoomScaleSheetLayoutView;
    }
    
    public void setZoomScaleSheetLayoutView(long value) {
        zoomScaleSheetLayoutView = value;
    }
    
    /// <summary>Get or set attribute <c>zoomScalePageLayoutView</c> (Zoom Scale Page Layout View).</summary>
    /// <value>
    /// Attribute <c>zoomScalePageLayoutView</c>. The default value of the
    /// <c>zoomScalePageLayoutView</c> attribute is <c>0</c>.
    /// </value>
    public long getZoomScalePageLayoutView() {
        return zoomScalePageLayoutView;
    }
    
    public void setZoomScalePageLayoutView(long value) {
        zoomScalePageLayoutView = value;
    }
    
    /// <summary>Get or set attribute <c>workbookViewId</c> (Workbook View Id).</summary>
    /// <value>
    /// Attribute <c>workbookViewId</c>.
    /// </value>
    public long getWorkbookViewId() {
        return workbookViewId;
    }
    
    public void setWorkbookViewId(long value) {
        workbookViewId = value;
    }
    
    /// <summary>Get child element <c>pane</c> (Pane).</summary>
    /// <value>Child element, or null if absent.</value>
    public SheetPane getPane() {
        return pane;
    }
    
    /// <summary>Get child elements <c>selection</c> (Selection).</summary>
    /// <value>Array of child elements.</value>
    public Selection[] getSelections() {
        // The array is in insertion order, which is document order for parsed input. It is empty
        // when there are no selections.
        return selections.toArray(new Selection[] {});
    }
    
    /// <summary>Get child elements <c>pivotSelection</c> (Pivot Table Selection).</summary>
    /// <value>Array of child elements.</value>
    public PivotSelection[] getPivotSelections() {
        return pivotSelections.toArray(new PivotSelection[] {});
    }
    
    /// <summary>Get child element <c>extLst</c> (Extension List).</summary>
    /// <value>Child element, or null if absent.</value>
    public ExtensionList5 getExtLst() {
        return extLst;
    }
    
    /// <summary>Element handler of class <c>SheetView</c>.</summary>
    public static abstract class SheetViewHandler extends MulticastDelegate {
        /// <summary>Set value of element <c>SheetView</c>.</summary>
        /// <param name="value">The value of this element.</param>
        public abstract void apply(SheetView3 value);
        
        /**
         * apply(sheetView) is queued through DelegateInvoker, and the returned AsyncResult is the
         * one endApply expects.
         */
        public final AsyncResult beginApply(final SheetView3 sheetView, final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    SheetViewHandler.this.apply(sheetView);
                }
            });
        }
        
        /**
         * Pass the AsyncResult that beginApply returned for this handler.
         */
        public final void endApply(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
    
    /// <summary>Element consumer of class <c>SheetView</c>.</summary>
    public static abstract class SheetViewConsumer extends MulticastDelegate {
        /// <summary>Consume an instance of element <c>SheetView</c>.</summary>
        /// <param name="value">The element's instance to consume.</param>
        public abstract void apply(SheetView3 value);
        
        public final AsyncResult beginApply(final SheetView3 sheetView, final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    SheetViewConsumer.this.apply(sheetView);
                }
            });
        }
        
        public final void endApply(final AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
    
    /// <summary>Element factory of class <c>SheetView</c>.</summary>
    public static abstract class SheetViewFactory extends MulticastDelegate {
        /// <summary>Create new instance of element.</summary>
        /// <returns>A new instance of element.</returns>
        public abstract SheetView3 create();
        
        public final AsyncResult beginCreate(final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // invoke returns nothing, so the created element reaches endCreate through
                    // pushResult.
                    SheetViewFactory.this.pushResult(SheetViewFactory.this.create());
                }
            });
        }
        
        public final SheetView3 endCreate(final AsyncResult state) {
            // endInvoke comes first so that the result pushed by beginCreate is in place before
            // peekResult reads it.
            AsyncInvoker.endInvoke(this, state);
            return (SheetView3)peekResult();
        }
    }
}

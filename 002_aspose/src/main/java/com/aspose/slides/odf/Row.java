package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * The {@code row} element contains all cells of the row.
 */
public class Row extends ElementBase2
{
    private long rowIndex;
    private String spans;
    private long styleIndex;
    private boolean customFormat;
    private double height;
    private boolean hidden;
    private boolean customHeight;
    private byte outlineLevel;
    private boolean collapsed;
    private boolean thickTop;
    private boolean thickBot;
    private boolean placeholder;
    private List<Cell> cells;
    private ExtensionList5 extensionList;
    /// <summary>
    /// The callback for creation of <see cref="Cell"/> elements, supplies empty <see cref="Cell"/> instances.
    /// </summary>
    private Cell.CellFormulaSupplier cellSupplier;
    /// <summary>
    /// The callback that takes filled <see cref="Cell"/> elements.
    /// </summary>
    private Cell.CellVisitor cellConsumer;
    /// <summary>
    /// The callback for creation of <see cref="ExtensionList5"/> element, supplies an empty <see cref="ExtensionList5"/> instance.
    /// </summary>
    private ExtensionList5.ExtensionFactory extensionListSupplier;
    /// <summary>
    /// The callback that takes a filled <see cref="ExtensionList5"/> element.
    /// </summary>
    private ExtensionList5.ExtensionProcessor extensionListConsumer;

   /**
    *	The default value of {@code r} attribute is {@link #UNSET_ROW_INDEX}.
    */
    public static final long UNSET_ROW_INDEX = 4294967295L;

   /**
    *	The default value of {@code s} attribute is {@code 0}.
    */
    public static final long DEFAULT_STYLE_INDEX = 0L;

   /**
    *	The default value of {@code customFormat} attribute is {@code false}.
    */
    public static final boolean DEFAULT_CUSTOM_FORMAT = false;

   /**
    *	The default value of {@code ht} attribute is {@code NaN}.
    */
    public static final double DEFAULT_HEIGHT = 0 / 0d;

   /**
    *	The default value of {@code hidden} attribute is {@code false}.
    */
    public static final boolean DEFAULT_HIDDEN = false;

   /**
    *	The default value of {@code customHeight} attribute is {@code false}.
    */
    public static final boolean DEFAULT_CUSTOM_HEIGHT = false;

   /**
    *	The default value of {@code outlineLevel} attribute is {@code 0}.
    */
    public static final byte DEFAULT_OUTLINE_LEVEL = 0;

   /**
    *	The default value of {@code collapsed} attribute is {@code false}.
    */
    public static final boolean DEFAULT_COLLAPSED = false;

   /**
    *	The default value of {@code thickTop} attribute is {@code false}.
    */
    public static final boolean DEFAULT_THICK_TOP = false;

   /**
    *	The default value of {@code thickBot} attribute is {@code false}.
    */
    public static final boolean DEFAULT_THICK_BOT = false;

   /**
    *	The default value of {@code ph} attribute is {@code false}.
    */
    public static final boolean DEFAULT_PLACEHOLDER = false;

    /**
     * One table serves both child elements and attributes. Indices 0 and 1 are the child names c
     * and extLst, and 2 to 13 are attributes. readChildren and readAttributes each act only on
     * their own range, so a name used in the wrong place is ignored. Reordering the entries means
     * renumbering both switches.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES;
    
    static
    {
        ATTRIBUTE_NAMES = new StringSwitchMap("c", "extLst", "r", "spans", "s", "customFormat", "ht", "hidden", "customHeight", "outlineLevel", "collapsed", "thickTop", "thickBot", "ph");
    }

    @Override
    protected void readElement(XmlReader reader)
    {
        // The element's own name is taken before the attributes are walked. The loop below
        // compares each end tag against it to find this row's closing tag.
        String rootName = reader.getLocalName(); 
        // readAttributes ends with moveToElement, so the next check sees the element node again
        // rather than its last attribute.
        readAttributes(reader);
        // A self-closing row such as <row r="3"/> has no end tag, so no further reads are made for
        // it.
        if (!reader.isEmptyElement())
        {
            // set when the current element was not recognized
            boolean more = false;
            // The loop stops when read() reports no more input, or at the end tag (node type 15)
            // whose local name equals rootName. Only element nodes (type 1) are dispatched; text,
            // comments and other node types are passed over.
            while ((more && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), rootName)))
            {
                more = false;
                if (reader.getNodeType() == XmlNodeType.Element)
                {
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                    {
                        // Cells keep document order, and writeTo emits them in that order.
                        case 0
                        : cells.addItem(new Cell(reader)); break;
                        // While reading, a second extLst replaces the first. Only
                        // createExtensionList refuses a duplicate.
                        case 1: extensionList = new ExtensionList5(reader); break;
                        default: reader.skip(); more = true;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // skip 'xmlns' attributes
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Unknown attribute names match no case and are dropped, as are the child names at
            // indices 0 and 1. Dropped attributes are not written back out.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                // r and s are unsigned 32-bit values kept in a long, so the top value 4294967295
                // fits without turning negative.
                case 2: rowIndex = TypeConverter.convertToLong(NumberParser.parseUInt32(reader.getValue()), 11); break;
                case 3: spans = reader.getValue(); break;
                case 4: styleIndex = TypeConverter.convertToLong(NumberParser.parseUInt32(reader.getValue()), 11); break;
                case 5: customFormat = NumberParser.toBoolean(reader.getValue()); break;
                case 6: height = parseDouble(reader.getValue()); break;
                case 7: hidden = NumberParser.toBoolean(reader.getValue()); break;
                case 8: customHeight = NumberParser.toBoolean(reader.getValue()); break;
                case 9: outlineLevel = NumberParser.toByte(reader.getValue()); break;
                case 10: collapsed = NumberParser.toBoolean(reader.getValue()); break;
                case 11: thickTop = NumberParser.toBoolean(reader.getValue()); break;
                case 12: thickBot = NumberParser.toBoolean(reader.getValue()); break;
                case 13: placeholder = NumberParser.toBoolean(reader.getValue()); break;
            }
        }
        
        // return to the element that owns the attributes
        reader.moveToElement();
    }

   /**
    *	Creates a new instance of {@code row} element using the specified XML reader.
    *	
    *	@param reader The XML reader to read XML document.
    */
    public Row(XmlReader reader)
    {
        super(reader);
    }

   /**
    *	Creates an empty instance of {@code row} element.
    */
    public Row() { }

    @Override
    protected void reset()
    {
        // An index equal to UNSET_ROW_INDEX means no r attribute, and writeTo leaves r out for it.
        // An input that spells r="4294967295" explicitly therefore loses it on output.
        rowIndex = UNSET_ROW_INDEX;
        styleIndex = DEFAULT_STYLE_INDEX;
        customFormat = DEFAULT_CUSTOM_FORMAT;
        // NaN stands for an absent ht. Any real number, 0 included, counts as set and is written.
        height = DEFAULT_HEIGHT;
        hidden = DEFAULT_HIDDEN;
        customHeight = DEFAULT_CUSTOM_HEIGHT;
        outlineLevel = DEFAULT_OUTLINE_LEVEL;
        collapsed = DEFAULT_COLLAPSED;
        thickTop = DEFAULT_THICK_TOP;
        thickBot = DEFAULT_THICK_BOT;
        placeholder = DEFAULT_PLACEHOLDER;

        // The list is created here and never replaced. readChildren, createCell and addCell all
        // add to it, so it has to exist before any of them runs.
        cells = new List<Cell>();
    }

    @Override
    protected void initCallbacks()
    {
        // These callbacks let outside code build this row's children through the private create
        // and add methods below.
        cellSupplier = new Cell.CellFormulaSupplier() {
            @Override
            public Cell get()
            {
                return createCell();
            }
        };
        cellConsumer = new Cell.CellVisitor() {
            @Override
            public void apply(Cell lhs)
            {
                addCell(lhs);
            }
        };
        extensionListSupplier = new ExtensionList5.ExtensionFactory() {
            @Override
            public ExtensionList5 create()
            {
                return createExtensionList();
            }
        };
        extensionListConsumer = new ExtensionList5.ExtensionProcessor() {
            @Override
            public void process(ExtensionList5 lhs)
            {
                setExtensionList(lhs);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    /**
    *	Writes the element to the XML writer using the specified namespace prefix and element name.
    *	
    *	@param prefix The space prefix
    *	@param xmlWriter The xmlWriter
    *	@param name The element name
    */
    @Override
    public void writeElement(String prefix, XmlWriter xmlWriter, String name)
    {
        xmlWriter.writeStartElement(prefix, name, null);

        // r is written only when it differs from the sentinel, so a row built with the empty
        // constructor has no r attribute.
        if (TypeConverter.convertToLong(rowIndex, 10) != TypeConverter.convertToLong(UNSET_ROW_INDEX, 10))
            xmlWriter.writeAttributeString("r", NumberParser.formatUInt32(rowIndex));

        // null means absent. An empty string is not null and is still written as spans="".
        if (spans != null)
            xmlWriter.writeAttributeString("spans", spans);

        // A style index of 0 is the default and is left out, so s="0" read from input is not
        // written back.
        if (TypeConverter.convertToLong(styleIndex, 10) != TypeConverter.convertToLong(DEFAULT_STYLE_INDEX, 10))
            xmlWriter.writeAttributeString("s", NumberParser.formatUInt32(styleIndex));

        // Boolean attributes are written only when true, and then as "1". An explicit "0" or
        // "false" in the input is not reproduced; readers see the same default either way.
        if (customFormat)
            xmlWriter.writeAttributeString("customFormat", customFormat ? "1" : "0");

        // NaN never equals itself, so the default height has to be recognised with isNaN. An
        // equality test against DEFAULT_HEIGHT would write ht for every row.
        if (!DoubleHelper.isNaN(height))
            xmlWriter.writeAttributeString("ht", NumberParser.formatDouble(height));

        if (hidden)
            xmlWriter.writeAttributeString("hidden", hidden ? "1" : "0");

        if (customHeight)
            xmlWriter.writeAttributeString("customHeight", customHeight ? "1" : "0");

        // An outline level of 0 is the default and is omitted.
        if (TypeConverter.convertToByte(outlineLevel, 6) != TypeConverter.convertToByte(DEFAULT_OUTLINE_LEVEL, 6))
            xmlWriter.writeAttributeString("outlineLevel", NumberParser.formatByte(outlineLevel));

        if (collapsed)
            xmlWriter.writeAttributeString("collapsed", collapsed ? "1" : "0");

        if (thickTop)
            xmlWriter.writeAttributeString("thickTop", thickTop ? "1" : "0");

        if (thickBot)
            xmlWriter.writeAttributeString("thickBot", thickBot ? "1" : "0");

        if (placeholder)
            xmlWriter.writeAttributeString("ph", placeholder ? "1" : "0");

        // Children always use the ssml prefix, whatever prefix was passed for the row itself. All
        // cells go out first and extLst after them, however the input ordered the two.
        for (Cell cell : cells)
            cell.writeElement("ssml", xmlWriter, "c");

        if (extensionList != null)
            extensionList.writeElement("ssml", xmlWriter, "extLst");

        xmlWriter.writeEndElement();
    }

   /**
    *	The callback for creation of {@link com.aspose.slides.odf.Cell} element.
    */
    public Cell.CellFormulaSupplier getCellSupplier() { return cellSupplier; }

   /**
    *	The callback for consuming filled {@link com.aspose.slides.odf.Cell} elements.
    */
    public Cell.CellVisitor getCellConsumer() { return cellConsumer; }

    private Cell createCell()
    {
        // The empty cell joins the list before it is returned, so the caller fills it in place.
        // Passing the same cell to the consumer as well would add it a second time.
        Cell result = new Cell();
        cells.addItem(result);
        return result;
    }

    private void addCell(Cell cell)
    {
        // There is no duplicate check, so the same cell passed twice is written twice.
        cells.addItem(cell);
    }

   /**
    *	The callback for creation of {@link com.aspose.slides.odf.ExtensionList5} element.
    */
    public ExtensionList5.ExtensionFactory getExtensionListSupplier() { return extensionListSupplier; }

   /**
    *	The callback for consuming filled {@link com.aspose.slides.odf.ExtensionList5} element.
    */
    public ExtensionList5.ExtensionProcessor getExtensionListConsumer() { return extensionListConsumer; }

    private ExtensionList5 createExtensionList()
    {
        // Allows at most one extension list through this path. setExtensionList and readChildren
        // replace an existing one instead.
        if (extensionList != null)
            throw new SystemException("Only one <extLst> element can be added.");
        extensionList = new ExtensionList5();
        return extensionList;
    }

    private void setExtensionList(ExtensionList5 obj)
    {
        // null is accepted and leaves extLst out of the output.
        extensionList = obj;
    }

   /**
    *	Gets the row's index.
    *	
    *	@implNote The default value is {@link #UNSET_ROW_INDEX}.
    *	@return The row's index.
    */
    public long getRowIndex() { return rowIndex; }

   /**
    *	Sets the row's index.
    *	
    *	@implNote The default value is {@link #UNSET_ROW_INDEX}.
    *	@param value The row's index.
    */
    public void setRowIndex(long value) { rowIndex = value; }

   /**
    *	Gets the cells' spans in the row.
    *	
    *	@return The cells' spans in the row.
    */
    public String getSpans() { return spans; }

   /**
    *	Sets the cells' spans in the row.
    *	
    *	@param value The cells' spans in the row.
    */
    public void setSpans(String value) { spans = value; }

   /**
    *	Gets the row's style index.
    *	
    *	@implNote The default value is {@link #DEFAULT_STYLE_INDEX}.
    *	@return The row's style index.
    */
    public long getStyleIndex() { return styleIndex; }

   /**
    *	Sets the row's style index.
    *	
    *	@implNote The default value is {@link #DEFAULT_STYLE_INDEX}.
    *	@param value The row's style index.
    */
    public void setStyleIndex(long value) { styleIndex = value; }

   /**
    *	Gets the flag determining whether <b>styleIndex</b> applied or not.
    *	
    *	@implNote The default value is {@link #DEFAULT_CUSTOM_FORMAT}.
    *	@return The flag determining whether <b>styleIndex</b> applied or not.
    */
    public boolean isCustomFormat() { return customFormat; }

   /**
    *	Sets the flag determining whether <b>styleIndex</b> applied or not.
    *	
    *	@implNote The default value is {@link #DEFAULT_CUSTOM_FORMAT}.
    *	@param value The flag determining whether <b>styleIndex</b> applied or not.
    */
    public void setCustomFormat(boolean value) { customFormat = value; }

   /**
    *	Gets the row's height.
    *	
    *	@implNote The default value is {@link #DEFAULT_HEIGHT}.
    *	@return The row's height.
    */
    public double getHeight() { return height; }

   /**
    *	Sets the row's height.
    *	
    *	@implNote The default value is {@link #DEFAULT_HEIGHT}.
    *	@param value The row's height.
    */
    public void setHeight(double value) { height = value; }

   /**
    *	Gets the flag determining whether this row is hidden.
    *	
    *	@implNote The default value is {@link #DEFAULT_HIDDEN}.
    *	@return The flag determining whether this row is hidden.
    */
    public boolean isHidden() { return hidden; }

   /**
    *	Sets the flag determining whether this row is hidden.
    *	
    *	@implNote The default value is {@link #DEFAULT_HIDDEN}.
    *	@param value The flag determining whether this row is hidden.
    */
    public void setHidden(boolean value) { hidden = value; }

   /**
    *	Gets the {@code customHeight} flag of the row.
    *	
    *	@implNote The default value is {@link #DEFAULT_CUSTOM_HEIGHT}.
    *	@return The {@code customHeight} flag of the row.
    */
    public boolean isCustomHeight() { return customHeight; }

   /**
    *	Sets the {@code customHeight} flag of the row.
    *	
    *	@implNote The default value is {@link #DEFAULT_CUSTOM_HEIGHT}.
    *	@param value The {@code customHeight} flag of the row.
    */
    public void setCustomHeight(boolean value) { customHeight = value; }

   /**
    *	Gets the row's outline level.
    *	
    *	@implNote The default value is {@link #DEFAULT_OUTLINE_LEVEL}.
    *	@return The row's outline level.
    */
    public byte getOutlineLevel() { return outlineLevel; }

   /**
    *	Sets the row's outline level.
    *	
    *	@implNote The default value is {@link #DEFAULT_OUTLINE_LEVEL}.
    *	@param value The row's outline level.
    */
    public void setOutlineLevel(byte value) { outlineLevel = value; }

   /**
    *	Gets flag indicating if the row group is collapsed.
    *	
    *	@implNote The default value is {@link #DEFAULT_COLLAPSED}.
    *	@return Flag indicating if the row group is collapsed.
    */
    public boolean isCollapsed() { return collapsed; }

   /**
    *	Sets flag indicating if the row group is collapsed.
    *	
    *	@implNote The default value is {@link #DEFAULT_COLLAPSED}.
    *	@param value Flag indicating if the row group is collapsed.
    */
    public void setCollapsed(boolean value) { collapsed = value; }

   /**
    *	Gets the {@code thickTop} flag of the row.
    *	
    *	@implNote The default value is {@link #DEFAULT_THICK_TOP}.
    *	@return The {@code thickTop} flag of the row.
    */
    public boolean isThickTop() { return thickTop; }

   /**
    *	Sets the {@code thickTop} flag of the row.
    *	
    *	@implNote The default value is {@link #DEFAULT_THICK_TOP}.
    *	@param value The {@code thickTop} flag of the row.
    */
    public void setThickTop(boolean value) { thickTop = value; }

   /**
    *	Gets the {@code thickBot} flag of the row.
    *	
    *	@implNote The default value is {@link #DEFAULT_THICK_BOT}.
    *	@return The {@code thickBot} flag of the row.
    */
    public boolean isThickBot() { return thickBot; }

   /**
    *	Sets the {@code thickBot} flag of the row.
    *	
    *	@implNote The default value is {@link #DEFAULT_THICK_BOT}.
    *	@param value The {@code thickBot} flag of the row.
    */
    public void setThickBot(boolean value) { thickBot = value; }

   /**
    *	Gets the {@code ph} flag of the row.
    *	
    *	@implNote The default value is {@link #DEFAULT_PLACEHOLDER}.
    *	@return The {@code ph} flag of the row.
    */
    public boolean isPlaceholder() { return placeholder; }

   /**
    *	Sets the {@code ph} flag of the row.
    *	
    *	@implNote The default value is {@link #DEFAULT_PLACEHOLDER}.
    *	@param value The {@code ph} flag of the row.
    */
    public void setPlaceholder(boolean value) { placeholder = value; }

   /**
    *	Gets the cells that represent the row.
    *	
    *	@return The cells that represent the row.
    */
    public Cell[] getCells() { return cells.toArray(new Cell[0]); }

   /**
    *	Gets extension list.
    *	
    *	@return Extension list.
    */
    public ExtensionList5 getExtensionList() { return extensionList; }

   /**
    *	The callback for {@link com.aspose.slides.odf.Row} element.
    */
    public static abstract class RowConsumer extends MulticastDelegate
    {
       /**
        *	Method invoked with filled {@link com.aspose.slides.odf.Row} element.
        *	
        *	@param lhs The {@link com.aspose.slides.odf.Row} element.
        */
        public abstract void accept(Row lhs);

        /**
         * lhs is final because the anonymous task captures it. The task later calls accept with
         * that same row.
         */
        public final AsyncResult beginAccept(final Row lhs, StreamContext streamContext, Object state)
        {
            AsyncCall task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() { RowConsumer.this.accept(lhs); }
            };
            return AsyncInvoker.beginInvoke(task);
        }

        public final void endAccept(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

   /**
    *	The callback for {@link com.aspose.slides.odf.Row} element.
    */
    public static abstract class RowVisitor extends MulticastDelegate
    {
       /**
        *	Method invoked with filled {@link com.aspose.slides.odf.Row} element.
        *	
        *	@param lhs The {@link com.aspose.slides.odf.Row} element.
        */
        public abstract void accept(Row lhs);

        public final AsyncResult beginAccept(final Row lhs, StreamContext streamContext, Object state)
        {
            AsyncCall task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() { RowVisitor.this.accept(lhs); }
            };
            return AsyncInvoker.beginInvoke(task);
        }

        public final void endAccept(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

   /**
    *	The callback for creation of {@link com.aspose.slides.odf.Row} element.
    */
    public static abstract class RowSupplier extends MulticastDelegate
    {
        /**
        *	Method supplies empty {@link com.aspose.slides.odf.Row} element.
        *	
        *	@return The empty {@link com.aspose.slides.odf.Row} element.
        */
        public abstract Row produce();

        public final AsyncResult beginProduce(StreamContext streamContext, Object state)
        {
            AsyncCall task = new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() { RowSupplier.this.pushResult(RowSupplier.this.produce()); }
            };
            return AsyncInvoker.beginInvoke(task);
        }

        public final Row endProduce(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            // This returns the row that run() pushed in beginProduce, which is only there once
            // that task has run. endInvoke is therefore called first.
            return (Row)peekResult();
        }
    }
}

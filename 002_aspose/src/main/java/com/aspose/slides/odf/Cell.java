/*
 * Models one spreadsheet cell element. readElement fills the fields from an XmlReader, and
 * writeElement writes them back. Each attribute is written only when it is non-null or differs
 * from its default, and the f, v, is and extLst children are always written in that order. Child
 * objects can also be attached through the supplier and updater callbacks that initCallbacks
 * builds around private create and set methods. Three nested abstract delegate types wrap a Cell
 * callback so it can be run through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class Cell extends ElementBase2 {
    private String reference;
    private long styleIndex;
    /**
     * Cell type code as produced by CellTypeConverter.parse and turned back into text by
     * CellTypeConverter.format when written.
     */
    private byte type;
    private long cellMetadata;
    private long valueMetadata;
    private boolean showPhonetic;
    private CellFormula formula;
    private String value;
    private StringItem inlineString;
    private ExtensionList5 extensionList;

    public static final long DEFAULT_STYLE_INDEX = 0L;
    
    /**
     * Because this is the parsed form of "n", a cell read with t="n" compares equal to the default
     * and is written back with no t attribute.
     */
    public static final byte DEFAULT_TYPE = CellTypeConverter.parse("n");
    
    public static final long DEFAULT_CELL_METADATA = 0L;
    
    public static final long DEFAULT_VALUE_METADATA = 0L;
    
    public static final boolean DEFAULT_SHOW_PHONETIC = false;

    /**
     * One table serves both lookups. readElement acts only on indices 0–3 and readAttributes only
     * on 4–9, so a child element named "r" is skipped and an attribute named "f" is ignored. For
     * example, "s" maps to 5 and selects the style index branch.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex("f", "v", "is", "extLst", "r", "s", "t", "cm", "vm", "ph");

    @Override
    protected void readElement(XmlReader reader)
    {
        // The name is kept so the loop below stops only at the end tag with this same name.
        String name = reader.getName();
        readAttributes(reader);
        // An empty element has no children and no end tag, so reading further would consume the
        // following sibling.
        if (reader.isEmptyElement())
        {
            return;
        }

        // After reader.skip() the reader already sits on the next node, so the loop test checks
        // that node without calling read() again. Otherwise the node right after an unknown child
        // would be passed over.
        boolean unhandled = false;

        // walk the child nodes until the matching end element (node type 15)
        while ((unhandled && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), name)))
        {
            unhandled = false;

            if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (ELEMENT_NAMES.indexOf(reader.getName()))
                {
                    case 0: //f
                        formula = new CellFormula(reader);

                        break;

                    case 1: //v
                        // The text of v may come back in pieces, so any text before the end
                        // element is appended, joining the pieces into one string.
                        value = reader.readString();
                        if (reader.isEmptyElement())
                        {
                            // For an empty <v/> the loop test is reached with unhandled false, so
                            // read() moves past it.
                            continue;
                        }

                        while (reader.getNodeType() != XmlNodeType.EndElement)
                        {
                            reader.read();
                            value = StringHelper.concat(value, reader.readString());
                        }

                        break;

                    case 2: //is
                        inlineString = new StringItem(reader);

                        break;

                    case 3: //extLst
                        extensionList = new ExtensionList5(reader);

                        break;

                    default:
                        // Unknown children are skipped whole, nested content included.
                        reader.skip();
                        unhandled = true;

                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no cell data and are left out before the name lookup.
            if ("xmlns".equals(reader.getPrefix()))
            {
                //IGNORE ALL
                continue;
            }

            switch (ELEMENT_NAMES.indexOf(getAttributeName(reader)))
            {
                case 4: //r
                    reference = reader.getValue();

                    break;

                case 5: //s
                    // s is parsed as an unsigned 32-bit value and stored in a long; cm and vm
                    // below are read the same way.
                    styleIndex = TypeConverter.convert(ValueConverter.parseUInt32(reader.getValue()), 11);

                    break;

                case 6: //t
                    type = CellTypeConverter.parse(reader.getValue());

                    break;

                case 7: //cm
                    cellMetadata = TypeConverter.convert(ValueConverter.parseUInt32(reader.getValue()), 11);

                    break;

                case 8: //vm
                    valueMetadata = TypeConverter.convert(ValueConverter.parseUInt32(reader.getValue()), 11);

                    break;

                case 9: //ph
                    showPhonetic = ValueConverter.toBoolean(reader.getValue());

                    break;

                default:
                    //IGNORE
                    break;
            }
        }

        // Returns the reader from the last attribute to the element itself, so the isEmptyElement
        // and read calls in readElement act on the element.
        reader.moveToElement();
    }

    
    public Cell(XmlReader reader) {
        super(reader);
    }

    public Cell() {
    }

    /**
     * Sets only the attribute fields, each to the value writeElement leaves out. reference, value
     * and the child objects are not touched here.
     */
    @Override
    protected void reset()
    {
        styleIndex = DEFAULT_STYLE_INDEX;
        type = DEFAULT_TYPE;
        cellMetadata = DEFAULT_CELL_METADATA;
        valueMetadata = DEFAULT_VALUE_METADATA;
        showPhonetic = DEFAULT_SHOW_PHONETIC;
    }

    /**
     * Each supplier wraps a create method that throws when that child already exists. Each updater
     * wraps a setter that replaces the child without any check, null included. Until this runs,
     * the getters for these callbacks return null.
     */
    @Override
    protected void initCallbacks()
    {
        formulaSupplier = new CellFormula.CellFormulaCreator() {
            @Override
            public CellFormula create() {
                return Cell.this.createFormula();
            }
        };

        formulaUpdater = new CellFormula.CellFormulaApplier() {
            @Override
            public void apply(CellFormula formula) {
                Cell.this.setFormula(formula);
            }
        };

        inlineStringSupplier = new StringItem.StringItemSupplier() {
            @Override
            public StringItem create() {
                return Cell.this.createInlineString();
            }
        };

        inlineStringUpdater = new StringItem.StringItemUpdater() {
            @Override
            public void apply(StringItem inlineString) {
                Cell.this.setInlineString(inlineString);
            }
        };

        extensionListSupplier = new ExtensionList5.ExtensionFactory() {
            @Override
            public ExtensionList5 create() {
                return Cell.this.createExtensionList();
            }
        };

        extensionListUpdater = new ExtensionList5.ExtensionProcessor() {
            @Override
            public void process(ExtensionList5 extensionList) {
                Cell.this.setExtensionList(extensionList);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String name)
    {
        // Attributes must follow writeStartElement before any child element is written.
        writer.writeStartElement(namespace, name, null);

        if (reference != null)
        {
            writer.writeAttributeString(
                "r", 
                reference
            );
        }

        // A style index of 0 writes no s attribute, while 3 writes s="3".
        if (TypeConverter.convert(Long.valueOf(styleIndex), 10) != TypeConverter.convert(Long.valueOf(DEFAULT_STYLE_INDEX), 10))
        {
            writer.writeAttributeString(
                "s", 
                ValueConverter.formatLong(styleIndex)
            );
        }

        if (type != DEFAULT_TYPE)
        {
            writer.writeAttributeString(
                "t", 
                CellTypeConverter.format(type)
            );
        }

        if (TypeConverter.convert(Long.valueOf(cellMetadata), 10) != TypeConverter.convert(Long.valueOf(DEFAULT_CELL_METADATA), 10))
        {
            writer.writeAttributeString(
                "cm", 
                ValueConverter.formatLong(cellMetadata)
            );
        }

        if (TypeConverter.convert(Long.valueOf(valueMetadata), 10) != TypeConverter.convert(Long.valueOf(DEFAULT_VALUE_METADATA), 10))
        {
            writer.writeAttributeString(
                "vm", 
                ValueConverter.formatLong(valueMetadata)
            );
        }

        // ph is written only when true, so a false value is never written out.
        if (showPhonetic)
        {
            writer.writeAttributeString(
                "ph", 
                showPhonetic ? "1" : "0"
            );
        }

        // Children follow the fixed order f, v, is, extLst, whatever order they were read or set
        // in.
        if (formula != null)
        {
            formula.writeElement("ssml", writer, "f");
        }

        if (value != null)
        {
            writeTextElement("ssml", writer, "v", value, true);
        }

        if (inlineString != null)
        {
            inlineString.writeElement("ssml", writer, "is");
        }

        if (extensionList != null)
        {
            extensionList.writeElement("ssml", writer, "extLst");
        }

        writer.writeEndElement();
    }

    private CellFormula.CellFormulaCreator formulaSupplier;

    
    public CellFormula.CellFormulaCreator getFormulaSupplier() {
        return formulaSupplier;
    }

    private CellFormula.CellFormulaApplier formulaUpdater;

    
    public CellFormula.CellFormulaApplier getFormulaUpdater() {
        return formulaUpdater;
    }

    /**
     * Creates and stores an empty CellFormula only when none is present; a second call throws
     * SystemException. To replace an existing formula, the updater path through setFormula must be
     * used.
     */
    private CellFormula createFormula()
    {
        if (formula != null)
        {
            throw new SystemException("Only one <f> element can be added.");
        }

        formula = new CellFormula();

        return formula;
    }

    /**
     * Unlike createFormula, this overwrites any existing formula and accepts null, which removes f
     * from the output.
     */
    private void setFormula(CellFormula formula)
    {
        this.formula = formula;
    }

    private StringItem.StringItemSupplier inlineStringSupplier;

    
    public StringItem.StringItemSupplier getInlineStringSupplier() {
        return inlineStringSupplier;
    }

    private StringItem.StringItemUpdater inlineStringUpdater;

    
    public StringItem.StringItemUpdater getInlineStringUpdater() {
        return inlineStringUpdater;
    }

    /**
     * Same single-instance rule as createFormula, here for the inline string.
     */
    private StringItem createInlineString()
    {
        if (inlineString != null)
        {
            throw new SystemException("Only one <is> element can be added.");
        }

        inlineString = new StringItem();

        return inlineString;
    }

    private void setInlineString(StringItem inlineString)
    {
        this.inlineString = inlineString;
    }

    private ExtensionList5.ExtensionFactory extensionListSupplier;

    
    public ExtensionList5.ExtensionFactory getExtensionListSupplier() {
        return extensionListSupplier;
    }

    private ExtensionList5.ExtensionProcessor extensionListUpdater;

    
    public ExtensionList5.ExtensionProcessor getExtensionListUpdater() {
        return extensionListUpdater;
    }

    /**
     * Same single-instance rule as createFormula, here for the extension list.
     */
    private ExtensionList5 createExtensionList()
    {
        if (extensionList != null)
        {
            throw new SystemException("Only one <extLst> element can be added.");
        }

        extensionList = new ExtensionList5();

        return extensionList;
    }

    private void setExtensionList(ExtensionList5 extensionList)
    {
        this.extensionList = extensionList;
    }

    
    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    
    public long getStyleIndex() {
        return styleIndex;
    }

    public void setStyleIndex(long styleIndex) {
        this.styleIndex = styleIndex;
    }

    
    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    
    public long getCellMetadata() {
        return cellMetadata;
    }

    public void setCellMetadata(long cellMetadata) {
        this.cellMetadata = cellMetadata;
    }

    
    public long getValueMetadata() {
        return valueMetadata;
    }

    public void setValueMetadata(long valueMetadata) {
        this.valueMetadata = valueMetadata;
    }

    
    public boolean isShowPhonetic() {
        return showPhonetic;
    }

    public void setShowPhonetic(boolean showPhonetic) {
        this.showPhonetic = showPhonetic;
    }

    
    public CellFormula getFormula() {
        return formula;
    }

    
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    
    public StringItem getInlineString() {
        return inlineString;
    }

    
    public ExtensionList5 getExtensionList() {
        return extensionList;
    }

    
    /**
     * createTask passes AsyncInvoker.beginInvoke an AsyncCall whose invoke runs apply(cell), and
     * returns the AsyncResult. run hands that result to endInvoke.
     */
    public abstract static class CellUpdater extends MulticastDelegate {
        public abstract void apply(Cell cell);

        public final AsyncResult createTask(final Cell cell, StreamContext interopStream, Object scheduler) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, interopStream, scheduler) {
                @Override
                public void invoke() {
                    CellUpdater.this.apply(cell);
                }
            });
        }

        public final void run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class CellVisitor extends MulticastDelegate {
        public abstract void apply(Cell cell);

        public final AsyncResult createTask(final Cell cell, StreamContext interopStream, Object scheduler) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, interopStream, scheduler) {
                @Override
                public void invoke() {
                    CellVisitor.this.apply(cell);
                }
            });
        }

        public final void run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * invoke stores get()'s result with pushResult. run calls endInvoke first and then reads that
     * result back with peekResult, cast to Cell.
     */
    public abstract static class CellFormulaSupplier extends MulticastDelegate {
        public abstract Cell get();

        public final AsyncResult createTask(StreamContext interopStream, Object scheduler) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, interopStream, scheduler) {
                @Override
                public void invoke() {
                    CellFormulaSupplier.this.pushResult(CellFormulaSupplier.this.get());
                }
            });
        }

        public final Cell run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (Cell)peekResult();
        }
    }
}

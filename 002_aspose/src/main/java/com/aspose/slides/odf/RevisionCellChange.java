/*
 * Maps one XML element describing a cell change onto fields and writes it back out. Ids and
 * boolean flags come from attributes; old and new cells, old and new differential formats and an
 * extension list come from child elements. readElement reads the attributes first, then builds a
 * Cell, Dxf or ExtensionList5 from each recognised child and skips the rest. initCallbacks exposes
 * delegate pairs that create or replace the optional children, and the create side refuses to make
 * a second one. reset and writeElement share defaults, so an attribute still at its default is not
 * written.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class RevisionCellChange extends ElementBase2
{
    /**
     * Public delegate pairs that stay null until initCallbacks fills them; each getter creates its
     * child once through a create method, and each setter replaces the child outright. No pair
     * exists for newValue.
     */
    public Cell.CellFormulaSupplier oldValueGetter;
    public Cell.CellUpdater oldValueSetter;
    public Dxf.ComputeOperation oldDxfGetter;
    public Dxf.StoreOperation oldDxfSetter;
    public Dxf.ComputeOperation newDxfGetter;
    public Dxf.StoreOperation newDxfSetter;
    public ExtensionList5.ExtensionFactory extensionListGetter;
    public ExtensionList5.ExtensionProcessor extensionListSetter;
    /**
     * Written as rId every time; reset does not change it, and the same holds for sheetId written
     * as sId.
     */
    private long relationId;
    private boolean undoFlag;
    private boolean rejectFlag;
    private long sheetId;
    /**
     * Set from the odxf attribute, while an odxf child element fills oldDxf instead; the one name
     * serves both because readAttributes and readElement share attributeIndex.
     */
    private boolean oldDxfFlag;
    private boolean xfDxfFlag;
    /**
     * Read from and written to the attribute named s.
     */
    private boolean stateFlag;
    private boolean dxfFlag;
    /**
     * Holds unsetNumber after reset, and numFmtId is written only once it differs.
     */
    private long numberFormatId;
    private boolean quotePrefix;
    private boolean oldQuotePrefix;
    private boolean phoneticFlag;
    private boolean oldPhoneticFlag;
    private boolean endOfListFormulaUpdate;
    private Cell oldValue;
    /**
     * writeElement calls this without a null check, unlike the other children, so it must be
     * non-null before writing; finish assigns one.
     */
    private Cell newValue;
    private Dxf oldDxf;
    private Dxf newDxf;
    private ExtensionList5 extensionList;
    
    /**
     * Every boolean default here is false, so writeElement writes a flag only when it is true, and
     * then always as "1".
     */
    public static final boolean emptyFlag = false;
    public static final boolean absentFlag = false;
    public static final boolean placeholderFlag = false;
    public static final boolean blankFlag = false;
    public static final boolean noneFlag = false;
    public static final boolean vacantFlag = false;
    /**
     * Sentinel for numberFormatId meaning no numFmtId was given; it is compared, never emitted.
     */
    public static final long unsetNumber = 4294967295L;
    public static final boolean inactiveFlag = false;
    public static final boolean disabledFlag = false;
    public static final boolean lockedFlag = false;
    public static final boolean frozenFlag = false;
    public static final boolean floatingFlag = false;
    
    /**
     * Indices 0 to 4 are child element names for readElement, and indices 5 to 17 are attribute
     * names for readAttributes, with odxf at 2 serving both. Both switches depend on this order,
     * for example numFmtId is case 12 and endOfListFormulaUpdate is case 17.
     */
    private static final NameIndex attributeIndex = new NameIndex("oc", "nc", "odxf", "ndxf", "extLst", "rId", "ua", "ra", "sId", "xfDxf", "s", "dxf", "numFmtId", "quotePrefix", "oldQuotePrefix", "ph", "oldPh", "endOfListFormulaUpdate");    
        
    @Override protected void readElement(XmlReader reader)
    {
        // The name is captured before the attributes are read because the loop stops at the end
        // tag with this name.
        String name = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading ends after the
        // attributes.
        if (reader.isEmpty())
            return;
        
        // Reads child elements until the end element with the same name is reached
        int unknownFlag = 0;
        // After a skip, unknownFlag makes the condition test only for end of input instead of
        // calling hasNextNode, so the node the skip stopped on is looked at next; non-element
        // nodes depend on hasNextNode to move on.
        while ((unknownFlag != 0 && !reader.isEof() || reader.hasNextNode())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isEqual(reader.getName(), name)))
        {
            unknownFlag = 0;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (attributeIndex.indexOf(reader.getName()))
                {
                    case 0:
                        // Each recognised child is parsed through its reader constructor and
                        // replaces any earlier one, so a second oc in the input overwrites the
                        // first, whereas createOldValue throws.
                        oldValue = new Cell(reader);
                        break;
                    case 1:
                        newValue = new Cell(reader);
                        break;
                    case 2:
                        oldDxf = new Dxf(reader);
                        break;
                    case 3:
                        newDxf = new Dxf(reader);
                        break;
                    case 4:
                        extensionList = new ExtensionList5(reader);
                        break;
                    // Unrecognised children are skipped, including names such as rId that the
                    // index lists only for attributes.
                    default:
                        reader.skip();
                        unknownFlag = 1;
                        break;
                }
            }
        }
    }
    
    /**
     * Names at indices 0, 1, 3 and 4 are child names, so attributes carrying them reach default
     * and are ignored; an absent attribute leaves its field unchanged.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            
            switch (attributeIndex.indexOf(getAttributeName(reader)))
            {
                // Here odxf is read as a boolean attribute; the odxf child is handled in
                // readElement.
                case 2:
                    oldDxfFlag = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 5:
                    // Numeric attributes are parsed and then converted to long before storing.
                    relationId = TypeConverter.convert(NumberParser.parseNumber(reader.getAttributeValue()), 11);
                    break;
                case 6:
                    undoFlag = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 7:
                    rejectFlag = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 8:
                    sheetId = TypeConverter.convert(NumberParser.parseNumber(reader.getAttributeValue()), 11);
                    break;
                case 9:
                    xfDxfFlag = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 10:
                    stateFlag = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 11:
                    dxfFlag = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 12:
                    numberFormatId = TypeConverter.convert(NumberParser.parseNumber(reader.getAttributeValue()), 11);
                    break;
                case 13:
                    quotePrefix = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 14:
                    oldQuotePrefix = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 15:
                    phoneticFlag = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 16:
                    oldPhoneticFlag = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 17:
                    endOfListFormulaUpdate = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                default:
                    break;
            }
                                           
        }
        // Returns the reader from the last attribute to the element so that isEmpty and the child
        // loop in readElement start from the element.
        reader.moveToElement();
    }
    
    public RevisionCellChange(XmlReader reader)
    {
        super(reader);
    }
    
    public RevisionCellChange()
    {
        super();
    }
    
    @Override protected void reset()
    {
        // Every flag gets a false constant, so a flag is true only when its attribute parses true
        // or a setter sets it; relationId and sheetId keep their values.
        undoFlag = emptyFlag;
        rejectFlag = absentFlag;
        oldDxfFlag = placeholderFlag;
        xfDxfFlag = blankFlag;
        stateFlag = noneFlag;
        dxfFlag = vacantFlag;
        numberFormatId = unsetNumber;
        quotePrefix = inactiveFlag;
        oldQuotePrefix = disabledFlag;
        phoneticFlag = lockedFlag;
        oldPhoneticFlag = frozenFlag;
        endOfListFormulaUpdate = floatingFlag;
    }
    
    @Override protected void initCallbacks()
    {
        // Each getter below calls a private create method that throws if the child already exists,
        // and each setter calls a plain set method.
        oldValueGetter = new Cell.CellFormulaSupplier() {
            @Override
            public Cell get()
            {
                return createOldValue();
            }
        };
        oldValueSetter = new Cell.CellUpdater() {
            @Override
            public void apply(Cell cell)
            {
                setOldValue(cell);
            }
        };
        oldDxfGetter = new Dxf.ComputeOperation() {
            @Override
            public Dxf compute()
            {
                return createOldDxf();
            }
        };
        oldDxfSetter = new Dxf.StoreOperation() {
            @Override
            public void store(Dxf dxf)
            {
                setOldDxf(dxf);
            }
        };
        newDxfGetter = new Dxf.ComputeOperation() {
            @Override
            public Dxf compute()
            {
                return createNewDxf();
            }
        };
        newDxfSetter = new Dxf.StoreOperation() {
            @Override
            public void store(Dxf dxf)
            {
                setNewDxf(dxf);
            }
        };
        extensionListGetter = new ExtensionList5.ExtensionFactory() {
            @Override
            public ExtensionList5 create()
            {
                return createExtensionList();
            }
        };
        extensionListSetter = new ExtensionList5.ExtensionProcessor() {
            @Override
            public void process(ExtensionList5 extensionList)
            {
                setExtensionList(extensionList);
            }
        };
    }
    
    @Override protected void finish()
    {
        // Assigns a fresh empty Cell to newValue, replacing any cell read from an nc child; this
        // keeps the unguarded newValue write in writeElement from meeting null.
        newValue = new Cell();
    }
    
    @Override public void writeElement(String prefix, XmlWriter writer, String name)
    {
        // Every attribute is written before any child element, because writing a child opens a
        // nested element; rId and sId are always present.
        writer.writeStartElement(prefix, name, null);
        writer.writeAttribute("rId", NumberParser.formatLong(relationId));
        if (undoFlag != emptyFlag)
            writer.writeAttribute("ua", (undoFlag == true)
                    ? "1"
                    : "0");
        if (rejectFlag != absentFlag)
            writer.writeAttribute("ra", (rejectFlag == true)
                    ? "1"
                    : "0");
        writer.writeAttribute("sId", NumberParser.formatLong(sheetId));
        if (oldDxfFlag != placeholderFlag)
            writer.writeAttribute("odxf", (oldDxfFlag == true)
                    ? "1"
                    : "0");
        if (xfDxfFlag != blankFlag)
            writer.writeAttribute("xfDxf", (xfDxfFlag == true)
                    ? "1"
                    : "0");
        if (stateFlag != noneFlag)
            writer.writeAttribute("s", (stateFlag == true)
                    ? "1"
                    : "0");
        if (dxfFlag != vacantFlag)
            writer.writeAttribute("dxf", (dxfFlag == true)
                    ? "1"
                    : "0");
        // Both sides go through the same conversion, so this only checks numberFormatId against
        // unsetNumber.
        if (TypeConverter.convert(Long.valueOf(numberFormatId), 10) != TypeConverter.convert(Long.valueOf(unsetNumber), 10))
            writer.writeAttribute("numFmtId", NumberParser.formatLong(numberFormatId));
        if (quotePrefix != inactiveFlag)
            writer.writeAttribute("quotePrefix", (quotePrefix == true)
                    ? "1"
                    : "0");
        if (oldQuotePrefix != disabledFlag)
            writer.writeAttribute("oldQuotePrefix", (oldQuotePrefix == true)
                    ? "1"
                    : "0");
        if (phoneticFlag != lockedFlag)
            writer.writeAttribute("ph", (phoneticFlag == true)
                    ? "1"
                    : "0");
        if (oldPhoneticFlag != frozenFlag)
            writer.writeAttribute("oldPh", (oldPhoneticFlag == true)
                    ? "1"
                    : "0");
        if (endOfListFormulaUpdate != floatingFlag)
            writer.writeAttribute("endOfListFormulaUpdate", (endOfListFormulaUpdate == true)
                    ? "1"
                    : "0");
        // Children follow in the fixed order oc, nc, odxf, ndxf, extLst, each under the ssml
        // prefix, and the optional ones are skipped when null.
        if (oldValue != null)
            oldValue.writeElement("ssml", writer, "oc");
        // Written every time; a null newValue throws a NullPointerException here.
        newValue.writeElement("ssml", writer, "nc");
        if (oldDxf != null)
            oldDxf.writeElement("ssml", writer, "odxf");
        if (newDxf != null)
            newDxf.writeElement("ssml", writer, "ndxf");
        if (extensionList != null)
            extensionList.writeElement("ssml", writer, "extLst");
        writer.writeEndElement();
    }
    
    /**
     * Creates the old cell on the first call and returns it for the caller to fill; a second call
     * throws SystemException rather than dropping the existing cell.
     */
    private Cell createOldValue()
    {
        if (oldValue != null)
            throw new SystemException("Only one <oc> element can be added.");
        oldValue = new Cell();
        return oldValue;
    }
    
    private void setOldValue(Cell oldValue)
    {
        // Replaces the old cell with no once-only check; passing null removes it, so oc is not
        // written.
        this.oldValue = oldValue;
    }
    
    private Dxf createOldDxf()
    {
        // Same once-only rule as createOldValue, applied to the old format.
        if (oldDxf != null)
            throw new SystemException("Only one <odxf> element can be added.");
        oldDxf = new Dxf();
        return oldDxf;
    }
    
    private void setOldDxf(Dxf oldDxf)
    {
        this.oldDxf = oldDxf;
    }
    
    private Dxf createNewDxf()
    {
        // Same once-only rule, applied to the new format.
        if (newDxf != null)
            throw new SystemException("Only one <ndxf> element can be added.");
        newDxf = new Dxf();
        return newDxf;
    }
    
    private void setNewDxf(Dxf newDxf)
    {
        this.newDxf = newDxf;
    }
    
    private ExtensionList5 createExtensionList()
    {
        // Same once-only rule, applied to the extension list.
        if (extensionList != null)
            throw new SystemException("Only one <extLst> element can be added.");
        extensionList = new ExtensionList5();
        return extensionList;
    }
    
    private void setExtensionList(ExtensionList5 extensionList)
    {
        this.extensionList = extensionList;
    }
    
    public long getRelationId()
    {
        return relationId;
    }
    
    public void setRelationId(long relationId)
    {
        this.relationId = relationId;
    }
    
    public boolean isUndoFlag()
    {
        return undoFlag;
    }
    
    public void setUndoFlag(boolean undoFlag)
    {
        this.undoFlag = undoFlag;
    }
    
    public boolean isRejectFlag()
    {
        return rejectFlag;
    }
    
    public void setRejectFlag(boolean rejectFlag)
    {
        this.rejectFlag = rejectFlag;
    }
    
    public long getSheetId()
    {
        return sheetId;
    }
    
    public void setSheetId(long sheetId)
    {
        this.sheetId = sheetId;
    }
    
    public boolean isOldDxfFlag()
    {
        return oldDxfFlag;
    }
    
    public void setOldDxfFlag(boolean oldDxfFlag)
    {
        this.oldDxfFlag = oldDxfFlag;
    }
    
    public boolean isXfDxfFlag()
    {
        return xfDxfFlag;
    }
    
    public void setXfDxfFlag(boolean xfDxfFlag)
    {
        this.xfDxfFlag = xfDxfFlag;
    }
    
    public boolean isStateFlag()
    {
        return stateFlag;
    }
    
    public void setStateFlag(boolean stateFlag)
    {
        this.stateFlag = stateFlag;
    }
    
    public boolean isDxfFlag()
    {
        return dxfFlag;
    }
    
    public void setDxfFlag(boolean dxfFlag)
    {
        this.dxfFlag = dxfFlag;
    }
    
    public long getNumberFormatId()
    {
        return numberFormatId;
    }
    
    public void setNumberFormatId(long numberFormatId)
    {
        this.numberFormatId = numberFormatId;
    }
    
    public boolean isQuotePrefix()
    {
        return quotePrefix;
    }
    
    public void setQuotePrefix(boolean quotePrefix)
    {
        this.quotePrefix = quotePrefix;
    }
    
    public boolean isOldQuotePrefix()
    {
        return oldQuotePrefix;
    }
    
    public void setOldQuotePrefix(boolean oldQuotePrefix)
    {
        this.oldQuotePrefix = oldQuotePrefix;
    }
    
    public boolean isPhoneticFlag()
    {
        return phoneticFlag;
    }
    
    public void setPhoneticFlag(boolean phoneticFlag)
    {
        this.phoneticFlag = phoneticFlag;
    }
    
    public boolean isOldPhoneticFlag()
    {
        return oldPhoneticFlag;
    }
    
    public void setOldPhoneticFlag(boolean oldPhoneticFlag)
    {
        this.oldPhoneticFlag = oldPhoneticFlag;
    }
    
    public boolean isEndOfListFormulaUpdate()
    {
        return endOfListFormulaUpdate;
    }
    
    public void setEndOfListFormulaUpdate(boolean endOfListFormulaUpdate)
    {
        this.endOfListFormulaUpdate = endOfListFormulaUpdate;
    }
    
    public Cell getOldValue()
    {
        return oldValue;
    }
    
    /**
     * There is no setter; newValue is assigned only by readElement and finish.
     */
    public Cell getNewValue()
    {
        return newValue;
    }
    
    public Dxf getOldDxf()
    {
        return oldDxf;
    }
    
    public Dxf getNewDxf()
    {
        return newDxf;
    }
    
    public ExtensionList5 getExtensionList()
    {
        return extensionList;
    }
                        
    /**
     * Same begin/end delegate pattern as in RangeFormat, applied to a RevisionCellChange.
     */
    public static abstract class RevisionCellChangeProcessor extends MulticastDelegate
    { 
        public abstract void process(RevisionCellChange revisionCellChange);
        public final AsyncResult beginProcess(final RevisionCellChange revisionCellChange, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    RevisionCellChangeProcessor.this.process(revisionCellChange);
                }
            });
        }
        
        public final void endProcess(AsyncResult state)
        {
            AsyncInvoker.endInvoke(this, state);
        }
    }
    
    public static abstract class RevisionCellChangeConsumer extends MulticastDelegate
    { 
        public abstract void consume(RevisionCellChange revisionCellChange);
        public final AsyncResult beginConsume(final RevisionCellChange revisionCellChange, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    RevisionCellChangeConsumer.this.consume(revisionCellChange);
                }
            });
        }
        
        public final void endConsume(AsyncResult state)
        {
            AsyncInvoker.endInvoke(this, state);
        }
    }
    
    public static abstract class RevisionCellChangeFactory extends MulticastDelegate
    { 
        public abstract RevisionCellChange create();
        public final AsyncResult beginCreate(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    RevisionCellChangeFactory.this.pushResult(RevisionCellChangeFactory.this.create());
                }
            });
        }
        
        public final RevisionCellChange endCreate(AsyncResult state)
        {
            // endInvoke runs before peekResult so that the value create pushed is read only after
            // the call has been ended.
            AsyncInvoker.endInvoke(this, state);
            return (RevisionCellChange)peekResult();
        }
    }
}

/*
 * Models a spreadsheet cell formula element. readAttributes maps each recognised attribute name
 * through ATTRIBUTE_NAMES to a typed field, readElement then takes the formula text, and
 * writeElement emits the element again. On output an attribute is written only when its field
 * differs from the matching DEFAULT_ constant, or, for ref, r1 and r2, when it is non-null. reset
 * restores the defaulted fields, so the DEFAULT_ constants decide both the starting state and
 * which values are left out on output. Three nested delegate types wrap apply, process and create
 * so they can run through AsyncInvoker and be collected with finish.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.TypeEnumParser;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
    Formula element of a cell.
*/
public class CellFormula extends ElementBase2
{
    public CellFormula(XmlReader reader)
    {
        super(reader);
    }

    public CellFormula()
    {
    }

    /**
     * Puts every field that has a DEFAULT_ constant back to that constant. ref, input1, input2 and
     * value are not touched here, so they keep their values until they are read or set again.
     */
    @Override
    protected void reset()
    {
        this.cellType = DEFAULT_CELL_TYPE;
        this.alwaysCalc = DEFAULT_ALWAYS_CALC;
        this.dataTable2D = DEFAULT_DATA_TABLE_2D;
        this.dataTableRow = DEFAULT_DATA_TABLE_ROW;
        this.deleted1 = DEFAULT_DELETED1;
        this.deleted2 = DEFAULT_DELETED2;
        this.calculateCell = DEFAULT_CALCULATE_CELL;
        this.sharedIndex = DEFAULT_SHARED_INDEX;
        this.bxFlag = DEFAULT_BX_FLAG;
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected  void finish()
    {
    }

    /**
     * Writes the start tag, then the attributes in the fixed order t, aca, ref, dt2D, dtr, del1,
     * del2, r1, r2, ca, si, bx, then the formula text and the end tag. Every boolean default is
     * false, so a flag only reaches the output as "1". For example, setAlwaysCalc(true) yields
     * aca="1", while false leaves aca out.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // cellType holds the int code from TypeEnumParser, so it is turned back into its name for
        // output. A type parsed from "normal" equals the default and produces no t attribute.
        if (cellType != DEFAULT_CELL_TYPE)
            writer.writeAttribute("t", TypeEnumParser.toName(cellType));
        if (alwaysCalc != DEFAULT_ALWAYS_CALC)
            writer.writeAttribute("aca", alwaysCalc ? "1" : "0");
        if (ref != null)
            writer.writeAttribute("ref", ref);
        if (dataTable2D != DEFAULT_DATA_TABLE_2D)
            writer.writeAttribute("dt2D", dataTable2D ? "1" : "0");
        if (dataTableRow != DEFAULT_DATA_TABLE_ROW)
            writer.writeAttribute("dtr", dataTableRow ? "1" : "0");
        if (deleted1 != DEFAULT_DELETED1)
            writer.writeAttribute("del1", deleted1 ? "1" : "0");
        if (deleted2 != DEFAULT_DELETED2)
            writer.writeAttribute("del2", deleted2 ? "1" : "0");
        if (input1 != null)
            writer.writeAttribute("r1", input1);
        if (input2 != null)
            writer.writeAttribute("r2", input2);
        if (calculateCell != DEFAULT_CALCULATE_CELL)
            writer.writeAttribute("ca", calculateCell ? "1" : "0");
        // both values are compared after conversion with type code 10
        if (com.aspose.slides.ms.lang.TypeConverter.convert(Long.valueOf(sharedIndex), 10)
                != com.aspose.slides.ms.lang.TypeConverter.convert(Long.valueOf(DEFAULT_SHARED_INDEX), 10))
            writer.writeAttribute("si", NumberParser.formatLong(sharedIndex));
        if (bxFlag != DEFAULT_BX_FLAG)
            writer.writeAttribute("bx", bxFlag ? "1" : "0");
        // The text content comes after all attributes, since attributes can only be written while
        // the start tag is still open.
        writer.writeValue(value);
        writer.writeEndElement();
    }

    /**
        Cell type
    */
    private int cellType;

    /**
        Get cell type.
    
        @return  Cell type.
    */
    public int getCellType()
    {
        return cellType;
    }

    /**
        Set cell type.
    
        @param  value  Cell type.
    */
    public void setCellType(int value)
    {
        cellType = value;
    }

    /**
     * Backs the aca attribute: it is read with NumberParser.parseBoolean and written only when
     * true.
     */
    private boolean alwaysCalc;

    /**
        Get always calculate flag.
    
        @return  Always calculate flag.
    */
    public boolean getAlwaysCalc()
    {
        return alwaysCalc;
    }

    /**
        Set always calculate flag.
    
        @param  value  Always calculate flag.
    */
    public void setAlwaysCalc(boolean value)
    {
        alwaysCalc = value;
    }

    /**
     * Backs the ref attribute. Null means absent, so writeElement emits ref only after it has been
     * read or set.
     */
    private String ref;

    /**
        Get cell range.
    
        @return  Cell range.
    */
    public String getRef()
    {
        return ref;
    }

    /**
        Set cell range.
    
        @param  value  Cell range.
    */
    public void setRef(String value)
    {
        ref = value;
    }

    /**
     * Backs dt2D, handled the same way as alwaysCalc.
     */
    private boolean dataTable2D;

    /**
        Get 2D data table flag.
    
        @return  2D data table flag.
    */
    public boolean getDataTable2D()
    {
        return dataTable2D;
    }

    /**
        Set 2D data table flag.
    
        @param  value  2D data table flag.
    */
    public void setDataTable2D(boolean value)
    {
        dataTable2D = value;
    }

    /**
     * Backs dtr, handled the same way as alwaysCalc.
     */
    private boolean dataTableRow;

    /**
        Get data table row flag.
    
        @return  Data table row flag.
    */
    public boolean getDataTableRow()
    {
        return dataTableRow;
    }

    /**
        Set data table row flag.
    
        @param  value  Data table row flag.
    */
    public void setDataTableRow(boolean value)
    {
        dataTableRow = value;
    }

    /**
     * Backs del1, handled the same way as alwaysCalc.
     */
    private boolean deleted1;

    /**
        Get Del1.
    
        @return  Del1.
    */
    public boolean getDeleted1()
    {
        return deleted1;
    }

    /**
        Set Del1.
    
        @param  value  Del1.
    */
    public void setDeleted1(boolean value)
    {
        deleted1 = value;
    }

    /**
     * Backs del2, handled the same way as alwaysCalc.
     */
    private boolean deleted2;

    /**
        Get Del2.
    
        @return  Del2.
    */
    public boolean getDeleted2()
    {
        return deleted2;
    }

    /**
        Set Del2.
    
        @param  value  Del2.
    */
    public void setDeleted2(boolean value)
    {
        deleted2 = value;
    }

    /**
     * Backs r1. As with ref, null means the attribute is omitted on write.
     */
    private String input1;

    /**
        Get cell R1.
    
        @return  Cell R1.
    */
    public String getInput1()
    {
        return input1;
    }

    /**
        Set cell R1.
    
        @param  value  Cell R1.
    */
    public void setInput1(String value)
    {
        input1 = value;
    }

    /**
     * Backs r2. As with ref, null means the attribute is omitted on write.
     */
    private String input2;

    /**
        Get cell R2.
    
        @return  Cell R2.
    */
    public String getInput2()
    {
        return input2;
    }

    /**
        Set cell R2.
    
        @param  value  Cell R2.
    */
    public void setInput2(String value)
    {
        input2 = value;
    }

    /**
     * Backs ca, handled the same way as alwaysCalc.
     */
    private boolean calculateCell;

    /**
        Get calculate cell flag.
    
        @return  Calculate cell flag.
    */
    public boolean getCalculateCell()
    {
        return calculateCell;
    }

    /**
        Set calculate cell flag.
    
        @param  value  Calculate cell flag.
    */
    public void setCalculateCell(boolean value)
    {
        calculateCell = value;
    }

    /**
     * Backs si. readAttributes fills it from an integer parsed from the attribute text, and
     * writeElement formats it with NumberParser.formatLong.
     */
    private long sharedIndex;

    /**
        Get shared index.
    
        @return  Shared index.
    */
    public long getSharedIndex()
    {
        return sharedIndex;
    }

    /**
        Set shared index.
    
        @param  value  Shared index.
    */
    public void setSharedIndex(long value)
    {
        sharedIndex = value;
    }

    /**
     * Backs bx, handled the same way as alwaysCalc.
     */
    private boolean bxFlag;

    /**
        Get bx flag.
    
        @return  Bx flag.
    */
    public boolean getBxFlag()
    {
        return bxFlag;
    }

    /**
        Set bx flag.
    
        @param  value  Bx flag.
    */
    public void setBxFlag(boolean value)
    {
        bxFlag = value;
    }

    /**
        Value
    */
    private String value;

    /**
        Get value.
    
        @return  Value.
    */
    public String getValue()
    {
        return value;
    }

    /**
        Set value.
    
        @param  value  Value.
    */
    public void setValue(String value)
    {
        this.value = value;
    }

    /**
     * Reads attributes first, while the reader is still on the start tag. Then, unless the element
     * is self-closing, it advances one node and stores that node's value. A self-closing element
     * such as one with only a ref attribute leaves value as it was before the call.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        reader.getLocalName();
        readAttributes(reader);
        // Returning here matters: a self-closing element has no text node, so advancing would move
        // the reader past this element onto content that belongs elsewhere.
        if (reader.isEmptyElement())
            return;

        // the element's text content is the formula value
        reader.readNext();
        value = reader.getValue();
    }

    /**
     * Walks every attribute on the current element and skips namespace declarations with the xmlns
     * prefix. The position of the name in ATTRIBUTE_NAMES selects the field; for example, si sits
     * at position 10 and fills sharedIndex. Names that match no case are ignored, and a repeated
     * attribute overwrites the earlier value.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 0 :
                    cellType = TypeEnumParser.parse(reader.getValue());
                    break;

                case 1 :
                    alwaysCalc = NumberParser.parseBoolean(reader.getValue());
                    break;

                case 2 :
                    ref = reader.getValue();
                    break;

                case 3 :
                    dataTable2D = NumberParser.parseBoolean(reader.getValue());
                    break;

                case 4 :
                    dataTableRow = NumberParser.parseBoolean(reader.getValue());
                    break;

                case 5 :
                    deleted1 = NumberParser.parseBoolean(reader.getValue());
                    break;

                case 6 :
                    deleted2 = NumberParser.parseBoolean(reader.getValue());
                    break;

                case 7 :
                    input1 = reader.getValue();
                    break;

                case 8 :
                    input2 = reader.getValue();
                    break;

                case 9 :
                    calculateCell = NumberParser.parseBoolean(reader.getValue());
                    break;

                case 10 :
                    sharedIndex = com.aspose.slides.ms.lang.TypeConverter.convert(NumberParser.parseInteger(reader.getValue()), 11);
                    break;

                case 11 :
                    bxFlag = NumberParser.parseBoolean(reader.getValue());
                    break;
            }
        }

        // Called once, after the last attribute, before readElement goes on to inspect the element
        // itself.
        reader.endAttributes();
    }

    /**
     * Delegate for applying an action to a CellFormula. applyAsync wraps apply in an AsyncCall
     * handed to AsyncInvoker.beginInvoke, and finish passes the returned AsyncResult to endInvoke,
     * so the two are used as a pair.
     */
    public abstract static class CellFormulaApplier extends MulticastDelegate
    {
        public abstract void apply(CellFormula value);

        public final AsyncResult applyAsync(CellFormula value, StreamContext context, Object callback)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
            {
                @Override
                public void invoke()
                {
                    CellFormulaApplier.this.apply(value);
                }
            });
        }

        public final void finish(AsyncResult r)
        {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    /**
     * Same shape as CellFormulaApplier, but around process. No value comes back beyond the
     * AsyncResult.
     */
    public abstract static class CellFormulaProcessor extends MulticastDelegate
    {
        public abstract void process(CellFormula value);

        public final AsyncResult processAsync(CellFormula value, StreamContext context, Object callback)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
            {
                @Override
                public void invoke()
                {
                    CellFormulaProcessor.this.process(value);
                }
            });
        }

        public final void finish(AsyncResult r)
        {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    /**
     * createAsync runs create inside the AsyncCall and stores the new element with pushResult.
     * finish ends the call and reads the element back with peekResult, so finish must receive the
     * result of createAsync on the same delegate.
     */
    public abstract static class CellFormulaCreator extends MulticastDelegate
    {
        public abstract CellFormula create();

        public final AsyncResult createAsync(StreamContext context, Object callback)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback)
            {
                @Override
                public void invoke()
                {
                    CellFormulaCreator.this.pushResult(CellFormulaCreator.this.create());
                }
            });
        }

        public final CellFormula finish(AsyncResult r)
        {
            AsyncInvoker.endInvoke(this, r);
            return (CellFormula)peekResult();
        }
    }

    /**
     * The default code is obtained by parsing the name "normal", so it always matches whatever
     * code TypeEnumParser gives that name.
     */
    public static final int DEFAULT_CELL_TYPE = TypeEnumParser.parse("normal");

    public static final boolean DEFAULT_ALWAYS_CALC = false;

    public static final boolean DEFAULT_DATA_TABLE_2D = false;

    public static final boolean DEFAULT_DATA_TABLE_ROW = false;

    public static final boolean DEFAULT_DELETED1 = false;

    public static final boolean DEFAULT_DELETED2 = false;

    public static final boolean DEFAULT_CALCULATE_CELL = false;

    /**
     * When sharedIndex equals this value, writeElement leaves si out, and reset puts sharedIndex
     * back to it.
     */
    public static final long DEFAULT_SHARED_INDEX = 4294967295L;

    public static final boolean DEFAULT_BX_FLAG = false;

    /**
     * The positions here are the case numbers in readAttributes, so inserting a name shifts every
     * case after it.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("t", "aca", "ref", "dt2D", "dtr", "del1", "del2", "r1", "r2", "ca", "si", "bx");
}

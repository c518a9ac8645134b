/*
 * Holds a table cell's span and merge attributes together with up to three optional children: a
 * TextBody txBody, a TableCellProperties2 tcPr and an ExtensionList extLst. readElement reads the
 * attributes first and then looks up each child element name in ELEMENT_NAMES. writeElement writes
 * only the attributes that differ from their defaults, followed by the non-null children under the
 * "a" prefix. reset supplies the defaults that writeElement compares against. initCallbacks wires
 * a factory and a setter per child, whose factories follow the same one-only rule as in
 * TableCellBorders, and the nested task classes wrap apply and create calls for AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class TableCellProperties extends com.aspose.slides.odf.ElementBase2
{

    /**
     * rowSpan and gridSpan are read and set without a range check, so 0 or negative values are
     * kept and, because they differ from 1, are written out.
     */
    private int rowSpan;
    private int gridSpan;
    private boolean hMerge;
    private boolean vMerge;
    private com.aspose.slides.odf.TextBody txBody;
    private com.aspose.slides.odf.TableCellProperties2 tcPr;
    private com.aspose.slides.odf.ExtensionList extensionList;
    private com.aspose.slides.odf.TextBody.BuilderAction txBodyFactory;
    private TextBody.ParseAction txBodySetter;
    private TableCellProperties2.PropertiesFactory tcPrFactory;
    private TableCellProperties2.PropertiesVisitor tcPrSetter;
    private com.aspose.slides.odf.ExtensionBase.ExtensionFactory extensionListFactory;
    private ExtensionBase.ExtensionSetter extensionListSetter;

    /**
     * reset and writeElement use the literal values 1 and false directly rather than these
     * constants, so editing a constant alone alters neither.
     */
    public static final int DEFAULT_ROW_SPAN = 1;
    public static final int DEFAULT_GRID_SPAN = 1;
    public static final boolean DEFAULT_H_MERGE = false;
    public static final boolean DEFAULT_V_MERGE = false;
    // Child element names (0-2) followed by attribute names (3-6)
    private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap(
        "txBody", 
        "tcPr", 
        "extLst", 
        "rowSpan", 
        "gridSpan", 
        "hMerge", 
        "vMerge"
    );

    /**
     * Attributes are read before the empty-element check, so a self-closing cell element still
     * gets its spans and merge flags.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        String startName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // Set after reader.skip(), which has already advanced, so the next pass tests isEof
        // instead of reading past the node where skip stopped.
        boolean unknown = false;
        // Reads child nodes until node type 15 with this element's name is reached
        while ((unknown && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), startName)))
        {
            unknown = false;
            switch (reader.getNodeType())
            {
                case XmlNodeType.Element:
                    // The lookup shares its map with the attribute names, so a child element named
                    // like an attribute, e.g. "rowSpan" at position 3, has no case here and is
                    // skipped as unknown.
                    switch (ELEMENT_NAMES.indexOf(reader.getName()))
                    {
                        case 0:
                            txBody = new TextBody(reader);
                            break;
                        case 1:
                            tcPr = new TableCellProperties2(reader);
                            break;
                        case 2:
                            extensionList = new ExtensionList(reader);
                            break;
                        default:
                            reader.skip();
                            unknown = true;
                            break;
                    }
                    
                    break;
            }
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations with the xmlns prefix are passed over before the name lookup.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            
            // Only positions 3 to 6 have cases, so an attribute named like a child element
            // (positions 0 to 2) is ignored, as is any name not in the map. Attributes absent from
            // the element keep their current values.
            switch (ELEMENT_NAMES.indexOf(getAttributeName(reader)))
            {
                case 3:
                    rowSpan = NumberParser.toInt32(reader.getValue());
                    break;
                case 4:
                    gridSpan = NumberParser.toInt32(reader.getValue());
                    break;
                case 5:
                    hMerge = NumberParser.toBoolean(reader.getValue());
                    break;
                case 6:
                    vMerge = NumberParser.toBoolean(reader.getValue());
                    break;
            }
        }
        // Returns the reader from its last attribute to the element node, so the isEmptyElement
        // check and the child loop in readElement start from the element.
        reader.moveToElement();
    }
    
    public TableCellProperties(XmlReader reader)
    {
        super(reader);
    }
    
    public TableCellProperties()
    {
    }
    
    /**
     * Restores the defaults of a span of 1 and no merge. Combined with the checks in writeElement,
     * a cell with these values writes none of the four attributes.
     */
    @Override
    protected void reset()
    {
        rowSpan = 1;
        gridSpan = 1;
        hMerge = false;
        vMerge = false;
    }
    
    @Override
    protected void initCallbacks()
    {
        txBodyFactory = new TextBody.BuilderAction() { @Override public TextBody create() {
	return TableCellProperties.this.createTxBody();
}
 };
        txBodySetter = new TextBody.ParseAction() { @Override public void apply(TextBody value) {
	TableCellProperties.this.setTxBody(value);
}
 };
        tcPrFactory = new TableCellProperties2.PropertiesFactory() { @Override public TableCellProperties2 create() {
	return TableCellProperties.this.createTcPr();
}
 };
        tcPrSetter = new TableCellProperties2.PropertiesVisitor() { @Override public void apply(TableCellProperties2 value) {
	TableCellProperties.this.setTcPr(value);
}
 };
        extensionListFactory = new ExtensionBase.ExtensionFactory() { @Override public ExtensionBase create() {
	return TableCellProperties.this.createExtensionList();
}
 };
        extensionListSetter = new ExtensionBase.ExtensionSetter() { @Override public void apply(ExtensionBase value) {
	TableCellProperties.this.setExtensionList(value);
}
 };
    }
    
    @Override
    protected void finish()
    {
    }

    /**
     * Attributes are written straight after writeStartElement and before any child, as XmlWriter
     * needs attributes ahead of element content. For example, rowSpan 2, gridSpan 1, hMerge true
     * and vMerge false give rowSpan="2" hMerge="1", followed by whichever of txBody, tcPr and
     * extLst are present.
     */
    @Override
    public void writeElement(String p, XmlWriter writer, String name)
    {
        writer.writeStartElement(p, name, null);
        if (rowSpan != 1)
        {
            writer.writeAttributeString("rowSpan", NumberParser.toString(rowSpan));
        }
        if (gridSpan != 1)
        {
            writer.writeAttributeString("gridSpan", NumberParser.toString(gridSpan));
        }
        // Inside this branch hMerge is true, so the value written is always "1"; false is
        // expressed by leaving the attribute out, and vMerge below works the same way.
        if (hMerge)
        {
            writer.writeAttributeString("hMerge", hMerge ? "1" : "0");
        }
        if (vMerge)
        {
            writer.writeAttributeString("vMerge", vMerge ? "1" : "0");
        }
        if (txBody != null)
        {
            txBody.writeElement("a", writer, "txBody");
        }
        if (tcPr != null)
        {
            tcPr.writeElement("a", writer, "tcPr");
        }
        if (extensionList != null)
        {
            extensionList.writeElement("a", writer, "extLst");
        }
        writer.writeEndElement();
    }
    
    public TextBody.BuilderAction getTxBodyFactory()
    {
        return txBodyFactory;
    }
    
    public TextBody.ParseAction getTxBodySetter()
    {
        return txBodySetter;
    }
    
    /**
     * Throws SystemException when a txBody is already present, so the factory yields at most one
     * body per cell; setTxBody has no such check.
     */
    private com.aspose.slides.odf.TextBody createTxBody()
    {
        if (txBody != null)
        {
            throw new SystemException("Only one <txBody> element can be added.");
        }
        txBody = new com.aspose.slides.odf.TextBody();
        return txBody;
    }
    
    private void setTxBody(com.aspose.slides.odf.TextBody value)
    {
        txBody = value;
    }
    
    public TableCellProperties2.PropertiesFactory getTcPrFactory()
    {
        return tcPrFactory;
    }
    
    public TableCellProperties2.PropertiesVisitor getTcPrSetter()
    {
        return tcPrSetter;
    }
    
    private com.aspose.slides.odf.TableCellProperties2 createTcPr()
    {
        if (tcPr != null)
        {
            throw new SystemException("Only one <tcPr> element can be added.");
        }
        tcPr = new com.aspose.slides.odf.TableCellProperties2();
        return tcPr;
    }
    
    private void setTcPr(com.aspose.slides.odf.TableCellProperties2 value)
    {
        tcPr = value;
    }
    
    public ExtensionBase.ExtensionFactory getExtensionListFactory()
    {
        return extensionListFactory;
    }
    
    public ExtensionBase.ExtensionSetter getExtensionListSetter()
    {
        return extensionListSetter;
    }
    
    private com.aspose.slides.odf.ExtensionBase createExtensionList()
    {
        if (extensionList != null)
        {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        extensionList = new com.aspose.slides.odf.ExtensionList();
        return extensionList;
    }
    
    /**
     * The cast requires value to be an ExtensionList or null; any other ExtensionBase subtype
     * throws ClassCastException.
     */
    private void setExtensionList(com.aspose.slides.odf.ExtensionBase value)
    {
        extensionList = (com.aspose.slides.odf.ExtensionList)(value);
    }
    
    public int getRowSpan()
    {
        return rowSpan;
    }
    
    /**
     * Accepts any int; only a value of exactly 1 makes writeElement omit the attribute.
     */
    public void setRowSpan(int value)
    {
        rowSpan = value;
    }
    
    public int getGridSpan()
    {
        return gridSpan;
    }
    
    public void setGridSpan(int value)
    {
        gridSpan = value;
    }
    
    public boolean isHMerge()
    {
        return hMerge;
    }
    
    public void setHMerge(boolean value)
    {
        hMerge = value;
    }
    
    public boolean isVMerge()
    {
        return vMerge;
    }
    
    public void setVMerge(boolean value)
    {
        vMerge = value;
    }
    
    public com.aspose.slides.odf.TextBody getTxBody()
    {
        return txBody;
    }
    
    public com.aspose.slides.odf.TableCellProperties2 getTcPr()
    {
        return tcPr;
    }
    
    public com.aspose.slides.odf.ExtensionBase getExtensionList()
    {
        return extensionList;
    }
    
    /**
     * Uses the same async wrapper pattern as the BorderApplyTask family, here for
     * TableCellProperties: schedule hands an AsyncCall to beginInvoke, and complete passes its
     * AsyncResult to endInvoke.
     */
    public static abstract class CellApplyTask extends MulticastDelegate
    {
        
        public abstract void apply(TableCellProperties cell);
        
        public final AsyncResult schedule(final TableCellProperties cell, StreamContext streamContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke() {
	CellApplyTask.this.apply(cell);
}
 });
        }
        
        public final void complete(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
    
    public static abstract class CellSetterTask extends MulticastDelegate
    {
        
        public abstract void apply(TableCellProperties cell);
        
        public final AsyncResult schedule(final TableCellProperties cell, StreamContext streamContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke() {
	CellSetterTask.this.apply(cell);
}
 });
        }
        
        public final void complete(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
    
    /**
     * The created cell is stored with pushResult during the call and read back with peekResult in
     * complete, after endInvoke returns.
     */
    public static abstract class CellFactoryTask extends MulticastDelegate
    {
        
        public abstract TableCellProperties create();
        
        public final AsyncResult schedule(StreamContext streamContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) { @Override public void invoke() {
	CellFactoryTask.this.pushResult(CellFactoryTask.this.create());
}
 });
        }
        
        public final TableCellProperties complete(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (TableCellProperties)peekResult();
        }
    }
}

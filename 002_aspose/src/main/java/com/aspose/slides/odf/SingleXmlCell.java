/*
 * Models a cell element with attributes id, r and connectionId, a required xmlCellPr child and an
 * optional extLst child. readAttributes turns the two numeric attributes into longs through
 * ValueConverter.parseNumber and TypeConverter.toLong. readElement builds an XmlCellPr or
 * ExtensionList5 from matching children and skips the rest. writeElement always writes all three
 * attributes and the cell properties, and the extension list only when one exists. initCallbacks
 * exposes a factory that creates the extension list, allowing just one, and a processor that
 * replaces it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.NameLookup;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;

public class SingleXmlCell extends ElementBase2
{
    /**
     * Parsed from the id attribute; writeElement writes it even when it was never set, so the
     * field's default value then appears in output.
     */
    private long cellId;
    private String reference;
    /**
     * Parsed and written the same way as cellId.
     */
    private long connectionId;
    /**
     * Written with no null check, so it must be assigned before writeElement runs; finish and an
     * xmlCellPr child both assign it.
     */
    private XmlCellPr cellProperties;
    /**
     * Optional; while null, writeElement emits no extLst.
     */
    private ExtensionList5 extensionList;
    private ExtensionList5.ExtensionFactory extensionListFactory;
    private ExtensionList5.ExtensionProcessor extensionListAppender;

    /**
     * One table serves both roles: indices 0 and 1 are child tags handled in readElement, 2 to 4
     * are attributes handled in readAttributes. A child named id or an attribute named xmlCellPr
     * falls through, because neither switch has a case for the other range.
     */
    private static final NameLookup attributeNames = new NameLookup("xmlCellPr", "extLst", "id", "r", "connectionId");

    /**
     * Captures its own local name before the loop moves the reader so the end-tag test stops at
     * this element; a self-closing element returns after its attributes, leaving cellProperties
     * and extensionList as they were.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        String selfName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // Set after skip(), which already moves the reader past the subtree; the loop test then
        // bypasses read() so the next node is examined, and isEof ends the loop at end of input.
        boolean expr = false;
        while ((expr && !reader.isEof()) || reader.read())
        {
            // 15: end element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), selfName))
                break;

            expr = false;

            // 1: start element
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 0: // xmlCellPr
                        // A second xmlCellPr child replaces the first; only the last one read is
                        // kept.
                        cellProperties = new XmlCellPr(reader);
                        break;
                    case 1: // extLst
                        // A second extLst also replaces the first here, whereas
                        // createExtensionList refuses a second list.
                        extensionList = new ExtensionList5(reader);
                        break;
                    default:
                        reader.skip();
                        expr = true;
                        break;
                }
            }
        }
    }

    /**
     * Namespace declarations with the xmlns prefix and names without a case leave the fields
     * unchanged.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (attributeNames.indexOf(getAttributeName(reader)))
            {
                case 2: // id
                    // 11: target type code of the conversion
                    cellId = TypeConverter.toLong(ValueConverter.parseNumber(reader.getValue()), 
											11);
                    break;
                case 3: // r
                    reference = reader.getValue();
                    break;
                case 4: // connectionId
                    connectionId = TypeConverter.toLong(ValueConverter.parseNumber(reader.getValue()), 
											11);
                    break;
            }
        }

        // Returns the reader to the element so readElement's isEmptyElement and read act on it,
        // not on the last attribute.
        reader.moveToElement();
    }

    public SingleXmlCell(XmlReader reader)
    {
        super(reader);
    }

    public SingleXmlCell()
    {
    }

    @Override protected void reset()
    {
    }

    @Override protected void initCallbacks()
    {
        // The factory goes through createExtensionList, so it throws once a list exists; the
        // processor goes through setExtensionList, which overwrites without that check.
        extensionListFactory = new ExtensionList5.ExtensionFactory()
        {
            @Override
            public ExtensionList5 create() { return SingleXmlCell.this.createExtensionList(); }
        };
        extensionListAppender = new ExtensionList5.ExtensionProcessor()
        {
            @Override
            public void process(ExtensionList5 value) { SingleXmlCell.this.setExtensionList(value); }
        };
    }

    /**
     * Gives cellProperties a fresh empty XmlCellPr, replacing any object it held.
     */
    @Override protected void finish()
    {
        cellProperties = new XmlCellPr();
    }

    /**
     * Output order is id, r, connectionId, then the xmlCellPr child, then extLst; the prefix
     * argument names only this element, and both children are written with ssml.
     */
    @Override public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // Numeric values are turned back into text with ValueConverter.toString.
        writer.writeAttributeString("id", ValueConverter.toString(cellId));
        writer.writeAttributeString("r", reference);
        writer.writeAttributeString("connectionId", ValueConverter.toString(connectionId));

        cellProperties.writeElement("ssml", writer, "xmlCellPr");

        if (extensionList != null)
            extensionList.writeElement("ssml", writer, "extLst");

        writer.writeEndElement();
    }

    public ExtensionList5.ExtensionFactory getExtensionListFactory() { return extensionListFactory; }

    public ExtensionList5.ExtensionProcessor getExtensionListAppender() { return extensionListAppender; }

    /**
     * Throws SystemException when a list already exists; otherwise stores and returns a new empty
     * list, which the caller fills in place.
     */
    private ExtensionList5 createExtensionList()
    {
        if (extensionList != null)
            throw new SystemException("Only one <extLst> element can be added.");

        extensionList = new ExtensionList5();

        return extensionList;
    }

    /**
     * A null value removes extLst from the next write.
     */
    private void setExtensionList(ExtensionList5 value)
    {
        extensionList = value;
    }

    public long getCellId() { return cellId; }

    public void setCellId(long value) { cellId = value; }

    public String getReference() { return reference; }

    public void setReference(String value) { reference = value; }

    public long getConnectionId() { return connectionId; }

    public void setConnectionId(long value) { connectionId = value; }

    /**
     * Returns the held object itself, so changes made to it show up on the next write.
     */
    public XmlCellPr getCellProperties() { return cellProperties; }

    public ExtensionList5 getExtensionList() { return extensionList; }

    public abstract static class Consumer extends MulticastDelegate
    {
        public final AsyncResult begin(final SingleXmlCell value, StreamContext asyncContext, Object asyncState)
        {
            // Wraps apply(value) in an AsyncCall handed to AsyncInvoker.beginInvoke.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, asyncState)
            {
                @Override
                public void invoke()
                {
                    Consumer.this.apply(value);
                }
            });
        }

        public final void end(AsyncResult asyncTask)
        {
            AsyncInvoker.endInvoke(this, asyncTask);
        }

        public abstract void apply(SingleXmlCell value);
    }

    public abstract static class Handler extends MulticastDelegate
    {
        public final AsyncResult begin(final SingleXmlCell value, StreamContext asyncContext, Object asyncState)
        {
            // Same shape as Consumer.begin; SingleXmlCells uses a Handler subclass to append
            // cells.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, asyncState)
            {
                @Override
                public void invoke()
                {
                    Handler.this.apply(value);
                }
            });
        }

        public final void end(AsyncResult asyncTask)
        {
            AsyncInvoker.endInvoke(this, asyncTask);
        }

        public abstract void apply(SingleXmlCell value);
    }

    public abstract static class Factory extends MulticastDelegate
    {
        public final AsyncResult begin(StreamContext asyncContext, Object asyncState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, asyncState)
            {
                @Override
                public void invoke()
                {
                    // SingleXmlCells supplies a Factory whose create appends the new cell to its
                    // list before returning it.
                    Factory.this.pushResult(Factory.this.create());
                }
            });
        }

        /**
         * Completes the call, then returns the pushed cell via peekResult, cast to SingleXmlCell.
         */
        public final SingleXmlCell end(AsyncResult asyncTask)
        {
            AsyncInvoker.endInvoke(this, asyncTask);
            return (SingleXmlCell)peekResult();
        }

        public abstract SingleXmlCell create();
    }
}

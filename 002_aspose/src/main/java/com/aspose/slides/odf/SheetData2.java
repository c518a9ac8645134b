/*
 * Collects an ordered list of Row elements. readElement builds a Row from the reader for each row
 * child and appends it, skipping any other child. writeElement writes the rows back, in list
 * order, inside this element. reset creates the empty list, and initCallbacks builds a row factory
 * and a row appender that both add to that same list, so outside code can grow it. toRowArray
 * hands the rows out as an array, and the nested delegate types pass a SheetData2 to or from
 * AsyncInvoker-run callbacks.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class SheetData2 extends ElementBase2
{
    /**
     * Created empty by reset. readElement, both callbacks, writeElement and toRowArray all work on
     * this one list.
     */
    private List<Row> rows;
    private Row.RowSupplier rowFactory;
    private Row.RowVisitor rowAppender;
    private static final StringSwitchMap rowLookup;
    
    @Override
    protected void readElement(final XmlReader reader) {
        final String elementName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Set right after reader.skip(), which already moves the reader to the next node. The loop
        // then uses that node instead of calling read() and skipping a sibling row.
        boolean unknownElement = false;
        // read child nodes until the end tag (node type 15) of this element
        while ((unknownElement && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
            unknownElement = false;
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            switch (SheetData2.rowLookup.indexOf(reader.getLocalName())) {
                case 0: {
                    // The Row constructor reads the row from the reader. The flag stays false
                    // here, so the loop's next read() moves on from wherever that constructor left
                    // the reader.
                    final Row row = new Row(reader);
                    this.rows.addItem(row);
                    continue;
                }
                default: {
                    // Any child other than row is skipped together with its content.
                    reader.skip();
                    unknownElement = true;
                    continue;
                }
            }
        }
    }
    
    /**
     * The element has no attributes of its own to read.
     */
    private void readAttributes(final XmlReader reader) {
    }
    
    public SheetData2(final XmlReader reader) {
        super(reader);
    }
    
    public SheetData2() {
    }
    
    @Override
    protected void reset() {
        // Each reset makes a new list, dropping rows from any earlier read. The callbacks and
        // readElement add to this list, so it has to exist first.
        this.rows = new List<Row>();
    }
    
    @Override
    protected void initCallbacks() {
        // Gives the caller a blank Row that is already in the list, so it is filled in place.
        this.rowFactory = new Row.RowSupplier() {
            @Override
            public Row produce() {
                return addNewRow();
            }
        };
        // Appends a Row the caller built elsewhere to the end of the same list.
        this.rowAppender = new Row.RowVisitor() {
            @Override
            public void accept(final Row row) {
                addRow(row);
            }
        };
    }
    
    @Override
    protected void finish() {
    }
    
    @Override
    public void writeElement(final String prefix, final XmlWriter writer, final String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        for (final Row row : this.rows) {
            // Every row is written with the fixed prefix "ssml" and element name "row", whatever
            // prefix this element was given. An empty list writes just the start and end tags.
            row.writeElement("ssml", writer, "row");
        }
        writer.writeEndElement();
    }
    
    public Row.RowSupplier getRowFactory() {
        return this.rowFactory;
    }
    
    public Row.RowVisitor getRowAppender() {
        return this.rowAppender;
    }
    
    /**
     * Backs rowFactory: the row is added before it is returned.
     */
    private Row addNewRow() {
        final Row row = new Row();
        this.rows.addItem(row);
        return row;
    }
    
    private void addRow(final Row row) {
        this.rows.addItem(row);
    }
    
    /**
     * Returns the rows as an array in list order.
     */
    public Row[] toRowArray() {
        return this.rows.toArray(new Row[0]);
    }
    
    static {
        rowLookup = new StringSwitchMap("row");
    }

    
    /**
     * createTask runs invoke(sheetData) as an AsyncCall through AsyncInvoker.beginInvoke, and
     * execute ends it with endInvoke.
     */
    public abstract static class SheetDataAction extends MulticastDelegate {
        public abstract void invoke(SheetData2 sheetData);
        
        public final AsyncResult createTask(final SheetData2 sheetData, final StreamContext streamContext, final Object completionCallback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    streamContext, completionCallback) {
                @Override
                public void invoke() {
                    SheetDataAction.this.invoke(sheetData);
                }
            });
        }
        
        public final void execute(final AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
        
    }
    
    /**
     * Same form as SheetDataAction: the task calls invoke(sheetData), and execute hands the
     * AsyncResult to endInvoke.
     */
    public abstract static class SheetDataApplier extends MulticastDelegate {
        public abstract void invoke(SheetData2 sheetData);
        
        public final AsyncResult createTask(final SheetData2 sheetData, final StreamContext streamContext, final Object completionCallback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    streamContext, completionCallback) {
                @Override
                public void invoke() {
                    SheetDataApplier.this.invoke(sheetData);
                }
            });
        }
        
        public final void execute(final AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
        
    }
    
    /**
     * The task stores invoke()'s SheetData2 with pushResult. execute calls endInvoke, then returns
     * it through peekResult, so it needs the AsyncResult from this supplier's createTask.
     */
    public abstract static class SheetDataSupplier extends MulticastDelegate {
        public abstract SheetData2 invoke();
        
        public final AsyncResult createTask(final StreamContext streamContext, final Object completionCallback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    streamContext, completionCallback) {
                @Override
                public void invoke() {
                    SheetDataSupplier.this.pushResult(SheetDataSupplier.this.invoke());
                }
            });
        }
        
        public final SheetData2 execute(final AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (SheetData2)peekResult();
        }
        
    }
}

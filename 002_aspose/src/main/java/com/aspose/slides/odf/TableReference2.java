/*
 * Models a table-reference element, which holds a table id string and an integer position.
 * readElement takes the two attributes and discards any child elements. writeElement always writes
 * both attributes back, with no defaults and no children. Three nested delegate types wrap a
 * callback that takes or produces an instance, so it can be started through AsyncInvoker and
 * awaited later.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A table reference.
 * <p>The element contains the following attributes: <em>id</em>, <em>position</em>.</p>
 * <p>The id attribute contains the identifier of the referenced table.</p>
 * <p>The position attribute contains the position of the referenced table.</p>
 */
public class TableReference2 extends ElementBase2 {
    // Table Data

    private String tableId;

    /**
     * Stays 0 until an attribute or a setter assigns it, because reset sets nothing. writeElement
     * writes it in every case, so an instance without a position is written with formatInt32(0).
     */
    private int position;

    // Table Config

    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
            "table:id",
            "table:position");

    // Reading

    @Override
    protected void readElement(XmlReader reader) {
        // The child loop below stops at the end tag with this same local name.
        String elementPath = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        // Becomes true after skip(), which already leaves the reader on the next node. This lets
        // the loop test that node instead of calling read() and stepping past it.
        boolean elementFinished = false;

        // Reads child nodes until the end tag of this element.
        while ((elementFinished && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementPath))) {
            elementFinished = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // The only branch is default, so any child element is skipped with its subtree.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        elementFinished = true;
                        break;
                } //switch
            }

        } //while

    }

    /**
     * Stores table:id as text and table:position as a signed 32-bit integer. Namespace
     * declarations and unknown attributes are ignored, and a repeated attribute overwrites the
     * earlier value.
     */
    private void readAttributes(XmlReader reader) {

        while (reader.moveToNextAttribute()) {

            if (!"xmlns".equals(reader.getPrefix())) {
                switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                    case 0:
                        tableId = reader.getValue();
                        break;
                    case 1:
                        position = ValueConverter.toInt32(reader.getValue());
                        break;
                }
            }

        } //while

        // Moves back from the last attribute to the element node, so that the isEmptyElement check
        // and the read() calls in readElement act on the element.
        reader.moveToElement();


    }

    /**
     * Creates an instance from the given reader.
     *
     * @param reader         Element reader.
     */
    public TableReference2(XmlReader reader) {
        // Passes the reader to the ElementBase2 constructor and does nothing else.
        super(reader);
    }

    public TableReference2() {
    }

    /**
     * Gives no defaults: tableId stays null and position stays 0 unless they are read or set.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        /* no callbacks needed */
    }

    @Override
    protected void finish() {
        /* no child elements used */
    }

    @Override
    public void writeElement(String odNamespace, XmlWriter writer, String odName) {

        // The start tag is written with no namespace URI. Both attributes follow unconditionally,
        // and then the element is closed with no children.
        writer.writeStartElement(odNamespace, odName, null);

        writer.writeAttribute("table:id", this.tableId);
        writer.writeAttribute("table:position", ValueConverter.formatInt32(this.position));

        writer.writeEndElement();
    }
    public String getTableId() {
        return tableId;
    }
    public void setTableId(String value) {
        tableId = value;
    }
    public int getPosition() {
        return position;
    }
    public void setPosition(int value) {
        position = value;
    }
    /**
     * Subclasses implement run. runAsync wraps run(obj) in an AsyncCall given to
     * AsyncInvoker.beginInvoke, and await passes the AsyncResult to AsyncInvoker.endInvoke.
     */
    public static abstract class TableReferenceAction extends MulticastDelegate
    {
        public abstract void run(TableReference2 obj);

        public final AsyncResult runAsync(final TableReference2 obj, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    TableReferenceAction.this.run(obj);
                }
            });
        }

        public final void await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Same shape as TableReferenceAction: an abstract run that is started through AsyncInvoker and
     * ended by await.
     */
    public static abstract class TableReferenceVisitor extends MulticastDelegate
    {
        public abstract void run(TableReference2 obj);

        public final AsyncResult runAsync(final TableReference2 obj, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    TableReferenceVisitor.this.run(obj);
                }
            });
        }

        public final void await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * compute runs inside the asynchronous call, and its result is stored with pushResult. await
     * calls endInvoke and then reads that result with peekResult, so the value passes through this
     * delegate and not through the AsyncResult.
     */
    public static abstract class TableReferenceFactory extends MulticastDelegate
    {
        public abstract TableReference2 compute();

        public final AsyncResult computeAsync(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    TableReferenceFactory.this.pushResult(TableReferenceFactory.this.compute());
                }
            });
        }

        public final TableReference2 await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            return (TableReference2) peekResult();
        }
    }
}

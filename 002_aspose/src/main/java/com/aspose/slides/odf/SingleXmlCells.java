/*
 * Collects singleXmlCell child elements into an ordered list and writes them back under a
 * SpreadsheetML-namespaced element. readElement constructs a SingleXmlCell from the reader for
 * each matching child and skips any other child, while attributes are ignored. reset creates the
 * list that readElement, createSingleXmlCell and addSingleXmlCell append to, so it must run before
 * them. initCallbacks builds a SingleXmlCell.Factory and a SingleXmlCell.Handler whose create and
 * apply route to those two private methods, giving other code a way to add cells.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.NameLookup;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;

import java.util.Iterator;

public class SingleXmlCells extends ElementBase2
{
    /**
     * Kept in document or insertion order; null until reset runs.
     */
    private List<SingleXmlCell> singleXmlCells;
    /**
     * Built by initCallbacks; its create makes a cell and appends it.
     */
    private SingleXmlCell.Factory singleXmlCellFactory;
    /**
     * Built by initCallbacks; its apply appends a cell supplied by the caller.
     */
    private SingleXmlCell.Handler singleXmlCellAppender;

    /**
     * Index 0 matches the child tag singleXmlCell; any other name reaches the default branch.
     */
    private static final NameLookup tagNames = new NameLookup("singleXmlCell");

    /**
     * Captures its own local name so that the loop stops at the matching end tag; a self-closing
     * element adds no cells.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        String selfName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // After skip() the reader is already past the skipped subtree, so expr makes the loop test
        // skip read() once; isEof ends the loop at end of input.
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
                switch (tagNames.indexOf(reader.getLocalName()))
                {
                    case 0: // singleXmlCell
                        {
                            // The SingleXmlCell constructor reads the child at the reader's
                            // position, and appending immediately keeps document order.
                            SingleXmlCell element = new SingleXmlCell(reader);
                            singleXmlCells.addItem(element);
                        }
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
     * No attributes are read, so the reader stays on the element.
     */
    private void readAttributes(XmlReader reader)
    {

    }

    public SingleXmlCells(XmlReader reader)
    {
        super(reader);
    }

    public SingleXmlCells()
    {
    }

    /**
     * Replaces the list with an empty one, dropping earlier cells.
     */
    @Override protected void reset()
    {
        singleXmlCells = new List<SingleXmlCell>();
    }

    @Override protected void initCallbacks()
    {
        singleXmlCellFactory = new SingleXmlCell.Factory()
        {
            @Override
            public SingleXmlCell create() { return SingleXmlCells.this.createSingleXmlCell(); }
        };
        singleXmlCellAppender = new SingleXmlCell.Handler()
        {
            @Override
            public void apply(SingleXmlCell value) { SingleXmlCells.this.addSingleXmlCell(value); }
        };
    }

    @Override protected void finish()
    {

    }

    /**
     * The prefix argument is not used: this element is always written with prefix ssml and the
     * SpreadsheetML main namespace URI, followed by each cell as ssml:singleXmlCell in list order.
     */
    @Override public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement("ssml", name, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

        Iterator<SingleXmlCell> iterator;

        iterator = singleXmlCells.iterator();

        while (iterator.hasNext())
            iterator.next().writeElement("ssml", writer, "singleXmlCell");

        writer.writeEndElement();
    }

    public SingleXmlCell.Factory getSingleXmlCellFactory() { return singleXmlCellFactory; }

    public SingleXmlCell.Handler getSingleXmlCellAppender() { return singleXmlCellAppender; }

    /**
     * Creates the cell and appends it before returning, so the caller fills in a cell that is
     * already in the list.
     */
    private SingleXmlCell createSingleXmlCell()
    {
        SingleXmlCell element = new SingleXmlCell();
        singleXmlCells.addItem(element);

        return element;
    }

    private void addSingleXmlCell(SingleXmlCell value)
    {
        singleXmlCells.addItem(value);
    }

    /**
     * Returns the cells as an array in list order; the zero-length array only fixes the element
     * type.
     */
    public SingleXmlCell[] getSingleXmlCells() { return singleXmlCells.toArray(new SingleXmlCell[0]); }

    public abstract static class Consumer extends MulticastDelegate
    {
        /**
         * Wraps apply(value) in an AsyncCall and starts it through AsyncInvoker.beginInvoke.
         */
        public final AsyncResult begin(final SingleXmlCells value, StreamContext asyncContext, Object asyncState)
        {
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

        public abstract void apply(SingleXmlCells value);
    }

    public abstract static class Handler extends MulticastDelegate
    {
        public final AsyncResult begin(final SingleXmlCells value, StreamContext asyncContext, Object asyncState)
        {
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

        public abstract void apply(SingleXmlCells value);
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
                    // The created object is kept with pushResult until end reads it back.
                    Factory.this.pushResult(Factory.this.create());
                }
            });
        }

        /**
         * Completes the call, then returns the pushed object via peekResult, cast to
         * SingleXmlCells.
         */
        public final SingleXmlCells end(AsyncResult asyncTask)
        {
            AsyncInvoker.endInvoke(this, asyncTask);
            return (SingleXmlCells)peekResult();
        }

        public abstract SingleXmlCells create();
    }
}

/*
 * Collects child sheet elements into an ordered list and writes them back in the same order.
 * readElement builds a Sheet from the reader for each child named sheet and skips any other child,
 * while attributes are ignored. reset creates the list that readElement, createSheet and addSheet
 * all append to, so it must run before any of them. initCallbacks wires a Sheet.SheetSupplier and
 * a Sheet.SheetApplier to createSheet and addSheet so that other code can add sheets through those
 * delegates.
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

public class Sheets extends ElementBase2
{
    /**
     * Kept in document or insertion order; null until reset runs.
     */
    private List<Sheet> sheets;
    /**
     * Built by initCallbacks; calling it creates a Sheet and appends it.
     */
    private Sheet.SheetSupplier sheetFactory;
    /**
     * Built by initCallbacks; appends a Sheet supplied by the caller.
     */
    private Sheet.SheetApplier sheetAppender;

    /**
     * Index 0 matches the child tag sheet; every other child name reaches the default branch.
     */
    private static final NameLookup sheetNames = new NameLookup("sheet");

    /**
     * Records its own local name before reading so that the loop stops at this element's end tag;
     * a self-closing element yields an empty list.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        String selfName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // After skip() the reader already sits past the skipped subtree, so expr lets the loop
        // test run without another read(); isEof ends the loop at end of input.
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
                switch (sheetNames.indexOf(reader.getLocalName()))
                {
                    case 0: // sheet
                        {
                            // The Sheet constructor reads the child from the reader's current
                            // position; appending right after keeps list order equal to document
                            // order.
                            Sheet element = new Sheet(reader);
                            sheets.addItem(element);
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
     * Sheets reads no attributes, so the reader stays on the element for readElement.
     */
    private void readAttributes(XmlReader reader)
    {

    }

    public Sheets(XmlReader reader)
    {
        super(reader);
    }

    public Sheets()
    {
    }

    /**
     * Replaces the list with an empty one, dropping any sheets held before.
     */
    @Override protected void reset()
    {
        sheets = new List<Sheet>();
    }

    @Override protected void initCallbacks()
    {
        sheetFactory = new Sheet.SheetSupplier()
        {
            @Override
            public Sheet invoke() { return Sheets.this.createSheet(); }
        };
        sheetAppender = new Sheet.SheetApplier()
        {
            @Override
            public void invoke(Sheet element) { Sheets.this.addSheet(element); }
        };
    }

    @Override protected void finish()
    {

    }

    /**
     * The prefix argument names only this element; each sheet is written as ssml:sheet in list
     * order, and an empty list gives a start and end tag with nothing between.
     */
    @Override public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        Iterator<Sheet> iterator;

        iterator = sheets.iterator();

        while (iterator.hasNext())
            iterator.next().writeElement("ssml", writer, "sheet");

        writer.writeEndElement();
    }

    public Sheet.SheetSupplier getSheetFactory() { return sheetFactory; }

    public Sheet.SheetApplier getSheetAppender() { return sheetAppender; }

    /**
     * Unlike addSheet, makes the Sheet itself and appends it before returning, so the caller fills
     * in a sheet that is already in the list.
     */
    private Sheet createSheet()
    {
        Sheet element = new Sheet();
        sheets.addItem(element);

        return element;
    }

    private void addSheet(Sheet value)
    {
        sheets.addItem(value);
    }

    /**
     * Returns the sheets as an array in list order; the zero-length array only fixes the element
     * type.
     */
    public Sheet[] getSheets() { return sheets.toArray(new Sheet[0]); }

    public abstract static class Consumer extends MulticastDelegate
    {
        /**
         * Wraps apply(value) in an AsyncCall and starts it through AsyncInvoker.beginInvoke.
         */
        public final AsyncResult begin(final Sheets value, StreamContext asyncContext, Object asyncState)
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

        public abstract void apply(Sheets value);
    }

    public abstract static class Handler extends MulticastDelegate
    {
        /**
         * Same shape as Consumer.begin: AsyncInvoker later calls apply with the captured value.
         */
        public final AsyncResult begin(final Sheets value, StreamContext asyncContext, Object asyncState)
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

        public abstract void apply(Sheets value);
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
                    // The created Sheets is kept with pushResult until end reads it.
                    Factory.this.pushResult(Factory.this.create());
                }
            });
        }

        /**
         * Completes the call, then returns the pushed object via peekResult, cast to Sheets.
         */
        public final Sheets end(AsyncResult asyncTask)
        {
            AsyncInvoker.endInvoke(this, asyncTask);
            return (Sheets)peekResult();
        }

        public abstract Sheets create();
    }
}

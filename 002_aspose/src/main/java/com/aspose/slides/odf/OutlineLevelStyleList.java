/*
 * Keeps an ordered list of ListLevelStyle3 children read from and written back to an XML container
 * element; the container's own attributes are neither read nor written. readElement builds a
 * ListLevelStyle3 on the reader for each outline-level-style child and appends it, skipping other
 * children and dropping text. reset creates the list, and initCallbacks builds creator and adder,
 * callbacks through which outside code adds a new empty child or an existing one to that same
 * list. writeElement writes each stored child back, in list order, as text:outline-level-style.
 * Processor, Handler and Factory wrap a call on an instance, or its creation, for AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class OutlineLevelStyleList extends ElementBase2 {
    @Override
    protected void readElement(XmlReader namespace) {
        XmlReader r = namespace;
        // Local name of this element, used to recognise its own end tag.
        final String end = r.getLocalName();
        parseAttributes(r);
        // A self-closing container has no children to read.
        if (r.isEmptyElement()) {
            return;
        }
        // isEmpty true makes the loop call read; after skip it is false, so the node skip stopped
        // on is examined without being passed over.
        boolean isEmpty = true;
        loop:
        while ((!isEmpty && !r.isEof()) || r.read()) {
            // stop at the end tag of this element
            if (r.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.convert.StringHelper.areEqual(r.getLocalName(), end))
                break loop;
            isEmpty = true;
            // Text, whitespace and other non-element nodes are dropped; this container keeps only
            // child elements.
            if (r.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            // Matching uses the local name only, so the child's prefix is not checked when
            // reading; on write the child always gets the text prefix.
            switch (attributeIndex.indexOf(r.getLocalName())) {
                case 0:
                    // The child reads itself from the reader; isEmpty stays true, so the next pass
                    // calls read to move on from wherever that constructor left the reader.
                    ListLevelStyle3 item = new ListLevelStyle3(r);
                    items.addItem(item);
                    break;

                default:
                    // Any other child is skipped with its whole subtree and is not kept, so it is
                    // lost on write.
                    r.skip();
                    isEmpty = false;
                    break;
            }
        }
    }

    /**
     * Empty: the container's attributes are not read, and writeElement writes none.
     */
    private void parseAttributes(XmlReader r) {

    }

    public OutlineLevelStyleList(XmlReader imp) {
        super(imp);
    }

    public OutlineLevelStyleList() {
    }

    /**
     * Children in the order they were read or added; null until reset assigns it, so reading,
     * writing and both callbacks depend on reset having run.
     */
    private List<ListLevelStyle3> items;

    @Override
    protected void reset() {
        items = new List<ListLevelStyle3>();
    }

    /**
     * Built in initCallbacks; both forward to this instance's list.
     */
    private ListLevelStyle3.ResultTask creator;
    private ListLevelStyle3.RunTask adder;

    @Override
    protected void initCallbacks() {
        creator = new ListLevelStyle3.ResultTask() {
            @Override
            public ListLevelStyle3 produce() {
                return OutlineLevelStyleList.this.createItem();
            }
        };
        adder = new ListLevelStyle3.RunTask() {
            @Override
            public void run(ListLevelStyle3 item) {
                OutlineLevelStyleList.this.addItem(item);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        XmlWriter w = writer;
        w.writeStartElement(prefix, localName, null);
        // Raw iterator, so each element is cast back to ListLevelStyle3 before writing.
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            ((ListLevelStyle3) iterator.next()).writeElement("text", w, "outline-level-style");
        }
        w.writeEndElement();
    }

    public ListLevelStyle3.ResultTask getCreator() {
        return creator;
    }

    public ListLevelStyle3.RunTask getAdder() {
        return adder;
    }

    /**
     * Appends the new empty child before returning it, so whatever the caller then sets on it is
     * already part of the list.
     */
    private ListLevelStyle3 createItem() {
        final ListLevelStyle3 child = new ListLevelStyle3();
        items.addItem(child);
        return child;
    }

    /**
     * Appends the given child as is; nothing here checks for duplicates, so a child added twice is
     * written twice.
     */
    private void addItem(final ListLevelStyle3 child) {

        items.addItem(child);
    }

    /**
     * Returns the children as an array in list order.
     */
    public ListLevelStyle3[] getItems() {
        return items.toArray(new ListLevelStyle3[0]);
    }

    /**
     * Callback taking an instance: schedule captures the item in an AsyncCall whose invoke calls
     * process, and run passes the AsyncResult to AsyncInvoker.endInvoke.
     */
    public static abstract class Processor
            extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void process(OutlineLevelStyleList item);

        public final com.aspose.slides.ms.convert.AsyncResult schedule(final OutlineLevelStyleList item, com.aspose.slides.ms.convert.StreamContext context, Object lockObject)

        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, lockObject) {
                @Override
                public void invoke()
                {
                    Processor.this.process(item);
                }
            });
        }

        public final void run(com.aspose.slides.ms.convert.AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Same pattern as Processor, with handle as the callback.
     */
    public static abstract class Handler
            extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void handle(OutlineLevelStyleList item);

        public final com.aspose.slides.ms.convert.AsyncResult schedule(final OutlineLevelStyleList item, com.aspose.slides.ms.convert.StreamContext context, Object lockObject)

        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, lockObject) {
                @Override
                public void invoke()
                {
                    Handler.this.handle(item);
                }
            });
        }

        public final void run(com.aspose.slides.ms.convert.AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * create runs in the scheduled call and its result is stored with pushResult; run completes
     * the task and returns it through peekResult, so it needs the AsyncResult from schedule.
     */
    public static abstract class Factory
            extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract OutlineLevelStyleList create();

        public final com.aspose.slides.ms.convert.AsyncResult schedule(com.aspose.slides.ms.convert.StreamContext context, Object lockObject)

        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, lockObject) {
                @Override
                public void invoke()
                {
                    Factory.this.pushResult(Factory.this.create());
                }
            });
        }

        public final OutlineLevelStyleList run(com.aspose.slides.ms.convert.AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            return (OutlineLevelStyleList) peekResult();
        }
    }

    /**
     * Index 0 is the only child name handled, matched as a local name without prefix.
     */
    private static final StringSwitchMap attributeIndex = new StringSwitchMap(
            "outline-level-style");
}

/*
 * Keeps an ordered list of PageNumber children read from and written back to an XML container
 * element; the container's own attributes are neither read nor written. readElement builds a
 * PageNumber on the reader for each child whose local name is page and appends it, skipping other
 * children and dropping text. reset creates the list, and initCallbacks builds creator and adder
 * so outside code can add a fresh empty child or an existing one to that same list. writeElement
 * writes each child back, in list order, as text:page. Processor, Handler and Factory wrap a call
 * on an instance, or its creation, for AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PageNumberList
    extends ElementBase2
{
    @Override
    protected void readElement(XmlReader namespace)
    {
        XmlReader r = namespace;
        // Local name of this element, used to recognise its own end tag.
        final String end = r.getLocalName();
        parseAttributes(r);
        // A self-closing container has no children to read.
        if (r.isEmptyElement())
        {
            return;
        }
        // isEmpty true makes the loop call read; after skip it is false, so the node skip stopped
        // on is examined instead of being passed over by another read.
        boolean isEmpty = true;
        loop:
        while ((isEmpty == false && !r.isEof()) || r.read())
        {
            // stop at the end tag of this element
            if (r.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.convert.StringHelper.areEqual(r.getLocalName(),end)) break loop;
            isEmpty = true;
            // Non-element nodes, text included, are dropped.
            if (r.getNodeType() != XmlNodeType.Element)
            {
                continue;
            }
            // Matching uses the local name only, so a page child is accepted whatever its prefix;
            // on write it always gets the text prefix.
            switch (attributeIndex.indexOf(r.getLocalName()))
            {
                case 0:
                    // The child reads itself from the reader; isEmpty stays true, so the next pass
                    // calls read to move on from where that constructor left the reader.
                    PageNumber item = new PageNumber(r);
                    items.addItem(item);
                    break;
                default:
                    // Any other child is skipped with its subtree and is not kept, so it is lost
                    // on write.
                    r.skip();
                    isEmpty = false;
                    break;
            }
        }
    }

    /**
     * Empty: the container's attributes are not read, and writeElement writes none.
     */
    private void parseAttributes(XmlReader r)
    {
    }

    public PageNumberList(XmlReader imp)
    {
        super(imp);
    }

    public PageNumberList()
    {
    }

    /**
     * Children in read or add order; null until reset assigns it, so reading, writing and both
     * callbacks depend on reset having run.
     */
    private List<PageNumber> items;
    @Override
    protected void reset()
    {
        items = new List<PageNumber>();
    }

    /**
     * Built in initCallbacks; both forward to this instance's list.
     */
    private PageNumber.PageFactory creator;
    private PageNumber.PageConsumer adder;
    @Override
    protected void initCallbacks()
    {
        creator = new PageNumber.PageFactory() {
            @Override
            public PageNumber create()
            {
                return PageNumberList.this.createItem();
            }
        };
        adder = new PageNumber.PageConsumer() {
            @Override
            public void accept(PageNumber item)
            {
                PageNumberList.this.addItem(item);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String localName)
    {
        com.aspose.slides.ms.System.Xml.XmlWriter w = writer;
        w.writeStartElement(prefix,localName,null);
        // Raw iterator, so each element is cast back to PageNumber before writing.
        Iterator iterator = items.iterator();
        while (iterator.hasNext())
        {
            ((PageNumber)iterator.next()).writeElement("text", w, "page");
        }
        w.writeEndElement();
    }

    public PageNumber.PageFactory getCreator()
    {
        return creator;
    }

    public PageNumber.PageConsumer getAdder()
    {
        return adder;
    }

    /**
     * Appends the new empty child before returning it, so later changes the caller makes to it
     * show up when the list is written.
     */
    private PageNumber createItem()
    {
        final PageNumber child = new PageNumber();
        items.addItem(child);
        return child;
    }

    /**
     * Appends the given child as is; nothing checks for duplicates, so a child added twice is
     * written twice.
     */
    private void addItem(final PageNumber child)
    {

        items.addItem(child);
    }

    /**
     * Returns the children as an array in list order.
     */
    public PageNumber[] getItems()
    {
        return items.toArray(new PageNumber[0]);
    }

    /**
     * Callback taking an instance: schedule captures the item in an AsyncCall whose invoke calls
     * process, and run passes the AsyncResult to AsyncInvoker.endInvoke.
     */
    public static abstract class Processor
        extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract void process(PageNumberList item);

        public final com.aspose.slides.ms.convert.AsyncResult schedule(final PageNumberList item, com.aspose.slides.ms.convert.StreamContext context, Object lockObject)
        
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, lockObject){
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
        extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract void handle(PageNumberList item);

        public final com.aspose.slides.ms.convert.AsyncResult schedule(final PageNumberList item, com.aspose.slides.ms.convert.StreamContext context, Object lockObject)
        
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, lockObject){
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
        extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract PageNumberList create();

        public final com.aspose.slides.ms.convert.AsyncResult schedule(com.aspose.slides.ms.convert.StreamContext context, Object lockObject)
        
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, lockObject){
                @Override
                public void invoke()
                {
                    Factory.this.pushResult(Factory.this.create());
                }
            });
        }

        public final PageNumberList run(com.aspose.slides.ms.convert.AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            return (PageNumberList) peekResult();
        }
    }

    /**
     * Index 0 is the only child name handled, matched as a local name without prefix.
     */
    private static final StringSwitchMap attributeIndex = new StringSwitchMap(
        "page"
        );
}

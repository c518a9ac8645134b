/*
 * Keeps the tmpl children of an element as an ordered list of TemplateItem objects. readElement
 * builds one TemplateItem per tmpl child from the reader and skips other children until the
 * matching end tag. writeElement writes the items back in the same order under the name tmpl.
 * reset creates the list, and readElement, the itemFactory delegate and the itemAdder delegate all
 * append to it, so reset must have run first.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class TemplateList extends ElementBase2 {
    private List<TemplateItem> items;
    private TemplateItem.Supplier itemFactory;
    private TemplateItem.Applier itemAdder;
    /**
     * Holds the single name tmpl. Any other child name reaches the default branch and is skipped.
     */
    private static final StringSwitchMap childNames;
    static {
        childNames = new StringSwitchMap("tmpl");
    }

    @Override
    protected void readElement(XmlReader reader) {
        final String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipToNextElement = false;
        // Right after a skip, short-circuit evaluation avoids calling hasNext, so the node that
        // follows the skipped subtree is examined rather than passed over.
        while (skipToNextElement && !reader.isDone() || reader.hasNext()) {
            // node type 15: the end of the element this method started on
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(reader.getLocalName(), startName)) {
                return;
            }
            skipToNextElement = false;
            // node type 1: the start of a child element
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (childNames.indexOf(reader.getLocalName())) {
                     case 0:
                        {
                            TemplateItem item = new TemplateItem(reader);
                            // Every tmpl child is added in document order, duplicates included.
                            items.addItem(item);
                            break;
                        }
                    default:
                        reader.skip();
                        skipToNextElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public TemplateList(XmlReader reader) {
        super(reader);
    }

    public TemplateList() {
    }

    @Override
    protected void reset() {
        // Assigning a new list drops any items held before.
        this.items = new List<TemplateItem>();
    }

    @Override
    protected void initCallbacks() {
        // itemFactory creates and appends an empty item that the caller then fills in. itemAdder
        // appends an item the caller already built. Neither limits the count.
        this.itemFactory = new TemplateItem.Supplier() {

            @Override
            public TemplateItem supply() {
                return TemplateList.this.addNewItem();
            }
        };
        this.itemAdder = new TemplateItem.Applier() {

            @Override
            public void apply(TemplateItem item) {
                TemplateList.this.addItem(item);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String ns, XmlWriter writer, String elementName) {

        writer.writeStartElement(ns, elementName, null);

        // With no items, only the start and end tags are written.
        for(TemplateItem  item : items) {
            item.writeElement("p", writer, "tmpl");
        }

        writer.writeEndElement();
    }

    public TemplateItem.Supplier getItemFactory() {
        return itemFactory;
    }

    public TemplateItem.Applier getItemAdder() {
        return itemAdder;
    }

    private TemplateItem addNewItem(){
        // The item is in the list before the caller populates it, so it is written even if nothing
        // is set on it.
        TemplateItem item = new TemplateItem();
        items.addItem(item);
        return item;
    }

    private void addItem(TemplateItem item){
        items.addItem(item);
    }

    public TemplateItem[] getItemArray() {
        return items.toArray(new TemplateItem[0]);
    }


    /**
     * schedule runs supply asynchronously and stores its return via pushResult. complete ends the
     * call and casts the stored result back to TemplateList.
     */
    public abstract static class Supplier extends MulticastDelegate
    {
        public abstract TemplateList supply();
        public final AsyncResult schedule(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                 @Override public void invoke()
                {
                    Supplier.this.pushResult(Supplier.this.supply());
                }
            });
        }

        public final TemplateList complete(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (TemplateList)peekResult();
        }
    }

    /**
     * Runs apply(target) through AsyncInvoker. complete must be given the AsyncResult that
     * schedule returned.
     */
    public abstract static class Applier extends MulticastDelegate
    {
        public abstract void apply(TemplateList target);
        public final AsyncResult schedule(TemplateList target, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) { @Override public void invoke()
            {
                Applier.this.apply(target);
            }
            });
        }

        public final void complete(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Calls write on the object passed to schedule. complete only ends the invocation.
     */
    public abstract static class Writer extends MulticastDelegate
    {
        public abstract void write(TemplateList input);
        public final AsyncResult schedule(TemplateList target, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) { @Override public void invoke()
            {
                Writer.this.write(target);
            }
            });
        }

        public final void complete(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}

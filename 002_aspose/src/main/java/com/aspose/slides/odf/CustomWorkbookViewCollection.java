/*
 * Keeps an ordered list of CustomWorkbookView children. The list is filled from an XmlReader or
 * through two delegates, and it is written back out as one element that wraps one
 * customWorkbookView child per item. The items field is assigned only in reset, and readElement,
 * addNewItem, addItem, writeElement and getItems all use that list, so reset must run before any
 * of them. initCallbacks builds the factory and callback delegates, which route back into the
 * private add methods. The three nested delegate classes run an invoke method through
 * AsyncInvoker, and ResultOperation returns the pushed result from endInvoke.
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
import com.aspose.slides.internal.conversion.NameIndex;

public class CustomWorkbookViewCollection extends ElementBase2 {
    /**
     * Items are written in the order they were appended, whether they came from parsing or from
     * either delegate.
     */
    private List<CustomWorkbookView> items; // Zero or more CustomWorkbookView items

    // Factory and consumer delegates for child items
    private CustomWorkbookView.WorkbookViewFactory itemFactory;
    private CustomWorkbookView.WorkbookViewCallback itemConsumer;

    // Parsing constants
    private static final NameIndex childIndex = new NameIndex("customWorkbookView");

    /**
     * Only a child whose local name matches entry 0 of childIndex, customWorkbookView, is parsed
     * into an item. Children are appended in document order, so three such children give a
     * three-item list.
     */
    @Override
    protected void readElement(XmlReader reader) {
        // Captured before the attributes are read, so the loop can tell this element's own end tag
        // from the end tags of its children.
        String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) return; // No children if element is empty

        // When this flag is true and the reader is not on an end element, the loop condition
        // short-circuits and hasNextChild is not called. The node left by reader.skip() is then
        // examined directly.
        boolean needToReadNext = false;

        // Loop through child elements
        while (needToReadNext && !reader.isEndElement() || reader.hasNextChild()) {
            // Cleared on every pass, so only a skip in the current pass lets the next test bypass
            // hasNextChild.
            needToReadNext = false;
            // Stop at the end tag of this element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(reader.getLocalName(), elementName)) {
                break;
            }

            if (reader.getNodeType() == XmlNodeType.Element) { // Node is an element
                switch (childIndex.indexOf(reader.getLocalName())) {
                    case 0: // customWorkbookView
                        // The new item is built from the reader while it is positioned on the
                        // child's start tag, and it is appended at once.
                        CustomWorkbookView item = new CustomWorkbookView(reader);
                        items.addItem(item);
                        break;
                    default:
                        // Unknown children are skipped whole, so their content is not kept and
                        // writeElement never emits them.
                        reader.skip();
                        needToReadNext = true;
                        break;
                }
            }
        }
    }

    /**
     * Empty on purpose: no attribute of this element is stored, and writeElement writes none.
     */
    private void readAttributes(XmlReader reader) {
        // CustomWorkbookViewCollection has no attributes
    }

    /**
     * Passes the reader to the base constructor; no field is set here directly.
     */
    public CustomWorkbookViewCollection(XmlReader reader) {
        super(reader);
    }

    // Default constructor
    public CustomWorkbookViewCollection() {
        super();
    }

    /**
     * Replaces the list with a new empty one, which drops any items held before.
     */
    @Override
    protected void reset() {
        items = new List<CustomWorkbookView>();
    }

    @Override
    protected void initCallbacks() {
        // The factory's produce creates a blank item that is already appended, so the caller fills
        // in an item that is part of the collection.
        itemFactory = new CustomWorkbookView.WorkbookViewFactory() {
            @Override
            public CustomWorkbookView produce() {
                return CustomWorkbookViewCollection.this.addNewItem();
            }
        };

        // The callback appends an item built elsewhere. There is no duplicate check, so passing
        // the same item twice makes it appear and be written twice.
        itemConsumer = new CustomWorkbookView.WorkbookViewCallback() {
            @Override
            public void accept(CustomWorkbookView item) {
                CustomWorkbookViewCollection.this.addItem(item);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);

        // Write items
        for (CustomWorkbookView item : items) {
            // Each child is written with ns ssml and name customWorkbookView, whatever ns and name
            // the caller gave this element.
            item.writeElement("ssml", writer, "customWorkbookView");
        }

        writer.writeEndElement();
    }

    // Helper methods
    public CustomWorkbookView.WorkbookViewFactory getItemFactory() {
        return itemFactory;
    }
    public CustomWorkbookView.WorkbookViewCallback getItemConsumer() {
        return itemConsumer;
    }
    /**
     * Appends before returning, so later edits to the returned item show up in this collection's
     * output.
     */
    private CustomWorkbookView addNewItem() {
        CustomWorkbookView item = new CustomWorkbookView();
        items.addItem(item);
        return item;
    }
    private void addItem(CustomWorkbookView item) {
        items.addItem(item);
    }

    // Methods to access items
    public CustomWorkbookView[] getItems() {
        // The array follows insertion order.
        return items.toArray(new CustomWorkbookView[0]);
    }

    /**
     * beginInvoke schedules a call that runs invoke and pushes its return value. endInvoke passes
     * the handle to AsyncInvoker.endInvoke and then casts the value that peekResult gives back.
     */
    public static abstract class ResultOperation extends MulticastDelegate {
        public abstract CustomWorkbookViewCollection invoke();
        public final AsyncResult beginInvoke(StreamContext context, Object param) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, param) {
                @Override
                public void invoke() {
                    ResultOperation.this.pushResult(ResultOperation.this.invoke());
                }
            });
        }
        public final CustomWorkbookViewCollection endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (CustomWorkbookViewCollection) peekResult();
        }
    }

    /**
     * The async call captures the given collection and hands it to invoke. No result is pushed, so
     * endInvoke returns nothing.
     */
    public static abstract class ItemHandler extends MulticastDelegate {
        public abstract void invoke(CustomWorkbookViewCollection object);
        public final AsyncResult beginInvoke(CustomWorkbookViewCollection object, StreamContext context, Object param) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, param) {
                @Override
                public void invoke() {
                    ItemHandler.this.invoke(object);
                }
            });
        }
        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Same shape as ItemHandler: beginInvoke passes the captured collection to invoke through
     * AsyncInvoker.
     */
    public static abstract class ItemAction extends MulticastDelegate {
        public abstract void invoke(CustomWorkbookViewCollection object);
        public final AsyncResult beginInvoke(CustomWorkbookViewCollection object, StreamContext context, Object param) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, param) {
                @Override
                public void invoke() {
                    ItemAction.this.invoke(object);
                }
            });
        }
        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
}

/*
 * Holds an ordered list of ColorElement children and reads and writes that list as XML.
 * readElement walks the element's children, builds a ColorElement from each child named "color"
 * and skips any other child element. writeElement writes each stored item back as an ssml:color
 * child, in list order. The items list is created in reset, so reading, writing and both callbacks
 * depend on reset having run first. initCallbacks sets up two callbacks bound to this instance:
 * one appends a new empty item and returns it, the other appends an item it is given.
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

public class ColorList3 extends ElementBase2 {
    /**
     * Children in document order; duplicates are kept, because both ways of adding append without
     * checking.
     */
    private List<ColorElement> items;
    private ColorElement.ColorItemFactory itemFactory;
    private ColorElement.Applier itemAdder;

    /**
     * Matched against child element local names, not attributes: "color" at index 0 is the only
     * recognised child, and any other name falls to the default branch.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
        new String[] {
            "color"
        }
    );

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop can stop at the end tag with this same local name; only the local name
        // is compared, not the prefix.
        String startName = reader.getLocalName();
        readAttributes(reader);

        // An empty element such as <x/> has no end tag to wait for, so returning here keeps read()
        // from consuming nodes that belong to the parent.
        if (reader.isEmptyElement()) {
            return;
        }

        // Set when the current child is unrecognised, so that the next loop test calls skip() on
        // it before any read().
        boolean isInvalid = false;
        // Walk the child nodes until the end tag of this element is reached (node type 15).
        while (((isInvalid && !reader.skip()) || reader.read())
            && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), startName))) {
            isInvalid = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    //region Items
                    case 0: {
                        // The ColorElement constructor receives the reader while it is positioned
                        // on the color start tag.
                        ColorElement colorElement = new ColorElement(reader);
                        items.addItem(colorElement);
                        break;
                    }
                    //endregion
                    default: {
                        isInvalid = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * No attributes of this element are read, so the reader stays on the element node.
     */
    private void readAttributes(XmlReader reader) {
    }

    public ColorList3(XmlReader reader) {
        super(reader);
    }

    public ColorList3() {
        super();
    }

    @Override
    protected void reset() {
        // A new empty list replaces any earlier one, so items held before reset are dropped.
        this.items = new List<ColorElement>();
    }

    @Override
    protected void initCallbacks() {
        // The factory both creates and appends the item, so a caller must not also pass the result
        // to itemAdder, or the item would be listed twice.
        this.itemFactory = new ColorElement.ColorItemFactory (){
            @Override
            public ColorElement create() {
                return ColorList3.this.addNewItem();
            }
        };
        this.itemAdder = new ColorElement.Applier (){
            @Override
            public void apply(ColorElement item) {
                ColorList3.this.addItem(item);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String namespacePrefix, XmlWriter writer,
                         String elementLocalName) {
        writer.writeStartElement(namespacePrefix, elementLocalName, null);

        //region Elements
        for (ColorElement item : items) {
            // The child prefix is fixed to ssml, whatever namespacePrefix this element itself was
            // written with.
            item.writeXml("ssml", writer, "color");
        }
        //endregion

        writer.writeEndElement();
    }

    public ColorElement.ColorItemFactory getItemFactory() {
        return itemFactory;
    }

    public ColorElement.Applier getItemAdder() {
        return itemAdder;
    }

    private ColorElement addNewItem() {
        ColorElement item = new ColorElement();
        this.items.addItem(item);
        return item;
    }

    private void addItem(ColorElement item) {
        this.items.addItem(item);
    }

    public ColorElement[] getItemArray() {
        // Returns the current items as an array, in list order.
        return items.toArray(new ColorElement[0]);
    }

    /**
     * createTask wraps apply(element) in an AsyncCall and hands it to AsyncInvoker.beginInvoke;
     * execute must later receive the AsyncResult that createTask returned, so that endInvoke
     * finishes that same call.
     */
    public abstract static class ElementApplier extends MulticastDelegate {
        public abstract void apply(ColorList3 element);

        public final AsyncResult createTask(final ColorList3 element, StreamContext lArgContext, Object lArgState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    lArgContext, lArgState) {
                @Override
                public void invoke() {
                    ElementApplier.this.apply(element);
                }
            });
        }

        public final void execute(AsyncResult t) {
            AsyncInvoker.endInvoke(this, t);
        }
    }

    /**
     * Same shape as ElementApplier: createTask starts apply(element) through AsyncInvoker and
     * execute passes the returned AsyncResult to endInvoke.
     */
    public abstract static class ElementAction extends MulticastDelegate {
        public abstract void apply(ColorList3 element);

        public final AsyncResult createTask(final ColorList3 element, StreamContext lArgContext, Object lArgState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    lArgContext, lArgState) {
                @Override
                public void invoke() {
                    ElementAction.this.apply(element);
                }
            });
        }

        public final void execute(AsyncResult t) {
            AsyncInvoker.endInvoke(this, t);
        }
    }

    /**
     * Produces a ColorList3 rather than consuming one; the value computed in invoke is handed back
     * by execute.
     */
    public abstract static class ElementSupplier extends MulticastDelegate {
        public abstract ColorList3 compute();

        public final AsyncResult createTask(StreamContext lArgContext, Object lArgState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                    lArgContext, lArgState) {
                @Override
                public void invoke() {
                    // The computed value is stored with pushResult so that execute can read it
                    // back after endInvoke.
                    ElementSupplier.this.pushResult(ElementSupplier.this.compute());
                }
            });
        }

        public final ColorList3 execute(AsyncResult t) {
            AsyncInvoker.endInvoke(this, t);
            // peekResult returns what invoke pushed; the cast relies on compute() having produced
            // a ColorList3.
            return (ColorList3)peekResult();
        }
    }
}

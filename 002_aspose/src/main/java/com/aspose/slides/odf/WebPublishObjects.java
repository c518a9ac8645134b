/*
 * Reads and writes a container element holding a count attribute and a list of webPublishObject
 * children, each of which WebPublishObject parses and writes. readElement reads the attributes
 * first, then walks child nodes until the matching end tag, appending a WebPublishObject for each
 * webPublishObject child and skipping all other elements. reset starts an empty list and an unset
 * count. initCallbacks builds a factory delegate that appends a new object and an adder delegate
 * that appends a given one, both reachable through getters. writeElement writes count only when it
 * is set, followed by every object in list order. The nested delegate classes run a callback on a
 * target asynchronously through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class WebPublishObjects extends ElementBase2 {
    /**
     * Delegate whose run is applied to a given target, either by calling it directly or through
     * start and complete.
     */
    public abstract static class ObjectsAction extends MulticastDelegate {
        public abstract void run(WebPublishObjects target);

        /**
         * Queues run(target) via AsyncInvoker.beginInvoke. target is final so the anonymous
         * AsyncCall can capture it.
         */
        public final AsyncResult start(final WebPublishObjects target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ObjectsAction.this.run(target);
                }
            });
        }

        /**
         * Finishes the call begun by start; it takes the AsyncResult that start returned.
         */
        public final void complete(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class ObjectsConsumer extends MulticastDelegate {
        public abstract void accept(WebPublishObjects target);

        /**
         * Queues accept(target) in the same way that ObjectsAction.start queues run.
         */
        public final AsyncResult start(final WebPublishObjects target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ObjectsConsumer.this.accept(target);
                }
            });
        }

        public final void complete(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class ObjectsSupplier extends MulticastDelegate {
        public abstract WebPublishObjects produce();

        /**
         * Takes no target: produce creates the value, and invoke stores it with pushResult.
         */
        public final AsyncResult start(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ObjectsSupplier.this.pushResult(ObjectsSupplier.this.produce());
                }
            });
        }

        /**
         * After endInvoke, the value pushed by invoke is read back with peekResult and cast to
         * WebPublishObjects.
         */
        public final WebPublishObjects complete(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (WebPublishObjects) peekResult();
        }
    }

    public WebPublishObjects(XmlReader reader) {
        super(reader);
    }

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop can recognize this element's own end tag.
        String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children to read and no end tag will follow.
        if (reader.isEmptyElement()) {
            return;
        }
        // node type 15 is an end element, 1 an element
        for (boolean status = false; (status && !reader.isEof()) || reader.read(); ) {
            // When the previous pass called reader.skip(), the reader already sits on the next
            // node, so status made the loop condition use that node instead of calling read(). It
            // is cleared here so the next pass reads normally.
            status = false;
            if (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper
                    .areEqual(reader.getName(), elementName)) {
                if (reader.getNodeType() == XmlNodeType.Element) {
                    // attributeNames also serves as the child lookup. Only index 0,
                    // webPublishObject, builds an object; any other element, including one named
                    // count, is skipped whole.
                    switch (attributeNames.indexOf(reader.getName())) {
                        case 0:
                        {
                            // The WebPublishObject constructor receives the reader positioned on
                            // the child's start tag. status stays false, so the loop then advances
                            // with read().
                            WebPublishObject object = new WebPublishObject(reader);
                            objects.addItem(object);
                            break;
                        }

                        default:
                            reader.skip();
                            status = true;
                            break;
                    }
                }
            } else {
                break;
            }
        }
    }

    /**
     * Only count, at index 1, is stored; xmlns declarations and all other attributes are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (attributeNames.indexOf(getAttributeName(reader)))
            {
                case 1:
                    // The value is parsed as an unsigned 32-bit number, so a count attribute of
                    // 4294967295 reads the same as UNSET_COUNT and will not be written back.
                    count = TypeConverter.changeType(NumberParser.parseUInt32(reader.getValue()), 11);
                    break;
                default:
                    break;
            }
        }
        // Returns from the attributes to the element node before readElement checks
        // isEmptyElement.
        reader.moveToElement();
    }

    public WebPublishObjects() { }

    @Override
    protected void reset() {
        count = UNSET_COUNT;
        // The list is created only here; readElement, writeElement and the add methods all assume
        // it exists.
        objects = new List<WebPublishObject>();
    }

    @Override
    protected void initCallbacks() {
        // Factory: creates a new WebPublishObject, appends it to objects and returns it for the
        // caller to fill in.
        objectFactory = new WebPublishObject.ObjectSupplier() {
            @Override
            public WebPublishObject produce()
            { return WebPublishObjects.this.addNewObject(); }
        };
        // Adder: appends an object built elsewhere to the same list.
        objectAdder = new WebPublishObject.ObjectConsumer() {
            @Override
            public void accept(WebPublishObject object) { WebPublishObjects.this.addObject(object); }
        };
    }

    @Override
    protected void finish() { }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // count attribute
        if (TypeConverter.changeType(this.count, 10) != TypeConverter.changeType(UNSET_COUNT, 10)) {
            writer.writeAttributeString("count", NumberParser.toString(this.count));
        }
        // object elements
        for (WebPublishObject object : objects) {
            // Children always use the ssml prefix and the webPublishObject name, independent of
            // this element's prefix.
            object.writeElement("ssml", writer, "webPublishObject");
        }
        writer.writeEndElement();
    }
    /// <summary>
    /// Gets the object factory.
    /// </summary>
    /// <value>The object factory.</value>

    public WebPublishObject.ObjectSupplier getObjectFactory() {
        return objectFactory;
    }

    /// <summary>
    /// Gets the object adder.
    /// </summary>
    /// <value>The object adder.</value>

    public WebPublishObject.ObjectConsumer getObjectAdder() {
        return objectAdder;
    }

    /// <summary>
    /// Adds the object.
    /// </summary>
    /// <returns>The new Web Publish Object</returns>
    private WebPublishObject addNewObject()
    {
        // The object is appended before it is returned, so changes the caller makes to it
        // afterwards are part of what writeElement outputs.
        WebPublishObject object = new WebPublishObject();
        this.objects.addItem(object);
        return object;
    }

    /// <summary>
    /// Adds the object.
    /// </summary>
    /// <param name="object">The object.</param>
    private void addObject(WebPublishObject object) { this.objects.addItem(object); }

    /// <summary>
    /// Gets or sets the count attribute.
    /// </summary>
    public long getCount()
    {
        return count;
    }

    public void setCount(long value)
    {
        count = value;
    }

    /// <summary>
    /// Gets the web publish objects.
    /// </summary>
    /// <returns>The array of web publish objects.</returns>

    public WebPublishObject[] getObjects() {
        // Returns the objects in list order as an array; with no objects the array is empty.
        return objects.toArray(new WebPublishObject[0]);
    }

    /**
     * Kept separate from the size of objects: nothing here derives one from the other.
     */
    private long count;

    private List<WebPublishObject> objects;
    private WebPublishObject.ObjectSupplier objectFactory;
    private WebPublishObject.ObjectConsumer objectAdder;

    /**
     * Position 0 is the child element name and position 1 the attribute name; the switch cases in
     * readElement and readAttributes depend on this order.
     */
    private static final NameIndex attributeNames = new NameIndex("webPublishObject", "count");

    /// <default>4294967295</default>
    public static final long UNSET_COUNT = 4294967295L;
}

/*
 * Holds a list of VersionInfo entries and an optional unsigned count, read from an XML element
 * whose "x" children each become one entry, and written back out in the same shape. Reading takes
 * the count attribute first. It then walks the child nodes, building a VersionInfo for each
 * recognized child and skipping anything else. Entries can also be added through the factory and
 * adder callbacks, which append to the same list that writeElement emits in order. The three
 * nested delegate classes adapt compute, load and store calls to the AsyncInvoker begin/end
 * pattern.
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
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

public class CellStyleXfCollection extends ElementBase2 {
    /**
     * One name table serves two lookups: index 0 ("x") is the child element name matched in
     * readElement, and index 1 ("count") is the attribute name matched in readAttributes.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES;
    /**
     * Marks count as absent. It equals the largest unsigned 32-bit value, so a count actually read
     * as 4294967295 looks unset and is not written back.
     */
    public static final long UNSET_COUNT = 4294967295L;
    /**
     * Changed only by the count attribute, reset or setCount. Adding entries leaves it alone, so
     * it need not equal the number of items.
     */
    private long count;
    /**
     * Replaced with an empty list by reset; readElement, createItem and addItem all append here.
     */
    private List<VersionInfo> items;
    private VersionInfo.VersionInfoFactory itemFactory;
    private VersionInfo.VersionInfoSetter itemAdder;

    @Override
    protected void readElement(XmlReader reader) {
        // Captured before the attributes are visited, so the loop can recognize this element's own
        // end tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (!reader.isEmptyElement()) {
            // Set when a child element is not recognized, so the next loop test calls skip() on it
            // before read() is tried.
            boolean foundUnknownElement = false;

            // read child nodes until the end of this element
            while(((foundUnknownElement && !reader.skip()) || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
                foundUnknownElement = false;
                if (reader.getNodeType() == XmlNodeType.Element) {
                    // Only index 0 ("x") builds an entry. A child element named "count" gets index
                    // 1 and falls to default like any unmatched name, so it is skipped.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                        case 0:
                            // The VersionInfo constructor gets the reader positioned on this
                            // child, and the new entry is appended in document order.
                            VersionInfo item = new VersionInfo(reader);
                            this.items.addItem(item);
                            break;
                        default:
                            foundUnknownElement = true;
                    }
                }
            }

        }
    }

    private void readAttributes(XmlReader reader) {
        while(reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and are passed over, so they are never
            // taken as data attributes.
            if (!"xmlns".equals(reader.getPrefix())) {
                switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                    case 1:
                        // The value is parsed as an unsigned 32-bit integer, so count="5" stores
                        // 5. An attribute named "x" maps to index 0 and is ignored.
                        this.count = TypeConverter.toLong(NumberParser.parseUInt32(reader.getValue()), 11);
                    default:
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, so readElement's
        // isEmptyElement check and child loop start from the element itself.
        reader.moveToElement();
    }

    public CellStyleXfCollection(XmlReader reader) {
        super(reader);
    }

    public CellStyleXfCollection() {
    }

    @Override
    protected void reset() {
        // Restores the unset marker and swaps in a new list, dropping any earlier entries.
        this.count = 4294967295L;
        this.items = new List();
    }

    @Override
    protected void initCallbacks() {
        // Both callbacks only forward to the private createItem and addItem; the getters return
        // null until initCallbacks has run.
        this.itemFactory = new VersionInfo.VersionInfoFactory() {
            @Override
            public VersionInfo get() {
                return CellStyleXfCollection.this.createItem();
            }
        };
        this.itemAdder = new VersionInfo.VersionInfoSetter() {
            @Override
            public void accept(VersionInfo item) {
                CellStyleXfCollection.this.addItem(item);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, (String)null);
        // The attribute is written only when count differs from the unset marker. For example,
        // count 3 writes count="3", while a count that was never set writes no attribute.
        if (TypeConverter.toLong(Long.valueOf(this.count), 10) != TypeConverter.toLong(Long.valueOf(4294967295L), 10)) {
            writer.writeAttribute("count", NumberParser.toText(this.count));
        }

        Iterator<VersionInfo> it = this.items.iterator();

        while(it.hasNext()) {
            VersionInfo item = it.next();
            // Each entry is written as an "x" element with the "ssml" prefix, in list order,
            // between this element's start and end tags.
            item.writeElement("ssml", writer, "x");
        }

        writer.writeEndElement();
    }

    public VersionInfo.VersionInfoFactory getItemFactory() {
        return this.itemFactory;
    }

    public VersionInfo.VersionInfoSetter getItemAdder() {
        return this.itemAdder;
    }

    private VersionInfo createItem() {
        // The empty entry is appended before it is returned, so the caller fills in an object the
        // collection already holds.
        VersionInfo item = new VersionInfo();
        this.items.addItem(item);
        return item;
    }

    private void addItem(VersionInfo item) {
        this.items.addItem(item);
    }

    public long getCount() {
        return this.count;
    }

    public void setCount(long value) {
        this.count = value;
    }

    /**
     * Returns the entries in list order; a collection with nothing read or added gives a
     * zero-length array.
     */
    public VersionInfo[] getItems() {
        return this.items.toArray(new VersionInfo[0]);
    }

    static {
        ATTRIBUTE_NAMES = new StringSwitchMap("x", "count");
    }

    public abstract static class ComputeOperation extends MulticastDelegate {
        public abstract CellStyleXfCollection compute();

        public final AsyncResult beginCompute(StreamContext context, Object state) {
            // The wrapped call runs compute() and pushes its result, which endCompute later reads
            // back.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ComputeOperation.this.pushResult(ComputeOperation.this.compute());
                }
            });
        }

        /**
         * Takes the AsyncResult returned by beginCompute. After endInvoke it fetches the value
         * pushed by invoke through peekResult and casts it to the collection type.
         */
        public final CellStyleXfCollection endCompute(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (CellStyleXfCollection)this.peekResult();
        }
    }

    public abstract static class LoadOperation extends MulticastDelegate {
        public abstract void load(CellStyleXfCollection collection);

        /**
         * The collection parameter is final so the anonymous AsyncCall can capture it and pass it
         * to load when invoked.
         */
        public final AsyncResult beginLoad(final CellStyleXfCollection collection, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    LoadOperation.this.load(collection);
                }
            });
        }

        public final void endLoad(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class StoreOperation extends MulticastDelegate {
        public abstract void store(CellStyleXfCollection collection);

        /**
         * Same capture as beginLoad, except the captured collection goes to store.
         */
        public final AsyncResult beginStore(final CellStyleXfCollection collection, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    StoreOperation.this.store(collection);
                }
            });
        }

        public final void endStore(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
}

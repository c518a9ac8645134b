/*
 * Keeps an ordered list of Dxf records and an optional unsigned count, mirroring an XML element
 * whose "dxf" children each become one Dxf. Reading takes the count attribute, then builds a Dxf
 * from every "dxf" child and skips other children. Writing emits the count when it is set, then
 * every record in list order. Instead of dedicated callback types, it uses Dxf.ComputeOperation as
 * the item factory and Dxf.LoadOperation as the item adder, so those delegate classes also serve
 * as plain callbacks.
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

public class DxfCollection extends ElementBase2 {
    /**
     * Index 0 ("dxf") is matched against child element names, and index 1 ("count") against
     * attribute names.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES;
    /**
     * Unset marker for count. It equals the largest unsigned 32-bit value, so a parsed count of
     * 4294967295 is treated as absent when writing.
     */
    public static final long UNSET_COUNT = 4294967295L;
    /**
     * Independent of items: adding records does not change it, so setCount has to be called if it
     * should match the list size.
     */
    private long count;
    private List<Dxf> items;
    private Dxf.ComputeOperation itemFactory;
    private Dxf.LoadOperation itemAdder;

    @Override
    protected void readElement(XmlReader reader) {
        // Remembered before attributes are read, so the loop can find this element's closing tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (!reader.isEmptyElement()) {
            // True after an unknown child, making the next loop test skip that child before
            // reading further.
            boolean foundUnknownElement = false;

            // read child nodes until the end of this element
            while(((foundUnknownElement && !reader.skip()) || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
                foundUnknownElement = false;
                if (reader.getNodeType() == XmlNodeType.Element) {
                    // Only "dxf" builds a record. A child element named "count" gets index 1 and
                    // is skipped like any other unknown name.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                        case 0:
                            // The Dxf constructor reads the child from the current reader
                            // position, and the record is appended in document order.
                            Dxf item = new Dxf(reader);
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
            // Attributes with the xmlns prefix are namespace declarations and are ignored.
            if (!"xmlns".equals(reader.getPrefix())) {
                switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                    case 1:
                        // Parsed as unsigned 32-bit, so count="2" stores 2. An attribute named
                        // "dxf" maps to index 0 and is ignored.
                        this.count = TypeConverter.toLong(NumberParser.parseUInt32(reader.getValue()), 11);
                    default:
                }
            }
        }

        // Back on the element node, so isEmptyElement in readElement reflects the element and not
        // its last attribute.
        reader.moveToElement();
    }

    public DxfCollection(XmlReader reader) {
        super(reader);
    }

    public DxfCollection() {
    }

    @Override
    protected void reset() {
        // Restores the unset count and an empty list.
        this.count = 4294967295L;
        this.items = new List();
    }

    @Override
    protected void initCallbacks() {
        // Calling compute() directly creates a blank Dxf, appends it and returns it.
        this.itemFactory = new Dxf.ComputeOperation() {
            @Override
            public Dxf compute() {
                return DxfCollection.this.createItem();
            }
        };
        // load() appends the given Dxf through addItem.
        this.itemAdder = new Dxf.LoadOperation() {
            @Override
            public void load(Dxf argument) {
                DxfCollection.this.addItem(argument);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, (String)null);
        // Writes count only when it is not the unset marker. A collection with count 0 writes
        // count="0", while a fresh one writes none.
        if (TypeConverter.toLong(Long.valueOf(this.count), 10) != TypeConverter.toLong(Long.valueOf(4294967295L), 10)) {
            writer.writeAttribute("count", NumberParser.toText(this.count));
        }

        Iterator<Dxf> it = this.items.iterator();

        while(it.hasNext()) {
            Dxf item = it.next();
            // Each record writes itself as an ssml "dxf" child, in list order.
            item.writeElement("ssml", writer, "dxf");
        }

        writer.writeEndElement();
    }

    public Dxf.ComputeOperation getItemFactory() {
        return this.itemFactory;
    }

    public Dxf.LoadOperation getItemAdder() {
        return this.itemAdder;
    }

    private Dxf createItem() {
        // The blank record is appended before it is returned, so it appears in the output even if
        // the caller never fills it.
        Dxf item = new Dxf();
        this.items.addItem(item);
        return item;
    }

    private void addItem(Dxf item) {
        this.items.addItem(item);
    }

    public long getCount() {
        return this.count;
    }

    public void setCount(long value) {
        this.count = value;
    }

    /**
     * Records in list order; empty when nothing was read or added.
     */
    public Dxf[] getItems() {
        return this.items.toArray(new Dxf[0]);
    }

    static {
        ATTRIBUTE_NAMES = new StringSwitchMap("dxf", "count");
    }

    public abstract static class ComputeOperation extends MulticastDelegate {
        public abstract DxfCollection compute();

        public final AsyncResult beginCompute(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // Pushes the collection returned by compute(), which endCompute later
                    // retrieves.
                    ComputeOperation.this.pushResult(ComputeOperation.this.compute());
                }
            });
        }

        /**
         * Expects the AsyncResult from beginCompute. peekResult yields the pushed value, cast back
         * to DxfCollection.
         */
        public final DxfCollection endCompute(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (DxfCollection)this.peekResult();
        }
    }

    public abstract static class LoadOperation extends MulticastDelegate {
        public abstract void load(DxfCollection dxfCollection);

        /**
         * The collection is final so the anonymous call can capture it and pass it to load.
         */
        public final AsyncResult beginLoad(final DxfCollection dxfCollection, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    LoadOperation.this.load(dxfCollection);
                }
            });
        }

        public final void endLoad(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class StoreOperation extends MulticastDelegate {
        public abstract void store(DxfCollection dxfCollection);

        /**
         * Captures the collection the same way and passes it to store when invoked.
         */
        public final AsyncResult beginStore(final DxfCollection dxfCollection, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    StoreOperation.this.store(dxfCollection);
                }
            });
        }

        public final void endStore(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
}

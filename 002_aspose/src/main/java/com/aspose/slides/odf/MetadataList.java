package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * <p>
 * list of metadata items.
 * </p>
 */
public class MetadataList extends ElementBase2 {
    /** Number of metadata items */
    private long count;
    /** List of items */
    private List<MetadataItem> items;
    /**
     * These are assigned in initializeChildren and stay null until it has run.
     */
    private MetadataItem.MetadataFactory itemFactory;
    private MetadataItem.MetadataConsumer itemConsumer;
    /** Default value for property {@link #getCount()} */
    public static final long DEFAULT_COUNT = 0;

    /**
     * Index 0, "metadataType", selects item children in readElement. Index 1, "count", is the only
     * attribute read. A child named count or an attribute named metadataType has no case and is
     * ignored.
     */
    private static final NameIndex ATTR_MAP = new NameIndex("metadataType", "count");

    /**
     * <p>
     * Applier of list of metadata items data properties to source object.
     * </p>
     */
    public abstract static class Applier extends MulticastDelegate {
        public abstract void apply(MetadataList list);

        /**
         * <p>
         * Apply list of metadata items to source object.
         * </p>
         * 
         * @param list
         *            list of metadata items.
         * @param context
         *            async context.
         * @param obj
         *            async state object.
         * @return {@link AsyncResult} object.
         */
        public final AsyncResult beginApply(final MetadataList list, final StreamContext context, final Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    Applier.this.apply(list);
                }
            });
        }

        /**
         * <p>
         * Completes the applying begun by {@link #beginApply(MetadataList, StreamContext, Object)} method.
         * {@code beginApply} and {@code endApply} methods represents an asynchronous analog of one
         * {@link #apply(MetadataList)}
         * method.
         * </p>
         * 
         * @param result
         *            object obtained from {@link #beginApply(MetadataList, StreamContext, Object)} method.
         */
        public final void endApply(final AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * <p>
     * Listener of list of metadata items data properties to source object.
     * </p>
     */
    public abstract static class Consumer extends MulticastDelegate {
        public abstract void accept(MetadataList list);

        /**
         * <p>
         * Consume list of metadata items from source object.
         * </p>
         * 
         * @param list
         *            list of metadata items.
         * @param context
         *            async context.
         * @param obj
         *            async state object.
         * @return {@link AsyncResult} object.
         */
        public final AsyncResult beginAccept(final MetadataList list, final StreamContext context, final Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    Consumer.this.accept(list);
                }
            });
        }

        /**
         * <p>
         * Completes the accepting begun by {@link #beginAccept(MetadataList, StreamContext, Object)} method.
         * {@code beginAccept} and {@code endAccept} methods represents an asynchronous analog of one
         * {@link #accept(MetadataList)}
         * method.
         * </p>
         * 
         * @param result
         *            object obtained from {@link #beginAccept(MetadataList, StreamContext, Object)} method.
         */
        public final void endAccept(final AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * <p>
     * Producer list of metadata items from source object.
     * </p>
     */
    public abstract static class Producer extends MulticastDelegate {
        public abstract MetadataList produce();

        /**
         * <p>
         * Produce list of metadata items from source object.
         * </p>
         * 
         * @param context
         *            async context.
         * @param obj
         *            async state object.
         * @return {@link AsyncResult} object.
         */
        public final AsyncResult beginProduce(StreamContext context, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    // The produced list is stored with pushResult so that endProduce can return it
                    // after endInvoke.
                    Producer.this.pushResult(Producer.this.produce());
                }
            });
        }

        /**
         * <p>
         * Completes the producing begun by {@link #beginProduce(StreamContext, Object)} method. {@code beginProduce} and
         * {@code endProduce} methods represents an asynchronous analog of one {@link #produce()} method.
         * </p>
         * 
         * @param result
         *            object obtained from {@link #beginProduce(StreamContext, Object)} method.
         * @return the {@link MetadataList} object.
         */
        public final MetadataList endProduce(final AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            // This is read after endInvoke returns. Only the output of produce() is pushed, so the
            // cast holds.
            return (MetadataList) peekResult();
        }
    }

    @Override
    protected void readElement(XmlReader reader) {
        String tagName = reader.getName();
        readAttributes(reader);
        // A self-closing list has no items and no closing tag. Reading on would consume the
        // parent's nodes.
        if (reader.isEmptyElement()) {
            return;
        }

        // Children not named metadataType are flagged unknown and add no item.
        boolean unknown = false;
        // read child nodes until the closing tag of this element
        while ((unknown && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), tagName))) {
            unknown = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ATTR_MAP.indexOf(reader.getName())) {
                case 0: {
                    // The item reads from the reader positioned on this child. Appending keeps
                    // document order.
                    MetadataItem item = new MetadataItem(reader);
                    items.addItem(item);
                    break;
                }
                default:
                    reader.skip();
                    unknown = true;
                    break;
                }
            }

        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not list attributes.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (ATTR_MAP.indexOf(getAttributeName(reader))) {
            case 1: {
                // count is kept as written and is not compared with the number of items read.
                count = TypeConverter.convert(NumberParser.parseNumber(reader.getValue()), 11);
                break;
            }
            }
        }

        // This returns the reader to the element node before isEmptyElement and the child loop.
        reader.moveToElement();
    }

    /**
     * <p>
     * Initialize new instance of <b>MetadataList</b> class with specified {@link XmlReader} object.
     * </p>
     *
     * @param reader
     *            an {@link XmlReader} object.
     */
    public MetadataList(XmlReader reader) {
        super(reader);
    }

    /**
     * <p>
     * Initialize new instance of <b>MetadataList</b> class.
     * </p>
     */
    public MetadataList() {
    }

    @Override
    protected void reset() {
        count = DEFAULT_COUNT;
        // A new list is created on each reset. The read, write and add paths all use items without
        // a null check.
        items = new List<MetadataItem>();
    }

    @Override
    protected void initCallbacks() {
        // The factory appends a new empty item before returning it, so the caller fills it in
        // place. The consumer appends an item built elsewhere. Both append at the end.
        itemFactory = new MetadataItem.MetadataFactory() {
            @Override
            public MetadataItem create() {
                return createItem();
            }
        };
        itemConsumer = new MetadataItem.MetadataConsumer() {
            @Override
            public void accept(MetadataItem item1) {
                addItem(item1);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // count is written only when it is not 0, and it is never taken from the list size. With
        // count 0 and three items, no count attribute is written but three items are.
        if (TypeConverter.convert(Long.valueOf(count), 10) != TypeConverter.convert(Long.valueOf(DEFAULT_COUNT), 10)) {
            writer.writeAttribute("count", NumberParser.formatNumber(count));
        }

        for (MetadataItem item : items) {
            // Items are written under the local name metadataType, the same name readElement
            // matches, so they read back as children.
            item.writeElement("ssml", writer, "metadataType");
        }

        writer.writeEndElement();
    }

    /**
     * <p>
     * Get delegate of item factory.
     * </p>
     *
     * @return {@link MetadataItem.MetadataFactory} object.
     */
    public MetadataItem.MetadataFactory getItemFactory() {
        return itemFactory;
    }

    /**
     * <p>
     * Get delegate of metadata item consumer.
     * </p>
     *
     * @return {@link MetadataItem.MetadataConsumer} object.
     */
    public MetadataItem.MetadataConsumer getItemConsumer() {
        return itemConsumer;
    }

    private MetadataItem createItem() {
        MetadataItem item = new MetadataItem();
        items.addItem(item);
        return item;
    }

    private void addItem(MetadataItem item) {
        items.addItem(item);
    }

    /**
     * <p>
     * Gets count of metadata items
     * </p>
     *
     * @return the count of metadata items
     */
    public long getCount() {
        return count;
    }

    /**
     * <p>
     * Sets count of metadata items
     * </p>
     *
     * @param v
     *            a value for count of metadata items property.
     */
    public void setCount(long v) {
        count = v;
    }

    /**
     * <p>
     * Gets metadata item elements
     * </p>
     *
     * @return the metadata item elements
     */
    public MetadataItem[] getItems() {
        // Items come out in list order: first those read, then those added.
        return items.toArray(new MetadataItem[0]);
    }

    /**
     * Makes a new MetadataList for its owner.
     */
    public abstract static class Creator extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract MetadataList produce();
    }

    /**
     * Hands a value to its owner.
     */
    public abstract static class Assigner extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract void apply(MetadataList value);
    }
}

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
 * list of paragraphs.
 * </p>
 *
 */
public class ParagraphList extends ElementBase2 {
    /** Number of paragraphs */
    private long count;
    /** List of paragraphs */
    private List<StringValueElement> paragraphs;
    /**
     * These are assigned in initializeChildren and stay null until it has run.
     */
    private StringValueElement.StringResultTask paragraphFactory;
    private StringValueElement.StringArgTask paragraphConsumer;
    /** Default value for property {@link #getCount()} */
    public static final long DEFAULT_COUNT = 0;

    /**
     * Index 0, "s", is matched against child element names and selects paragraph children. Index
     * 1, "count", is matched against attribute names. An attribute named s or a child named count
     * has no case and is ignored.
     */
    private static final NameIndex ATTR_MAP = new NameIndex("s", "count");

    /**
     * <p>
     * Applier of list of paragraphs data properties to source object.
     * </p>
     */
    public abstract static class Applier extends MulticastDelegate {
        public abstract void apply(ParagraphList list);

        /**
         * <p>
         * Apply list of paragraphs to source object.
         * </p>
         * 
         * @param list
         *            list of paragraphs.
         * @param context
         *            async context.
         * @param obj
         *            async state object.
         * @return {@link AsyncResult} object.
         */
        public final AsyncResult beginApply(final ParagraphList list, final StreamContext context, final Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    Applier.this.apply(list);
                }
            });
        }

        /**
         * <p>
         * Completes the applying begun by {@link #beginApply(ParagraphList, StreamContext, Object)} method.
         * {@code beginApply} and {@code endApply} methods represents an asynchronous analog of one
         * {@link #apply(ParagraphList)}
         * method.
         * </p>
         * 
         * @param result
         *            object obtained from {@link #beginApply(ParagraphList, StreamContext, Object)} method.
         */
        public final void endApply(final AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * <p>
     * Listener of list of paragraphs data properties to source object.
     * </p>
     */
    public abstract static class Consumer extends MulticastDelegate {
        public abstract void accept(ParagraphList list);

        /**
         * <p>
         * Consume list of paragraphs from source object.
         * </p>
         * 
         * @param list
         *            list of paragraphs.
         * @param context
         *            async context.
         * @param obj
         *            async state object.
         * @return {@link AsyncResult} object.
         */
        public final AsyncResult beginAccept(final ParagraphList list, final StreamContext context, final Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    Consumer.this.accept(list);
                }
            });
        }

        /**
         * <p>
         * Completes the accepting begun by {@link #beginAccept(ParagraphList, StreamContext, Object)} method.
         * {@code beginAccept} and {@code endAccept} methods represents an asynchronous analog of one
         * {@link #accept(ParagraphList)}
         * method.
         * </p>
         * 
         * @param result
         *            object obtained from {@link #beginAccept(ParagraphList, StreamContext, Object)} method.
         */
        public final void endAccept(final AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * <p>
     * Producer list of paragraphs from source object.
     * </p>
     */
    public abstract static class Producer extends MulticastDelegate {
        public abstract ParagraphList produce();

        /**
         * <p>
         * Produce list of paragraphs from source object.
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
                    // The produced list is stored with pushResult so that endProduce can read it
                    // back after endInvoke.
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
         * @return the {@link ParagraphList} object.
         */
        public final ParagraphList endProduce(final AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            // This is read only after endInvoke returns. Only the output of produce() is pushed,
            // so the cast holds.
            return (ParagraphList) peekResult();
        }
    }

    @Override
    protected void readElement(XmlReader reader) {
        // The name is captured before the attributes are walked. The loop stops at the closing tag
        // with this name.
        String tagName = reader.getName();
        readAttributes(reader);
        // A self-closing list has no paragraphs and no closing tag, so nothing more is read.
        if (reader.isEmptyElement()) {
            return;
        }

        // Children other than s are flagged unknown and add no paragraph.
        boolean unknown = false;
        // read child nodes until the closing tag of this element
        while ((unknown && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), tagName))) {
            unknown = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ATTR_MAP.indexOf(reader.getName())) {
                case 0: {
                    // The new element reads from the reader while it is positioned on this s
                    // child. Elements are appended, so document order is kept.
                    StringValueElement element = new StringValueElement(reader);
                    paragraphs.addItem(element);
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
                // count is taken as written and is never checked against the number of s children
                // read.
                count = TypeConverter.convert(NumberParser.parseNumber(reader.getValue()), 11);
                break;
            }
            }
        }

        // This returns the reader to the element node before isEmptyElement is tested.
        reader.moveToElement();
    }

    /**
     * <p>
     * Initialize new instance of <b>ParagraphList</b> class with specified {@link XmlReader} object.
     * </p>
     *
     * @param reader
     *            an {@link XmlReader} object.
     */
    public ParagraphList(XmlReader reader) {
        super(reader);
    }

    /**
     * <p>
     * Initialize new instance of <b>ParagraphList</b> class.
     * </p>
     */
    public ParagraphList() {
    }

    @Override
    protected void reset() {
        // A new list is created on each reset. readElement, createParagraph, addParagraph and
        // writeElement all use paragraphs without a null check.
        count = DEFAULT_COUNT;
        paragraphs = new List<StringValueElement>();
    }

    @Override
    protected void initCallbacks() {
        // The factory and the consumer let outside code add paragraphs without reaching the
        // private list. The factory appends a new empty paragraph before handing it out, so the
        // caller fills it in place. The consumer appends a paragraph built elsewhere.
        paragraphFactory = new StringValueElement.StringResultTask() {
            @Override
            public StringValueElement compute() {
                return createParagraph();
            }
        };
        paragraphConsumer = new StringValueElement.StringArgTask() {
            @Override
            public void apply(StringValueElement item1) {
                addParagraph(item1);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // count is written only when it differs from DEFAULT_COUNT (0), and it is never derived
        // from the list. With count 5 and two paragraphs, count="5" and two s children are
        // written.
        if (TypeConverter.convert(Long.valueOf(count), 10) != TypeConverter.convert(Long.valueOf(DEFAULT_COUNT), 10)) {
            writer.writeAttribute("count", NumberParser.formatNumber(count));
        }

        for (StringValueElement item : paragraphs) {
            // Each paragraph is written with local name s, the name readElement matches, so
            // written paragraphs read back as children.
            item.writeElement("ssml", writer, "s");
        }

        writer.writeEndElement();
    }

    /**
     * <p>
     * Get delegate of paragraphs factory.
     * </p>
     *
     * @return {@link StringValueElement.StringResultTask} object.
     */
    public StringValueElement.StringResultTask getParagraphFactory() {
        return paragraphFactory;
    }

    /**
     * <p>
     * Get delegate of paragraphs consumer.
     * </p>
     *
     * @return {@link StringValueElement.StringArgTask} object.
     */
    public StringValueElement.StringArgTask getParagraphConsumer() {
        return paragraphConsumer;
    }

    private StringValueElement createParagraph() {
        StringValueElement paragraph = new StringValueElement();
        paragraphs.addItem(paragraph);
        return paragraph;
    }

    private void addParagraph(StringValueElement paragraph) {
        paragraphs.addItem(paragraph);
    }

    /**
     * <p>
     * Gets count of paragraphs
     * </p>
     *
     * @return the count of paragraphs
     */
    public long getCount() {
        return count;
    }

    /**
     * <p>
     * Sets count of paragraphs
     * </p>
     *
     * @param v
     *            a value for count of paragraphs property.
     */
    public void setCount(long v) {
        count = v;
    }

    /**
     * <p>
     * Gets paragraphs elements
     * </p>
     *
     * @return the paragraphs elements
     */
    public StringValueElement[] getParagraphs() {
        // Elements come out in list order: first those read, then those added through the factory
        // or the consumer.
        return paragraphs.toArray(new StringValueElement[0]);
    }

    /**
     * Makes a new ParagraphList for its owner.
     */
    public abstract static class Creator extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract ParagraphList produce();
    }

    /**
     * Hands a value to its owner.
     */
    public abstract static class Assigner extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract void apply(ParagraphList value);
    }
}

/*
 * Models an ODF text list element with an optional start value, an optional number text child and
 * an ordered mix of paragraph, heading, nested list and soft-page-break children. readElement
 * parses the start-value attribute, then reads the children in document order. Each known child is
 * wrapped with its element name in a StyleAttribute and added to items. writeElement writes the
 * attribute and number child, then uses each item's name to pick the type to cast to and writes
 * it. createItem and the itemFactory callback build an empty child of the named kind and append
 * it. The nested ListConsumer, ListUpdater and ListFactory classes run their callbacks through
 * AsyncInvoker in start/finish pairs.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class TextList extends ElementBase2 {
    private long startValue;
    private String number;
    /**
     * Keeps children in input order. Each entry pairs a name from CHILD_NAMES with the element,
     * and writeElement relies on that name to recover the element's type.
     */
    private List<StyleAttribute> items;
    /**
     * Assigned in initCallbacks; null before then.
     */
    private StyleAttribute.StyleAttributeSource itemFactory;
    /**
     * Sentinel meaning no start value: reset assigns it, and writeElement leaves out
     * text:start-value while the field still holds it.
     */
    public static final long UNSET_START = 4294967295L;
    // Child element and attribute names; switches below go by their index
    private static final NameIndex CHILD_NAMES = new NameIndex("number", "p", "h", "list", "soft-page-break", "text:start-value");

    @Override
    protected void readElement(XmlReader reader) {
        // Only this element's own end tag ends the walk; a nested list end tag is consumed by the
        // ListElement reader.
        String startName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean done = false;
        // After an unrecognized child the reader is not advanced by read()
        while ((done && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), startName))
                break;
            done = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // Reads the first text content, then keeps reading and appending until the
                        // reader stands on an end element, so text split over several nodes ends
                        // up as one string.
                        number = reader.readString();
                        if (reader.isEmptyElement()) continue;
                        while (reader.getNodeType() != XmlNodeType.EndElement) {
                            reader.read();
                            number = StringHelper.concat(number, reader.readString());
                        }
                        continue;
                    case 1:
                        // items is assigned only in reset, so reset must have run before reading,
                        // or these addItem calls have no list to add to.
                        ParagraphElement paragraph = new ParagraphElement(reader);
                        items.addItem(StyleAttribute.ofElement("p", paragraph));
                        continue;
                    case 2:
                        HeadingElement heading = new HeadingElement(reader);
                        items.addItem(StyleAttribute.ofElement("h", heading));
                        continue;
                    case 3:
                        ListElement list = new ListElement(reader);
                        items.addItem(StyleAttribute.ofElement("list", list));
                        continue;
                    case 4:
                        SortKeys sortKeys = new SortKeys(reader);
                        // Soft-page-break children are read into a SortKeys instance and stored
                        // under the name soft-page-break, so writeElement finds index 4 again.
                        items.addItem(StyleAttribute.ofElement("soft-page-break", sortKeys));
                        continue;
                }
                // Unknown children are skipped whole and not kept. done makes the next test skip
                // read(), keeping the node that skip stopped on.
                reader.skip();
                done = true;
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            // Only index 5, text:start-value, is handled; other attributes, and namespace
            // declarations, are dropped.
            switch (CHILD_NAMES.indexOf(getAttributeName(reader))) {
                case 5:
                    startValue = TypeConverter.toLong(NumberParser.parseNumber(reader.getValue()), 11);
                    break;
            }
        }
        reader.moveToElement();
    }

    public TextList(XmlReader reader) {
        super(reader);
    }

    public TextList() {
    }

    @Override
    protected void reset() {
        // Restores the sentinel, so a list without the attribute writes none.
        startValue = UNSET_START;
        // Starts each reset with a new, empty child list.
        items = new List<>();
    }

    @Override
    protected void initCallbacks() {
        // The callback takes the child name and forwards it to createItem, which both builds and
        // appends the child.
        this.itemFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return createItem(name);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Both values are passed through TypeConverter before comparing. Example: a list read with
        // text:start-value="3" holds 3 and writes the attribute; a freshly reset list holds
        // UNSET_START and writes nothing.
        if (TypeConverter.toLong(Long.valueOf(startValue), 10) != TypeConverter.toLong(Long.valueOf(UNSET_START), 10))
            writer.writeAttribute("text:start-value", NumberParser.formatLong(startValue));
        if (number != null)
            writeTextElement("text", writer, "number", number, false);
        // Children are written in list order, after the number child, so paragraphs, headings and
        // nested lists keep their relative order.
        for (StyleAttribute eventListener : items) {
            StyleAttribute element = eventListener;
            // The stored name is looked up in CHILD_NAMES to pick the cast. An item whose name
            // maps to none of indexes 1 to 4, such as one added through addItem with another name,
            // writes nothing.
            switch (CHILD_NAMES.indexOf(element.getName())) {
                case 1:
                    ((ParagraphElement) element.readValue()).writeElement("text", writer, element.getName());
                    break;
                case 2:
                    ((HeadingElement) element.readValue()).writeElement("text", writer, element.getName());
                    break;
                case 3:
                    ((ListElement) element.readValue()).writeElement("text", writer, element.getName());
                    break;
                case 4:
                    ((SortKeys) element.readValue()).writeElement("text", writer, element.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getItemFactory() {
        return itemFactory;
    }

    private StyleAttribute createItem(String name) {
        StyleAttribute element;
        // Only names p, h, list and soft-page-break build a child. Example: createItem("number")
        // finds index 0 and throws "Wrong element: number".
        switch (CHILD_NAMES.indexOf(name)) {
            case 1:
                element = StyleAttribute.ofElement("p", new ParagraphElement());
                break;
            case 2:
                element = StyleAttribute.ofElement("h", new HeadingElement());
                break;
            case 3:
                element = StyleAttribute.ofElement("list", new ListElement());
                break;
            case 4:
                element = StyleAttribute.ofElement("soft-page-break", new SortKeys());
                break;
            default:
                // An unknown name throws before anything is added, so items is left unchanged.
                throw new SystemException(StringHelper.concatValues("Wrong element: ", name));
        }
        // The new child is appended and also returned, so the caller can fill in the same instance
        // that will be written.
        items.addItem(element);
        return element;
    }

    public void addItem(StyleAttribute item) {
        // Appends without checking the name, unlike createItem.
        items.addItem(item);
    }

    public long getStartValue() {
        return startValue;
    }

    public void setStartValue(long startValue) {
        this.startValue = startValue;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public StyleAttribute[] getItems() {
        // Returns the children as an array, in insertion order.
        return items.toArray(new StyleAttribute[0]);
    }

    public static abstract class ListConsumer extends MulticastDelegate {
        public abstract void apply(TextList list);

        /**
         * The list is captured by the AsyncCall and passed to apply when it is invoked; the
         * returned AsyncResult goes to finish.
         */
        public final AsyncResult start(TextList list, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ListConsumer.this.apply(list);
                }
            });
        }

        public final void finish(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ListUpdater extends MulticastDelegate {
        public abstract void apply(TextList list);

        public final AsyncResult start(TextList list, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ListUpdater.this.apply(list);
                }
            });
        }

        public final void finish(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ListFactory extends MulticastDelegate {
        public abstract TextList create();

        public final AsyncResult start(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // Stores create()'s value with pushResult so that finish can return it after
                    // endInvoke.
                    ListFactory.this.pushResult(ListFactory.this.create());
                }
            });
        }

        public final TextList finish(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (TextList)peekResult();
        }
    }
}

/*
 * Reads and writes an XML element that holds a count attribute and a sequence of filter children,
 * each parsed into and written from an OlapField. readElement takes the attributes through
 * readAttributes. It then walks the children up to this element's closing tag, appending each
 * filter to the shared filters list and skipping any other element. writeElement emits count only
 * when it differs from the default, then writes the list in order. The factory and setter
 * callbacks feed the same list: one creates an empty OlapField, the other appends one built
 * elsewhere.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class AutoFilters extends ElementBase2 {
    /**
     * Represents child elements:
     * - filter
     */

    private long count;
    /**
     * Holds the filters in the order they were read or added; readElement, createFilter and
     * addFilter append here, and the length is not tied to count.
     */
    private List<OlapField> filters;
    private OlapField.OlapFieldFactory filterFactory;
    private OlapField.OlapFieldSetter filterSetter;

    /**
     * Corresponds to Excel count. Default value: 0
     */
    public static final long DEFAULT_COUNT = 0L;

    /**
     * One lookup serves both switches: index 0 is the child element name filter and index 1 the
     * attribute name count, so an attribute named filter or a child named count falls to the
     * default branch.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("filter", "count");

    @Override
    protected void readElement(XmlReader reader) {
        // The element's own name is kept so the loop can tell this element's closing tag from
        // those of nested children.
        String start_name = reader.getLocalName();

        readAttributes(reader);

        // A self-closing element has no children and no end tag, so reading stops after the
        // attributes.
        if (reader.isEmptyElement())
            return;

        boolean unhandled = false;
        // Because && binds tighter than ||, read() is not called right after reader.skip(), which
        // has already moved to the next node, so that node is examined rather than stepped over;
        // otherwise read() advances and the loop ends when it returns false.
        while (unhandled && !reader.isEof() || reader.read()) {
            // node type 15: end element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), start_name))
                break;

            unhandled = false;

            // node type 1: element
            if (reader.getNodeType() == XmlNodeType.Element)
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case /* Filter */ 0:
                        OlapField filter = new OlapField(reader);
                        filters.addItem(filter);
                        break;
                    default:
                        // skip() passes over the unknown child with its whole subtree and leaves
                        // the reader on the following node, which the flag tells the loop not to
                        // read past.
                        reader.skip();
                        unhandled = true;
                        break;
                }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case /* count */ 1:
                    // The text is parsed as a long and passed through castToUInt32 before it is
                    // stored; namespace declarations and other attributes leave the fields
                    // untouched.
                    count = TypeConverter.castToUInt32(NumberParser.parseLong(reader.getValue()), 11);
                    break;
                default:
                    break;
            }
        }

        // Moves the reader from the last attribute back to the element node, which the
        // isEmptyElement check and the child loop in readElement rely on.
        reader.moveToElement();
    }

    public AutoFilters(XmlReader reader) {
        super(reader);
    }

    public AutoFilters() {
    }

    /**
     * Sets default values to fields
     */
    @Override
    protected void reset() {
        count = DEFAULT_COUNT;
        filters = new List<OlapField>();
    }

    /**
     * Creates and sets action callbacks
     */
    @Override
    protected void initCallbacks() {
        // Both anonymous classes call back into the enclosing instance, so every filter made or
        // handed in through them ends up in this object's list.
        filterFactory = new OlapField.OlapFieldFactory() {
            @Override
            public OlapField create() {
                return AutoFilters.this.createFilter();
            }
        };
        filterSetter = new OlapField.OlapFieldSetter() {
            @Override
            public void applyTo(OlapField filter) {
                AutoFilters.this.addFilter(filter);
            }
        };
    }

    /**
     * Initializes fields with required elements or elements with default values
     */
    @Override
    protected void finish() {
    }

    /**
     * Writes element into the specified XML writer.
     *
     * @param prefix    Namespace prefix of the element name.
     * @param writer    Writer the element is written to.
     * @param localName Name of the element within current namespace scope.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // Both sides pass through the same castToUInt32 call before they are compared; with the
        // default 0 the attribute is omitted, while a count of 3 writes count="3".
        if (TypeConverter.castToUInt32(Long.valueOf(count), 10) != TypeConverter.castToUInt32(Long.valueOf(DEFAULT_COUNT), 10))
            writer.writeAttributeString("count", NumberParser.formatLong(count));

        // Filters are written as ssml:filter in list order, after the count attribute, because XML
        // attributes must precede child elements.
        for (OlapField filter : filters)
        {
            filter.writeElement("ssml", writer, "filter");
        }

        writer.writeEndElement();
    }

    /**
     * Returns the callback that creates and adds a new filter.
     */

    public OlapField.OlapFieldFactory getFilterFactory() {
        return filterFactory;
    }

    /**
     * Returns the callback that adds a given filter.
     */

    public OlapField.OlapFieldSetter getFilterSetter() {
        return filterSetter;
    }

    /**
     * The new empty filter is appended before it is returned, so the caller fills in an object
     * that is already part of the output.
     */
    private OlapField createFilter() {
        OlapField filter = new OlapField();
        filters.addItem(filter);
        return filter;
    }

    /**
     * Duplicates are not checked, so passing the same filter twice writes it twice.
     */
    private void addFilter(OlapField filter) {
        filters.addItem(filter);
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) { this.count = count; }

    public OlapField[] getFilters() { return filters.toArray(new OlapField[0]); }

    public static abstract class AutoFiltersHandler extends MulticastDelegate {
        public abstract void applyTo(AutoFilters target);

        public final AsyncResult invokeAsync(final AutoFilters target, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    AutoFiltersHandler.this.applyTo(target);
                }
            });
        }

        public final void awaitResult(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class AutoFiltersSetter extends MulticastDelegate {
        public abstract void applyTo(AutoFilters target);

        public final AsyncResult invokeAsync(final AutoFilters target, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    AutoFiltersSetter.this.applyTo(target);
                }
            });
        }

        public final void awaitResult(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * The invoked call pushes the created object as this delegate's result, and awaitCreated ends
     * the call, then casts the peeked result to AutoFilters.
     */
    public static abstract class AutoFiltersFactory extends MulticastDelegate {
        public abstract AutoFilters create();

        public final AsyncResult invokeAsync(StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    AutoFiltersFactory.this.pushResult(AutoFiltersFactory.this.create());
                }
            });
        }

        public final AutoFilters awaitCreated(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (AutoFilters) peekResult();
        }
    }
}

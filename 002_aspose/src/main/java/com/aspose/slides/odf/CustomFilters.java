/*
 * Holds a list of CustomFilter conditions and an and flag, and reads them from XML and writes them
 * back. readElement reads the and attribute as a boolean, builds a CustomFilter from each
 * customFilter child and appends it to the list that reset creates, and skips other children. The
 * Creator and Loader callbacks built in initCallbacks give outside code two ways to add entries:
 * one makes a new empty filter inside the list, and the other appends a filter the caller already
 * has. writeElement emits the and attribute only when it is true, then writes each filter in list
 * order under the ssml prefix.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitch;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import java.util.Iterator;

public class CustomFilters extends ElementBase2 {
    /**
     * Whether the conditions are joined with and; false by default, and a false value is never
     * written.
     */
    private boolean and;

    /**
     * Created in reset; readElement, createCustomFilter and addCustomFilter all append to it, so
     * reset must run before any of them.
     */
    private List<CustomFilter> customFilters;
    /**
     * Built in initCallbacks; a call to its create method goes to createCustomFilter, and the
     * loader's load goes to addCustomFilter.
     */
    private CustomFilter.CustomFilterCreator customFilterCreator;
    private CustomFilter.CustomFilterLoader customFilterLoader;

    // ====================================================================================================
    // public static final fields
    public static final boolean DEFAULT_AND = false;
    

    // ====================================================================================================
    // private static final fields

    private static final StringSwitch CHILD_NAMES = new StringSwitch("customFilter", "and");

    @Override
    protected void readElement(XmlReader reader) {
        // The element's local name marks the end tag at which the child loop stops.
        String outerWrapper = reader.getLocalName();

        readAttributes(reader);

        // A self-closing element has no children, so the method returns before the loop can read
        // past it.
        if (reader.isEmptyElement())
            return;

        // Reads child elements until the end tag of this element.
        for (boolean needRead = false; needRead && !reader.skip() || reader.read(); ) {
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), outerWrapper)) {
                break;
            }
            needRead = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // Case 0 is customFilter: the child is built from the current reader position and
                // needRead stays false, so the next pass calls read. Any other name sets needRead,
                // and the loop condition then skips that element.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        CustomFilter obj = new CustomFilter(reader);
                        customFilters.addItem(obj);
                        continue;
                    default:
                        needRead = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Only index 1, and, is used as an attribute; customFilter at index 0 names a child
            // element and is not matched here.
            switch (CHILD_NAMES.indexOf(getAttributeName(reader))) {
                case 1:
                    and = NumberParser.toBoolean(reader.getValue());
                    break;
            }
        }
        // Moves the reader back to the element so isEmptyElement in readElement tests the element
        // rather than an attribute.
        reader.moveToElement();
    }

    public CustomFilters(XmlReader reader) {
        super(reader);
    }

    public CustomFilters() {
    }

    @Override
    protected void reset() {
        and = DEFAULT_AND;

        // A new empty list replaces any filters held before the reset.
        customFilters = new List<CustomFilter>();
    }

    @Override
    protected void initCallbacks() {
        // The anonymous classes call back into this instance, so filters created or loaded through
        // them land in this object's list.
        customFilterCreator = new CustomFilter.CustomFilterCreator() {
            @Override
            public CustomFilter create() {
                return CustomFilters.this.createCustomFilter();
            }
        };

        customFilterLoader = new CustomFilter.CustomFilterLoader() {
            @Override
            public void load(CustomFilter cf) {
                CustomFilters.this.addCustomFilter(cf);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter w, String name) {
        w.writeStartElement(prefix, name, null);

        // false equals DEFAULT_AND and is left out; a true flag is written as "1".
        if (and) {
            w.writeAttribute("and", and ? "1" : "0");
        }

        // Filters are written in list order; an empty list gives an element with no children.
        Iterator iterator = customFilters.iterator();
        while (iterator.hasNext()) {
            ((CustomFilter) iterator.next()).writeElement("ssml", w, "customFilter");
        }

        w.writeEndElement();
    }


    // ====================================================================================================
    // customFilter

    public CustomFilter.CustomFilterCreator getCustomFilterCreator() {
        return customFilterCreator;
    }

    public CustomFilter.CustomFilterLoader getCustomFilterLoader() {
        return customFilterLoader;
    }

    /**
     * The new filter is added before it is returned, so a caller filling in the returned filter is
     * editing an entry already in the list.
     */
    private CustomFilter createCustomFilter() {
        CustomFilter filter = new CustomFilter();
        customFilters.addItem(filter);
        return filter;
    }

    /**
     * There is no duplicate check: adding the same filter twice keeps two entries, and it is
     * written twice.
     */
    private void addCustomFilter(CustomFilter value) {
        customFilters.addItem(value);
    }

    // ====================================================================================================
    // and

    public boolean isAnd() {
        return and;
    }

    public void setAnd(boolean value) {
        and = value;
    }

    // ====================================================================================================
    // customFilter array

    public CustomFilter[] getCustomFilters() {
        // Returns the entries as an array; the zero-length array passed in supplies the element
        // type.
        return customFilters.toArray(new CustomFilter[0]);
    }


    // ====================================================================================================
    // Appliers, Loaders, Creators

    public abstract static class CustomFiltersApplier extends MulticastDelegate {
        public abstract void apply(CustomFilters customFilters);

        /**
         * The filters are captured in an AsyncCall whose invoke calls apply; endApply completes
         * the call with the AsyncResult returned here.
         */
        public final AsyncResult beginApply(final CustomFilters filters, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() { CustomFiltersApplier.this.apply(filters); }
            });
        }

        public final void endApply(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class CustomFiltersLoader extends MulticastDelegate {
        public abstract void load(CustomFilters customFilters);

        public final AsyncResult beginLoad(final CustomFilters filters, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() { CustomFiltersLoader.this.load(filters); }
            });
        }

        public final void endLoad(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class CustomFiltersCreator extends MulticastDelegate {
        public abstract CustomFilters create();

        /**
         * invoke keeps the created object with pushResult; endCreate reads it back with peekResult
         * after endInvoke.
         */
        public final AsyncResult beginCreate(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() { CustomFiltersCreator.this.pushResult(CustomFiltersCreator.this.create()); }
            });
        }

        public final CustomFilters endCreate(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (CustomFilters)peekResult();
        }
    }
}

/*
 * Models a filters element: a blank flag, a calendar type and two ordered lists, one of child
 * values and one of date group items. readElement reads the attributes, appends each filter and
 * dateGroupItem child to its list in reading order, and skips other elements. writeElement writes
 * the attributes that differ from their defaults, followed by both lists. Both lists exist only
 * after reset has run, and initCallbacks wires the factory and adder delegates that fill them.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class Filters extends ElementBase2
{
    private boolean blank;
    private int calendarType;
    /**
     * Kept in reading or insertion order; nothing checks for duplicates, so the same instance
     * added twice is written twice.
     */
    private List<FilterValue> filters;
    private List<DateGroupItem> dateGroupItems;
    /**
     * Factory delegates create and append a new empty item; adder delegates append an item the
     * caller has already built.
     */
    private FilterValue.FilterValueFunction filterFactory;
    private FilterValue.FilterValueHandler filterAdder;
    private DateGroupItem.DateGroupItemFactory dateGroupItemFactory;
    private DateGroupItem.DateGroupItemHandler dateGroupItemAdder;

    public static final boolean FLAG_OFF = false;

    /**
     * Derived from the name "none", so a calendar type equal to it is never written.
     */
    public static final int DEFAULT_CALENDAR_TYPE = CalendarTypeConverter.fromName("none");

    /**
     * Indexes 0 and 1 are child element names and 2 and 3 are attribute names; an element named
     * blank matches no case in readElement and is skipped.
     */
    private static final StringSwitchMap CHILD_NAMES = new StringSwitchMap("filter", "dateGroupItem", "blank", "calendarType");

    @Override
    protected void readElement(XmlReader x) {
        final String startElementName = x.getName();
        parseAttributes(x);
        if (x.isEmptyElement()) {
            return;
        }
        // Read child elements up to the matching end element (node type 15); unknown elements are skipped
        boolean skipCurrent = false;
        while (((skipCurrent && !x.skip()) || x.read())
                && (x.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(x.getName(), startElementName))) {
            skipCurrent = false;
            if (x.getNodeType() == XmlNodeType.Element) {
                switch (CHILD_NAMES.indexOf(x.getName())) {
                    case 0:
                        // Each child is appended as soon as it is built, so the list follows the
                        // order of the filter elements in the input.
                        final FilterValue filter= new FilterValue(x);
                        filters.addItem(filter);
                        break;
                    case 1:
                        final DateGroupItem dateGroupItem = new DateGroupItem(x);
                        dateGroupItems.addItem(dateGroupItem);
                        break;
                    default:
                        skipCurrent = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader x) {
        while (x.moveToNextAttribute()) {
            if ("xmlns".equals(x.getPrefix())) {
                continue;
            }

            switch (CHILD_NAMES.indexOf(getAttributeName(x))) {
                case 2:
                    blank = XmlValueConverter.parseBoolean(x.getValue());
                    break;
                case 3:
                    // The attribute text is mapped to an int code by CalendarTypeConverter, the
                    // same converter writeElement uses to turn it back into text.
                    calendarType = CalendarTypeConverter.fromName(x.getValue());
                    break;
                default:
            }
        }
        // Moves the reader back from the attributes to the element before readElement checks
        // whether it is empty.
        x.moveToElement();
    }

    public Filters(XmlReader x) {
        super(x);
    }

    public Filters() {
    }

    // Initialize element with default values and collections
    @Override
    protected void reset() {
        blank = FLAG_OFF;
        calendarType = DEFAULT_CALENDAR_TYPE;
        // Assigning new lists also discards any items held before, so calling reset empties the
        // element.
        filters = new List<FilterValue>();
        dateGroupItems = new List<DateGroupItem>();
    }

    // Initialize factories and adders
    @Override
    protected void initCallbacks() {
        final Filters self = this;
        // Each delegate captures self and only forwards to the private method with the same role.
        filterFactory = new FilterValue.FilterValueFunction() {
            @Override
            public FilterValue compute() { return self.createFilter(); }
        };
        filterAdder = new FilterValue.FilterValueHandler() {
            @Override
            public void apply(FilterValue attribute) { self.addFilter(attribute); }
        };
        dateGroupItemFactory = new DateGroupItem.DateGroupItemFactory() {
            @Override
            public DateGroupItem compute() { return self.createDateGroupItem(); }
        };
        dateGroupItemAdder = new DateGroupItem.DateGroupItemHandler() {
            @Override
            public void apply(DateGroupItem attribute) { self.addDateGroupItem(attribute); }
        };
    }

    @Override
    protected void finish() {}

    @Override
    public void writeElement(String ns, XmlWriter x, final String ename) {
        x.writeStartElement(ns, ename, null);

        if (blank != FLAG_OFF) x.writeAttribute("blank", blank ? "1" : "0");
        // Example: after reading calendarType="none", nothing is written, since fromName gives
        // DEFAULT_CALENDAR_TYPE; any other code is written back through toName.
        if (calendarType != DEFAULT_CALENDAR_TYPE) x.writeAttribute("calendarType", CalendarTypeConverter.toName(calendarType));

        // All filter children are written before any dateGroupItem, so input that interleaves the
        // two comes out regrouped.
        for (final FilterValue filter : filters) {
            filter.writeElement("ssml", x, "filter");
        }
        for (final DateGroupItem dateGroupItem : dateGroupItems) {
            dateGroupItem.writeElement("ssml", x, "dateGroupItem");
        }
        x.writeEndElement();
    }

    public FilterValue.FilterValueFunction getFilterFactory() {
        return this.filterFactory;
    }

    public FilterValue.FilterValueHandler getFilterAdder() { return this.filterAdder; }

    /**
     * Unlike addFilter, this builds the item itself and returns it already in the list, so the
     * caller fills it in place.
     */
    private FilterValue createFilter() {
        final FilterValue filterValue = new FilterValue();
        filters.addItem(filterValue);
        return filterValue;
    }

    private void addFilter(FilterValue filter) { filters.addItem(filter); }

    public DateGroupItem.DateGroupItemFactory getDateGroupItemFactory() {
        return this.dateGroupItemFactory;
    }

    public DateGroupItem.DateGroupItemHandler getDateGroupItemAdder() { return this.dateGroupItemAdder; }

    /**
     * Same pattern as createFilter, for the date group list.
     */
    private DateGroupItem createDateGroupItem() {
        final DateGroupItem dateGroupItem = new DateGroupItem();
        dateGroupItems.addItem(dateGroupItem);
        return dateGroupItem;
    }

    private void addDateGroupItem(DateGroupItem dateGroupItem) { dateGroupItems.addItem(dateGroupItem); }


    public boolean isBlank() {
        return blank;
    }

    public void setBlank(boolean value) {
        blank = value;
    }

    public int getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(int value) {
        calendarType = value;
    }

    /**
     * Items come back in list order, which is reading and insertion order.
     */
    public FilterValue[] getFilters() {
        return filters.toArray(new FilterValue[0]);
    }

    public DateGroupItem[] getDateGroupItems() {
        return dateGroupItems.toArray(new DateGroupItem[0]);
    }

    /**
     * Delegate taking a Filters: beginApply starts apply through AsyncInvoker, and endApply
     * completes the call with the returned AsyncResult.
     */
    public abstract static class FiltersAction extends MulticastDelegate {
        public abstract void apply(final Filters item);

        public final AsyncResult beginApply(final Filters filters1, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    FiltersAction.this.apply(filters1);
                }
            });
        }

        public final void endApply(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }

    }

    public abstract static class FiltersHandler extends MulticastDelegate {
        public abstract void apply(final Filters item);

        public final AsyncResult beginApply(final Filters filters1, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    FiltersHandler.this.apply(filters1);
                }
            });
        }

        public final void endApply(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }

    }

    /**
     * beginCompute stores compute's result with pushResult; endCompute completes the call and
     * returns that result via peekResult, cast to Filters.
     */
    public abstract static class FiltersFunction extends MulticastDelegate {
        public abstract Filters compute();

        public final AsyncResult beginCompute(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    FiltersFunction.this.pushResult(FiltersFunction.this.compute());
                }
            });
        }

        public final Filters endCompute(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
            return (Filters)peekResult();
        }

    }
}

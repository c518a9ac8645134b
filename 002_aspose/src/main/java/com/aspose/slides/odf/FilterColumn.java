/*
 * Models one column of an autofilter as read from and written to XML: a column id, two button
 * flags and at most one filter child. readElement first pulls the colId, hiddenButton and
 * showButton attributes through parseAttributes. It then walks the child elements and wraps each
 * recognized one in a StyleAttribute tagged with its element name. writeElement reverses this,
 * choosing the concrete type to cast to from that same stored name. Code that builds a column in
 * memory instead uses the factory from getFilterFactory, which creates the filter once by name, or
 * setFilter.
 */
package com.aspose.slides.odf;
import com.aspose.slides.odf.StyleAttribute.StyleAttributeSource;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class FilterColumn extends ElementBase2
{
    private long columnId;
    private boolean hiddenButton;
    private boolean showButton;
    /**
     * Holds the single filter child together with its element name; that name decides both the
     * cast in writeElement and which CHILD_NAMES index applies. Null means the column has no
     * filter child.
     */
    private StyleAttribute filter;
    /**
     * Created in initCallbacks; until that has run, getFilterFactory returns null.
     */
    private StyleAttributeSource filterFactory;

    public static final boolean FLAG_OFF = false;

    public static final boolean FLAG_ON = true;

    /**
     * Element and attribute names share one lookup. A child element only matches indexes 0 to 6 in
     * readElement, and an attribute only matches 7 to 9 in parseAttributes. So an element named
     * colId, for example, falls to the default case and is skipped.
     */
    private static final StringSwitchMap CHILD_NAMES = new StringSwitchMap("filters", "top10", "customFilters", "dynamicFilter", "colorFilter", "iconFilter", "extLst", "colId", "hiddenButton", "showButton");

    @Override
    protected void readElement(XmlReader x) {
        // Captured before parsing moves the reader on; only an end element with this same name
        // ends the child loop.
        final String startElementName = x.getName();
        // Attributes are read before the empty-element check, so a self-closing element such as
        // <filterColumn colId="2"/> still gets its column id.
        parseAttributes(x);
        if (x.isEmptyElement()) {
            return;
        }
        // Read child elements up to the matching end element (node type 15); unknown elements are skipped
        boolean skipCurrent = false;
        // An unrecognized element sets skipCurrent, and the next test of this condition calls skip
        // on it before the loop goes on.
        while (((skipCurrent && !x.skip()) || x.read())
                && (x.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(x.getName(), startElementName))) {
            skipCurrent = false;
            if (x.getNodeType() == XmlNodeType.Element) {
                switch (CHILD_NAMES.indexOf(x.getName())) {
                    case 0:
                        // Each recognized child overwrites filter, so if several appear only the
                        // last one read is kept; the child object is constructed from the reader
                        // positioned on it.
                        filter = StyleAttribute.ofElement("filters", new Filters(x));
                        break;
                    case 1:
                        filter = StyleAttribute.ofElement("top10", new Top10(x));
                        break;
                    case 2:
                        filter = StyleAttribute.ofElement("customFilters", new CustomFilters(x));
                        break;
                    case 3:
                        filter = StyleAttribute.ofElement("dynamicFilter", new DynamicFilter(x));
                        break;
                    case 4:
                        filter = StyleAttribute.ofElement("colorFilter", new ColorFilter(x));
                        break;
                    case 5:
                        filter = StyleAttribute.ofElement("iconFilter", new IconFilter(x));
                        break;
                    case 6:
                        filter = StyleAttribute.ofElement("extLst", new ExtensionList5(x));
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
            // Namespace declarations are attributes with the xmlns prefix and carry no column
            // data, so they are passed over.
            if ("xmlns".equals(x.getPrefix())) {
                continue;
            }

            switch (CHILD_NAMES.indexOf(getAttributeName(x))) {
                case 7:
                    // colId is parsed as an integer and converted to long; any attribute not in
                    // indexes 7 to 9 falls to the default case and is ignored.
                    columnId = TypeConverter.toLong(XmlValueConverter.parseInteger(x.getValue()), 11);
                    break;
                case 8:
                    hiddenButton = XmlValueConverter.parseBoolean(x.getValue());
                    break;
                case 9:
                    showButton = XmlValueConverter.parseBoolean(x.getValue());
                    break;
                default:
            }
        }
        // Returns the reader from the last attribute to the element itself, which the
        // isEmptyElement check and the child loop in readElement rely on.
        x.moveToElement();
    }

    public FilterColumn(XmlReader x) {
        super(x);
    }

    public FilterColumn() {
    }

    // Initialize element with default values
    @Override
    protected void reset() {
        // These values equal the constants writeElement compares against, so a flag left at its
        // default is not written out.
        hiddenButton = FLAG_OFF;
        showButton = FLAG_ON;
    }

    // Initialize the filter factory
    @Override
    protected void initCallbacks() {
        final FilterColumn self = this;
        // The anonymous source captures self so that createStyle calls back into this instance's
        // createFilter.
        filterFactory = new StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return self.createFilter(name);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String ns, XmlWriter x, final String ename) {
        x.writeStartElement(ns, ename, null);

        // colId is written on every call, so a column whose id was never set or read is written
        // with 0.
        x.writeAttribute("colId", XmlValueConverter.format(columnId));

        // Only non-default flags are written: hiddenButton when true, showButton when false, each
        // as 1 or 0.
        if (hiddenButton != FLAG_OFF) x.writeAttribute("hiddenButton", hiddenButton ? "1" : "0");
        if (showButton != FLAG_ON) x.writeAttribute("showButton", showButton ? "1" : "0");

        // The stored name picks the cast. A name outside indexes 0 to 6 matches no case, and the
        // filter is then left out of the output without an error.
        if (filter != null)
            switch (CHILD_NAMES.indexOf(filter.getName())) {
                case 0:
                    ((Filters)filter.readValue()).writeElement("ssml", x, filter.getName());
                    break;
                case 1:
                    ((Top10)filter.readValue()).writeElement("ssml", x, filter.getName());
                    break;
                case 2:
                    ((CustomFilters)filter.readValue()).writeElement("ssml", x, filter.getName());
                    break;
                case 3:
                    ((DynamicFilter)filter.readValue()).writeElement("ssml", x, filter.getName());
                    break;
                case 4:
                    ((ColorFilter)filter.readValue()).writeElement("ssml", x, filter.getName());
                    break;
                case 5:
                    ((IconFilter)filter.readValue()).writeElement("ssml", x, filter.getName());
                    break;
                case 6:
                    ((ExtensionList5)filter.readValue()).writeElement("ssml", x, filter.getName());
                    break;
            }
        x.writeEndElement();
    }

    public StyleAttributeSource getFilterFactory() {
        return this.filterFactory;
    }

    /**
     * Creates an empty filter of the named kind, stores it and returns it for the caller to fill.
     * It throws when a filter is already present, so it succeeds at most once unless
     * setFilter(null) clears the slot. It also throws for any name outside indexes 0 to 6, for
     * example "colId".
     */
    private StyleAttribute createFilter(String name) {
        if (this.filter != null)
            throw new SystemException("Filter already is initialized.");

        switch (CHILD_NAMES.indexOf(name)) {
            case 0:
                this.filter = StyleAttribute.ofElement("filters", new Filters());
                break;
            case 1:
                this.filter = StyleAttribute.ofElement("top10", new Top10());
                break;
            case 2:
                this.filter = StyleAttribute.ofElement("customFilters", new CustomFilters());
                break;
            case 3:
                this.filter = StyleAttribute.ofElement("dynamicFilter", new DynamicFilter());
                break;
            case 4:
                this.filter = StyleAttribute.ofElement("colorFilter", new ColorFilter());
                break;
            case 5:
                this.filter = StyleAttribute.ofElement("iconFilter", new IconFilter());
                break;
            case 6:
                this.filter = StyleAttribute.ofElement("extLst", new ExtensionList5());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }
        return this.filter;
    }

    public long getColumnId() {
        return columnId;
    }

    public void setColumnId(long value) {
        columnId = value;
    }

    public boolean isHiddenButton() {
        return hiddenButton;
    }

    public void setHiddenButton(boolean value) {
        hiddenButton = value;
    }

    public boolean isShowButton() {
        return showButton;
    }

    public void setShowButton(boolean value) {
        showButton = value;
    }

    public StyleAttribute getFilter() {
        return filter;
    }

    /**
     * Unlike createFilter, this replaces any existing filter without a check; passing null clears
     * it.
     */
    public void setFilter(StyleAttribute value) {
        filter = value;
    }

    /**
     * Delegate taking a FilterColumn: beginApply starts apply on that column through AsyncInvoker
     * with the given context and state, and endApply completes the call using the AsyncResult it
     * returned.
     */
    public abstract static class FilterColumnAction extends MulticastDelegate {
        public abstract void apply(final FilterColumn item);

        public final AsyncResult beginApply(final FilterColumn filtercolumn, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    FilterColumnAction.this.apply(filtercolumn);
                }
            });
        }

        public final void endApply(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }

    }

    public abstract static class FilterColumnHandler extends MulticastDelegate {
        public abstract void apply(final FilterColumn item);

        public final AsyncResult beginApply(final FilterColumn filtercolumn, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    FilterColumnHandler.this.apply(filtercolumn);
                }
            });
        }

        public final void endApply(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }

    }

    /**
     * beginCompute runs compute and stores its result with pushResult. endCompute completes the
     * call and reads that result back with peekResult, cast to FilterColumn, so it must be called
     * on the same delegate that began the call.
     */
    public abstract static class FilterColumnFunction extends MulticastDelegate {
        public abstract FilterColumn compute();

        public final AsyncResult beginCompute(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    FilterColumnFunction.this.pushResult(FilterColumnFunction.this.compute());
                }
            });
        }

        public final FilterColumn endCompute(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
            return (FilterColumn)peekResult();
        }

    }
}

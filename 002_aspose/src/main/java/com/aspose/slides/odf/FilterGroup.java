/*
 * Models a filter group element as an ordered list of "filter-or" and "filter-condition" children,
 * each wrapped in a StyleAttribute named after its tag. readElement fills the list from an
 * XmlReader, and createFilter (reached through the factory from getFilterFactory) and addFilter
 * append to it. writeElement writes the children back in list order. The list is created only in
 * reset and the factory only in initCallbacks, so both must run before any reading or adding. The
 * nested delegate classes let perform and create be started through AsyncInvoker and finished
 * later.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class FilterGroup extends ElementBase2 {
    /**
     * Delegate whose perform takes a FilterGroup; beginPerform wraps that call in an AsyncCall for
     * AsyncInvoker.beginInvoke, and endPerform hands the returned AsyncResult to endInvoke.
     */
    public abstract static class ElementAction extends MulticastDelegate {
        public abstract void perform(FilterGroup element);

        public final AsyncResult beginPerform(FilterGroup element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementAction.this.perform(element);
                }
            });
        }
        
        public final void endPerform(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }
    public abstract static class ElementCallback extends MulticastDelegate {
        public abstract void perform(FilterGroup element);

        public final AsyncResult beginPerform(FilterGroup element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementCallback.this.perform(element);
                }
            });
        }
        
        public final void endPerform(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }
    /**
     * The asynchronous call stores create's result with pushResult, and endCreate reads it back
     * with peekResult after endInvoke, so endCreate must get the AsyncResult that beginCreate
     * returned.
     */
    public abstract static class ElementFactory extends MulticastDelegate {
        public abstract FilterGroup create();

        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.create());
                }
            });
        }
        
        public final FilterGroup endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (FilterGroup) peekResult();
        }
    }

    /**
     * Entries in document order; each name is the tag that writeElement and createFilter switch
     * on, and each value is the matching FilterOr or FilterCondition.
     */
    private List<StyleAttribute> filters;

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop below stops only at the end tag with this same local name.
        String name = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading on would consume
        // content that belongs to the parent.
        if (reader.isEmptyElement()) {
            return;
        }

        // Node type 15 is an end element, 1 a start element.
        boolean needSkip = false;
        // After a skip the reader already sits on the next node, so read is called only when
        // nothing was skipped or the end of input was reached; the loop ends when read returns
        // false or at this element's own end tag.
        while ((needSkip && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getLocalName(), name)))
        {
            needSkip = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Case 0 is filter-or and case 1 is filter-condition; any other child element goes
                // to default and is skipped whole.
                switch (filterKeys.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        FilterOr child = new FilterOr(reader);
                        filters.addItem(StyleAttribute.ofElement("filter-or", child));
                        break;
                    }
                    case 1:
                    {
                        FilterCondition child = new FilterCondition(reader);
                        filters.addItem(StyleAttribute.ofElement("filter-condition", child));
                        break;
                    }
                    default:
                        // skip moves past the whole unknown subtree; needSkip tells the loop head
                        // not to call read again, which would step over the node skip landed on.
                        reader.skip();
                        needSkip = true;
                        break;
                }
            }
        }
    }

    /**
     * The key order sets the case numbers used in readElement, writeElement and createFilter, so
     * reordering the keys changes all three.
     */
    private static final StringSwitchMap filterKeys = new StringSwitchMap("filter-or", "filter-condition");

    private void readAttributes(XmlReader reader) {
    }
    
    public FilterGroup(XmlReader reader) {
        super(reader);
    }

    public FilterGroup() {
    }
    
    @Override
    protected void reset() {
        filters = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        // Callers get new filters through this source, which adds each one to the list as it is
        // made.
        filterFactory = new StyleAttribute.StyleAttributeSource() {				
            @Override
            public StyleAttribute createStyle(String name) {
                return createFilter(name);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Children are written under the "table" prefix whatever prefix was passed in, and an
        // entry whose name matches neither key writes nothing.
        for (StyleAttribute value : filters) {
            switch (filterKeys.indexOf(value.getName()))
            {
                case 0:
                    ((FilterOr)value.readValue()).writeElement("table", writer, value.getName());
                    break;
                case 1:
                    ((FilterCondition)value.readValue()).writeElement("table", writer, value.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    private StyleAttribute.StyleAttributeSource filterFactory;

    public StyleAttribute.StyleAttributeSource getFilterFactory() {
        return this.filterFactory;
    }

    /**
     * For example, createFilter("filter-condition") appends and returns an entry wrapping a new
     * empty FilterCondition; an unknown name throws SystemException with "Wrong element: " plus
     * the name, and nothing is added.
     */
    private StyleAttribute createFilter(String name) {
        StyleAttribute result = null;
        switch (filterKeys.indexOf(name))
        {
            case 0:
                result = StyleAttribute.ofElement("filter-or", new FilterOr());
                break;
            case 1:
                result = StyleAttribute.ofElement("filter-condition", new FilterCondition());
                break;
            default:
                throw new SystemException(StringExtensions.concat("Wrong element: ", name));
        }
        filters.addItem(result);
        return result;
    }

    /**
     * The name is not checked here, so writeElement will only write this entry if its name is
     * "filter-or" or "filter-condition".
     */
    public void addFilter(StyleAttribute value) {
        filters.addItem(value);
    }
    
    public StyleAttribute[] getFilters() {
        return filters.toArray(new StyleAttribute[0]);
    }
}

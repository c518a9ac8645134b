/*
 * Models a single filter value element whose only data is the val attribute, kept as the raw
 * string with no parsing. readElement reads the attribute through parseAttributes and then skips
 * every child element, because its switch has only a default case. writeElement emits val back
 * only when it is set.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class FilterValue extends ElementBase2
{
    /**
     * Null until a val attribute is read or setValue is called; null means the attribute is
     * omitted on write.
     */
    private String value;

    private static final StringSwitchMap ATTR_NAMES = new StringSwitchMap("val");

    @Override
    protected void readElement(XmlReader x) {
        final String startElementName = x.getName();
        parseAttributes(x);
        if (x.isEmptyElement()) {
            return;
        }
        // Read up to the matching end element (node type 15); child elements are skipped
        boolean skipCurrent = false;
        // Every element met here goes to the default case and is skipped, so any content nested
        // under the value is not kept and is absent from a later write.
        while (((skipCurrent && !x.skip()) || x.read())
                && (x.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(x.getName(), startElementName))) {
            skipCurrent = false;
            if (x.getNodeType() == XmlNodeType.Element) {
                switch (ATTR_NAMES.indexOf(x.getName())) {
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

            switch (ATTR_NAMES.indexOf(getAttributeName(x))) {
                case 0:
                    // Stored as read, with no conversion or validation.
                    value = x.getValue();
                    break;
                default:
            }
        }
        // Puts the reader back on the element, so readElement's isEmptyElement check applies to it
        // and not to the last attribute.
        x.moveToElement();
    }

    public FilterValue(XmlReader x) {
        super(x);
    }

    public FilterValue() {
    }

    /**
     * There are no defaults or delegates to set up, so reset, initCallbacks and finish are empty.
     */
    @Override
    protected void reset() {}

    @Override
    protected void initCallbacks() {}

    @Override
    protected void finish() {}

    @Override
    public void writeElement(String ns, XmlWriter x, final String ename) {
        x.writeStartElement(ns, ename, null);

        // An empty string is still written as val=""; only null leaves the attribute out.
        if (value != null) x.writeAttribute("val", value);

        x.writeEndElement();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value1) {
        value = value1;
    }

    /**
     * Delegate taking a FilterValue: beginApply starts apply through AsyncInvoker, and endApply
     * completes the call with the returned AsyncResult.
     */
    public abstract static class FilterValueAction extends MulticastDelegate {
        public abstract void apply(final FilterValue item);

        public final AsyncResult beginApply(final FilterValue filtervalue, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    FilterValueAction.this.apply(filtervalue);
                }
            });
        }

        public final void endApply(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }

    }

    /**
     * Filters builds one of these as its adder, where apply appends the given value to its list.
     */
    public abstract static class FilterValueHandler extends MulticastDelegate {
        public abstract void apply(final FilterValue item);

        public final AsyncResult beginApply(final FilterValue filtervalue, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    FilterValueHandler.this.apply(filtervalue);
                }
            });
        }

        public final void endApply(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
        }

    }

    /**
     * Filters implements compute to create and append a new value. endCompute reads back the
     * result stored by pushResult and casts it to FilterValue.
     */
    public abstract static class FilterValueFunction extends MulticastDelegate {
        public abstract FilterValue compute();

        public final AsyncResult beginCompute(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    FilterValueFunction.this.pushResult(FilterValueFunction.this.compute());
                }
            });
        }

        public final FilterValue endCompute(AsyncResult ar) {
            AsyncInvoker.endInvoke(this, ar);
            return (FilterValue)peekResult();
        }

    }
}

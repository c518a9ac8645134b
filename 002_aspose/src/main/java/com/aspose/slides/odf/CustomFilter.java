/*
 * Holds one custom filter condition, an operator code and a comparison string, and converts it
 * between XML attributes and fields. readElement takes the operator and val attributes and skips
 * any child elements. writeElement emits only the attributes that differ from their defaults. The
 * operator is stored as the int that ConditionalOperator.parse returns and is turned back into
 * text with ConditionalOperator.format. Each nested Applier, Loader and Creator wraps one callback
 * so it can be started with its begin method and completed with the matching end method through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitch;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.odf.ConditionalOperator;

public class CustomFilter extends ElementBase2 {
    /**
     * Operator code from ConditionalOperator.parse; reset sets it to DEFAULT_OPERATOR.
     */
    private int operator;
    /**
     * Comparison text from the val attribute; it stays null until set, and while it is null no val
     * attribute is written.
     */
    private String value;


    // ====================================================================================================
    // public static final fields

    public static final int DEFAULT_OPERATOR = ConditionalOperator.parse("equal");

    // ====================================================================================================
    // private static final fields


    private static final StringSwitch CHILD_NAMES = new StringSwitch("operator", "val");

    @Override
    protected void readElement(XmlReader reader) {
        // The element's own local name is kept so the loop can stop at the end tag that carries
        // this name.
        String outerWrapper = reader.getLocalName();

        // Attributes are read while the reader is still on the start tag; readAttributes moves
        // back to the element, so the empty-element check below tests the element itself.
        readAttributes(reader);

        // A self-closing element has no children and no end tag, so returning here keeps the loop
        // from reading on into the parent's content.
        if (reader.isEmptyElement())
            return;

        // Reads child elements until the end tag of this element.
        for (boolean needRead = false; needRead && !reader.skip() || reader.read(); ) {
            // When needRead is true, the loop condition first calls skip and then calls read only
            // if skip returned true; a false from skip continues the loop without a read.
            // Otherwise read advances one node.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), outerWrapper)) {
                break;
            }
            needRead = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // No child name has a case here, so every child element takes the default branch
                // and is skipped on the next pass.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        needRead = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Attribute names are looked up in the same CHILD_NAMES table: index 0 is operator, index
        // 1 is val, and any other name is ignored.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix; skipping them keeps them from being
            // matched as data attributes.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (CHILD_NAMES.indexOf(getAttributeName(reader))) {
                case 0:
                    operator = ConditionalOperator.parse(reader.getValue());
                    break;
                case 1:
                    value = reader.getValue();
                    break;
            }
        }
        // Moves the reader from the last attribute back to the element node, which readElement
        // needs for isEmptyElement and for reading children.
        reader.moveToElement();
    }

    public CustomFilter(XmlReader reader) {
        super(reader);
    }

    public CustomFilter() {
    }

    @Override
    protected void reset() {
        // Only operator is reset; value keeps the field default of null.
        operator = DEFAULT_OPERATOR;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter w, String name) {
        // The prefix and name come from the caller; CustomFilters passes ssml and customFilter.
        w.writeStartElement(prefix, name, null);

        // For example, an operator parsed from "equal" writes no operator attribute, and any other
        // code is written through ConditionalOperator.format.
        if (operator != DEFAULT_OPERATOR) {
            w.writeAttribute("operator", ConditionalOperator.format(operator));
        }

        if (value != null) {
            w.writeAttribute("val", value);
        }

        w.writeEndElement();
    }


    // ====================================================================================================
    // operator

    public int getOperator() {
        return operator;
    }

    public void setOperator(int value) {
        operator = value;
    }


    // ====================================================================================================
    // val

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    // ====================================================================================================
    // Appliers, Loaders, Creators

    public abstract static class CustomFilterApplier extends MulticastDelegate {
        public abstract void apply(CustomFilter filter);

        /**
         * The filter is captured in an AsyncCall whose invoke calls apply; the returned
         * AsyncResult is later passed to endApply, which completes the call through
         * AsyncInvoker.endInvoke.
         */
        public final AsyncResult beginApply(final CustomFilter filter, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() { CustomFilterApplier.this.apply(filter); }
            });
        }

        public final void endApply(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class CustomFilterLoader extends MulticastDelegate {
        public abstract void load(CustomFilter filter);

        public final AsyncResult beginLoad(final CustomFilter filter, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() { CustomFilterLoader.this.load(filter); }
            });
        }

        public final void endLoad(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class CustomFilterCreator extends MulticastDelegate {
        public abstract CustomFilter create();

        /**
         * invoke stores the result of create with pushResult, and endCreate reads it back with
         * peekResult after endInvoke, so endCreate needs the AsyncResult from this call.
         */
        public final AsyncResult beginCreate(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() { CustomFilterCreator.this.pushResult(CustomFilterCreator.this.create()); }
            });
        }

        public final CustomFilter endCreate(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (CustomFilter)peekResult();
        }
    }
}

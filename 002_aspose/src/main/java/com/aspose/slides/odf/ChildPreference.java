/*
 * Reads and writes an XML element whose only kept data is a val attribute. The value is stored as
 * the int that HierBranchCodec.parse returns and is turned back into text with
 * HierBranchCodec.format. readElement takes the attributes, then skips every child node up to the
 * matching end tag. writeElement leaves val out when it equals the default. The three nested
 * delegate classes run an apply or evaluate call on this type through AsyncInvoker's begin/end
 * pair.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.HierBranchCodec;

/**
 * Holds a single val attribute, kept as the int that HierBranchCodec.parse returns. No child
 * elements are kept.
 */
public class ChildPreference extends ElementBase2 {
    private int value;

    /**
     * Built from its literal with the same parser used on input. Example: an input val of "std"
     * parses to this same int, so writeElement drops it.
     */
    public final static int DEFAULT_VAL = HierBranchCodec.parse("std");

    /**
     * The one name is looked up both for attributes and for child elements, and val has index 0.
     */
    private final static StringSwitchMap ATTRIBUTE_NAMES =
            new StringSwitchMap(
                    "val"
            );


    @Override
    protected void readElement(XmlReader reader) {
        String startName = reader.getLocalName();
        readAttributes(reader);

        // An empty element produces no EndElement node, so the loop below would run on into the
        // following nodes.
        if (reader.isEmptyElement()) {
            return;
        }

        // skip marks the current node as an unwanted element. The loop condition then calls
        // reader.skip() first, and read() runs only when skip is false or reader.skip() returns
        // true.
        boolean skip = false;

        // Read child nodes until the closing tag of this element; unknown children are skipped.
        while ((skip && !reader.skip() || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement
                && StringHelper.areEqual(reader.getLocalName(), startName))) {
            skip = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                String nodeName = reader.getLocalName();
                // Only a default branch exists, so every child element is skipped, even one named
                // val.
                switch (ATTRIBUTE_NAMES.indexOf(nodeName)) {
                    default: {
                        skip = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            String attributeName = getAttributeName(reader);
            switch (ATTRIBUTE_NAMES.indexOf(attributeName)) {
                case 0: {
                    this.value = HierBranchCodec.parse(reader.getValue());
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element, so isEmptyElement and
        // getLocalName in readElement refer to the element itself.
        reader.moveToElement();
    }

    /**
     * begin wraps apply(childPreference) in an AsyncCall passed to AsyncInvoker.beginInvoke. end
     * hands the AsyncResult to AsyncInvoker.endInvoke. ChildPreferenceAction has the same shape.
     */
    public abstract static class ChildPreferenceHandler extends MulticastDelegate {
        public abstract void apply(ChildPreference childPreference);

        public final AsyncResult begin(
                ChildPreference childPreference, StreamContext streamContext, Object state
        ) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ChildPreferenceHandler.this.apply(childPreference);
                }
            });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    public abstract static class ChildPreferenceAction extends MulticastDelegate {
        public abstract void apply(ChildPreference childPreference);

        public final AsyncResult begin(
                ChildPreference childPreference, StreamContext streamContext, Object state
        ) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ChildPreferenceAction.this.apply(childPreference);
                }
            });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * The call stores evaluate()'s return with pushResult. end runs endInvoke and then returns
     * peekResult() cast to ChildPreference.
     */
    public abstract static class ChildPreferenceSupplier extends MulticastDelegate {
        public abstract ChildPreference evaluate();

        public final AsyncResult begin(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ChildPreferenceSupplier.this.pushResult(ChildPreferenceSupplier.this.evaluate());
                }
            });
        }

        public final ChildPreference end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (ChildPreference) peekResult();
        }
    }

    public ChildPreference(XmlReader reader) {
        super(reader);
    }

    public ChildPreference() {
    }

    @Override
    protected void reset() {
        this.value = DEFAULT_VAL;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String elementName) {
        writer.writeStartElement(namespace, elementName, null);

        // Example: right after reset, value equals DEFAULT_VAL, so only the start and end tags are
        // written.
        if (this.value != DEFAULT_VAL) {
            writer.writeAttribute("val", HierBranchCodec.format(value));
        }

        writer.writeEndElement();
    }

    public int getVal() {
        return value;
    }

    public void setVal(int value) {
        this.value = value;
    }
}

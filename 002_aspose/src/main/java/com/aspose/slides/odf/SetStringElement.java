/*
 * Holds one string that is taken from and written to the "val" attribute of an element whose child
 * elements are all skipped on reading. writeElement writes the start tag, a "val" attribute with
 * the stored text, and the end tag. The nested delegate classes run a visit or produce call
 * through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.lang.StringSwitch;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class SetStringElement extends ElementBase2 {
    /**
     * Stays null until a "val" attribute is read or setValue is called. reset() does not clear it.
     */
    private String value;

    @Override
    protected void readElement(XmlReader reader) {
        // Captured before readAttributes moves among the attributes, then matched against end tags
        // to find this element's own closing tag.
        String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no end tag, so returning here keeps the loop from reading
        // into the nodes that follow it.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean unknownChild = false;
        // After skip(), the reader is already on the next node, so isEnd() is tested instead of
        // hasMore() to avoid passing over that node.
        while ((unknownChild && !reader.isEnd()) || reader.hasMore()) {
            // node type 15 is an end tag, node type 1 a start tag
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(reader.getName(), elementName)) {
                break;
            }

            unknownChild = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // No case matches, so each child element is skipped.
                switch (ATTR_NAMES.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        unknownChild = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations named exactly "xmlns" are passed over. Attributes other than
            // "val" are ignored.
            if ("xmlns".equals(reader.getAttributeName())) continue;
            String attribute = getAttributeName(reader);

            switch (ATTR_NAMES.indexOf(attribute)) {
                case 0:
                    this.value = reader.getAttributeValue();
                    break;
            }
        }
        // Returns the reader to the element node, so readElement's isEmptyElement check and child
        // loop refer to the element itself.
        reader.moveToElement();
    }

    public SetStringElement(XmlReader reader) {
        super(reader);
    }

    public SetStringElement() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String elementName, XmlWriter writer, String localName) {
        writer.writeStartElement(elementName, localName, null);
        writer.writeAttributeString("val", value);
        writer.writeEndElement();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private static final StringSwitch ATTR_NAMES = new StringSwitch(
            "val"
    );

    public abstract static class ElementVisitor extends MulticastDelegate
    {
        public abstract void visit(SetStringElement node);

        /**
         * schedule wraps visit(node) in an AsyncCall with the given context and state, and starts
         * it through AsyncInvoker.beginInvoke. await completes it with endInvoke.
         */
        public final AsyncResult schedule(final SetStringElement node, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public final void invoke() { ElementVisitor.this.visit(node); }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class ElementUpdater extends MulticastDelegate
    {
        public abstract void visit(SetStringElement node);

        public final AsyncResult schedule(final SetStringElement node, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public final void invoke() { ElementUpdater.this.visit(node); }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class ElementFactory extends MulticastDelegate
    {
        public abstract SetStringElement produce();

        /**
         * The produced element is pushed with pushResult during the call. await returns it through
         * peekResult after endInvoke, cast to SetStringElement.
         */
        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public final void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.produce());
                }
            });
        }

        public final SetStringElement await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);

            return (SetStringElement)peekResult();
        }
    }
}

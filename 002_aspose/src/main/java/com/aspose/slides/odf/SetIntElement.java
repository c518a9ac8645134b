/*
 * Holds one integer that is read from and written to the "val" attribute of an element.
 * readElement takes "val" and skips every child element. writeElement always writes "val", even
 * when the attribute was never read. The nested delegate classes run a visit or produce call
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
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class SetIntElement extends ElementBase2 {
    /**
     * Starts at 0, and reset() leaves it alone. An element without "val" therefore reads as 0 and
     * writes val="0".
     */
    private int intValue;

    @Override
    protected void readElement(XmlReader reader) {
        // Captured before readAttributes moves among the attributes, then compared with end tags
        // to find this element's own closing tag.
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean unknownChild = false;
        // After skip(), the reader already sits on the next node, so isEnd() is checked instead of
        // hasMore() to avoid passing over that node.
        while ((unknownChild && !reader.isEnd()) || reader.hasMore()) {
            // node type 15 is an end tag, node type 1 a start tag
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(reader.getName(), elementName)) {
                break;
            }

            unknownChild = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // With no cases, every child element is skipped whatever its name.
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
            // Namespace declarations named exactly "xmlns" are passed over. Every attribute other
            // than "val" is ignored by the switch.
            if ("xmlns".equals(reader.getAttributeName())) continue;
            String attribute = getAttributeName(reader);

            switch (ATTR_NAMES.indexOf(attribute)) {
                case 0:
                    this.intValue = NumberParser.toInt(reader.getAttributeValue());
                    break;
            }
        }
        // Moves back from the attributes to the element, so readElement can test isEmptyElement
        // and read the element's children.
        reader.moveToElement();
    }

    public SetIntElement(XmlReader reader) {
        super(reader);
    }

    public SetIntElement() {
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
        // The field has no absent mark, so "val" is written in every case.
        writer.writeAttributeString("val", NumberParser.format(intValue));
        writer.writeEndElement();
    }

    public int getValue() {
        return intValue;
    }

    public void setValue(int value) {
        this.intValue = value;
    }

    private static final StringSwitch ATTR_NAMES = new StringSwitch(
            "val"
    );

    public abstract static class ElementVisitor extends MulticastDelegate
    {
        public abstract void visit(SetIntElement node);

        /**
         * schedule wraps visit(node) in an AsyncCall with the given context and state, and starts
         * it through AsyncInvoker.beginInvoke. await finishes it with endInvoke.
         */
        public final AsyncResult schedule(final SetIntElement node, StreamContext context, Object state) {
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
        public abstract void visit(SetIntElement node);

        public final AsyncResult schedule(final SetIntElement node, StreamContext context, Object state) {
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
        public abstract SetIntElement produce();

        /**
         * The produced element is pushed with pushResult inside the call. await reads it back with
         * peekResult after endInvoke and casts it to SetIntElement.
         */
        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public final void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.produce());
                }
            });
        }

        public final SetIntElement await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);

            return (SetIntElement)peekResult();
        }
    }
}

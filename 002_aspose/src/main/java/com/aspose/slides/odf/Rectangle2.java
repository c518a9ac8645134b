/*
 * Models an element whose four attributes l, t, r and b are kept as raw strings in left, top,
 * right and bottom and written back in that order. The values are never parsed, so any text that
 * was read, or set through the setters, goes out unchanged. No child elements are kept:
 * readElement skips each one until the element's own closing tag. The nested delegates run process
 * or produce on a Rectangle2 through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.Utils;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class Rectangle2 extends ElementBase2 {
    private static final StringSwitchMap attributeNames;

    private String left;

    private String top;

    private String right;

    private String bottom;

    static {
        // readAttributes depends on these positions: 0 to left, 1 to top, 2 to right, 3 to bottom.
        // Reordering the names would silently swap sides; for example, moving b to the front would
        // send the b attribute's text into left.
        attributeNames = new StringSwitchMap(
                "l",
                "t",
                "r",
                "b");
    }

    public Rectangle2(XmlReader reader) {
        super(reader);
    }

    public Rectangle2() {
        super();
    }

    @Override
    protected void reset() {
        return;
    }

    @Override
    protected void initCallbacks() {
        return;
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String tagName) {
        // Start tag, then the four attributes, then the end tag; the attributes must be written
        // before writeEndElement closes the element.
        writer.writeStartElement(namespace, tagName, null);
        writer.writeAttribute("l", left);
        writer.writeAttribute("t", top);
        writer.writeAttribute("r", right);
        writer.writeAttribute("b", bottom);
        writer.writeEndElement();
    }

    @Override
    protected void readElement(XmlReader reader) {
        boolean skipped = false;
        // tagName is the element's own local name, taken before the attributes are read. The loop
        // below stops at the first EndElement that Utils.isMatchingClose pairs with it, or when
        // read() finds no more input.
        String tagName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no content or end tag to look for, so reading ends once the
        // attributes are read.
        if (reader.isEmptyElement())
            return;

        // stop at the closing tag of this element
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !Utils.isMatchingClose(reader.getLocalName(), tagName))) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // There is only a default branch, so every child element is skipped, even one
                // named l or t. After Skip the reader is already on the next node, which is why
                // skipped suppresses the next read().
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String prefix = reader.getPrefix();

            // xmlns-prefixed attributes are namespace declarations, not sides, and are passed
            // over.
            if ("xmlns".equals(prefix))
                continue;

            int attrOrder = attributeNames.indexOf(getAttributeName(reader));

            // Unlisted attribute names match no case and are dropped; a side given twice keeps the
            // later value.
            switch (attrOrder) {

                case 0:
                    left = reader.getValue();
                    break;

                case 1:
                    top = reader.getValue();
                    break;

                case 2:
                    right = reader.getValue();
                    break;

                case 3:
                    bottom = reader.getValue();
                    break;
            }
        }

        // Leaves the reader back on the element, so readElement's isEmptyElement check sees the
        // element and not its last attribute.
        reader.moveToElement();
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String value) {
        left = value;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String value) {
        top = value;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String value) {
        right = value;
    }

    public String getBottom() {
        return bottom;
    }

    public void setBottom(String value) {
        bottom = value;

    }

    public abstract static class Handler extends MulticastDelegate {
        public abstract void process(Rectangle2 data);

        public final AsyncResult schedule(final Rectangle2 data, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Handler.this.process(data);
                }
            });
        }

        public final void complete(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
        }

    }

    public abstract static class Consumer extends MulticastDelegate {
        public abstract void process(Rectangle2 data);

        public final AsyncResult schedule(final Rectangle2 data, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Consumer.this.process(data);
                }
            });
        }

        public final void complete(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
        }
    }

    public abstract static class Producer extends MulticastDelegate {
        public abstract Rectangle2 produce();

        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Producer.this.pushResult(Producer.this.produce());
                }
            });
        }

        /**
         * Ends the call through AsyncInvoker.endInvoke, then returns the value that produce()
         * stored with pushResult, cast to Rectangle2.
         */
        public final Rectangle2 completeAndGet(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
            return (Rectangle2) peekResult();
        }
    }
}

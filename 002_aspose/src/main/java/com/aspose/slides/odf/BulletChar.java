/*
 * Maps an XML element whose only data is a "char" attribute onto an object, and writes it back
 * out. readElement first copies the attribute into charValue through readAttributes, then walks
 * and discards every child element until the element's own end tag. writeElement emits the element
 * again with the attribute. The nested Operation, Action and Query types wrap a callback on a
 * BulletChar in AsyncInvoker calls, so the work can be started with schedule and joined with await
 * on the AsyncResult it returns.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class BulletChar extends ElementBase2 {
    @Override
    protected void readElement(XmlReader reader) {
        // The name is captured before anything moves the reader, so the loop can stop at this
        // element's own end tag.
        final String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so returning here keeps the
        // reader from running on into the next sibling.
        if (reader.isEmptyElement())
            return;
        // skip() already leaves the reader on the node after the skipped subtree. childOk tells
        // the loop condition not to call read() again, because that would pass over that node
        // unseen. The loop also ends when read() returns false.
        boolean childOk = false;
        for (; ((childOk) && !reader.isEof())
                || reader.read(); ) {
            childOk = false;
            // node type 15 is an end element, 1 a start element
            if (reader.getNodeType() == XmlNodeType.EndElement
                    && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }
            if (reader.getNodeType() == XmlNodeType.Element) {
                final String current = reader.getLocalName();
                // The switch has only a default branch, so every child element is skipped whole,
                // whatever its name.
                switch (attributeNames.indexOf(current)) {
                    default:
                        reader.skip();
                        childOk = true;
                }
            }
        }
    }

    /**
     * Holds the "char" attribute text exactly as read. It stays null until an attribute is read or
     * a value is set.
     */
    private String charValue;

    private static final StringSwitchMap attributeNames = new StringSwitchMap("char");

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0:
                    charValue = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        // Moves the reader from the last attribute back to the element node, which readElement
        // needs for its isEmptyElement check and end-tag comparison.
        reader.moveToElement();
    }

    public BulletChar(XmlReader reader) {
        super(reader);
    }

    public BulletChar() {
        super();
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
    public void writeElement(final String prefix, final XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Written on every call with whatever charValue holds, with no check for null.
        writer.writeAttributeString("char", charValue);
        writer.writeEndElement();
    }

    public String getCharValue() {
        return charValue;
    }

    public void setCharValue(String charValue) {
        this.charValue = charValue;
    }

    public static abstract class Operation extends MulticastDelegate {
        public abstract void execute(BulletChar instance);

        /**
         * Hands a call to execute on the given element to AsyncInvoker and returns the handle that
         * await expects.
         */
        public final AsyncResult schedule(final BulletChar element, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    state) {
                @Override
                public void invoke() {
                    Operation.this.execute(element);
                }
            });
        }

        public final void await(final AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
        }
    }

    public static abstract class Action extends MulticastDelegate {
        public abstract void execute(BulletChar instance);

        /**
         * Same shape as Operation.schedule: execute runs on the element inside the AsyncCall.
         */
        public final AsyncResult schedule(final BulletChar element, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    state) {
                @Override
                public void invoke() {
                    Action.this.execute(element);
                }
            });
        }

        public final void await(final AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
        }
    }

    public static abstract class Query extends MulticastDelegate {
        public abstract BulletChar compute();

        public final AsyncResult schedule(StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    state) {
                @Override
                public void invoke() {
                    // The result of compute goes to pushResult so that await can read it back with
                    // peekResult.
                    Query.this.pushResult(Query.this.compute());
                }
            });
        }

        /**
         * Pass the AsyncResult from schedule. endInvoke joins the call first, and only then is the
         * stored result fetched and cast to BulletChar.
         */
        public final BulletChar await(final AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
            return (BulletChar) peekResult();
        }
    }
}

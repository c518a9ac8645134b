/*
 * Reads and writes an XML element that carries a single name attribute and no content of its own.
 * readElement reads the attribute through readAttributes, then skips every child element up to the
 * matching end tag, so nested content is not kept and writeElement emits only the name. The nested
 * Action, Callback and Supplier types wrap a call on an instance so it can be started and ended
 * through AsyncInvoker.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Represents a named item.
 */
public class NamedItem2 extends ElementBase2 {
    // ===== Action hierarchy =====

    /**
     * Abstract base for {@link NamedItem2} action delegates.
     */
    public static abstract class Action extends MulticastDelegate {
        public abstract void execute(NamedItem2 element);

        /**
         * Wraps execute on the captured element in an AsyncCall for AsyncInvoker; the returned
         * handle is what finish takes.
         */
        public final AsyncResult begin(NamedItem2 element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Action.this.execute(element);
                }
            });
        }

        public final void finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Abstract base for {@link NamedItem2} callback delegates.
     */
    public static abstract class Callback extends MulticastDelegate {
        public abstract void execute(NamedItem2 element);

        public final AsyncResult begin(NamedItem2 element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Callback.this.execute(element);
                }
            });
        }

        public final void finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Abstract base for {@link NamedItem2} supplier delegates.
     */
    public static abstract class Supplier extends MulticastDelegate {
        public abstract NamedItem2 get();

        public final AsyncResult begin(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // The value from get is stored with pushResult so that finish can return it
                    // through peekResult.
                    Supplier.this.pushResult(Supplier.this.get());
                }
            });
        }

        public final NamedItem2 finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (NamedItem2) peekResult();
        }
    }

    // ===== Known attributes =====
    private static final StringSwitchMap KNOWN_ATTRIBUTES = new StringSwitchMap("name");

    // ===== Fields =====
    private String name;

    // ===== Constructors =====

    /**
     * Creates a new instance.
     */
    public NamedItem2() {
    }

    /**
     * Creates an instance from an XML reader.
     */
    public NamedItem2(XmlReader reader) {
        super(reader);
    }

    // ===== Template Method hooks =====

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    /**
     * reset does nothing here, so the name field keeps null on a new instance until an attribute
     * is read or setName is called.
     */
    @Override
    protected void readElement(XmlReader reader) {
        // This local shadows the field: it holds the element's tag so the loop can find its end
        // tag, while the name attribute goes into the field inside readAttributes.
        String name = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // Set after reader.skip(), which already leaves the reader on the next node, so the loop
        // must not call read again and lose that node.
        boolean skipCurrentNode = false;
        // node type 1 is an element start, 15 an element end
        while ((skipCurrentNode && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement
                && StringHelper.areEqual(reader.getLocalName(), name))) {
            skipCurrentNode = false;
            switch (reader.getNodeType()) {
                case XmlNodeType.Element:
                    // KNOWN_ATTRIBUTES lists only the attribute, and this switch has no case, so
                    // every child element, even one called name, reaches default and is skipped
                    // whole.
                    switch (KNOWN_ATTRIBUTES.indexOf(reader.getLocalName())) {
                        default:
                            reader.skip();
                            skipCurrentNode = true;
                            break;
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void finish() {
    }

    // ===== Attribute reading =====

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (KNOWN_ATTRIBUTES.indexOf(getAttributeName(reader))) {
                case 0: { // name
                    // If the attribute is absent, the field keeps whatever value it held before.
                    name = reader.getValue();
                    break;
                }
                default:
                    break;
            }
        }
        // Return to the element node so isEmptyElement in readElement tests the element, not its
        // last attribute.
        reader.moveToElement();
    }

    // ===== Writing =====

    @Override
    public void writeElement(String prefix, XmlWriter stream, String nodeName) {
        stream.writeStartElement(prefix, nodeName, null);

        // Written every time, even when name was never read or set.
        stream.writeAttributeString("name", name);

        stream.writeEndElement();
    }

    // ===== Properties and helper methods =====

    /**
     * Gets the name attribute.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name attribute.
     */
    public void setName(String value) {
        name = value;
    }
}

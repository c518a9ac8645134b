/*
 * Holds one named expression as three string attributes: a name, an expression and an optional
 * base cell address. readElement first takes these from the element's attributes through
 * readAttributes, then skips every child element, since none is recognized. writeElement always
 * emits the name and expression attributes and adds the base cell address only when it is not
 * null. The nested Applier, Consumer and Supplier run a call on a NamedExpression through
 * AsyncInvoker; schedule starts it and execute finishes it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class NamedExpression extends ElementBase2 {
    private String name;
    private String expression;
    private String baseCellAddress;

    @Override
    protected void readElement(XmlReader reader) {
        // Set after reader.skip(), which already moves to the next node; it stops the next loop
        // pass from calling read() and stepping over that node.
        boolean shortFlag = false;
        String localName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Read child nodes until the matching end element is reached
        for (; (!shortFlag || reader.isEof()) ? reader.read() : true; ) {
            shortFlag = false;
            int nodeType = reader.getNodeType();

            if ((nodeType == XmlNodeType.EndElement) && StringHelper.areEqual(reader.getLocalName(), localName)) {
                break;
            }

            switch (nodeType) {
                case XmlNodeType.Element: {
                    // No case matches here, so every child element and its subtree is skipped;
                    // only attributes carry data for this element.
                    switch (attributeNames.indexOf(reader.getLocalName())) {
                        default: {
                            reader.skip();
                            shortFlag = true;
                            break;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Each name from getAttributeName is looked up in attributeNames: index 0 sets name, 1 sets
     * expression, 2 sets baseCellAddress, and an unmatched name is ignored. A repeated attribute
     * overwrites the earlier value.
     */
    private void readAttributes(XmlReader reader) {
        attributeLoop:
        while (reader.moveToNextAttribute()) {
            String name = reader.getName();

            // A namespace declaration named exactly xmlns holds no data for this element and is
            // passed over.
            if ("xmlns".equals(name)) {
                continue attributeLoop;
            }

            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0: {
                    this.name = reader.getValue();
                    break;
                }
                case 1: {
                    this.expression = reader.getValue();
                    break;
                }
                case 2: {
                    this.baseCellAddress = reader.getValue();
                    break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, so that isEmptyElement
        // and the child loop in readElement see the element itself.
        reader.moveToElement();
    }

    public NamedExpression(XmlReader reader) {
        super(reader);
    }

    public NamedExpression() {
    }

    @Override
    protected void reset() {}

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        writer.writeAttributeString("table:name", this.name);
        writer.writeAttributeString("table:expression", this.expression);
        // A null base cell address means the attribute was absent or never set, and it is then
        // left out of the output.
        if (null != baseCellAddress) {
            writer.writeAttributeString("table:base-cell-address", this.baseCellAddress);
        }

        writer.writeEndElement();
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String value) {
        expression = value;
    }

    public String getBaseCellAddress() {
        return baseCellAddress;
    }

    public void setBaseCellAddress(String value) {
        baseCellAddress = value;
    }

    private static final StringSwitchMap attributeNames;

    static {
        // The position of each name here is the case number used in readAttributes, so reordering
        // the list changes which field each attribute fills.
        attributeNames = new StringSwitchMap(
                "table:name",
                "table:expression",
                "table:base-cell-address");
    }

    public static abstract class Applier extends MulticastDelegate {
        public abstract void apply(NamedExpression node);

        public final AsyncResult schedule(NamedExpression node, StreamContext context, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    Applier.this.apply(node);
                }
            });
        }

        public final void execute(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }

    public static abstract class Consumer extends MulticastDelegate {
        public abstract void accept(NamedExpression node);

        public final AsyncResult schedule(NamedExpression node, StreamContext context, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    Consumer.this.accept(node);
                }
            });
        }

        public final void execute(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }

    public static abstract class Supplier extends MulticastDelegate {
        public abstract NamedExpression create();

        /**
         * create() runs inside the scheduled call and its result is pushed onto the delegate;
         * execute waits for the call to end and returns that result through peekResult.
         */
        public final AsyncResult schedule(StreamContext context, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    Supplier.this.pushResult(Supplier.this.create());
                }
            });
        }

        public final NamedExpression execute(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
            return (NamedExpression) peekResult();
        }
    }
}

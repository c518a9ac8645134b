/*
 * Holds one draw:name and draw:value pair taken from an ODF element's attributes and writes it
 * back as an element carrying those two attributes. readElement stores the two attributes and then
 * skips every child element, since its switch has only a default branch. writeElement writes
 * draw:name without a null check and writes draw:value only when it is non-null. The three nested
 * delegate types run a callback over a ShapeParameter through AsyncInvoker in the same pattern as
 * ShapeAttributes.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class ShapeParameter extends ElementBase2 {

    @Override
    protected void readElement(XmlReader reader) {
        // Remembered so that the loop stops at this element's own end tag.
        String elementName = reader.getLocalName();

        readAttributes(reader);

        // A self-closing element has no children to walk and no end tag to wait for.
        if (reader.isEmptyElement()) {
            return;
        }

        // set when the current child element is not handled here
        boolean read = false;
        // After skip() the reader is already on the next node, so read() runs only when the flag
        // is false. The loop ends at the matching end tag or at the end of input.
        while ((read && !reader.isEof() || reader.read())
                && (reader.getNodeType() != /*XmlNodeType.END_ELEMENT*/XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getLocalName(), elementName))) {
            read = false;

            if (reader.getNodeType() == /*XmlNodeType.ELEMENT*/XmlNodeType.Element) {
                // With only a default branch, the lookup never selects a case, so every child
                // element is skipped whole.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default: {
                        // skip() consumes the child and its subtree. The flag stops the next loop
                        // test from reading past the node it lands on.
                        reader.skip();
                        read = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are ignored.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Cases 0 and 1 follow the order of ATTRIBUTE_NAMES. Any other attribute matches no
            // case and is dropped, and a repeated name keeps its last value.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 0: /*draw:name*/ {
                    name = reader.getValue();
                    break;
                }
                case 1: /*draw:value*/ {
                    value = reader.getValue();
                    break;
                }
            }
        }

        // The reader goes back to the element node so readElement can test isEmptyElement and read
        // children.
        reader.moveToElement();
    }

    public ShapeParameter(XmlReader reader) {
        super(reader);
    }

    public ShapeParameter() {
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
    public void writeElement(String namespace, XmlWriter writer, String name) {
        writer.writeStartElement(namespace, name, null);

        // This is written without a null check, unlike value below.
        writer.writeAttributeString("draw:name", this.name);

        if (value != null) {
            writer.writeAttributeString("draw:value", value);
        }

        writer.writeEndElement();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private String name;
    private String value;

    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
            "draw:name",
            "draw:value");

    /**
     * A delegate over a ShapeParameter. endExecute takes the AsyncResult that beginExecute
     * returned.
     */
    public static abstract class ShapeParameterAction extends MulticastDelegate {

        public abstract void execute(ShapeParameter shape);

        public final AsyncResult beginExecute(ShapeParameter shape, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ShapeParameterAction.this.execute(shape);
                }
            });
        }

        public final void endExecute(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class ShapeParameterHandler extends MulticastDelegate {

        public abstract void execute(ShapeParameter shape);

        public final AsyncResult beginExecute(ShapeParameter shape, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ShapeParameterHandler.this.execute(shape);
                }
            });
        }

        public final void endExecute(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * The result of invoke is pushed during the async call and read back by endInvoke with
     * peekResult.
     */
    public static abstract class ShapeParameterFunction extends MulticastDelegate {

        public abstract ShapeParameter invoke();

        public final AsyncResult beginInvoke(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ShapeParameterFunction.this.pushResult(ShapeParameterFunction.this.invoke());
                }
            });
        }

        public final ShapeParameter endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (ShapeParameter) peekResult();
        }
    }
}

/*
 * Holds one XML element whose only data is its "val" attribute, kept as a string. readAttributes
 * copies that attribute while the element is read, readElement skips any child elements, and
 * writeElement writes the element back with just that attribute. The nested delegate types wrap
 * create, assign and perform, each with a begin/end pair that goes through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class ValueElement4 extends ElementBase2 {
    private String value;

    @Override
    protected void readElement(XmlReader reader) {
        // Captured so the loop can stop at this element's own end tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // when set, the next pass does not advance the reader unless it is at the end
        boolean have = false;
        // After skip the reader already rests on the next node, so have stops read from passing
        // over it.
        while ((have && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }

            have = false;

            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }

            // The switch has no cases, so every child element, known or not, is skipped and
            // dropped.
            switch (childNames.indexOf(reader.getLocalName())) {
                default: reader.skip(); have = true; break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Walks every attribute of the element. Namespace declarations with the "xmlns" prefix are
        // ignored, and only an attribute whose name resolves to "val" is stored.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // childNames serves here as an attribute list; getAttributeName supplies the name
            // looked up.
            switch (childNames.indexOf(getAttributeName(reader))) {
                case 0: value = reader.getValue(); break;
            }
        }
        // Returns the reader from the attribute nodes to the element, so the isEmptyElement check
        // and the child loop in readElement work on the element itself.
        reader.moveToElement();
    }

    public ValueElement4(XmlReader reader) {
        super(reader);
    }

    public ValueElement4() {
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
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // The value is written as it is, whatever setValue or reading stored.
        writer.writeAttributeString("val", value);
        writer.writeEndElement();
    }

    public String getValue() { return value; }

    public void setValue(String value) { this.value = value; }

    /**
     * Only one name, so index 0 means "val".
     */
    private static final StringSwitchMap childNames = new StringSwitchMap(
            "val"
    );

    public static abstract class ValueElementFactory extends MulticastDelegate {
        public abstract ValueElement4 create();

        /**
         * Calls create through AsyncInvoker and keeps its result with pushResult for endCreate to
         * fetch.
         */
        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ValueElementFactory.this.pushResult(ValueElementFactory.this.create());
                }
            });
        }

        /**
         * Finishes the call with endInvoke, then casts the stored result to ValueElement4.
         */
        public final ValueElement4 endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (ValueElement4)peekResult();
        }
    }

    public static abstract class ValueElementSetter extends MulticastDelegate {
        public abstract void assign(ValueElement4 value);

        public final AsyncResult beginAssign(ValueElement4 value, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ValueElementSetter.this.assign(value);
                }
            });
        }

        public final void endAssign(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class ValueElementAction extends MulticastDelegate {
        public abstract void perform(ValueElement4 value);

        public final AsyncResult beginPerform(ValueElement4 value, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ValueElementAction.this.perform(value);
                }
            });
        }

        public final void endPerform(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}

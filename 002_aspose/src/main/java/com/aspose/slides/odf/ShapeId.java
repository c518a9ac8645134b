/*
 * Reads and writes an element whose only content is the spid attribute, kept as a string.
 * readAttributes copies the attribute text, and readElement skips every child element because no
 * child name is recognised. writeElement writes spid back without a null check. reset,
 * initCallbacks and finish do nothing, so a value lasts until setShapeId or another read replaces
 * it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.StreamContext;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class ShapeId extends ElementBase2 {
    /**
     * Holds only spid, which is matched as an attribute at index 0.
     */
    private static final StringSwitchMap attrNames;
    private String shapeId;

    @Override
    protected void readElement(XmlReader xmlReader) {
        String wrapperName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean unknown = false;
        // Reads child elements up to the end tag of this element.
        while (((unknown && !xmlReader.skip()) || xmlReader.read()) &&
                !(xmlReader.getNodeType() == XmlNodeType.EndElement &&
                        StringHelper.areEqual(xmlReader.getLocalName(), wrapperName))) {
            unknown = false;
            if (xmlReader.getNodeType() == XmlNodeType.Element) {
                switch (attrNames.indexOf(xmlReader.getLocalName())) {
                    // Every child reaches default and is skipped, so an element with children
                    // still yields only the spid value.
                    default:
                        unknown = true;
                        break;
                }
            }
        }

    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are passed over so they are never matched against spid.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            switch (attrNames.indexOf(getAttributeName(xmlReader))) {
                case 0:
                    // The raw attribute text is kept as is, with no parsing.
                    shapeId = xmlReader.getValue();
                    break;
            }
        }
        // Returns the reader to the element node so readElement can check isEmptyElement.
        xmlReader.moveToElement();
    }

    public ShapeId(XmlReader reader) {
        super(reader);
    }

    public ShapeId() {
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
    public void writeElement(String prefix, XmlWriter xmlWriter, String wrapperName) {
        xmlWriter.writeStartElement(prefix, wrapperName, null);
        // Written even when shapeId is null, for example when no spid attribute was read.
        xmlWriter.writeAttributeString("spid", shapeId);
        xmlWriter.writeEndElement();
    }

    public String getShapeId() {
        return shapeId;
    }

    public void setShapeId(String shapeId) {
        this.shapeId = shapeId;
    }

    static {
        attrNames = new StringSwitchMap("spid");
    }

    public static abstract class ElementConsumer extends MulticastDelegate {
        public abstract void accept(ShapeId element);

        /**
         * Runs accept on element inside an AsyncCall started by AsyncInvoker. endInvoke completes
         * the call with the returned AsyncResult.
         */
        public final AsyncResult beginInvoke(final ShapeId element, StreamContext callback,
                                             Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ElementConsumer.this.accept(element);
                }
            });
        }

        public final void endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class ElementVisitor extends MulticastDelegate {
        public abstract void accept(ShapeId element);

        public final AsyncResult beginInvoke(final ShapeId element, StreamContext callback,
                                             Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ElementVisitor.this.accept(element);
                }
            });
        }

        public final void endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Supplier delegate. The produced ShapeId is stored with pushResult, and endInvoke returns it
     * by reading it back with peekResult and casting.
     */
    public static abstract class ElementSupplier extends MulticastDelegate {
        public abstract ShapeId produce();

        public final AsyncResult beginInvoke(StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ElementSupplier.this.pushResult(ElementSupplier.this.produce());
                }
            });
        }

        public final ShapeId endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (ShapeId) peekResult();
        }
    }
}

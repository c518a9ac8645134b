/*
 * Holds one optional byte that is read from and written to a "val" attribute, with
 * PresetLineDashCodec converting between the attribute text and the number. readElement parses the
 * attributes and then skips any child elements up to the element's own end tag, so only the
 * attribute survives a read. writeElement emits the element with that attribute, or without it
 * while the value is UNSET. The nested action classes wrap a callback on the element in an
 * AsyncInvoker call that is finished through complete.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.odf.PresetLineDashCodec;

public class ByteValueElement extends ElementBase2 {

    // attributes
    /**
     * Value
     */
    private byte val;

    /**
     * Sentinel for "no value": reset stores it, and writeElement leaves the attribute out while
     * val equals it.
     */
    public static final byte UNSET = -1;

    /**
     * Attribute names
     */
    private final static StringSwitchMap NAMES = new StringSwitchMap("val");

    /**
     * Creates an instance read from XML.
     */
    public ByteValueElement(XmlReader reader) {
        super(reader);
    }

    public ByteValueElement() {
    }

    /**
     * Reset object state
     */
    @Override
    protected void reset() {
        // Starting from UNSET means an element without a val attribute reads back as unset rather
        // than as 0.
        val = UNSET;
    }

    @Override
    protected void initCallbacks() {
    }

    /**
     * Finish parsing method
     */
    @Override
    protected void finish() {
    }

    /**
     * Read xml children.
     * 
     * @param reader
     *          xml reader
     */
    @Override
    protected void readElement(XmlReader reader) {
        // The local name is saved before the attribute walk and the child loop move the reader, so
        // the loop can stop on the matching end tag.
        String end = reader.getLocalName();

        readAttributes(reader);
        // This check comes after readAttributes has returned to the element node. A self-closing
        // element has no end tag to wait for, so reading further would consume its siblings.
        if (reader.isEmptyElement())
            return;

        // an unknown child is skipped instead of read; the loop ends at this element's end tag
        boolean proceed = false;
        // After skip() the reader already stands on the node that follows the skipped child, so
        // proceed suppresses the next read() so that node is not stepped over. At end of input
        // read() is tried instead and its false result ends the loop.
        while (((proceed && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), end))) {
            proceed = false;
            switch (reader.getNodeType()) {

                case XmlNodeType.Element:
                    // NAMES lists only the attribute name, so every child element lands in default
                    // and is skipped.
                    switch (NAMES.indexOf(reader.getLocalName())) {
                        default:
                            reader.skip();
                            proceed = true;
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Load attributes from xml
     * 
     * @param reader
     *          xml reader
     */
    private void readAttributes(XmlReader reader) {

        while (reader.moveToNextAttribute()) {

            // Namespace declarations such as xmlns:a are not data and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (NAMES.indexOf(getAttributeName(reader))) {

                case 0:
                    // byteValue keeps only the low 8 bits of the parsed int; for example, a parsed
                    // 300 becomes 44.
                    val = Integer.valueOf(PresetLineDashCodec.parse(reader.getValue())).byteValue();
                    break;

            }
        }

        // Moves the reader back from the last attribute to the element, so the caller's
        // isEmptyElement and read calls act on the element itself.
        reader.moveToElement();
    }

    /**
     * Write to stream method
     * 
     * @param nsQualifier
     *          namespace qualifier
     * @param writer
     *          writer
     * @param localName
     *          local name
     */
    @Override
    public void writeElement(String nsQualifier, XmlWriter writer, String localName) {
        writer.writeStartElement(nsQualifier, localName, null);

        if (val != UNSET)
            writer.writeAttributeString("val", PresetLineDashCodec.format(val));

        writer.writeEndElement();
    }

    public byte getVal() {
        return val;
    }

    /**
     * Passing UNSET (-1) makes writeElement omit the attribute.
     */
    public void setVal(byte value) {
        val = value;
    }

    /**
     * Value action
     */
    public static abstract class ValueVoidAction extends MulticastDelegate {
        public abstract void apply(ByteValueElement element);

        /**
         * Performs the action for current element.
         * 
         * @param element
         *          current element.
         */
        public final AsyncResult invoke(final ByteValueElement element, StreamContext context, Object yieldValue) {
            // The element is captured as final so the anonymous AsyncCall can run apply on it when
            // the invoker executes the call. The returned AsyncResult must then be handed to
            // complete to end it.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, yieldValue) {
                @Override
                public void invoke() {
                    ValueVoidAction.this.apply(element);
                }
            });
        }

        public final void complete(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Value action
     */
    public static abstract class ValueAction extends MulticastDelegate {
        public abstract void apply(ByteValueElement element);

        /**
         * Performs the action for current element.
         * 
         * @param element
         *          current element.
         */
        public final AsyncResult invoke(final ByteValueElement element, StreamContext context, Object yieldValue) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, yieldValue) {
                @Override
                public void invoke() {
                    ValueAction.this.apply(element);
                }
            });
        }

        public final void complete(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * ByteValueElement function with ByteValueElement return type.
     */
    public static abstract class ValueResultAction extends MulticastDelegate {
        public abstract ByteValueElement compute();

        /**
         * Performs evaluation for current element.
         * 
         * @return the evaluation result.
         */
        public final AsyncResult invoke(StreamContext context, Object yieldValue) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, yieldValue) {
                @Override
                public void invoke() {
                    // The computed element is stored with pushResult; complete ends the call
                    // through endInvoke and then reads it back with peekResult.
                    ValueResultAction.this.pushResult(ValueResultAction.this.compute());
                }
            });
        }

        public final ByteValueElement complete(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (ByteValueElement) peekResult();
        }

    }
}

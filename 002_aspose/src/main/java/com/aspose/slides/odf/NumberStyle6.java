/*
 * Reads and writes an element with a number format and a letter-sync flag as attributes and
 * character data as content. readElement takes the attributes, then walks the children up to the
 * matching end tag, skipping every child element and appending text and whitespace values to
 * content. writeElement writes the format when it is non-null, writes the flag unless it is still
 * UNSET_VALUE, and writes the content as text. The nested delegate classes let a function that
 * produces or processes a NumberStyle6 be scheduled through AsyncInvoker and completed with run.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class NumberStyle6 extends ElementBase2 {

    private String numFormat;
    /**
     * Tri-state: 1 for true, 0 for false, and UNSET_VALUE (-1) from reset, which means absent and
     * not written.
     */
    private byte numLetterSync;
    /**
     * Concatenation of the text and whitespace nodes read inside the element, in reading order;
     * null when there were none.
     */
    private String content;
    public static final byte UNSET_VALUE = -1;

    @Override
    protected void readElement(XmlReader xmlReader) {
        // Saved before attribute parsing moves the reader, so the loop can recognise the closing
        // tag.
        String elementLocalName = xmlReader.getLocalName();
        parseAttributes(xmlReader);
        // A self-closing element has no content; returning here keeps the loop from reading into
        // the parent.
        if (xmlReader.isEmptyElement())
            return;
        // Set after skip(), which already moves to the following node; the next pass then looks at
        // that node without calling read().
        boolean assumePlainContent = false;
        while ((assumePlainContent && !xmlReader.isEof()) || xmlReader.read()) {
            // stop at the matching end tag
            if (xmlReader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(xmlReader.getLocalName(), elementLocalName))
                break;
            assumePlainContent = false;
            if (xmlReader.getNodeType() == XmlNodeType.Element) {
                // The map holds only attribute names and the switch has only a default, so every
                // child element is skipped with its whole subtree.
                switch (numberAttributes.indexOf(xmlReader.getLocalName())) {
                    default:
                        xmlReader.skip();
                        assumePlainContent = true;
                        continue;
                }
            }
            // Only Text, Whitespace and SignificantWhitespace nodes reach the append, and any
            // other node type is passed over; whitespace is kept, so spacing between nodes stays
            // in content.
            if (xmlReader.getNodeType() != XmlNodeType.Text && xmlReader.getNodeType() != XmlNodeType.Whitespace && xmlReader.getNodeType() != XmlNodeType.SignificantWhitespace)
                continue;
            // append character data
            content = StringHelper.append(content, xmlReader.getValue());
        }
    }

    /**
     * The case numbers in parseAttributes follow this order: 0 is the format and 1 is the
     * letter-sync flag.
     */
    private static final StringSwitchMap numberAttributes =
            new StringSwitchMap("style:num-format", "style:num-letter-sync");

    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are not treated as attributes of the style.
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            switch (numberAttributes.indexOf(getAttributeName(xmlReader))) {
                case 0:
                    numFormat = xmlReader.getValue();
                    continue;
                case 1:
                    // A value that NumberParser.toBoolean reads as true stores 1 and anything else
                    // stores 0, keeping an explicit false apart from the unset -1.
                    numLetterSync = NumberParser.toBoolean(xmlReader.getValue()) ? (byte) 1 : (byte) 0;
                    continue;
                default:
                    continue;
            }
        }
        // Returns to the element node, which readElement needs before it calls isEmptyElement.
        xmlReader.moveToElement();
    }

    public NumberStyle6(XmlReader xmlReader) {
        super(xmlReader);
    }

    public NumberStyle6() {
    }

    @Override
    protected void reset() {
        // Only numLetterSync needs a marker value; numFormat and content are written only when
        // non-null, so null serves as their absent marker.
        numLetterSync = UNSET_VALUE;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        if (numFormat != null)
            xmlWriter.writeAttributeString("style:num-format", numFormat);
        // -1 writes nothing, 1 writes "true", and any other value, such as 0, writes "false".
        if (numLetterSync != UNSET_VALUE)
            xmlWriter.writeAttributeString("style:num-letter-sync", numLetterSync == 1 ? "true" : "false");
        // Content goes out as text after the attributes and before the end tag.
        if (content != null)
            xmlWriter.writeString(content);
        xmlWriter.writeEndElement();
    }

    public String getNumFormat() {
        return numFormat;
    }

    public void setNumFormat(String numFormat) {
        this.numFormat = numFormat;
    }

    public byte getNumLetterSync() {
        return numLetterSync;
    }

    public void setNumLetterSync(byte numLetterSync) {
        this.numLetterSync = numLetterSync;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Delegate building a NumberStyle6. schedule starts produce through AsyncInvoker and stores
     * the result with pushResult; run, given that AsyncResult, ends the call and returns the
     * result via peekResult.
     */
    public static abstract class NumberStyleFactory extends MulticastDelegate {

        /**
         * Produces an instance of type ;t:NumberStyle6/
         */
        public abstract NumberStyle6 produce();

        /**
         * Schedules a function, which produces an instance of type ;t:NumberStyle6/
         *
         */
        public final AsyncResult schedule(StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                public void invoke() {
                    NumberStyleFactory.this.pushResult(NumberStyleFactory.this.produce());
                }
            });
        }

        /**
         * Completes a scheduled function, which produces an instance of type ;t:NumberStyle6/
         *
         */
        public final NumberStyle6 run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (NumberStyle6) peekResult();
        }
    }

    /**
     * Delegate applying a function to the NumberStyle6 given to schedule; run only ends the task.
     */
    public static abstract class NumberStyleProcessor extends MulticastDelegate {

        /**
         * Applies a function over an object of type ;t:NumberStyle6/
         *
         * @param object Object to apply the function over.
         */
        public abstract void apply(NumberStyle6 object);

        /**
         * Schedules a function, which applies over an object of type ;t:NumberStyle6/
         *
         */
        public final AsyncResult schedule(NumberStyle6 object, StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                public void invoke() {
                    NumberStyleProcessor.this.apply(object);
                }
            });
        }

        /**
         * Completes a scheduled function, which applies over an object of type ;t:NumberStyle6/
         *
         */
        public final void run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Same pattern as NumberStyleProcessor: the object is captured by the scheduled call and
     * passed to apply.
     */
    public static abstract class NumberStyleHandler extends MulticastDelegate {

        /**
         * Applies a function over an object of type ;t:NumberStyle6/
         *
         * @param object Object to apply the function over.
         */
        public abstract void apply(NumberStyle6 object);

        /**
         * Schedules a function, which applies over an object of type ;t:NumberStyle6/
         *
         */
        public final AsyncResult schedule(NumberStyle6 object, StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                public void invoke() {
                    NumberStyleHandler.this.apply(object);
                }
            });
        }

        /**
         * Completes a scheduled function, which applies over an object of type ;t:NumberStyle6/
         *
         */
        public final void run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}

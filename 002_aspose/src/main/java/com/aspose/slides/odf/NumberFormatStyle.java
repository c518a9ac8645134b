/*
 * Maps one XML element that carries a number format and a letter-sync flag to an object and back.
 * readElement first takes the two known attributes through parseAttributes. It then walks the
 * element's content, gathering text and whitespace into text and skipping each child element
 * whole. writeElement emits the element again and writes each attribute only when it holds a
 * value, so attributes that were absent stay absent. The nested Processor, Handler and Factory
 * classes wrap a call on an instance, or the making of one, in an AsyncCall; schedule starts it
 * through AsyncInvoker and run completes it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class NumberFormatStyle
        extends ElementBase2 {

    public String getNumFormat() {
        return numFormat;
    }

    public void setNumFormat(String value) {
        this.numFormat = value;
    }

    /**
     * Raw style:num-format value, stored without parsing; while null, writeElement leaves the
     * attribute out.
     */
    private String numFormat;

    public byte getLetterSync() {
        return letterSync;
    }

    public void setLetterSync(byte value) {
        this.letterSync = value;
    }

    /**
     * Three-state flag: UNSET_LETTER_SYNC (-1) means absent, 1 means true and 0 means false.
     */
    private byte letterSync;

    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }

    /**
     * Character content joined in document order from every text and whitespace node directly
     * inside the element; null when no such node was read.
     */
    private String text;

    @Override
    protected void readElement(XmlReader namespace) {
        XmlReader r = namespace;
        // Local name of this element, kept so the loop below can recognise this element's own end
        // tag.
        final String end = r.getLocalName();
        parseAttributes(r);
        // A self-closing element has no content and no end tag, so reading ends after the
        // attributes.
        if (r.isEmptyElement()) {
            return;
        }
        // isEmpty starts true, so the first pass calls read; after skip it is false, so the node
        // that skip landed on is examined without another read that would step past it.
        boolean isEmpty = true;
        loop:
        while ((!isEmpty && !r.isEof()) || r.read()) {
            // stop at the end tag of this element
            if (r.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.convert.StringHelper.areEqual(r.getLocalName(), end))
                break loop;
            isEmpty = true;
            if (r.getNodeType() != XmlNodeType.Element) {
                if (r.getNodeType() == XmlNodeType.Text || r.getNodeType() == XmlNodeType.Whitespace || r.getNodeType() == XmlNodeType.SignificantWhitespace) {
                    text = com.aspose.slides.ms.convert.StringHelper.concat(text, r.getValue());
                }
                continue;
            }
            // No case matches a child element here, so each child falls to default and skip
            // consumes its whole subtree; text inside a child therefore never reaches the text
            // field.
            switch (attributeIndex.indexOf(r.getLocalName())) {
                default:
                    r.skip();
                    isEmpty = false;
                    break;
            }
        }
    }

    private void parseAttributes(XmlReader r) {
        while (r.moveToNextAttribute()) {
            String prefix = r.getPrefix();
            // Namespace declarations appear as attributes with the xmlns prefix and carry no data
            // for this element.
            if ("xmlns".equals(prefix)) {
                continue;
            }
            // The index follows the order of attributeIndex; any index other than 0 or 1 matches
            // no case, so that attribute is ignored.
            switch (attributeIndex.indexOf(getAttributeName(r))) {
                case 0:
                    this.numFormat = r.getValue();
                    break;
                case 1:
                    // A present attribute always stores 0 or 1, never the -1 absent marker; true
                    // from toBoolean gives 1, anything else 0.
                    this.letterSync = com.aspose.slides.ms.convert.formula.ValueConverter.toBoolean(r.getValue()) ? (byte) 1 : 0;
                    break;
            }
        }
        // Returns the reader from the attributes to the element node, which the isEmptyElement
        // check and the read loop in readElement start from.
        r.moveToElement();
    }

    public NumberFormatStyle(XmlReader imp) {
        super(imp);
    }

    public NumberFormatStyle() {
    }

    /**
     * Absent marker for style:num-letter-sync; -1 lies outside the 0 and 1 that parseAttributes
     * stores.
     */
    public static final byte UNSET_LETTER_SYNC = -1;

    @Override
    protected void reset() {
        // letterSync needs an explicit start value because its absent state is -1, not the byte
        // default 0.
        letterSync = UNSET_LETTER_SYNC;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        XmlWriter w = writer;
        // The element gets the prefix passed in, but the attribute names below always carry the
        // style prefix.
        w.writeStartElement(prefix, localName, null);
        if (numFormat != null) {
            w.writeAttributeString("style:num-format", numFormat);
        }
        if (letterSync != UNSET_LETTER_SYNC) {
            // For example, letterSync 1 writes "true", 0 writes "false", and -1 writes nothing;
            // any other value set through the setter writes "false".
            w.writeAttributeString("style:num-letter-sync", letterSync == 1 ? "true" : "false");
        }
        if (text != null) {
            w.writeString(text);
        }
        w.writeEndElement();
    }

    /**
     * Callback taking an instance: schedule captures the item in an AsyncCall whose invoke calls
     * process, and run hands the returned AsyncResult to AsyncInvoker.endInvoke.
     */
    public static abstract class Processor
            extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void process(NumberFormatStyle item);

        public final com.aspose.slides.ms.convert.AsyncResult schedule(final NumberFormatStyle item, com.aspose.slides.ms.convert.StreamContext context, Object lockObject)

        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, lockObject) {
                @Override
                public void invoke()
                {
                    Processor.this.process(item);
                }
            });
        }

        public final void run(com.aspose.slides.ms.convert.AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Same pattern as Processor, with handle as the callback.
     */
    public static abstract class Handler
            extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void handle(NumberFormatStyle item);

        public final com.aspose.slides.ms.convert.AsyncResult schedule(final NumberFormatStyle item, com.aspose.slides.ms.convert.StreamContext context, Object lockObject)

        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, lockObject) {
                @Override
                public void invoke()
                {
                    Handler.this.handle(item);
                }
            });
        }

        public final void run(com.aspose.slides.ms.convert.AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * create runs inside the scheduled call and its result is stored with pushResult; run
     * completes the task, then reads that result back with peekResult, so run needs the
     * AsyncResult that schedule returned.
     */
    public static abstract class Factory
            extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract NumberFormatStyle create();

        public final com.aspose.slides.ms.convert.AsyncResult schedule(com.aspose.slides.ms.convert.StreamContext context, Object lockObject)

        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, lockObject) {
                @Override
                public void invoke()
                {
                    Factory.this.pushResult(Factory.this.create());
                }
            });
        }

        public final NumberFormatStyle run(com.aspose.slides.ms.convert.AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            return (NumberFormatStyle) peekResult();
        }
    }

    /**
     * Position in this list is the case number in parseAttributes: 0 is num-format, 1 is
     * num-letter-sync; reordering the names means renumbering the cases.
     */
    private static final StringSwitchMap attributeIndex = new StringSwitchMap("style:num-format",
            "style:num-letter-sync");
}

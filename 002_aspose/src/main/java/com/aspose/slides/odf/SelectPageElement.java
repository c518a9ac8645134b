/*
 * Maps an XML element that carries a select-page code, an optional string value and text content
 * to an object and back. readElement reads text:select-page through SelectPageValue.parse and
 * keeps text:string-value as raw text. It then gathers text and whitespace nodes into text while
 * skipping each child element whole. writeElement always writes text:select-page, formatting the
 * stored code with SelectPageValue.format even when it still holds the 0 that reset gives it; the
 * string value and text are written only when not null. Processor, Handler and Factory wrap a call
 * on an instance, or its creation, for AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.SelectPageValue;

public class SelectPageElement
        extends ElementBase2 {

    public int getSelectPage() {
        return selectPage;
    }

    public void setSelectPage(int value) {
        this.selectPage = value;
    }

    /**
     * Starts at 0 after reset; there is no absent state, so writeElement emits the attribute for
     * every value.
     */
    private int selectPage;

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String value) {
        this.stringValue = value;
    }

    /**
     * Raw text:string-value kept without parsing; null leaves the attribute out on write.
     */
    private String stringValue;

    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }

    /**
     * Content joined in document order from direct text and whitespace nodes; null when none was
     * read.
     */
    private String text;

    @Override
    protected void readElement(XmlReader namespace) {
        XmlReader r = namespace;
        // Local name of this element, used to recognise its own end tag.
        final String end = r.getLocalName();
        parseAttributes(r);
        // A self-closing element has no content, so only its attributes are read.
        if (r.isEmptyElement()) {
            return;
        }
        // isEmpty true makes the loop call read; after skip it is false, so the node skip stopped
        // on is examined instead of being passed over by another read.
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
            // No case matches a child element, so default skips each child's whole subtree and any
            // text inside it never reaches text.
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
            // Namespace declarations come through as xmlns-prefixed attributes and are not data.
            if ("xmlns".equals(prefix)) {
                continue;
            }
            // Indexes follow attributeIndex: 0 select-page, 1 string-value; other indexes match no
            // case, so those attributes are ignored.
            switch (attributeIndex.indexOf(getAttributeName(r))) {
                case 0:
                    // Stores whatever SelectPageValue.parse returns for the raw value.
                    selectPage = SelectPageValue.parse(r.getValue());
                    break;
                case 1:
                    this.stringValue = r.getValue();
                    break;
            }
        }
        // Moves the reader from the attributes back to the element node, which the isEmptyElement
        // check and the read loop in readElement need.
        r.moveToElement();
    }

    public SelectPageElement(XmlReader imp) {
        super(imp);
    }

    public SelectPageElement() {
    }

    @Override
    protected void reset() {
        // Only selectPage is set; stringValue and text keep null until read or set.
        selectPage = 0;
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
        w.writeStartElement(prefix, localName, null);
        // Written unconditionally, so an element read without text:select-page gains the attribute
        // with the formatted value of 0 on output.
        w.writeAttributeString("text:select-page",
                SelectPageValue.format(selectPage));
        // For example, string-value "x" is written back as "x", and null writes nothing.
        if (stringValue != null) {
            w.writeAttributeString("text:string-value", stringValue);
        }
        if (text != null) {
            w.writeString(text);
        }
        w.writeEndElement();
    }

    /**
     * Callback taking an instance: schedule captures the item in an AsyncCall whose invoke calls
     * process, and run passes the AsyncResult to AsyncInvoker.endInvoke.
     */
    public static abstract class Processor
            extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void process(SelectPageElement item);

        public final com.aspose.slides.ms.convert.AsyncResult schedule(final SelectPageElement item, com.aspose.slides.ms.convert.StreamContext context, Object lockObject)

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
        public abstract void handle(SelectPageElement item);

        public final com.aspose.slides.ms.convert.AsyncResult schedule(final SelectPageElement item, com.aspose.slides.ms.convert.StreamContext context, Object lockObject)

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
     * create runs in the scheduled call and its result is stored with pushResult; run completes
     * the task and returns it through peekResult, so it needs the AsyncResult from schedule.
     */
    public static abstract class Factory
            extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract SelectPageElement create();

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

        public final SelectPageElement run(com.aspose.slides.ms.convert.AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            return (SelectPageElement) peekResult();
        }
    }

    /**
     * The order sets the case numbers in parseAttributes; reordering the names means renumbering
     * the cases.
     */
    private static final StringSwitchMap attributeIndex = new StringSwitchMap("text:select-page",
            "text:string-value");
}

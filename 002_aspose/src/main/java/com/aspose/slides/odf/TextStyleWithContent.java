/*
 * Reads and writes an ODF element that has a text:style-name attribute and a body of text.
 * readElement takes the attribute through parseAttributes. It then walks the body, skips child
 * elements whole, and appends the value of each text event to contentText until the element's own
 * end event. writeElement writes the attribute when styleName is non-null, then the collected text
 * when contentText is non-null, so both survive a read and a write. The nested delegates wrap an
 * operation on a TextStyleWithContent, or the creation of one, in an AsyncCall started and ended
 * through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeNames;

/**
 * Represents an ODF element with a text style and text content.
 */
public class TextStyleWithContent extends ElementBase2 {
    public TextStyleWithContent(XmlReader xmlReader) {
        super(xmlReader);
    }

    /**
     * The index of a name here is its case in parseAttributes, so "text:style-name" is 0.
     */
    private static final AttributeNames attributeNames =
            new AttributeNames("text:style-name");

    @Override
    protected void readElement(XmlReader xmlReader) {
        // Saved before the attributes are walked, so the end test below matches this element's own
        // closing tag.
        String startTag = xmlReader.getName();
        parseAttributes(xmlReader);

        // A self-closing element has no text, so contentText is left as it was.
        if (xmlReader.isEmpty())
            return;

        // Set after a skip. The next pass then tests the node the reader stands on through isEnd,
        // not hasNext, so text that directly follows a skipped child is not passed over.
        boolean notParsed = false;
        while ((notParsed && !xmlReader.isEnd()) || xmlReader.hasNext()) {
            notParsed = false;
            // event 15 with the start tag's name ends this element
            if ((xmlReader.getEventType() == 15) &&
                    StringHelper.namesEqual(xmlReader.getName(), startTag))
                break;

            // event 1: a child element, none of which is handled here
            if (xmlReader.getEventType() == 1)
                switch (attributeNames.indexOf(xmlReader.getName())) {
                    // No child element has a case, so each one is skipped, and any text inside a
                    // child never reaches contentText.
                    default:
                        xmlReader.skip();
                        notParsed = true;
                        // continue returns to the loop test without checking the text events
                        // below, since that node has not been examined yet.
                        continue;
                }
            // events 3, 13 and 14 carry text that is collected into the content
            if ((xmlReader.getEventType() == 3) ||
                    (xmlReader.getEventType() == 13) ||
                    (xmlReader.getEventType() == 14))
                contentText = StringHelper.appendText(contentText, xmlReader.getAttributeValue());

        }
    }

    /**
     * Matches attributes by name after passing over xmlns. text:style-name sets styleName and all
     * others are ignored; a repeated name keeps the last value.
     */
    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.nextAttribute()) {
            if ("xmlns".equals(xmlReader.getAttributeName()))
                continue;

            switch (attributeNames.indexOf(getAttributeName(xmlReader))) {
                case 0:
                    styleName = xmlReader.getAttributeValue();
                    break;
                default:
                    break;
            }
        }
        xmlReader.finishAttributes();
    }

    /**
     * Both fields stay null until set, so writing right away gives a bare element with no text.
     */
    public TextStyleWithContent() {
    }

    /**
     * Nothing is reset here, so contentText is not cleared by this method.
     */
    @Override
    protected void reset() { }

    @Override
    protected void initCallbacks() { }

    @Override
    protected void finish() { }

    @Override
    public void writeElement(String nsPrefix, XmlWriter xmlWriter, String name) {
        xmlWriter.startElement(nsPrefix, name, null);
        // Attributes are added before the text, since they belong to the start tag and the text
        // follows it.
        if (styleName != null) {
            xmlWriter.addAttribute("text:style-name", styleName);
        }
        // Null skips the text entirely; an empty string is still passed to writeText.
        if (contentText != null)
            xmlWriter.writeText(contentText);
        xmlWriter.endElement();
    }

    /**
     * Gets name of the style
     */
    public String getStyleName() {
        return styleName;
    }

    private String styleName;

    /**
     * Sets name of the style
     */
    public void setStyleName(String value) {
        // Null is accepted and drops the attribute on the next write.
        styleName = value;
    }

    /**
     * Content text.
     */
    public String getContentText() {
        return contentText;
    }

    private String contentText;

    /**
     * Content text.
     */
    public void setContentText(String value) {
        // Replaces whatever readElement collected; null means no text is written.
        contentText = value;
    }

    /**
     * Base class for element handler.
     */
    abstract public static class ElementHandler extends MulticastDelegate {
        /**
         * Operation to apply to element.
         */
        abstract public void apply(TextStyleWithContent element);


        /**
         * Wraps apply(element) in an AsyncCall carrying context and state and starts it with
         * AsyncInvoker.beginInvoke; keep the AsyncResult for await.
         */
        public final AsyncResult schedule(final TextStyleWithContent element,
                                         final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // ElementHandler.this names the delegate, since a bare this here is the
                    // anonymous AsyncCall.
                    ElementHandler.this.apply(element);
                }
            });
        }

        /**
         * Ends the call started by this handler's schedule; pass the AsyncResult that call
         * returned.
         */
        public final void await(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Base class for element applier.
     */
    abstract public static class ElementApplier extends MulticastDelegate {
        /**
         * Operation to apply to element.
         */
        abstract public void apply(TextStyleWithContent element);


        /**
         * Same pattern as ElementHandler.schedule: invoke runs apply(element).
         */
        public final AsyncResult schedule(final TextStyleWithContent element,
                                         final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementApplier.this.apply(element);
                }
            });
        }

        /**
         * Takes the AsyncResult from this applier's own schedule call.
         */
        public final void await(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Base class for asynchronous element supplier.
     */
    abstract public static class ElementSupplier extends MulticastDelegate {
        /**
         * Creating element
         *
         * @return created element
         */
        abstract public TextStyleWithContent produce();


        /**
         * invoke stores the value from produce() with pushResult, so only getResult hands the
         * element back.
         */
        public final AsyncResult schedule(final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementSupplier.this.pushResult(ElementSupplier.this.produce());
                }
            });
        }

        /**
         * endInvoke is called before peekResult so the scheduled call is over when the pushed
         * element is read; the cast matches the type produce() returns.
         */
        public final TextStyleWithContent getResult(AsyncResult completion) {
            AsyncInvoker.endInvoke(this, completion);
            return (TextStyleWithContent) peekResult();
        }
    }
}

/*
 * Reads and writes an ODF element with text:style-name and text:display attributes. The name is
 * kept as a string, and the display mode as an int from DisplayMode2.parse. readElement reads the
 * attributes through parseAttributes and skips every child node until the element's own end event.
 * reset sets display to defaultDisplay, the value parsed from "number". writeElement leaves
 * text:display out when display still equals that default, so the default is implied by its
 * absence. The nested delegates run an operation on a TextDisplayStyle, or produce one, as an
 * AsyncCall started and finished through AsyncInvoker.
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
import com.aspose.slides.internal.odf.DisplayMode2;

/**
 * Represents an ODF element with text:style-name and text:display attributes.
 */
public class TextDisplayStyle extends ElementBase2 {
    /**
     * Computed once, when the class loads, by parsing "number", so it equals whatever int
     * DisplayMode2 gives that keyword. reset and writeElement both depend on it.
     */
    public static final int defaultDisplay = DisplayMode2.parse("number");
    /**
     * Indices match the cases in parseAttributes: "text:style-name" is 0 and "text:display" is 1.
     */
    private static final AttributeNames attributeNames =
            new AttributeNames("text:style-name", "text:display");

    @Override
    protected void readElement(XmlReader xmlReader) {
        // Saved before the attributes are walked, so the end test below can compare against this
        // element's own name.
        String startTag = xmlReader.getName();
        parseAttributes(xmlReader);

        // A self-closing element has nothing after its attributes, so the body loop is not
        // entered.
        if (xmlReader.isEmpty())
            return;

        // True after a skip. While it holds and isEnd is false, the condition short-circuits past
        // hasNext, so the node the skip left the reader on is tested next.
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
                    // indexOf gets an element name but the table lists attributes, and only
                    // default exists, so each child element is skipped.
                    default:
                        xmlReader.skip();
                        notParsed = true;
                        continue;
                }
        }
    }

    /**
     * xmlns is passed over, unknown attributes are ignored, and a repeated known attribute keeps
     * the last value.
     */
    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.nextAttribute()) {
            if ("xmlns".equals(xmlReader.getAttributeName()))
                continue;

            switch (attributeNames.indexOf(getAttributeName(xmlReader))) {
                case 0:
                    styleName = xmlReader.getAttributeValue();
                    break;
                case 1:
                    // An unreadable value is handled however DisplayMode2.parse handles it;
                    // nothing here checks it.
                    display = DisplayMode2.parse(xmlReader.getAttributeValue());
                    break;
                default:
                    break;
            }
        }
        xmlReader.finishAttributes();
    }

    public TextDisplayStyle(XmlReader xmlReader) {
        super(xmlReader);
    }

    public TextDisplayStyle() {
    }

    @Override
    protected void reset() {
        // Restores the value writeElement compares against, so a reset element writes no
        // text:display attribute.
        display = defaultDisplay;
    }

    @Override
    protected void initCallbacks() { }

    @Override
    protected void finish() { }

    @Override
    public void writeElement(String nsPrefix, XmlWriter xmlWriter, String name) {
        xmlWriter.startElement(nsPrefix, name, null);
        // Only a null name is left out; an empty string is written as an empty attribute.
        if (styleName != null) {
            xmlWriter.addAttribute("text:style-name", styleName);
        }
        // For example, reading text:display="number" gives display == defaultDisplay, so writing
        // the element back omits the attribute; any other mode is written through
        // DisplayMode2.format.
        if (display != defaultDisplay) {
            xmlWriter.addAttribute("text:display", DisplayMode2.format(display));
        }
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
        // No check; null drops text:style-name from the next write.
        styleName = value;
    }


    /**
     * Gets the text:display value.
     */
    public int getDisplay() {
        return display;
    }

    private int display;

    /**
     * Sets the text:display value.
     */
    public void setDisplay(int value) {
        // Any int is stored. Setting defaultDisplay has the same output as leaving the attribute
        // out, and other values go through DisplayMode2.format when written.
        display = value;
    }

    /**
     * Base class for element handler.
     */
    abstract public static class ElementHandler extends MulticastDelegate {
        /**
         * Operation to apply to element.
         */
        abstract public void apply(TextDisplayStyle element);


        /**
         * Packs apply(element) into an AsyncCall with the given context and state and starts it
         * through AsyncInvoker.beginInvoke; the AsyncResult returned is what await takes.
         */
        public final AsyncResult schedule(final TextDisplayStyle element,
                                         final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // Qualified with ElementHandler.this because a bare this inside the anonymous
                    // class is the AsyncCall.
                    ElementHandler.this.apply(element);
                }
            });
        }

        /**
         * Ends the call begun by this handler's schedule, identified by its AsyncResult.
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
        abstract public void apply(TextDisplayStyle element);


        /**
         * Same as ElementHandler.schedule: apply(element) runs inside invoke.
         */
        public final AsyncResult schedule(final TextDisplayStyle element,
                                         final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementApplier.this.apply(element);
                }
            });
        }

        /**
         * Pass the AsyncResult from this applier's schedule.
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
        abstract public TextDisplayStyle produce();


        /**
         * The produced element is stored with pushResult inside invoke instead of being returned,
         * so it is read later through getResult.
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
         * endInvoke comes before peekResult so the read follows the scheduled call; the cast
         * matches what produce() returns.
         */
        public final TextDisplayStyle getResult(AsyncResult completion) {
            AsyncInvoker.endInvoke(this, completion);
            return (TextDisplayStyle) peekResult();
        }
    }
}

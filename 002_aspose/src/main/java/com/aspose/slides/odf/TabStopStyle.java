/*
 * Reads and writes an ODF tab-stop element with four attributes: text:style-name,
 * style:leader-char, style:type and style:position. parseAttributes turns each one into a field:
 * the leader as a char, the type as an int from TabType.parse, and the name and position as raw
 * strings. readElement then skips every child. reset sets leaderChar to defaultLeaderChar and type
 * to 0. writeElement leaves style:leader-char out when leaderChar still equals that default, and
 * always writes style:type and style:position. The nested delegates run an operation on a
 * TabStopStyle, or produce one, as an AsyncCall through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeNames;
import com.aspose.slides.internal.conversion.Conversions;

/**
 * Represents an ODF element with style:leader-char, style:type and style:position attributes.
 */
public class TabStopStyle extends ElementBase2 {
    /**
     * Shared by reset and writeElement: a leaderChar equal to this value is not written, so an
     * element read without style:leader-char after a reset writes back without one too.
     */
    public static final char defaultLeaderChar = Conversions.toChar(0, 9);
    /**
     * The indices 0 to 3 in this list are the cases in parseAttributes: "style:leader-char" is 1,
     * "style:type" is 2 and "style:position" is 3.
     */
    private static final AttributeNames attributeNames =
            new AttributeNames(
                    "text:style-name", "style:leader-char", "style:type", "style:position");

    @Override
    protected void readElement(XmlReader xmlReader) {
        // Saved before the attributes are walked, so the end test below matches this element's own
        // closing tag.
        String startTag = xmlReader.getName();
        parseAttributes(xmlReader);

        // A self-closing tab stop has no body, so the attributes already read are all there is.
        if (xmlReader.isEmpty())
            return;

        // Set after a skip, so the next pass looks at the node the reader is on through isEnd
        // instead of moving on with hasNext.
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
                    // No child element has a case, because the table holds attribute names only,
                    // so each child is skipped and its content is ignored.
                    default:
                        xmlReader.skip();
                        notParsed = true;
                        continue;
                }
        }
    }

    /**
     * Each attribute is matched once by name, xmlns is passed over, and unknown names are ignored;
     * a name that appears twice keeps its last value.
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
                    // The string is turned into a single char by NumberParser.parseChar; nothing
                    // here checks its length.
                    leaderChar = NumberParser.parseChar(xmlReader.getAttributeValue());
                    break;
                case 2:
                    // Stored as an int; writeElement turns it back with TabType.format, so parse
                    // and format must use the same numbering for a value to survive a read and
                    // write.
                    type = com.aspose.slides.internal.odf.TabType.parse(xmlReader.getAttributeValue());
                    break;
                case 3:
                    // Kept as the raw attribute string, with no unit parsing, and written back
                    // unchanged.
                    position = xmlReader.getAttributeValue();
                    break;
                default:
                    break;
            }
        }
        xmlReader.finishAttributes();
    }

    public TabStopStyle(XmlReader xmlReader) {
        super(xmlReader);
    }

    public TabStopStyle() {
    }

    @Override
    protected void reset() {
        // These are the values writeElement compares against or formats. After reset, leaderChar
        // matches the default and is omitted, and type 0 is written through TabType.format.
        leaderChar = defaultLeaderChar;
        type = 0;
    }

    @Override
    protected void initCallbacks() { }

    @Override
    protected void finish() { }

    @Override
    public void writeElement(String nsPrefix, XmlWriter xmlWriter, String name) {
        xmlWriter.startElement(nsPrefix, name, null);
        if (styleName != null) {
            xmlWriter.addAttribute("text:style-name", styleName);
        }
        // For example, a leaderChar equal to defaultLeaderChar writes no attribute, while any
        // other char is written through NumberParser.formatChar.
        if (leaderChar != defaultLeaderChar) {
            xmlWriter.addAttribute("style:leader-char", NumberParser.formatChar(leaderChar));
        }
        // Unlike leaderChar, type and position are written on every call with no default test;
        // position is passed exactly as stored.
        xmlWriter.addAttribute("style:type", com.aspose.slides.internal.odf.TabType.format(type));
        xmlWriter.addAttribute("style:position", position);
        xmlWriter.endElement();
    }

    private String styleName;

    /**
     * Gets name of the style.
     */
    public String getStyleName() {
        return styleName;
    }

    /**
     * Sets name of the style.
     */
    public void setStyleName(String value) {
        styleName = value;
    }

    private char leaderChar;

    /**
     * Gets the leader character.
     */
    public char getLeaderChar() {
        return leaderChar;
    }

    /**
     * Sets the leader character.
     */
    public void setLeaderChar(char value) {
        // Setting defaultLeaderChar here has the same effect on output as never setting a leader:
        // the attribute is omitted.
        leaderChar = value;
    }

    private int type;

    /**
     * Gets the style:type value.
     */
    public int getType() {
        return type;
    }

    /**
     * Sets the style:type value.
     */
    public void setType(int value) {
        // Any int is accepted; TabType.format decides how it is written.
        type = value;
    }

    private String position;

    /**
     * Gets the style:position value.
     */
    public String getPosition() {
        return position;
    }

    /**
     * Sets the style:position value.
     */
    public void setPosition(String value) {
        position = value;
    }

    /**
     * Base class for element handler.
     */
    abstract public static class ElementHandler extends MulticastDelegate {
        /**
         * Operation to apply to element.
         */
        abstract public void apply(TabStopStyle element);


        /**
         * Builds an AsyncCall whose invoke applies this delegate to element and starts it through
         * AsyncInvoker.beginInvoke; await needs the returned AsyncResult.
         */
        public final AsyncResult schedule(final TabStopStyle element,
                                         final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // ElementHandler.this is needed because a bare this inside the anonymous class
                    // would name the AsyncCall.
                    ElementHandler.this.apply(element);
                }
            });
        }

        /**
         * Ends the call started by this handler's schedule; pass the AsyncResult that schedule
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
        abstract public void apply(TabStopStyle element);


        /**
         * Same pattern as ElementHandler.schedule, with apply(element) run inside invoke.
         */
        public final AsyncResult schedule(final TabStopStyle element,
                                         final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementApplier.this.apply(element);
                }
            });
        }

        /**
         * Takes the AsyncResult from this applier's own schedule.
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
        abstract public TabStopStyle produce();


        /**
         * invoke calls produce() and stores its TabStopStyle with pushResult; nothing is returned
         * here but the AsyncResult.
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
         * endInvoke runs before peekResult so the scheduled call has ended when the pushed element
         * is read; the cast matches the type that produce() returns.
         */
        public final TabStopStyle getResult(AsyncResult completion) {
            AsyncInvoker.endInvoke(this, completion);
            return (TabStopStyle) peekResult();
        }
    }
}

/*
 * Reads and writes an element carrying two boolean flags, fLocksWithSheet and fPrintsWithSheet,
 * which reset sets to true. readAttributes parses the flags, and readElement then skips every
 * child, since no child name has a case. writeElement writes a flag only when it is false, so a
 * value of true is left out. The nested delegates queue visit, accept or supply calls through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class HeaderFooter3 extends ElementBase2 {
    @Override
    protected void readElement(XmlReader reader) {
        String closingName = reader.getLocalName();
        // readAttributes ends with moveToElement, so the isEmptyElement check below still refers
        // to the element rather than its last attribute.
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean unknownSkip = false;
        while (unknownSkip && !reader.skip() || reader.read()) {
            // 15 = end element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), closingName))
                break;

            unknownSkip = false;
            // 1 = element
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;

            // The switch has only a default, so every child element sets the flag and its subtree
            // is skipped; the index from the lookup is not used.
            switch (attributeNames.indexOf(reader.getLocalName())) {
                default:
                    unknownSkip = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Walks all attributes. Names other than the two flags match no case and are ignored, and
        // if a flag is repeated, the last value read wins.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are skipped so they are never looked up as flags.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0:
                    // The attribute text is converted with NumberParser.toBoolean; a flag missing
                    // from the element keeps its current value, which is true after reset.
                    locksWithSheet = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 1:
                    printsWithSheet = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
            }
        }
        // Moves the reader from the last attribute back to the element node, so the caller's
        // getLocalName, isEmptyElement and read calls act on the element itself.
        reader.moveToElement();
    }

    public HeaderFooter3(XmlReader reader) {
        super(reader);
    }

    public HeaderFooter3() {
    }

    @Override
    protected void reset() {
        // These match defaultLocksWithSheet and defaultPrintsWithSheet, so an object just reset
        // writes no attributes.
        locksWithSheet = true;
        printsWithSheet = true;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String nsPrefix, XmlWriter writer, String localName) {
        writer.writeStartElement(nsPrefix, localName, null);

        // Only a false flag is written, so the text is always "0". For example, printsWithSheet
        // false with locksWithSheet true writes just fPrintsWithSheet="0".
        if (!locksWithSheet)
            writer.writeAttribute("fLocksWithSheet", locksWithSheet ? "1" : "0");

        if (!printsWithSheet)
            writer.writeAttribute("fPrintsWithSheet", printsWithSheet ? "1" : "0");

        // No child is written, so the element always comes out empty.
        writer.writeEndElement();
    }

    public boolean getLocksWithSheet() {
        return locksWithSheet;
    }

    public void setLocksWithSheet(boolean value) {
        locksWithSheet = value;
    }

    public boolean getPrintsWithSheet() {
        return printsWithSheet;
    }

    public void setPrintsWithSheet(boolean value) {
        printsWithSheet = value;
    }

    private boolean locksWithSheet;
    private boolean printsWithSheet;
    /**
     * Public copies of the values that reset assigns; writeElement tests the fields against false
     * directly rather than against these constants.
     */
    public static final boolean defaultLocksWithSheet = true;
    public static final boolean defaultPrintsWithSheet = true;
    private static final StringSwitchMap attributeNames;

    static {
        attributeNames = new StringSwitchMap("fLocksWithSheet", "fPrintsWithSheet");
    }

    /**
     * Queues visit(input) through AsyncInvoker.beginInvoke; runVisit passes the returned
     * AsyncResult to endInvoke.
     */
    public static abstract class HeaderFooterVisitor extends MulticastDelegate {
        public abstract void visit(HeaderFooter3 input);

        public final AsyncResult scheduleVisit(HeaderFooter3 input, StreamContext context, Object finalizer) {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, context, finalizer) {
                @Override
                public void invoke() {
                    HeaderFooterVisitor.this.visit(input);
                }
            });
        }

        public final void runVisit(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class HeaderFooterConsumer extends MulticastDelegate {
        public abstract void accept(HeaderFooter3 input);

        public final AsyncResult scheduleAccept(HeaderFooter3 input, StreamContext context, Object finalizer) {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, context, finalizer) {
                @Override
                public void invoke() {
                    HeaderFooterConsumer.this.accept(input);
                }
            });
        }

        public final void runAccept(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class HeaderFooterSupplier extends MulticastDelegate {
        public abstract HeaderFooter3 supply();

        public final AsyncResult scheduleSupply(StreamContext context, Object finalizer) {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                    this, context, finalizer) {
                @Override
                public void invoke() {
                    HeaderFooterSupplier.this.pushResult(HeaderFooterSupplier.this.supply());
                }
            });
        }

        /**
         * endInvoke runs before peekResult, so this returns the value invoke pushed from supply(),
         * cast to HeaderFooter3.
         */
        public final HeaderFooter3 runSupply(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (HeaderFooter3) peekResult();
        }
    }
}

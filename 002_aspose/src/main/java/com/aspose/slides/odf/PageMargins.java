/*
 * Holds six page margins (left, right, top, bottom, header and footer) as doubles read from and
 * written to attributes of one XML element. reset sets all six to NaN, readMargins overwrites
 * those present in the input, and child elements are skipped. writeElement emits all six
 * attributes every time in that fixed order, so a margin that was never read or set is still
 * written from its NaN value. The nested Action, Callback and Supplier types wrap a call on an
 * instance for start and end through AsyncInvoker.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Represents page margins.
 */
public class PageMargins extends ElementBase2 {
    // ===== Action hierarchy =====

    /**
     * Abstract base for {@link PageMargins} action delegates.
     */
    public static abstract class Action extends MulticastDelegate {
        public abstract void execute(PageMargins element);

        /**
         * Wraps execute on the captured element in an AsyncCall for AsyncInvoker; finish takes the
         * returned handle.
         */
        public final AsyncResult begin(PageMargins element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Action.this.execute(element);
                }
            });
        }

        public final void finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Abstract base for {@link PageMargins} callback delegates.
     */
    public static abstract class Callback extends MulticastDelegate {
        public abstract void execute(PageMargins element);

        public final AsyncResult begin(PageMargins element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Callback.this.execute(element);
                }
            });
        }

        public final void finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Abstract base for {@link PageMargins} supplier delegates.
     */
    public static abstract class Supplier extends MulticastDelegate {
        public abstract PageMargins get();

        public final AsyncResult begin(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // The value from get is stored with pushResult so that finish can return it
                    // through peekResult.
                    Supplier.this.pushResult(Supplier.this.get());
                }
            });
        }

        public final PageMargins finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (PageMargins) peekResult();
        }
    }

    // ===== Known attributes =====
    private static final StringSwitchMap MARGIN_KEYS = new StringSwitchMap("left", "right", "top", "bottom", "header", "footer");

    // ===== Fields =====
    private double leftMargin;
    /**
     * Like leftMargin, each margin stays NaN until an attribute or a setter gives it a value.
     */
    private double rightMargin;
    private double topMargin;
    private double bottomMargin;
    private double headerMargin;
    private double footerMargin;

    // ===== Constructors =====

    /**
     * Creates a new instance.
     */
    public PageMargins() {
    }

    /**
     * Creates an instance from an XML reader.
     */
    public PageMargins(XmlReader reader) {
        super(reader);
    }

    // ===== Template Method hooks =====

    @Override
    protected void reset() {
        // NaN marks a margin the input did not give; test it with Double.isNaN, since NaN == NaN
        // is false and an equality check would never match.
        leftMargin = Double.NaN;
        rightMargin = Double.NaN;
        topMargin = Double.NaN;
        bottomMargin = Double.NaN;
        headerMargin = Double.NaN;
        footerMargin = Double.NaN;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void readElement(XmlReader reader) {
        // The element's tag, kept so the loop stops at its own end tag.
        String name = reader.getLocalName();
        // Margins are read before the empty check; readMargins moves the reader back to the
        // element so isEmptyElement still applies to it.
        readMargins(reader);

        if (reader.isEmptyElement())
            return;

        // Set after reader.skip(), which already leaves the reader on the next node, so the loop
        // tests only for end of file rather than reading again and skipping that node.
        boolean skipCurrentNode = false;
        // node type 1 is an element start, 15 an element end
        while ((skipCurrentNode && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement
                && StringHelper.areEqual(reader.getLocalName(), name))) {
            skipCurrentNode = false;
            switch (reader.getNodeType()) {
                case XmlNodeType.Element:
                    // MARGIN_KEYS names attributes, not children; with no case here, every child
                    // element goes to default and is skipped whole.
                    switch (MARGIN_KEYS.indexOf(reader.getLocalName())) {
                        default:
                            reader.skip();
                            skipCurrentNode = true;
                            break;
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void finish() {
    }

    // ===== Attribute reading =====

    private void readMargins(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Attributes are matched by the name from getAttributeName, each value goes through
            // parseDouble, and unknown attributes are ignored without error.
            switch (MARGIN_KEYS.indexOf(getAttributeName(reader))) {
                case 0: { // left
                    leftMargin = parseDouble(reader.getValue());
                    break;
                }
                case 1: { // right
                    rightMargin = parseDouble(reader.getValue());
                    break;
                }
                case 2: { // top
                    topMargin = parseDouble(reader.getValue());
                    break;
                }
                case 3: { // bottom
                    bottomMargin = parseDouble(reader.getValue());
                    break;
                }
                case 4: { // header
                    headerMargin = parseDouble(reader.getValue());
                    break;
                }
                case 5: { // footer
                    footerMargin = parseDouble(reader.getValue());
                    break;
                }
                default:
                    break;
            }
        }
        // Return to the element node so the caller continues from the element itself.
        reader.moveToElement();
    }

    // ===== Writing =====

    @Override
    public void writeElement(String prefix, XmlWriter stream, String nodeName) {
        stream.writeStartElement(prefix, nodeName, null);

        // All six are written regardless of value, so a NaN left by reset also goes through
        // formatDouble, and the output holds every attribute even when the input lacked some.
        stream.writeAttributeString("left",
                NumberParser.formatDouble(leftMargin));
        stream.writeAttributeString("right",
                NumberParser.formatDouble(rightMargin));
        stream.writeAttributeString("top",
                NumberParser.formatDouble(topMargin));
        stream.writeAttributeString("bottom",
                NumberParser.formatDouble(bottomMargin));
        stream.writeAttributeString("header",
                NumberParser.formatDouble(headerMargin));
        stream.writeAttributeString("footer",
                NumberParser.formatDouble(footerMargin));

        stream.writeEndElement();
    }

    // ===== Properties and helper methods =====

    /**
     * Gets the left margin.
     */
    public double getLeftMargin() {
        return leftMargin;
    }

    /**
     * These setters store the value as given with no range check; storing NaN makes the margin
     * look unread again, though writeElement still writes it.
     */
    public void setLeftMargin(double value) {
        leftMargin = value;
    }

    /**
     * Gets the right margin.
     */
    public double getRightMargin() {
        return rightMargin;
    }

    public void setRightMargin(double value) {
        rightMargin = value;
    }

    /**
     * Gets the top margin.
     */
    public double getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(double value) {
        topMargin = value;
    }

    /**
     * Gets the bottom margin.
     */
    public double getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(double value) {
        bottomMargin = value;
    }

    /**
     * Gets the header margin.
     */
    public double getHeaderMargin() {
        return headerMargin;
    }

    public void setHeaderMargin(double value) {
        headerMargin = value;
    }

    /**
     * Gets the footer margin.
     */
    public double getFooterMargin() {
        return footerMargin;
    }

    public void setFooterMargin(double value) {
        footerMargin = value;
    }
}

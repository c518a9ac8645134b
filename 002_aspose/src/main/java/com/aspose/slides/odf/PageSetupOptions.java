/*
 * Holds two page setup flags, autoPageBreaks and fitToPage, read from and written to attributes of
 * one XML element. reset starts both from their defaults (true and false), readAttributes
 * overwrites those present, and child elements are skipped. writeElement writes a flag only when
 * it differs from its default, as 1 or 0, so a read-then-write pass drops attributes that only
 * restate the default. The nested Action, Callback and Supplier types wrap a call on an instance
 * for start and end through AsyncInvoker.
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
 * Represents page setup options.
 */
public class PageSetupOptions extends ElementBase2 {
    // ===== Action hierarchy =====

    /**
     * Abstract base for {@link PageSetupOptions} action delegates.
     */
    public static abstract class Action extends MulticastDelegate {
        public abstract void execute(PageSetupOptions element);

        /**
         * Wraps execute on the captured element in an AsyncCall for AsyncInvoker; finish takes the
         * returned handle.
         */
        public final AsyncResult begin(PageSetupOptions element, StreamContext context, Object state) {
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
     * Abstract base for {@link PageSetupOptions} callback delegates.
     */
    public static abstract class Callback extends MulticastDelegate {
        public abstract void execute(PageSetupOptions element);

        public final AsyncResult begin(PageSetupOptions element, StreamContext context, Object state) {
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
     * Abstract base for {@link PageSetupOptions} supplier delegates.
     */
    public static abstract class Supplier extends MulticastDelegate {
        public abstract PageSetupOptions get();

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

        public final PageSetupOptions finish(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (PageSetupOptions) peekResult();
        }
    }

    // ===== Known attributes =====
    private static final StringSwitchMap KNOWN_ATTRIBUTES = new StringSwitchMap("autoPageBreaks", "fitToPage");

    // ===== Default values =====
    public static final boolean DEFAULT_AUTO_PAGE_BREAKS = true;
    /**
     * The defaults drive both reset and writeElement, so changing one changes both the value an
     * absent attribute gives and when that attribute is written.
     */
    public static final boolean DEFAULT_FIT_TO_PAGE = false;

    // ===== Fields =====
    private boolean autoPageBreaks;
    private boolean fitToPage;

    // ===== Constructors =====

    /**
     * Creates a new instance.
     */
    public PageSetupOptions() {
    }

    /**
     * Creates an instance from an XML reader.
     */
    public PageSetupOptions(XmlReader reader) {
        super(reader);
    }

    // ===== Template Method hooks =====

    @Override
    protected void reset() {
        // An attribute missing from the input leaves its flag at these defaults.
        autoPageBreaks = DEFAULT_AUTO_PAGE_BREAKS;
        fitToPage = DEFAULT_FIT_TO_PAGE;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void readElement(XmlReader reader) {
        // The element's tag, kept so the loop stops at its own end tag.
        String name = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // Set after reader.skip(), which already leaves the reader on the next node, so the loop
        // must not call read again and lose that node.
        boolean skipCurrentNode = false;
        // node type 1 is an element start, 15 an element end
        while ((skipCurrentNode && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement
                && StringHelper.areEqual(reader.getLocalName(), name))) {
            skipCurrentNode = false;
            switch (reader.getNodeType()) {
                case XmlNodeType.Element:
                    // KNOWN_ATTRIBUTES names attributes, not children; with no case here, every
                    // child element is skipped whole.
                    switch (KNOWN_ATTRIBUTES.indexOf(reader.getLocalName())) {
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

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (KNOWN_ATTRIBUTES.indexOf(getAttributeName(reader))) {
                case 0: { // autoPageBreaks
                    // Both flags are parsed with NumberParser.toBoolean, and unknown attributes
                    // are ignored.
                    autoPageBreaks = NumberParser.toBoolean(
                            reader.getValue());
                    break;
                }
                case 1: { // fitToPage
                    fitToPage = NumberParser.toBoolean(
                            reader.getValue());
                    break;
                }
                default:
                    break;
            }
        }
        // Return to the element node so isEmptyElement in readElement tests the element, not its
        // last attribute.
        reader.moveToElement();
    }

    // ===== Writing =====

    @Override
    public void writeElement(String prefix, XmlWriter stream, String nodeName) {
        stream.writeStartElement(prefix, nodeName, null);

        // Example: autoPageBreaks false and fitToPage true give autoPageBreaks="0" fitToPage="1",
        // while both at their defaults give an element with no attributes.
        if (autoPageBreaks != DEFAULT_AUTO_PAGE_BREAKS)
            stream.writeAttributeString(
                    "autoPageBreaks", autoPageBreaks ? "1" : "0");
        if (fitToPage != DEFAULT_FIT_TO_PAGE)
            stream.writeAttributeString("fitToPage", fitToPage ? "1" : "0");

        stream.writeEndElement();
    }

    // ===== Properties and helper methods =====

    /**
     * Gets the autoPageBreaks attribute.
     */
    public boolean isAutoPageBreaks() {
        return autoPageBreaks;
    }

    /**
     * Setting a flag back to its default removes its attribute from the next write.
     */
    public void setAutoPageBreaks(boolean value) {
        autoPageBreaks = value;
    }

    /**
     * Gets the fitToPage attribute.
     */
    public boolean isFitToPage() {
        return fitToPage;
    }

    public void setFitToPage(boolean value) {
        fitToPage = value;
    }
}

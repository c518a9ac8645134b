/*
 * Holds one table content-validation rule read from and written back to XML: its name, condition,
 * base cell address, empty-cell and list-display settings, plus optional help-message,
 * error-message, error-macro and event-listeners children. readElement takes attributes through
 * parseAttributes, then walks child elements until this element's own end tag, building each known
 * child from the same reader and skipping the rest. Callers building a rule in code get factory
 * and setter delegates from initCallbacks, whose create methods refuse a second help message,
 * event-listeners block or error message. writeElement emits the attributes, leaving out those at
 * their defaults, and then the children in a fixed order.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.DisplayList;

public class ContentValidation extends ElementBase2 {
    /**
     * Filled from the table:name, table:condition and table:base-cell-address attributes;
     * condition and baseCellAddress are written only when non-null, while name is written always.
     */
    private String name, condition, baseCellAddress;
    private boolean allowEmptyCell;
    /**
     * Integer code from DisplayList.parse; writeElement turns it back into text with
     * DisplayList.toName.
     */
    private int displayList;
    private HelpMessage helpMessage;
    /**
     * Read from an error-macro child, and replaced with a new TableExecute in finish.
     */
    private TableExecute errorMacro;
    private EventListeners eventListeners;
    private StyleAttribute errorMessage;
    /**
     * These delegate fields stay null until initCallbacks assigns them; each wraps one of the
     * private create or set methods below.
     */
    private HelpMessage.Factory helpMessageFactory;
    private HelpMessage.Setter helpMessageSetter;
    private EventListeners.EventListenersFactory eventListenersFactory;
    private EventListeners.EventListenersSetter eventListenersSetter;
    private StyleAttribute.StyleAttributeSource errorMessageFactory;

    public static final boolean DEFAULT_ALLOW_EMPTY_CELL = true;
    /**
     * The display-list code for "unsorted", so a rule set to unsorted writes no table:display-list
     * attribute.
     */
    public static final int DEFAULT_DISPLAY_LIST = DisplayList.parse("unsorted");

    /**
     * One lookup for both child element names (indices 0 to 3) and attribute names (4 to 8); every
     * switch in this class matches on these positions, so reordering the entries changes which
     * case runs.
     */
    private static final StringSwitchMap ATTRIBUTES = new StringSwitchMap(
            "help-message",
            "error-message",
            "error-macro",
            "event-listeners",
            "table:name",
            "table:condition",
            "table:base-cell-address",
            "table:allow-empty-cell",
            "table:display-list");

    // State accessors
    public String getName() { return name; }
    public void setName(String value) { name = value; }
    public String getCondition() { return condition; }
    public void setCondition(String value) { condition = value; }
    public String getBaseCellAddress() { return baseCellAddress; }
    public void setBaseCellAddress(String value) { baseCellAddress = value; }
    public boolean isAllowEmptyCell() { return allowEmptyCell; }
    public void setAllowEmptyCell(boolean value) { allowEmptyCell = value; }
    public int getDisplayList() { return displayList; }
    public void setDisplayList(int value) { displayList = value; }
    public HelpMessage getHelpMessage() { return helpMessage; }
    public TableExecute getErrorMacro() { return errorMacro; }
    public EventListeners getEventListeners() { return eventListeners; }
    public StyleAttribute getErrorMessage() { return errorMessage; }
    public void setErrorMessage(StyleAttribute value) { errorMessage = value; }

    @Override
    protected void readElement(XmlReader reader) {
        // Tag of the element being read, used to find its matching end tag; it shadows the name
        // field, which parseAttributes fills from table:name.
        String name = reader.getName();
        // Attributes are taken first so a self-closing element still gets its settings before the
        // early return.
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;

        boolean unsup = false;
        // With unsup set, skip() runs first and read() runs only when skip() returns true; if
        // skip() returns false the body runs again without reading.
        while (unsup && !reader.skip() || reader.read()) {
            // stop at the closing tag of this element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), name))
                break;
            unsup = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Only element nodes are matched; text, comments and other node types pass through
                // and leave unsup false.
                switch (ATTRIBUTES.getIndex(reader.getName())) {
                    case 0: {
                        helpMessage = new HelpMessage(reader);
                        break;
                    }
                    case 1: {
                        // The message is stored tagged with "error-message", so writeElement can
                        // later find its type through index 1 of the same map.
                        errorMessage = StyleAttribute.ofElement("error-message", new TableValidationMessage(reader));
                        break;
                    }
                    case 2: {
                        errorMacro = new TableExecute(reader);
                        break;
                    }
                    case 3: {
                        eventListeners = new EventListeners(reader);
                        break;
                    }
                    default:
                        // Any other child, including one whose name matches an attribute entry, is
                        // marked so the next loop test skips it.
                        unsup = true;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over so they are not matched as table attributes.
            if (!"xmlns".equals(reader.getPrefix())) {
                // Attribute names with no case below are ignored, and a repeated attribute
                // overwrites the earlier value.
                switch (ATTRIBUTES.getIndex(getAttributeName(reader))) {
                    case 4: {
                        name = reader.getValue();
                        break;
                    }
                    case 5: {
                        condition = reader.getValue();
                        break;
                    }
                    case 6: {
                        baseCellAddress = reader.getValue();
                        break;
                    }
                    case 7: {
                        // The value goes through NumberParser.parseBoolean rather than being
                        // compared to a literal string.
                        allowEmptyCell = NumberParser.parseBoolean(reader.getValue());
                        break;
                    }
                    case 8: {
                        displayList = DisplayList.parse(reader.getValue());
                        break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which readElement needs
        // before asking isEmptyElement.
        reader.moveToElement();
    }

    /**
     * Hands the reader to the base constructor; the no-argument one builds an empty rule.
     */
    public ContentValidation(XmlReader reader) { super(reader); }

    public ContentValidation() {}

    @Override
    protected void reset() {
        // Only allowEmptyCell and displayList get non-Java defaults; the string fields start as
        // null.
        allowEmptyCell = DEFAULT_ALLOW_EMPTY_CELL;
        displayList = DEFAULT_DISPLAY_LIST;
    }

    @Override
    protected void initCallbacks() {
        // Each anonymous delegate calls back into this instance, so the factories returned by the
        // getters create or set children on this rule.
        helpMessageFactory = new HelpMessage.Factory() {
            @Override
            public HelpMessage invoke() { return createHelpMessage(); }
        };
        helpMessageSetter = new HelpMessage.Setter() {
            @Override
            public void invoke(HelpMessage v) { setHelpMessage(v); }
        };

        eventListenersFactory = new EventListeners.EventListenersFactory() {
            @Override
            public EventListeners invoke() { return createEventListeners(); }
        };
        eventListenersSetter = new EventListeners.EventListenersSetter() {
            @Override
            public void invoke(EventListeners value) { setEventListeners(value); }
        };

        errorMessageFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String localName) { return createErrorMessage(localName); }
        };
    }

    @Override
    protected void finish() {
        // Gives errorMacro a fresh empty TableExecute, which writeElement relies on because it
        // writes errorMacro without a null check.
        errorMacro = new TableExecute();
    }

    @Override
    public void writeElement(String slide, XmlWriter writer, String tagName) {
        writer.writeStartElement(slide, tagName, null);
        // Written even when name is null, unlike the optional attributes below.
        writer.writeAttributeString("table:name", name);
        if (condition != null)
            writer.writeAttributeString("table:condition", condition);
        if (baseCellAddress != null)
            writer.writeAttributeString("table:base-cell-address", baseCellAddress);
        // Written only when it differs from the default; with the default true, a rule allowing
        // empty cells emits nothing and one that forbids them emits "false".
        if (allowEmptyCell != DEFAULT_ALLOW_EMPTY_CELL)
            writer.writeAttributeString("table:allow-empty-cell", allowEmptyCell ? "true" : "false");
        if (displayList != DEFAULT_DISPLAY_LIST)
            writer.writeAttributeString("table:display-list", DisplayList.toName(displayList));

        if (helpMessage != null)
            helpMessage.writeElement("table", writer, "help-message");

        if (errorMessage != null) {
            // The stored name picks the concrete type to cast readValue to; only "error-message"
            // (index 1) is written, and any other name is silently dropped.
            switch (ATTRIBUTES.getIndex(errorMessage.getName())) {
                case 1:
                    ((TableValidationMessage) errorMessage.readValue()).writeElement("table", writer, errorMessage.getName());
                    break;
            }
        }

        errorMacro.writeElement("table", writer, "error-macro");

        if (eventListeners != null)
            eventListeners.writeElement("office", writer, "event-listeners");

        writer.writeEndElement();
    }

    public HelpMessage.Factory getHelpMessageFactory() { return helpMessageFactory; }

    public HelpMessage.Setter getHelpMessageSetter() { return helpMessageSetter; }

    /**
     * Creates and stores the help message on first call; a second call throws SystemException
     * instead of replacing it.
     */
    private HelpMessage createHelpMessage() {
        if (helpMessage != null)
            throw new SystemException("Only one <help_message> element can be added.");
        helpMessage = new HelpMessage();
        return helpMessage;
    }

    /**
     * Unlike createHelpMessage, this replaces any existing help message without a check, and may
     * set it to null.
     */
    private void setHelpMessage(HelpMessage value) { helpMessage = value; }

    public EventListeners.EventListenersFactory getEventListenersFactory() { return eventListenersFactory; }

    public EventListeners.EventListenersSetter getEventListenersSetter() { return eventListenersSetter; }

    private EventListeners createEventListeners() {
        if (eventListeners != null)
            throw new SystemException("Only one <event_listeners> element can be added.");
        eventListeners = new EventListeners();
        return eventListeners;
    }

    private void setEventListeners(EventListeners value) { eventListeners = value; }

    public StyleAttribute.StyleAttributeSource getErrorMessageFactory() { return errorMessageFactory; }

    /**
     * Accepts only "error-message"; any other name, including other entries of ATTRIBUTES, throws
     * with the offending name in the message, and a second call throws before the name is checked.
     */
    private StyleAttribute createErrorMessage(String localName) {
        if (errorMessage != null)
            throw new SystemException("ErrorMessage already is initialized.");
        switch (ATTRIBUTES.getIndex(localName)) {
            case 1:
                errorMessage = StyleAttribute.ofElement("error-message", new TableValidationMessage());
                return errorMessage;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", localName));
        }
    }

    /**
     * Delegate taking a rule; beginInvoke wraps invoke in an AsyncCall and passes it to
     * AsyncInvoker, and endInvoke hands the result handle back to it.
     */
    public static abstract class Callback extends MulticastDelegate {
        public abstract void invoke(ContentValidation target);
        public final AsyncResult beginInvoke(final ContentValidation target, StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                @Override
                public void invoke() {
                    Callback.this.invoke(target);
                }
            });
        }

        public final void endInvoke(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    public static abstract class Setter extends MulticastDelegate {
        public abstract void invoke(ContentValidation target);
        public final AsyncResult beginInvoke(final ContentValidation target, StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                @Override
                public void invoke() {
                    Setter.this.invoke(target);
                }
            });
        }

        public final void endInvoke(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    /**
     * Delegate producing a rule; the asynchronous form stores invoke's result with pushResult so
     * endInvoke can return it.
     */
    public static abstract class Factory extends MulticastDelegate {
        public abstract ContentValidation invoke();
        public final AsyncResult beginInvoke(StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                @Override
                public void invoke() {
                    Factory.this.pushResult(Factory.this.invoke());
                }
            });
        }

        public final ContentValidation endInvoke(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
            // Reads back the value pushed by the async call and casts it to ContentValidation.
            return (ContentValidation) peekResult();
        }
    }
}

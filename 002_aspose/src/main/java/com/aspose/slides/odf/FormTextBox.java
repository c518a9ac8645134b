/*
 * Models one text box form control: thirteen attributes read from XML, plus at most one properties
 * child and one event-listeners child. readElement reads attributes through readAttributes, then
 * parses known children until the matching end tag. writeElement writes attributes that are set or
 * differ from their defaults, then the children. Four delegates bound by initCallbacks let callers
 * build or replace the children from outside: the factories create a child only when none exists,
 * while the setters overwrite it. Nested delegate classes let a creation or an action on a text
 * box run through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringLookup;
import com.aspose.slides.ms.lang.TypeConverter;

public class FormTextBox extends ElementBase2 {
    private String name;

    private String controlImplementation;

    private String id;

    private String bind;

    private boolean disabled;

    /**
     * A long rather than an int, so every unsigned 32-bit value read by parseUInt32 fits.
     */
    private long maxLength;

    private boolean printable;

    /**
     * Also a long, holding the unsigned parse of form:tab-index; reset sets it to 0.
     */
    private long tabIndex;

    private boolean tabStop;

    private String title;

    private String value;

    private boolean convertEmptyToNull;

    /**
     * A single character from form:echo-char; reset sets '*', and writeElement omits the attribute
     * while it stays '*'.
     */
    private char echoChar;

    /**
     * Either the parsed child or one supplied through the factory or setter. While it is null,
     * writeElement writes no properties element.
     */
    private FormProperties properties;

    /**
     * Follows the same pattern as properties, but is written under the office prefix.
     */
    private EventListeners eventListeners;

    /**
     * Expects the reader on the start tag. Children named properties or event-listeners are
     * parsed, any other child is skipped, and text is ignored.
     */
    @Override
    protected void readElement(XmlReader xmlReader) {
        String endElName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) return;

        boolean nextRead = false;
        // While nextRead is true, skip passes the current child and the body runs on the next node
        // unless input has ended; otherwise hasMoreContent moves on.
        while ((nextRead && !xmlReader.skip()) || xmlReader.hasMoreContent()) {
            // node type 15: end element
            nextRead = xmlReader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isSameName(xmlReader.getLocalName(), endElName);
            if (!nextRead) break;
            nextRead = false;

            // node type 1: element
            if (xmlReader.getNodeType() == XmlNodeType.Element) {
                // Child names share ATTRIBUTE_KEYS with attributes, but only indices 0 and 1 have
                // cases here. A child named form:name gives 2, falls to default and is skipped.
                switch (ATTRIBUTE_KEYS.lookup(xmlReader.getLocalName())) {
                    case 0:
                        // A second properties child replaces the first without the check that
                        // getOrCreateProperties makes.
                        properties = new FormProperties(xmlReader);
                        break;
                    case 1:
                        eventListeners = new EventListeners(xmlReader);
                        break;
                    default:
                        nextRead = true;
                        break;
                }
            }

        }
    }

    /**
     * Attribute names use indices 2 to 14 of ATTRIBUTE_KEYS. An attribute named properties or
     * event-listeners gives 0 or 1, matches no case and is ignored like any unknown name.
     */
    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.hasNextAttribute()) {
            if ("xmlns".equals(xmlReader.getAttributeName()))
                continue;

            switch (ATTRIBUTE_KEYS.lookup(getAttributeName(xmlReader))) {
                case 2:
                    name = xmlReader.getValue();
                    break;
                case 3:
                    controlImplementation = xmlReader.getValue();
                    break;
                case 4:
                    id = xmlReader.getValue();
                    break;
                case 5:
                    bind = xmlReader.getValue();
                    break;
                case 6:
                    disabled = NumberParser.parseBoolean(xmlReader.getValue());
                    break;
                case 7:
                    maxLength = TypeConverter.toLong(NumberParser.parseUInt32(xmlReader.getValue()), 11);
                    break;
                case 8:
                    printable = NumberParser.parseBoolean(xmlReader.getValue());
                    break;
                case 9:
                    tabIndex = TypeConverter.toLong(NumberParser.parseUInt32(xmlReader.getValue()), 11);
                    break;
                case 10:
                    tabStop = NumberParser.parseBoolean(xmlReader.getValue());
                    break;
                case 11:
                    title = xmlReader.getValue();
                    break;
                case 12:
                    value = xmlReader.getValue();
                    break;
                case 13:
                    convertEmptyToNull = NumberParser.parseBoolean(xmlReader.getValue());
                    break;
                case 14:
                    echoChar = NumberParser.parseChar(xmlReader.getValue());
                    break;
            }

        }

        // Closes the attribute walk once every attribute has been read.
        xmlReader.endAttributes();
    }

    /**
     * The defaults below are what reset assigns and what writeElement compares against to leave
     * attributes out.
     */
    public static final boolean DEFAULT_DISABLED = false;

    /**
     * 4294967295 is 2^32 - 1, the top of the unsigned range that parseUInt32 reads; a max-length
     * equal to it is never written.
     */
    public static final long DEFAULT_MAX_LENGTH = 4294967295L;

    public static final boolean DEFAULT_TAB_STOP = true;

    public static final long DEFAULT_TAB_INDEX = 0L;

    public static final boolean DEFAULT_PRINTABLE = true;

    public static final boolean DEFAULT_CONVERT_EMPTY = false;

    public static final char DEFAULT_ECHO_CHAR = '*';

    /**
     * Indices 0 and 1 are child element names used by readElement; indices 2 to 14 are attribute
     * names, each index being a case in readAttributes.
     */
    private static final StringLookup ATTRIBUTE_KEYS = new StringLookup("properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:disabled", "form:max-length", "form:printable", "form:tab-index", "form:tab-stop", "form:title", "form:value", "form:convert-empty-to-null", "form:echo-char");

    public FormTextBox(XmlReader xmlReader) {
        super(xmlReader);
    }

    public FormTextBox() {
    }

    /**
     * Sets the seven primitive fields to their defaults; the string fields and both children keep
     * their values.
     */
    @Override
    protected void reset() {
        disabled = DEFAULT_DISABLED;
        maxLength = DEFAULT_MAX_LENGTH;
        printable = DEFAULT_PRINTABLE;
        tabIndex = DEFAULT_TAB_INDEX;
        tabStop = DEFAULT_TAB_STOP;
        convertEmptyToNull = DEFAULT_CONVERT_EMPTY;
        echoChar = DEFAULT_ECHO_CHAR;
    }

    @Override
    protected void finish() {
    }

    /**
     * Writes attributes first, then properties under the form prefix, then event-listeners under
     * the office prefix. form:id and form:value are written on every call, other strings only when
     * non-null, and primitives only when they differ from their default. For example, tabIndex 3
     * with everything else at default writes form:id, form:tab-index="3" and form:value.
     */
    @Override
    public void writeElement(String prefix, XmlWriter w, String name) {
        w.writeStartElement(prefix, name, null);
        if (this.name != null)
            w.writeAttribute("form:name", this.name);
        if (controlImplementation != null)
            w.writeAttribute("form:control-implementation", controlImplementation);
        w.writeAttribute("form:id", id);
        if (bind != null)
            w.writeAttribute("xforms:bind", bind);
        if (disabled != DEFAULT_DISABLED)
            w.writeAttribute("form:disabled", disabled ? "true" : "false");
        if (TypeConverter.toLong(Long.valueOf(maxLength), 10) != TypeConverter.toLong(Long.valueOf(DEFAULT_MAX_LENGTH), 10))
            w.writeAttribute("form:max-length", NumberParser.formatLong(maxLength));
        if (printable != DEFAULT_PRINTABLE)
            w.writeAttribute("form:printable", printable ? "true" : "false");
        if (TypeConverter.toLong(Long.valueOf(tabIndex), 10) != TypeConverter.toLong(Long.valueOf(DEFAULT_TAB_INDEX), 10))
            w.writeAttribute("form:tab-index", NumberParser.formatLong(tabIndex));
        if (tabStop != DEFAULT_TAB_STOP)
            w.writeAttribute("form:tab-stop", tabStop ? "true" : "false");
        if (title != null)
            w.writeAttribute("form:title", title);
        w.writeAttribute("form:value", value);
        if (convertEmptyToNull != DEFAULT_CONVERT_EMPTY)
            w.writeAttribute("form:convert-empty-to-null", convertEmptyToNull ? "true" : "false");
        if (echoChar != DEFAULT_ECHO_CHAR)
            w.writeAttribute("form:echo-char", NumberParser.formatChar(echoChar));

        if (properties != null)
            properties.writeElement("form", w, "properties");

        if (eventListeners != null)
            eventListeners.writeElement("office", w, "event-listeners");

        w.writeEndElement();
    }

    /**
     * The four delegate fields are set only in initCallbacks, so their getters return null before
     * it runs.
     */
    private FormProperties.PropertiesSupplier propertiesFactory;

    private FormProperties.PropertiesVisitor propertiesSetter;

    private EventListeners.EventListenersFactory listenersFactory;

    private EventListeners.EventListenersSetter listenersSetter;

    public FormProperties.PropertiesSupplier getPropertiesFactory() {
        return propertiesFactory;
    }

    public FormProperties.PropertiesVisitor getPropertiesSetter() {
        return propertiesSetter;
    }

    /**
     * Throws when a properties child already exists, so at most one is created this way; otherwise
     * a new empty FormProperties is stored and returned.
     */
    private FormProperties getOrCreateProperties() {
        if (properties != null)
            throw new SystemException("Only one <properties> element can be added.");

        properties = new FormProperties();

        return properties;
    }

    /**
     * Replaces any current child, null included, without a check.
     */
    private void setProperties(FormProperties properties) {
        this.properties = properties;
    }

    public EventListeners.EventListenersFactory getListenersFactory() {
        return listenersFactory;
    }

    public EventListeners.EventListenersSetter getListenersSetter() {
        return listenersSetter;
    }

    /**
     * Follows the same rule as getOrCreateProperties, applied to the event-listeners child.
     */
    private EventListeners getOrCreateEventListeners() {
        if (eventListeners != null)
            throw new SystemException("Only one <event_listeners> element can be added.");

        eventListeners = new EventListeners();

        return eventListeners;
    }

    private void setEventListeners(EventListeners eventListeners) {
        this.eventListeners = eventListeners;
    }

    /**
     * Each delegate calls back into this instance, so a child made through propertiesFactory or
     * listenersFactory is stored here and later written by writeElement.
     */
    @Override
    protected void initCallbacks() {
        propertiesFactory = new FormProperties.PropertiesSupplier() {
            @Override
            public FormProperties create() {
                return FormTextBox.this.getOrCreateProperties();
            }
        };
        propertiesSetter = new FormProperties.PropertiesVisitor() {
            @Override
            public void apply(FormProperties value) {
                FormTextBox.this.setProperties(value);
            }
        };
        listenersFactory = new EventListeners.EventListenersFactory() {
            @Override
            public EventListeners invoke() {
                return FormTextBox.this.getOrCreateEventListeners();
            }
        };
        listenersSetter = new EventListeners.EventListenersSetter() {
            @Override
            public void invoke(EventListeners value) {
                FormTextBox.this.setEventListeners(value);
            }
        };
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getControlImplementation() {
        return controlImplementation;
    }

    public void setControlImplementation(String value) {
        controlImplementation = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    public String getBind() {
        return bind;
    }

    public void setBind(String value) {
        bind = value;
    }

    public boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
    }

    public long getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(long value) {
        maxLength = value;
    }

    public boolean getPrintable() {
        return printable;
    }

    public void setPrintable(boolean value) {
        printable = value;
    }

    public long getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(long value) {
        tabIndex = value;
    }

    public boolean getTabStop() {
        return tabStop;
    }

    public void setTabStop(boolean value) {
        tabStop = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean getConvertEmptyToNull() {
        return convertEmptyToNull;
    }

    public void setConvertEmptyToNull(boolean value) {
        convertEmptyToNull = value;
    }

    public char getEchoChar() {
        return echoChar;
    }

    public void setEchoChar(char value) {
        echoChar = value;
    }

    public FormProperties getProperties() {
        return properties;
    }

    public EventListeners getEventListeners() {
        return eventListeners;
    }

    /**
     * create may run directly or through createAsync; the result is pushed on the delegate and
     * returned by await after endInvoke.
     */
    public abstract static class TextBoxSupplier extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract FormTextBox create();

        public final FormTextBox await(com.aspose.slides.ms.convert.AsyncResult state) {
            AsyncInvoker.endInvoke(this, state);
            return (FormTextBox) this.peekResult();
        }

        public final com.aspose.slides.ms.convert.AsyncResult createAsync(com.aspose.slides.ms.convert.StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    TextBoxSupplier.this.pushResult(TextBoxSupplier.this.create());
                }
            });
        }

        public TextBoxSupplier() {
            super();
        }
    }

    /**
     * Wraps apply for AsyncInvoker; await ends the call and yields nothing.
     */
    public abstract static class TextBoxAction extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(FormTextBox textBox);

        public final void await(com.aspose.slides.ms.convert.AsyncResult state) {
            AsyncInvoker.endInvoke(this, state);
        }

        public final com.aspose.slides.ms.convert.AsyncResult applyAsync(FormTextBox textBox, com.aspose.slides.ms.convert.StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    TextBoxAction.this.apply(textBox);
                }
            });
        }

        public TextBoxAction() {
            super();
        }
    }

    /**
     * Same shape as TextBoxAction, as a distinct delegate type.
     */
    public abstract static class TextBoxVisitor extends com.aspose.slides.ms.convert.MulticastDelegate {
        public abstract void apply(FormTextBox textBox);

        public final void await(com.aspose.slides.ms.convert.AsyncResult state) {
            AsyncInvoker.endInvoke(this, state);
        }

        public final com.aspose.slides.ms.convert.AsyncResult applyAsync(FormTextBox textBox, com.aspose.slides.ms.convert.StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    TextBoxVisitor.this.apply(textBox);
                }
            });
        }

        public TextBoxVisitor() {
            super();
        }
    }
}

/*
 * Models a form control element read from and written to ODF-style XML. readElement loads the
 * element's attributes into typed fields through readAttributes, then builds the properties and
 * event-listeners child objects and skips every other child element. writeElement writes the four
 * dates and form:id every time, writes the remaining attributes only when they are set or differ
 * from their defaults, and then writes the two children. The date fields are DateTime instances
 * that are filled in place with cloneTo. initCallbacks builds delegate objects that let outside
 * code create or replace the two children through private methods, and three nested delegate
 * classes run a control-related call through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.globalization.CultureInfo;

import java.util.Date;

/**
 * Each date field keeps the same DateTime instance for the object's lifetime and is overwritten in
 * place, so a reference obtained from a package-private *Store getter sees later parses and setter
 * calls.
 */
public class FormControl2 extends ElementBase2 {
    /**
     * Backs form:value; parsing, reset and setValueStore all copy into this instance rather than
     * assigning a new one.
     */
    private DateTime value = new DateTime();

    private DateTime currentValue = new DateTime();

    private DateTime minValue = new DateTime();

    private DateTime maxValue = new DateTime();

    private String name;

    private String controlImplementation;

    private String id;

    private String bind;

    private boolean disabled;

    /**
     * UNSET_MAX_LENGTH in this field means no limit was given, and writeElement then leaves the
     * attribute out.
     */
    private long maxLength;

    private boolean printable;

    private boolean readonly;

    /**
     * Written by writeElement only when it differs from TAB_INDEX_DEFAULT.
     */
    private long tabIndex;

    private boolean tabStop;

    private String title;

    private boolean convertEmptyToNull;

    private String dataField;

    /**
     * Null means no properties child is written; readElement, createProperties or setProperties
     * can fill it.
     */
    private FormProperties properties;

    private EventListeners eventListeners;

    /**
     * The four callback fields stay null until initCallbacks runs and hand out access to the
     * private create and set methods below.
     */
    private FormProperties.PropertiesSupplier propertiesProvider;

    private FormProperties.PropertiesVisitor propertiesSetter;

    private EventListeners.EventListenersFactory listenersProvider;

    private EventListeners.EventListenersSetter listenersSetter;

    public static final boolean DISABLED_DEFAULT = false;

    /**
     * Equals 2^32 - 1, the largest unsigned 32-bit value, and acts as the marker for an unset max
     * length both in reset and in writeElement.
     */
    public static final long UNSET_MAX_LENGTH = 4294967295L;

    public static final boolean PRINTABLE_DEFAULT = true;

    public static final boolean READONLY_DEFAULT = false;

    public static final long TAB_INDEX_DEFAULT = 0L;

    public static final boolean TAB_STOP_DEFAULT = true;

    public static final boolean CONVERT_EMPTY_DEFAULT = false;

    /**
     * The position of each name is its switch case number: 0 and 1 are child elements handled in
     * readElement, and 2 to 18 are attributes handled in readAttributes, so inserting a name
     * shifts every later case.
     */
    private static final StringSwitchMap KNOWN_ELEMENTS
            = new StringSwitchMap("properties",
            "event-listeners",
            "form:value",
            "form:current-value",
            "form:min-value",
            "form:max-value",
            "form:name",
            "form:control-implementation",
            "form:id",
            "xforms:bind",
            "form:disabled",
            "form:max-length",
            "form:printable",
            "form:readonly",
            "form:tab-index",
            "form:tab-stop",
            "form:title",
            "form:convert-empty-to-null",
            "form:data-field");

    /**
     * Reads attributes first, then walks the child nodes until the end tag whose name matches this
     * element's name.
     */
    @Override
    protected void readElement(XmlReader reader) {
        String elementName;
        boolean skip;
        // The name is saved before the reader moves so the loop can recognise this element's own
        // closing tag.
        elementName = reader.getName();
        readAttributes(reader);
        // An empty element has no end tag, so entering the loop would read past it into the
        // following content.
        if (reader.isEmptyElement()) {
            return;
        }
        skip = false;
        // After reader.skip() the reader already sits on the next node, so skip stops read() from
        // being called again and losing that node; at end of file the condition falls back to
        // read(), which ends the loop.
        while ((skip && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement /* end element */ && StringHelper.areEqual(reader.getName(),
                    elementName)) {
                break;
            }
            // Cleared on every pass so that only a skip done in this pass suppresses the next
            // read.
            skip = false;
            if (reader.getNodeType() == XmlNodeType.Element /* start element */) {
                switch (KNOWN_ELEMENTS.indexOf(reader.getName())) {
                    case 0:
                        /* properties */
                        properties = new FormProperties(reader);
                        break;
                    case 1:
                        /* event-listeners */
                        eventListeners = new EventListeners(reader);
                        break;
                    default:
                        // Unknown children, including names from the table that are meant as
                        // attributes, are skipped whole with their subtree.
                        reader.skip();
                        skip = true;
                        break;
                }
            }
        }
    }

    /**
     * Walks every attribute of the current element and stores the ones it recognises; names that
     * match no case are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not control attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (KNOWN_ELEMENTS.indexOf(getAttributeName(reader))) {
                case 2:
                    /* form:value */
                    DateTime.parse(reader.getValue(),
                            CultureInfo.getInvariantCulture(),
                            16).cloneTo(value);
                    break;
                case 3:
                    /* form:current-value */
                    DateTime.parse(reader.getValue(),
                            CultureInfo.getInvariantCulture(),
                            16).cloneTo(currentValue);
                    break;
                case 4:
                    /* form:min-value */
                    DateTime.parse(reader.getValue(),
                            CultureInfo.getInvariantCulture(),
                            16).cloneTo(minValue);
                    break;
                case 5:
                    /* form:max-value */
                    DateTime.parse(reader.getValue(),
                            CultureInfo.getInvariantCulture(),
                            16).cloneTo(maxValue);
                    break;
                case 6:
                    /* form:name */
                    name = reader.getValue();
                    break;
                case 7:
                    /* form:control-implementation */
                    controlImplementation = reader.getValue();
                    break;
                case 8:
                    /* form:id */
                    id = reader.getValue();
                    break;
                case 9:
                    /* xforms:bind */
                    bind = reader.getValue();
                    break;
                case 10:
                    /* form:disabled */
                    disabled = NumberParser.toBoolean(reader.getValue());
                    break;
                case 11:
                    /* form:max-length */
                    maxLength = TypeConverter.convert(
                            NumberParser.parseNumber(reader.getValue()),
                            11);
                    break;
                case 12:
                    /* form:printable */
                    printable = NumberParser.toBoolean(reader.getValue());
                    break;
                case 13:
                    /* form:readonly */
                    readonly = NumberParser.toBoolean(reader.getValue());
                    break;
                case 14:
                    /* form:tab-index */
                    tabIndex = TypeConverter.convert(
                            NumberParser.parseNumber(reader.getValue()),
                            11);
                    break;
                case 15:
                    /* form:tab-stop */
                    tabStop = NumberParser.toBoolean(reader.getValue());
                    break;
                case 16:
                    /* form:title */
                    title = reader.getValue();
                    break;
                case 17:
                    /* form:convert-empty-to-null */
                    convertEmptyToNull = NumberParser.toBoolean(reader.getValue());
                    break;
                case 18:
                    /* form:data-field */
                    dataField = reader.getValue();
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, which readElement needs
        // before it can ask isEmptyElement and read the children.
        reader.moveToElement();
    }

    public FormControl2() {
    }

    public FormControl2(XmlReader reader) {
        super(reader);
    }

    /**
     * Restores the dates to DateTime.EMPTY and the flags and numbers to their public defaults; the
     * string fields and the two children are not touched here.
     */
    @Override
    protected void reset() {
        DateTime.EMPTY.cloneTo(value);
        DateTime.EMPTY.cloneTo(currentValue);
        DateTime.EMPTY.cloneTo(minValue);
        DateTime.EMPTY.cloneTo(maxValue);
        disabled = DISABLED_DEFAULT;
        maxLength = UNSET_MAX_LENGTH;
        printable = PRINTABLE_DEFAULT;
        readonly = READONLY_DEFAULT;
        tabIndex = TAB_INDEX_DEFAULT;
        tabStop = TAB_STOP_DEFAULT;
        convertEmptyToNull = CONVERT_EMPTY_DEFAULT;
    }

    @Override
    protected void initCallbacks() {
        propertiesProvider = new FormProperties.PropertiesSupplier() {
            @Override
            public FormProperties create() {
                return FormControl2.this.createProperties();
            }
        };
        propertiesSetter = new FormProperties.PropertiesVisitor() {
            @Override
            public void apply(FormProperties properties) {
                FormControl2.this.setProperties(properties);
            }
        };
        listenersProvider = new EventListeners.EventListenersFactory() {
            @Override
            public EventListeners invoke() {
                return FormControl2.this.createEventListeners();
            }
        };
        listenersSetter = new EventListeners.EventListenersSetter() {
            @Override
            public void invoke(EventListeners eventListeners) {
                FormControl2.this.setEventListeners(eventListeners);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        // Attributes are all written before any child element because an XmlWriter can no longer
        // add attributes once element content has started.
        writer.writeStartElement(prefix, localName, null);
        // The four dates are written even when they still hold DateTime.EMPTY.
        writer.writeAttributeString(
                "form:value",
                NumberParser.formatDateTime(value.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        writer.writeAttributeString(
                "form:current-value",
                NumberParser.formatDateTime(currentValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        writer.writeAttributeString(
                "form:min-value",
                NumberParser.formatDateTime(minValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        writer.writeAttributeString(
                "form:max-value",
                NumberParser.formatDateTime(maxValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        // Null strings are left out; form:id below is written without a null check.
        if (name != null) {
            writer.writeAttributeString("form:name", name);
        }
        if (controlImplementation != null) {
            writer.writeAttributeString("form:control-implementation", controlImplementation);
        }
        writer.writeAttributeString("form:id", id);
        if (bind != null) {
            writer.writeAttributeString("xforms:bind", bind);
        }
        // Booleans are written only when they differ from their defaults, so each ternary can
        // yield only one value: disabled is written only as "true" and printable only as "false".
        if (disabled) {
            writer.writeAttributeString("form:disabled", disabled ? "true" : "false");
        }
        // For example, after reset maxLength is 4294967295 and equals the marker, so no attribute
        // is written; after setMaxLength(50) the values differ and form:max-length="50" is
        // written.
        if (TypeConverter.convert(Long.valueOf(maxLength), 10)
                != TypeConverter.convert(Long.valueOf(UNSET_MAX_LENGTH), 10)) {
            writer.writeAttributeString("form:max-length", NumberParser.formatNumber(maxLength));
        }
        if (!printable) {
            writer.writeAttributeString("form:printable", printable ? "true" : "false");
        }
        if (readonly) {
            writer.writeAttributeString("form:readonly", readonly ? "true" : "false");
        }
        if (TypeConverter.convert(Long.valueOf(tabIndex), 10)
                != TypeConverter.convert(Long.valueOf(TAB_INDEX_DEFAULT), 10)) {
            writer.writeAttributeString("form:tab-index", NumberParser.formatNumber(tabIndex));
        }
        if (!tabStop) {
            writer.writeAttributeString("form:tab-stop", tabStop ? "true" : "false");
        }
        if (title != null) {
            writer.writeAttributeString("form:title", title);
        }
        if (convertEmptyToNull) {
            writer.writeAttributeString("form:convert-empty-to-null", convertEmptyToNull ? "true" : "false");
        }
        if (dataField != null) {
            writer.writeAttributeString("form:data-field", dataField);
        }
        // The properties child is written with the form prefix and event-listeners with the office
        // prefix, whatever prefix this element uses.
        if (properties != null) {
            properties.writeElement("form", writer, "properties");
        }
        if (eventListeners != null) {
            eventListeners.writeElement("office", writer, "event-listeners");
        }
        writer.writeEndElement();
    }

    public FormProperties.PropertiesSupplier getPropertiesProvider() {
        return propertiesProvider;
    }

    public FormProperties.PropertiesVisitor getPropertiesSetter() {
        return propertiesSetter;
    }

    /**
     * Throws if a properties child already exists; otherwise it stores a new empty one and returns
     * it so the caller can fill it in.
     */
    private FormProperties createProperties() {
        if (this.properties != null) {
            throw new SystemException("Only one <properties> element can be added.");
        }
        this.properties = new FormProperties();
        return this.properties;
    }

    /**
     * Replaces any existing child without the check that createProperties makes; passing null
     * clears it so nothing is written.
     */
    private void setProperties(FormProperties properties) {
        this.properties = properties;
    }

    public EventListeners.EventListenersFactory getListenersProvider() {
        return listenersProvider;
    }

    public EventListeners.EventListenersSetter getListenersSetter() {
        return listenersSetter;
    }

    /**
     * Has the same one-only rule as createProperties, for the event-listeners child.
     */
    private EventListeners createEventListeners() {
        if (this.eventListeners != null) {
            throw new SystemException("Only one <event_listeners> element can be added.");
        }
        this.eventListeners = new EventListeners();
        return this.eventListeners;
    }

    private void setEventListeners(EventListeners eventListeners) {
        this.eventListeners = eventListeners;
    }

    /**
     * Returns the live field instance, not a copy, so changes to the result change this control.
     */
    DateTime getValueStore() {
        return value;
    }

    /**
     * Converts the stored DateTime to a new java.util.Date on every call.
     */
    public java.util.Date getValue() {
        return DateTime.toDate(getValueStore());
    }

    /**
     * Copies the argument into the existing field, so the caller keeps sole use of the object it
     * passed in.
     */
    void setValueStore(DateTime valueStore) {
        valueStore.cloneTo(this.value);
    }

    /**
     * Converts the Date to a DateTime and stores it through setValueStore; the other three public
     * date setters work the same way.
     */
    public void setValue(java.util.Date value) {
        setValueStore(DateTime.fromDate(value));
    }

    DateTime getCurrentValueStore() {
        return currentValue;
    }

    public java.util.Date getCurrentValue() {
        return DateTime.toDate(getCurrentValueStore());
    }

    void setCurrentValueStore(DateTime valueStore) {
        valueStore.cloneTo(this.currentValue);
    }

    public void setCurrentValue(java.util.Date currentValue) {
        setCurrentValueStore(DateTime.fromDate(currentValue));
    }

    DateTime getMinValueStore() {
        return minValue;
    }

    public java.util.Date getMinValue() {
        return DateTime.toDate(getMinValueStore());
    }

    void setMinValueStore(DateTime valueStore) {
        valueStore.cloneTo(this.minValue);
    }

    public void setMinValue(java.util.Date minValue) {
        setMinValueStore(DateTime.fromDate(minValue));
    }

    DateTime getMaxValueStore() {
        return maxValue;
    }

    public java.util.Date getMaxValue() {
        return DateTime.toDate(getMaxValueStore());
    }

    void setMaxValueStore(DateTime valueStore) {
        valueStore.cloneTo(this.maxValue);
    }

    public void setMaxValue(java.util.Date maxValue) {
        setMaxValueStore(DateTime.fromDate(maxValue));
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getControlImplementation() {
        return controlImplementation;
    }

    public void setControlImplementation(String controlImplementation) {
        this.controlImplementation = controlImplementation;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBind() {
        return bind;
    }

    public void setBind(String bind) {
        this.bind = bind;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public long getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(long maxLength) {
        this.maxLength = maxLength;
    }

    public boolean isPrintable() {
        return printable;
    }

    public void setPrintable(boolean printable) {
        this.printable = printable;
    }

    public boolean isReadonly() {
        return readonly;
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    public long getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(long tabIndex) {
        this.tabIndex = tabIndex;
    }

    public boolean isTabStop() {
        return tabStop;
    }

    public void setTabStop(boolean tabStop) {
        this.tabStop = tabStop;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isConvertEmptyToNull() {
        return convertEmptyToNull;
    }

    public void setConvertEmptyToNull(boolean convertEmptyToNull) {
        this.convertEmptyToNull = convertEmptyToNull;
    }

    public String getDataField() {
        return dataField;
    }

    public void setDataField(String dataField) {
        this.dataField = dataField;
    }

    public FormProperties getProperties() {
        return properties;
    }

    public EventListeners getEventListeners() {
        return eventListeners;
    }

    /**
     * A delegate whose execute receives a control; schedule runs it through AsyncInvoker and await
     * waits for it to finish.
     */
    public abstract static class ControlVoidCall extends MulticastDelegate {
        public abstract void execute(FormControl2 control);

        /**
         * Wraps execute(control) in an AsyncCall carrying the stream context and caller state,
         * starts it, and returns the handle that await needs.
         */
        public final AsyncResult schedule(FormControl2 control, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ControlVoidCall.this.execute(control);
                }
            });
        }

        /**
         * Passes the handle from schedule to endInvoke to complete the call started there.
         */
        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Has the same shape and behaviour as ControlVoidCall.
     */
    public abstract static class ControlVoidInvoke extends MulticastDelegate {
        public abstract void execute(FormControl2 control);

        public final AsyncResult schedule(FormControl2 control, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    ControlVoidInvoke.this.execute(control);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * A delegate that produces a control; the result goes through the delegate's result slot
     * instead of a return value.
     */
    public abstract static class ControlResultCall extends MulticastDelegate {
        public abstract FormControl2 compute();

        public final AsyncResult schedule(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    // The computed control is pushed so that await can read it after the call
                    // finishes.
                    ControlResultCall.this.pushResult(ControlResultCall.this.compute());
                }
            });
        }

        /**
         * endInvoke has to finish before peekResult is read, because the result is only pushed
         * when compute has run; the value is cast back to FormControl2.
         */
        public final FormControl2 await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (FormControl2) peekResult();
        }
    }
}

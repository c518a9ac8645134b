/*
 * Reads and writes a form time control element: four date-time attributes, a set of string,
 * boolean and numeric form attributes, and a properties child and an event-listeners child.
 * readElement first parses the attributes, then walks the child elements, building FormProperties
 * or EventListeners from the reader and skipping any other child. writeElement writes the
 * attributes back, leaving out most that equal their defaults, and then the two children. reset
 * sets the defaults, and initCallbacks builds the delegates a parent uses to create or replace the
 * two children. Nested delegate types let a caller create or hand on a TimeControl, either
 * directly or through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Date;

public class TimeControl extends ElementBase2 {
    /**
     * The four date-time fields are created up front and never reassigned. Parsing, reset and the
     * setters all copy into these objects, so each field keeps its own DateTime.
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
     * Held as a long so the default 4294967295, the largest unsigned 32-bit value, fits.
     */
    private long maxLength;
    private boolean printable;
    private boolean readonly;
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private boolean convertEmptyToNull;
    private String dataField;
    /**
     * The factory callbacks refuse to create a second child of either kind, while the setter
     * callbacks replace whatever is held.
     */
    private FormProperties properties;
    private EventListeners eventListeners;
    /**
     * These delegates are assigned only in initCallbacks, so their getters return null until it
     * has run.
     */
    private FormProperties.PropertiesSupplier propertiesFactory;
    private FormProperties.PropertiesVisitor propertiesSetter;
    private EventListeners.EventListenersFactory listenersFactory;
    private EventListeners.EventListenersSetter listenersSetter;
    /**
     * These defaults equal the values reset assigns, and writeElement leaves out a value that
     * equals its default.
     */
    public static final boolean DEFAULT_DISABLED = false;
    public static final long DEFAULT_MAX_LENGTH = 4294967295L;
    public static final boolean DEFAULT_PRINTABLE = true;
    public static final boolean DEFAULT_READONLY = false;
    public static final long DEFAULT_TAB_INDEX = 0L;
    public static final boolean DEFAULT_TAB_STOP = true;
    public static final boolean DEFAULT_CONVERT_EMPTY_TO_NULL = false;
    /**
     * One table serves both child element names (indices 0 and 1) and attribute names (2 to 18).
     * readElement switches only on the first two, and parseAttributes only on the rest, so
     * reordering entries means changing both switches.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("properties", "event-listeners", "form:value", "form:current-value", "form:min-value", "form:max-value", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:disabled", "form:max-length", "form:printable", "form:readonly", "form:tab-index", "form:tab-stop", "form:title", "form:convert-empty-to-null", "form:data-field");

    @Override
    protected void readElement(XmlReader reader) {
        // The start name is kept so the loop stops at the end element with the same name, not at
        // the end of some nested child.
        String name = reader.getName();
        this.parseAttributes(reader);
        // An empty element has no content, so reading stops after its attributes.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after a skip, because the skip has already moved the reader past the child. The next
        // loop test then checks only for end of input instead of advancing again.
        boolean shouldAdvance = false;

        // Walks the content until the matching end element (node type 15); node type 1 is a child element
        while((shouldAdvance && !reader.isEof() || reader.hasNext()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getName(), name))) {
            shouldAdvance = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // A properties or event-listeners child is built from the reader at its position,
                // and shouldAdvance stays false. Any other child element is skipped whole.
                switch(ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 0:
                        // A second properties child met here replaces the first, unlike the
                        // factory path, which throws.
                        this.properties = new FormProperties(reader);
                        break;
                    case 1:
                        this.eventListeners = new EventListeners(reader);
                        break;
                    default:
                        reader.skip();
                        shouldAdvance = true;
                }
            }
        }

    }

    /**
     * Visits each attribute and ignores one named xmlns. Recognized names are stored, and names
     * not in the table fall through the switch and are dropped.
     */
    private void parseAttributes(XmlReader reader) {
        while(true) {
            while(reader.hasNextAttribute()) {
                if (!"xmlns".equals(reader.getAttributeName())) {
                    switch(ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                        case 2:
                            // Each date attribute is parsed with the invariant culture, so the
                            // result does not depend on the machine's locale, and the parsed value
                            // is copied into the held DateTime.
                            DateTime.parse(reader.getValue(), CultureInfo.getInvariantCulture(), 16).copyTo(this.value);
                            break;
                        case 3:
                            DateTime.parse(reader.getValue(), CultureInfo.getInvariantCulture(), 16).copyTo(this.currentValue);
                            break;
                        case 4:
                            DateTime.parse(reader.getValue(), CultureInfo.getInvariantCulture(), 16).copyTo(this.minValue);
                            break;
                        case 5:
                            DateTime.parse(reader.getValue(), CultureInfo.getInvariantCulture(), 16).copyTo(this.maxValue);
                            break;
                        case 6:
                            this.name = reader.getValue();
                            break;
                        case 7:
                            this.controlImplementation = reader.getValue();
                            break;
                        case 8:
                            this.id = reader.getValue();
                            break;
                        case 9:
                            this.bind = reader.getValue();
                            break;
                        case 10:
                            this.disabled = NumberParser.parseBoolean(reader.getValue());
                            break;
                        case 11:
                            // For example, form:max-length="100" leaves maxLength at 100 after
                            // parsing as a long and passing through TypeConverter.convert.
                            this.maxLength = TypeConverter.convert(NumberParser.parseLong(reader.getValue()), 11);
                            break;
                        case 12:
                            this.printable = NumberParser.parseBoolean(reader.getValue());
                            break;
                        case 13:
                            this.readonly = NumberParser.parseBoolean(reader.getValue());
                            break;
                        case 14:
                            this.tabIndex = TypeConverter.convert(NumberParser.parseLong(reader.getValue()), 11);
                            break;
                        case 15:
                            this.tabStop = NumberParser.parseBoolean(reader.getValue());
                            break;
                        case 16:
                            this.title = reader.getValue();
                            break;
                        case 17:
                            this.convertEmptyToNull = NumberParser.parseBoolean(reader.getValue());
                            break;
                        case 18:
                            this.dataField = reader.getValue();
                    }
                }
            }

            reader.skipElement();
            return;
        }
    }

    public TimeControl(XmlReader reader) {
        super(reader);
    }

    public TimeControl() {
    }

    @Override
    protected void reset() {
        // Dates start at DateTime.MIN_VALUE. An element read without date attributes therefore
        // still writes all four, each as that minimum.
        DateTime.MIN_VALUE.copyTo(this.value);
        DateTime.MIN_VALUE.copyTo(this.currentValue);
        DateTime.MIN_VALUE.copyTo(this.minValue);
        DateTime.MIN_VALUE.copyTo(this.maxValue);
        this.disabled = false;
        this.maxLength = 4294967295L;
        this.printable = true;
        this.readonly = false;
        this.tabIndex = 0L;
        this.tabStop = true;
        this.convertEmptyToNull = false;
    }

    @Override
    protected void initCallbacks() {
        // Creating through this factory throws SystemException when a properties child is already
        // held, for example one read from the document. The setter below replaces the child
        // without that check.
        this.propertiesFactory = new FormProperties.PropertiesSupplier() {
            @Override
            public FormProperties create() {
                return TimeControl.this.ensureProperties();
            }
        };
        this.propertiesSetter = new FormProperties.PropertiesVisitor() {
            @Override
            public void apply(FormProperties copy) {
                TimeControl.this.setProperties(copy);
            }
        };
        // Same pattern for the event-listeners child: create fails if one is held, and set
        // replaces.
        this.listenersFactory = new EventListeners.EventListenersFactory() {
            @Override
            public EventListeners invoke() {
                return TimeControl.this.ensureEventListeners();
            }
        };
        this.listenersSetter = new EventListeners.EventListenersSetter() {
            @Override
            public void invoke(EventListeners copy) {
                TimeControl.this.setEventListeners(copy);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        // Attributes go out before any child element, so the two children are written last.
        writer.startElement(prefix, localName, (String)null);
        // The four dates are always written, each formatted from a copy of the held value with a
        // pattern that has seven fractional-second digits and a zone marker.
        writer.writeAttribute("form:value", NumberParser.formatDateTime(this.value.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        writer.writeAttribute("form:current-value", NumberParser.formatDateTime(this.currentValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        writer.writeAttribute("form:min-value", NumberParser.formatDateTime(this.minValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        writer.writeAttribute("form:max-value", NumberParser.formatDateTime(this.maxValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        if (this.name != null) {
            writer.writeAttribute("form:name", this.name);
        }

        if (this.controlImplementation != null) {
            writer.writeAttribute("form:control-implementation", this.controlImplementation);
        }

        writer.writeAttribute("form:id", this.id);
        if (this.bind != null) {
            writer.writeAttribute("xforms:bind", this.bind);
        }

        // Each boolean is written only when it differs from its default, so the conditional text
        // can only be the non-default one. disabled, readonly and convertEmptyToNull appear only
        // as "true", and printable and tabStop only as "false".
        if (this.disabled) {
            writer.writeAttribute("form:disabled", this.disabled ? "true" : "false");
        }

        // For example, maxLength 100 writes form:max-length="100", while the default 4294967295
        // writes nothing.
        if (TypeConverter.convert(Long.valueOf(this.maxLength), 10) != TypeConverter.convert(Long.valueOf(4294967295L), 10)) {
            writer.writeAttribute("form:max-length", NumberParser.formatLong(this.maxLength));
        }

        if (!this.printable) {
            writer.writeAttribute("form:printable", this.printable ? "true" : "false");
        }

        if (this.readonly) {
            writer.writeAttribute("form:readonly", this.readonly ? "true" : "false");
        }

        // tabIndex 0 is left out, and 3 writes form:tab-index="3".
        if (TypeConverter.convert(Long.valueOf(this.tabIndex), 10) != TypeConverter.convert(Long.valueOf(0L), 10)) {
            writer.writeAttribute("form:tab-index", NumberParser.formatLong(this.tabIndex));
        }

        if (!this.tabStop) {
            writer.writeAttribute("form:tab-stop", this.tabStop ? "true" : "false");
        }

        if (this.title != null) {
            writer.writeAttribute("form:title", this.title);
        }

        if (this.convertEmptyToNull) {
            writer.writeAttribute("form:convert-empty-to-null", this.convertEmptyToNull ? "true" : "false");
        }

        if (this.dataField != null) {
            writer.writeAttribute("form:data-field", this.dataField);
        }

        // The properties child is written with the form prefix and the event-listeners child with
        // the office prefix, whatever prefix this element uses.
        if (this.properties != null) {
            this.properties.writeElement("form", writer, "properties");
        }

        if (this.eventListeners != null) {
            this.eventListeners.writeElement("office", writer, "event-listeners");
        }

        writer.endElement();
    }

    /**
     * Returns the delegate a parent calls to create the properties child.
     */
    public FormProperties.PropertiesSupplier getPropertiesFactory() {
        return this.propertiesFactory;
    }

    public FormProperties.PropertiesVisitor getPropertiesSetter() {
        return this.propertiesSetter;
    }

    /**
     * Creates and holds a new empty FormProperties. If one is already held it throws instead, so
     * this path yields at most one per element.
     */
    private FormProperties ensureProperties() {
        if (this.properties != null) {
            throw new SystemException("Only one <properties> element can be added.");
        } else {
            this.properties = new FormProperties();
            return this.properties;
        }
    }

    private void setProperties(FormProperties copy) {
        this.properties = copy;
    }

    public EventListeners.EventListenersFactory getListenersFactory() {
        return this.listenersFactory;
    }

    public EventListeners.EventListenersSetter getListenersSetter() {
        return this.listenersSetter;
    }

    /**
     * Same rule as ensureProperties: throws when an event-listeners child is already held.
     */
    private EventListeners ensureEventListeners() {
        if (this.eventListeners != null) {
            throw new SystemException("Only one <event_listeners> element can be added.");
        } else {
            this.eventListeners = new EventListeners();
            return this.eventListeners;
        }
    }

    private void setEventListeners(EventListeners copy) {
        this.eventListeners = copy;
    }

    /**
     * Returns the held DateTime itself, not a copy, so changing the result changes this control.
     */
    DateTime getValueRaw() {
        return this.value;
    }

    /**
     * Converts the held value to java.util.Date through DateTime.toDate on each call.
     */
    public Date getValue() {
        return DateTime.toDate(this.getValueRaw());
    }

    /**
     * Copies into the held object, so the caller's DateTime stays separate from this control.
     */
    void setValueRaw(DateTime value) {
        value.copyTo(this.value);
    }

    /**
     * Converts the Date with DateTime.fromDate and copies the result into the held value.
     */
    public void setValue(Date value) {
        this.setValueRaw(DateTime.fromDate(value));
    }

    DateTime getCurrentValueRaw() {
        return this.currentValue;
    }

    public Date getCurrentValue() {
        return DateTime.toDate(this.getCurrentValueRaw());
    }

    void setCurrentValueRaw(DateTime value) {
        value.copyTo(this.currentValue);
    }

    public void setCurrentValue(Date value) {
        this.setCurrentValueRaw(DateTime.fromDate(value));
    }

    DateTime getMinValueRaw() {
        return this.minValue;
    }

    public Date getMinValue() {
        return DateTime.toDate(this.getMinValueRaw());
    }

    void setMinValueRaw(DateTime value) {
        value.copyTo(this.minValue);
    }

    public void setMinValue(Date value) {
        this.setMinValueRaw(DateTime.fromDate(value));
    }

    DateTime getMaxValueRaw() {
        return this.maxValue;
    }

    public Date getMaxValue() {
        return DateTime.toDate(this.getMaxValueRaw());
    }

    void setMaxValueRaw(DateTime value) {
        value.copyTo(this.maxValue);
    }

    public void setMaxValue(Date value) {
        this.setMaxValueRaw(DateTime.fromDate(value));
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getControlImplementation() {
        return this.controlImplementation;
    }

    public void setControlImplementation(String value) {
        this.controlImplementation = value;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getBind() {
        return this.bind;
    }

    public void setBind(String value) {
        this.bind = value;
    }

    public boolean isDisabled() {
        return this.disabled;
    }

    public void setDisabled(boolean value) {
        this.disabled = value;
    }

    public long getMaxLength() {
        return this.maxLength;
    }

    public void setMaxLength(long value) {
        this.maxLength = value;
    }

    public boolean isPrintable() {
        return this.printable;
    }

    public void setPrintable(boolean value) {
        this.printable = value;
    }

    public boolean isReadonly() {
        return this.readonly;
    }

    public void setReadonly(boolean value) {
        this.readonly = value;
    }

    public long getTabIndex() {
        return this.tabIndex;
    }

    public void setTabIndex(long value) {
        this.tabIndex = value;
    }

    public boolean isTabStop() {
        return this.tabStop;
    }

    public void setTabStop(boolean value) {
        this.tabStop = value;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public boolean isConvertEmptyToNull() {
        return this.convertEmptyToNull;
    }

    public void setConvertEmptyToNull(boolean value) {
        this.convertEmptyToNull = value;
    }

    public String getDataField() {
        return this.dataField;
    }

    public void setDataField(String value) {
        this.dataField = value;
    }

    /**
     * Null when the element had no properties child and none was created or set.
     */
    public FormProperties getProperties() {
        return this.properties;
    }

    public EventListeners getEventListeners() {
        return this.eventListeners;
    }

    /**
     * Hands a TimeControl to apply, either directly or through applyAsync, which starts the call
     * with AsyncInvoker. To finish that call, await must get the AsyncResult that applyAsync
     * returned.
     */
    public abstract static class FormControlSetter extends MulticastDelegate {
        public abstract void apply(TimeControl copy);

        public final AsyncResult applyAsync(final TimeControl element, StreamContext context, Object callbackState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callbackState) {
                @Override
                public void invoke() {
                    FormControlSetter.this.apply(element);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Has the same shape as FormControlSetter: apply directly, or applyAsync and then await with
     * the returned AsyncResult.
     */
    public abstract static class FormControlHandler extends MulticastDelegate {
        public abstract void apply(TimeControl copy);

        public final AsyncResult applyAsync(final TimeControl element, StreamContext context, Object callbackState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callbackState) {
                @Override
                public void invoke() {
                    FormControlHandler.this.apply(element);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * createAsync runs create through AsyncInvoker and pushes the new control as the call's
     * result. await ends the call and returns that result through peekResult, so it must be called
     * with the AsyncResult from createAsync.
     */
    public abstract static class FormControlFactory extends MulticastDelegate {
        public abstract TimeControl create();

        public final AsyncResult createAsync(StreamContext context, Object callbackState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callbackState) {
                @Override
                public void invoke() {
                    FormControlFactory.this.pushResult(FormControlFactory.this.create());
                }
            });
        }

        public final TimeControl await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (TimeControl)this.peekResult();
        }
    }
}

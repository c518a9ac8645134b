package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

/// <summary> The <code>TextBoxControl</code> class represents a text field control in a form. </summary>
public class TextBoxControl extends ElementBase2 {
    private String name;
    private String controlImplementation;
    private String id;
    private String bind;
    private String currentValue;
    private boolean disabled;
    private long maxLength;
    private boolean printable;
    private boolean readonly;
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private String value;
    private FormProperties properties;
    private EventListeners eventListeners;
    private FormProperties.PropertiesSupplier propertiesFactory;
    private FormProperties.PropertiesVisitor propertiesSetter;
    private EventListeners.EventListenersFactory eventListenersFactory;
    private EventListeners.EventListenersSetter eventListenersSetter;
    public static final boolean DEFAULT_DISABLED = false;
    /**
     * Equals 2^32 - 1, the largest unsigned 32-bit value, and stands for "no maximum length". It
     * is stored as a long because 4294967295 does not fit in an int. writeElement leaves out
     * form:max-length while maxLength equals this value.
     */
    public static final long MAX_LENGTH_UNSET = 4294967295L;
    public static final boolean DEFAULT_PRINTABLE = true;
    public static final boolean DEFAULT_READONLY = false;
    public static final long DEFAULT_TAB_INDEX = 0L;
    public static final boolean DEFAULT_TAB_STOP = true;
    
    /**
     * The switch cases in parseElement and parseAttributes use positions in this list. Entries 0
     * and 1 are matched against child element names, and the rest against qualified attribute
     * names. Inserting or reordering an entry shifts every case that follows it.
     */
    private static final NameIndex ATTRIBUTES = new NameIndex("properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:current-value", "form:disabled", "form:max-length", "form:printable", "form:readonly", "form:tab-index", "form:tab-stop", "form:title", "form:value");

    /**
     * Reads the attributes first, then the form:properties and office:event-listeners children,
     * until this element's own end tag. Children with other names are passed over.
     */
    @Override
    protected void readElement(XmlReader reader) {
        // Saved so the loop can recognise the end tag that carries this element's name.
        String name = reader.getName();
        parseAttributes(reader);
        // A self-closing element has no children and no end tag to wait for, so parsing ends after
        // the attributes.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after an unrecognised child. While it is set and the reader is not on an end
        // element, the loop continues without calling hasNextChild.
        boolean unhandled = false;
        // node type 15 is an end element, 1 is an element
        while ((unhandled && !reader.isEndElement() || reader.hasNextChild()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), name))) {
            unhandled = false;
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            // A second child with the same name replaces the first here. This differs from
            // createProperties and createEventListeners, which throw instead.
            switch (ATTRIBUTES.indexOf(reader.getName())) {
                case 0:
                    this.properties = new FormProperties(reader);
                    break;
                case 1:
                    this.eventListeners = new EventListeners(reader);
                    break;
                default:
                    reader.skip();
                    unhandled = true;
                    break;
            }
        }
    }

    /**
     * Copies each recognised attribute into its field. Attributes that are not listed fall through
     * the switch and are ignored. A repeated attribute keeps its last value.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.hasNextAttribute()) {
            // Only the exact name xmlns is skipped here.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            switch (ATTRIBUTES.indexOf(getAttributeName(reader)))
            {
                case 2:
                    this.name = reader.getAttributeValue();
                    break;
                case 3:
                    this.controlImplementation = reader.getAttributeValue();
                    break;
                case 4:
                    this.id = reader.getAttributeValue();
                    break;
                case 5:
                    this.bind = reader.getAttributeValue();
                    break;
                case 6:
                    this.currentValue = reader.getAttributeValue();
                    break;
                case 7:
                    this.disabled = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 8:
                    // The value is kept as a long, so a limit equal to MAX_LENGTH_UNSET
                    // (4294967295) can be read back without loss.
                    this.maxLength = TypeConverter.convert(NumberParser.parseLong(reader.getAttributeValue()), 11);
                    break;
                case 9:
                    this.printable = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 10:
                    this.readonly = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 11:
                    this.tabIndex = TypeConverter.convert(NumberParser.parseLong(reader.getAttributeValue()), 11);
                    break;
                case 12:
                    this.tabStop = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 13:
                    this.title = reader.getAttributeValue();
                    break;
                case 14:
                    this.value = reader.getAttributeValue();
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so that parseElement's
        // isEmptyElement and child loop act on the element itself.
        reader.moveToElement();
    }

    /// <summary> Constructs new <code>TextBoxControl</code> instance by parsing the initial
    /// 			XML. </summary>
    /// <param name="reader"> The reader to read XML with. </param>
    public TextBoxControl(XmlReader reader)
    {
        super(reader);
    }

    /// <summary> Constructs empty <code>TextBoxControl</code>. </summary>
    public TextBoxControl()
    {
    }

    /**
     * Each value is the one writeElement leaves out, so a control left at these defaults writes
     * none of these six attributes. String fields are not touched here.
     */
    @Override
    protected void reset()
    {
        this.disabled = DEFAULT_DISABLED;
        // The sentinel, not 0, is the default here. A tabIndex of 0 and a maxLength of 0 would
        // mean different things.
        this.maxLength = MAX_LENGTH_UNSET;
        this.printable = DEFAULT_PRINTABLE;
        this.readonly = DEFAULT_READONLY;
        this.tabIndex = DEFAULT_TAB_INDEX;
        this.tabStop = DEFAULT_TAB_STOP;
    }

    /**
     * Wraps the private create and set methods in the callback objects returned by the public
     * getters. The factories throw when the child already exists; the setters replace it
     * unconditionally, including with null.
     */
    @Override
    protected void initCallbacks()
    {
        this.propertiesFactory = new FormProperties.PropertiesSupplier() {
            @Override
            public FormProperties create()
            {
                return TextBoxControl.this.createProperties();
            }
        };
        this.propertiesSetter = new FormProperties.PropertiesVisitor() {
            @Override
            public void apply(FormProperties properties)
            {
                TextBoxControl.this.setProperties(properties);
            }
        };
        this.eventListenersFactory = new EventListeners.EventListenersFactory() {
            @Override
            public EventListeners invoke()
            {
                return TextBoxControl.this.createEventListeners();
            }
        };
        this.eventListenersSetter = new EventListeners.EventListenersSetter() {
            @Override
            public void invoke(EventListeners eventListeners)
            {
                TextBoxControl.this.setEventListeners(eventListeners);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    /// <summary> Writes this object to the given writer as an element with the given prefix
    /// 			and name. </summary>
    /// <param name="writer">
    /// 			The writer to write XML with. </param>
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        // All attributes are written before any child element, because an XML writer cannot add
        // attributes to an element once its content has started. The optional attributes are
        // written only when they differ from their defaults.
        writer.writeStartElement(prefix, name, null);
        if (this.name != null) {
            writer.writeAttribute("form:name", this.name);
        }
        if (this.controlImplementation != null) {
            writer.writeAttribute("form:control-implementation", this.controlImplementation);
        }
        // Written on every call, with no null check, unlike form:name and the other optional
        // strings. form:current-value and form:value below are handled the same way.
        writer.writeAttribute("form:id", id);
        if (this.bind != null) {
            writer.writeAttribute("xforms:bind", this.bind);
        }
        writer.writeAttribute("form:current-value", this.currentValue);
        // Reached only when disabled is true, so the attribute written is always "true".
        if (this.disabled) {
            writer.writeAttribute("form:disabled", this.disabled ? "true" : "false");
        }
        // Written only when maxLength differs from MAX_LENGTH_UNSET. For example, 255 is written
        // as "255", and 4294967295 writes nothing.
        if (TypeConverter.convert(Long.valueOf(maxLength), 10) != TypeConverter.convert(Long.valueOf(MAX_LENGTH_UNSET), 10)) {
            writer.writeAttribute("form:max-length", NumberParser.formatLong(maxLength));
        }
        if (!printable) {
            writer.writeAttribute("form:printable", printable ? "true" : "false");
        }
        if (readonly) {
            writer.writeAttribute("form:readonly", readonly ? "true" : "false");
        }
        // A tab index of 0 is the default and writes nothing. Any other value, negative included,
        // is formatted and written.
        if (TypeConverter.convert(Long.valueOf(tabIndex), 10) != TypeConverter.convert(Long.valueOf(DEFAULT_TAB_INDEX), 10)) {
            writer.writeAttribute("form:tab-index", NumberParser.formatLong(tabIndex));
        }
        if (!tabStop) {
            writer.writeAttribute("form:tab-stop", tabStop ? "true" : "false");
        }
        if (this.title != null) {
            writer.writeAttribute("form:title", this.title);
        }
        writer.writeAttribute("form:value", this.value);
        // The children are written with fixed prefixes, form:properties and
        // office:event-listeners, whatever prefix this element uses.
        if (this.properties != null) {
            this.properties.writeElement("form", writer, "properties");
        }
        if (this.eventListeners != null) {
            this.eventListeners.writeElement("office", writer, "event-listeners");
        }
        writer.writeEndElement();
    }

    /// <summary> Returns the factory that creates the &lt;form:properties&gt; child element.
    /// 			The factory throws if the element already exists. </summary>
    public FormProperties.PropertiesSupplier getPropertiesFactory()
    {
        return this.propertiesFactory;
    }

    /// <summary> Returns setter of the &lt;form:properties&gt; child object. </summary>
    public FormProperties.PropertiesVisitor getPropertiesSetter()
    {
        return this.propertiesSetter;
    }

    /**
     * Allows at most one properties child. A second call throws without touching the existing
     * object. To replace the child, use setProperties.
     */
    private FormProperties createProperties()
    {
        if (this.properties != null) {
            throw new SystemException("Only one <properties> element can be added.");
        }
        this.properties = new FormProperties();
        return this.properties;
    }

    /**
     * Replaces the child without the single-instance check. Passing null removes it, and
     * writeElement then omits it.
     */
    private void setProperties(FormProperties properties)
    {
        this.properties = properties;
    }

    /// <summary> Returns the factory that creates the &lt;office:event-listeners&gt; child element.
    /// 			The factory throws if the element already exists. </summary>
    public EventListeners.EventListenersFactory getEventListenersFactory()
    {
        return this.eventListenersFactory;
    }

    /// <summary> Returns setter of the &lt;office:event-listeners&gt; child object. </summary>
    public EventListeners.EventListenersSetter getEventListenersSetter()
    {
        return this.eventListenersSetter;
    }

    /**
     * Allows at most one event-listeners child. A second call throws and leaves the existing one
     * in place.
     */
    private EventListeners createEventListeners()
    {
        if (this.eventListeners != null) {
            throw new SystemException("Only one <event_listeners> element can be added.");
        }
        this.eventListeners = new EventListeners();
        return this.eventListeners;
    }

    /**
     * Replaces or, with null, removes the event-listeners child. There is no duplicate check.
     */
    private void setEventListeners(EventListeners eventListeners)
    {
        this.eventListeners = eventListeners;
    }

    /// <summary> Returns name of this text field. The attribute is optional, so may return
    /// 			<code>null</code>. </summary>
    /// <returns> Value of the <code>form:name</code> attribute.</returns>
    public String getName()
    {
        return this.name;
    }

    /// <summary> Sets the name of this text field. You can clear the value by passing
    /// 			<code>null</code> here. </summary>
    /// <param name="name"> The name. </param>
    public void setName(String name)
    {
        this.name = name;
    }

    /// <summary> Returns control implementation for this control. The attribute is optional,
    /// 			so may return <code>null</code>. </summary>
    /// <returns> Value of the <code>form:control-implementation</code> attribute.</returns>
    public String getControlImplementation()
    {
        return this.controlImplementation;
    }

    /// <summary> Sets control implementation for this control. You can clear the optional value
    /// 			by passing <code>null</code> here. </summary>
    /// <param name="controlImplementation"> The control implementation. </param>
    public void setControlImplementation(String controlImplementation)
    {
        this.controlImplementation = controlImplementation;
    }

    /// <summary> Returns id of this text field. </summary>
    /// <returns> Value of the <code>form:id</code> attribute.</returns>
    public String getId()
    {
        return this.id;
    }

    /// <summary> Sets id of this text field. </summary>
    /// <param name="id"> The id. </param>
    public void setId(String id)
    {
        this.id = id;
    }

    /// <summary> Returns bind expression for this control.
    /// 			The attribute is optional and has <code>null</code> as default. </summary>
    /// <returns> Value of the <code>xforms:bind</code> attribute.</returns>
    public String getBind()
    {
        return this.bind;
    }

    /// <summary> Sets bind expression. You can clear the optional value by passing
    /// 			<code>null</code> here. </summary>
    /// <param name="bind"> The bind. </param>
    public void setBind(String bind)
    {
        this.bind = bind;
    }

    /// <summary> Returns the current value of this text field. </summary>
    /// <returns> Value of the <code>form:current-value</code> attribute.</returns>
    public String getCurrentValue()
    {
        return this.currentValue;
    }

    /// <summary> Sets current value of this text field. </summary>
    /// <param name="currentValue"> Current value. </param>
    public void setCurrentValue(String currentValue)
    {
        this.currentValue = currentValue;
    }

    /// <summary> Returns whether the control is disabled. Attribute default value is
    /// 			<code>false</code>. </summary>
    /// <returns> Value of the <code>form:disabled</code> attribute.</returns>
    public boolean isDisabled()
    {
        return this.disabled;
    }

    /// <summary> Sets if the text field should be disabled. Passing <code>false</code> means
    /// 			clearing the attribute, since it has default value. </summary>
    /// <param name="disabled"> The disabled. </param>
    public void setDisabled(boolean disabled)
    {
        this.disabled = disabled;
    }

    /// <summary> Returns maximum length of the text field. The value returned only makes sense
    /// 			if the value is not <code>MAX_LENGTH_UNSET</code>. </summary>
    /// <returns> Value of the <code>form:max-length</code> attribute.</returns>
    public long getMaxLength()
    {
        return this.maxLength;
    }

    /// <summary> Sets maximum length of the text field. Passing <code>MAX_LENGTH_UNSET</code> means
    /// 			clearing the attribute, since it has default value. </summary>
    /// <param name="maxLength"> Maximum length. </param>
    public void setMaxLength(long maxLength)
    {
        this.maxLength = maxLength;
    }

    /// <summary> Returns whether the text field is printable. Attribute default value is
    /// 			<code>true</code>. </summary>
    /// <returns> Value of the <code>form:printable</code> attribute.</returns>
    public boolean isPrintable()
    {
        return this.printable;
    }

    /// <summary> Sets if the text field should be printable. Passing <code>true</code> means
    /// 			clearing the attribute, since it has default value. </summary>
    /// <param name="printable"> The printable. </param>
    public void setPrintable(boolean printable)
    {
        this.printable = printable;
    }

    /// <summary> Returns whether the text field is read-only. Attribute default value is
    /// 			<code>false</code>. </summary>
    /// <returns> Value of the <code>form:readonly</code> attribute.</returns>
    public boolean isReadonly()
    {
        return this.readonly;
    }

    /// <summary> Sets if the text field should be read-only. Passing <code>false</code> means
    /// 			clearing the attribute, since it has default value. </summary>
    /// <param name="readonly"> The read-only. </param>
    public void setReadonly(boolean readonly)
    {
        this.readonly = readonly;
    }

    /// <summary> Returns tab index of this text field. Attribute default value is
    /// 			<code>0L</code>. </summary>
    /// <returns> Value of the <code>form:tab-index</code> attribute.</returns>
    public long getTabIndex()
    {
        return this.tabIndex;
    }

    /// <summary> Sets tab index of this text field. Passing <code>0L</code> means
    /// 			clearing the attribute, since it has default value. </summary>
    /// <param name="tabIndex"> The tab index. </param>
    public void setTabIndex(long tabIndex)
    {
        this.tabIndex = tabIndex;
    }

    /// <summary> Returns if the text field is a tab stop (default <code>true</code>). </summary>
    /// <returns> Value of the <code>form:tab-stop</code> attribute.</returns>
    public boolean isTabStop()
    {
        return this.tabStop;
    }

    /// <summary> Sets if the text field should be a tab stop. Passing <code>true</code> means
    /// 			clearing the attribute, since it has default value. </summary>
    /// <param name="tabStop"> The tab stop. </param>
    public void setTabStop(boolean tabStop)
    {
        this.tabStop = tabStop;
    }

    /// <summary> Returns title of this text field. The attribute is optional, so may return
    /// 			<code>null</code>. </summary>
    /// <returns> Value of the <code>form:title</code> attribute.</returns>
    public String getTitle()
    {
        return this.title;
    }

    /// <summary> Sets title of the text field. You can clear the optional value
    /// 			by passing <code>null</code> here. </summary>
    /// <param name="title"> The title. </param>
    public void setTitle(String title)
    {
        this.title = title;
    }

    /// <summary> Returns the value of this text field. </summary>
    /// <returns> Value of the <code>form:value</code> attribute.</returns>
    public String getValue()
    {
        return this.value;
    }

    /// <summary> Sets the value of this text field. </summary>
    /// <param name="value"> Value. </param>
    public void setValue(String value)
    {
        this.value = value;
    }

    /// <summary> Returns the &lt;form:properties&gt; child object. </summary>
    /// <returns> The &lt;form:properties&gt; object. The object can be <code>null</code> if it has not
    /// 			been defined. </returns>
    public FormProperties getProperties()
    {
        return this.properties;
    }

    /// <summary> Returns the &lt;office:event-listeners&gt; child object. </summary>
    /// <returns> The &lt;office:event-listeners&gt; object. The object can be <code>null</code> if it has not
    /// 			been defined. </returns>
    public EventListeners getEventListeners()
    {
        return this.eventListeners;
    }

    /// <summary> Base for a visitor that performs a task on this object. </summary>
    public static abstract class ControlVisitor extends MulticastDelegate {
        /// <summary> Performs the task that must be executed on the text field object. </summary>
        /// <param name="control">
        /// 			The control to execute the task on. </param>
        public abstract void visit(TextBoxControl control);

        /**
         * Runs visit(control) through AsyncRunner. The returned token is what endVisit expects.
         */
        public final AsyncResult beginVisit(final TextBoxControl control, StreamContext callback, Object o) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, o) {
                @Override
                public void invoke() {
                    ControlVisitor.this.visit(control);
                }
            });
        }

        /**
         * Pass the token returned by beginVisit on this same visitor.
         */
        public final void endVisit(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /// <summary> Base for a visitor that updates this object. </summary>
    public static abstract class ControlUpdater extends MulticastDelegate {
        /// <summary> Performs the update that must be executed on the text field object. </summary>
        /// <param name="control">
        /// 			The control to execute the task on. </param>
        public abstract void apply(TextBoxControl control);

        /**
         * Runs apply(control) through AsyncRunner. Finish it with endApply, passing the returned
         * token.
         */
        public final AsyncResult beginApply(final TextBoxControl control, StreamContext callback, Object o) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, o) {
                @Override
                public void invoke() {
                    ControlUpdater.this.apply(control);
                }
            });
        }

        public final void endApply(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /// <summary> Base for a factory that creates a <code>TextBoxControl</code>. </summary>
    public static abstract class ControlFactory extends MulticastDelegate {
        /// <summary> Creates a new <code>TextBoxControl</code>. </summary>
        public abstract TextBoxControl create();

        /**
         * The created control is stored with pushResult rather than returned, because invoke has
         * no return value. endCreate reads it back.
         */
        public final AsyncResult beginCreate(StreamContext callback, Object o) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, o) {
                @Override
                public void invoke() {
                    ControlFactory.this.pushResult(ControlFactory.this.create());
                }
            });
        }

        /**
         * AsyncRunner.end is called before peekResult, so the result is read only once end
         * returns. The cast assumes the stored result is the one pushed by beginCreate.
         */
        public final TextBoxControl endCreate(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (TextBoxControl) peekResult();
        }
    }
}

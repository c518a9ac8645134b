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

/// <summary> The <code>LabelControl</code> class represents a label control in a form. </summary>
public class LabelControl extends ElementBase2 {
    private String name;
    private String controlImplementation;
    private String id;
    private String bind;
    private String forTarget;
    private boolean disabled;
    private String label;
    private boolean printable;
    private String title;
    private boolean multiLine;    
    private FormProperties properties;
    private EventListeners eventListeners;
    private FormProperties.PropertiesSupplier propertiesFactory;
    private FormProperties.PropertiesVisitor propertiesSetter;
    private EventListeners.EventListenersFactory eventListenersFactory;
    private EventListeners.EventListenersSetter eventListenersSetter;
    public static final boolean DEFAULT_DISABLED = false;
    public static final boolean DEFAULT_PRINTABLE = true;
    public static final boolean DEFAULT_MULTI_LINE = false;
    
    /**
     * The switch cases use positions in this list. Entries 0 and 1 are child element names, and
     * the rest are qualified attribute names. Reordering or inserting shifts every case that
     * follows.
     */
    private static final NameIndex ATTRIBUTES = new NameIndex("properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:for", "form:disabled", "form:label", "form:printable", "form:title", "form:multi-line");

    /**
     * Reads the attributes, then the form:properties and office:event-listeners children, until
     * the end tag with this element's name. Other children are passed over.
     */
    @Override
    protected void readElement(XmlReader reader) {
        // Saved so the loop can stop at the end tag carrying this element's name.
        String name = reader.getName();
        parseAttributes(reader);
        // A self-closing element has no children or end tag, so only its attributes are read.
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
            // A repeated child replaces the earlier one. The create methods throw in that case
            // instead.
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
     * Copies recognised attributes into fields. Unlisted names fall through the switch and are
     * ignored, and a repeated attribute keeps its last value.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.hasNextAttribute()) {
            // Only the exact name xmlns is skipped.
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
                    this.forTarget = reader.getAttributeValue();
                    break;
                case 7:
                    this.disabled = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 8:
                    this.label = reader.getAttributeValue();
                    break;
                case 9:
                    this.printable = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 10:
                    this.title = reader.getAttributeValue();
                    break;
                case 11:
                    this.multiLine = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
            }
        }
        // Moves the reader back from the attributes to the element node before parseElement checks
        // for an empty element and reads the children.
        reader.moveToElement();
    }

    /// <summary> Constructs new <code>LabelControl</code> instance by parsing the initial
    /// 			XML. </summary>
    /// <param name="reader"> The reader to read XML with. </param>
    public LabelControl(XmlReader reader)
    {
        super(reader);
    }

    /// <summary> Constructs empty <code>LabelControl</code>. </summary>
    public LabelControl()
    {
    }

    /**
     * These match the values writeElement omits, so a label left at its defaults writes no
     * form:disabled, form:printable or form:multi-line. String fields are not touched.
     */
    @Override
    protected void reset()
    {
        this.disabled = DEFAULT_DISABLED;
        this.printable = DEFAULT_PRINTABLE;
        this.multiLine = DEFAULT_MULTI_LINE;
    }

    /**
     * Exposes the private create and set methods through the callback objects returned by the
     * getters. The factories throw on a second child; the setters replace it, or clear it with
     * null.
     */
    @Override
    protected void initCallbacks()
    {
        this.propertiesFactory = new FormProperties.PropertiesSupplier() {
            @Override
            public FormProperties create()
            {
                return LabelControl.this.createProperties();
            }
        };
        this.propertiesSetter = new FormProperties.PropertiesVisitor() {
            @Override
            public void apply(FormProperties properties)
            {
                LabelControl.this.setProperties(properties);
            }
        };
        this.eventListenersFactory = new EventListeners.EventListenersFactory() {
            @Override
            public EventListeners invoke()
            {
                return LabelControl.this.createEventListeners();
            }
        };
        this.eventListenersSetter = new EventListeners.EventListenersSetter() {
            @Override
            public void invoke(EventListeners eventListeners)
            {
                LabelControl.this.setEventListeners(eventListeners);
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
        // Attributes must all be written before the child elements, since a writer cannot add
        // attributes once element content has begun.
        writer.writeStartElement(prefix, name, null);
        if (this.name != null) {
            writer.writeAttribute("form:name", this.name);
        }
        if (this.controlImplementation != null) {
            writer.writeAttribute("form:control-implementation", this.controlImplementation);
        }
        // Written on every call, with no null check, unlike the optional string attributes around
        // it.
        writer.writeAttribute("form:id", id);
        if (this.bind != null) {
            writer.writeAttribute("xforms:bind", this.bind);
        }
        if (this.forTarget != null) {
            writer.writeAttribute("form:for", this.forTarget);
        }
        // Only reached when disabled is true, so the value written is always "true". The same
        // pattern holds for printable (only "false") and multi-line (only "true").
        if (this.disabled) {
            writer.writeAttribute("form:disabled", this.disabled ? "true" : "false");
        }
        if (this.label != null) {
            writer.writeAttribute("form:label", this.label);
        }
        if (!printable) {
            writer.writeAttribute("form:printable", printable ? "true" : "false");
        }
        if (this.title != null) {
            writer.writeAttribute("form:title", this.title);
        }
        if (multiLine) {
            writer.writeAttribute("form:multi-line", multiLine ? "true" : "false");
        }
        // The children use fixed prefixes, form:properties and office:event-listeners, regardless
        // of this element's prefix.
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
     * Allows at most one properties child. A second call throws and keeps the existing object.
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
     * Replaces the child without a duplicate check. Null removes it from the output.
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
     * Allows at most one event-listeners child. A second call throws and keeps the existing one.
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
     * Replaces or, with null, removes the event-listeners child.
     */
    private void setEventListeners(EventListeners eventListeners)
    {
        this.eventListeners = eventListeners;
    }

    /// <summary> Returns name of this label control. The attribute is optional, so may return
    /// 			<code>null</code>. </summary>
    /// <returns> Value of the <code>form:name</code> attribute.</returns>
    public String getName()
    {
        return this.name;
    }

    /// <summary> Sets the name of this label control. You can clear the value by passing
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

    /// <summary> Returns id of this label control. </summary>
    /// <returns> Value of the <code>form:id</code> attribute.</returns>
    public String getId()
    {
        return this.id;
    }

    /// <summary> Sets id of this label control. </summary>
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

    /// <summary> Returns the target of this label. The attribute is optional, so may return
    /// 			<code>null</code>. </summary>
    /// <returns> Value of the <code>form:for</code> attribute.</returns>
    public String getForTarget()
    {
        return this.forTarget;
    }

    /// <summary> Sets target of this label. You can clear the optional value
    /// 			by passing <code>null</code> here. </summary>
    /// <param name="forTarget"> For target. </param>
    public void setForTarget(String forTarget)
    {
        this.forTarget = forTarget;
    }

    /// <summary> Returns whether the control is disabled. Attribute default value is
    /// 			<code>false</code>. </summary>
    /// <returns> Value of the <code>form:disabled</code> attribute.</returns>
    public boolean isDisabled()
    {
        return this.disabled;
    }

    /// <summary> Sets if the label control should be disabled. Passing <code>false</code> means
    /// 			clearing the attribute, since it has default value. </summary>
    /// <param name="disabled"> The disabled. </param>
    public void setDisabled(boolean disabled)
    {
        this.disabled = disabled;
    }

    /// <summary> Returns label value of this control. The attribute is optional, so may return
    /// 			<code>null</code>. </summary>
    /// <returns> Value of the <code>form:label</code> attribute.</returns>
    public String getLabel()
    {
        return this.label;
    }

    /// <summary> Sets the label value of this label control. You can clear the value by passing
    /// 			<code>null</code> here. </summary>
    /// <param name="label"> Label value. </param>
    public void setLabel(String label)
    {
        this.label = label;
    }

    /// <summary> Returns whether the label control is printable. Attribute default value is
    /// 			<code>true</code>. </summary>
    /// <returns> Value of the <code>form:printable</code> attribute.</returns>
    public boolean isPrintable()
    {
        return this.printable;
    }

    /// <summary> Sets if the label control should be printable. Passing <code>true</code> means
    /// 			clearing the attribute, since it has default value. </summary>
    /// <param name="printable"> The printable. </param>
    public void setPrintable(boolean printable)
    {
        this.printable = printable;
    }

    /// <summary> Returns title of this label control. The attribute is optional, so may return
    /// 			<code>null</code>. </summary>
    /// <returns> Value of the <code>form:title</code> attribute.</returns>
    public String getTitle()
    {
        return this.title;
    }

    /// <summary> Sets title of the label control. You can clear the optional value
    /// 			by passing <code>null</code> here. </summary>
    /// <param name="title"> The title. </param>
    public void setTitle(String title)
    {
        this.title = title;
    }

    /// <summary> Returns if the label is rendered on multiple lines (default <code>false</code>). </summary>
    /// <returns> Value of the <code>form:multi-line</code> attribute.</returns>
    public boolean isMultiLine()
    {
        return this.multiLine;
    }

    /// <summary> Sets if the label should be rendered on multiple lines. Passing <code>false</code> means
    /// 			clearing the attribute, since it has default value. </summary>
    /// <param name="multiLine"> The multi line flag. </param>
    public void setMultiLine(boolean multiLine)
    {
        this.multiLine = multiLine;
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
    public static abstract class LabelVisitor extends MulticastDelegate {
        /// <summary> Performs the task that must be executed on the label control object. </summary>
        /// <param name="control">
        /// 			The control to execute the task on. </param>
        public abstract void visit(LabelControl control);

        /**
         * Runs visit(control) through AsyncRunner. Finish it with endVisit, passing the returned
         * token.
         */
        public final AsyncResult beginVisit(final LabelControl control, StreamContext callback, Object o) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, o) {
                @Override
                public void invoke() {
                    LabelVisitor.this.visit(control);
                }
            });
        }

        public final void endVisit(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /// <summary> Base for a visitor that updates this object. </summary>
    public static abstract class LabelUpdater extends MulticastDelegate {
        /// <summary> Performs the update that must be executed on the label control object. </summary>
        /// <param name="control">
        /// 			The control to execute the task on. </param>
        public abstract void apply(LabelControl control);

        /**
         * Runs apply(control) through AsyncRunner. Finish it with endApply, passing the returned
         * token.
         */
        public final AsyncResult beginApply(final LabelControl control, StreamContext callback, Object o) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, o) {
                @Override
                public void invoke() {
                    LabelUpdater.this.apply(control);
                }
            });
        }

        public final void endApply(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /// <summary> Base for a factory that creates a <code>LabelControl</code>. </summary>
    public static abstract class LabelFactory extends MulticastDelegate {
        /// <summary> Creates a new <code>LabelControl</code>. </summary>
        public abstract LabelControl create();

        /**
         * invoke cannot return a value, so the created label is stored with pushResult for
         * endCreate to read.
         */
        public final AsyncResult beginCreate(StreamContext callback, Object o) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, o) {
                @Override
                public void invoke() {
                    LabelFactory.this.pushResult(LabelFactory.this.create());
                }
            });
        }

        /**
         * AsyncRunner.end comes before peekResult, so the result is read only after end returns.
         * The cast assumes it is the label pushed by beginCreate.
         */
        public final LabelControl endCreate(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (LabelControl) peekResult();
        }
    }
}

/*
 * Holds one form control element that is read from XML and written back: its form and xforms
 * attributes as strings and booleans, plus at most one properties child and one event-listeners
 * child. readElement starts with the reader on the element's start tag and copies the attributes
 * through parseAttributes. It then walks the children up to the matching end tag, builds
 * FormProperties and EventListeners from the reader and skips any other child. writeElement emits
 * the same attributes, leaving out booleans at their reset() values, followed by the two children.
 * initCallbacks builds the factory and setter objects that the public getters hand out, and these
 * create or replace the same two child fields.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

/// <summary>
/// A form control element.<para>
/// Child elements: <see cref="FormProperties"/>, <see cref="EventListeners"/></para>
/// </summary>
public class FormControl3 extends ElementBase2 {
    /**
     * Each string attribute stays null when it was absent from the input, and writeElement then
     * leaves it out; form:id is the one string written without a null check.
     */
    private String name;
    private String controlImplementation;
    private String id;
    private String bind;
    /**
     * Parsed with NumberParser.toBoolean; reset() sets disabled to false and printable to true,
     * and these are the values writeElement omits.
     */
    private boolean disabled;
    private String forTarget;
    private String label;
    private boolean printable;
    private String title;
    /**
     * While reading, a repeated properties or event-listeners child replaces the earlier one,
     * whereas createProperties and createEventListeners refuse to make a second.
     */
    private FormProperties properties;
    private EventListeners eventListeners;
    /**
     * These four callbacks are null until initCallbacks assigns them, and each one forwards to a
     * private method of this same instance.
     */
    private FormProperties.PropertiesSupplier propertiesFactory;
    private FormProperties.PropertiesVisitor propertiesSetter;
    private EventListeners.EventListenersFactory listenersFactory;
    private EventListeners.EventListenersSetter listenersSetter;

    public static final boolean FLAG_OFF = false;
    public static final boolean FLAG_ON = true;

    /**
     * One lookup serves both child element local names (indices 0 and 1) and qualified attribute
     * names (indices 2 to 10), and both switches depend on these positions: for example
     * "form:label" sits at index 8, which parseAttributes maps to label, so inserting a name would
     * shift every later case.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
        "properties", "event-listeners", "form:name", "form:control-implementation", "form:id",
        "xforms:bind", "form:disabled", "form:for", "form:label", "form:printable", "form:title");

    /**
     * Initializes a new instance of the <see cref="FormControl3"/> class.
     */
    public FormControl3(XmlReader reader) { super(reader); }
    /**
     * Builds a control in code, to be filled through the setters and callbacks before
     * writeElement; the other constructor passes the reader to the ElementBase2 constructor.
     */
    public FormControl3() { }

    @Override
    protected void readElement(XmlReader strm)
    {
        // Captured while the reader is still on the element itself, before parseAttributes moves
        // it across the attributes, so that the loop can recognise this element's own end tag.
        String parenTag = strm.getLocalName();
        parseAttributes(strm);
        // A self-closing element has no children and no end tag, so reading further would consume
        // nodes that belong to the parent.
        if (strm.isEmptyElement())
            return;

        // skipElement marks that the current node is an unrecognised child start tag. On the next
        // pass skip() runs first, and read() runs only if skip() returns true, so when skip()
        // returns false the current node is examined without reading. The loop ends when read()
        // returns false or the matching end tag is reached.
        boolean skipElement = false;
        for (;;) {
            if (!((skipElement && !strm.skip()) || strm.read()))
                break;
            // node type 15: stop at the end tag of this element
            if ((strm.getNodeType() == XmlNodeType.EndElement) && (StringHelper.areEqual(strm.getLocalName(), parenTag)))
                break;

            skipElement = false;

            // node type 1: child element start
            if (strm.getNodeType() == XmlNodeType.Element) {
                // Children are matched by local name only, so the prefix on properties or
                // event-listeners does not matter; each constructor receives the reader while it
                // is positioned on the child's start tag.
                switch (ATTRIBUTE_NAMES.indexOf(strm.getLocalName())) {
                    case 0:
                        properties = new FormProperties(strm);
                        break;
                    case 1:
                        eventListeners = new EventListeners(strm);
                        break;
                    default:
                        // Any other child element is passed over through skip() at the top of the
                        // next pass rather than being read node by node.
                        skipElement = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader strm)
    {
        // Namespace declarations are dropped before the lookup. Names that match no case are
        // ignored, and this includes "properties" and "event-listeners" at indices 0 and 1.
        while (strm.moveToNextAttribute()) {
            if ("xmlns".equals(strm.getPrefix()))
                continue;

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(strm))) {
                case 2:
                    name = strm.getValue();
                    break;
                case 3:
                    controlImplementation = strm.getValue();
                    break;
                case 4:
                    id = strm.getValue();
                    break;
                case 5:
                    bind = strm.getValue();
                    break;
                case 6:
                    // If the attribute is absent, the field keeps whatever value it held before
                    // reading.
                    disabled = NumberParser.toBoolean(strm.getValue());
                    break;
                case 7:
                    forTarget = strm.getValue();
                    break;
                case 8:
                    label = strm.getValue();
                    break;
                case 9:
                    printable = NumberParser.toBoolean(strm.getValue());
                    break;
                case 10:
                    title = strm.getValue();
                    break;
            }
        }
        // Returns the reader from its last attribute to the element node, so that isEmptyElement
        // and the following read() in readElement work from the element itself.
        strm.moveToElement();
    }

    @Override
    protected void reset()
    {
        // Pairs with writeElement: disabled is written only when true and printable only when
        // false, so a control at these values writes neither attribute.
        disabled = false;
        printable = true;
    }

    @Override
    protected void initCallbacks()
    {
        // Each anonymous class is bound to this instance; callers get them through the getters and
        // use them to create or attach the two children.
        propertiesFactory = new FormProperties.PropertiesSupplier() {
            @Override
            public FormProperties create() {
                return FormControl3.this.createProperties();
            }
        }; propertiesSetter = new FormProperties.PropertiesVisitor() {
            @Override
            public void apply(FormProperties formProperties) {
                FormControl3.this.setProperties(formProperties);
            }
        }; listenersFactory = new EventListeners.EventListenersFactory() {
            @Override
            public EventListeners invoke() {
                return FormControl3.this.createEventListeners();
            }
        }; listenersSetter = new EventListeners.EventListenersSetter() {
            @Override
            public void invoke(EventListeners eventListeners) {
                FormControl3.this.setEventListeners(eventListeners);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String nsPrefix, XmlWriter strm, String xmlTag)
    {
        // All attributes are written before any child element, because an XmlWriter can attach
        // attributes only while the start tag is still open.
        strm.writeStartElement(nsPrefix, xmlTag, null);
        if (name != null) strm.writeAttributeString("form:name", name);
        if (controlImplementation != null) strm.writeAttributeString("form:control-implementation", controlImplementation);
        strm.writeAttributeString("form:id", id);
        if (bind != null) strm.writeAttributeString("xforms:bind", bind);
        // The ternary always gives "true" here, since the line runs only when disabled is set; in
        // the same way the printable line always writes "false".
        if (disabled) strm.writeAttributeString("form:disabled", (disabled ? "true" : "false"));
        if (forTarget != null) strm.writeAttributeString("form:for", forTarget);
        if (label != null) strm.writeAttributeString("form:label", label);
        if (! printable) strm.writeAttributeString("form:printable", (printable ? "true" : "false"));
        if (title != null) strm.writeAttributeString("form:title", title);

        // Children follow the attributes: properties is written under the form prefix and event
        // listeners under the office prefix, whatever prefixes they were read with.
        if (properties != null) properties.writeElement("form", strm, "properties");
        if (eventListeners != null) eventListeners.writeElement("office", strm, "event-listeners");
        strm.writeEndElement();
    }

    /**
     * Returns null until initCallbacks has run.
     */
    public FormProperties.PropertiesSupplier getPropertiesFactory() { return propertiesFactory; }
    public FormProperties.PropertiesVisitor getPropertiesSetter() { return propertiesSetter; }

    /**
     * Creates and stores the single properties child and throws SystemException if one already
     * exists; setProperties replaces the child without that check.
     */
    private FormProperties createProperties()
    {
        if (properties != null)
            throw new SystemException("Only one <properties> element can be added.");

        properties = new FormProperties();
        return properties;
    }

    private void setProperties(FormProperties properties)
    {
        this.properties = properties;
    }

    public EventListeners.EventListenersFactory getListenersFactory() { return listenersFactory; }
    public EventListeners.EventListenersSetter getListenersSetter() { return listenersSetter; }

    /**
     * Applies the same single-instance rule as createProperties, here for the event-listeners
     * child.
     */
    private EventListeners createEventListeners()
    {
        if (eventListeners != null)
            throw new SystemException("Only one <event_listeners> element can be added.");

        eventListeners = new EventListeners();
        return eventListeners;
    }

    private void setEventListeners(EventListeners eventListeners)
    {
        this.eventListeners = eventListeners;
    }

    /// <summary>
    /// Gets/sets the value of the <c>form:name</c> attribute.
    /// </summary>
    /// <value>A string attribute containing the name for this control.</value>
    public String getName() { return name; }
    public void setName(String value) { name = value; }

    /// <summary>
    /// Gets/sets the value of the <c>form:control-implementation</c> attribute.
    /// </summary>
    public String getControlImplementation() { return controlImplementation; }
    public void setControlImplementation(String value) { controlImplementation = value; }

    /// <summary>
    /// Gets/sets the value of the <c>form:id</c> attribute.
    /// </summary>
    public String getId() { return id; }
    public void setId(String value) { id = value; }

    /// <summary>
    /// Gets/sets the value of the <c>xforms:bind</c> attribute.
    /// </summary>
    public String getBind() { return bind; }
    public void setBind(String value) { bind = value; }

    /// <summary>
    /// Gets/sets the value of the <c>form:disabled</c> attribute.
    /// </summary>
    /// <value>A boolean attribute denoting whether this form control is disabled.</value>
    public boolean isDisabled() { return disabled; }
    /**
     * Passing true makes writeElement emit form:disabled="true"; passing false leaves the
     * attribute out.
     */
    public void setDisabled(boolean value) { disabled = value; }

    /// <summary>
    /// Gets/sets the value of the <c>form:for</c> attribute.
    /// </summary>
    public String getForTarget() { return forTarget; }
    public void setForTarget(String value) { forTarget = value; }

    /// <summary>
    /// Gets/sets the value of the <c>form:label</c> attribute.
    /// </summary>
    public String getLabel() { return label; }
    public void setLabel(String value) { label = value; }

    /// <summary>
    /// Gets/sets the value of the <c>form:printable</c> attribute.
    /// </summary>
    /// <value>A boolean attribute denoting whether this form control is printable. The default value is <c>true</c>.
    /// </value>
    public boolean isPrintable() { return printable; }
    /**
     * Passing false makes writeElement emit form:printable="false"; passing true leaves the
     * attribute out.
     */
    public void setPrintable(boolean value) { printable = value; }

    /// <summary>
    /// Gets/sets the value of the <c>form:title</c> attribute.
    /// </summary>
    public String getTitle() { return title; }
    public void setTitle(String value) { title = value; }

    /// <summary>
    /// Gets the <c>form:properties</c> sub-element.
    /// </summary>
    public FormProperties getProperties() { return properties; }

    /// <summary>
    /// Gets the <c>office:event-listeners</c> sub-element.
    /// </summary>
    public EventListeners getEventListeners() { return eventListeners; }

    /**
     * Delegate type that takes a control: startTask wraps apply(target) in an AsyncCall handed to
     * AsyncInvoker.beginInvoke, and complete passes the same AsyncResult to endInvoke.
     */
    public static abstract class FormControlSetter extends MulticastDelegate
    {
        public abstract void apply(FormControl3 control);

        public final AsyncResult startTask(final FormControl3 target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    FormControlSetter.this.apply(target);
                }
            });
        }

        public final void complete(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Same shape as FormControlSetter: apply runs inside the AsyncCall started by startTask, and
     * complete ends that call through endInvoke.
     */
    public static abstract class FormControlHandler extends MulticastDelegate
    {
        public abstract void apply(FormControl3 control);

        public final AsyncResult startTask(final FormControl3 target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    FormControlHandler.this.apply(target);
                }
            });
        }

        public final void complete(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * The async call stores the result of create() with pushResult. After endInvoke, complete
     * reads that result back with peekResult and casts it to FormControl3, so it needs the
     * AsyncResult returned by this factory's startTask.
     */
    public static abstract class FormControlFactory extends MulticastDelegate
    {
        public abstract FormControl3 create();

        public final AsyncResult startTask(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    FormControlFactory.this.pushResult(FormControlFactory.this.create());
                }
            });
        }

        public final FormControl3 complete(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (FormControl3) peekResult();
        }
    }
}

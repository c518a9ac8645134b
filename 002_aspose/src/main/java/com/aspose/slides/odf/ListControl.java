/*
 * Holds a form control element that has columns: string and boolean attributes, tab order
 * settings, at most one properties child and one event-listeners child, and an ordered list of
 * column groups. readElement captures the element name and reads attributes through
 * parseAttributes. It then walks the children up to the matching end tag, appends each column in
 * document order and skips unknown children. reset() sets the defaults and creates the columns
 * list that readElement, createColumn, addColumn, writeElement and getColumns all use, so it has
 * to run before any of them. writeElement emits the attributes that differ from their defaults,
 * then properties, event listeners and columns in list order.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/// <summary>
/// A form control element with columns.<para>
/// Child elements: <see cref="FormProperties"/>, <see cref="EventListeners"/>,
/// <see cref="FormControlGroup"/></para>
/// </summary>
public class ListControl extends ElementBase2 {
    /**
     * String attributes stay null when absent, and writeElement then leaves out each of them
     * except form:id.
     */
    private String name;
    private String controlImplementation;
    private String id;
    private String bind;
    /**
     * reset() sets disabled to false and printable to true, and writeElement writes each one only
     * when it differs from that value.
     */
    private boolean disabled;
    private boolean printable;
    /**
     * Set by reset() to DEFAULT_TAB_INDEX (0) and DEFAULT_TAB_STOP (true), and omitted by
     * writeElement while they hold those values.
     */
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private FormProperties properties;
    private EventListeners eventListeners;
    /**
     * Keeps document order when reading and insertion order from createColumn and addColumn; the
     * list itself is created in reset(), not in a constructor.
     */
    private List<FormControlGroup> columns;
    private FormProperties.PropertiesSupplier propertiesFactory;
    private FormProperties.PropertiesVisitor propertiesSetter;
    private EventListeners.EventListenersFactory listenersFactory;
    private EventListeners.EventListenersSetter listenersSetter;
    /**
     * Like the four callbacks above, these stay null until initCallbacks runs.
     */
    private FormControlGroup.FormControlGroupSupplier columnFactory;
    private FormControlGroup.FormControlGroupAction columnSetter;

    public static final boolean FLAG_OFF = false;
    public static final boolean FLAG_ON = true;

    public static final long DEFAULT_TAB_INDEX = 0;
    public static final boolean DEFAULT_TAB_STOP = true;

    /**
     * Indices 0 to 2 are child element local names and 3 to 11 are attribute names. Both switches
     * rely on these positions; for example "form:tab-index" has to stay at 9 to reach the tabIndex
     * case.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
        "properties", "event-listeners", "column", "form:name", "form:control-implementation",
        "form:id", "xforms:bind", "form:disabled", "form:printable", "form:tab-index",
        "form:tab-stop", "form:title");

    /**
     * Initializes a new instance of the <see cref="ListControl"/> class.
     */
    public ListControl(XmlReader reader) { super(reader); }
    public ListControl() { }
    @Override
    protected void readElement(XmlReader strm)
    {
        // Read before parseAttributes moves the reader onto the attributes, so the loop can find
        // this element's own end tag.
        String parenTag = strm.getLocalName();
        parseAttributes(strm);
        // A self-closing element has no children and no end tag to stop at.
        if (strm.isEmptyElement())
            return;

        // After an unknown child, skip() runs first and read() runs only if skip() returns true; a
        // false from read() ends the loop.
        boolean skipElement = false;

        for(;;) {
            if (!((skipElement && !strm.skip()) || strm.read()))
                break;
            // node type 15: stop at the end tag of this element
            if ((strm.getNodeType() == XmlNodeType.EndElement) && StringHelper.areEqual(strm.getLocalName(), parenTag ))
                break;

            skipElement = false;

            // node type 1: child element start
            if (strm.getNodeType() == XmlNodeType.Element) {
                switch (ATTRIBUTE_NAMES.indexOf(strm.getLocalName())) {
                    case 0:
                        properties = new FormProperties(strm);
                        break;
                    case 1:
                        eventListeners = new EventListeners(strm);
                        break;
                    case 2:
                        // Every column child is built from the reader and appended, so all
                        // repeated columns are kept in document order, while a repeated properties
                        // or event-listeners child replaces the earlier one.
                        FormControlGroup column = new FormControlGroup(strm);
                        columns.addItem(column);
                        break;
                    default:
                        // Any other child element is passed over through skip() at the top of the
                        // next pass.
                        skipElement = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader strm)
    {
        // Namespace declarations are dropped, and names that match no case, including the three
        // child names, are ignored.
        while (strm.moveToNextAttribute()) {
            if ("xmlns".equals(strm.getPrefix()))
                continue;

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(strm))) {
                case 3:
                    name = strm.getValue();
                    break;
                case 4:
                    controlImplementation = strm.getValue();
                    break;
                case 5:
                    id = strm.getValue();
                    break;
                case 6:
                    bind = strm.getValue();
                    break;
                case 7:
                    disabled = NumberParser.toBoolean(strm.getValue());
                    break;
                case 8:
                    printable = NumberParser.toBoolean(strm.getValue());
                    break;
                case 9:
                    // The text is parsed with NumberParser.parseNumber and then converted with
                    // TypeConverter.toLong before it is stored.
                    tabIndex = TypeConverter.toLong(NumberParser.parseNumber(strm.getValue()), 11);
                    break;
                case 10:
                    // An absent attribute leaves tabStop at the value it held before reading.
                    tabStop = NumberParser.toBoolean(strm.getValue());
                    break;
                case 11:
                    title = strm.getValue();
                    break;
            }
        }
        // Brings the reader back from the last attribute to the element, so isEmptyElement and
        // read() in readElement act on the element.
        strm.moveToElement();
    }

    @Override
    protected void reset()
    {
        // These values match what writeElement omits: disabled false, printable true, tab index 0
        // and tab stop true are not written. A new empty columns list is also created here, which
        // drops any columns held before.
        disabled = false;
        printable = true;
        tabIndex = DEFAULT_TAB_INDEX;
        tabStop = DEFAULT_TAB_STOP;
        columns = new List<FormControlGroup>();
    }

    @Override
    protected void initCallbacks()
    {
        // Each anonymous class is bound to this instance and forwards to the private create or add
        // methods below.
        propertiesFactory = new FormProperties.PropertiesSupplier() {
            @Override
            public FormProperties create() {
                return ListControl.this.createProperties();
            }
        }; propertiesSetter = new FormProperties.PropertiesVisitor() {
            @Override
            public void apply(FormProperties formProperties) {
                ListControl.this.setProperties(formProperties);
            }
        }; listenersFactory = new EventListeners.EventListenersFactory() {
            @Override
            public EventListeners invoke() {
                return ListControl.this.createEventListeners();
            }
        }; listenersSetter = new EventListeners.EventListenersSetter() {
            @Override
            public void invoke(EventListeners eventListeners) {
                ListControl.this.setEventListeners(eventListeners);
            }
        }; columnFactory = new FormControlGroup.FormControlGroupSupplier() {
            @Override
            public FormControlGroup invoke() {
                return ListControl.this.createColumn();
            }
        }; columnSetter = new FormControlGroup.FormControlGroupAction() {
            @Override
            public void invoke(FormControlGroup column) {
                ListControl.this.addColumn(column);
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
        // Attributes are written before any child element, while the start tag is still open.
        strm.writeStartElement(nsPrefix, xmlTag, null);
        if (name != null) strm.writeAttributeString("form:name", name);
        if (controlImplementation != null) strm.writeAttributeString("form:control-implementation", controlImplementation);
        strm.writeAttributeString("form:id", id);
        if (bind != null) strm.writeAttributeString("xforms:bind", bind);
        if (disabled) strm.writeAttributeString("form:disabled", (disabled ? "true" : "false"));
        if (! printable) strm.writeAttributeString("form:printable", (printable ? "true" : "false"));
        // tab index is only written when it differs from the default
        if (TypeConverter.toLong(tabIndex, 10) != TypeConverter.toLong(DEFAULT_TAB_INDEX, 10)) strm.writeAttributeString("form:tab-index", NumberParser.toString(tabIndex));
        // This always writes "false", because the line runs only when tabStop is false.
        if (! tabStop) strm.writeAttributeString("form:tab-stop", (tabStop ? "true" : "false"));
        if (title != null) strm.writeAttributeString("form:title", title);

        // Properties is written under the form prefix and event listeners under the office prefix,
        // whatever prefixes they were read with.
        if (properties != null) properties.writeElement("form", strm, "properties");
        if (eventListeners != null) eventListeners.writeElement("office", strm, "event-listeners");
        // Each column becomes a form:column element in list order; an empty list writes no
        // columns.
        for (FormControlGroup column : columns)
            column.writeElement("form", strm, "column");
        strm.writeEndElement();
    }

    /**
     * Return null until initCallbacks has run.
     */
    public FormProperties.PropertiesSupplier getPropertiesFactory() { return propertiesFactory; }
    public FormProperties.PropertiesVisitor getPropertiesSetter() { return propertiesSetter; }

    /**
     * Allows only one properties child and throws SystemException on a second; setProperties
     * replaces the child without that check.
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
     * Applies the same single-instance rule as createProperties to the event-listeners child.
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

    /**
     * Return null until initCallbacks has run.
     */
    public FormControlGroup.FormControlGroupSupplier getColumnFactory() { return columnFactory; }
    public FormControlGroup.FormControlGroupAction getColumnSetter() { return columnSetter; }

    /**
     * Unlike createProperties, this has no limit: each call appends a fresh empty column and
     * returns it for the caller to fill. The column is already in the list, so no further call is
     * needed to attach it.
     */
    private FormControlGroup createColumn()
    {
        FormControlGroup column = new FormControlGroup();
        columns.addItem(column);
        return column;
    }

    /**
     * Appends a column built elsewhere to the end of the list, after any columns that were read or
     * created earlier.
     */
    private void addColumn(FormControlGroup column)
    {
        columns.addItem(column);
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
    /// Gets/sets the value of the <c>form:tab-index</c> attribute.
    /// </summary>
    public long getTabIndex() { return tabIndex; }
    /**
     * Any value other than 0 makes writeElement emit form:tab-index through NumberParser.toString;
     * 0 leaves the attribute out.
     */
    public void setTabIndex(long value) { tabIndex = value; }

    /// <summary>
    /// Gets/sets the value of the <c>form:tab-stop</c> attribute.
    /// </summary>
    public boolean isTabStop() { return tabStop; }
    /**
     * Passing false makes writeElement emit form:tab-stop="false"; passing true leaves the
     * attribute out.
     */
    public void setTabStop(boolean value) { tabStop = value; }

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

    /// <summary>
    /// Gets an array of <c>form:column</c> elements.
    /// </summary>
    public FormControlGroup[] getColumns() { return columns.toArray(new FormControlGroup[0]); }

    /**
     * Delegate type that takes a list control: startTask runs apply(target) inside an AsyncCall
     * through AsyncInvoker.beginInvoke, and complete ends that call with endInvoke.
     */
    public static abstract class ListControlSetter extends MulticastDelegate
    {
        public abstract void apply(ListControl control);

        public final AsyncResult startTask(final ListControl target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ListControlSetter.this.apply(target);
                }
            });
        }

        public final void complete(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Same shape as ListControlSetter: apply runs inside the AsyncCall started by startTask, and
     * complete passes the AsyncResult to endInvoke.
     */
    public static abstract class ListControlHandler extends MulticastDelegate
    {
        public abstract void apply(ListControl control);

        public final AsyncResult startTask(final ListControl target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ListControlHandler.this.apply(target);
                }
            });
        }

        public final void complete(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * The async call stores the result of create() with pushResult. After endInvoke, complete
     * reads it back with peekResult and casts it to ListControl, so it needs the AsyncResult
     * returned by this factory's startTask.
     */
    public static abstract class ListControlFactory extends MulticastDelegate
    {
        public abstract ListControl create();

        public final AsyncResult startTask(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ListControlFactory.this.pushResult(ListControlFactory.this.create());
                }
            });
        }

        public final ListControl complete(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (ListControl) peekResult();
        }
    }
}

/*
 * Models an ODF form control element and reads it from and writes it to XML. The element has form:
 * and xforms: attributes, an optional properties child, an optional event-listeners child and any
 * number of option children. readElement fills the attributes through readAttributes and then
 * builds child objects by local name. writeElement emits the attributes, most only when they
 * differ from their defaults, followed by the children. reset sets those defaults and creates the
 * option list that reading and the option callbacks append to, and initCallbacks builds factory
 * and setter delegates that create or attach children on this instance.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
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
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;
import com.aspose.slides.internal.odf.DataSourceType;

public class FormControl5 extends ElementBase2
{

    private String name;
    private String controlImplementation;
    private String id;
    private String xformsBind;
    /**
     * disabled, dropdown, printable, tabStop and multiple each have a default constant below, and
     * writeElement writes each one only when it differs from that default.
     */
    private boolean disabled;
    private boolean dropdown;
    private boolean printable;
    /**
     * Unsigned 32-bit value kept in a long. NO_SIZE (0xFFFFFFFF, the largest unsigned 32-bit
     * value) marks it as unset.
     */
    private long size;
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private String boundColumn;
    private String dataField;
    private String listSource;
    /**
     * Index returned by DataSourceType.toIndex. NO_LIST_SOURCE_TYPE (0) means none, and
     * writeElement then omits the attribute.
     */
    private int listSourceType;
    private boolean multiple;
    private String xformsListSource;
    private FormProperties properties;
    private EventListeners eventListeners;
    /**
     * Created only in reset(), so reset must have run before readElement or the option callbacks
     * add to it.
     */
    private List<FormCheckbox> options;

    public static final boolean DEFAULT_DISABLED = false;
    public static final boolean DEFAULT_DROPDOWN = false;
    public static final boolean DEFAULT_PRINTABLE = true;
    public static final long NO_SIZE = 0xFFFFFFFFL;

    public static final long DEFAULT_TAB_INDEX = 0L;
    public static final boolean DEFAULT_TAB_STOP = true;
    public static final int NO_LIST_SOURCE_TYPE = 0;
    public static final boolean DEFAULT_MULTIPLE = false;

    @Override
    protected void readElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // Reads child nodes up to the matching end element; unknown child elements are skipped.
        boolean skipElement = false;
        while ((skipElement && !reader.skip() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName)))
        {
            skipElement = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Child elements are matched by local name against the first three map entries
                // (properties, event-listeners and option). The entries from index 3 on carry a
                // prefix, which a local name never has.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // A repeated properties child replaces the earlier one here, whereas
                        // createProperties throws in the same case.
                        properties = new FormProperties(reader);
                        break;
                    case 1:
                        eventListeners = new EventListeners(reader);
                        break;
                    case 2:
                    {
                        // Every option child is appended, so two option elements give two entries
                        // in the order they appear in the document.
                        FormCheckbox option = new FormCheckbox(reader);
                        options.addItem(option);
                        break;
                    }
                    default:
                        skipElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            // Attributes map to indices 3–19 of the shared map, because indices 0–2 are child
            // element names. Attributes that match no entry are ignored.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 3:
                    name = reader.getValue();
                    break;
                case 4:
                    controlImplementation = reader.getValue();
                    break;
                case 5:
                    id = reader.getValue();
                    break;
                case 6:
                    xformsBind = reader.getValue();
                    break;
                case 7:
                    disabled = NumberParser.toBoolean(reader.getValue());
                    break;
                case 8:
                    dropdown = NumberParser.toBoolean(reader.getValue());
                    break;
                case 9:
                    printable = NumberParser.toBoolean(reader.getValue());
                    break;
                case 10:
                    // Parsed as an unsigned 32-bit number and converted into the long field;
                    // tab-index below is read the same way.
                    size = TypeConverter.convert(NumberParser.parseUInt32(reader.getValue()), 11);
                    break;
                case 11:
                    tabIndex = TypeConverter.convert(NumberParser.parseUInt32(reader.getValue()), 11);
                    break;
                case 12:
                    tabStop = NumberParser.toBoolean(reader.getValue());
                    break;
                case 13:
                    title = reader.getValue();
                    break;
                case 14:
                    boundColumn = reader.getValue();
                    break;
                case 15:
                    dataField = reader.getValue();
                    break;
                case 16:
                    listSource = reader.getValue();
                    break;
                case 17:
                    // Stores the DataSourceType index for the text, which writeElement maps back
                    // with DataSourceType.toName.
                    listSourceType = DataSourceType.toIndex(reader.getValue());
                    break;
                case 18:
                    multiple = NumberParser.toBoolean(reader.getValue());
                    break;
                case 19:
                    xformsListSource = reader.getValue();
                    break;
            }
        }
        // Moves back to the element so that the isEmptyElement check in readElement refers to the
        // element itself.
        reader.moveToElement();
    }

    public FormControl5(XmlReader reader)
    {
        super(reader);
    }

    public FormControl5()
    {

    }

    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("properties", "event-listeners", "option", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:disabled", "form:dropdown", "form:printable", "form:size", "form:tab-index", "form:tab-stop", "form:title", "form:bound-column", "form:data-field", "form:list-source", "form:list-source-type", "form:multiple", "form:xforms-list-source");

    @Override
    protected void reset()
    {
        // Each default here is the value for which writeElement leaves the matching attribute out.
        disabled = DEFAULT_DISABLED;
        dropdown = DEFAULT_DROPDOWN;
        printable = DEFAULT_PRINTABLE;
        size = NO_SIZE;
        tabIndex = DEFAULT_TAB_INDEX;
        tabStop = DEFAULT_TAB_STOP;
        listSourceType = NO_LIST_SOURCE_TYPE;
        multiple = DEFAULT_MULTIPLE;

        // A fresh list on each reset discards any options that were added before.
        options = new List<FormCheckbox>();
    }

    @Override
    protected void initCallbacks()
    {
        // Each delegate calls back into this instance. The public getters return these fields,
        // which stay null until this method runs.
        propertiesFactory = new FormProperties.PropertiesSupplier()
        {
            @Override
            public FormProperties create()
            {
                return createProperties();
            }
        };
        propertiesSetter = new FormProperties.PropertiesVisitor()
        {
            @Override
            public void apply(FormProperties properties)
            {
                setProperties(properties);
            }
        };
        eventListenersFactory = new EventListeners.EventListenersFactory()
        {
            @Override
            public EventListeners invoke()
            {
                return createEventListeners();
            }
        };
        eventListenersSetter = new EventListeners.EventListenersSetter()
        {
            @Override
            public void invoke(EventListeners listeners)
            {
                setEventListeners(listeners);
            }
        };
        optionFactory = new FormCheckbox.CheckboxSupplier()
        {
            @Override
            public FormCheckbox create()
            {
                return createOption();
            }
        };
        optionSetter = new FormCheckbox.CheckboxAction()
        {
            @Override
            public void apply(FormCheckbox checkbox)
            {
                addOption(checkbox);
            }
        };
    }

    @Override
    protected void finish()
    {

    }

    @Override
    public void writeElement(String prefix, XmlWriter xmlWriter, String elementName)
    {
        // Attributes are written before any child element, since XmlWriter requires them ahead of
        // element content.
        xmlWriter.writeStartElement(prefix, elementName, null);
        if (name != null)
        {
            xmlWriter.writeAttributeString("form:name", name);
        }
        if (controlImplementation != null)
        {
            xmlWriter.writeAttributeString("form:control-implementation", controlImplementation);
        }
        xmlWriter.writeAttributeString("form:id", id);
        if (xformsBind != null)
        {
            xmlWriter.writeAttributeString("xforms:bind", xformsBind);
        }
        // Each boolean is written only when it differs from its default; for example,
        // form:printable="false" appears only after setPrintable(false).
        if (disabled)
        {
            xmlWriter.writeAttributeString("form:disabled", (disabled ? "true" : "false"));
        }
        if (dropdown)
        {
            xmlWriter.writeAttributeString("form:dropdown", (dropdown ? "true" : "false"));
        }
        if (!printable)
        {
            xmlWriter.writeAttributeString("form:printable", (printable ? "true" : "false"));
        }
        // form:size appears only when size differs from NO_SIZE; for example, a size of 5 writes
        // "5".
        if (TypeConverter.convert(Long.valueOf(size), 10) != TypeConverter.convert(Long.valueOf(NO_SIZE), 10))
        {
            xmlWriter.writeAttributeString("form:size", NumberParser.formatLong(size));
        }
        // tab-index is omitted while it equals DEFAULT_TAB_INDEX (0); for example, a tab index of
        // 3 writes "3".
        if (TypeConverter.convert(Long.valueOf(tabIndex), 10) != TypeConverter.convert(Long.valueOf(DEFAULT_TAB_INDEX), 10))
        {
            xmlWriter.writeAttributeString("form:tab-index", NumberParser.formatLong(tabIndex));
        }
        if (!tabStop)
        {
            xmlWriter.writeAttributeString("form:tab-stop", (tabStop ? "true" : "false"));
        }
        if (title != null)
        {
            xmlWriter.writeAttributeString("form:title", title);
        }
        if (boundColumn != null)
        {
            xmlWriter.writeAttributeString("form:bound-column", boundColumn);
        }
        if (dataField != null)
        {
            xmlWriter.writeAttributeString("form:data-field", dataField);
        }
        if (listSource != null)
        {
            xmlWriter.writeAttributeString("form:list-source", listSource);
        }
        if (listSourceType != NO_LIST_SOURCE_TYPE)
        {
            xmlWriter.writeAttributeString("form:list-source-type", DataSourceType.toName(listSourceType));
        }
        if (multiple)
        {
            xmlWriter.writeAttributeString("form:multiple", (multiple ? "true" : "false"));
        }
        if (xformsListSource != null)
        {
            xmlWriter.writeAttributeString("form:xforms-list-source", xformsListSource);
        }
        // Children follow the attributes in a fixed order: properties, then event-listeners, then
        // each option. Their prefixes are fixed and do not come from the prefix argument.
        if (properties != null)
        {
            properties.writeElement("form", xmlWriter, "properties");
        }
        if (eventListeners != null)
        {
            eventListeners.writeElement("office", xmlWriter, "event-listeners");
        }

        // Options are written in list order, each as a form:option child.
        Iterator iterator = options.iterator();
        while (iterator.hasNext())
        {
            ((FormCheckbox) iterator.next()).writeElement("form", xmlWriter, "option");
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Returns the delegate built in initCallbacks, which creates and attaches a properties child
     * when invoked.
     */
    public FormProperties.PropertiesSupplier getPropertiesFactory()
    {
        return propertiesFactory;
    }

    public FormProperties.PropertiesVisitor getPropertiesSetter()
    {
        return propertiesSetter;
    }

    private FormProperties.PropertiesSupplier propertiesFactory;
    private FormProperties.PropertiesVisitor propertiesSetter;

    /**
     * Creates and attaches a new properties child and returns it for the caller to fill. It throws
     * SystemException if one is already attached, whereas setProperties replaces it without any
     * check.
     */
    private FormProperties createProperties()
    {
        if (this.properties != null)
        {
            throw new SystemException("Only one <properties> element can be added.");
        }
        this.properties = new FormProperties();
        return this.properties;
    }

    private void setProperties(FormProperties value)
    {
        this.properties = value;
    }

    public EventListeners.EventListenersFactory getEventListenersFactory()
    {
        return eventListenersFactory;
    }

    public EventListeners.EventListenersSetter getEventListenersSetter()
    {
        return eventListenersSetter;
    }

    private EventListeners.EventListenersFactory eventListenersFactory;
    private EventListeners.EventListenersSetter eventListenersSetter;

    /**
     * Applies the same one-child rule as createProperties, here for the event listeners.
     */
    private EventListeners createEventListeners()
    {
        if (this.eventListeners != null)
        {
            throw new SystemException("Only one <event_listeners> element can be added.");
        }
        this.eventListeners = new EventListeners();
        return this.eventListeners;
    }

    private void setEventListeners(EventListeners value)
    {
        this.eventListeners = value;
    }

    /**
     * Returns the delegate built in initCallbacks, which appends a new option each time it is
     * invoked.
     */
    public FormCheckbox.CheckboxSupplier getOptionFactory()
    {
        return optionFactory;
    }

    public FormCheckbox.CheckboxAction getOptionSetter()
    {
        return optionSetter;
    }

    private FormCheckbox.CheckboxSupplier optionFactory;
    private FormCheckbox.CheckboxAction optionSetter;

    /**
     * Unlike the properties factory, this one allows any number of options; each new option is
     * appended to the list and returned.
     */
    private FormCheckbox createOption()
    {
        FormCheckbox option = new FormCheckbox();
        options.addItem(option);
        return option;
    }

    private void addOption(FormCheckbox option)
    {
        options.addItem(option);
    }

    public String getName()
    {
        return name;
    }

    public void setName(String value)
    {
        name = value;
    }

    public String getControlImplementation()
    {
        return controlImplementation;
    }

    public void setControlImplementation(String value)
    {
        controlImplementation = value;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String value)
    {
        id = value;
    }

    public String getXformsBind()
    {
        return xformsBind;
    }

    public void setXformsBind(String value)
    {
        xformsBind = value;
    }

    public boolean getDisabled()
    {
        return disabled;
    }

    public void setDisabled(boolean value)
    {
        disabled = value;
    }

    public boolean getDropdown()
    {
        return dropdown;
    }

    public void setDropdown(boolean value)
    {
        dropdown = value;
    }

    public boolean getPrintable()
    {
        return printable;
    }

    public void setPrintable(boolean value)
    {
        printable = value;
    }

    public long getSize()
    {
        return size;
    }

    public void setSize(long value)
    {
        size = value;
    }

    public long getTabIndex()
    {
        return tabIndex;
    }

    public void setTabIndex(long value)
    {
        tabIndex = value;
    }

    public boolean getTabStop()
    {
        return tabStop;
    }

    public void setTabStop(boolean value)
    {
        tabStop = value;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String value)
    {
        title = value;
    }

    public String getBoundColumn()
    {
        return boundColumn;
    }

    public void setBoundColumn(String value)
    {
        boundColumn = value;
    }

    public String getDataField()
    {
        return dataField;
    }

    public void setDataField(String value)
    {
        dataField = value;
    }

    public String getListSource()
    {
        return listSource;
    }

    public void setListSource(String value)
    {
        listSource = value;
    }

    public int getListSourceType()
    {
        return listSourceType;
    }

    public void setListSourceType(int value)
    {
        listSourceType = value;
    }

    public boolean getMultiple()
    {
        return multiple;
    }

    public void setMultiple(boolean value)
    {
        multiple = value;
    }

    public String getXformsListSource()
    {
        return xformsListSource;
    }

    public void setXformsListSource(String value)
    {
        xformsListSource = value;
    }

    public FormProperties getProperties()
    {
        return properties;
    }

    public EventListeners getEventListeners()
    {
        return eventListeners;
    }

    /**
     * Returns the current options as an array.
     */
    public FormCheckbox[] getOptions()
    {
        return options.toArray(new FormCheckbox[0]);
    }

    /**
     * Runs apply on a given control through AsyncInvoker. schedule returns the handle that waitFor
     * takes to end the call.
     */
    public static abstract class ControlCallback extends MulticastDelegate
    {
        public abstract void apply(FormControl5 control);

        public final AsyncResult schedule(final FormControl5 control, StreamContext asyncContext, Object state)
        {
            final AsyncCall asyncOp = new AsyncCall(this, asyncContext, state)
            {
                @Override
                public void invoke()
                {
                    ControlCallback.this.apply(control);
                }
            };
            return AsyncInvoker.beginInvoke(asyncOp);
        }

        public final void waitFor(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Uses the same scheduling scheme as ControlCallback.
     */
    public static abstract class ControlCallbackAsync extends MulticastDelegate
    {
        public abstract void apply(FormControl5 control);

        public final AsyncResult schedule(final FormControl5 control, StreamContext asyncContext, Object state)
        {
            final AsyncCall asyncOp = new AsyncCall(this, asyncContext, state)
            {
                @Override
                public void invoke()
                {
                    ControlCallbackAsync.this.apply(control);
                }
            };
            return AsyncInvoker.beginInvoke(asyncOp);
        }

        public final void waitFor(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * The scheduled call pushes the result of compute(). waitFor ends the call and returns that
     * result as a FormControl5.
     */
    public static abstract class ControlFactory extends MulticastDelegate
    {
        public abstract FormControl5 compute();

        public final AsyncResult schedule(StreamContext asyncContext, Object state)
        {
            final AsyncCall asyncOp = new AsyncCall(this, asyncContext, state)
            {
                @Override
                public void invoke()
                {
                    ControlFactory.this.pushResult(ControlFactory.this.compute());
                }
            };
            return AsyncInvoker.beginInvoke(asyncOp);
        }

        public final FormControl5 waitFor(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (FormControl5) peekResult();
        }
    }
}

/*
 * Holds the settings of one form control, reads them from an XML element and writes them back out.
 * readElement keeps the element's name, lets parseAttributes fill the fields from the form: and
 * xforms: attributes, and then walks the children. It builds a FormProperties, an EventListeners
 * and any number of FormLabel items from them, and skips every other child. writeElement emits the
 * same attributes and children, but leaves out booleans equal to their defaults and numbers equal
 * to their sentinels. reset assigns those defaults and creates the item list that reading, writing
 * and the item callbacks all rely on.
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
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;
import com.aspose.slides.internal.odf.DataSourceType;

/**
 * writeElement treats each DEFAULT_, UNSET_, ZERO_ and NO_ constant as "not given", so a field
 * that still holds its constant produces no attribute.
 */
public class FormControl extends ElementBase2
{
	private String name;

	/**  
	Determines the type of control being described.
	*/
	private String controlImplementation;
    private String id;
	private String bind;
	private String currentValue;

	/**  
	Determines whether the control is disabled.
	*/
	private boolean disabled;

	/**  
	Determines whether the control has a drop-down.
	*/
	private boolean dropdown;
	/**
	 * Holds UNSET_MAX_LENGTH until a form:max-length attribute or setMaxLength replaces it, and
	 * only other values are written.
	 */
	private long maxLength;
	private boolean printable;

	/**  
	Determines whether data can be modified.
	*/
	private boolean readOnly;
	/**
	 * Like maxLength, UNSET_SIZE here means no form:size is written.
	 */
	private long size;
	/**
	 * Zero is the default, so a tab index of 0 is never written.
	 */
	private long tabIndex;

	/**  
	Determines whether the control is included in the tabbing order; that is, whether the user can change focus to this control by using the TAB key.
	*/
	private boolean tabStop;
	private String title;
	private String value;

	/**  
	Determines whether empty string values are converted to NULL values for the data field.
	*/
	private boolean convertEmptyToNull;
	private String dataField;
	private String listSource;
	/**
	 * Holds the index that DataSourceType.toIndex returned for form:list-source-type, and
	 * NO_LIST_SOURCE_TYPE when none was read.
	 */
	private int listSourceType;
	/**
	 * Has three states: -1 means not given, 0 means false and 1 means true, as set by
	 * parseAttributes.
	 */
	private byte autoComplete;
    /**
     * At most one of each can be made through createProperties and createEventListeners, which
     * both throw on a second call.
     */
    private FormProperties properties;
    private EventListeners eventListeners;
    private List<FormLabel> items;
	
    /**
     * These adapters stay null until initCallbacks builds them, and each one forwards to a private
     * method of this control.
     */
    private FormProperties.PropertiesSupplier propertiesFactory;
    private FormProperties.PropertiesVisitor propertiesSetter;
    private EventListeners.EventListenersFactory eventListenersFactory;
    private EventListeners.EventListenersSetter eventListenersSetter;
    private FormLabel.Producer itemFactory;
    private FormLabel.Consumer itemAdder;
	
	public static final boolean DEFAULT_DISABLED = false;
    public static final boolean DEFAULT_DROPDOWN = false;
    /**
     * This is a sentinel compared against in writeElement, not a real limit.
     */
    public static final long UNSET_MAX_LENGTH = 4294967295L;
    public static final boolean DEFAULT_PRINTABLE = true;
    public static final boolean DEFAULT_READ_ONLY = false;
    public static final long UNSET_SIZE = 4294967295L;
    public static final long ZERO_TAB_INDEX = 0L;
    public static final boolean DEFAULT_TAB_STOP = true;
    public static final boolean DEFAULT_CONVERT_EMPTY = false;
    public static final int NO_LIST_SOURCE_TYPE = 0;
    /**
     * This value is kept apart from 0 and 1, so that "not given" differs from an explicit false.
     */
    public static final byte NO_AUTO_COMPLETE = -1;
	
	/**
	 * Indices 0 to 2 are child element names matched in readElement, and indices 3 to 22 are
	 * attribute names matched in parseAttributes. The case numbers in both switches are positions
	 * in this list, so inserting or reordering a key shifts every case after it.
	 */
	private static final StringSwitchMap PROPERTY_KEYS = new StringSwitchMap("properties", "event-listeners", "item", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:current-value", "form:disabled", "form:dropdown", "form:max-length", "form:printable", "form:readonly", "form:size", "form:tab-index", "form:tab-stop", "form:title", "form:value", "form:convert-empty-to-null", "form:data-field", "form:list-source", "form:list-source-type", "form:auto-complete");
    
	@Override
	protected void readElement(XmlReader reader)
	{
		// The name is taken before the reader moves, because the loop below must find this
		// element's own end tag after it has read past the children.
		String elementName = reader.getLocalName();
			parseAttributes(reader);
		
		// An empty element has no children and no end tag, so entering the loop would start
		// reading the parent's following nodes.
		if (reader.isEmptyElement())
        {
            return;
        }
		
		// temp becomes true after reader.skip(), which already leaves the reader on the next node.
		// The loop condition then examines that node rather than calling read(), which would pass
		// over it. At end of file it falls back to read(), which ends the loop.
		boolean temp = false;
        while ((temp && !reader.isEof()) || reader.read())
		{
			// node type 15 closes an element; stop at the end of this one
			if (reader.getNodeType() == XmlNodeType.EndElement)
			{				
                // Only local names are compared, and nested children never reach this check
                // because their constructors or skip() consume them.
                if(StringHelper.areEqual(reader.getLocalName(), elementName))
                {
                    break;
                }
			}
			
			temp = false;
			// node type 1 is a child element
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (PROPERTY_KEYS.indexOf(reader.getLocalName()))
				{
					// A later properties or event-listeners child replaces the object built from
					// an earlier one, with no check like the one in createProperties.
					case 0: properties = new FormProperties(reader); break;
					case 1: eventListeners = new EventListeners(reader); break;
					// Items are appended in document order, which writeElement keeps when it
					// writes them.
					case 2: FormLabel formLabel = new FormLabel(reader); items.addItem(formLabel); break;
					// An unknown child is skipped together with its whole subtree.
					default: reader.skip(); temp = true; break;
				}
			}
		}
	}
	
	private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not control settings and could not match a key.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // For example, form:disabled="true" gives index 8, so disabled becomes the parsed
            // boolean. A name that is not in the list gives the default branch and is ignored.
            switch (PROPERTY_KEYS.indexOf(getAttributeName(reader)))
            {
                case 3: name = reader.getValue(); break;
				case 4: controlImplementation = reader.getValue(); break;
                case 5: id = reader.getValue(); break;
				case 6: bind = reader.getValue(); break;
				case 7: currentValue = reader.getValue(); break;
                case 8: disabled = XmlValueConverter.parseBoolean(reader.getValue()); break;
                case 9: dropdown = XmlValueConverter.parseBoolean(reader.getValue()); break;
                // The value is parsed by XmlValueConverter and then converted by TypeConverter to
                // the long field, and the same steps apply to size and tab-index.
                case 10: maxLength = TypeConverter.convertTo(XmlValueConverter.parseNumber(reader.getValue()), 11); break;
                case 11: printable = XmlValueConverter.parseBoolean(reader.getValue()); break;
                case 12: readOnly = XmlValueConverter.parseBoolean(reader.getValue()); break;
                case 13: size = TypeConverter.convertTo(XmlValueConverter.parseNumber(reader.getValue()), 11); break;
                case 14: tabIndex = TypeConverter.convertTo(XmlValueConverter.parseNumber(reader.getValue()), 11); break;
                case 15: tabStop = XmlValueConverter.parseBoolean(reader.getValue()); break;
                case 16: title = reader.getValue(); break;
				case 17: value = reader.getValue(); break;
                case 18: convertEmptyToNull = XmlValueConverter.parseBoolean(reader.getValue()); break;
				case 19: dataField = reader.getValue(); break;
				case 20: listSource = reader.getValue(); break;
                // The text is stored as the index from DataSourceType, and writeElement turns it
                // back with DataSourceType.toName.
                case 21: listSourceType = DataSourceType.toIndex(reader.getValue()); break;
                // Any value that parses to false stores 0, so once the attribute is present the
                // field never stays at NO_AUTO_COMPLETE.
                case 22: autoComplete = XmlValueConverter.parseBoolean(reader.getValue()) ? (byte)1 : (byte)0; break;
                default: break;
            }
        }
        // This returns the reader to the element, so isEmptyElement in readElement tests the
        // element and not its last attribute.
        reader.moveToElement();
    }
    
    public FormControl(XmlReader reader)
	{
		super(reader);
	}
	
	public FormControl()
	{
	}
	
	/**
	 * This also replaces items with a new empty list, so calling it on a filled control drops its
	 * items.
	 */
	@Override
	protected void reset()
	{
		disabled = DEFAULT_DISABLED;
		dropdown = DEFAULT_DROPDOWN;
        maxLength = UNSET_MAX_LENGTH;
		printable = DEFAULT_PRINTABLE;
		readOnly = DEFAULT_READ_ONLY;
        size = UNSET_SIZE;
		tabIndex = ZERO_TAB_INDEX;
		tabStop = DEFAULT_TAB_STOP;
		convertEmptyToNull = DEFAULT_CONVERT_EMPTY;
        listSourceType = NO_LIST_SOURCE_TYPE;
        autoComplete = NO_AUTO_COMPLETE;
		items = new List<FormLabel>();
    }
	
	/**
	 * Each adapter calls back into this instance, which lets outside code create or attach child
	 * objects without access to the private methods.
	 */
	@Override
	protected void initCallbacks()
	{
		propertiesFactory = new FormProperties.PropertiesSupplier()
        {
            @Override
            public FormProperties create()
            {
                return FormControl.this.createProperties();
            }
        };
        
        propertiesSetter = new FormProperties.PropertiesVisitor()
        {
            @Override
            public void apply(FormProperties t)
            {
                FormControl.this.setProperties(t);
            }
        };
                
        eventListenersFactory = new EventListeners.EventListenersFactory()
        {
            @Override
            public EventListeners invoke()
            {
                return FormControl.this.createEventListeners();
            }
        };
        
        eventListenersSetter = new EventListeners.EventListenersSetter()
        {
            @Override
            public void invoke(EventListeners t)
            {
                FormControl.this.setEventListeners(t);
            }
        };
        
        itemFactory = new FormLabel.Producer()
        {
            @Override
            public FormLabel invoke()
            {
                return FormControl.this.createItem();
            }
        };
        
        itemAdder = new FormLabel.Consumer()
        {
            @Override
            public void invoke(FormLabel t)
            {
                FormControl.this.addItem(t);
            }
        };
	}
	
	@Override
	protected  void finish()
	{
	}
        
    @Override
	public  void writeElement(String prefix, XmlWriter writer, String localName)
    {
        // The caller picks the element's prefix and local name, while every attribute below is
        // written with its prefix fixed in the string.
        writer.writeStartElement(prefix, localName, null);
		if (name != null)
			writer.writeAttribute("form:name", name);
		if (controlImplementation != null)
			writer.writeAttribute("form:control-implementation", controlImplementation);
		writer.writeAttribute("form:id", id);
		if (bind != null)
			writer.writeAttribute("xforms:bind", bind);
		writer.writeAttribute("form:current-value", currentValue);
        // A boolean is written only when it differs from its default. For example, printable set
        // to false writes form:printable="false", while true writes nothing.
        if (disabled != DEFAULT_DISABLED)
            writer.writeAttribute("form:disabled", disabled == true ? "true" : "false");
        if (dropdown != DEFAULT_DROPDOWN)
            writer.writeAttribute("form:dropdown", dropdown == true ? "true" : "false");
        // Both sides pass through the same TypeConverter step before comparison. A maxLength of 20
        // writes form:max-length formatted by XmlValueConverter, and 4294967295 writes nothing.
        if (TypeConverter.convertTo(Long.valueOf(maxLength), 10) != TypeConverter.convertTo(Long.valueOf(UNSET_MAX_LENGTH), 10))
            writer.writeAttribute("form:max-length", XmlValueConverter.formatNumber(maxLength));
        if (printable != DEFAULT_PRINTABLE)
            writer.writeAttribute("form:printable", printable == true ? "true" : "false");
        if (readOnly != DEFAULT_READ_ONLY)
            writer.writeAttribute("form:readonly", readOnly == true ? "true" : "false");
        if (TypeConverter.convertTo(Long.valueOf(size), 10) != TypeConverter.convertTo(Long.valueOf(UNSET_SIZE), 10))
            writer.writeAttribute("form:size", XmlValueConverter.formatNumber(size));
        if (TypeConverter.convertTo(Long.valueOf(tabIndex), 10) != TypeConverter.convertTo(Long.valueOf(ZERO_TAB_INDEX), 10))
            writer.writeAttribute("form:tab-index", XmlValueConverter.formatNumber(tabIndex));
        if (tabStop != DEFAULT_TAB_STOP)
            writer.writeAttribute("form:tab-stop", tabStop == true ? "true" : "false");
		if (title != null)
			writer.writeAttribute("form:title", title);
		writer.writeAttribute("form:value", value);
        if (convertEmptyToNull != DEFAULT_CONVERT_EMPTY)
            writer.writeAttribute("form:convert-empty-to-null", convertEmptyToNull == true ? "true" : "false");
		if (dataField != null)
			writer.writeAttribute("form:data-field", dataField);
		if (listSource != null)
			writer.writeAttribute("form:list-source", listSource);
		// A list source type of 0 is not written. Any other value is formatted by DataSourceType.
		if (listSourceType != NO_LIST_SOURCE_TYPE)
			writer.writeAttribute("form:list-source-type", DataSourceType.toName(listSourceType));
		// A value of 1 writes "true", and any other value apart from -1 writes "false".
		if (autoComplete != NO_AUTO_COMPLETE)
			writer.writeAttribute("form:auto-complete", autoComplete == 1 ? "true" : "false");
        // Children follow the attributes in a fixed order: properties with the form prefix, then
        // event-listeners with the office prefix, then items.
        if (properties != null)
        {
            properties.writeElement("form", writer, "properties");
        }
        if (eventListeners != null)
        {
            eventListeners.writeElement("office", writer, "event-listeners");
        }
		
		// Each item is written as form:item, in list order.
		Iterator iterator = items.iterator();
		while (iterator.hasNext())
		{
			((FormLabel) iterator.next()).writeElement("form", writer, "item");
		}
		writer.writeEndElement();
	}
	
	/**
	 * This returns null until initCallbacks has run.
	 */
	public FormProperties.PropertiesSupplier getPropertiesFactory()
    {
        return propertiesFactory;
    }

    public FormProperties.PropertiesVisitor getPropertiesSetter()
    {
        return propertiesSetter;
    }
    
    /**
     * It throws SystemException if properties already exist, and otherwise stores a new empty
     * object and returns it for the caller to fill.
     */
    private FormProperties createProperties()
    {
        if (properties != null)
            throw new SystemException("Only one <properties> element can be added.");
        properties = new FormProperties();
        return properties;
    }
    
    /**
     * Unlike createProperties this does no check, so it replaces any existing value and accepts
     * null, which leaves properties out of the output.
     */
    private void setProperties(FormProperties value)
    {
        properties = value;
    }
    
    public EventListeners.EventListenersFactory getEventListenersFactory()
    {
        return eventListenersFactory;
    }
    
    public EventListeners.EventListenersSetter getEventListenersSetter()
    {
        return eventListenersSetter;
    }
    
    /**
     * As with createProperties, a second call throws instead of replacing the first object.
     */
    private EventListeners createEventListeners()
    {
        if (eventListeners != null)
			throw new SystemException("Only one <event_listeners> element can be added.");
        eventListeners = new EventListeners();
        return eventListeners;
    }
    
    private void setEventListeners(EventListeners value)
    {
        eventListeners = value;
    }
    
	public FormLabel.Producer getItemFactory()
    {
        return itemFactory;
    }

    public FormLabel.Consumer getItemAdder()
    {
        return itemAdder;
    }
    
	/**
	 * The item is added to the list before it is returned, so the caller fills an item that is
	 * already part of the control.
	 */
	private FormLabel createItem()
    {
        FormLabel item = new FormLabel();
        items.addItem(item);
        return item;
    }
    
	/**
	 * There is no duplicate check, so adding the same item twice writes it twice.
	 */
	private void addItem(FormLabel item)
    {
        items.addItem(item);
    }
	
	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		this.name = value;
	}

	public String getControlImplementation()
	{
		return controlImplementation;
	}

	public void setControlImplementation(String value)
	{
		this.controlImplementation = value;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String value)
	{
		this.id = value;
	}

	public String getBind()
	{
		return bind;
	}

	public void setBind(String value)
	{
		this.bind = value;
	}

	public String getCurrentValue()
	{
		return currentValue;
	}

	public void setCurrentValue(String value)
	{
		this.currentValue = value;
	}

	public boolean isDisabled()
	{
		return disabled;
	}

	public void setDisabled(boolean value)
    {
		disabled = value;
	}

	public boolean isDropdown()
	{
		return dropdown;
	}

	public void setDropdown(boolean value)
    {
		dropdown = value;
	}

	public long getMaxLength()
	{
		return maxLength;
	}

	public void setMaxLength(long value)
	{
		maxLength = value;
	}

	public boolean isPrintable()
	{
		return printable;
	}

	public void setPrintable(boolean value)
    {
		printable = value;
	}

	public boolean isReadOnly()
	{
		return readOnly;
	}

	public void setReadOnly(boolean value)
	{
		readOnly = value;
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

	public boolean isTabStop()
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
		this.title = value;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public boolean isConvertEmptyToNull()
	{
		return convertEmptyToNull;
	}

	public void setConvertEmptyToNull(boolean value)
	{
		convertEmptyToNull = value;
	}

	public String getDataField()
	{
		return dataField;
	}

	public void setDataField(String value)
	{
		this.dataField = value;
	}

	public String getListSource()
	{
		return listSource;
	}

	public void setListSource(String value)
	{
		this.listSource = value;
	}

	public int getListSourceType()
	{
		return listSourceType;
	}

	/**
	 * Zero omits the attribute, and any other value is passed to DataSourceType.toName when
	 * writing.
	 */
	public void setListSourceType(int value)
	{
		listSourceType = value;
	}

	public byte getAutoComplete()
	{
		return autoComplete;
	}

	/**
	 * -1 leaves form:auto-complete out, 1 writes "true", and any other value writes "false".
	 */
	public void setAutoComplete(byte value)
	{
		autoComplete = value;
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
	 * This needs items to have been created by reset.
	 */
	public FormLabel[] getItems()
	{
		return items.toArray(new FormLabel[0]);
	}
	
	/**
	 * start wraps perform(t) in an AsyncCall carrying the context and state, hands it to
	 * AsyncInvoker.beginInvoke and returns the handle. complete passes that handle to endInvoke.
	 */
	public abstract static class FormControlAction extends MulticastDelegate
    {
        public abstract void perform(FormControl t);

        public final AsyncResult start(final FormControl t, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    FormControlAction.this.perform(t);
                }
            });
        }

        public final void complete(AsyncResult formControlAsyncResult)
        {
            AsyncInvoker.endInvoke(this, formControlAsyncResult);
        }
    }

    /**
     * This has the same shape as FormControlAction: start runs perform through AsyncInvoker and
     * complete ends the call.
     */
    public abstract static class FormControlCallback extends MulticastDelegate
    {

        public abstract void perform(FormControl t);

        public final AsyncResult start(final FormControl t, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    FormControlCallback.this.perform(t);
                }
            });
        }

        public final void complete(AsyncResult formControlAsyncResult)
        {
            AsyncInvoker.endInvoke(this, formControlAsyncResult);
        }
    }

    /**
     * The call stores compute's result with pushResult. complete calls endInvoke and then returns
     * that stored value through peekResult, cast to FormControl.
     */
    public abstract static class FormControlFactory extends MulticastDelegate
    {
        public abstract FormControl compute();

        public final AsyncResult start(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    FormControlFactory.this.pushResult(FormControlFactory.this.compute());
                }
            });
        }

        public final FormControl complete(AsyncResult formControlAsyncResult)
        {
            AsyncInvoker.endInvoke(this, formControlAsyncResult);
            return (FormControl)peekResult();
        }
    }
}

/*
 * Holds the attributes and two optional child elements of an OpenDocument form checkbox, reads
 * them from an XmlReader and writes them back through an XmlWriter. Reading starts in readElement,
 * which first hands the attribute list to readAttributes and then walks the children, building a
 * FormProperties or EventListeners from the reader for the two child names it knows; both methods
 * look names up in one shared NameIndex. reset fills the non-string fields with the DEFAULT_
 * constants, and writeElement leaves out any of those attributes whose value still equals its
 * default. initCallbacks builds adapter objects that let other code create or replace the two
 * child elements later, and the three nested delegate classes wrap a method that takes or returns
 * a CheckBox for use with AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.CheckStateConverter;
import com.aspose.slides.internal.odf.ImageAlignConverter;
import com.aspose.slides.internal.odf.ImagePositionConverter;
import com.aspose.slides.internal.odf.VisualEffectConverter;

/**
 OpenDocument checkbox control.
 
*/
public class CheckBox extends ElementBase2
{
	/**
	 * Written as form:name only when not null; the name parameter of writeElement shadows this
	 * field, which is why that method uses this.name.
	 */
	private String name;

	private String controlImplementation;

	/**
	 * Unlike most string attributes here, form:id is passed to the writer even when this field is
	 * null.
	 */
	private String id;

	private String dataBinding;

	private boolean disabled;

	private String label;

	private boolean printable;

	/**
	 * Holds the unsigned 32-bit value parsed from form:tab-index; setTabIndex stores any long
	 * without checking it.
	 */
	private long tabIndex;

	private boolean tabStop;

	private String title;

	/**
	 * Like id, written by writeElement whether or not it is null.
	 */
	private String value;

	private String dataField;

	/**
	 * Holds a code produced by VisualEffectConverter.parse and turned back into text by its format
	 * method when writing; imagePosition and imageAlign follow the same pattern with their own
	 * converters.
	 */
	private int visualEffect;

	private int imagePosition;

	private int imageAlign;

	/**
	 * Both currentState and state hold CheckStateConverter codes, for form:current-state and
	 * form:state respectively, and each is compared with its own default when writing.
	 */
	private int currentState;

	private boolean tristate;

	private int state;

	/**
	 * At most one of each child element is kept: it is set while reading or through the setter
	 * callback, and createProperties and createEventListeners throw if their field is already
	 * non-null.
	 */
	private FormProperties properties;

	private EventListeners eventListeners;

	/**
	 * The four adapter fields are filled by initCallbacks and handed out by their getters; until
	 * initCallbacks has run, those getters return null.
	 */
	private FormProperties.PropertiesSupplier propertiesSupplier;

	private FormProperties.PropertiesVisitor propertiesCallback;

	private EventListeners.EventListenersFactory eventListenersSupplier;

	private EventListeners.EventListenersSetter eventListenersCallback;

	/**
	 <code>form:disabled</code> attribute default=<c>false</c>.
	 
*/
	public static final boolean DEFAULT_DISABLED = false;

	/**
	 <code>form:printable</code> attribute default=<c>true</c>.
	 
*/
	public static final boolean DEFAULT_PRINTABLE = true;

	/**
	 <code>form:tab-index</code> attribute default=<c>0</c>.
	 
*/
	public static final long DEFAULT_TAB_INDEX = 0;

	/**
	 <code>form:tab-stop</code> attribute default=<c>true</c>.
	 
*/
	public static final boolean DEFAULT_TAB_STOP = true;

	/**
	 <code>form:visual-effect</code> attribute default=<c>0</c>.
	 
*/
	public static final int DEFAULT_VISUAL_EFFECT = 0;

	/**
	 <code>form:image-position</code> attribute default=<c>0</c>.
	 
*/
	public static final int DEFAULT_IMAGE_POSITION = 0;

	/**
	 <code>form:image-align</code> attribute default=<c>center</c>.
	 
*/
	public static final int DEFAULT_IMAGE_ALIGN = ImageAlignConverter.parse("center");

	/**
	 <code>form:current-state</code> attribute default=<c>0</c>.
	 
*/
	public static final int DEFAULT_CURRENT_STATE = 0;

	/**
	 <code>form:is-tristate</code> attribute default=<c>false</c>.
	 
*/
	public static final boolean DEFAULT_TRISTATE = false;

	/**
	 <code>form:state</code> attribute default=<c>unchecked</c>.
	 
*/
	public static final int DEFAULT_STATE = CheckStateConverter.parse("unchecked");

	/**
	 * Shared lookup for both child element names and attribute names: positions 0 and 1 are the
	 * children handled in readElement, 2 through 19 the attributes handled in readAttributes, so
	 * inserting or reordering a name shifts every case number after it. For example form:state
	 * sits at position 19 and reaches the last case of readAttributes.
	 */
	private static final NameIndex PROPERTY_ATTRIBUTES = new NameIndex("properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:disabled", "form:label", "form:printable", "form:tab-index", "form:tab-stop", "form:title", "form:value", "form:data-field", "form:visual-effect", "form:image-position", "form:image-align", "form:current-state", "form:is-tristate", "form:state");

	@Override
	protected void readElement(XmlReader reader)
	{
		// The element's own name is captured before the attributes are read, so the loop below can
		// compare it with the name of each end event.
		String elementName = reader.getName();
		readAttributes(reader);
		// A self-closing element has no children to walk, so reading stops after its attributes.
		if (reader.isEmptyElement())
		{
			return;
		}
		// Set when a child name is not in the index and the child is skipped. While it is set and the
		// input has not ended, the loop condition does not call hasNext.
		boolean unknown = false;
		for(;;)
		{
			// When hasNext returns false the loop ends, even if no matching end tag was seen.
			if (unknown && !reader.isEndOfElement() || reader.hasNext()) {}
			else
			{
				break;
			}
			// 15: end of this element
			if (reader.getEventType() == 15 && StringHelper.equals(reader.getName(), elementName))
			{
				break;
			}
			// 1: start of a child element
			if ((unknown = false) || reader.getEventType() != 1)
			{
				continue;
			}
			// A name at positions 2 to 19, which are attribute names, falls into the default case
			// like any unlisted child name.
			switch (PROPERTY_ATTRIBUTES.indexOf(reader.getName()))
			{
				case 0: 
					// The FormProperties constructor reads the child from the same reader; a
					// second properties child replaces the first.
					properties = new FormProperties(reader);
					break;
				case 1: 
					eventListeners = new EventListeners(reader);
					break;
				default: 
					// Unknown children are skipped here, and the flag then lets the next loop
					// check test isEndOfElement instead of calling hasNext.
					reader.skip();
					unknown = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		// Walks the attributes of the current start tag; unlisted names and index positions 0 and
		// 1 match no case and are ignored.
		while (reader.nextAttribute())
		{
			// An attribute named exactly xmlns is passed over before the lookup.
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			// The lookup uses the inherited getAttributeName, while the xmlns test above uses the
			// reader's own attribute name.
			switch (PROPERTY_ATTRIBUTES.indexOf(getAttributeName(reader)))
			{
				case 2: 
					name = reader.getAttributeValue();
					break;
				case 3: 
					controlImplementation = reader.getAttributeValue();
					break;
				case 4: 
					id = reader.getAttributeValue();
					break;
				case 5: 
					dataBinding = reader.getAttributeValue();
					break;
				case 6: 
					// An attribute that is present replaces the default set by reset.
					disabled = XmlValues.parseBoolean(reader.getAttributeValue());
					break;
				case 7: 
					label = reader.getAttributeValue();
					break;
				case 8: 
					printable = XmlValues.parseBoolean(reader.getAttributeValue());
					break;
				case 9: 
					// The unsigned 32-bit parse result is passed through TypeConverter before
					// being stored in the long field.
					tabIndex = TypeConverter.convert(XmlValues.parseUInt32(reader.getAttributeValue()), 11);
					break;
				case 10: 
					tabStop = XmlValues.parseBoolean(reader.getAttributeValue());
					break;
				case 11: 
					title = reader.getAttributeValue();
					break;
				case 12: 
					value = reader.getAttributeValue();
					break;
				case 13: 
					dataField = reader.getAttributeValue();
					break;
				case 14: 
					visualEffect = VisualEffectConverter.parse(reader.getAttributeValue());
					break;
				case 15: 
					imagePosition = ImagePositionConverter.parse(reader.getAttributeValue());
					break;
				case 16: 
					imageAlign = ImageAlignConverter.parse(reader.getAttributeValue());
					break;
				case 17: 
					// form:current-state and form:state share CheckStateConverter, so both fields
					// use the same set of codes.
					currentState = CheckStateConverter.parse(reader.getAttributeValue());
					break;
				case 18: 
					tristate = XmlValues.parseBoolean(reader.getAttributeValue());
					break;
				case 19: 
					state = CheckStateConverter.parse(reader.getAttributeValue());
					break;
			}
		}

		reader.skipElement();
	}

	/** 
	 Constructor.
	 
	 <param name="reader">Reader to read this control.</param>
	
*/
	public CheckBox(XmlReader reader)
	{
		super(reader);
	}

	/** 
	 Constructor.
	
*/
	public CheckBox()
	{
		super();
	}

	@Override
	protected void reset()
	{
		// Gives each non-string field its attribute default, matching the comparisons in
		// writeElement so an untouched control writes none of these attributes; string fields and
		// child elements are left as they are. For example, after reset printable is true, so
		// form:printable is omitted until setPrintable(false) is called.
		disabled = DEFAULT_DISABLED;
		printable = DEFAULT_PRINTABLE;
		tabIndex = DEFAULT_TAB_INDEX;
		tabStop = DEFAULT_TAB_STOP;
		visualEffect = DEFAULT_VISUAL_EFFECT;
		imagePosition = DEFAULT_IMAGE_POSITION;
		imageAlign = DEFAULT_IMAGE_ALIGN;
		currentState = DEFAULT_CURRENT_STATE;
		tristate = DEFAULT_TRISTATE;
		state = DEFAULT_STATE;
	}

	@Override
	protected void initCallbacks()
	{
		// Each adapter forwards to a private method of this instance, so whoever holds the adapter
		// acts on this checkbox's child elements.
		propertiesSupplier = new FormProperties.PropertiesSupplier()
		{
			@Override
			public FormProperties create()
			{
				return createProperties();
			}
		};
		propertiesCallback = new FormProperties.PropertiesVisitor()
		{
			@Override
			public void apply(FormProperties properties)
			{
				setProperties(properties);
			}
		};
		eventListenersSupplier = new EventListeners.EventListenersFactory()
		{
			@Override
			public EventListeners invoke()
			{
				return createEventListeners();
			}
		};
		eventListenersCallback = new EventListeners.EventListenersSetter()
		{
			@Override
			public void invoke(EventListeners eventListeners)
			{
				setEventListeners(eventListeners);
			}
		};
	}

	/**
	 * Nothing to do after reading, as every value is stored while it is parsed.
	 */
	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		// The caller chooses the prefix and element name; FormControlGroup, for one, passes form
		// and the control name it stored.
		writer.writeStartElement(prefix, name, null);
		// this.name is the form:name field; the bare name parameter is the element name.
		if (this.name != null)
		{
			writer.writeAttribute("form:name", this.name);
		}
		if (controlImplementation != null)
		{
			writer.writeAttribute("form:control-implementation", controlImplementation);
		}
		// form:id is written without a null check, as is form:value below.
		writer.writeAttribute("form:id", id);
		if (dataBinding != null)
		{
			writer.writeAttribute("xforms:bind", dataBinding);
		}
		// Attributes with a default are written only when the value differs: disabled true writes
		// form:disabled as true, while false writes nothing.
		if (disabled != DEFAULT_DISABLED)
		{
			writer.writeAttribute("form:disabled", disabled ? "true" : "false");
		}
		if (label != null)
		{
			writer.writeAttribute("form:label", label);
		}
		if (printable != DEFAULT_PRINTABLE)
		{
			writer.writeAttribute("form:printable", printable ? "true" : "false");
		}
		// Both sides go through the same TypeConverter call before comparing, so a tabIndex of 0
		// is left out while a tabIndex of 3 is written through XmlValues.formatLong.
		if (TypeConverter.convert(tabIndex, 10) != TypeConverter.convert(DEFAULT_TAB_INDEX, 10))
		{
			writer.writeAttribute("form:tab-index", XmlValues.formatLong(tabIndex));
		}
		if (tabStop != DEFAULT_TAB_STOP)
		{
			writer.writeAttribute("form:tab-stop", tabStop ? "true" : "false");
		}
		if (title != null)
		{
			writer.writeAttribute("form:title", title);
		}
		writer.writeAttribute("form:value", value);
		if (dataField != null)
		{
			writer.writeAttribute("form:data-field", dataField);
		}
		if (visualEffect != DEFAULT_VISUAL_EFFECT)
		{
			writer.writeAttribute("form:visual-effect", VisualEffectConverter.format(visualEffect));
		}
		if (imagePosition != DEFAULT_IMAGE_POSITION)
		{
			writer.writeAttribute("form:image-position", ImagePositionConverter.format(imagePosition));
		}
		// DEFAULT_IMAGE_ALIGN is the code ImageAlignConverter.parse returns for center, so a
		// center alignment is not written.
		if (imageAlign != DEFAULT_IMAGE_ALIGN)
		{
			writer.writeAttribute("form:image-align", ImageAlignConverter.format(imageAlign));
		}
		if (currentState != DEFAULT_CURRENT_STATE)
		{
			writer.writeAttribute("form:current-state", CheckStateConverter.format(currentState));
		}
		if (tristate != DEFAULT_TRISTATE)
		{
			writer.writeAttribute("form:is-tristate", tristate ? "true" : "false");
		}
		if (state != DEFAULT_STATE)
		{
			writer.writeAttribute("form:state", CheckStateConverter.format(state));
		}
		// Child elements follow all attributes, which belong to the open start tag; properties use
		// the form prefix and event listeners the office prefix.
		if (properties != null)
		{
			properties.writeElement("form", writer, "properties");
		}
		if (eventListeners != null)
		{
			eventListeners.writeElement("office", writer, "event-listeners");
		}
		// Closes the element opened at the start of this method, after its children.
		writer.writeEndElement();
	}

	/** 
	 Properties factory used for deferred actions. Creates the properties element.
	 
*/
	public FormProperties.PropertiesSupplier getPropertiesSupplier()
	{
		return propertiesSupplier;
	}

	/** 
	 Properties callable used for deferred actions. Sets the properties element.
	 
*/
	public FormProperties.PropertiesVisitor getPropertiesCallback()
	{
		return propertiesCallback;
	}

	/**
	 * Creates the single properties child on demand and stores it in the field that reading and
	 * setProperties also use; a second call, or a call after a properties child was read, throws
	 * SystemException2.
	 */
	private FormProperties createProperties()
	{
		if (properties != null)
		{
			throw new com.aspose.slides.ms.System.SystemException2("Only one <properties> element can be added.");
		}			
		properties = new FormProperties();
		return properties;
	}

	/**
	 * Replaces the child without the one-only check of createProperties; passing null removes it,
	 * and writeElement then omits it.
	 */
	private void setProperties(FormProperties properties)
	{
		this.properties = properties;
	}

	/** 
	 Event listeners factory used for deferred actions. Creates the event listeners element.
	 
*/
	public EventListeners.EventListenersFactory getEventListenersSupplier()
	{
		return eventListenersSupplier;
	}

	/** 
	 Event listeners callable used for deferred actions. Sets the event listeners element.
	 
*/
	public EventListeners.EventListenersSetter getEventListenersCallback()
	{
		return eventListenersCallback;
	}

	/**
	 * Same rule as createProperties: a second call, or a call after an event-listeners child was
	 * read, throws.
	 */
	private EventListeners createEventListeners()
	{
		if (eventListeners != null)
		{
			throw new com.aspose.slides.ms.System.SystemException2("Only one <event_listeners> element can be added.");
		}			
		eventListeners = new EventListeners();
		return eventListeners;
	}

	/**
	 * Replaces the child without a check; null makes writeElement omit it.
	 */
	private void setEventListeners(EventListeners eventListeners)
	{
		this.eventListeners = eventListeners;
	}

	/** 
	 Gets or sets <code>form:name</code> attribute value.
	 
*/
	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
	}

	/** 
	 Gets or sets <code>form:control-implementation</code> attribute value.
	 
*/
	public String getControlImplementation()
	{
		return controlImplementation;
	}

	public void setControlImplementation(String value)
	{
		controlImplementation = value;
	}

	/** 
	 Gets or sets <code>form:id</code> attribute value.
	 
*/
	public String getId()
	{
		return id;
	}

	public void setId(String value)
	{
		id = value;
	}

	/** 
	 Gets or sets <code>xforms:bind</code> attribute value.
	 
*/
	public String getDataBinding()
	{
		return dataBinding;
	}

	public void setDataBinding(String value)
	{
		dataBinding = value;
	}

	/** 
	 Gets or sets <code>form:disabled</code> attribute value.
	 
*/
	public boolean isDisabled()
	{
		return disabled;
	}

	public void setDisabled(boolean value)
	{
		disabled = value;
	}

	/** 
	 Gets or sets <code>form:label</code> attribute value.
	 
*/
	public String getLabel()
	{
		return label;
	}

	public void setLabel(String value)
	{
		label = value;
	}

	/** 
	 Gets or sets <code>form:printable</code> attribute value.
	 
*/
	public boolean isPrintable()
	{
		return printable;
	}

	public void setPrintable(boolean value)
	{
		printable = value;
	}

	/** 
	 Gets or sets <code>form:tab-index</code> attribute value.
	 
*/
	public long getTabIndex()
	{
		return tabIndex;
	}

	public void setTabIndex(long value)
	{
		// Stored without a range check; writeElement writes any value that differs from the
		// default.
		tabIndex = value;
	}

	/** 
	 Gets or sets <code>form:tab-stop</code> attribute value.
	 
*/
	public boolean isTabStop()
	{
		return tabStop;
	}

	public void setTabStop(boolean value)
	{
		tabStop = value;
	}

	/** 
	 Gets or sets <code>form:title</code> attribute value.
	 
*/
	public String getTitle()
	{
		return title;
	}

	public void setTitle(String value)
	{
		title = value;
	}

	/** 
	 Gets or sets <code>form:value</code> attribute value.
	 
*/
	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	/** 
	 Gets or sets <code>form:data-field</code> attribute value.
	 
*/
	public String getDataField()
	{
		return dataField;
	}

	public void setDataField(String value)
	{
		dataField = value;
	}

	/** 
	 Gets or sets <code>form:visual-effect</code> attribute value.
	 
*/
	public int getVisualEffect()
	{
		return visualEffect;
	}

	public void setVisualEffect(int value)
	{
		visualEffect = value;
	}

	/** 
	 Gets or sets <code>form:image-position</code> attribute value.
	 
*/
	public int getImagePosition()
	{
		return imagePosition;
	}

	public void setImagePosition(int value)
	{
		imagePosition = value;
	}

	/** 
	 Gets or sets <code>form:image-align</code> attribute value.
	 
*/
	public int getImageAlign()
	{
		return imageAlign;
	}

	public void setImageAlign(int value)
	{
		imageAlign = value;
	}

	/** 
	 Gets or sets <code>form:current-state</code> attribute value.
	 
*/
	public int getCurrentState()
	{
		return currentState;
	}

	public void setCurrentState(int value)
	{
		// Expects a CheckStateConverter code, since writeElement formats it with
		// CheckStateConverter.format; the same holds for setState.
		currentState = value;
	}

	/** 
	 Gets or sets <code>form:is-tristate</code> attribute value.
	 
*/
	public boolean isTristate()
	{
		return tristate;
	}

	public void setTristate(boolean value)
	{
		tristate = value;
	}

	/** 
	 Gets or sets <code>form:state</code> attribute value.
	 
*/
	public int getState()
	{
		return state;
	}

	public void setState(int value)
	{
		state = value;
	}

	/** 
	 Gets contained {@link FormProperties} value of <code>form:properties</code>.
	 
*/
	public FormProperties getProperties()
	{
		// Returns the stored child itself, or null when none was read or created.
		return properties;
	}

	/** 
	 Gets contained {@link EventListeners} value of <code>office:event-listeners</code>.
	 
*/
	public EventListeners getEventListeners()
	{
		return eventListeners;
	}


	/**
	 Represents a method that takes a {@link CheckBox} parameter.
	 
*/
	public abstract static class CheckBoxCallback extends MulticastDelegate
	{
		public abstract void invoke(CheckBox value);

		/**
		 * Wraps a call to invoke with the captured value in an AsyncCall and hands it to
		 * AsyncInvoker with the caller's StreamContext and state object; value is final so the
		 * anonymous class can capture it.
		 */
		public final AsyncResult beginInvoke(final CheckBox value, StreamContext callback, Object obj)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, obj)
			{
				@Override
				public void invoke()
				{
					CheckBoxCallback.this.invoke(value);
				}
			});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			// Completes, through AsyncInvoker, the call started by beginInvoke.
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 Represents a method that takes a {@link CheckBox} parameter.
	 
*/
	public abstract static class CheckBoxAction extends MulticastDelegate
	{
		public abstract void invoke(CheckBox value);

		public final AsyncResult beginInvoke(final CheckBox value, StreamContext callback, Object obj)
		{
			// Same shape as CheckBoxCallback.beginInvoke.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, obj)
			{
				@Override
				public void invoke()
				{
					CheckBoxAction.this.invoke(value);
				}
			});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 Represents a method without parameters that returns a {@link CheckBox}.
	 
*/
	public abstract static class CheckBoxSupplier extends MulticastDelegate
	{
		public abstract CheckBox invoke();

		public final AsyncResult beginInvoke(StreamContext callback, Object obj)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, obj)
			{
				@Override
				public void invoke()
				{
					// The returned CheckBox is pushed as this delegate's result so endInvoke can
					// read it back.
					CheckBoxSupplier.this.pushResult(CheckBoxSupplier.this.invoke());
				}
			});
		}

		public final CheckBox endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			// The result is read with peekResult and cast to CheckBox after AsyncInvoker.endInvoke
			// returns.
			return (CheckBox) peekResult();
		}
	}
}

/*
 * Holds an ordered list of form controls plus four string attributes of an OpenDocument control
 * group, and reads and writes them through XmlReader and XmlWriter. Each control is kept as a
 * StyleAttribute pairing its element name with the control object, and one NameIndex maps those
 * names to positions 0 to 7 and the attribute names to 8 to 11. readElement and createControl both
 * append to the list created in reset, and writeElement walks that list in order, choosing the
 * concrete type to cast to from the stored name. Other code adds controls either directly through
 * addControl or by name through the adapter returned by getControlSupplier.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 OpenDocument control group.
 
*/
public class FormControlGroup extends ElementBase2
{
	private String name;

	private String controlImplementation;

	private String label;

	private String textStyleName;

	/**
	 * Filled in document order while reading and by createControl and addControl, and written in
	 * that order; it is created only in reset, which must run before any of these.
	 */
	private List<StyleAttribute> controls;

	/**
	 * Set by initCallbacks; null until then.
	 */
	private StyleAttribute.StyleAttributeSource controlSupplier;
	/**
	 * Positions 0 to 7 are control names, used both for child elements and for stored
	 * StyleAttribute names, and 8 to 11 are attributes; the case numbers in readElement,
	 * readAttributes, writeElement and createControl all depend on this order.
	 */
	private static final NameIndex CONTROL_NAMES = new NameIndex("text", "textarea", "formatted-text", "number", "date", "combobox", "listbox", "checkbox", "form:name", "form:control-implementation", "form:label", "form:text-style-name");

	@Override
	protected void readElement(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean unknown = false;
		for(;;)
		{
			// When the previous child was unknown, reader.skip() runs here first; only if it
			// returns false does the loop go on without calling hasNext, otherwise hasNext decides
			// as usual.
			if (unknown && !reader.skip() || reader.hasNext()) {}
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
			// Each known child is built from the reader and appended under the name it was found
			// with; for example a checkbox child becomes a CheckBox stored as checkbox.
			switch (CONTROL_NAMES.indexOf(reader.getName()))
			{
				case 0: 
					TextControl textControl = new TextControl(reader);
					controls.addItem(StyleAttribute.ofElement("text", textControl));
					break;
				case 1: 
					TextArea textArea = new TextArea(reader);
					controls.addItem(StyleAttribute.ofElement("textarea", textArea));
					break;
				case 2: 
					FormattedTextControl formattedTextControl = new FormattedTextControl(reader);
					controls.addItem(StyleAttribute.ofElement("formatted-text", formattedTextControl));
					break;
				case 3: 
					NumberControl numberControl = new NumberControl(reader);
					controls.addItem(StyleAttribute.ofElement("number", numberControl));
					break;
				case 4: 
					FormControl2 formControl2 = new FormControl2(reader);
					controls.addItem(StyleAttribute.ofElement("date", formControl2));
					break;
				case 5: 
					FormControl formControl = new FormControl(reader);
					controls.addItem(StyleAttribute.ofElement("combobox", formControl));
					break;
				case 6: 
					FormControl5 formControl5 = new FormControl5(reader);
					controls.addItem(StyleAttribute.ofElement("listbox", formControl5));
					break;
				case 7: 
					CheckBox checkBox = new CheckBox(reader);
					controls.addItem(StyleAttribute.ofElement("checkbox", checkBox));
					break;
				// Unlike CheckBox.readElement, nothing is skipped here; the flag defers skipping
				// to the next loop check.
				default: 
					unknown = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.nextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			// Only positions 8 to 11 are handled; control names and unlisted attributes are
			// ignored.
			switch (CONTROL_NAMES.indexOf(getAttributeName(reader)))
			{
				case 8: 
					name = reader.getAttributeValue();
					break;
				case 9: 
					controlImplementation = reader.getAttributeValue();
					break;
				case 10: 
					label = reader.getAttributeValue();
					break;
				case 11: 
					textStyleName = reader.getAttributeValue();
					break;
			}
		}

		reader.skipElement();
	}

	/** 
	 Constructor.
	 
	 <param name="reader">Reader to read this control.</param>
	
*/
	public FormControlGroup(XmlReader reader)
	{
		super(reader);
	}

	/** 
	 Constructor.
	
*/
	public FormControlGroup()
	{
		super();
	}

	@Override
	protected void reset()
	{
		// The list must exist before readElement, createControl or addControl append to it.
		controls = new List<StyleAttribute>();
	}

	@Override
	protected void initCallbacks()
	{
		// The adapter forwards a control name to createControl, which both builds and stores the
		// control.
		controlSupplier = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return createControl(name);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (this.name != null)
		{
			writer.writeAttribute("form:name", this.name);
		}
		if (controlImplementation != null)
		{
			writer.writeAttribute("form:control-implementation", controlImplementation);
		}
		if (label != null)
		{
			writer.writeAttribute("form:label", label);
		}
		if (textStyleName != null)
		{
			writer.writeAttribute("form:text-style-name", textStyleName);
		}
		// Controls are written in list order with the form prefix under their stored name; a name
		// that maps outside 0 to 7 writes nothing.
		for (StyleAttribute as : controls)
		{
			switch (CONTROL_NAMES.indexOf(as.getName()))
			{
				// The value's class must match the case its name selects, otherwise the cast
				// throws ClassCastException; addControl does not check this.
				case 0: 
				{
					((TextControl) as.readValue()).writeElement("form", writer, as.getName());
					break;
				}
				case 1: 
				{
					((TextArea) as.readValue()).writeElement("form", writer, as.getName());
					break;
				}
				case 2: 
				{
					((FormattedTextControl) as.readValue()).writeElement("form", writer, as.getName());
					break;
				}
				case 3: 
				{
					((NumberControl) as.readValue()).writeElement("form", writer, as.getName());
					break;
				}
				case 4: 
				{
					((FormControl2) as.readValue()).writeElement("form", writer, as.getName());
					break;
				}
				case 5: 
				{
					((FormControl) as.readValue()).writeElement("form", writer, as.getName());
					break;
				}
				case 6: 
				{
					((FormControl5) as.readValue()).writeElement("form", writer, as.getName());
					break;
				}
				case 7: 
				{
					((CheckBox) as.readValue()).writeElement("form", writer, as.getName());
					break;
				}
			}
		}

		writer.writeEndElement();
	}

	public StyleAttribute.StyleAttributeSource getControlSupplier()
	{
		return controlSupplier;
	}

	/**
	 * Builds an empty control for a known name, appends it and returns the wrapper, so the caller
	 * fills in the same object that will be written. For example createControl("checkbox") finds
	 * position 7 and adds a new CheckBox, while an attribute name such as form:label at position
	 * 10, or any unknown name, throws SystemException2.
	 */
	private StyleAttribute createControl(String controlType)
	{
		StyleAttribute styleAttribute;
		switch (CONTROL_NAMES.indexOf(controlType))
		{
			case 0: 
				styleAttribute = StyleAttribute.ofElement("text", new TextControl());
				break;
			case 1: 
				styleAttribute = StyleAttribute.ofElement("textarea", new TextArea());
				break;
			case 2: 
				styleAttribute = StyleAttribute.ofElement("formatted-text", new FormattedTextControl());
				break;
			case 3: 
				styleAttribute = StyleAttribute.ofElement("number", new NumberControl());
				break;
			case 4: 
				styleAttribute = StyleAttribute.ofElement("date", new FormControl2());
				break;
			case 5: 
				styleAttribute = StyleAttribute.ofElement("combobox", new FormControl());
				break;
			case 6: 
				styleAttribute = StyleAttribute.ofElement("listbox", new FormControl5());
				break;
			case 7: 
				styleAttribute = StyleAttribute.ofElement("checkbox", new CheckBox());
				break;
			default: 
				throw new com.aspose.slides.ms.System.SystemException2(StringHelper.concat("Wrong element: ", controlType));
		}
		// Reached only for the eight control names, since the default case throws.
		controls.addItem(styleAttribute);
		return styleAttribute;
	}

	/** 
	 Adds a control to this group.
	 
	 <param name="style">Control to add.</param>
	
*/
	public void addControl(StyleAttribute style)
	{
		// Appended as given, with no check of name or value type.
		controls.addItem(style);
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
	 Gets or sets <code>form:text-style-name</code> attribute value.
	 
*/
	public String getTextStyleName()
	{
		return textStyleName;
	}

	public void setTextStyleName(String value)
	{
		textStyleName = value;
	}

	/** 
	 Gets an array of contained controls.
	 
*/
	public StyleAttribute[] getControls()
	{
		// Returns the list contents as an array in list order.
		return controls.toArray(new StyleAttribute[0]);
	}

	/**
	 Represents a method that takes a {@link FormControlGroup} parameter.
	 
*/
	public abstract static class FormControlGroupCallback extends MulticastDelegate
	{
		public abstract void invoke(FormControlGroup value);

		public final AsyncResult beginInvoke(final FormControlGroup value, StreamContext callback, Object obj)
		{
			// Wraps a call to invoke with the captured group in an AsyncCall for AsyncInvoker.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, obj)
			{
				@Override
				public void invoke()
				{
					FormControlGroupCallback.this.invoke(value);
				}
			});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 Represents a method that takes a {@link FormControlGroup} parameter.
	 
*/
	public abstract static class FormControlGroupAction extends MulticastDelegate
	{
		public abstract void invoke(FormControlGroup value);

		public final AsyncResult beginInvoke(final FormControlGroup value, StreamContext callback, Object obj)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, obj)
			{
				@Override
				public void invoke()
				{
					FormControlGroupAction.this.invoke(value);
				}
			});
		}

		public final void endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 Represents a method without parameters that returns a {@link FormControlGroup}.
	 
*/
	public abstract static class FormControlGroupSupplier extends MulticastDelegate
	{
		public abstract FormControlGroup invoke();

		public final AsyncResult beginInvoke(StreamContext callback, Object obj)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, obj)
			{
				@Override
				public void invoke()
				{
					// The returned group is pushed as this delegate's result for endInvoke to read
					// back.
					FormControlGroupSupplier.this.pushResult(FormControlGroupSupplier.this.invoke());
				}
			});
		}

		public final FormControlGroup endInvoke(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			// The result is read with peekResult and cast to FormControlGroup after
			// AsyncInvoker.endInvoke returns.
			return (FormControlGroup) peekResult();
		}
	}
}

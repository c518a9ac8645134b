/*
 * Holds one form control element's attributes and its optional properties and event-listeners
 * children, reading them from an XmlReader and writing them back with an XmlWriter. readElement
 * first hands the start tag to parseAttributes, then walks child nodes until the matching end tag,
 * building a FormProperties or EventListeners from the reader for each matching child and storing
 * it in a single field. writeElement emits optional attributes only when they are non-null or
 * differ from the DEFAULT_ constants, then writes the children. The factory and setter adapters
 * built in initCallbacks let other code create or replace the two children through this instance.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.NameLookup;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.ButtonTypeConverter;

public class FormControl4 extends ElementBase2
{

	private String name;
	private String controlImplementation;
	private String id;
	private String bind;
	/**
	 * An int code produced by ButtonTypeConverter.parse and turned back into text by
	 * ButtonTypeConverter.format when written.
	 */
	private int buttonType;
	private boolean disabled;
	private String imageData;
	private boolean printable;
	private long tabIndex;
	private boolean tabStop;
	private String targetFrame;
	private String href;
	private String title;
	private String value;
	private FormProperties properties;
	private EventListeners eventListeners;
	/**
	 * Adapters assigned only in initCallbacks, each forwarding to a private method of this
	 * instance; the getters return null until initCallbacks has run.
	 */
	private FormProperties.PropertiesSupplier propertiesFactory;
	private FormProperties.PropertiesVisitor propertiesSetter;
	private EventListeners.EventListenersFactory eventListenersFactory;
	private EventListeners.EventListenersSetter eventListenersSetter;

	/**
	 * Blank final assigned in the static block from ButtonTypeConverter.parse("push"). It is not a
	 * compile-time constant and is fixed when the class initialises.
	 */
	public static final int DEFAULT_BUTTON_TYPE;
	public static final boolean DEFAULT_DISABLED = false;
	public static final boolean DEFAULT_PRINTABLE = true;
	public static final long DEFAULT_TAB_INDEX = 0;
	public static final boolean DEFAULT_TAB_STOP = true;
	public static final String DEFAULT_TARGET_FRAME = "_blank";

	/**
	 * Entries 0 and 1 are child element names matched in readElement, and entries 2 to 15 are
	 * attribute names matched in parseAttributes, so each switch acts only on its own range and
	 * sends every other index to default.
	 */
	private static final NameLookup ATTRIBUTE_LOOKUP = new NameLookup(
			new String[] { "properties", "event-listeners", "form:name", "form:control-implementation", "form:id",
					"xforms:bind", "form:button-type", "form:disabled", "form:image-data", "form:printable",
					"form:tab-index", "form:tab-stop", "office:target-frame", "xlink:href", "form:title", "form:value" });

	/**
	 * Reads the start tag's attributes, returns at once for an empty element, and otherwise loops
	 * over child nodes until it reaches the end tag named like the start tag.
	 */
	@Override
	protected void readElement(XmlReader reader) {
		String elementName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmpty()) {
			return;
		}
		boolean unknown = false;
		do {
			// After an unknown child has been skipped, the reader already stands on the next node,
			// so while it is not done that node is examined without calling hasMore; in every
			// other case hasMore advances the reader and a false result ends the read.
			if (unknown && !reader.isDone()) {
				unknown = false;
			} else if (!reader.hasMore()) {
				return;
			}
			// 15 marks the closing tag, 1 an opening tag
			if (reader.getEventType() == 15 && StringHelper.isSameName(reader.getName(), elementName)) {
				return;
			}
			unknown = false;
			if (reader.getEventType() == 1) {
				switch (ATTRIBUTE_LOOKUP.indexOf(reader.getName())) {
				case 0:
					// Both children are built from the reader at its current position; a repeated
					// child of the same kind overwrites the field instead of adding a second one.
					properties = new FormProperties(reader);
					break;
				case 1:
					eventListeners = new EventListeners(reader);
					break;
				default:
					// Any other opening tag is skipped and flagged, so the next pass does not
					// advance the reader a second time.
					reader.skip();
					unknown = true;
					break;
				}
			}
		} while (true);
	}

	/**
	 * Walks every attribute of the current start tag, passing over the xmlns declaration, and
	 * stores values whose name matches an index from 2 to 15; unmatched names are ignored and
	 * their fields keep their previous values.
	 */
	private void parseAttributes(XmlReader reader) {
		while (reader.nextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			switch (ATTRIBUTE_LOOKUP.indexOf(getAttributeName(reader))) {
			case 2:
				name = reader.getValue();
				break;
			case 3:
				controlImplementation = reader.getValue();
				break;
			case 4:
				id = reader.getValue();
				break;
			case 5:
				bind = reader.getValue();
				break;
			case 6:
				buttonType = ButtonTypeConverter.parse(reader.getValue());
				break;
			case 7:
				// Booleans go through XmlValues.parseBoolean and the tab index through
				// XmlValues.parseUInt32 and TypeConverter.convert, so these fields hold typed
				// values rather than the raw attribute text.
				disabled = XmlValues.parseBoolean(reader.getValue());
				break;
			case 8:
				imageData = reader.getValue();
				break;
			case 9:
				printable = XmlValues.parseBoolean(reader.getValue());
				break;
			case 10:
				tabIndex = TypeConverter.convert(XmlValues.parseUInt32(reader.getValue()), 11);
				break;
			case 11:
				tabStop = XmlValues.parseBoolean(reader.getValue());
				break;
			case 12:
				targetFrame = reader.getValue();
				break;
			case 13:
				href = reader.getValue();
				break;
			case 14:
				title = reader.getValue();
				break;
			case 15:
				value = reader.getValue();
				break;
			default:
				break;
			}
		}
		reader.endAttributes();
	}

	public FormControl4(XmlReader reader) {
		super(reader);
	}

	public FormControl4() {
	}

	/**
	 * Restores the six defaulted fields to their DEFAULT_ constants; the string fields, properties
	 * and event listeners keep whatever they held.
	 */
	@Override
	protected void reset() {
		buttonType = DEFAULT_BUTTON_TYPE;
		disabled = DEFAULT_DISABLED;
		printable = DEFAULT_PRINTABLE;
		tabIndex = DEFAULT_TAB_INDEX;
		tabStop = DEFAULT_TAB_STOP;
		targetFrame = DEFAULT_TARGET_FRAME;
	}

	/**
	 * Builds four adapters bound to this instance: the two factories create a child and store it
	 * in its field, and the two setters store the value they are given.
	 */
	@Override
	protected void initCallbacks() {
		propertiesFactory = new FormProperties.PropertiesSupplier() {

			@Override
			public FormProperties create() {
				return FormControl4.this.createProperties();
			}

		};
		propertiesSetter = new FormProperties.PropertiesVisitor() {

			@Override
			public void apply(FormProperties value) {
				FormControl4.this.setProperties(value);
			}

		};
		eventListenersFactory = new EventListeners.EventListenersFactory() {

			@Override
			public EventListeners invoke() {
				return FormControl4.this.createEventListeners();
			}

		};
		eventListenersSetter = new EventListeners.EventListenersSetter() {

			@Override
			public void invoke(EventListeners value) {
				FormControl4.this.setEventListeners(value);
			}

		};
	}

	@Override
	protected void finish() {
	}

	/**
	 * Writes one element named by prefix and localName; each optional string is written only when
	 * non-null, and each defaulted field only when it differs from its default.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		if (name != null) {
			writer.writeAttribute("form:name", name);
		}
		if (controlImplementation != null) {
			writer.writeAttribute("form:control-implementation", controlImplementation);
		}
		// form:id has no null check and is passed to writeAttribute on every call, as is
		// form:value below.
		writer.writeAttribute("form:id", id);
		if (bind != null) {
			writer.writeAttribute("xforms:bind", bind);
		}
		// Example: a control whose type was parsed from "push" equals DEFAULT_BUTTON_TYPE and
		// writes no form:button-type; any other code is formatted back to text.
		if (buttonType != DEFAULT_BUTTON_TYPE) {
			writer.writeAttribute("form:button-type", ButtonTypeConverter.format(buttonType));
		}
		// With DEFAULT_DISABLED false, the attribute appears only when disabled is true:
		// disabled=true writes form:disabled="true", and false writes nothing.
		if (disabled == true || disabled && !DEFAULT_DISABLED) {
			writer.writeAttribute("form:disabled", disabled ? "true" : "false");
		}
		if (imageData != null) {
			writer.writeAttribute("form:image-data", imageData);
		}
		// Because DEFAULT_PRINTABLE is true, only printable=false is written, as "false";
		// form:tab-stop below follows the same rule.
		if (printable == false || printable && !DEFAULT_PRINTABLE) {
			writer.writeAttribute("form:printable", printable ? "true" : "false");
		}
		// Both sides pass through the same TypeConverter.convert call before the comparison, and
		// form:tab-index is written only when they differ.
		if (TypeConverter.convert(Long.valueOf(tabIndex), 10) != TypeConverter.convert(Long.valueOf(DEFAULT_TAB_INDEX), 10)) {
			writer.writeAttribute("form:tab-index", XmlValues.formatLong(tabIndex));
		}
		if (tabStop == false || tabStop && !DEFAULT_TAB_STOP) {
			writer.writeAttribute("form:tab-stop", tabStop ? "true" : "false");
		}
		// The literal "_blank" matches DEFAULT_TARGET_FRAME, so the reset value writes nothing,
		// while a frame such as "_self" is written as office:target-frame.
		if (!("_blank".equals(targetFrame))) {
			writer.writeAttribute("office:target-frame", targetFrame);
		}
		if (href != null) {
			writer.writeAttribute("xlink:href", href);
		}
		if (title != null) {
			writer.writeAttribute("form:title", title);
		}
		writer.writeAttribute("form:value", value);
		// Children follow every attribute because attributes belong to the start tag opened above;
		// properties are written under the form prefix and event listeners under office.
		if (properties != null) {
			properties.writeElement("form", writer, "properties");
		}
		if (eventListeners != null) {
			eventListeners.writeElement("office", writer, "event-listeners");
		}
		writer.writeEndElement();
	}

	public FormProperties.PropertiesSupplier getPropertiesFactory() {
		return this.propertiesFactory;
	}

	public FormProperties.PropertiesVisitor getPropertiesSetter() {
		return this.propertiesSetter;
	}

	/**
	 * Reached through propertiesFactory, it throws SystemException while a FormProperties is
	 * already held and otherwise stores and returns a new one. setProperties has no such check, so
	 * it can replace the child or clear it with null, after which the factory works again.
	 */
	private FormProperties createProperties() {
		if (properties != null) {
			throw new SystemException("Only one <properties> element can be added.");
		}
		properties = new FormProperties();
		return properties;
	}

	private void setProperties(FormProperties value) {
		properties = value;
	}

	public EventListeners.EventListenersFactory getEventListenersFactory() {
		return this.eventListenersFactory;
	}

	public EventListeners.EventListenersSetter getEventListenersSetter() {
		return this.eventListenersSetter;
	}

	/**
	 * Same one-only rule as createProperties, here for the event-listeners child.
	 */
	private EventListeners createEventListeners() {
		if (eventListeners != null) {
			throw new SystemException("Only one <event_listeners> element can be added.");
		}
		eventListeners = new EventListeners();
		return eventListeners;
	}

	private void setEventListeners(EventListeners value) {
		eventListeners = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	public String getControlImplementation() {
		return controlImplementation;
	}

	public void setControlImplementation(String value) {
		controlImplementation = value;
	}

	public String getId() {
		return id;
	}

	public void setId(String value) {
		id = value;
	}

	public String getBind() {
		return bind;
	}

	public void setBind(String value) {
		bind = value;
	}

	public int getButtonType() {
		return buttonType;
	}

	public void setButtonType(int value) {
		buttonType = value;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean value) {
		disabled = value;
	}

	public String getImageData() {
		return imageData;
	}

	public void setImageData(String value) {
		imageData = value;
	}

	public boolean isPrintable() {
		return printable;
	}

	public void setPrintable(boolean value) {
		printable = value;
	}

	public long getTabIndex() {
		return tabIndex;
	}

	public void setTabIndex(long value) {
		tabIndex = value;
	}

	public boolean isTabStop() {
		return tabStop;
	}

	public void setTabStop(boolean value) {
		tabStop = value;
	}

	public String getTargetFrame() {
		return targetFrame;
	}

	public void setTargetFrame(String value) {
		targetFrame = value;
	}

	public String getHref() {
		return href;
	}

	public void setHref(String value) {
		href = value;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String value) {
		title = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public FormProperties getProperties() {
		return properties;
	}

	public EventListeners getEventListeners() {
		return eventListeners;
	}

	/**
	 * Delegate taking a FormControl4: beginInvoke wraps invoke in an AsyncCall and passes it to
	 * AsyncInvoker.beginInvoke, and endInvoke hands the AsyncResult back to
	 * AsyncInvoker.endInvoke.
	 */
	public static abstract class Callback extends MulticastDelegate {
		public abstract void invoke(FormControl4 element);

		public final AsyncResult beginInvoke(final FormControl4 element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Callback.this.invoke(element);
				}
			});
		}

		public final void endInvoke(AsyncResult r) {
			AsyncInvoker.endInvoke(this, r);
		}
	}

	/**
	 * Same shape as Callback: a delegate that receives a FormControl4, returns nothing and is run
	 * through AsyncInvoker.
	 */
	public static abstract class Consumer extends MulticastDelegate {
		public abstract void invoke(FormControl4 element);

		public final AsyncResult beginInvoke(final FormControl4 element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Consumer.this.invoke(element);
				}
			});
		}

		public final void endInvoke(AsyncResult r) {
			AsyncInvoker.endInvoke(this, r);
		}
	}

	/**
	 * The asynchronous call stores the produced control with pushResult, and endInvoke returns it
	 * through peekResult, cast to FormControl4, after AsyncInvoker.endInvoke.
	 */
	public static abstract class Producer extends MulticastDelegate {
		public abstract FormControl4 invoke();

		public final AsyncResult beginInvoke(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					Producer.this.pushResult(Producer.this.invoke());
				}
			});
		}

		public final FormControl4 endInvoke(AsyncResult r) {
			AsyncInvoker.endInvoke(this, r);
			return (FormControl4)peekResult();
		}
	}

	static {
		{
			DEFAULT_BUTTON_TYPE = ButtonTypeConverter.parse("push");
		}
	}
}

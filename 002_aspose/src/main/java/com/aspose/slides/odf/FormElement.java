/*
 * Models one XML form element with attributes under the form:, xlink: and office: prefixes,
 * optional single properties, event-listeners and connection-resource children, and an ordered
 * list of named control children. reset fills every defaulted attribute and creates the empty
 * child list. readElement then parses attributes through parseAttributes and dispatches each child
 * start tag by its index in KNOWN_NAMES, building the matching control from the same reader.
 * writeElement emits the element back, writing only attributes that are non-null or differ from
 * their defaults, and then the children in a fixed order. Callbacks built in initCallbacks let
 * outside code create or attach children, where a second create of a single child throws, and
 * three nested abstract delegate types run an action, a visit or a producer through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.CommandTypeConverter;
import com.aspose.slides.internal.odf.NavigationModeConverter;
import com.aspose.slides.internal.odf.TabCycleConverter;

public class FormElement extends ElementBase2
{
	/**
	 * <code>form:name</code>
	 */
	private String name;
	/**
	 * <code>form:control-implementation</code>
	 */
	private String controlImplementation;
	/**
	 * <code>xlink:href</code>
	 */
	private String href;
	/**
	 * <code>xlink:type</code>
	 */
	private int type;
	/**
	 * <code>xlink:actuate</code>
	 */
	private int actuate;
	/**
	 * <code>office:target-frame</code>
	 */
	private String targetFrame;
	/**
	 * <code>form:method</code>
	 */
	private String method;
	/**
	 * <code>form:enctype</code>
	 */
	private String enctype;
	/**
	 * <code>form:allow-deletes</code>
	 */
	private boolean allowDeletes;
	/**
	 * <code>form:allow-inserts</code>
	 */
	private boolean allowInserts;
	/**
	 * <code>form:allow-updates</code>
	 */
	private boolean allowUpdates;
	/**
	 * <code>form:apply-filter</code>
	 */
	private boolean applyFilter;
	/**
	 * <code>form:command-type</code>
	 */
	private int commandType;
	/**
	 * <code>form:command</code>
	 */
	private String command;
	/**
	 * <code>form:datasource</code>
	 */
	private String datasource;
	/**
	 * <code>form:master-fields</code>
	 */
	private String masterFields;
	/**
	 * <code>form:detail-fields</code>
	 */
	private String detailFields;
	/**
	 * <code>form:escape-processing</code>
	 */
	private boolean escapeProcessing;
	/**
	 * <code>form:filter</code>
	 */
	private String filter;
	/**
	 * <code>form:ignore-result</code>
	 */
	private boolean ignoreResult;
	/**
	 * <code>form:navigation-mode</code>
	 */
	private int navigationMode;
	/**
	 * <code>form:order</code>
	 */
	private String order;
	/**
	 * <code>form:tab-cycle</code>
	 */
	private int tabCycle;
	/**
	 * Optional single child. While reading, a later properties element replaces an earlier one,
	 * whereas createProperties throws if one is already set.
	 */
	private FormProperties properties;
	/**
	 * Handled like properties, but written with the office prefix rather than form.
	 */
	private EventListeners eventListeners;
	/**
	 * Control children in document or creation order, each a StyleAttribute pairing an element
	 * name with its control object. writeElement picks its cast from the name, so name and object
	 * type must match the way createChild and readElement pair them.
	 */
	private List<StyleAttribute> children;
	/**
	 * Always written last, after every control child, whatever its position in the input.
	 */
	private HrefElement2 connectionResource;
	/**
	 * Computed once at class initialization from LinkTypeConverter, so link types compare as int
	 * codes. reset uses it as the starting type, and writeElement omits xlink:type while type
	 * still equals it.
	 */
	public static final int SIMPLE_TYPE = LinkTypeConverter.parse("simple");
	public static final int ACTUATE_DEFAULT = 0;
	public static final String DEFAULT_TARGET_FRAME = "_blank";
	public static final String DEFAULT_METHOD = "get";
	public static final String DEFAULT_ENCTYPE = "application/x-www-form-urlencoded";
	public static final boolean ALLOW_DELETES_DEFAULT = true;
	public static final boolean ALLOW_INSERTS_DEFAULT = true;
	public static final boolean ALLOW_UPDATES_DEFAULT = true;
	public static final boolean APPLY_FILTER_DEFAULT = false;
	/**
	 * Same pattern: the default is the parsed code of "command", and form:command-type is written
	 * only when commandType differs from it.
	 */
	public static final int COMMAND_TYPE_DEFAULT = CommandTypeConverter.parse
			("command");
	public static final boolean ESCAPE_PROCESSING_DEFAULT = true;
	public static final boolean IGNORE_RESULT_DEFAULT = false;
	public static final int NAVIGATION_MODE_DEFAULT = 0;
	public static final int TAB_CYCLE_DEFAULT = 0;
	/**
	 * One lookup table holds both child element names (indexes 0 to 24) and attribute names (25 to
	 * 47). Every switch in this class uses these positions as hardwired case numbers, so inserting
	 * or reordering a name shifts the meaning of all later cases in readElement, parseAttributes,
	 * writeElement and createChild. For example, "text" is index 2 and "form:name" is index 25.
	 */
	private static final StringSwitchMap KNOWN_NAMES = new
			StringSwitchMap("properties", "event-listeners",
			"text", "textarea", "formatted-text", "number", "date", "combobox",
			"listbox", "checkbox", "password", "file", "time", "fixed-text",
			"button", "image", "radio", "frame", "image-frame", "hidden",
			"grid", "value-range", "generic-control", "form",
			"connection-resource", "form:name", "form:control-implementation",
			"xlink:href", "xlink:type", "xlink:actuate", "office:target-frame",
			"form:method", "form:enctype", "form:allow-deletes",
			"form:allow-inserts", "form:allow-updates", "form:apply-filter",
			"form:command-type", "form:command", "form:datasource",
			"form:master-fields", "form:detail-fields",
			"form:escape-processing", "form:filter", "form:ignore-result",
			"form:navigation-mode", "form:order", "form:tab-cycle");
	/**
	 * Adapters built in initCallbacks that forward to the private create and set methods. They
	 * stay null until initCallbacks has run, and the public getters return them as stored.
	 */
	private FormProperties.PropertiesSupplier propertiesFactory;
	private FormProperties.PropertiesVisitor propertiesSetter;
	private EventListeners.EventListenersFactory eventListenersFactory;
	private EventListeners.EventListenersSetter eventListenersSetter;
	private StyleAttribute.StyleAttributeSource childFactory;
	private HrefElement2.HrefFactory connectionResourceFactory;
	private HrefElement2.HrefAction connectionResourceSetter;
	public FormElement()
	{
	}

	public FormElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Sets each attribute that has a default to that default, which is exactly the value
	 * writeElement treats as omitted. String attributes without a default, such as name or
	 * command, and the single children are not touched here. children is assigned only here, so
	 * readElement, createChild, addChild and writeElement all depend on reset having run first.
	 */
	@Override
	protected void reset()
	{
		type = SIMPLE_TYPE;
		actuate = ACTUATE_DEFAULT;
		targetFrame = DEFAULT_TARGET_FRAME;
		method = DEFAULT_METHOD;
		enctype = DEFAULT_ENCTYPE;
		allowDeletes = ALLOW_DELETES_DEFAULT;
		allowInserts = ALLOW_INSERTS_DEFAULT;
		allowUpdates = ALLOW_UPDATES_DEFAULT;
		applyFilter = APPLY_FILTER_DEFAULT;
		commandType = COMMAND_TYPE_DEFAULT;
		escapeProcessing = ESCAPE_PROCESSING_DEFAULT;
		ignoreResult = IGNORE_RESULT_DEFAULT;
		navigationMode = NAVIGATION_MODE_DEFAULT;
		tabCycle = TAB_CYCLE_DEFAULT;
		children = new List<StyleAttribute>();
	}

	/**
	 * Wraps each private create or set method in an anonymous adapter bound to this instance
	 * through FormElement.this, so code holding an adapter acts on this element's state. The
	 * create adapters inherit the at-most-one checks of createProperties, createEventListeners and
	 * createConnectionResource.
	 */
	@Override
	protected void initCallbacks()
	{
		propertiesFactory = new FormProperties.PropertiesSupplier()
		{
			@Override
			public FormProperties create()
			{
				return FormElement.this.createProperties();
			}
		};
		propertiesSetter = new FormProperties.PropertiesVisitor()
		{
			@Override
			public void apply(FormProperties properties)
			{
				FormElement.this.setProperties(properties);
			}
		};
		eventListenersFactory = new
		EventListeners.EventListenersFactory()
		{
			@Override
			public EventListeners invoke()
			{
				return FormElement.this.createEventListeners();
			}
		};
		eventListenersSetter = new
		EventListeners.EventListenersSetter()
		{
			@Override
			public void invoke(EventListeners eventListeners)
			{
				FormElement.this.setEventListeners(eventListeners);
			}
		};
		// The child adapter goes through createChild, so it both builds and appends the child, and
		// it throws for names outside the known control set.
		childFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return FormElement.this.createChild(name);
			}
		};
		connectionResourceFactory = new HrefElement2.HrefFactory()
		{
			@Override
			public HrefElement2 compute()
			{
				return FormElement.this.createConnectionResource();
			}
		};
		connectionResourceSetter = new HrefElement2.HrefAction()
		{
			@Override
			public void perform(HrefElement2 connectionResource)
			{
				FormElement.this.setConnectionResource(connectionResource);
			}
		};
	}

	/**
	 * rootName is captured before attributes are consumed, so the loop can recognise this
	 * element's own closing tag by local name.
	 */
	@Override
	protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String rootName = reader.getLocalName();
		parseAttributes(reader);
		// An empty element has no content or end tag, so the method returns right after its
		// attributes. For example, form:name="a" on an empty form element is still read into name.
		if (reader.isEmptyElement())
		{
			return;
		}
		// Set after an unknown element is skipped. While it is true and isEnd is false, the loop
		// condition short-circuits past hasNext, so the next pass examines the event the reader
		// stands on after skip.
		boolean unknownContentElement = false;
		// The loop ends when hasNext reports nothing more, or earlier at this element's end tag.
		while ((unknownContentElement && !reader.isEnd()) || reader.hasNext())
		{
			// Cleared at once, so only the pass directly after a skip bypasses hasNext.
			unknownContentElement = false;
			// event type 15 closes an element, 1 opens one
			if (reader.getEventType() == 15 &&
					com.aspose.slides.ms.convert.StringHelper.equals(reader.getLocalName(), rootName))
			{
				return;
			}
			// Events that are neither this element's end nor a start tag fall through both tests,
			// and the loop moves on.
			if (reader.getEventType() == 1)
			{
				// Start tags are matched by local name only, so a child's namespace prefix does
				// not affect which case runs. The case number is the name's index in KNOWN_NAMES.
				switch (KNOWN_NAMES.indexOf(reader.getLocalName()))
				{
				case 0:
					// Replaces any properties read earlier for this element; the constructor reads
					// the child from the shared reader.
					properties = new FormProperties(reader);
					break;
				case 1:
					eventListeners = new EventListeners(reader);
					break;
				case 2:
					// Each control case builds its object from the shared reader and appends it to
					// children under the literal name, which keeps document order. writeElement
					// later uses that name to choose the matching cast.
					TextControl textControl0 = new TextControl(reader);
					children.addItem(StyleAttribute.ofElement("text", textControl0));
					break;
				case 3:
					TextArea textArea = new TextArea(reader);
					children.addItem(StyleAttribute.ofElement("textarea", textArea));
					break;
				case 4:
					FormattedTextControl formattedTextControl = new FormattedTextControl(reader);
					children.addItem(StyleAttribute.ofElement("formatted-text", formattedTextControl));
					break;
				case 5:
					NumberControl numberControl = new NumberControl(reader);
					children.addItem(StyleAttribute.ofElement("number", numberControl));
					break;
				case 6:
					FormControl2 formControl2 = new FormControl2(reader);
					children.addItem(StyleAttribute.ofElement("date", formControl2));
					break;
				case 7:
					FormControl formControl0 = new FormControl(reader);
					children.addItem(StyleAttribute.ofElement("combobox", formControl0));
					break;
				case 8:
					FormControl5 formControl5 = new FormControl5(reader);
					children.addItem(StyleAttribute.ofElement("listbox", formControl5));
					break;
				case 9:
					CheckBox checkBox = new CheckBox(reader);
					children.addItem(StyleAttribute.ofElement("checkbox", checkBox));
					break;
				case 10:
					FormTextBox formTextBox = new FormTextBox(reader);
					children.addItem(StyleAttribute.ofElement("password", formTextBox));
					break;
				case 11:
					TextBoxControl textBoxControl = new TextBoxControl(reader);
					children.addItem(StyleAttribute.ofElement("file", textBoxControl));
					break;
				case 12:
					TimeControl timeControl = new TimeControl(reader);
					children.addItem(StyleAttribute.ofElement("time", timeControl));
					break;
				case 13:
					LabelControl labelControl = new LabelControl(reader);
					children.addItem(StyleAttribute.ofElement("fixed-text", labelControl));
					break;
				case 14:
					ButtonFormControl buttonFormControl = new ButtonFormControl(reader);
					children.addItem(StyleAttribute.ofElement("button", buttonFormControl));
					break;
				case 15:
					FormControl4 formControl4 = new FormControl4(reader);
					children.addItem(StyleAttribute.ofElement("image", formControl4));
					break;
				case 16:
					RadioControl radioControl = new RadioControl(reader);
					children.addItem(StyleAttribute.ofElement("radio", radioControl));
					break;
				case 17:
					FormControl3 formControl3 = new FormControl3(reader);
					children.addItem(StyleAttribute.ofElement("frame", formControl3));
					break;
				case 18:
					ImageFrameControl imageFrameControl = new ImageFrameControl(reader);
					children.addItem(StyleAttribute.ofElement("image-frame", imageFrameControl));
					break;
				case 19:
					HiddenControl hiddenControl = new HiddenControl(reader);
					children.addItem(StyleAttribute.ofElement("hidden", hiddenControl));
					break;
				case 20:
					ListControl listControl = new ListControl(reader);
					children.addItem(StyleAttribute.ofElement("grid", listControl));
					break;
				case 21:
					ValueRangeControl valueRangeControl = new ValueRangeControl(reader);
					children.addItem(StyleAttribute.ofElement("value-range", valueRangeControl));
					break;
				case 22:
					GenericControl genericControl = new GenericControl(reader);
					children.addItem(StyleAttribute.ofElement("generic-control", genericControl));
					break;
				case 23:
					// A nested form is read recursively through this same class, using the same
					// reader.
					FormElement formElement = new FormElement(reader);
					children.addItem(StyleAttribute.ofElement("form", formElement));
					break;
				case 24:
					// As with properties, a repeated connection-resource replaces the earlier one.
					connectionResource = new HrefElement2(reader);
					break;
				default:
					// Any child name not in indexes 0 to 24 is skipped whole and not kept, so it
					// is absent when the element is written back.
					reader.skip();
					unknownContentElement = true;
				}
			}
		}
	}

	/**
	 * Walks the attributes with hasNextAttribute and assigns each recognised one. Enumerated
	 * values are converted to int codes and boolean values through NumberParser.toBoolean. Names
	 * that match no case, including element names from KNOWN_NAMES, are ignored and so are lost on
	 * rewrite. finishAttributes is called once, after the last attribute and before readElement
	 * inspects the element itself.
	 */
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.hasNextAttribute())
		{
			// Only an attribute whose raw name is exactly xmlns is passed over here. Prefixed
			// declarations reach the switch and are dropped there, because they match no case.
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			// The lookup uses the prefixed names stored in KNOWN_NAMES, so whatever
			// getAttributeName returns must carry the form:, xlink: or office: prefix to match.
			switch (KNOWN_NAMES.indexOf(getAttributeName(reader)))
			{
			case 25:
				name = reader.getValue();
				break;
			case 26:
				controlImplementation = reader.getValue();
				break;
			case 27:
				href = reader.getValue();
				break;
			case 28:
				// Enumerated attributes are stored as int codes from their converter, and
				// writeElement turns them back into text with the same converter's format method.
				type = LinkTypeConverter.parse(reader.getValue());
				break;
			case 29:
				actuate = ActuateCodec.parse(reader.getValue());
				break;
			case 30:
				targetFrame = reader.getValue();
				break;
			case 31:
				method = reader.getValue();
				break;
			case 32:
				enctype = reader.getValue();
				break;
			case 33:
				// Boolean attributes go through NumberParser.toBoolean; writeElement writes them
				// back as the literal text true or false.
				allowDeletes = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader
						.getValue());
				break;
			case 34:
				allowInserts = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader
						.getValue());
				break;
			case 35:
				allowUpdates = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader
						.getValue());
				break;
			case 36:
				applyFilter = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader
						.getValue());
				break;
			case 37:
				commandType = CommandTypeConverter.parse(reader.getValue());
				break;
			case 38:
				command = reader.getValue();
				break;
			case 39:
				datasource = reader.getValue();
				break;
			case 40:
				masterFields = reader.getValue();
				break;
			case 41:
				detailFields = reader.getValue();
				break;
			case 42:
				escapeProcessing = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader
						.getValue());
				break;
			case 43:
				filter = reader.getValue();
				break;
			case 44:
				ignoreResult = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader
						.getValue());
				break;
			case 45:
				navigationMode = NavigationModeConverter.parse(reader.getValue());
				break;
			case 46:
				order = reader.getValue();
				break;
			case 47:
				tabCycle = TabCycleConverter.parse(reader.getValue());
				break;
			}
		}
		reader.finishAttributes();
	}

	/**
	 * Opens the element with the caller's prefix and name, then writes attributes in a fixed
	 * order. Strings without a default are written only when non-null, and defaulted values only
	 * when they differ from the default. So a read followed by a write drops attributes that held
	 * the default: form:method="get" is read into method, equals DEFAULT_METHOD, and is not
	 * written back. Children follow in this order: properties, event-listeners, the controls in
	 * list order, then connection-resource, and endElement closes the element.
	 */
	@Override
	public void writeElement(String prefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String elementName)
	{
		writer.startElement(prefix, elementName, null);
		if (name != null)
		{
			writer.writeAttribute("form:name", name);
		}
		if (controlImplementation != null)
		{
			writer.writeAttribute("form:control-implementation",
					controlImplementation);
		}
		if (href != null)
		{
			writer.writeAttribute("xlink:href", href);
		}
		if (type != SIMPLE_TYPE)
		{
			writer.writeAttribute("xlink:type", LinkTypeConverter.format(type));
		}
		if (actuate != ACTUATE_DEFAULT)
		{
			writer.writeAttribute("xlink:actuate", ActuateCodec.format(actuate));
		}
		if (!DEFAULT_TARGET_FRAME.equals(targetFrame))
		{
			writer.writeAttribute("office:target-frame", targetFrame);
		}
		if (!DEFAULT_METHOD.equals(method))
		{
			writer.writeAttribute("form:method", method);
		}
		if (!DEFAULT_ENCTYPE.equals(enctype))
		{
			writer.writeAttribute("form:enctype", enctype);
		}
		if (allowDeletes != ALLOW_DELETES_DEFAULT)
		{
			writer.writeAttribute("form:allow-deletes",
					(allowDeletes) ? ("true") : ("false"));
		}
		if (allowInserts != ALLOW_INSERTS_DEFAULT)
		{
			writer.writeAttribute("form:allow-inserts",
					(allowInserts) ? ("true") : ("false"));
		}
		if (allowUpdates != ALLOW_UPDATES_DEFAULT)
		{
			writer.writeAttribute("form:allow-updates",
					(allowUpdates) ? ("true") : ("false"));
		}
		if (applyFilter != APPLY_FILTER_DEFAULT)
		{
			writer.writeAttribute("form:apply-filter",
					(applyFilter) ? ("true") : ("false"));
		}
		if (commandType != COMMAND_TYPE_DEFAULT)
		{
			writer.writeAttribute("form:command-type",
					CommandTypeConverter.format(commandType));
		}
		if (command != null)
		{
			writer.writeAttribute("form:command", command);
		}
		if (datasource != null)
		{
			writer.writeAttribute("form:datasource", datasource);
		}
		if (masterFields != null)
		{
			writer.writeAttribute("form:master-fields", masterFields);
		}
		if (detailFields != null)
		{
			writer.writeAttribute("form:detail-fields", detailFields);
		}
		if (escapeProcessing != ESCAPE_PROCESSING_DEFAULT)
		{
			writer.writeAttribute("form:escape-processing",
					(escapeProcessing) ? ("true") : ("false"));
		}
		if (filter != null)
		{
			writer.writeAttribute("form:filter", filter);
		}
		if (ignoreResult != IGNORE_RESULT_DEFAULT)
		{
			writer.writeAttribute("form:ignore-result",
					(ignoreResult) ? ("true") : ("false"));
		}
		if (navigationMode != NAVIGATION_MODE_DEFAULT)
		{
			writer.writeAttribute("form:navigation-mode",
					NavigationModeConverter.format(navigationMode));
		}
		if (order != null)
		{
			writer.writeAttribute("form:order", order);
		}
		if (tabCycle != TAB_CYCLE_DEFAULT)
		{
			writer.writeAttribute("form:tab-cycle",
					TabCycleConverter.format(tabCycle));
		}
		if (properties != null)
		{
			properties.writeElement("form", writer, "properties");
		}
		if (eventListeners != null)
		{
			eventListeners.writeElement("office", writer, "event-listeners");
		}
		// Dispatches on each child's stored name to cast its value back to the concrete control
		// type; every control is written with the form prefix and its own name. A child whose name
		// is not at indexes 2 to 23, which addChild permits, stays in the list but produces no
		// output. A name paired with a different object type fails at the cast.
		for (StyleAttribute child : children)
		{
			switch (KNOWN_NAMES.indexOf(child.getName()))
			{
			case 2:
				((TextControl) child.readValue()).writeElement("form", writer,
						child.getName());
				break;
			case 3:
				((TextArea) child.readValue()).writeElement("form", writer,
						child.getName());
				break;
			case 4:
				((FormattedTextControl) child.readValue()).writeElement("form",
						writer, child.getName());
				break;
			case 5:
				((NumberControl) child.readValue()).writeElement("form",
						writer, child.getName());
				break;
			case 6:
				((FormControl2) child.readValue()).writeElement("form", writer,
						child.getName());
				break;
			case 7:
				((FormControl) child.readValue()).writeElement("form", writer,
						child.getName());
				break;
			case 8:
				((FormControl5) child.readValue()).writeElement("form", writer,
						child.getName());
				break;
			case 9:
				((CheckBox) child.readValue()).writeElement("form", writer,
						child.getName());
				break;
			case 10:
				((FormTextBox) child.readValue()).writeElement("form", writer,
						child.getName());
				break;
			case 11:
				((TextBoxControl) child.readValue()).writeElement("form",
						writer, child.getName());
				break;
			case 12:
				((TimeControl) child.readValue()).writeElement("form", writer,
						child.getName());
				break;
			case 13:
				((LabelControl) child.readValue()).writeElement("form", writer,
						child.getName());
				break;
			case 14:
				((ButtonFormControl) child.readValue()).writeElement("form",
						writer, child.getName());
				break;
			case 15:
				((FormControl4) child.readValue()).writeElement("form", writer,
						child.getName());
				break;
			case 16:
				((RadioControl) child.readValue()).writeElement("form", writer,
						child.getName());
				break;
			case 17:
				((FormControl3) child.readValue()).writeElement("form", writer,
						child.getName());
				break;
			case 18:
				((ImageFrameControl) child.readValue()).writeElement("form",
						writer, child.getName());
				break;
			case 19:
				((HiddenControl) child.readValue()).writeElement("form",
						writer, child.getName());
				break;
			case 20:
				((ListControl) child.readValue()).writeElement("form", writer,
						child.getName());
				break;
			case 21:
				((ValueRangeControl) child.readValue()).writeElement("form",
						writer, child.getName());
				break;
			case 22:
				((GenericControl) child.readValue()).writeElement("form",
						writer, child.getName());
				break;
			// A nested form writes itself recursively through this same method, under the form
			// prefix.
			case 23:
				((FormElement) child.readValue()).writeElement("form", writer,
						child.getName());
				break;
			}
		}
		// Emitted after every control child, whatever order it was read in.
		if (connectionResource != null)
		{
			connectionResource.writeElement("form", writer,
					"connection-resource");
		}
		writer.endElement();
	}

	@Override
	protected void finish()
	{
	}

	public FormProperties.PropertiesSupplier getPropertiesFactory()
	{
		return propertiesFactory;
	}

	public FormProperties.PropertiesVisitor getPropertiesSetter()
	{
		return propertiesSetter;
	}

	/**
	 * Builds an empty FormProperties, stores it and returns it for the caller to fill. It throws
	 * SystemException if one is already present, so a second call cannot silently replace the
	 * first. The setter adapter, by contrast, assigns without any check, null included.
	 */
	private FormProperties createProperties()
	{
		if (properties != null)
		{
			throw new SystemException(
					"Only one <properties> element can be added.");
		}
		properties = new FormProperties();
		return properties;
	}

	private void setProperties(FormProperties properties)
	{
		this.properties = properties;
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
	 * Same at-most-one rule as createProperties, applied to event listeners.
	 */
	private EventListeners createEventListeners()
	{
		if (eventListeners != null)
		{
			throw new SystemException(
					"Only one <event_listeners> element can be added.");
		}
		eventListeners = new EventListeners();
		return eventListeners;
	}

	private void setEventListeners(EventListeners eventListeners)
	{
		this.eventListeners = eventListeners;
	}

	public HrefElement2.HrefFactory getConnectionResourceFactory()
	{
		return connectionResourceFactory;
	}

	public HrefElement2.HrefAction getConnectionResourceSetter()
	{
		return connectionResourceSetter;
	}

	/**
	 * Same at-most-one rule for the connection resource, while setConnectionResource replaces it
	 * without a check.
	 */
	private HrefElement2 createConnectionResource()
	{
		if (connectionResource != null)
		{
			throw new SystemException(
					"Only one <connection_resource> element can be added.");
		}
		connectionResource = new HrefElement2();
		return connectionResource;
	}

	private void setConnectionResource(HrefElement2 connectionResource)
	{
		this.connectionResource = connectionResource;
	}

	public StyleAttribute.StyleAttributeSource getChildFactory()
	{
		return childFactory;
	}

	/**
	 * Maps a control name to a new empty control of the type readElement uses for that name,
	 * appends the pair to children and returns it so the caller can fill the control. For example,
	 * createChild("grid") finds index 20 and appends a ListControl under "grid". Names outside
	 * indexes 2 to 23, including "properties" or "connection-resource", throw SystemException and
	 * nothing is appended. Unlike the single children, any number of controls may be added,
	 * including repeats of one name.
	 */
	private StyleAttribute createChild(String name)
	{
		StyleAttribute child;
		switch (KNOWN_NAMES.indexOf(name))
		{
		case 2:
			child = StyleAttribute.ofElement("text",
					new TextControl());
			break;
		case 3:
			child = StyleAttribute.ofElement("textarea",
					new TextArea());
			break;
		case 4:
			child = StyleAttribute.ofElement("formatted-text",
					new FormattedTextControl());
			break;
		case 5:
			child = StyleAttribute.ofElement("number",
					new NumberControl());
			break;
		case 6:
			child = StyleAttribute.ofElement("date",
					new FormControl2());
			break;
		case 7:
			child = StyleAttribute.ofElement("combobox",
					new FormControl());
			break;
		case 8:
			child = StyleAttribute.ofElement("listbox",
					new FormControl5());
			break;
		case 9:
			child = StyleAttribute.ofElement("checkbox",
					new CheckBox());
			break;
		case 10:
			child = StyleAttribute.ofElement("password",
					new FormTextBox());
			break;
		case 11:
			child = StyleAttribute.ofElement("file",
					new TextBoxControl());
			break;
		case 12:
			child = StyleAttribute.ofElement("time",
					new TimeControl());
			break;
		case 13:
			child = StyleAttribute.ofElement("fixed-text",
					new LabelControl());
			break;
		case 14:
			child = StyleAttribute.ofElement("button",
					new ButtonFormControl());
			break;
		case 15:
			child = StyleAttribute.ofElement("image",
					new FormControl4());
			break;
		case 16:
			child = StyleAttribute.ofElement("radio",
					new RadioControl());
			break;
		case 17:
			child = StyleAttribute.ofElement("frame",
					new FormControl3());
			break;
		case 18:
			child = StyleAttribute.ofElement("image-frame",
					new ImageFrameControl());
			break;
		case 19:
			child = StyleAttribute.ofElement("hidden",
					new HiddenControl());
			break;
		case 20:
			child = StyleAttribute.ofElement("grid", new ListControl());
			break;
		case 21:
			child = StyleAttribute.ofElement("value-range",
					new ValueRangeControl());
			break;
		case 22:
			child = StyleAttribute.ofElement("generic-control",
					new GenericControl());
			break;
		case 23:
			child = StyleAttribute.ofElement("form", new FormElement());
			break;
		default:
			throw new SystemException(com.aspose.slides.ms.convert.StringHelper.concat
					("Wrong element: ", name));
		}
		children.addItem(child);
		return child;
	}

	/**
	 * Appends without checking the name or the value's type; the caller must pair them as
	 * createChild does for writeElement to output the child.
	 */
	public void addChild(StyleAttribute child)
	{
		children.addItem(child);
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getControlImplementation()
	{
		return controlImplementation;
	}

	public void setControlImplementation(String controlImplementation)
	{
		this.controlImplementation = controlImplementation;
	}

	public String getHref()
	{
		return href;
	}

	public void setHref(String href)
	{
		this.href = href;
	}

	public int getType()
	{
		return type;
	}

	/**
	 * Takes an int code of the kind LinkTypeConverter.parse produces. writeElement formats it back
	 * and leaves it out when it equals SIMPLE_TYPE.
	 */
	public void setType(int type)
	{
		this.type = type;
	}

	public int getActuate()
	{
		return actuate;
	}

	public void setActuate(int actuate)
	{
		this.actuate = actuate;
	}

	public String getTargetFrame()
	{
		return targetFrame;
	}

	public void setTargetFrame(String targetFrame)
	{
		this.targetFrame = targetFrame;
	}

	public String getMethod()
	{
		return method;
	}

	/**
	 * Stores the value as given, without validation. For example, setMethod("get") leaves
	 * form:method out of the output, because it equals DEFAULT_METHOD.
	 */
	public void setMethod(String method)
	{
		this.method = method;
	}

	public String getEnctype()
	{
		return enctype;
	}

	public void setEnctype(String enctype)
	{
		this.enctype = enctype;
	}

	public boolean isAllowDeletes()
	{
		return allowDeletes;
	}

	public void setAllowDeletes(boolean allowDeletes)
	{
		this.allowDeletes = allowDeletes;
	}

	public boolean isAllowInserts()
	{
		return allowInserts;
	}

	public void setAllowInserts(boolean allowInserts)
	{
		this.allowInserts = allowInserts;
	}

	public boolean isAllowUpdates()
	{
		return allowUpdates;
	}

	public void setAllowUpdates(boolean allowUpdates)
	{
		this.allowUpdates = allowUpdates;
	}

	public boolean isApplyFilter()
	{
		return applyFilter;
	}

	public void setApplyFilter(boolean applyFilter)
	{
		this.applyFilter = applyFilter;
	}

	public int getCommandType()
	{
		return commandType;
	}

	/**
	 * Expects a code from CommandTypeConverter.parse; the code parsed from "command" is the
	 * default and is not written.
	 */
	public void setCommandType(int commandType)
	{
		this.commandType = commandType;
	}

	public String getCommand()
	{
		return command;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public String getDatasource()
	{
		return datasource;
	}

	public void setDatasource(String datasource)
	{
		this.datasource = datasource;
	}

	public String getMasterFields()
	{
		return masterFields;
	}

	public void setMasterFields(String masterFields)
	{
		this.masterFields = masterFields;
	}

	public String getDetailFields()
	{
		return detailFields;
	}

	public void setDetailFields(String detailFields)
	{
		this.detailFields = detailFields;
	}

	public boolean isEscapeProcessing()
	{
		return escapeProcessing;
	}

	public void setEscapeProcessing(boolean escapeProcessing)
	{
		this.escapeProcessing = escapeProcessing;
	}

	public String getFilter()
	{
		return filter;
	}

	public void setFilter(String filter)
	{
		this.filter = filter;
	}

	public boolean isIgnoreResult()
	{
		return ignoreResult;
	}

	public void setIgnoreResult(boolean ignoreResult)
	{
		this.ignoreResult = ignoreResult;
	}

	public int getNavigationMode()
	{
		return navigationMode;
	}

	/**
	 * Expects a NavigationModeConverter code. A value of 0, NAVIGATION_MODE_DEFAULT, is never
	 * written as an attribute.
	 */
	public void setNavigationMode(int navigationMode)
	{
		this.navigationMode = navigationMode;
	}

	public String getOrder()
	{
		return order;
	}

	public void setOrder(String order)
	{
		this.order = order;
	}

	public int getTabCycle()
	{
		return tabCycle;
	}

	/**
	 * Expects a TabCycleConverter code. As with navigation mode, 0 is the default and is not
	 * written.
	 */
	public void setTabCycle(int tabCycle)
	{
		this.tabCycle = tabCycle;
	}

	/**
	 * Null until a properties child has been read, created through the factory adapter or set
	 * through the setter adapter.
	 */
	public FormProperties getProperties()
	{
		return properties;
	}

	public EventListeners getEventListeners()
	{
		return eventListeners;
	}

	/**
	 * Returns the controls as an array in list order. Children are added through createChild, the
	 * child adapter or addChild.
	 */
	public StyleAttribute[] getChildren()
	{
		return children.toArray(new StyleAttribute[0]);
	}

	public HrefElement2 getConnectionResource()
	{
		return connectionResource;
	}

	/**
	 * Delegate type whose single abstract method receives a FormElement. beginApplyTo wraps the
	 * applyTo call in an AsyncCall and hands it to AsyncInvoker.beginInvoke together with the
	 * caller's lock object and state. endApplyTo takes the AsyncResult that beginApplyTo returned
	 * and passes it to AsyncInvoker.endInvoke.
	 */
	public static abstract class ElementApplier extends
			com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void applyTo(FormElement element);

		/**
		 * element is final so the anonymous AsyncCall can capture it and pass it on to applyTo
		 * when invoked.
		 */
		public final AsyncResult
		beginApplyTo(final FormElement element,
				StreamContext lockObj, Object state)
		{
			return AsyncInvoker.beginInvoke(
					new AsyncCall
							(this, lockObj, state)
					{
						@Override
						public void invoke()
						{
							ElementApplier.this.applyTo(element);
						}
					});
		}

		public final void endApplyTo
				(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke
					(this, asyncResult);
		}
	}

	/**
	 * Same begin and end shape as ElementApplier, invoking visit instead of applyTo.
	 */
	public static abstract class ElementVisitor extends
			com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void visit(FormElement element);

		public final AsyncResult beginVisit
				(final FormElement element, StreamContext lockObj,
				 Object state)
		{
			return AsyncInvoker.beginInvoke(
					new AsyncCall
							(this, lockObj, state)
					{
						@Override
						public void invoke()
						{
							ElementVisitor.this.visit(element);
						}
					});
		}

		public final void endVisit
				(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke
					(this, asyncResult);
		}
	}

	/**
	 * Takes no argument and yields a FormElement. The AsyncCall stores the produced element with
	 * pushResult, and endProduce, after endInvoke, reads it back with peekResult and casts it. The
	 * result therefore travels through the delegate's own result storage, not through the
	 * AsyncResult.
	 */
	public static abstract class ElementProducer extends
			com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract FormElement produce();

		public final AsyncResult
		beginProduce(StreamContext lockObj,
				Object state)
		{
			return AsyncInvoker.beginInvoke(
					new AsyncCall
							(this, lockObj, state)
					{
						@Override
						public void invoke()
						{
							ElementProducer.this.pushResult(ElementProducer.this.produce());
						}
					});
		}

		public final FormElement endProduce
				(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke
					(this, asyncResult);
			return (FormElement) peekResult();
		}
	}
}

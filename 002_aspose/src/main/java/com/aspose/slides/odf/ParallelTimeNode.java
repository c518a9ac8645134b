package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.EndSyncEnum;
import com.aspose.slides.internal.odf.FillEnum;
import com.aspose.slides.internal.odf.FillDefaultEnum;
import com.aspose.slides.internal.odf.NodeTypeEnum;
import com.aspose.slides.internal.odf.PresetClasses;
import com.aspose.slides.internal.odf.RestartEnum;
import com.aspose.slides.internal.odf.RestartDefaultEnum;

/**
 * Reads and writes one animation "par" element: the attributes of
 * ANIMATION_ELEMENT_AND_ATTRIBUTE_NAMES entries 11 to 30, and child elements from entries 0 to 10,
 * kept in document order.
 */
public class ParallelTimeNode extends ElementBase2 {
	// <summary>
	// node-type.
	// </summary>
	private int nodeType;
	// <summary>
	// presetId.
	// </summary>
	private String presetId;
	// <summary>
	// presetSubType.
	// </summary>
	private String presetSubType;
	// <summary>
	// presetClass.
	// </summary>
	private int presetClass;
	// <summary>
	// masterElement.
	// </summary>
	private String masterElement;
	// <summary>
	// groupId.
	// </summary>
	private String groupId;
	// <summary>
	// animId.
	// </summary>
	private String animId;
	// <summary>
	// smilBegin.
	// </summary>
	private String smilBegin;
	// <summary>
	// smilEnd.
	// </summary>
	private String smilEnd;
	// <summary>
	// smilDur.
	// </summary>
	private String smilDur;
	// <summary>
	// repeatDur.
	// </summary>
	private String repeatDur;
	// <summary>
	// repeatCount.
	// </summary>
	private String repeatCount;
	// <summary>
	// restart.
	// </summary>
	private int restart;
	// <summary>
	// restartDefault.
	// </summary>
	private int restartDefault;
	// <summary>
	// fill.
	// </summary>
	private int fill;
	// <summary>
	// fillDefault.
	// </summary>
	private int fillDefault;
	// <summary>
	// accelerate.
	// </summary>
	private double accelerate;
	// <summary>
	// decelerate.
	// </summary>
	private double decelerate;
	// <summary>
	// autoReverse.
	// </summary>
	private boolean autoReverse;
	// <summary>
	// endSync.
	// </summary>
	private int endSync;
	// Children
	// <summary>
	// children.
	// </summary>
	private List<StyleAttribute> children;
	// ChildFactories
	private StyleAttribute.StyleAttributeSource childFactory;
	// Defaults
	public static final int DEFAULT_NODE_TYPE;
	public static final int CUSTOM_PRESET_CLASS;
	public static final int DEFAULT_RESTART;
	public static final int INHERIT_RESTART_DEFAULT;
	// End defaults
	public static final int DEFAULT_INT_ZERO;
	public static final int DEFAULT_INT_ZERO_ALT;
	public static final double DEFAULT_DOUBLE_ZERO;
	public static final double DEFAULT_DOUBLE_ZERO_ALT;
	public static final boolean DEFAULT_FLAG;

	static {
		// Defaults are parsed from keywords through the same converters used for reading. writeTo
		// compares each field with these constants, so a value equal to its default is never
		// written out.
		DEFAULT_NODE_TYPE = NodeTypeEnum.parse("default");
		CUSTOM_PRESET_CLASS = PresetClasses.parse("custom");
		DEFAULT_RESTART = RestartEnum.parse("default");
		INHERIT_RESTART_DEFAULT = RestartDefaultEnum.parse("inherit");
		DEFAULT_INT_ZERO = 0;
		DEFAULT_INT_ZERO_ALT = 0;
		DEFAULT_DOUBLE_ZERO = 0;
		DEFAULT_DOUBLE_ZERO_ALT = 0;
		DEFAULT_FLAG = false;
	}

	/**
	 * This is a constant expression, so declaring it after the static block does not change its
	 * value. It is the reset value and the omit test for fill, fillDefault and endSync.
	 */
	public static final int DEFAULT_INT_ZERO_SECOND = 0;

	/**
	 * Read Content from XmlReader
	 * 
	 * @param reader
	 *            XmlReader
	 */
	@Override
	protected void readElement(XmlReader reader) {
		// The tag name is captured before readAttributes runs, because the loop below stops only
		// at an end element carrying this same name.
		String tagName = reader.getName();
		readAttributes(reader);
		// An empty element has no children and no end element, so scanning on from here would run
		// past it.
		if (reader.isEmptyElement()) {
			return;
		}
		boolean changed = false;
		// changed is true only right after an unrecognized element. In that case the loop keeps
		// going while the reader is not at its end; otherwise it relies on hasNext.
		while ((changed && !reader.isAtEnd()) || reader.hasNext()) {
			// 15 is the end element node type
			if ((reader.getNodeType() == XmlNodeType.EndElement) && StringHelper.equals(reader.getName(), tagName)) {
				break;
			}

			// changed is cleared on every pass, so only the element just seen can set it.
			changed = false;
			// 1 is the element node type
			if (reader.getNodeType() == XmlNodeType.Element) {
				// Case numbers are the indices of the element names in
				// ANIMATION_ELEMENT_AND_ATTRIBUTE_NAMES. The name given to ofElement must be the
				// table entry at that same index, because writeTo and createChild dispatch on it.
				// A nested "par" is read by another ParallelTimeNode, so nesting depth follows the
				// document.
				switch (ANIMATION_ELEMENT_AND_ATTRIBUTE_NAMES.indexOf(reader.getName())) {
				// tags
				// <summary>
				// Animate Element
				// </summary>
				case 0: {
					// Instantiate Animate Element
					AnimateElement element = new AnimateElement(reader);
					// Push Element to List
					children.addItem(StyleAttribute.ofElement("animate", element));
					break;
				}
				// <summary>
				// Set Element
				// </summary>
				case 1: {
					// Instantiate Set Element
					SetElement element2 = new SetElement(reader);
					// Push Element to List
					children.addItem(StyleAttribute.ofElement("set", element2));
					break;
				}
				// <summary>
				// Animate Motion Element
				// </summary>
				case 2: {
					// Instantiate Animate Motion Element
					AnimateMotionElement element3 = new AnimateMotionElement(reader);
					// Push Element to List
					children.addItem(StyleAttribute.ofElement("animateMotion", element3));
					break;
				}
				// <summary>
				// Animate Color Element
				// </summary>
				case 3: {
					// Instantiate Animate Color Element
					AnimationAttributes element4 = new AnimationAttributes(reader);
					// Push Element to List
					children.addItem(StyleAttribute.ofElement("animateColor", element4));
					break;
				}
				// <summary>
				// Animate Transform Element
				// </summary>
				case 4: {
					// Instantiate Animate Transform Element
					AnimateElement2 element5 = new AnimateElement2(reader);
					// Push Element to List
					children.addItem(StyleAttribute.ofElement("animateTransform", element5));
					break;
				}
				// <summary>
				// Transition Filter Element
				// </summary>
				case 5: {
					// Instantiate Transition Filter Element
					AnimateElement3 element6 = new AnimateElement3(reader);
					// Push Element to List
					children.addItem(StyleAttribute.ofElement("transitionFilter", element6));
					break;
				}
				// <summary>
				// Parallel Time Node Element
				// </summary>
				case 6: {
					// Instantiate Parallel Time Node Element
					ParallelTimeNode element7 = new ParallelTimeNode(reader);
					// Push Element to List
					children.addItem(StyleAttribute.ofElement("par", element7));
					break;
				}
				// <summary>
				// Animation Container Element
				// </summary>
				case 7: {
					// Instantiate Animation Container Element
					AnimationContainer element8 = new AnimationContainer(reader);
					// Push Element to List
					children.addItem(StyleAttribute.ofElement("seq", element8));
					break;
				}
				// <summary>
				// Animation Node Element
				// </summary>
				case 8: {
					// Instantiate Animation Node Element
					AnimationNode element9 = new AnimationNode(reader);
					// Push Element to List
					children.addItem(StyleAttribute.ofElement("iterate", element9));
					break;
				}
				// <summary>
				// Audio Element
				// </summary>
				case 9: {
					// Instantiate Audio Element
					AudioElement elementa = new AudioElement(reader);
					// Push Element to List
					children.addItem(StyleAttribute.ofElement("audio", elementa));
					break;
				}
				// <summary>
				// Preset Animation Element
				// </summary>
				case 10: {
					// Instantiate Preset Animation Element
					PresetAnimation elementb = new PresetAnimation(reader);
					// Push Element to List
					children.addItem(StyleAttribute.ofElement("command", elementb));
					break;
				}
				// An unrecognized element adds nothing to children, so it is not written back by
				// writeTo.
				default: {
					reader.skip();
					changed = true;
					break;
				}
				}
			}
		}
	}

	/**
	 * Entries 0 to 10 are child element names and entries 11 to 30 are attribute names. Inserting
	 * or reordering an entry shifts every case number in readContent, readAttributes, writeTo and
	 * createChild.
	 */
	private static final NameIndex ANIMATION_ELEMENT_AND_ATTRIBUTE_NAMES = new NameIndex(

			// animation elements
			// <summary>
			// "animate" -- Animate Element
			// </summary>
			"animate",

			// <summary>
			// "set" -- Set Element
			// </summary>
			"set",

			// <summary>
			// "animateMotion" -- Animate Motion Element
			// </summary>
			"animateMotion",

			// <summary>
			// "animateColor" -- Animate Color Element
			// </summary>
			"animateColor",

			// <summary>
			// "animateTransform" -- Animate Transform Element
			// </summary>
			"animateTransform",

			// <summary>
			// "transitionFilter" -- Transition Filter Element
			// </summary>
			"transitionFilter",

			// <summary>
			// "par" -- Parallel Time Node
			// </summary>
			"par",

			// <summary>
			// "seq" -- Animation Container Element
			// </summary>
			"seq",

			// <summary>
			// "iterate" -- Animation Node Element
			// </summary>
			"iterate",

			// <summary>
			// "audio" -- Audio Element
			// </summary>
			"audio",

			// <summary>
			// "command" -- Preset Animation Element
			// </summary>
			"command",

			// attributes
			// <summary>
			// "presentation:node-type" -- Node Type Attribute
			// </summary>
			"presentation:node-type",

			// <summary>
			// "presentation:preset-id" -- Preset Id Attribute
			// </summary>
			"presentation:preset-id",

			// <summary>
			// "presentation:preset-sub-type" -- Preset Sub Type Attribute
			// </summary>
			"presentation:preset-sub-type",

			// <summary>
			// "presentation:preset-class" -- Preset Class Attribute
			// </summary>
			"presentation:preset-class",

			// <summary>
			// "presentation:master-element" -- Master Element Attribute
			// </summary>
			"presentation:master-element",

			// <summary>
			// "presentation:group-id" -- Group Id Attribute
			// </summary>
			"presentation:group-id",

			// <summary>
			// "anim:id" -- Anim Id Attribute
			// </summary>
			"anim:id",

			// <summary>
			// "smil:begin" -- Smil Begin Attribute
			// </summary>
			"smil:begin",

			// <summary>
			// "smil:end" -- Smil End Attribute
			// </summary>
			"smil:end",

			// <summary>
			// "smil:dur" -- Smil Dur Attribute
			// </summary>
			"smil:dur",

			// <summary>
			// "smil:repeatDur" -- Repeat Dur Attribute
			// </summary>
			"smil:repeatDur",

			// <summary>
			// "smil:repeatCount" -- Repeat Count Attribute
			// </summary>
			"smil:repeatCount",

			// <summary>
			// "smil:restart" -- Restart Attribute
			// </summary>
			"smil:restart",

			// <summary>
			// "smil:restartDefault" -- Restart Default Attribute
			// </summary>
			"smil:restartDefault",

			// <summary>
			// "smil:fill" -- Fill Attribute
			// </summary>
			"smil:fill",

			// <summary>
			// "smil:fillDefault" -- Fill Default Attribute
			// </summary>
			"smil:fillDefault",

			// <summary>
			// "smil:accelerate" -- Accelerate Attribute
			// </summary>
			"smil:accelerate",

			// <summary>
			// "smil:decelerate" -- Decelerate Attribute
			// </summary>
			"smil:decelerate",

			// <summary>
			// "smil:autoReverse" -- Auto Reverse Attribute
			// </summary>
			"smil:autoReverse",

			// <summary>
			// "smil:endsync" -- End Sync Attribute
			// </summary>
			"smil:endsync");

	/**
	 * Read Attributes from XmlReader
	 * 
	 * @param reader
	 *            XmlReader
	 */
	private void readAttributes(XmlReader reader) {
		// Each recognized attribute overwrites its field. Unrecognized attributes are ignored, and
		// fields whose attribute is absent keep the value resetFields gave them.
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not node attributes and are skipped.
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			// The match is on the prefixed name, for example "smil:dur" gives 20. Element names 0
			// to 10 have no case here, so an attribute with such a name is ignored.
			switch (ANIMATION_ELEMENT_AND_ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
			// <summary>
			// Node Type Attribute
			// </summary>
			case 11: {
				// Enumerated attributes are stored as the int code their converter returns, and
				// writeTo turns them back with the matching format method.
				this.nodeType = NodeTypeEnum.parse(reader.getAttributeValue());
				break;
			}
			// <summary>
			// Preset Id Attribute
			// </summary>
			case 12: {
				this.presetId = reader.getAttributeValue();
				break;
			}
			// <summary>
			// Preset Sub Type Attribute
			// </summary>
			case 13: {
				this.presetSubType = reader.getAttributeValue();
				break;
			}
			// <summary>
			// Preset Class Attribute
			// </summary>
			case 14: {
				this.presetClass = PresetClasses.parse(reader.getAttributeValue());
				break;
			}
			// <summary>
			// Master Element Attribute
			// </summary>
			case 15: {
				this.masterElement = reader.getAttributeValue();
				break;
			}
			// <summary>
			// Group Id Attribute
			// </summary>
			case 16: {
				this.groupId = reader.getAttributeValue();
				break;
			}
			// <summary>
			// AnimId Attribute
			// </summary>
			case 17: {
				this.animId = reader.getAttributeValue();
				break;
			}
			// <summary>
			// Smil Begin Attribute
			// </summary>
			case 18: {
				this.smilBegin = reader.getAttributeValue();
				break;
			}
			// <summary>
			// Smil End Attribute
			// </summary>
			case 19: {
				this.smilEnd = reader.getAttributeValue();
				break;
			}
			// <summary>
			// Smil Dur Attribute
			// </summary>
			case 20: {
				this.smilDur = reader.getAttributeValue();
				break;
			}
			// <summary>
			// Repeat Dur Attribute
			// </summary>
			case 21: {
				this.repeatDur = reader.getAttributeValue();
				break;
			}
			// <summary>
			// Repeat Count Attribute
			// </summary>
			case 22: {
				this.repeatCount = reader.getAttributeValue();
				break;
			}
			// <summary>
			// Restart Attribute
			// </summary>
			case 23: {
				this.restart = RestartEnum.parse(reader.getAttributeValue());
				break;
			}
			// <summary>
			// Restart Default Attribute
			// </summary>
			case 24: {
				this.restartDefault = RestartDefaultEnum.parse(reader.getAttributeValue());
				break;
			}
			// <summary>
			// Fill Attribute
			// </summary>
			case 25: {
				this.fill = FillEnum.parse(reader.getAttributeValue());
				break;
			}
			// <summary>
			// Fill Default Attribute
			// </summary>
			case 26: {
				this.fillDefault = FillDefaultEnum.parse(reader.getAttributeValue());
				break;
			}
			// <summary>
			// Accelerate Attribute
			// </summary>
			case 27: {
				// The text is parsed into a double, for example "0.5" gives 0.5.
				this.accelerate = parseDouble(reader.getAttributeValue());
				break;
			}
			// <summary>
			// Decelerate Attribute
			// </summary>
			case 28: {
				this.decelerate = parseDouble(reader.getAttributeValue());
				break;
			}
			// <summary>
			// Auto Reverse Attribute
			// </summary>
			case 29: {
				this.autoReverse = NumberParser.parseBoolean(reader.getAttributeValue());
				break;
			}
			// <summary>
			// End Sync Attribute
			// </summary>
			case 30: {
				this.endSync = EndSyncEnum.parse(reader.getAttributeValue());
				break;
			}
			}
		}
		// Attribute traversal is closed before readContent goes on to isEmptyElement and the
		// children.
		reader.moveToElement();
	}

	/**
	 * Constructor which passes parameter to base class constructor.
	 * 
	 * @param reader
	 *            XmlReader
	 */
	public ParallelTimeNode(XmlReader reader) {
		super(reader);
	}

	/**
	 * Constructor for Writing Content.
	 */
	public ParallelTimeNode() {
	}

	/**
	 * Reset Fields to default values at the start of Reading.
	 */
	@Override
	protected void reset() {
		// Attr Defaults
		this.nodeType = DEFAULT_NODE_TYPE;
		// These reset values are the same constants writeTo tests. A node read without, say,
		// smil:restart keeps DEFAULT_RESTART and writes no smil:restart. String fields are not
		// reset here and are written only when non-null.
		this.presetClass = CUSTOM_PRESET_CLASS;
		this.restart = DEFAULT_RESTART;
		this.restartDefault = INHERIT_RESTART_DEFAULT;
		// fill, fillDefault and endSync all reset to 0, and writeTo omits them while they stay 0.
		this.fill = DEFAULT_INT_ZERO_SECOND;
		this.fillDefault = DEFAULT_INT_ZERO_SECOND;
		this.accelerate = DEFAULT_DOUBLE_ZERO;
		this.decelerate = DEFAULT_DOUBLE_ZERO_ALT;
		this.autoReverse = DEFAULT_FLAG;
		this.endSync = DEFAULT_INT_ZERO_SECOND;
		// Defaults End

		children = new List<StyleAttribute>();
	}

	@Override
	protected void initCallbacks() {

		// Each createStyle call both creates a child and appends it to children, so it must not be
		// called just to look a type up.
		childFactory = new StyleAttribute.StyleAttributeSource() {
			/**
			 * Create Child objects when needed during Writing objects
			 * 
			 * @param type
			 *            Type of the element
			 * @return StyleAttribute object
			 */
			@Override
			public StyleAttribute createStyle(String type) {
				return createChild(type);
			}
		};
	}

	/**
	 * Does nothing at the end of the node.
	 */
	@Override
	protected void finish() {
		// Nothing at End
	}

	// <summary>
	// Write Content into document
	// </summary>
	// <param name="prefix"> Prefix</param>
	// <param name="writer">Writer Object</param>

	/**
	 * Write Content into document
	 * 
	 * @param prefix
	 *            Prefix string
	 * @param writer
	 *            XmlWriter
	 * @param tagName
	 *            TagName string
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String tagName) {
		// Write Element
		writer.writeStartElement(prefix, tagName, null);

		// Write Attribute
		// <summary>
		// Node Type Attribute
		// </summary>
		if (nodeType != DEFAULT_NODE_TYPE) {
			// All attributes are written before any child element, since an XmlWriter cannot add
			// attributes once element content has started.
			writer.writeAttribute("presentation:node-type", NodeTypeEnum.format(nodeType));
		}

		// <summary>
		// Preset Id Attribute
		// </summary>
		if (presetId != null) {
			// Only null is omitted, so an empty string is still written as an empty attribute.
			writer.writeAttribute("presentation:preset-id", presetId);
		}

		// <summary>
		// Preset Sub Type Attribute
		// </summary>
		if (presetSubType != null) {
			writer.writeAttribute("presentation:preset-sub-type", presetSubType);
		}

		// <summary>
		// Preset Class Attribute
		// </summary>
		if (presetClass != CUSTOM_PRESET_CLASS) {
			writer.writeAttribute("presentation:preset-class", PresetClasses.format(presetClass));
		}

		// <summary>
		// Master Element Attribute
		// </summary>
		if (masterElement != null) {
			writer.writeAttribute("presentation:master-element", masterElement);
		}

		// <summary>
		// Group ID Attribute
		// </summary>
		if (groupId != null) {
			writer.writeAttribute("presentation:group-id", groupId);
		}

		// <summary>
		// Anim Id Attribute
		// </summary>
		if (animId != null) {
			writer.writeAttribute("anim:id", animId);
		}

		// <summary>
		// Smil Begin Attribute
		// </summary>
		if (smilBegin != null) {
			writer.writeAttribute("smil:begin", smilBegin);
		}

		// <summary>
		// Smil End Attribute
		// </summary>
		if (smilEnd != null) {
			writer.writeAttribute("smil:end", smilEnd);
		}

		// <summary>
		// Smil Dur Attribute
		// </summary>
		if (smilDur != null) {
			writer.writeAttribute("smil:dur", smilDur);
		}

		// <summary>
		// Repeat Dur Attribute
		// </summary>
		if (repeatDur != null) {
			writer.writeAttribute("smil:repeatDur", repeatDur);
		}

		// <summary>
		// Repeat Count Attribute
		// </summary>
		if (repeatCount != null) {
			writer.writeAttribute("smil:repeatCount", repeatCount);
		}

		// <summary>
		// Restart Attribute
		// </summary>
		if (restart != DEFAULT_RESTART) {
			writer.writeAttribute("smil:restart", RestartEnum.format(restart));
		}

		// <summary>
		// Restart Default Attribute
		// </summary>
		if (restartDefault != INHERIT_RESTART_DEFAULT) {
			writer.writeAttribute("smil:restartDefault", RestartDefaultEnum.format(restartDefault));
		}

		// <summary>
		// Fill Attribute
		// </summary>
		if (fill != DEFAULT_INT_ZERO_SECOND) {
			writer.writeAttribute("smil:fill", FillEnum.format(fill));
		}

		// <summary>
		// Fill Default Attribute
		// </summary>
		if (fillDefault != DEFAULT_INT_ZERO_SECOND) {
			writer.writeAttribute("smil:fillDefault", FillDefaultEnum.format(fillDefault));
		}

		// <summary>
		// Accelerate Attribute
		// </summary>
		if (accelerate != DEFAULT_DOUBLE_ZERO) {
			// The != test treats -0.0 as equal to 0.0, so both are omitted.
			writer.writeAttribute("smil:accelerate", NumberParser.formatDouble(accelerate));
		}

		// <summary>
		// Decelerate Attribute
		// </summary>
		if (decelerate != DEFAULT_DOUBLE_ZERO_ALT) {
			writer.writeAttribute("smil:decelerate", NumberParser.formatDouble(decelerate));
		}

		// <summary>
		// Auto Reverse Attribute
		// </summary>
		if (autoReverse != DEFAULT_FLAG) {
			// The default is false, so this attribute appears only when autoReverse is true.
			writer.writeAttribute("smil:autoReverse", autoReverse ? "true" : "false");
		}

		// <summary>
		// End Sync Attribute
		// </summary>
		if (endSync != DEFAULT_INT_ZERO_SECOND) {
			writer.writeAttribute("smil:endsync", EndSyncEnum.format(endSync));
		}

		// Write Children
		for (StyleAttribute attr : children) {
			// Children are always written with the "anim" prefix, whatever prefix this element
			// got. Each cast must match the class stored under that name by readContent or
			// createChild, otherwise a ClassCastException is thrown. Names outside entries 0 to 10
			// match no case and are skipped without error.
			switch (ANIMATION_ELEMENT_AND_ATTRIBUTE_NAMES.indexOf(attr.getName())) {
			// <summary>
			// Animate Element Attribute
			// </summary>
			case 0: {
				((AnimateElement) attr.readValue()).writeTo("anim", writer, attr.getName());
				break;
			}
			// <summary>
			// Set Element Attribute
			// </summary>
			case 1: {
				((SetElement) attr.readValue()).writeElement("anim", writer, attr.getName());
				break;
			}
			// <summary>
			// Animate Motion Element Attribute
			// </summary>
			case 2: {
				((AnimateMotionElement) attr.readValue()).writeTo("anim", writer, attr.getName());
				break;
			}
			// <summary>
			// Animate Color Element Attribute
			// </summary>
			case 3: {
				((AnimationAttributes) attr.readValue()).writeElement("anim", writer, attr.getName());
				break;
			}
			// <summary>
			// Animate Transform Element Attribute
			// </summary>
			case 4: {
				((AnimateElement2) attr.readValue()).writeElement("anim", writer, attr.getName());
				break;
			}
			// <summary>
			// Transition Filter Element Attribute
			// </summary>
			case 5: {
				((AnimateElement3) attr.readValue()).writeElement("anim", writer, attr.getName());
				break;
			}
			// <summary>
			// Parallel Time Node Element Attribute
			// </summary>
			case 6: {
				((ParallelTimeNode) attr.readValue()).writeElement("anim", writer, attr.getName());
				break;
			}
			// <summary>
			// Animation Container Element Attribute
			// </summary>
			case 7: {
				((AnimationContainer) attr.readValue()).writeElement("anim", writer, attr.getName());
				break;
			}
			// <summary>
			// Animation Node Element Attribute
			// </summary>
			case 8: {
				((AnimationNode) attr.readValue()).writeElement("anim", writer, attr.getName());
				break;
			}
			// <summary>
			// Audio Element Attribute
			// </summary>
			case 9: {
				((AudioElement) attr.readValue()).writeTo("anim", writer, attr.getName());
				break;
			}
			// <summary>
			// Preset Animation Element Attribute
			// </summary>
			case 10: {
				((PresetAnimation) attr.readValue()).writeElement("anim", writer, attr.getName());
				break;
			}
			}
		}

		// End Children

		// End Element
		writer.writeEndElement();
	}

	public StyleAttribute.StyleAttributeSource getChildFactory() {
		return childFactory;
	}

	/**
	 * Create Child objects when needed during Writing objects
	 * 
	 * @param type
	 *            Type of the element
	 * @return StyleAttribute Object
	 */
	private StyleAttribute createChild(String type) {
		StyleAttribute styleAttribute = null;

		// An unknown type throws before anything is added, so children is unchanged on failure.
		switch (ANIMATION_ELEMENT_AND_ATTRIBUTE_NAMES.indexOf(type)) {
		// <summary>
		// Animate Element Type
		// </summary>
		case 0: {
			styleAttribute = StyleAttribute.ofElement("animate", new AnimateElement());
			break;
		}
		// <summary>
		// Set Element Type
		// </summary>
		case 1: {
			styleAttribute = StyleAttribute.ofElement("set", new SetElement());
			break;
		}
		// <summary>
		// Animate Motion Element Type
		// </summary>
		case 2: {
			styleAttribute = StyleAttribute.ofElement("animateMotion", new AnimateMotionElement());
			break;
		}
		// <summary>
		// Animate Color Element Type
		// </summary>
		case 3: {
			styleAttribute = StyleAttribute.ofElement("animateColor", new AnimationAttributes());
			break;
		}
		// <summary>
		// Animate Transform Element Type
		// </summary>
		case 4: {
			styleAttribute = StyleAttribute.ofElement("animateTransform", new AnimateElement2());
			break;
		}
		// <summary>
		// Transition Filter Element Type
		// </summary>
		case 5: {
			styleAttribute = StyleAttribute.ofElement("transitionFilter", new AnimateElement3());
			break;
		}
		// <summary>
		// Parallel Time Node Element Type
		// </summary>
		case 6: {
			styleAttribute = StyleAttribute.ofElement("par", new ParallelTimeNode());
			break;
		}
		// <summary>
		// Animation Container Element Type
		// </summary>
		case 7: {
			styleAttribute = StyleAttribute.ofElement("seq", new AnimationContainer());
			break;
		}
		// <summary>
		// Iterate Element Type
		// </summary>
		case 8: {
			styleAttribute = StyleAttribute.ofElement("iterate", new AnimationNode());
			break;
		}
		// <summary>
		// Audio Element Type
		// </summary>
		case 9: {
			styleAttribute = StyleAttribute.ofElement("audio", new AudioElement());
			break;
		}
		// <summary>
		// Command Element Type
		// </summary>
		case 10: {
			styleAttribute = StyleAttribute.ofElement("command", new PresetAnimation());
			break;
		}
		default: {
			throw (new SystemException(StringHelper.concat("Wrong element: ", type)));
		}
		}

		// Element to Children List
		children.addItem(styleAttribute);
		// The returned object is the one stored in children, so filling it in after return changes
		// the stored child.
		return styleAttribute;
	}

	/**
	 * Add Child to Children List
	 * 
	 * @param item
	 *            StyleAttribute Object
	 */
	public void addChild(StyleAttribute item) {
		// The name is not checked here, so an item whose name is not a table entry from 0 to 10 is
		// kept but never written. children is created only in resetFields, which must have run
		// first.
		children.addItem(item);
	}

	// Get set Accessors Attributes

	// <summary>
	// Node Type Attribute Accessors
	// </summary>

	public int getNodeType() {
		return nodeType;
	}

	public void setNodeType(int value) {
		nodeType = value;
	}

	// <summary>
	// Preset Id Attribute Accessors
	// </summary>

	public String getPresetId() {
		return presetId;
	}

	public void setPresetId(String value) {
		presetId = value;
	}

	// <summary>
	// Preset Sub Type Attribute Accessors
	// </summary>

	public String getPresetSubType() {
		return presetSubType;
	}

	public void setPresetSubType(String value) {
		presetSubType = value;
	}

	// <summary>
	// Preset Class Attribute Accessors
	// </summary>

	public int getPresetClass() {
		return presetClass;
	}

	/**
	 * Setting CUSTOM_PRESET_CLASS makes writeTo omit presentation:preset-class.
	 */
	public void setPresetClass(int value) {
		presetClass = value;
	}

	// <summary>
	// Master Element Attribute Accessors
	// </summary>

	public String getMasterElement() {
		return masterElement;
	}

	public void setMasterElement(String value) {
		masterElement = value;
	}

	// <summary>
	// Group Id Attribute Accessors
	// </summary>

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String value) {
		groupId = value;
	}

	// <summary>
	// Anim Id Attribute Accessors
	// </summary>

	public String getAnimId() {
		return animId;
	}

	public void setAnimId(String value) {
		animId = value;
	}

	// <summary>
	// Smil Begin Attribute Accessors
	// </summary>

	public String getSmilBegin() {
		return smilBegin;
	}

	public void setSmilBegin(String value) {
		smilBegin = value;
	}

	// <summary>
	// Smil End Attribute Accessors
	// </summary>

	public String getSmilEnd() {
		return smilEnd;
	}

	public void setSmilEnd(String value) {
		smilEnd = value;
	}

	// <summary>
	// Smil Dur Attribute Accessors
	// </summary>

	public String getSmilDur() {
		return smilDur;
	}

	public void setSmilDur(String value) {
		smilDur = value;
	}

	// <summary>
	// Repeat Dur Attribute Accessors
	// </summary>

	public String getRepeatDur() {
		return repeatDur;
	}

	public void setRepeatDur(String value) {
		repeatDur = value;
	}

	// <summary>
	// Repeat Count Attribute Accessors
	// </summary>

	public String getRepeatCount() {
		return repeatCount;
	}

	public void setRepeatCount(String value) {
		repeatCount = value;
	}

	// <summary>
	// Restart Attribute Accessors
	// </summary>

	public int getRestart() {
		return restart;
	}

	public void setRestart(int value) {
		restart = value;
	}

	// <summary>
	// Restart Default Attribute Accessors
	// </summary>

	public int getRestartDefault() {
		return restartDefault;
	}

	public void setRestartDefault(int value) {
		restartDefault = value;
	}

	// <summary>
	// Fill Attribute Accessors
	// </summary>

	public int getFill() {
		return fill;
	}

	public void setFill(int value) {
		fill = value;
	}

	// <summary>
	// Fill Default Attribute Accessors
	// </summary>

	public int getFillDefault() {
		return fillDefault;
	}

	public void setFillDefault(int value) {
		fillDefault = value;
	}

	// <summary>
	// Accelerate Attribute Accessors
	// </summary>

	public double getAccelerate() {
		return accelerate;
	}

	public void setAccelerate(double value) {
		accelerate = value;
	}

	// <summary>
	// Decelerate Attribute Accessors
	// </summary>

	public double getDecelerate() {
		return decelerate;
	}

	public void setDecelerate(double value) {
		decelerate = value;
	}

	// <summary>
	// Auto Reverse Attribute Accessors
	// </summary>

	public boolean getAutoReverse() {
		return autoReverse;
	}

	public void setAutoReverse(boolean value) {
		autoReverse = value;
	}

	// <summary>
	// End Sync Attribute Accessors
	// </summary>

	public int getEndSync() {
		return endSync;
	}

	public void setEndSync(int value) {
		endSync = value;
	}

	/**
	 * Children Accessor
	 * 
	 * @return Object of StyleAttribute List
	 */
	public StyleAttribute[] getChildren() {
		// Children come back in the order they were read or added.
		return children.toArray(new StyleAttribute[]{});
	}

	// <summary>
	// Parallel Time Node Action Class.
	// </summary>
	public static abstract class ParAction extends MulticastDelegate {
		/**
		 * invoke runs accept(node) as asynchronous work. The Continuation it returns is what await
		 * needs in order to finish it.
		 */
		public abstract void accept(ParallelTimeNode nodeText);

		public final AsyncResult invoke(final ParallelTimeNode node, StreamContext stream, Object timeLimitObject) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, timeLimitObject){
				@Override
				public void invoke() {
					ParAction.this.accept(node);
				}
			});
		}

		public final void await(AsyncResult c) {
			AsyncInvoker.endInvoke(this, c);
		}

	}

	// <summary>
	// Parallel Time Node End Action Class.
	// </summary>
	public static abstract class ParEndAction extends MulticastDelegate {
		/**
		 * This follows the same invoke and await pairing as ParAction.
		 */
		public abstract void accept(ParallelTimeNode nodeText);

		public final AsyncResult invoke(final ParallelTimeNode node, StreamContext stream, Object timeLimitObject) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, timeLimitObject){
				@Override
				public void invoke() {
					ParEndAction.this.accept(node);
				}
			});
		}

		public final void await(AsyncResult c) {
			AsyncInvoker.endInvoke(this, c);
		}

	}

	// <summary>
	// Parallel Time Node Factory Class
	// </summary>
	public static abstract class ParFactory extends MulticastDelegate {
		public abstract ParallelTimeNode produce();

		public final AsyncResult invoke(StreamContext stream, Object timeLimitObject) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, timeLimitObject){
				@Override
				public void invoke() {
					// The produced node is pushed as the work's result so that await can read it
					// back.
					ParFactory.this.pushResult(ParFactory.this.produce());
				}
			});
		}

		public final ParallelTimeNode await(AsyncResult c) {
			AsyncInvoker.endInvoke(this, c);
			// The result is read only after end returns for this continuation. It is cast to
			// ParallelTimeNode, so produce must supply one.
			return (ParallelTimeNode) peekResult();
		}

	}
}

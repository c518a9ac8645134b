/*
 * Holds the timing attributes and up to six child elements of an animation time node, and moves
 * them between XML and fields. readElement reads the attributes through parseAttributes2 and then
 * dispatches each child start element by its position in ATTRIBUTE_NAMES. writeElement emits the
 * same data, leaving out every attribute still equal to its NO_ or DEFAULT_ constant and every
 * null child. initCallbacks builds factory and setter objects that other code fetches through the
 * public getters to create or attach children. The nested abstract classes wrap a single
 * CommonTimeNode operation for begin/end invocation through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.FillType;
import com.aspose.slides.internal.odf.MasterRelation;
import com.aspose.slides.internal.odf.NodeType;
import com.aspose.slides.internal.odf.PresetClass;
import com.aspose.slides.internal.odf.RestartType;
import com.aspose.slides.internal.odf.SyncBehavior;

/// <summary>
/// Common time node: the timing attributes and child lists of an animation time node.
/// </summary>
public class CommonTimeNode extends ElementBase2
{
	/// <summary>
	/// Internal property. Generated from attribute "id".
	/// </summary>
	private int timeNodeId;
	/// <summary>
	/// Internal property. Generated from attribute "presetID".
	/// </summary>
	private long presetId;
	/// <summary>
	/// Internal property. Generated from attribute "presetClass".
	/// </summary>
	private byte presetClass;
	/// <summary>
	/// Internal property. Generated from attribute "presetSubtype".
	/// </summary>
	private long presetSubtype;
	/// <summary>
	/// Internal property. Generated from attribute "dur".
	/// </summary>
	private String duration;
	/// <summary>
	/// Internal property. Generated from attribute "repeatCount", default "1000".
	/// </summary>
	private String repeatCount;
	/// <summary>
	/// Internal property. Generated from attribute "repeatDur".
	/// </summary>
	private String repeatDur;
	/// <summary>
	/// Internal property. Generated from attribute "spd".
	/// </summary>
	private float speed;
	/// <summary>
	/// Internal property. Generated from attribute "accel".
	/// </summary>
	private float accelerate;
	/// <summary>
	/// Internal property. Generated from attribute "decel".
	/// </summary>
	private float decelerate;
	/// <summary>
	/// Internal property. Generated from attribute "autoRev".
	/// </summary>
	private boolean autoReverse;
	/// <summary>
	/// Internal property. Generated from attribute "restart".
	/// </summary>
	private byte restart;
	/// <summary>
	/// Internal property. Generated from attribute "fill".
	/// </summary>
	private byte fill;
	/// <summary>
	/// Internal property. Generated from attribute "syncBehavior".
	/// </summary>
	private byte syncBehavior;
	/// <summary>
	/// Internal property. Generated from attribute "tmFilter".
	/// </summary>
	private String tmFilter;
	/// <summary>
	/// Internal property. Generated from attribute "evtFilter".
	/// </summary>
	private String evtFilter;
	/// <summary>
	/// Internal property. Generated from attribute "display".
	/// </summary>
	private byte display;
	/// <summary>
	/// Internal property. Generated from attribute "masterRel".
	/// </summary>
	private byte masterRel;
	/// <summary>
	/// Internal property. Generated from attribute "bldLvl".
	/// </summary>
	private int buildLevel;
	/// <summary>
	/// Internal property. Generated from attribute "grpId".
	/// </summary>
	private long groupId;
	/// <summary>
	/// Internal property. Generated from attribute "afterEffect".
	/// </summary>
	private byte afterEffect;
	/// <summary>
	/// Internal property. Generated from attribute "nodeType".
	/// </summary>
	private byte nodeType;
	/// <summary>
	/// Internal property. Generated from attribute "nodePh".
	/// </summary>
	private byte nodePhase;
	/// <summary>
	/// Internal property. Generated from attribute "presetBounceEnd".
	/// </summary>
	private float presetBounceEnd;

	/// <summary>
	/// Internal property. Generated from element "stCondLst".
	/// </summary>
	private ConditionList stCondLst;
	/// <summary>
	/// Internal property. Generated from element "endCondLst".
	/// </summary>
	private ConditionList endCondLst;
	/// <summary>
	/// Internal property. Generated from element "endSync".
	/// </summary>
	private TimeTrigger endSync;
	/// <summary>
	/// Internal property. Generated from element "iterate".
	/// </summary>
	private IterateInterval iterate;
	/// <summary>
	/// Internal property. Generated from element "childTnLst".
	/// </summary>
	private TimeNodeListElement childTnLst;
	/// <summary>
	/// Internal property. Generated from element "subTnLst".
	/// </summary>
	private TimeNodeListElement subTnLst;

	/**
	 * Parses this element from the reader, which must be positioned on its start tag. Attributes
	 * are consumed first, then child elements until the matching end tag. A repeated child element
	 * simply replaces the earlier one, unlike the create factories below, which throw.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		// The start tag's name is kept so the loop can recognise its own end tag and not stop at
		// the end tag of a nested element with a different name.
		String startName = reader.getName();
		// Attributes have to be read before any child event is requested from the reader.
		parseAttributes2(reader);
		// A self-closing tag has no children and no end tag to look for, so there is nothing left
		// to read.
		if (reader.isEmptyElement())
			return;
		// Set only after reader.skip(). While it is true and the reader is not at its end, the
		// loop condition short-circuits, so hasNext() is not evaluated and the position skip()
		// left is examined directly.
		boolean hasNoRead = false;
		while ((hasNoRead && !reader.isAtEnd()) || reader.hasNext())
		{
			// check end of element
			if (reader.getEventType() == 15 && StringHelper.equals(reader.getName(), startName))
				break;
			// Cleared at the top of each pass so that only the pass right after a skip bypasses
			// hasNext().
			hasNoRead = false;
			// Only events of type 1 are dispatched; any other event type just moves the loop on.
			if (reader.getEventType() != 1)
				continue;
			// The first six ATTRIBUTE_NAMES entries are the child element names, so indices 0 to 5
			// select the child to build. Every other index, including attribute names that happen
			// to match, ends up in default and is skipped.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 0:
				{
					// Each child type is built from the same reader, and its constructor consumes
					// the whole subtree before this loop continues.
					stCondLst = new ConditionList(reader);
					break;
				}
				case 1:
				{
					endCondLst = new ConditionList(reader);
					break;
				}
				case 2:
				{
					endSync = new TimeTrigger(reader);
					break;
				}
				case 3:
				{
					iterate = new IterateInterval(reader);
					break;
				}
				case 4:
				{
					childTnLst = new TimeNodeListElement(reader);
					break;
				}
				case 5:
				{
					subTnLst = new TimeNodeListElement(reader);
					break;
				}

				// Unknown elements are skipped whole so their descendants are never matched
				// against the names above.
				default:
				{
					reader.skip();
					hasNoRead = true;
					continue;
				}
			}
		}
	}

	/**
	 * Walks every attribute of the current start tag and stores each recognised one in its field.
	 * Names with no case here are ignored, and the field keeps whatever value it already had.
	 */
	private void parseAttributes2(XmlReader reader)
	{
		while (reader.hasNextAttribute())
		{
			// Namespace declarations carry no timing data. This check uses the raw attribute name,
			// while the lookup below uses the inherited getAttributeName(reader).
			if ("xmlns".equals(reader.getAttributeName()))
				continue;

			// Case numbers 6 to 29 must stay aligned with the positions in ATTRIBUTE_NAMES.
			// Inserting or reordering a name there shifts every case below it.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
			{

				case 6:
				{
					timeNodeId = NumberParser.parseInt(reader.getAttributeValue());
					break;
				}
				case 7:
				{
					// The value is parsed as an int and then widened through TypeConverter into
					// the long field; presetSubtype is read the same way.
					presetId = TypeConverter.toLong(NumberParser.parseInt(reader.getAttributeValue()), 9);
					break;
				}
				case 8:
				{
					// Enumerated attributes are stored as byte codes from the matching fromName
					// lookup, and writeElement turns them back with toName.
					presetClass = PresetClass.fromName(reader.getAttributeValue());
					break;
				}
				case 9:
				{
					presetSubtype = TypeConverter.toLong(NumberParser.parseInt(reader.getAttributeValue()), 9);
					break;
				}
				case 10:
				{
					duration = reader.getAttributeValue();
					break;
				}
				case 11:
				{
					repeatCount = reader.getAttributeValue();
					break;
				}
				case 12:
				{
					repeatDur = reader.getAttributeValue();
					break;
				}
				case 13:
				{
					// Two input forms share one unit. A trailing '%' is stripped and the rest
					// parsed as a double, so "50%" gives 50.0. Otherwise the value is an integer
					// in thousandths, so "50000" gives 50000 / 1000 = 50.0. The value must be
					// non-empty because its last character is read first. accel, decel and
					// p14:presetBounceEnd use the same rule.
					speed = (reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%') ? TypeConverter.toFloat(NumberParser.parseDouble(StringHelper.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1)), 14) : (((float) NumberParser.parseInt(reader.getAttributeValue())) / 1000f);
					break;
				}
				case 14:
				{
					accelerate = (reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%') ? TypeConverter.toFloat(NumberParser.parseDouble(StringHelper.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1)), 14) : (((float) NumberParser.parseInt(reader.getAttributeValue())) / 1000f);
					break;
				}
				case 15:
				{
					decelerate = (reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%') ? TypeConverter.toFloat(NumberParser.parseDouble(StringHelper.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1)), 14) : (((float) NumberParser.parseInt(reader.getAttributeValue())) / 1000f);
					break;
				}
				case 16:
				{
					autoReverse = NumberParser.parseBool(reader.getAttributeValue());
					break;
				}
				case 17:
				{
					restart = RestartType.fromName(reader.getAttributeValue());
					break;
				}
				case 18:
				{
					fill = FillType.fromName(reader.getAttributeValue());
					break;
				}
				case 19:
				{
					syncBehavior = SyncBehavior.fromName(reader.getAttributeValue());
					break;
				}
				case 20:
				{
					tmFilter = reader.getAttributeValue();
					break;
				}
				case 21:
				{
					evtFilter = reader.getAttributeValue();
					break;
				}
				case 22:
				{
					// Boolean attributes go into a byte: 1 for true, 0 for false. This keeps -1
					// (NO_DISPLAY) free to mean that the attribute was absent. afterEffect and
					// nodePh follow the same scheme.
					display = NumberParser.parseBool(reader.getAttributeValue()) ? (byte)1 : (byte)0;
					break;
				}
				case 23:
				{
					masterRel = MasterRelation.fromName(reader.getAttributeValue());
					break;
				}
				case 24:
				{
					buildLevel = NumberParser.parseInt(reader.getAttributeValue());
					break;
				}
				case 25:
				{
					// grpId is parsed as a long and converted through TypeConverter. writeElement
					// later prints it with formatUnsignedLong.
					groupId = TypeConverter.convertToLong(NumberParser.parseLong(reader.getAttributeValue()), 11);
					break;
				}
				case 26:
				{
					afterEffect = NumberParser.parseBool(reader.getAttributeValue()) ? (byte)1 : (byte)0;
					break;
				}
				case 27:
				{
					nodeType = NodeType.fromName(reader.getAttributeValue());
					break;
				}
				case 28:
				{
					nodePhase = NumberParser.parseBool(reader.getAttributeValue()) ? (byte)1 : (byte)0;
					break;
				}
				case 29:
				{
					// Same percent-or-thousandths parsing as spd. The field's NaN default is what
					// marks it absent when writing.
					presetBounceEnd = (reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%') ? TypeConverter.toFloat(NumberParser.parseDouble(StringHelper.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1)), 14) : (((float) NumberParser.parseInt(reader.getAttributeValue())) / 1000f);
					break;
				}

			}
		}
		// Closes attribute processing on the reader so that the child-element loop in readElement
		// starts from the element content.
		reader.endAttributes();

	}

	/**
	 * Parsing is driven by the base class constructor, which receives the reader.
	 */
	public CommonTimeNode(XmlReader reader) { super(reader); }

	/// <summary>Default constructor</summary>
	public CommonTimeNode()
	{
	}

	/**
	 * Restores every numeric and enumerated attribute to its sentinel or default. After that,
	 * writeElement omits these attributes until they are set. The dur, repeatDur, tmFilter and
	 * evtFilter strings and the six child fields are not touched here.
	 */
	@Override
	protected void reset()
	{
		// Each sentinel is the exact value writeElement compares against, so a field reset here is
		// never serialised.
		timeNodeId = NO_ID;
		presetId = NO_PRESET_ID;
		presetClass = NO_PRESET_CLASS;
		presetSubtype = NO_PRESET_SUBTYPE;
		repeatCount = DEFAULT_REPEAT_COUNT;
		speed = DEFAULT_SPEED;
		accelerate = DEFAULT_ACCELERATE;
		decelerate = DEFAULT_DECELERATE;
		autoReverse = DEFAULT_AUTO_REVERSE;
		restart = NO_RESTART;
		fill = NO_FILL;
		syncBehavior = NO_SYNC_BEHAVIOR;
		display = NO_DISPLAY;
		masterRel = NO_MASTER_REL;
		buildLevel = NO_BUILD_LEVEL;
		groupId = NO_GROUP_ID;
		afterEffect = NO_AFTER_EFFECT;
		nodeType = NO_NODE_TYPE;
		nodePhase = NO_NODE_PHASE;
		presetBounceEnd = NO_PRESET_BOUNCE_END;
	}

	/**
	 * Builds one factory and one setter per child element, each an anonymous class that forwards
	 * to the matching private create or set method. The public getters hand these objects out, so
	 * callers can add children without direct field access.
	 */
	@Override
	protected void initCallbacks()
	{
		// A factory call allocates an empty child, stores it in the field and returns it for the
		// caller to fill. A second call throws while the field is non-null.
		stCondLstFactory = new ConditionList.CondFactory()
		{
			@Override
			public ConditionList create()
			{
				return createStCondLst();
			}
		};

		// Setters assign without any check. They can replace an existing child or clear it with
		// null, and a cleared child lets the factory be used again.
		stCondLstSetter = new ConditionList.CondSetter()
		{
			@Override
			public void apply(ConditionList value)
			{
				setStCondLst(value);
			}
		};

		endCondLstFactory = new ConditionList.CondFactory()
		{
			@Override
			public ConditionList create()
			{
				return createEndCondLst();
			}
		};

		endCondLstSetter = new ConditionList.CondSetter()
		{
			@Override
			public void apply(ConditionList value)
			{
				setEndCondLst(value);
			}
		};

		endSyncFactory = new TimeTrigger.Supplier()
		{
			@Override
			public TimeTrigger supply()
			{
				return createEndSync();
			}
		};

		endSyncSetter = new TimeTrigger.Writer()
		{
			@Override
			public void write(TimeTrigger value)
			{
				setEndSync(value);
			}
		};

		iterateFactory = new IterateInterval.Producer()
		{
			@Override
			public IterateInterval produce()
			{
				return createIterate();
			}
		};

		iterateSetter = new IterateInterval.Action()
		{
			@Override
			public void run(IterateInterval value)
			{
				setIterate(value);
			}
		};

		childTnLstFactory = new TimeNodeListElement.FactoryAction()
		{
			@Override
			public TimeNodeListElement create()
			{
				return createChildTnLst();
			}
		};

		childTnLstSetter = new TimeNodeListElement.ApplyAction()
		{
			@Override
			public void apply(TimeNodeListElement value)
			{
				setChildTnLst(value);
			}
		};

		subTnLstFactory = new TimeNodeListElement.FactoryAction()
		{
			@Override
			public TimeNodeListElement create()
			{
				return createSubTnLst();
			}
		};

		subTnLstSetter = new TimeNodeListElement.ApplyAction()
		{
			@Override
			public void apply(TimeNodeListElement value)
			{
				setSubTnLst(value);
			}
		};
	}

	/**
	 * Nothing needs to be done after parsing: every attribute and child is already stored in its
	 * field.
	 */
	@Override
	protected void finish()
	{
	}

	/**
	 * Writes this node as one element named wrapper in the given namespace. All attributes come
	 * first and then the children, because attributes can only be added to an element before its
	 * content.
	 */
	@Override
	public void writeElement(String namespace, XmlWriter writer, String wrapper)
	{
		// The null third argument passes no namespace URI, so only the given prefix and local name
		// are used.
		writer.writeStartElement(namespace, wrapper, null);
		if (timeNodeId != NO_ID)
			writer.writeAttribute("id", NumberParser.formatInt(timeNodeId));

		if (presetId != NO_PRESET_ID)
			writer.writeAttribute("presetID", NumberParser.formatLong(presetId));

		if (presetClass != NO_PRESET_CLASS)
			writer.writeAttribute("presetClass", PresetClass.toName(presetClass));

		if (presetSubtype != NO_PRESET_SUBTYPE)
			writer.writeAttribute("presetSubtype", NumberParser.formatLong(presetSubtype));

		if (duration != null)
			writer.writeAttribute("dur", duration);

		// The comparison is with the literal "1000", which equals DEFAULT_REPEAT_COUNT, so the
		// default count is not written out.
		if (!("1000".equals(repeatCount)))
			writer.writeAttribute("repeatCount", repeatCount);

		if (repeatDur != null)
			writer.writeAttribute("repeatDur", repeatDur);

		// Reverses the thousandths parsing: a speed of 50.0 becomes round(50.0 * 1000) = 50000 and
		// is written as "50000". A value read as "50%" is therefore written back in the integer
		// form. The default of 100 is never written.
		if (speed != DEFAULT_SPEED)
			writer.writeAttribute("spd", NumberParser.formatInt(TypeConverter.toInt(MathHelper.roundToInt(speed * 1000f), 14)));

		if (accelerate != DEFAULT_ACCELERATE)
			writer.writeAttribute("accel", NumberParser.formatInt(TypeConverter.toInt(MathHelper.roundToInt(accelerate * 1000f), 14)));

		if (decelerate != DEFAULT_DECELERATE)
			writer.writeAttribute("decel", NumberParser.formatInt(TypeConverter.toInt(MathHelper.roundToInt(decelerate * 1000f), 14)));

		if (autoReverse != DEFAULT_AUTO_REVERSE)
			writer.writeAttribute("autoRev", autoReverse ? "1" : "0");

		if (restart != NO_RESTART)
			writer.writeAttribute("restart", RestartType.toName(restart));

		if (fill != NO_FILL)
			writer.writeAttribute("fill", FillType.toName(fill));

		if (syncBehavior != NO_SYNC_BEHAVIOR)
			writer.writeAttribute("syncBehavior", SyncBehavior.toName(syncBehavior));

		if (tmFilter != null)
			writer.writeAttribute("tmFilter", tmFilter);

		if (evtFilter != null)
			writer.writeAttribute("evtFilter", evtFilter);

		// The byte is written as "1" only when it holds 1. Any other set value, including 0, is
		// written as "0".
		if (display != NO_DISPLAY)
			writer.writeAttribute("display", (display == 1) ? "1" : "0");

		if (masterRel != NO_MASTER_REL)
			writer.writeAttribute("masterRel", MasterRelation.toName(masterRel));

		if (buildLevel != NO_BUILD_LEVEL)
			writer.writeAttribute("bldLvl", NumberParser.formatInt(buildLevel));

		// Both sides pass through TypeConverter.convertToLong before the comparison, so the
		// sentinel is tested in the same converted form as the field.
		if (TypeConverter.convertToLong(groupId, 10) != TypeConverter.convertToLong(NO_GROUP_ID, 10))
			writer.writeAttribute("grpId", NumberParser.formatUnsignedLong(groupId));

		if (afterEffect != NO_AFTER_EFFECT)
			writer.writeAttribute("afterEffect", (afterEffect == 1) ? "1" : "0");

		if (nodeType != NO_NODE_TYPE)
			writer.writeAttribute("nodeType", NodeType.toName(nodeType));

		if (nodePhase != NO_NODE_PHASE)
			writer.writeAttribute("nodePh", (nodePhase == 1) ? "1" : "0");

		// NaN marks absence, and a NaN never compares equal to anything, not even itself. A !=
		// test against NO_PRESET_BOUNCE_END would always be true, so isNaN is used. The attribute
		// is written with its p14 prefix, matching the name parsing looks up.
		if (!FloatUtils.isNaN(presetBounceEnd))
			writer.writeAttribute("p14:presetBounceEnd", NumberParser.formatInt(TypeConverter.toInt(MathHelper.roundToInt(presetBounceEnd * 1000f), 14)));

		// Children are written with the "p" prefix in a fixed order: stCondLst, endCondLst,
		// endSync, iterate, childTnLst, subTnLst. Null children are left out.
		if (stCondLst != null)
			stCondLst.writeElement("p", writer, "stCondLst");

		if (endCondLst != null)
			endCondLst.writeElement("p", writer, "endCondLst");

		if (endSync != null)
			endSync.writeElement("p", writer, "endSync");

		if (iterate != null)
			iterate.writeElement("p", writer, "iterate");

		if (childTnLst != null)
			childTnLst.writeElement("p", writer, "childTnLst");

		if (subTnLst != null)
			subTnLst.writeElement("p", writer, "subTnLst");

		// Closes the wrapper element opened above, after all children have been written inside it.
		writer.writeEndElement();
	}

	/**
	 * These twelve callback fields are null until initCallbacks runs, and the getters below return
	 * them as they stand.
	 */
	private ConditionList.CondFactory stCondLstFactory;
	private ConditionList.CondSetter stCondLstSetter;
	private ConditionList.CondFactory endCondLstFactory;
	private ConditionList.CondSetter endCondLstSetter;
	private TimeTrigger.Supplier endSyncFactory;
	private TimeTrigger.Writer endSyncSetter;
	private IterateInterval.Producer iterateFactory;
	private IterateInterval.Action iterateSetter;
	private TimeNodeListElement.FactoryAction childTnLstFactory;
	private TimeNodeListElement.ApplyAction childTnLstSetter;
	private TimeNodeListElement.FactoryAction subTnLstFactory;
	private TimeNodeListElement.ApplyAction subTnLstSetter;
	public ConditionList.CondFactory getStCondLstFactory()
	{
		return stCondLstFactory;
	}

	public ConditionList.CondSetter getStCondLstSetter()
	{
		return stCondLstSetter;
	}

	/**
	 * Target of stCondLstFactory. It gives each node at most one start-condition list through this
	 * path. The other create methods apply the same rule to their own child.
	 */
	private ConditionList createStCondLst()
	{
		// Fails instead of replacing a list that may already hold conditions.
		if (stCondLst != null)
			throw new SystemException("Only one <stCondLst> element can be added.");

		stCondLst = new ConditionList();
		return stCondLst;
	}

	/**
	 * Target of stCondLstSetter. Unlike createStCondLst, it overwrites or clears the field without
	 * a check.
	 */
	private void setStCondLst(ConditionList value)
	{
		stCondLst = value;
	}

	public ConditionList.CondFactory getEndCondLstFactory()
	{
		return endCondLstFactory;
	}

	public ConditionList.CondSetter getEndCondLstSetter()
	{
		return endCondLstSetter;
	}

	private ConditionList createEndCondLst()
	{
		if (endCondLst != null)
			throw new SystemException("Only one <endCondLst> element can be added.");

		endCondLst = new ConditionList();
		return endCondLst;
	}

	private void setEndCondLst(ConditionList value)
	{
		endCondLst = value;
	}

	public TimeTrigger.Supplier getEndSyncFactory()
	{
		return endSyncFactory;
	}

	public TimeTrigger.Writer getEndSyncSetter()
	{
		return endSyncSetter;
	}

	private TimeTrigger createEndSync()
	{
		if (endSync != null)
			throw new SystemException("Only one <endSync> element can be added.");

		endSync = new TimeTrigger();
		return endSync;
	}

	private void setEndSync(TimeTrigger value)
	{
		endSync = value;
	}

	public IterateInterval.Producer getIterateFactory()
	{
		return iterateFactory;
	}

	public IterateInterval.Action getIterateSetter()
	{
		return iterateSetter;
	}

	private IterateInterval createIterate()
	{
		if (iterate != null)
			throw new SystemException("Only one <iterate> element can be added.");

		iterate = new IterateInterval();
		return iterate;
	}

	private void setIterate(IterateInterval value)
	{
		iterate = value;
	}

	public TimeNodeListElement.FactoryAction getChildTnLstFactory()
	{
		return childTnLstFactory;
	}

	public TimeNodeListElement.ApplyAction getChildTnLstSetter()
	{
		return childTnLstSetter;
	}

	private TimeNodeListElement createChildTnLst()
	{
		if (childTnLst != null)
			throw new SystemException("Only one <childTnLst> element can be added.");

		childTnLst = new TimeNodeListElement();
		return childTnLst;
	}

	private void setChildTnLst(TimeNodeListElement value)
	{
		childTnLst = value;
	}

	public TimeNodeListElement.FactoryAction getSubTnLstFactory()
	{
		return subTnLstFactory;
	}

	public TimeNodeListElement.ApplyAction getSubTnLstSetter()
	{
		return subTnLstSetter;
	}

	private TimeNodeListElement createSubTnLst()
	{
		if (subTnLst != null)
			throw new SystemException("Only one <subTnLst> element can be added.");

		subTnLst = new TimeNodeListElement();
		return subTnLst;
	}

	private void setSubTnLst(TimeNodeListElement value)
	{
		subTnLst = value;
	}

	/// <summary>Generated from attribute "id"</summary>
	public int getId()
	{
		// Holds NO_ID (-1) when no id attribute was read or set, and writeElement then omits "id".
		return timeNodeId;
	}

	public void setId(int value)
	{
		timeNodeId = value;
	}

	/// <summary>Generated from attribute "presetID"</summary>
	public long getPresetId()
	{
		return presetId;
	}

	public void setPresetId(long value)
	{
		presetId = value;
	}

	/// <summary>Generated from attribute "presetClass"</summary>
	public byte getPresetClass()
	{
		return presetClass;
	}

	public void setPresetClass(byte value)
	{
		presetClass = value;
	}

	/// <summary>Generated from attribute "presetSubtype"</summary>
	public long getPresetSubtype()
	{
		return presetSubtype;
	}

	public void setPresetSubtype(long value)
	{
		presetSubtype = value;
	}

	/// <summary>Generated from attribute "dur"</summary>
	public String getDuration()
	{
		return duration;
	}

	public void setDuration(String value)
	{
		duration = value;
	}

	/// <summary>Generated from attribute "repeatCount"</summary>
	public String getRepeatCount()
	{
		return repeatCount;
	}

	public void setRepeatCount(String value)
	{
		repeatCount = value;
	}

	/// <summary>Generated from attribute "repeatDur"</summary>
	public String getRepeatDur()
	{
		return repeatDur;
	}

	public void setRepeatDur(String value)
	{
		repeatDur = value;
	}

	/// <summary>Generated from attribute "spd"</summary>
	public float getSpeed()
	{
		return speed;
	}

	public void setSpeed(float value)
	{
		speed = value;
	}

	/// <summary>Generated from attribute "accel"</summary>
	public float getAccelerate()
	{
		return accelerate;
	}

	public void setAccelerate(float value)
	{
		accelerate = value;
	}

	/// <summary>Generated from attribute "decel"</summary>
	public float getDecelerate()
	{
		return decelerate;
	}

	public void setDecelerate(float value)
	{
		decelerate = value;
	}

	/// <summary>Generated from attribute "autoRev"</summary>
	public boolean isAutoReverse()
	{
		return autoReverse;
	}

	public void setAutoReverse(boolean value)
	{
		autoReverse = value;
	}

	/// <summary>Generated from attribute "restart"</summary>
	public byte getRestart()
	{
		return restart;
	}

	public void setRestart(byte value)
	{
		restart = value;
	}

	/// <summary>Generated from attribute "fill"</summary>
	public byte getFill()
	{
		return fill;
	}

	public void setFill(byte value)
	{
		fill = value;
	}

	/// <summary>Generated from attribute "syncBehavior"</summary>
	public byte getSyncBehavior()
	{
		return syncBehavior;
	}

	public void setSyncBehavior(byte value)
	{
		syncBehavior = value;
	}

	/// <summary>Generated from attribute "tmFilter"</summary>
	public String getTmFilter()
	{
		return tmFilter;
	}

	public void setTmFilter(String value)
	{
		tmFilter = value;
	}

	/// <summary>Generated from attribute "evtFilter"</summary>
	public String getEvtFilter()
	{
		return evtFilter;
	}

	public void setEvtFilter(String value)
	{
		evtFilter = value;
	}

	/// <summary>Generated from attribute "display"</summary>
	public byte getDisplay()
	{
		return display;
	}

	/**
	 * Expected values are 1, 0, or NO_DISPLAY (-1) for absent. Any other value is still written,
	 * as "0".
	 */
	public void setDisplay(byte value)
	{
		display = value;
	}

	/// <summary>Generated from attribute "masterRel"</summary>
	public byte getMasterRel()
	{
		return masterRel;
	}

	public void setMasterRel(byte value)
	{
		masterRel = value;
	}

	/// <summary>Generated from attribute "bldLvl"</summary>
	public int getBuildLevel()
	{
		return buildLevel;
	}

	public void setBuildLevel(int value)
	{
		buildLevel = value;
	}

	/// <summary>Generated from attribute "grpId"</summary>
	public long getGroupId()
	{
		return groupId;
	}

	/**
	 * The value is printed unsigned when written, and it is left out when it equals NO_GROUP_ID
	 * after conversion.
	 */
	public void setGroupId(long value)
	{
		groupId = value;
	}

	/// <summary>Generated from attribute "afterEffect"</summary>
	public byte getAfterEffect()
	{
		return afterEffect;
	}

	public void setAfterEffect(byte value)
	{
		afterEffect = value;
	}

	/// <summary>Generated from attribute "nodeType"</summary>
	public byte getNodeType()
	{
		return nodeType;
	}

	public void setNodeType(byte value)
	{
		nodeType = value;
	}

	/// <summary>Generated from attribute "nodePh"</summary>
	public byte getNodePhase()
	{
		return nodePhase;
	}

	public void setNodePhase(byte value)
	{
		nodePhase = value;
	}

	/// <summary>Generated from attribute "presetBounceEnd"</summary>
	public float getPresetBounceEnd()
	{
		return presetBounceEnd;
	}

	/**
	 * Passing Float.NaN removes the attribute from output. Any other value is written as
	 * round(value * 1000).
	 */
	public void setPresetBounceEnd(float value)
	{
		presetBounceEnd = value;
	}

	/// <summary>Generated from element "stCondLst"</summary>
	public ConditionList getStCondLst()
	{
		return stCondLst;
	}

	/// <summary>Generated from element "endCondLst"</summary>
	public ConditionList getEndCondLst()
	{
		return endCondLst;
	}

	/// <summary>Generated from element "endSync"</summary>
	public TimeTrigger getEndSync()
	{
		return endSync;
	}

	/// <summary>Generated from element "iterate"</summary>
	public IterateInterval getIterate()
	{
		return iterate;
	}

	/// <summary>Generated from element "childTnLst"</summary>
	public TimeNodeListElement getChildTnLst()
	{
		return childTnLst;
	}

	/// <summary>Generated from element "subTnLst"</summary>
	public TimeNodeListElement getSubTnLst()
	{
		return subTnLst;
	}

	/**
	 * The NO_ constants are sentinels meaning absent, and the DEFAULT_ constants mean the default
	 * value. writeElement skips a field that matches its sentinel or default, so they must differ
	 * from any value that is meant to be written.
	 */
	public static final int NO_ID  = -1;
	/**
	 * Derived from Integer.MIN_VALUE minus one, computed in long arithmetic after the
	 * TypeConverter call. NO_PRESET_SUBTYPE uses the same expression.
	 */
	public static final long NO_PRESET_ID  = TypeConverter.toLong(Integer.MIN_VALUE, 9) - (long)1;
	public static final byte NO_PRESET_CLASS  = (byte)-1;
	public static final long NO_PRESET_SUBTYPE  = TypeConverter.toLong(Integer.MIN_VALUE, 9) - (long)1;
	public static final String DEFAULT_REPEAT_COUNT  = "1000";
	/**
	 * Same unit as the parsed value, so both "100000" and "100%" read as 100 and are treated as
	 * the default, which is not written.
	 */
	public static final float DEFAULT_SPEED  = 100f;
	public static final float DEFAULT_ACCELERATE  = 0f;
	public static final float DEFAULT_DECELERATE  = 0f;
	public static final boolean DEFAULT_AUTO_REVERSE  = false;
	public static final byte NO_RESTART  = (byte)-1;
	public static final byte NO_FILL  = (byte)-1;
	public static final byte NO_SYNC_BEHAVIOR  = (byte)-1;
	public static final byte NO_DISPLAY  = (byte)-1;
	public static final byte NO_MASTER_REL  = (byte)-1;
	public static final int NO_BUILD_LEVEL  = -1;
	/**
	 * Absent group id. writeElement compares it only after TypeConverter.convertToLong, the same
	 * conversion the field receives.
	 */
	public static final long NO_GROUP_ID  = 4294967295L;
	public static final byte NO_AFTER_EFFECT  = (byte)-1;
	public static final byte NO_NODE_TYPE  = (byte)-1;
	public static final byte NO_NODE_PHASE  = (byte)-1;
	/**
	 * NaN serves as absent here, which is why writeElement uses FloatUtils.isNaN and not an
	 * equality test.
	 */
	public static final float NO_PRESET_BOUNCE_END  = Float.NaN;

	/**
	 * Entry positions are the case numbers used in readElement (0 to 5, element names) and
	 * parseAttributes2 (6 to 29, attribute names). The last entry keeps its p14 prefix, as written
	 * by writeElement.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex( "stCondLst", "endCondLst", "endSync", "iterate", "childTnLst", "subTnLst", "id", "presetID", "presetClass", "presetSubtype", "dur", "repeatCount", "repeatDur", "spd", "accel", "decel", "autoRev", "restart", "fill", "syncBehavior", "tmFilter", "evtFilter", "display", "masterRel", "bldLvl", "grpId", "afterEffect", "nodeType", "nodePh", "p14:presetBounceEnd");

	/**
	 * Delegate taking a CommonTimeNode. Subclasses supply apply, and beginApply runs it through
	 * AsyncInvoker with the given context and state object.
	 */
	public static abstract class Visitor extends MulticastDelegate
	{
		public abstract void apply(CommonTimeNode value);

		/**
		 * The anonymous AsyncCall captures value and calls this delegate's apply when the invoker
		 * runs it. The returned AsyncResult is what must be passed to endApply.
		 */
		public final AsyncResult beginApply(CommonTimeNode value, StreamContext outerContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, outerContext, state)
			{
				@Override
				public void invoke()
				{
					Visitor.this.apply(value);
				}
			});
		}

		/**
		 * Completes a call started by beginApply, passing the delegate and its AsyncResult to
		 * AsyncInvoker.endInvoke.
		 */
		public final void endApply(AsyncResult r)
		{
			AsyncInvoker.endInvoke(this, r);
		}

	}
	/**
	 * Same shape as Visitor: an abstract apply with begin/end wrappers around AsyncInvoker.
	 */
	public static abstract class Action extends MulticastDelegate
	{
		public abstract void apply(CommonTimeNode value);

		public final AsyncResult beginApply(CommonTimeNode value, StreamContext outerContext, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, outerContext, state)
			{
				@Override
				public void invoke()
				{
					Action.this.apply(value);
				}
			});
		}

		public final void endApply(AsyncResult r)
		{
			AsyncInvoker.endInvoke(this, r);
		}

	}
	/**
	 * Delegate producing a CommonTimeNode. The result is stored with pushResult during the call
	 * and read back with peekResult in endCompute.
	 */
	public static abstract class Function extends MulticastDelegate
	{
		public abstract CommonTimeNode compute();

		public final AsyncResult beginCompute(StreamContext sc, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state)
			{
				@Override
				public void invoke()
				{
					// The computed node is stored on the delegate, not returned, so endCompute can
					// retrieve it after the invocation completes.
					Function.this.pushResult(Function.this.compute());
				}
			});
		}

		/**
		 * Calls endInvoke first, then casts the stored result back to CommonTimeNode.
		 */
		public final CommonTimeNode endCompute(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (CommonTimeNode)peekResult();
		}

	}
}

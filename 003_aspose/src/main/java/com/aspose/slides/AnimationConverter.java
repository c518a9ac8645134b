/*
 * Converts animation data in both directions between an element model (AnimateElement with
 * TimeCondition lists) and a tree of binary records, and also writes and reads a compact
 * per-effect StreamHeader record. readAnimateNode fills an element from an existing
 * RecordType61739 container, with readValueList and readValueEntry expanding its time/value
 * entries. writeTimeNode builds a container in a fixed child order: flags, value array, by/from/to
 * strings, then behavior data. writeEffectNode condenses an effect's preset, color or hide
 * behavior, build type and delay into a StreamHeader, and applyEffect turns such a header back
 * into a preset effect on a shape's main sequence. On the element side, -1 marks an absent calc
 * mode or value type.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.AnimateBehavior;
import com.aspose.slides.internal.odf.AnimateElement;
import com.aspose.slides.internal.odf.BlipReference;
import com.aspose.slides.internal.odf.BooleanValue3;
import com.aspose.slides.internal.odf.CommonTimeNode;
import com.aspose.slides.internal.odf.CommonTimeNodeWrapper;
import com.aspose.slides.internal.odf.FloatValue;
import com.aspose.slides.internal.odf.IntValue2;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.NarrationMediaNode;
import com.aspose.slides.internal.odf.StringValue2;
import com.aspose.slides.internal.odf.TimeCondition;
import com.aspose.slides.internal.odf.TimeConditionList;
import com.aspose.slides.internal.odf.ValueChoice;
import com.aspose.slides.internal.encryption.RecordType61748;
import com.aspose.slides.internal.encryption.RecordType61739;
import com.aspose.slides.internal.encryption.StreamHeader;
import com.aspose.slides.internal.encryption.RecordType4116;
import com.aspose.slides.internal.encryption.AnimationValueEntry;
import com.aspose.slides.internal.encryption.RecordType61759;
import com.aspose.slides.internal.encryption.RecordType61763;
import com.aspose.slides.internal.encryption.RecordType61738;
import com.aspose.slides.internal.encryption.ClientData;
import com.aspose.slides.internal.encryption.FormatOptionList;
import com.aspose.slides.internal.encryption.TimeNodeContainer;
import com.aspose.slides.internal.encryption.LazyValueBase;
import com.aspose.slides.internal.encryption.RecordType61762A;
import com.aspose.slides.internal.encryption.RecordType61762B;
import com.aspose.slides.internal.encryption.Int32Record;
import com.aspose.slides.internal.encryption.RecordType61762C;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class AnimationConverter
{
	/**
	 * Position in this list selects the case in writeValueEntry (0 boolVal through 4 clrVal), so
	 * the order must match those case labels; readValueEntry uses the same first four names as
	 * choice names.
	 */
	private static final NameIndex valueTypeNames = new NameIndex("boolVal", "intVal", "fltVal", "strVal", "clrVal");

	/**
	 * Throws InvalidOperationException unless the container holds an animate record. Common timing
	 * is copied first, then the value list, then the by/from/to strings (null where a record is
	 * missing), and finally calc mode and value type, where unknown codes become -1.
	 */
	public static void readAnimateNode(AnimateElement animateElement, TimeNodeContainer nodeContainer, DeserializedSlide slideInfo)
	{
		if (nodeContainer == null || nodeContainer.getAnimate() == null)
		{
			throw new InvalidOperationException();
		}

		RecordType61739 container = nodeContainer.getAnimate();
		TimeNodeAttributes.writeCommonTimeNodeFromCondition(animateElement.getBehavior(), nodeContainer, container.getBehaviorContainer(), slideInfo);
		// The delegate creates the element's time-value list only when readValueList invokes it,
		// so no empty list is added when there are no entries; its id joins the element's identity
		// hash with a fixed name.
		readValueList((new Func() { @Override public String getDelegateId() { return System.identityHashCode(animateElement) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateBehaviorElementData.AddTavLst()"; }public TimeConditionList createConditionList() { return animateElement.addTimeValueList(); }@Override public Object invoke() { return createConditionList(); } }), container);
		animateElement.setByValue(container.getByValue() == null ? null : container.getByValue().getValue());
		animateElement.setFromValue(container.getFromValue() == null ? null : container.getFromValue().getValue());
		animateElement.setToValue(container.getToValue() == null ? null : container.getToValue().getValue());
		animateElement.setCalcMode(mapLongToByte(container.getAnimateAtom().getCalcMode()));
		animateElement.setValueType(mapIntToByte(container.getAnimateAtom().getValueType()));
	}

	/**
	 * Returns without invoking the delegate when the value list is missing or has no entries;
	 * otherwise adds one condition per entry, in entry order.
	 */
	private static void readValueList(Func<TimeConditionList> createConditionList, RecordType61739 container)
	{
		if (container.getValueList() == null || container.getValueList().getEntries().size() == 0)
		{
			return;
		}

		TimeConditionList conditionList = createConditionList.invoke();
		Iterator iterator = container.getValueList().getEntries().iterator();
		try
		{
			while (iterator.hasNext())
			{
				AnimationValueEntry tavElem = (AnimationValueEntry)iterator.next();
				TimeCondition condition = conditionList.addCondition();
				// A time of -1 or lower means no time, and the condition keeps none; otherwise the
				// stored value is multiplied by 100 and formatted with the invariant culture, e.g.
				// 5 becomes "500". writeValueEntry divides by 100 on the way back.
				if (tavElem.getTimeAtom().getTime() > -1)
				{
					condition.setTimeValue(IntegerParser.format(tavElem.getTimeAtom().getTime() * 100, CultureInfo.getInvariant()));
				}
				ValueChoice valueChoice = condition.createValue();
				readValueEntry(tavElem, condition, valueChoice);
			}
		}
		finally
		{
			// The iterator is disposed only if it implements IDisposable, and the finally block
			// makes that happen even when an entry throws.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	/**
	 * Variant types 0 to 3 create a bool, int, float or string choice with the record's value; any
	 * other type leaves the choice empty. A formula is copied only when both the formula record
	 * and its value are non-null.
	 */
	private static void readValueEntry(AnimationValueEntry tavElem, TimeCondition condition, ValueChoice valueChoice)
	{
		LazyValueBase variant = tavElem.getValue();
		switch (variant.getVariantType())
		{
		case 0:
		{
			RecordType61762A boolValue = ValueConverter.castTo(variant, RecordType61762A.class);
			((BooleanValue3)valueChoice.createChoice("boolVal").getValue()).setValue(boolValue.getValue());
		}
		break;
		case 1:
		{
			Int32Record intValue = ValueConverter.castTo(variant, Int32Record.class);
			((IntValue2)valueChoice.createChoice("intVal").getValue()).setValue(intValue.getValue());
		}
		break;
		case 2:
		{
			RecordType61762B floatValue = ValueConverter.castTo(variant, RecordType61762B.class);
			((FloatValue)valueChoice.createChoice("fltVal").getValue()).setValue(floatValue.getValue());
		}
		break;
		case 3:
		{
			RecordType61762C strValue = ValueConverter.castTo(variant, RecordType61762C.class);
			((StringValue2)valueChoice.createChoice("strVal").getValue()).setValue(strValue.getValue());
		}
		break;
		}

		if (tavElem.getFormula() != null)
		{
			String formula = (tavElem.getFormula()).getValue();
			if (formula != null)
				condition.setFormula(formula);
		}
	}

	/**
	 * Codes 0 to 2 pass through and anything else gives -1, which writeBehaviorFlags writes as
	 * "not present". The long is cast to int first, so only its low 32 bits are compared; for
	 * example, 4294967296L becomes 0.
	 */
	private static byte mapLongToByte(long calcMode)
	{
		switch ((int)calcMode)
		{
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 2;
		default:
			return -1;
		}
	}

	/**
	 * Inverse of mapLongToByte for 0 to 2. writeBehaviorFlags calls it only when the value is not
	 * -1, and any other value throws NotImplementedException.
	 */
	private static long mapByteToLong(byte calcMode)
	{
		switch (calcMode)
		{
		case 0:
			return 0L;
		case 1:
			return 1L;
		case 2:
			return 2L;

		default:
			throw new NotImplementedException();
		}
	}

	/**
	 * Same 0 to 2 pass-through as mapLongToByte, with -1 for every other value type.
	 */
	private static byte mapIntToByte(int valueType)
	{
		switch (valueType)
		{
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 2;
		default:
			return -1;
		}
	}

	/**
	 * Inverse of mapIntToByte; writeBehaviorFlags never passes -1, and other out-of-range values
	 * throw.
	 */
	private static int mapByteToInt(byte valueType)
	{
		switch (valueType)
		{
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 2;

		default:
			throw new NotImplementedException();
		}
	}

	/**
	 * A null element writes nothing. The container is attached to the parent before its children
	 * are built, and children are added in the order flags, value array, by, from, to, behavior
	 * data.
	 */
	public static void writeTimeNode(AnimateElement animateElement, TimeNodeContainer parentContainer, AudioRegistry audioRegistry)
	{
		if (animateElement == null)
		{
			return;
		}

		RecordType61739 container = new RecordType61739();
		parentContainer.getChildren().addItem(container);

		writeBehaviorFlags(animateElement, container);
		writeValueArray(animateElement, container, audioRegistry);

		// Instance numbers 1, 2 and 3 tell the by, from and to string records apart inside the
		// same container. A null or empty string produces no record, which matches the present
		// flags set in writeBehaviorFlags.
		RecordType61762C byValue;
		if (!StringExtensions.isNullOrEmpty(animateElement.getByValue()))
		{
			byValue = new RecordType61762C(animateElement.getByValue());
			byValue.getHeader().setInstance((short)1);

			container.getChildren().addItem(byValue);
		}

		RecordType61762C fromValue;
		if (!StringExtensions.isNullOrEmpty(animateElement.getFromValue()))
		{
			fromValue = new RecordType61762C(animateElement.getFromValue());
			fromValue.getHeader().setInstance((short)2);

			container.getChildren().addItem(fromValue);
		}

		RecordType61762C toValue;
		if (!StringExtensions.isNullOrEmpty(animateElement.getToValue()))
		{
			toValue = new RecordType61762C(animateElement.getToValue());
			toValue.getHeader().setInstance((short)3);

			container.getChildren().addItem(toValue);
		}

		writeBehaviorData(animateElement.getBehavior(), container, audioRegistry);
	}

	/**
	 * Adds the flags record as the container's first child. Each present flag repeats the exact
	 * test that decides whether the matching record is written, so the flags and the records
	 * always agree.
	 */
	private static void writeBehaviorFlags(AnimateElement animateElement, RecordType61739 container)
	{
		if (animateElement == null)
		{
			throw new ArgumentNullException();
		}

		if (container == null)
		{
			throw new ArgumentNullException();
		}

		RecordType61748 flags = new RecordType61748();
		container.getChildren().addItem(flags);

		if (animateElement.getCalcMode() != -1)
		{
			flags.setCalcModePresent(true);
			flags.setCalcMode(mapByteToLong(animateElement.getCalcMode()));
		}
		else
		{
			flags.setCalcModePresent(false);
			// An absent calc mode is stored as 0 with its present flag cleared, so the code field
			// always holds a defined number.
			flags.setCalcMode(0L);
		}

		if (!StringExtensions.isNullOrEmpty(animateElement.getByValue()))
		{
			flags.setByPresent(true);
		}
		else
		{
			flags.setByPresent(false);
		}

		if (!StringExtensions.isNullOrEmpty(animateElement.getFromValue()))
		{
			flags.setFromPresent(true);
		}
		else
		{
			flags.setFromPresent(false);
		}

		if (!StringExtensions.isNullOrEmpty(animateElement.getToValue()))
		{
			flags.setToPresent(true);
		}
		else
		{
			flags.setToPresent(false);
		}

		// Uses the same null-or-empty test as writeValueArray, so this flag is set exactly when an
		// array record follows.
		if (animateElement.getTimeValueList() != null && animateElement.getTimeValueList().getConditions().length > 0)
		{
			flags.setValueListPresent(true);
		}
		else
		{
			flags.setValueListPresent(false);
		}

		if (animateElement.getValueType() != -1)
		{
			flags.setValueTypePresent(true);
			flags.setValueType(mapByteToInt(animateElement.getValueType()));
		}
		else
		{
			flags.setValueTypePresent(false);
			// An absent value type is stored as 1 with its present flag cleared.
			flags.setValueType(1);
		}
	}

	/**
	 * Writes nothing when the list is missing or empty. Otherwise it appends one array record and
	 * calls writeValueEntry for each condition in order, so the entries follow the list's order.
	 */
	private static void writeValueArray(AnimateElement animateElement, RecordType61739 container, AudioRegistry audioRegistry)
	{
		if (animateElement == null)
		{
			throw new ArgumentNullException();
		}

		if (container == null)
		{
			throw new ArgumentNullException();
		}

		if (animateElement.getTimeValueList() == null || animateElement.getTimeValueList().getConditions().length == 0)
			return;

		RecordType61759 arrayContainer = new RecordType61759();
		container.getChildren().addItem(arrayContainer);

		TimeCondition[] conditions = animateElement.getTimeValueList().getConditions();
		for (TimeCondition condition : conditions)
		{
			writeValueEntry(condition, arrayContainer, audioRegistry);
		}
	}

	/**
	 * Skips conditions that have no value and throws when a value has no chosen variant. A
	 * non-empty time value is required, and its absence throws InvalidOperationException. Children
	 * are appended as the time record, then the value record (instance 0), then the formula record
	 * (instance 1).
	 */
	private static void writeValueEntry(TimeCondition condition, RecordType61759 arrayContainer, AudioRegistry audioRegistry)
	{
		if (condition == null)
		{
			throw new ArgumentNullException();
		}

		if (arrayContainer == null)
		{
			throw new ArgumentNullException();
		}

		RecordType61762C strVal;
		RecordType61763 container = null;
		if (condition.getValue() == null)
		{
			return;
		}

		if (condition.getValue().getChoice() == null)
		{
			throw new InvalidOperationException();
		}

		if (!StringExtensions.isNullOrEmpty(condition.getTimeValue()))
		{
			container = new RecordType61763();
			// The parsed time is converted to milliseconds and divided by 100, the reverse of the
			// multiplication by 100 in readValueList.
			container.setTime(TimeNodeConverter.toMillis(ParamHelper.parseTimeValue(condition.getTimeValue())) / 100);
		}

		if (container == null)
		{
			throw new InvalidOperationException();
		}
		arrayContainer.getChildren().addItem(container);

		LazyValueBase val = null;
		NamedElement namedValue = condition.getValue().getChoice();
		// Any index outside 0 to 4, such as one for an unrecognized choice name, reaches the
		// default case and throws NotImplementedException.
		switch (valueTypeNames.indexOf(namedValue.getName()))
		{
		case 0: // boolVal
			BooleanValue3 boolVal = ((BooleanValue3)namedValue.getValue());
			val = new RecordType61762A(boolVal.getValue());
			break;
		case 1: // intVal
			IntValue2 intVal = ((IntValue2)namedValue.getValue());
			val = new Int32Record(intVal.getValue());
			break;
		case 2: // fltVal
			FloatValue floatVal = ((FloatValue)namedValue.getValue());
			val = new RecordType61762B(floatVal.getValue());
			break;
		case 3: // strVal
			StringValue2 strValue = ((StringValue2)namedValue.getValue());
			val = new RecordType61762C(strValue.getValue());
			break;

		// No value record is built for clrVal, so val stays null and only the time record and any
		// formula are written for this entry; the audio registry receives a call with a message
		// and the number 1.
		case 4: // clrVal
			audioRegistry.addAudioIndex("Writing of the animation value list failed.", 1);
			break;
		default:
			throw new NotImplementedException();
		}

		// Instance 0 marks the value record, distinguishing it from the formula string record,
		// which uses instance 1.
		if (val != null)
		{
			val.getHeader().setInstance((short)0);
			arrayContainer.getChildren().addItem(val);
		}

		if (condition.getFormula() != null)
		{
			strVal = new RecordType61762C(condition.getFormula());
			strVal.getHeader().setInstance((short)1);
			arrayContainer.getChildren().addItem(strVal);
		}
	}


	/**
	 * Throws when the element has no behavior, so writeTimeNode needs an element with a behavior.
	 * The behavior record is appended last, after the by/from/to strings, and is then filled with
	 * the set effect, the text list and the target.
	 */
	private static void writeBehaviorData(AnimateBehavior sourceBehavior, RecordType61739 container, AudioRegistry audioRegistry)
	{
		if (sourceBehavior == null)
		{
			throw new ArgumentNullException();
		}

		if (container == null)
		{
			throw new ArgumentNullException();
		}

		RecordType61738 behaviorData = new RecordType61738();
		container.getChildren().addItem(behaviorData);

		TimeNodeAttributes.writeSetEffect(sourceBehavior, behaviorData);
		TimeNodeAttributes.writeTextList(sourceBehavior, behaviorData);
		ConditionWriter.writeBehavior(sourceBehavior.getTargetElement(), behaviorData, audioRegistry);
	}

	/**
	 * Does nothing when there is no main effect, and writes only when an audio registry exists and
	 * reports itself modified. Both the common time node wrapper and the record list must be
	 * non-null, otherwise ArgumentNullException is thrown. The new RecordType4116 holding a
	 * StreamHeader is appended to the container's records.
	 */
	static void writeEffectNode(Container container)
	{
		Effect ef = container.getMainEffect();
		if (ef == null)
		{
			return;
		}

		AudioRegistry audioRegistry = container.getContext().getAudioRegistry();
		if (audioRegistry != null && audioRegistry.getModified())
		{
			CommonTimeNodeWrapper ctn = ef.getCommonTimeNodeWrapper();
			if (ctn == null)
			{
				throw new ArgumentNullException();
			}

			ClientData grlRecord = container.getRecords();
			if (grlRecord == null)
			{
				throw new ArgumentNullException();
			}

			RecordType4116 grlEffectNode = new RecordType4116();
			grlRecord.addRecord(grlEffectNode);

			StreamHeader node = new StreamHeader();
			grlEffectNode.getChildren().addItem(node);

			// Defaults are scale 6 with the default color and group 0; the behavior loop below may
			// replace them.
			node.setScale(new com.aspose.slides.internal.encryption.FloatValue(6, CaseOption.fromArgb(CaseOption.getDefault().toArgb())));
			node.setGroup((byte)0);

			Iterator iterator = ef.getBehaviors().iterator();
			try
			{
				while (iterator.hasNext())
				{
					IBehavior behavior = (IBehavior)iterator.next();
					// Each behavior is checked in iteration order and later matches overwrite
					// earlier ones. A color effect with a target sets group 1 and scale 254 with
					// that color, and a set effect to "hidden" sets group 2 but leaves the scale
					// unchanged. For example, color then hidden gives group 2 with the color still
					// in the scale.
					if (ValueConverter.isInstanceOf(behavior, IColorEffect.class) && ((IColorEffect)behavior).getTo() != null)
					{
						node.setGroup((byte)1);
						node.setScale(new com.aspose.slides.internal.encryption.FloatValue(254, CaseOption.fromArgb(((ColorFormat)((IColorEffect)behavior).getTo()).getColorData().toArgb())));
					}
					if (ValueConverter.isInstanceOf(behavior, ISetEffect.class) && StringExtensions.areEqual("hidden", ValueConverter.castTo(((ISetEffect)behavior).getTo(), String.class)))
					{
						node.setGroup((byte)2);
					}
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}
			// Fixed header fields, with major defaulting to 1 before the build type is applied.
			node.setFlags(0x4400);
			node.setLevel((byte)0);
			node.setExtra((byte)0);
			node.setLength(0x01);
			node.setMajor((byte)1);
			node.setTimestamp(0);

			// Build types 0 and 1 both give major 1, and types 2 to 6 are stored unchanged. Any
			// other build type, or no text animation at all, keeps the default major of 1.
			ITextAnimation a = ef.getTextAnimation();
			if (a != null)
			{
				switch (a.getBuildType())
				{
				case 0:
				case 1:
					node.setMajor((byte)1);
					break;

				case 2:
					node.setMajor((byte)2);
					break;

				case 3:
					node.setMajor((byte)3);
					break;

				case 4:
					node.setMajor((byte)4);
					break;

				case 5:
					node.setMajor((byte)5);
					break;

				case 6:
					node.setMajor((byte)6);
					break;
				}
			}
			// The code field holds the container's effect count, cast to short.
			node.setCode((short)container.getEffectCount()); 

			// An infinite trigger delay is stored as Integer.MAX_VALUE, which applyEffect's range
			// check treats as "no delay". The other branch stores the delay in rounded
			// milliseconds, e.g. 1.5 s becomes 1500.
			if (FloatChecker.isPositiveInfinity(ef.getTiming().getTriggerDelayTime()))
				node.setOffset(Integer.MAX_VALUE);
			else if (!FloatChecker.isNaN(node.getOffset()))
				node.setOffset(ValueConverter.toInt32(IndexMath.round(ef.getTiming().getTriggerDelayTime() * 1000), 14));

			writePresetId(ctn, node);
		}
	}

	/**
	 * Requires node type 0 and otherwise throws. Each known preset id selects a minor code, and
	 * for some ids the subtype selects the kind. Unmatched subtypes keep kind 0, and unmatched
	 * preset ids keep minor 0 and kind 0, the same as preset id 1.
	 */
	private static void writePresetId(CommonTimeNodeWrapper ctnn, StreamHeader node)
	{
		if (ctnn.getCommonTimeNode().getNodeType() != 0)
		{
			throw new InvalidOperationException();
		}

		CommonTimeNode ctn = ctnn.getCommonTimeNode();
		node.setMinor((byte)0);
		node.setKind((byte)0);

		if (ctn.getPresetId() == 1L)
		{
			node.setMinor((byte)0);
			node.setKind((byte)0);
			return;
		}

		// Preset ids 0 and 10 both give minor 6, so applyEffect turns both into the same preset.
		if (ctn.getPresetId() == 0L)
		{
			node.setMinor((byte)6);
			node.setKind((byte)0);
			return;
		}

		if (ctn.getPresetId() == 3L)
		{
			node.setMinor((byte)2);
			if (ctn.getPresetSubtype() == 5L)
				node.setKind((byte)0);
			else if (ctn.getPresetSubtype() == 10L)
				node.setKind((byte)1);
			return;
		}

		if (ctn.getPresetId() == 5L)
		{
			node.setMinor((byte)3);
			if (ctn.getPresetSubtype() == 5L)
				node.setKind((byte)1);
			else if (ctn.getPresetSubtype() == 10L)
				node.setKind((byte)0);
			return;
		}

		if (ctn.getPresetId() == 12L)
		{
			node.setMinor((byte)4);
			node.setKind((byte)0);
			return;
		}

		if (ctn.getPresetId() == 9L)
		{
			node.setMinor((byte)5);
			node.setKind((byte)0);
			return;
		}

		if (ctn.getPresetId() == 10L)
		{
			node.setMinor((byte)6);
			node.setKind((byte)0);
			return;
		}

		if (ctn.getPresetId() == 14L)
		{
			node.setMinor((byte)8);
			if (ctn.getPresetSubtype() == 5L)
				node.setKind((byte)1);
			else if (ctn.getPresetSubtype() == 10L)
				node.setKind((byte)0);
			return;
		}

		if (ctn.getPresetId() == 18L)
		{
			node.setMinor((byte)9);
			if (ctn.getPresetSubtype() == 3L)
				node.setKind((byte)5);
			else if (ctn.getPresetSubtype() == 6L)
				node.setKind((byte)7);
			else if (ctn.getPresetSubtype() == 9L)
				node.setKind((byte)4);
			else if (ctn.getPresetSubtype() == 12L)
				node.setKind((byte)6);
			return;
		}

		if (ctn.getPresetId() == 22L)
		{
			node.setMinor((byte)10);
			if (ctn.getPresetSubtype() == 8L)
				node.setKind((byte)2);
			else if (ctn.getPresetSubtype() == 1L)
				node.setKind((byte)3);
			else if (ctn.getPresetSubtype() == 2L)
				node.setKind((byte)0);
			else if (ctn.getPresetSubtype() == 4L)
				node.setKind((byte)1);
			return;
		}

		if (ctn.getPresetId() == 53L)
		{
			node.setMinor((byte)11);
			node.setKind((byte)0);
			return;
		}

		if (ctn.getPresetId() == 2L)
		{
			node.setMinor((byte)12);
			if (ctn.getPresetSubtype() == 8L)
				node.setKind((byte)0);
			else if (ctn.getPresetSubtype() == 1L)
				node.setKind((byte)1);
			else if (ctn.getPresetSubtype() == 2L)
				node.setKind((byte)2);
			else if (ctn.getPresetSubtype() == 4L)
				node.setKind((byte)3);
			else if (ctn.getPresetSubtype() == 9L)
				node.setKind((byte)4);
			else if (ctn.getPresetSubtype() == 3L)
				node.setKind((byte)5);
			else if (ctn.getPresetSubtype() == 12L)
				node.setKind((byte)6);
			else if (ctn.getPresetSubtype() == 6L)
				node.setKind((byte)7);
			return;
		}

		// Subtypes 21 and 37 both give kind 3, and 26 and 42 give kinds 0 and 1; other subtypes
		// keep kind 0.
		if (ctn.getPresetId() == 16L)
		{
			node.setMinor((byte)13);
			if (ctn.getPresetSubtype() == 26L)
				node.setKind((byte)0);
			else if (ctn.getPresetSubtype() == 42L)
				node.setKind((byte)1);
			else if (ctn.getPresetSubtype() == 21L)
				node.setKind((byte)3);
			else if (ctn.getPresetSubtype() == 37L)
				node.setKind((byte)3);
			return;
		}

		if (ctn.getPresetId() == 8L)
		{
			node.setMinor((byte)17);
			node.setKind((byte)0);
			return;
		}

		if (ctn.getPresetId() == 13L)
		{
			node.setMinor((byte)18);
			node.setKind((byte)0);
			return;
		}

		if (ctn.getPresetId() == 20L)
		{
			node.setMinor((byte)19);
			node.setKind((byte)0);
			return;
		}

		// Preset id 21 gives minor 26, which has no case in applyEffect's switch, so there
		// presetId and presetSubId both stay 0.
		if (ctn.getPresetId() == 21L)
		{
			node.setMinor((byte)26);
			node.setKind((byte)1);
		}
	}

	/**
	 * Maps the header's minor and kind codes to a preset id and subtype, adds that preset effect
	 * for the shape to the main sequence, then layers on sound, delay, a visibility delay, an
	 * extra color or hide behavior, and a text build. The count becomes the effect's time node
	 * index.
	 */
	static void applyEffect(IShape shape, IAnimationTimeLine tlines, StreamHeader node, int count, ConversionContext ddClientItem)
	{
		int presetId = 0;
		int presetSubId = 0;

		switch (node.getMinor())
		{
		case 0:
			presetId = 0;
			// For minors 0, 5, 6, 15, 16, 17 and 19, a non-zero kind returns before any effect is
			// added. The mask 0xFF makes the kind byte compare as 0 to 255.
			if ((node.getKind() & 0xFF) != 0)
				return;
			break;
		case 1:
			presetId = 127;
			break;
		case 2:
			presetId = 4;
			// For example, minor 2 with kind 0 gives preset 4, subtype 42, and any other kind
			// gives subtype 20. A minor with no case leaves both values at 0.
			presetSubId = (node.getKind() & 0xFF) == 0 ? 42 : 20;
			break;
		case 3:
			presetId = 20;
			presetSubId = (node.getKind() & 0xFF) == 1 ? 42 : 1;
			break;
		case 4:
			presetId = 123;
			// These inner switches test the raw signed kind byte, so a kind outside the listed
			// cases falls to the default subtype.
			switch (node.getKind())
			{
			case 1:
				presetSubId = 36;
				break;
			case 2:
				presetSubId = 34;
				break;
			case 3:
				presetSubId = 2;
				break;
			default:
				presetSubId = 28;
				break;
			}
			break;
		case 5:
			presetId = 36;
			if ((node.getKind() & 0xFF) != 0)
				return;
			break;
		case 6:
			presetId = 39;
			if ((node.getKind() & 0xFF) != 0)
				return;
			break;
		case 7:
			presetId = 29;
			switch (node.getKind())
			{
			case 1:
				presetSubId = 36;
				break;
			case 2:
				presetSubId = 34;
				break;
			case 3:
				presetSubId = 2;
				break;
			default:
				presetSubId = 28;
				break;
			}
			break;
		case 8:
			presetId = 126;
			presetSubId = (node.getKind() & 0xFF) == 0 ? 20 : 42;
			break;
		case 9:
			presetId = 136;
			switch (node.getKind())
			{
			case 5:
				presetSubId = 41;
				break;
			case 6:
				presetSubId = 11;
				break;
			case 7:
				presetSubId = 12;
				break;
			default:
				presetSubId = 40;
				break;
			}
			break;
		case 0xa:
			presetId = 149;
			switch (node.getKind())
			{
			case 1:
				presetSubId = 2;
				break;
			case 2:
				presetSubId = 28;
				break;
			case 3:
				presetSubId = 36;
				break;
			default:
				presetSubId = 34;
				break;
			}
			break;
		case 0xb:
			presetId = 151;
			presetSubId = (node.getKind() & 0xFF) == 0 ? 31 : 25;
			break;
		case 0xc:
			presetId = 47;
			switch (node.getKind())
			{
			case 1:
				presetSubId = 36;
				break;
			case 2:
				presetSubId = 34;
				break;
			case 3:
				presetSubId = 2;
				break;
			case 4:
				presetSubId = 37;
				break;
			case 5:
				presetSubId = 38;
				break;
			case 6:
				presetSubId = 3;
				break;
			case 7:
				presetSubId = 4;
				break;
			default:
				presetSubId = 28;
				break;
			}
			break;
		case 0xd:
			presetId = 134;
			switch (node.getKind())
			{
			case 1:
				presetSubId = 21;
				break;
			case 2:
				presetSubId = 44;
				break;
			case 3:
				presetSubId = 43;
				break;
			default:
				presetSubId = 22;
				break;
			}
			break;
		case 0xe:
			presetId = 43;
			break;
		case 0xf:
			presetId = 35;
			if ((node.getKind() & 0xFF) != 0)
				return;
			presetSubId = 30;
			break;
		case 0x10:
			presetId = 125;
			if ((node.getKind() & 0xFF) != 0)
				return;
			presetSubId = 30;
			break;
		case 0x11:
			presetId = 146;
			if ((node.getKind() & 0xFF) != 0)
				return;
			break;
		case 0x12:
			presetId = 147;
			switch (node.getKind())
			{
			case 2:
				presetSubId = 46;
				break;
			case 3:
				presetSubId = 47;
				break;
			case 4:
				presetSubId = 48;
				break;
			case 8:
				presetSubId = 49;
				break;
			default:
				presetSubId = 45;
				break;
			}
			break;
		case 0x13:
			presetId = 21;
			if ((node.getKind() & 0xFF) != 0)
				return;
			presetSubId = 30;
			break;
		}
		// The effect is added with a fixed final argument of 1 and a class type looked up from the
		// same preset pair, then placed under the sequence's first node.
		Sequence mainSequence = (Sequence)tlines.getMainSequence();
		Effect chainEffect = mainSequence.addPresetEffect(shape, presetId, presetSubId, EffectPresets.getEffectClassType(presetId, presetSubId), 1);

		chainEffect.getTimeNode().setIndex(count);
		chainEffect.getTimeNode().setParentId(mainSequence.getFirstNode().getId());

		// the timestamp is compared as an unsigned 32-bit value
		if ((node.getTimestamp() & 0xFFFFFFFFL) > 0L)
		{
			// An unsigned timestamp above zero is used as the key into the document's format
			// option table. Sound is attached only when that entry exists and has a numeric item.
			FormatOptionList container = ddClientItem.getDocumentRecord().getFormatOptionTable().getFormatOptions((int)node.getTimestamp());
			if (container != null && container.getNumericItem() != null)
			{
				// Creates a new audio command and reaches through its first media node to the
				// target blip, which receives the numeric item as its embed id and, if present,
				// the default item as its name. A custom item also adds the audio to the effect.
				chainEffect.setMediaNodes(ShapeAnimator.createAudioCommand());

				BlipReference blipReference = ((BlipReference)((NarrationMediaNode)(chainEffect.getMediaNodes().getItems().get_Item(0)).getValue()).getCMediaNode().getTargetElement().getTarget().getValue());
				blipReference.setEmbedId(container.getNumericItem().getValue());

				if (container.getDefaultItem() != null)
					blipReference.setName(container.getDefaultItem().getValue());

				if (container.getCustomItem() != null)
					chainEffect.setSound(ddClientItem.getOrAddAudio(container));

			}
		}

		// Converts milliseconds back to seconds, e.g. 1500 becomes 1.5. Negative offsets and
		// Integer.MAX_VALUE leave the effect's delay unchanged.
		if (node.getOffset() >= 0 && node.getOffset() < Integer.MAX_VALUE)
			chainEffect.getTiming().setTriggerDelayTime(node.getOffset() / 1000.0f);

		// Sums the durations of every behavior except set effects to "visible", skipping NaN
		// durations. If the sum is zero and such a set effect exists, the last one found gets a
		// 0.5 s trigger delay.
		float delay = 0;
		ISetEffect hidePresentEffect = null;
		Iterator iterator = chainEffect.getBehaviors().iterator();
		try
		{
			while (iterator.hasNext())
			{
				IBehavior behavior = (IBehavior)iterator.next();
				if (ValueConverter.isInstanceOf(behavior, ISetEffect.class) && "visible".equals(ValueConverter.castTo(((ISetEffect)behavior).getTo(), String.class)))
				{
					hidePresentEffect = (ISetEffect)behavior;
				}
				else if (!FloatChecker.isNaN(behavior.getTiming().getDuration()))
					delay += behavior.getTiming().getDuration();
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		if (delay == 0 && hidePresentEffect != null)
		{
			hidePresentEffect.getTiming().setTriggerDelayTime(0.5f);
		}

		IBehavior secondEffect = null;
		chainEffect.getCommonTimeNodeWrapper();
		// Group 1 adds a color effect whose target color is decoded from the scale, and group 2
		// adds a set effect to "hidden"; any other group adds nothing. The parent is set before
		// the behavior joins the effect's list.
		switch (node.getGroup())
		{
		case 1:
			secondEffect = mainSequence.getOwner().getBehaviorFactory().createColorEffect();
			ColorDecoder.applyColorRef(((IColorEffect)secondEffect).getTo(), node.getScale());
			break;
		case 2:
			secondEffect = mainSequence.getOwner().getBehaviorFactory().createSetEffect();
			((ISetEffect)secondEffect).setTo("hidden");
			break;
		}

		if (secondEffect != null)
		{
			((Behavior)secondEffect).setParent(chainEffect);
			chainEffect.getBehaviors().add(secondEffect);
		}

		// The text part applies only to auto shapes that have a text frame. Majors 2 to 6 map to
		// the same build type, and any other major keeps 0.
		int textEffect = 0;
		if (ValueConverter.isInstanceOf(shape, IAutoShape.class) && ((IAutoShape)shape).getTextFrame() != null)
		{
			switch (node.getMajor())
			{
			case 2:
				textEffect = 2;
				break;
			case 3:
				textEffect = 3;
				break;
			case 4:
				textEffect = 4;
				break;
			case 5:
				textEffect = 5;
				break;
			case 6:
				textEffect = 6;
				break;
			}

			// A text animation is added even when the build type is 0; it is linked to the main
			// sequence and both ways to the effect.
			TextAnimation textAnimation = ((TextAnimationCollection)tlines.getTextAnimationCollection()).add();
			textAnimation.setSequence(mainSequence);

			textAnimation.getBuildParams().setEffect(chainEffect);
			textAnimation.getBuildParams().setTargetShape(shape);
			textAnimation.getBuildParams().getEffects().addItem(chainEffect);
			chainEffect.setTextAnimation(textAnimation);

			textAnimation.buildType = textEffect;

			// The build level is set to 1 only for build types above 1.
			if (textEffect > 1)
			{
				textAnimation.setBuildLevel(1);
			}
		}
	}
}

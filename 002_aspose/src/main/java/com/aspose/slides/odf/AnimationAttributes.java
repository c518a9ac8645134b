/*
 * Maps one animation element's SMIL and animation attributes to fields and back to XML. The read
 * path, readElement, sends attributes through parseAttributes, where a StringSwitchMap index picks
 * the field. Free-text values are kept as strings, and enumerated ones become int codes through
 * converters. It then skips every child element. The write path, writeElement, emits string
 * attributes only when non-null, and coded, numeric and boolean ones only when they differ from
 * the default constants. reset puts those fields back to the same defaults. Three nested delegate
 * classes run apply or create through AsyncInvoker, each with a start and await pair.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.internal.odf.AccumulateConverter;
import com.aspose.slides.internal.odf.AdditiveConverter;
import com.aspose.slides.internal.odf.CalcModeConverter;
import com.aspose.slides.internal.odf.ColorInterpolationConverter;
import com.aspose.slides.internal.odf.ColorInterpolationDirectionConverter;
import com.aspose.slides.internal.odf.FillDefaultEnum;
import com.aspose.slides.internal.odf.FillEnum;
import com.aspose.slides.internal.odf.RestartDefaultEnum;
import com.aspose.slides.internal.odf.RestartEnum;

/**
 * Holds one field per attribute name in knownAttributeNames, and nothing for child elements, which
 * are read past but not kept.
 */
public class AnimationAttributes extends ElementBase2 {
	@Override
	protected void readElement(XmlReader xmlReader) {

		// The name is saved because the loop below compares it with later nodes to find this
		// element's own end tag, after the reader has left the start tag.
		String elementName = xmlReader.getName();

		// Read all declared attributes
		parseAttributes(xmlReader);

		// Does element have an empty tag ('<example />')?
		if (xmlReader.isEmptyElement()) {
			return; // Nothing more to read?
		}

		// Once skip has moved past a child, the reader already rests on the following node. This
		// flag stops the loop from calling read again and losing that node, unless the input has
		// ended.
		boolean bUnknownChild = false; // Encountered unknown sub-elements?

		// Loop through all sub-elements until the end tag (node type 15) of this element
		while (((bUnknownChild && !xmlReader.isEof()) || xmlReader.read())
				&& ((xmlReader.getNodeType() != XmlNodeType.EndElement) || (!StringHelper.equals(xmlReader.getName(), elementName)))) {
			bUnknownChild = false;

			// Only start tags (node type 1) are inspected
			if (xmlReader.getNodeType() == XmlNodeType.Element) {
				// The lookup uses the attribute-name table and has no case branches, so every
				// child element, whatever its name, goes to default and is skipped with its whole
				// subtree.
				switch (knownAttributeNames.indexOf(xmlReader.getName())) {
				default:
					// Encountered an unknown element
					xmlReader.skip();
					bUnknownChild = true;
					break;
				}
			}
		}
	}

	// Parse (and process) all the attributes of the current XML element
	private void parseAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) // Check all attributes of the current element
		{
			if ("xmlns".equals(xmlReader.getPrefix())) {
				continue; // Name space declarations are skipped
			}

			// Names not in knownAttributeNames match no case and are ignored. Each matched case
			// ends in continue, so one attribute sets at most one field.
			switch (knownAttributeNames.indexOf(getAttributeName(xmlReader))) {
			case 0 /* smil:targetElement */:
				// Plain-text attributes are stored exactly as read, with no parsing or checks. A
				// field whose attribute is absent keeps its prior value.
				targetElement = xmlReader.getValue();
				continue;
			case 1 /* anim:sub-item */:
				subItem = xmlReader.getValue();
				continue;
			case 2 /* smil:attributeName */:
				attributeName = xmlReader.getValue();
				continue;
			case 3 /* smil:accumulate */:
				// Enumerated attributes are turned into int codes by their converter; writeElement
				// turns a code back into text with the same converter's format.
				accumulate = AccumulateConverter.parse(xmlReader.getValue());
				continue;
			case 4 /* smil:additive */:
				additive = AdditiveConverter.parse(xmlReader.getValue());
				continue;
			case 5 /* smil:values */:
				values = xmlReader.getValue();
				continue;
			case 6 /* anim:formula */:
				formula = xmlReader.getValue();
				continue;
			case 7 /* smil:to */:
				to = xmlReader.getValue();
				continue;
			case 8 /* smil:from */:
				from = xmlReader.getValue();
				continue;
			case 9 /* smil:by */:
				by = xmlReader.getValue();
				continue;
			case 10 /* smil:calcMode */:
				calcMode = CalcModeConverter.parse(xmlReader.getValue());
				continue;
			case 11 /* smil:keyTimes */:
				keyTimes = xmlReader.getValue();
				continue;
			case 12 /* smil:keySplines */:
				keySplines = xmlReader.getValue();
				continue;
			case 13 /* anim:color-interpolation */:
				colorInterpolation = ColorInterpolationConverter.parse(xmlReader.getValue());
				continue;
			case 14 /* anim:color-interpolation-direction */:
				colorInterpolationDirection = ColorInterpolationDirectionConverter.parse(xmlReader.getValue());
				continue;
			case 15 /* smil:begin */:
				begin = xmlReader.getValue();
				continue;
			case 16 /* smil:end */:
				end = xmlReader.getValue();
				continue;
			case 17 /* smil:dur */:
				dur = xmlReader.getValue();
				continue;
			case 18 /* smil:repeatDur */:
				repeatDur = xmlReader.getValue();
				continue;
			case 19 /* smil:repeatCount */:
				repeatCount = xmlReader.getValue();
				continue;
			case 20 /* smil:restart */:
				restart = RestartEnum.parse(xmlReader.getValue());
				continue;
			case 21 /* smil:restartDefault */:
				restartDefault = RestartDefaultEnum.parse(xmlReader.getValue());
				continue;
			case 22 /* smil:fill */:
				fill = FillEnum.parse(xmlReader.getValue());
				continue;
			case 23 /* smil:fillDefault */:
				fillDefault = FillDefaultEnum.parse(xmlReader.getValue());
				continue;
			case 24 /* smil:accelerate */:
				// accelerate and decelerate go through the inherited parseDouble; the value is
				// stored without any range check.
				accelerate = parseDouble(xmlReader.getValue());
				continue;
			case 25 /* smil:decelerate */:
				decelerate = parseDouble(xmlReader.getValue());
				continue;
			case 26 /* smil:autoReverse */:
				// NumberParser.toBoolean turns the text into the boolean autoReverse field.
				autoReverse = NumberParser.toBoolean(xmlReader.getValue());
				continue;
			}
		}

		// Moves the reader back from the last attribute to the element node. readElement's
		// following isEmptyElement and read calls then work on the element rather than an
		// attribute.
		xmlReader.moveToElement();
	}

	public AnimationAttributes(XmlReader xmlReader) {
		super(xmlReader);
	}

	public AnimationAttributes() {
		super();
	}

	@Override
	protected void reset() {
		// Sets only the coded, numeric and boolean fields to their default constants; string
		// fields are not touched here. With all of these at their defaults, writeElement emits
		// none of those attributes.
		accumulate = defaultAccumulate;
		additive = defaultAdditive;
		calcMode = defaultCalcMode;
		colorInterpolation = defaultColorInterpolation;
		colorInterpolationDirection = defaultColorInterpolationDirection;
		restart = defaultRestart;
		restartDefault = defaultRestartDefault;
		fill = defaultFill;
		fillDefault = defaultFillDefault;
		accelerate = defaultAccelerate;
		decelerate = defaultDecelerate;
		autoReverse = defaultAutoReverse;

	}

	@Override
	protected void initCallbacks() {

	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String nameSpace, XmlWriter xmlWriter, String elementName) {

		// Attribute names below are written as literal prefixed strings, such as smil:dur, in a
		// fixed order that matches knownAttributeNames.
		xmlWriter.writeStartElement(nameSpace, elementName, (String) null);

		if (targetElement != null) {
			xmlWriter.writeAttributeString("smil:targetElement", targetElement);
		}

		if (subItem != null) {
			xmlWriter.writeAttributeString("anim:sub-item", subItem);
		}

		// Unlike every other string attribute, attributeName is written with no null check.
		xmlWriter.writeAttributeString("smil:attributeName", attributeName);

		// Coded values equal to the default are left out. For example, reading
		// smil:calcMode="discrete" gives defaultCalcMode, so writing leaves the attribute out and
		// the explicit value is not kept.
		if (accumulate != defaultAccumulate) {
			xmlWriter.writeAttributeString("smil:accumulate", AccumulateConverter.format(accumulate));
		}

		if (additive != defaultAdditive) {
			xmlWriter.writeAttributeString("smil:additive", AdditiveConverter.format(additive));
		}

		if (values != null) {
			xmlWriter.writeAttributeString("smil:values", values);
		}

		if (formula != null) {
			xmlWriter.writeAttributeString("anim:formula", formula);
		}

		if (to != null) {
			xmlWriter.writeAttributeString("smil:to", to);
		}

		if (from != null) {
			xmlWriter.writeAttributeString("smil:from", from);
		}

		if (by != null) {
			xmlWriter.writeAttributeString("smil:by", by);
		}

		if (calcMode != defaultCalcMode) {
			xmlWriter.writeAttributeString("smil:calcMode", CalcModeConverter.format(calcMode));
		}

		if (keyTimes != null) {
			xmlWriter.writeAttributeString("smil:keyTimes", keyTimes);
		}

		if (keySplines != null) {
			xmlWriter.writeAttributeString("smil:keySplines", keySplines);
		}

		if (colorInterpolation != defaultColorInterpolation) {
			xmlWriter.writeAttributeString("anim:color-interpolation", ColorInterpolationConverter.format(colorInterpolation));
		}

		if (colorInterpolationDirection != defaultColorInterpolationDirection) {
			xmlWriter.writeAttributeString("anim:color-interpolation-direction",
					ColorInterpolationDirectionConverter.format(colorInterpolationDirection));
		}

		if (begin != null) {
			xmlWriter.writeAttributeString("smil:begin", begin);
		}

		if (end != null) {
			xmlWriter.writeAttributeString("smil:end", end);
		}

		if (dur != null) {
			xmlWriter.writeAttributeString("smil:dur", dur);
		}

		if (repeatDur != null) {
			xmlWriter.writeAttributeString("smil:repeatDur", repeatDur);
		}

		if (repeatCount != null) {
			xmlWriter.writeAttributeString("smil:repeatCount", repeatCount);
		}

		if (restart != defaultRestart) {
			xmlWriter.writeAttributeString("smil:restart", RestartEnum.format(restart));
		}

		if (restartDefault != defaultRestartDefault) {
			xmlWriter.writeAttributeString("smil:restartDefault", RestartDefaultEnum.format(restartDefault));
		}

		if (fill != defaultFill) {
			xmlWriter.writeAttributeString("smil:fill", FillEnum.format(fill));
		}

		if (fillDefault != defaultFillDefault) {
			xmlWriter.writeAttributeString("smil:fillDefault", FillDefaultEnum.format(fillDefault));
		}

		// Doubles are compared exactly with !=. Any value other than 0.0, even a tiny one, is
		// written through NumberParser.toString.
		if (accelerate != defaultAccelerate) {
			xmlWriter.writeAttributeString("smil:accelerate", NumberParser.toString(accelerate));
		}

		if (decelerate != defaultDecelerate) {
			xmlWriter.writeAttributeString("smil:decelerate", NumberParser.toString(decelerate));
		}

		if (autoReverse != defaultAutoReverse) {
			// Written only when true, since false is defaultAutoReverse.
			xmlWriter.writeAttributeString("smil:autoReverse", autoReverse ? "true" : "false");
		}

		xmlWriter.writeEndElement(); // End the element
	}

	public String getTargetElement() {
		return targetElement;
	}

	public void setTargetElement(String targetElement) {
		this.targetElement = targetElement;
	}

	public String getSubItem() {
		return subItem;
	}

	public void setSubItem(String subItem) {
		this.subItem = subItem;
	}

	public String getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	/**
	 * The int properties carry the converter codes described above. Setters store any int without
	 * checking that a converter can format it.
	 */
	public int getAccumulate() {
		return accumulate;
	}

	public void setAccumulate(int accumulate) {
		this.accumulate = accumulate;
	}

	public int getAdditive() {
		return additive;
	}

	public void setAdditive(int additive) {
		this.additive = additive;
	}

	public String getValues() {
		return values;
	}

	public void setValues(String values) {
		this.values = values;
	}

	public String getFormula() {
		return formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getBy() {
		return by;
	}

	public void setBy(String by) {
		this.by = by;
	}

	public int getCalcMode() {
		return calcMode;
	}

	public void setCalcMode(int calcMode) {
		this.calcMode = calcMode;
	}

	public String getKeyTimes() {
		return keyTimes;
	}

	public void setKeyTimes(String keyTimes) {
		this.keyTimes = keyTimes;
	}

	public String getKeySplines() {
		return keySplines;
	}

	public void setKeySplines(String keySplines) {
		this.keySplines = keySplines;
	}

	public int getColorInterpolation() {
		return colorInterpolation;
	}

	public void setColorInterpolation(int colorInterpolation) {
		this.colorInterpolation = colorInterpolation;
	}

	public int getColorInterpolationDirection() {
		return colorInterpolationDirection;
	}

	public void setColorInterpolationDirection(int colorInterpolationDirection) {
		this.colorInterpolationDirection = colorInterpolationDirection;
	}

	public String getBegin() {
		return begin;
	}

	public void setBegin(String begin) {
		this.begin = begin;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public String getDur() {
		return dur;
	}

	public void setDur(String dur) {
		this.dur = dur;
	}

	public String getRepeatDur() {
		return repeatDur;
	}

	public void setRepeatDur(String repeatDur) {
		this.repeatDur = repeatDur;
	}

	public String getRepeatCount() {
		return repeatCount;
	}

	public void setRepeatCount(String repeatCount) {
		this.repeatCount = repeatCount;
	}

	public int getRestart() {
		return restart;
	}

	public void setRestart(int restart) {
		this.restart = restart;
	}

	public int getRestartDefault() {
		return restartDefault;
	}

	public void setRestartDefault(int restartDefault) {
		this.restartDefault = restartDefault;
	}

	public int getFill() {
		return fill;
	}

	public void setFill(int fill) {
		this.fill = fill;
	}

	public int getFillDefault() {
		return fillDefault;
	}

	public void setFillDefault(int fillDefault) {
		this.fillDefault = fillDefault;
	}

	/**
	 * No range check is made here or in the setter; writeElement writes any value other than 0.0.
	 */
	public double getAccelerate() {
		return accelerate;
	}

	public void setAccelerate(double accelerate) {
		this.accelerate = accelerate;
	}

	public double getDecelerate() {
		return decelerate;
	}

	public void setDecelerate(double decelerate) {
		this.decelerate = decelerate;
	}

	public boolean getAutoReverse() {
		return autoReverse;
	}

	public void setAutoReverse(boolean autoReverse) {
		this.autoReverse = autoReverse;
	}

	/**
	 * String fields mean absent when null. The int fields hold converter codes, and the double and
	 * boolean fields are compared to the constants below when writing.
	 */
	private String targetElement;
	private String subItem;
	private String attributeName;
	private int accumulate;
	private int additive;
	private String values;
	private String formula;
	private String to;
	private String from;
	private String by;
	private int calcMode;
	private String keyTimes;
	private String keySplines;
	private int colorInterpolation;
	private int colorInterpolationDirection;
	private String begin;
	private String end;
	private String dur;
	private String repeatDur;
	private String repeatCount;
	private int restart;
	private int restartDefault;
	private int fill;
	private int fillDefault;
	private double accelerate;
	private double decelerate;
	private boolean autoReverse;

	// Constants ********************************
	public static final int defaultAdditive = 0;
	public static final int defaultAccumulate = 0;
	/**
	 * These defaults are worked out by parsing the attribute text through the same converter. They
	 * therefore equal the code that reading that text yields, which is what makes the != tests in
	 * writeElement leave such values out.
	 */
	public static final int defaultCalcMode = CalcModeConverter.parse("discrete");
	public static final int defaultColorInterpolation = ColorInterpolationConverter.parse("rgb");
	public static final int defaultColorInterpolationDirection = ColorInterpolationDirectionConverter.parse("clockwise");
	public static final int defaultRestart = RestartEnum.parse("default");
	public static final int defaultRestartDefault = RestartDefaultEnum.parse("inherit");
	public static final int defaultFill = 0;
	public static final int defaultFillDefault = 0;
	public static final double defaultAccelerate = 0.0;
	public static final double defaultDecelerate = 0.0;
	public static final boolean defaultAutoReverse = false;

	/**
	 * A name's place in this list is its case number in parseAttributes, counting from 0, for
	 * example 17 for smil:dur. Adding or reordering names shifts every later case.
	 */
	private static final StringSwitchMap knownAttributeNames = new StringSwitchMap("smil:targetElement",
			"anim:sub-item", "smil:attributeName", "smil:accumulate",
			"smil:additive", "smil:values", "anim:formula", "smil:to",
			"smil:from", "smil:by", "smil:calcMode", "smil:keyTimes",
			"smil:keySplines", "anim:color-interpolation",
			"anim:color-interpolation-direction", "smil:begin", "smil:end",
			"smil:dur", "smil:repeatDur", "smil:repeatCount", "smil:restart",
			"smil:restartDefault", "smil:fill", "smil:fillDefault",
			"smil:accelerate", "smil:decelerate", "smil:autoReverse");

	/**
	 * A delegate that runs apply on a given AnimationAttributes. Call start to launch it and pass
	 * the returned AsyncResult to await to finish it.
	 */
	public static abstract class AttributeReadTask
			extends
				MulticastDelegate {
		public abstract void apply(AnimationAttributes animationAttributes);

		public final AsyncResult start(
				final AnimationAttributes animationAttributes,
				StreamContext context,
				Object state) {
			// The anonymous AsyncCall captures the final animationAttributes parameter and the
			// outer task, together with context and state, and invoke forwards to apply.
			return AsyncInvoker.beginInvoke(
					new AsyncCall(this, context, state) {
						@Override
						public void invoke() {
							AttributeReadTask.this.apply(animationAttributes);
						}
					});
		}

		/**
		 * Finishes the call that start began by handing the same AsyncResult back to
		 * AsyncInvoker.endInvoke.
		 */
		public final void await(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * Shaped like AttributeReadTask: start runs apply on the given instance through AsyncInvoker,
	 * and await ends it.
	 */
	public static abstract class AttributeWriteTask
			extends
				MulticastDelegate {
		public abstract void apply(AnimationAttributes animationAttributes);

		public final AsyncResult start(
				final AnimationAttributes animationAttributes,
				StreamContext context,
				Object state) {
			return AsyncInvoker.beginInvoke(
					new AsyncCall(this, context, state) {
						@Override
						public void invoke() {
							AttributeWriteTask.this.apply(animationAttributes);
						}
					});
		}

		public final void await(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * A delegate whose create builds an AnimationAttributes. The result travels through the
	 * delegate's pushResult and peekResult rather than a return value from invoke.
	 */
	public static abstract class AttributeFactoryTask
			extends
				MulticastDelegate {
		public abstract AnimationAttributes create();

		public final AsyncResult start(
				StreamContext context,
				Object state) {
			return AsyncInvoker.beginInvoke(
					new AsyncCall(this, context, state) {
						@Override
						public void invoke() {
							// The created object is stored on this delegate so that await can
							// return it later.
							AttributeFactoryTask.this.pushResult(AttributeFactoryTask.this.create());
						}
					});
		}

		public final AnimationAttributes await(
				AsyncResult task) {
			// endInvoke is called before peekResult, so await reads the stored result only after
			// that call returns. The value is then cast to AnimationAttributes.
			AsyncInvoker.endInvoke(this, task);
			return (AnimationAttributes) peekResult();
		}
	}
}

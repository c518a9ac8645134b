/*
 * Holds one SMIL animate element's attributes and moves them between XML and fields. readElement
 * first copies the attributes through readAttributes, turning the enumerated and numeric ones into
 * ints, doubles or a boolean. It then walks past and discards any content up to the matching end
 * tag. reset supplies the defaults that writeElement compares against, so a coded field still at
 * its default is left out of the output, while unset strings are left out by null checks. The
 * three nested delegate types run a callback on an element, or produce one, through AsyncInvoker.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.XmlValueConvert;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.AccumulateConverter;
import com.aspose.slides.internal.odf.AdditiveConverter;
import com.aspose.slides.internal.odf.FillEnum;
import com.aspose.slides.internal.odf.FillDefaultEnum;
import com.aspose.slides.internal.odf.RestartEnum;
import com.aspose.slides.internal.odf.RestartDefaultEnum;
import com.aspose.slides.internal.odf.AnimationTypeConverter;

/**
 * SMIL animation element. Reads and writes its {@code smil}, {@code anim} and
 * {@code svg} attributes; child elements are skipped.
 */
public class AnimateElement2 extends ElementBase2
{
	/**
	 * String fields hold attribute text as read and stay null when the attribute is absent. Int
	 * fields hold codes from the matching converter or enum parse and are compared with the
	 * constants below on writing.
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
	private int type;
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
	/**
	 * Each constant is both the value reset assigns and the value writeElement treats as unset.
	 * For example, restart starts as RESTART_DEFAULT, so unless a smil:restart attribute changes
	 * it, no smil:restart is written.
	 */
	public static final int ACCUMULATE_DEFAULT = 0;
	public static final int ADDITIVE_DEFAULT = 0;
	public static final int RESTART_DEFAULT = RestartEnum.parse("default");
	public static final int RESTART_DEFAULT_SETTING = RestartDefaultEnum.parse("inherit");
	public static final int FILL_DEFAULT = 0;
	public static final int FILL_DEFAULT_CODE = 0;
	public static final double ACCELERATE_DEFAULT = 0.0;
	public static final double DECELERATE_DEFAULT = 0.0;
	public static final boolean AUTO_REVERSE_DEFAULT = false;
	/**
	 * Positions in this map are the case numbers in readAttributes, so "smil:targetElement" is 0
	 * and "smil:autoReverse" is 22. Inserting or reordering a name shifts every later case.
	 * readElement also looks child element names up here, but it has only a default branch.
	 */
	private static final StringSwitchMap ATTRIBUTE_KEYS = new StringSwitchMap("smil:targetElement",
			"anim:sub-item",
			"smil:attributeName",
			"smil:accumulate",
			"smil:additive",
			"smil:values",
			"anim:formula",
			"smil:to",
			"smil:from",
			"smil:by",
			"svg:type",
			"smil:begin",
			"smil:end",
			"smil:dur",
			"smil:repeatDur",
			"smil:repeatCount",
			"smil:restart",
			"smil:restartDefault",
			"smil:fill",
			"smil:fillDefault",
			"smil:accelerate",
			"smil:decelerate",
			"smil:autoReverse");

	@Override
	protected void readElement(XmlReader reader)
	{
		// Captured first so the loop below can recognise the closing tag with this name.
		String startName = reader.getName();
		readAttributes(reader);
		// Checked only after readAttributes has moved the reader back onto the element. A
		// self-closing tag has no content and no end tag to wait for.
		if (reader.isEmptyElement())
		{
			return;
		}

		// When set, the next loop test calls reader.skip() to pass over the whole element just
		// seen, and read() then runs too unless skip() returns false. The loop ends when read()
		// reports no more input, or at the EndElement whose name equals startName.
		boolean skip = false;

		// Node type 1 is an element start, 15 an element end; every child element is skipped.
		while ((skip && !reader.skip() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), startName)))
		{
			// Cleared on every node, so text, comments and foreign end tags are only stepped over
			// by read().
			skip = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// No case is listed, so every name falls to default and any child element is
				// skipped, even one whose name appears in ATTRIBUTE_KEYS.
				switch (ATTRIBUTE_KEYS.indexOf(reader.getName()))
				{
					default:
					{
						skip = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * Visits each attribute once, matches its name against ATTRIBUTE_KEYS and stores the value in
	 * the field for that case; names not in the map reach no case and are ignored. Plain strings
	 * are kept as given. Enumerated values go through their parse methods, and accelerate and
	 * decelerate through parseDouble, so a malformed value is handled however those methods handle
	 * it.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no animation data and are passed over before the
			// lookup.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			switch (ATTRIBUTE_KEYS.indexOf(getAttributeName(reader)))
			{
				case 0:
				{
					targetElement = reader.getValue();
					break;
				}
				case 1:
				{
					subItem = reader.getValue();
					break;
				}
				case 2:
				{
					attributeName = reader.getValue();
					break;
				}
				case 3:
				{
					accumulate = AccumulateConverter.parse(reader.getValue());
					break;
				}
				case 4:
				{
					additive = AdditiveConverter.parse(reader.getValue());
					break;
				}
				case 5:
				{
					values = reader.getValue();
					break;
				}
				case 6:
				{
					formula = reader.getValue();
					break;
				}
				case 7:
				{
					to = reader.getValue();
					break;
				}
				case 8:
				{
					from = reader.getValue();
					break;
				}
				case 9:
				{
					by = reader.getValue();
					break;
				}
				case 10:
				{
					type = AnimationTypeConverter.parse(reader.getValue());
					break;
				}
				case 11:
				{
					begin = reader.getValue();
					break;
				}
				case 12:
				{
					end = reader.getValue();
					break;
				}
				case 13:
				{
					dur = reader.getValue();
					break;
				}
				case 14:
				{
					repeatDur = reader.getValue();
					break;
				}
				case 15:
				{
					repeatCount = reader.getValue();
					break;
				}
				case 16:
				{
					restart = RestartEnum.parse(reader.getValue());
					break;
				}
				case 17:
				{
					restartDefault = RestartDefaultEnum.parse(reader.getValue());
					break;
				}
				case 18:
				{
					fill = FillEnum.parse(reader.getValue());
					break;
				}
				case 19:
				{
					fillDefault = FillDefaultEnum.parse(reader.getValue());
					break;
				}
				case 20:
				{
					accelerate = parseDouble(reader.getValue());
					break;
				}
				case 21:
				{
					decelerate = parseDouble(reader.getValue());
					break;
				}
				case 22:
				{
					autoReverse = XmlValueConvert.toBoolean(reader.getValue());
					break;
				}
			}
		}

		// Returns the reader from the last attribute to the element node, so that readElement's
		// isEmptyElement and read calls start from the element itself.
		reader.moveToElement();
	}

	public AnimateElement2(XmlReader reader)
	{
		super(reader);
	}

	public AnimateElement2()
	{
	}

	/**
	 * Gives the enumerated, numeric and boolean fields their defaults; string fields are not
	 * touched here. type gets 0, and writeElement still formats and writes it because svg:type has
	 * no omission check.
	 */
	@Override
	protected void reset()
	{
		accumulate = ACCUMULATE_DEFAULT;
		additive = ADDITIVE_DEFAULT;
		type = 0;
		restart = RESTART_DEFAULT;
		restartDefault = RESTART_DEFAULT_SETTING;
		fill = FILL_DEFAULT;
		fillDefault = FILL_DEFAULT;
		accelerate = ACCELERATE_DEFAULT;
		decelerate = DECELERATE_DEFAULT;
		autoReverse = AUTO_REVERSE_DEFAULT;
	}

	/**
	 * Nothing to register, since no child elements are kept.
	 */
	@Override
	protected void initCallbacks()
	{
	}

	@Override
	protected void finish()
	{
	}

	/**
	 * Writes the start tag with a null prefix, then the attributes in a fixed order, then closes
	 * the element with no child content. Optional strings are written only when non-null, and
	 * coded values only when they differ from their defaults: accelerate 0.0 is omitted, while
	 * 0.25 is written through formatDouble.
	 */
	@Override
	public void writeElement(String namespace, XmlWriter writer, String localName)
	{
		writer.writeStartElement(namespace, localName, null);
		if (targetElement != null)
		{
			writer.writeAttribute("smil:targetElement", targetElement);
		}

		if (subItem != null)
		{
			writer.writeAttribute("anim:sub-item", subItem);
		}

		// Written with no null check, unlike the optional strings around it.
		writer.writeAttribute("smil:attributeName", attributeName);

		if (accumulate != ACCUMULATE_DEFAULT)
		{
			writer.writeAttribute("smil:accumulate", AccumulateConverter.format(accumulate));
		}

		if (additive != ADDITIVE_DEFAULT)
		{
			writer.writeAttribute("smil:additive", AdditiveConverter.format(additive));
		}

		if (values != null)
		{
			writer.writeAttribute("smil:values", values);
		}

		if (formula != null)
		{
			writer.writeAttribute("anim:formula", formula);
		}

		if (to != null)
		{
			writer.writeAttribute("smil:to", to);
		}

		if (from != null)
		{
			writer.writeAttribute("smil:from", from);
		}

		if (by != null)
		{
			writer.writeAttribute("smil:by", by);
		}

		// Always written. With type still at 0 from reset, the output carries whatever
		// AnimationTypeConverter.format returns for 0.
		writer.writeAttribute("svg:type", AnimationTypeConverter.format(type));
		if (begin != null)
		{
			writer.writeAttribute("smil:begin", begin);
		}

		if (end != null)
		{
			writer.writeAttribute("smil:end", end);
		}

		if (dur != null)
		{
			writer.writeAttribute("smil:dur", dur);
		}

		if (repeatDur != null)
		{
			writer.writeAttribute("smil:repeatDur", repeatDur);
		}

		if (repeatCount != null)
		{
			writer.writeAttribute("smil:repeatCount", repeatCount);
		}

		if (restart != RESTART_DEFAULT)
		{
			writer.writeAttribute("smil:restart", RestartEnum.format(restart));
		}

		if (restartDefault != RESTART_DEFAULT_SETTING)
		{
			writer.writeAttribute("smil:restartDefault", RestartDefaultEnum.format(restartDefault));
		}

		if (fill != FILL_DEFAULT)
		{
			writer.writeAttribute("smil:fill", FillEnum.format(fill));
		}

		// Compared with FILL_DEFAULT, the same constant reset assigns, so an unchanged fillDefault
		// is left out.
		if (fillDefault != FILL_DEFAULT)
		{
			writer.writeAttribute("smil:fillDefault", FillDefaultEnum.format(fillDefault));
		}

		if (accelerate != ACCELERATE_DEFAULT)
		{
			writer.writeAttribute("smil:accelerate", XmlValueConvert.formatDouble(accelerate));
		}

		if (decelerate != DECELERATE_DEFAULT)
		{
			writer.writeAttribute("smil:decelerate", XmlValueConvert.formatDouble(decelerate));
		}

		if (autoReverse != AUTO_REVERSE_DEFAULT)
		{
			// Reached only when autoReverse is true, since its default is false.
			writer.writeAttribute("smil:autoReverse", autoReverse ? "true" : "false");
		}

		writer.writeEndElement();
	}

	public String getTargetElement()
	{
		return targetElement;
	}

	public void setTargetElement(String targetElement)
	{
		this.targetElement = targetElement;
	}

	public String getSubItem()
	{
		return subItem;
	}

	public void setSubItem(String subItem)
	{
		this.subItem = subItem;
	}

	public String getAttributeName()
	{
		return attributeName;
	}

	public void setAttributeName(String attributeName)
	{
		this.attributeName = attributeName;
	}

	public int getAccumulate()
	{
		return accumulate;
	}

	public void setAccumulate(int accumulate)
	{
		this.accumulate = accumulate;
	}

	public int getAdditive()
	{
		return additive;
	}

	public void setAdditive(int additive)
	{
		this.additive = additive;
	}

	public String getValues()
	{
		return values;
	}

	public void setValues(String values)
	{
		this.values = values;
	}

	public String getFormula()
	{
		return formula;
	}

	public void setFormula(String formula)
	{
		this.formula = formula;
	}

	public String getTo()
	{
		return to;
	}

	public void setTo(String to)
	{
		this.to = to;
	}

	public String getFrom()
	{
		return from;
	}

	public void setFrom(String from)
	{
		this.from = from;
	}

	public String getBy()
	{
		return by;
	}

	public void setBy(String by)
	{
		this.by = by;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public String getBegin()
	{
		return begin;
	}

	public void setBegin(String begin)
	{
		this.begin = begin;
	}

	public String getEnd()
	{
		return end;
	}

	public void setEnd(String end)
	{
		this.end = end;
	}

	public String getDur()
	{
		return dur;
	}

	public void setDur(String dur)
	{
		this.dur = dur;
	}

	public String getRepeatDur()
	{
		return repeatDur;
	}

	public void setRepeatDur(String repeatDur)
	{
		this.repeatDur = repeatDur;
	}

	public String getRepeatCount()
	{
		return repeatCount;
	}

	public void setRepeatCount(String repeatCount)
	{
		this.repeatCount = repeatCount;
	}

	public int getRestart()
	{
		return restart;
	}

	public void setRestart(int restart)
	{
		this.restart = restart;
	}

	public int getRestartDefault()
	{
		return restartDefault;
	}

	public void setRestartDefault(int restartDefault)
	{
		this.restartDefault = restartDefault;
	}

	public int getFill()
	{
		return fill;
	}

	public void setFill(int fill)
	{
		this.fill = fill;
	}

	public int getFillDefault()
	{
		return fillDefault;
	}

	public void setFillDefault(int fillDefault)
	{
		this.fillDefault = fillDefault;
	}

	public double getAccelerate()
	{
		return accelerate;
	}

	public void setAccelerate(double accelerate)
	{
		this.accelerate = accelerate;
	}

	public double getDecelerate()
	{
		return decelerate;
	}

	public void setDecelerate(double decelerate)
	{
		this.decelerate = decelerate;
	}

	public boolean isAutoReverse()
	{
		return autoReverse;
	}

	public void setAutoReverse(boolean autoReverse)
	{
		this.autoReverse = autoReverse;
	}

	/**
	 * Delegate that runs apply on a given element through AsyncInvoker. schedule wraps the call in
	 * an AsyncCall carrying state and context and returns the AsyncResult; complete takes that
	 * same result to end the call.
	 */
	public abstract static class ElementAction extends MulticastDelegate
	{
		public abstract void apply(AnimateElement2 element);

		public final AsyncResult schedule(final AnimateElement2 element, StreamContext state, Object context)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, state, context)
			{
				@Override
				public void invoke()
				{
					apply(element);
				}
			});
		}

		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * Same shape as ElementAction: apply receives the element, schedule starts it through
	 * AsyncInvoker, and complete ends it with the returned AsyncResult.
	 */
	public abstract static class ElementHandler extends MulticastDelegate
	{
		public abstract void apply(AnimateElement2 element);

		public final AsyncResult schedule(final AnimateElement2 element, StreamContext state, Object context)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, state, context)
			{
				@Override
				public void invoke()
				{
					apply(element);
				}
			});
		}

		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * Produces an element rather than receiving one. The scheduled call stores compute's result
	 * with pushResult, and complete ends the call and returns that stored value through
	 * peekResult, cast back to AnimateElement2.
	 */
	public abstract static class ElementFunction extends MulticastDelegate
	{
		public abstract AnimateElement2 compute();

		public final AsyncResult schedule(StreamContext state, Object context)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, state, context)
			{
				@Override
				public void invoke()
				{
					pushResult(compute());
				}
			});
		}

		public final AnimateElement2 complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (AnimateElement2) (peekResult());
		}
	}
}

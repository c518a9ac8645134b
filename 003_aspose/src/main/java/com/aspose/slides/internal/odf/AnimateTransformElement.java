package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reader and writer for a transform animation. It has no calc mode or key times, and svg:type is
 * stored as an int via AnimationTypeConverter.
 */
public class AnimateTransformElement extends ElementReader
{
	public AnimateTransformElement(XmlReader src)
	{
		// Defaults are set before parsing, so missing attributes match the write-side default
		// checks.
		resetDefaults();
		readAttributes(src, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value)
			{
				// Case numbers index ATTRIBUTE_NAMES. Keep the list and the switch in step.
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
					case 0: go_target_element = value; return true;
					case 1: go_sub_item = value; return true;
					case 2: go_attribute_name = value; return true;
					case 3: go_accumulate = AccumulateConverter.parse(value); return true;
					case 4: go_additive = AdditiveConverter.parse(value); return true;
					case 5: go_values = value; return true;
					case 6: go_formula = value; return true;
					case 7: go_to = value; return true;
					case 8: go_from = value; return true;
					case 9: go_by = value; return true;
					case 10: go_animation_type = AnimationTypeConverter.parse(value); return true;
					case 11: go_begin = value; return true;
					case 12: go_end = value; return true;
					case 13: go_dur = value; return true;
					case 14: go_repeat_dur = value; return true;
					case 15: go_repeat_count = value; return true;
					case 16: go_restart = RestartEnum.parse(value); return true;
					case 17: go_restart_default = RestartDefaultEnum.parse(value); return true;
					case 18: go_fill = FillEnum.parse(value); return true;
					case 19: go_fill_default = FillDefaultEnum.parse(value); return true;
					case 20: go_accelerate = parseDouble(value); return true;
					case 21: go_decelerate = parseDouble(value); return true;
					case 22: go_auto_reverse = NumberParser.parseBoolean(value); return true;
				}
				return false;
			}
		});
		// Children are read after attributes have populated the fields.
		skipChildren(src);
	}

	@Override
	public void writeTo(String name, UriMappingXmlReader w, String uri)
	{
		w.writeAttribute(name, uri, null);
		if (go_target_element != null)
			w.writeUriAttribute("smil:targetElement", go_target_element);
		if (go_sub_item != null)
			w.writeUriAttribute("anim:sub-item", go_sub_item);
		// smil:attributeName is written even when null.
		w.writeUriAttribute("smil:attributeName", go_attribute_name);
		if (go_accumulate != 0)
			w.writeUriAttribute("smil:accumulate", AccumulateConverter.format(go_accumulate));
		if (go_additive != 0)
			w.writeUriAttribute("smil:additive", AdditiveConverter.format(go_additive));
		if (go_values != null)
			w.writeUriAttribute("smil:values", go_values);
		if (go_formula != null)
			w.writeUriAttribute("anim:formula", go_formula);
		if (go_to != null)
			w.writeUriAttribute("smil:to", go_to);
		if (go_from != null)
			w.writeUriAttribute("smil:from", go_from);
		if (go_by != null)
			w.writeUriAttribute("smil:by", go_by);
		// svg:type is written unconditionally. When absent from the input it is formatted from the
		// reset value 0.
		w.writeUriAttribute("svg:type", AnimationTypeConverter.format(go_animation_type));
		if (go_begin != null)
			w.writeUriAttribute("smil:begin", go_begin);
		if (go_end != null)
			w.writeUriAttribute("smil:end", go_end);
		if (go_dur != null)
			w.writeUriAttribute("smil:dur", go_dur);
		if (go_repeat_dur != null)
			w.writeUriAttribute("smil:repeatDur", go_repeat_dur);
		if (go_repeat_count != null)
			w.writeUriAttribute("smil:repeatCount", go_repeat_count);
		// Restart values are compared with parsed defaults rather than zero, so an explicit
		// "default" or "inherit" is dropped.
		if (go_restart != DEFAULT_RESTART)
			w.writeUriAttribute("smil:restart", RestartEnum.format(go_restart));
		if (go_restart_default != DEFAULT_RESTART_DEFAULT)
			w.writeUriAttribute("smil:restartDefault", RestartDefaultEnum.format(go_restart_default));
		if (go_fill != 0)
			w.writeUriAttribute("smil:fill", FillEnum.format(go_fill));
		if (go_fill_default != 0)
			w.writeUriAttribute("smil:fillDefault", FillDefaultEnum.format(go_fill_default));
		if (go_accelerate != 0.0)
			w.writeUriAttribute("smil:accelerate", NumberParser.formatDouble(go_accelerate));
		if (go_decelerate != 0.0)
			w.writeUriAttribute("smil:decelerate", NumberParser.formatDouble(go_decelerate));
		// Written only when true, so the "false" branch never runs.
		if (go_auto_reverse)
			w.writeUriAttribute("smil:autoReverse", go_auto_reverse ? "true" : "false");
		w.writeEndElement();
	}

	public AnimateTransformElement()
	{
		resetDefaults();
	}

	/**
	 * go_animation_type resets to 0, which is the value line 470 formats when the source lacks
	 * svg:type.
	 */
	private void resetDefaults()
	{
		go_accumulate = 0;
		go_additive = 0;
		go_animation_type = 0;
		go_restart = DEFAULT_RESTART;
		go_restart_default = DEFAULT_RESTART_DEFAULT;
		go_fill = 0;
		go_fill_default = 0;
		go_accelerate = (double)0;
		go_decelerate = (double)0;
		go_auto_reverse = false;
	}

	private String go_target_element;
	private String go_sub_item;
	private String go_attribute_name;
	private int go_accumulate;
	private int go_additive;
	private String go_values;
	private String go_formula;
	private String go_to;
	private String go_from;
	private String go_by;
	private int go_animation_type;
	private String go_begin;
	private String go_end;
	private String go_dur;
	private String go_repeat_dur;
	private String go_repeat_count;
	private int go_restart;
	private int go_restart_default;
	private int go_fill;
	private int go_fill_default;
	private double go_accelerate;
	private double go_decelerate;
	private boolean go_auto_reverse;

	public static final int DEFAULT_RESTART = RestartEnum.parse("default");
	public static final int DEFAULT_RESTART_DEFAULT = RestartDefaultEnum.parse("inherit");

	/**
	 * The index of each name is its case label in the constructor. For example, "svg:type" is 10.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
			"smil:targetElement",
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
}

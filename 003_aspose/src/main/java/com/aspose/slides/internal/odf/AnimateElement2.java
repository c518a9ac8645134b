package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reads one animate element's attributes into fields and writes them back. Attributes left at
 * their default are omitted on write, so an input that spelled out a default value does not
 * round-trip exactly.
 */
public class AnimateElement2 extends ElementReader
{
	public AnimateElement2(XmlReader src)
	{
		// Defaults are set before attributes are read, so any attribute absent from the source
		// keeps its default rather than the Java zero value.
		resetDefaults();
		readAttributes(src, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				// Case numbers are positions in ATTRIBUTE_NAMES, so inserting or reordering a name
				// there shifts every case below it. A name not in the list falls through to return
				// false.
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
					case 0: go_target_element = value; return true;
					case 1: go_sub_item = value; return true;
					case 2: go_attribute_name = value; return true;
					case 3: go_values = value; return true;
					case 4: go_formula = value; return true;
					case 5: go_to = value; return true;
					case 6: go_from = value; return true;
					case 7: go_by = value; return true;
					// Enum-like attributes are stored as ints from their converters. The write
					// side compares against the same defaults, so parse and format must agree.
					case 8: go_calc_mode = CalcModeConverter.parse(value); return true;
					case 9: go_key_times = value; return true;
					case 10: go_key_splines = value; return true;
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
					case 23: go_accumulate = AccumulateConverter.parse(value); return true;
					case 24: go_additive = AdditiveConverter.parse(value); return true;
				}
				return false;
			}
		});
		// Children are read after attributes, so the fields are populated by the time child
		// handling runs.
		skipChildren(src);
	}

	@Override
	public void writeTo(String name, UriMappingXmlReader w, String uri)
	{
		// Opens the element. Every attribute write that follows depends on it being open, and
		// writeEndElement closes it.
		w.writeAttribute(name, uri, null);
		if (go_target_element != null)
			w.writeUriAttribute("smil:targetElement", go_target_element);
		if (go_sub_item != null)
			w.writeUriAttribute("anim:sub-item", go_sub_item);
		// Written with no null check, unlike the other string attributes, so a missing
		// smil:attributeName still reaches the writer as null.
		w.writeUriAttribute("smil:attributeName", go_attribute_name);
		if (go_values != null)
			w.writeUriAttribute("smil:values", go_values);
		if(go_formula != null)
			w.writeUriAttribute("anim:formula", go_formula);
		if (go_to != null)	
			w.writeUriAttribute("smil:to", go_to);
		if (go_from != null)
			w.writeUriAttribute("smil:from", go_from);
		if (go_by != null)
			w.writeUriAttribute("smil:by", go_by);
		// Compared with DEFAULT_CALC_MODE rather than zero, because the default here is the parsed
		// value of "discrete".
		if (go_calc_mode != DEFAULT_CALC_MODE)
			w.writeUriAttribute("smil:calcMode", CalcModeConverter.format(go_calc_mode));
		if (go_key_times != null) 
			w.writeUriAttribute("smil:keyTimes", go_key_times);
		if (go_key_splines != null)
			w.writeUriAttribute("smil:keySplines", go_key_splines);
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
		if (go_restart != DEFAULT_RESTART)
			w.writeUriAttribute("smil:restart", RestartEnum.format(go_restart));
		if (go_restart_default != DEFAULT_RESTART_DEFAULT)
			w.writeUriAttribute("smil:restartDefault", RestartDefaultEnum.format(go_restart_default));
		// Fill, accumulate and additive use zero as their unset marker, matching resetDefaults. A
		// parsed value that also maps to 0 is therefore never written.
		if (go_fill != 0)
			w.writeUriAttribute("smil:fill", FillEnum.format(go_fill));
		if (go_fill_default != 0)
			w.writeUriAttribute("smil:fillDefault", FillDefaultEnum.format(go_fill_default));
		// Only nonzero rates are written, so an explicit 0 in the source is dropped on output.
		if (go_accelerate != 0.0)
			w.writeUriAttribute("smil:accelerate", NumberParser.formatDouble(go_accelerate));
		if (go_decelerate != 0.0)
			w.writeUriAttribute("smil:decelerate", NumberParser.formatDouble(go_decelerate));
		// Only true is ever emitted, so the conditional inside is always "true".
		if (go_auto_reverse)
			w.writeUriAttribute("smil:autoReverse", go_auto_reverse ? "true" : "false");
		if (go_accumulate != 0)
			w.writeUriAttribute("smil:accumulate", AccumulateConverter.format(go_accumulate));
		if (go_additive != 0)
			w.writeUriAttribute("smil:additive", AdditiveConverter.format(go_additive));
		w.writeEndElement();
	}

	public AnimateElement2()
	{
		resetDefaults();
	}
	
	public final String getTargetElement() { return go_target_element; }
	public final String getSubItem() { return go_sub_item; }
	public final String getAttributeName() { return go_attribute_name; }
	public final String getValues() { return go_values; }
	public final String getFormula() {return go_formula;}
	public final String getTo() { return go_to; }
	public final String getKeyTimes() { return go_key_times; }
	public final String getBegin() { return go_begin; }
	public final String getEnd() { return go_end; }
	public final String getDur() { return go_dur; }
	public final String getRepeatDur() { return go_repeat_dur; }
	public final String getRepeatCount() { return go_repeat_count; }
	public final int getRestart() { return go_restart; }
	public final int getRestartDefault() { return go_restart_default; }
	public final int getFill() { return go_fill; }
	public final int getFillDefault() { return go_fill_default; }
	public final double getAccelerate() { return go_accelerate; }
	public final double getDecelerate() { return go_decelerate; }
	public final boolean isAutoReverse() { return go_auto_reverse; }
	
	public final int getAccumulate() { return go_accumulate; }
	public final int getAdditive() { return go_additive; }

	/**
	 * Sets only the non-string fields. String fields stay null, and null means the attribute is
	 * omitted on write.
	 */
	private void resetDefaults()
	{
		go_calc_mode = DEFAULT_CALC_MODE;
		go_restart = DEFAULT_RESTART;
		go_restart_default = DEFAULT_RESTART_DEFAULT;
		go_fill = 0;
		go_fill_default = 0;
		go_accelerate = (double)0;
		go_decelerate = (double)0;
		go_auto_reverse = false;
		go_accumulate = 0;
		go_additive = 0;
	}
	
	private String go_target_element;
	private String go_sub_item;
	private String go_attribute_name;
	private String go_values;
	private String go_formula;
	private String go_to;
	private String go_from;
	private String go_by;
	private int	go_calc_mode;
	private String go_key_times;
	private String go_key_splines;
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
	private int go_accumulate;
	private int go_additive;
	
	/**
	 * The three defaults are computed from the converters so that resetDefaults and
	 * writeAttributes compare against exactly the ints the parsers return.
	 */
	public static final int DEFAULT_CALC_MODE = CalcModeConverter.parse("discrete");
	public static final int DEFAULT_RESTART = RestartEnum.parse("default");
	public static final int DEFAULT_RESTART_DEFAULT = RestartDefaultEnum.parse("inherit"); 
	    
	/**
	 * The order must match the switch cases in the constructor.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
		 "smil:targetElement",
		 "anim:sub-item",
		 "smil:attributeName",
		 "smil:values",
		 "anim:formula",
		 "smil:to",
		 "smil:from",
		 "smil:by",
		 "smil:calcMode",
		 "smil:keyTimes",
		 "smil:keySplines",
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
		 "smil:autoReverse",
		 "smil:accumulate",
		 "smil:additive");
}

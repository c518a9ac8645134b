package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reader and writer for a motion animation. It stores the same timing attributes as
 * AnimateElement2 plus svg:path and svg:origin, and its own calc-mode default.
 */
public class AnimateMotionElement2 extends ElementReader
{
	public AnimateMotionElement2(XmlReader src)
	{
		// Defaults are applied first so absent attributes compare equal to the defaults on write
		// and are skipped.
		resetDefaults();
		readAttributes(src, new AttributeHandler() {		
			@Override
			public boolean handle(String name, String value) {
				// Each case index is a position in ATTRIBUTE_NAMES, which has a different order
				// from AnimateElement2. The numbers cannot be copied between the two classes.
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
					case 0: go_path = value; return true;
					case 1: go_origin = value; return true;
					case 2: go_calc_mode = CalcModeConverter.parse(value); return true;
					case 3: go_target_element = value; return true;
					case 4: go_sub_item = value; return true;
					case 5: go_attribute_name = value; return true;
					case 6: go_accumulate = AccumulateConverter.parse(value); return true;
					case 7: go_additive = AdditiveConverter.parse(value); return true;
					case 8: go_values = value; return true;
					case 9: go_formula = value; return true;
					case 10: go_to = value; return true;
					case 11: go_from = value; return true;
					case 12: go_by = value; return true;
					case 13: go_begin = value; return true;
					case 14: go_end = value; return true;
					case 15: go_dur = value; return true;
					case 16: go_repeat_dur = value; return true;
					case 17: go_repeat_count = value; return true;					
					case 18: go_restart = RestartEnum.parse(value); return true;
					case 19: go_restart_default = RestartDefaultEnum.parse(value); return true;
					case 20: go_fill = FillEnum.parse(value); return true;
					case 21: go_fill_default = FillDefaultEnum.parse(value); return true;					
					case 22: go_accelerate = parseDouble(value); return true;
					case 23: go_decelerate = parseDouble(value); return true;
					case 24: go_auto_reverse = NumberParser.parseBoolean(value); return true;
					case 25: go_key_times = value; return true;
					case 26: go_key_splines = value; return true;
				}
				return false;
			}
		});
		// Runs after the attribute switch so children see the parsed fields.
		skipChildren(src);
	}

	public AnimateMotionElement2()
	{
		resetDefaults();
	}

	@Override
	public void writeTo(String name, UriMappingXmlReader w, String uri)
	{
		// Writes in the ATTRIBUTE_NAMES order, which is what keeps attribute output order stable
		// across round trips.
		w.writeAttribute(name, uri, null);
		if (go_path != null)
			w.writeUriAttribute("svg:path", go_path);
		if(go_origin != null)
			w.writeUriAttribute("svg:origin", go_origin);
		// The default here is "paced", not the "discrete" used by AnimateElement2, so a motion
		// element with discrete mode does emit smil:calcMode.
		if (go_calc_mode != DEFAULT_CALC_MODE)
			w.writeUriAttribute("smil:calcMode", CalcModeConverter.format(go_calc_mode));
		if (go_target_element != null)
			w.writeUriAttribute("smil:targetElement", go_target_element);
		if (go_sub_item != null)
			w.writeUriAttribute("anim:sub-item", go_sub_item);
		// Always written, even when null, unlike the neighbouring string attributes.
		w.writeUriAttribute("smil:attributeName", go_attribute_name);
		if (go_accumulate != 0)
			w.writeUriAttribute("smil:accumulate", AccumulateConverter.format(go_accumulate));
		if (go_additive != 0)
			w.writeUriAttribute("smil:additive", AdditiveConverter.format(go_additive));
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
		// Zero stands for unset here, consistent with resetDefaults.
		if (go_fill != 0)
			w.writeUriAttribute("smil:fill", FillEnum.format(go_fill));
		if (go_fill_default != 0)
			w.writeUriAttribute("smil:fillDefault", FillDefaultEnum.format(go_fill_default));
		if (go_accelerate != 0.0)
			w.writeUriAttribute("smil:accelerate", NumberParser.formatDouble(go_accelerate));
		if (go_decelerate != 0.0)
			w.writeUriAttribute("smil:decelerate", NumberParser.formatDouble(go_decelerate));
		// The branch only runs when the flag is true, so "false" is never produced.
		if (go_auto_reverse)
			w.writeUriAttribute("smil:autoReverse", go_auto_reverse ? "true" : "false");
		if (go_key_times != null) 
			w.writeUriAttribute("smil:keyTimes", go_key_times);
		if (go_key_splines != null)
			w.writeUriAttribute("smil:keySplines", go_key_splines);
		w.writeEndElement();
	}

	/**
	 * Only ints, doubles and the boolean need resetting. String fields start null, and null means
	 * omitted.
	 */
	private void resetDefaults()
	{
		go_calc_mode = DEFAULT_CALC_MODE;
		go_accumulate = 0;
		go_additive = 0;
		go_restart = DEFAULT_RESTART;
		go_restart_default = DEFAULT_RESTART_DEFAULT;
		go_fill = 0;
		go_fill_default = 0;
		go_accelerate = (double)0;
		go_decelerate = (double)0;
		go_auto_reverse = false;
	}

	private String go_path;
	private String go_origin;
	private int go_calc_mode;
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
	private String go_key_times;
	private String go_key_splines;
	
	/**
	 * The parsed default "paced" is compared in writeAttributes, so changing it changes which
	 * calcMode values are written.
	 */
	public static final int DEFAULT_CALC_MODE = CalcModeConverter.parse("paced");
	public static final int DEFAULT_RESTART = RestartEnum.parse("default");
	public static final int DEFAULT_RESTART_DEFAULT = RestartDefaultEnum.parse("inherit"); 
	    
	/**
	 * Positions here are the case numbers in the constructor switch, from 0 to 26.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
		"svg:path",
		"svg:origin",
		"smil:calcMode",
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
		"smil:keyTimes",
		"smil:keySplines");	
}

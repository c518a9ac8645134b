package com.aspose.slides.drawing.model.shapes.text;

import com.aspose.slides.ms.convert.EnumBase;

/**
 Enumeration defines text alignment on a line, possible values are: Left, Center ,Right, 
 Justified, JustifiedLow, Distributed and ThaiDistributed.
 */

public final class ParagraphAlignment extends EnumBase {
	
	/**
	 Text alignment is to the left of the text box.
	 */
	public static final int Left = 0;
	
	/**
	 Text alignment is centered within the text box.
	 */
	public static final int Center = 1;
	
	/**
	 Text alignment is to the right of the text box.
	 */
	public static final int Right = 2;
	
	/**
	 Text alignment is justified so each line ends at the same point.
	 */
	public static final int Justified = 3;
	
	/**
	 Text alignment is justified with low justification.
	 */
	public static final int JustifiedLow = 4;
	
	/**
	 Text alignment is distributed so words and characters are spaced apart.
	 */
	public static final int Distributed = 5;
	
	/**
	 Text alignment is Thai distributed justification.
	 */
	public static final int ThaiDistributed = 6;
	
	static {
		// Names and values here must mirror the fields above one for one. A constant added above
		// but not here is missing from the registry.
		EnumBase.register(new EnumBase.PlainEnumInfo(ParagraphAlignment.class, Integer.class) {{
			addConstant("Left", 0L);
			addConstant("Center", 1L);
			addConstant("Right", 2L);
			addConstant("Justified", 3L);
			addConstant("JustifiedLow", 4L);
			addConstant("Distributed", 5L);
			addConstant("ThaiDistributed", 6L);
		}});
	}

	/**
	 * Private: only the int constants are used, never an instance.
	 */
	private ParagraphAlignment() {
	}
}

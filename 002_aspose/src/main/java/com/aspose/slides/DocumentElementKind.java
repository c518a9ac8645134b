package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/** 
 <p>Defines the document elements that can be shown.</p>*/
final class DocumentElementKind extends EnumBase
{
	/**
	 * Not instantiable; the constants are plain bytes.
	 */
	private DocumentElementKind()
    {}

	static
    {
		// Maps each name to its byte value, boxed as Byte. A new constant needs an entry here as
		// well.
		register(new EnumBase.PlainEnumInfo(DocumentElementKind.class, java.lang.Byte.class)
        {{
				// Values run consecutively, from HEADERS = 0 to ZERO_VALUES = 7.
				addConstant("Headers", HEADERS);
				addConstant("Grid", GRID);
				addConstant("Annotations", ANNOTATIONS);
				addConstant("Objects", OBJECTS);
				addConstant("Charts", CHARTS);
				addConstant("Drawings", DRAWINGS);
				addConstant("Formulas", FORMULAS);
				addConstant("ZeroValues", ZERO_VALUES);
			}});
	}

	/** 
	<p>Column and row headers should be shown. </p>*/
	public static final byte HEADERS = 0;
	/** 
	<p>Grid should be shown. </p>*/
	public static final byte GRID = HEADERS + 1;
	/** 
	<p>Annotations should be shown. </p>*/
	public static final byte ANNOTATIONS = GRID + 1;
	/** 
	<p>Objects should be shown.</p>*/
	public static final byte OBJECTS = ANNOTATIONS + 1;
	/** 
	<p>Charts should be shown. </p>*/
	public static final byte CHARTS = OBJECTS + 1;
	/** 
	<p>Drawings should be shown. </p>*/
	public static final byte DRAWINGS = CHARTS + 1;
	/** 
	<p>Formulas should be shown.</p>*/
	public static final byte FORMULAS = DRAWINGS + 1;
	/** 
	<p>Zero values should be shown. </p>*/
	public static final byte ZERO_VALUES = FORMULAS + 1;
}

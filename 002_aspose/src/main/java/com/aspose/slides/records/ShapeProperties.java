/*
 * Looks up child records by record type and supplies a fixed key table through getChildSortKeys.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;

public class ShapeProperties extends ShapeBase
{
	public static final int RECORD_TYPE =  0x03EE;
	
	/**
	 * The table is laid out as pairs of a record type and a second number; type 14100 appears in
	 * two pairs, and 4057 equals 0x0FD9, the type named on getHeadersFooters.
	 */
	private static final int[] PROPERTY_TABLE = new int[]
	{
		1007, Integer.MAX_VALUE,
		ShapeAnchor.RECORD_TYPE, Integer.MAX_VALUE,
		4057, Integer.MAX_VALUE,
		14100, Integer.MAX_VALUE,
		1036, Integer.MAX_VALUE,
		2032, 1,
		4026, 3,
		5000, Integer.MAX_VALUE,
		1038, Integer.MAX_VALUE,
		1039, Integer.MAX_VALUE,
		1053, Integer.MAX_VALUE,
		14100, Integer.MAX_VALUE,
		11021, Integer.MAX_VALUE,
		11019, Integer.MAX_VALUE,
		1058, Integer.MAX_VALUE,
	};
	
	boolean enabled = true;

	public ShapeProperties()
	{
		getHeader().setType(TypeConverter.convertInt(RECORD_TYPE, 9));
	}
	
	@Override
	protected int[] getChildSortKeys()
	{
        return PROPERTY_TABLE;
	}
	
	public DocumentContainer3 getGeometry()
	{
		return (DocumentContainer3)findChildByType(TypeConverter.convertInt(14100, 9));
	}

	public LongIntAtom getTextBody2()
	{
		return (LongIntAtom)findChildByType(TypeConverter.convertInt(1058, 9));
	}
	
	public DocumentContainer3 getFillStyle()
	{
		// Looks up the same type, 14100, as getGeometry, so both methods return the same child.
		return (DocumentContainer3)findChildByType(TypeConverter.convertInt(14100, 9));
	}
	

	/**
	 * The headers and footers of the slide (record type 0x0FD9), or null when it has none.
	 */
	public TextStyleList getHeadersFooters()
	{
		return (TextStyleList) findChildByType(TextStyleList.RECORD_TYPE);
	}
}

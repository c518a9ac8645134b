/*
 * Defines the nine cells of a three-by-three grid as int constants and registers each under a
 * display name with EnumBase when the class is initialized. Values run row by row, so value = row
 * * 3 + column; BOTTOM_RIGHT is row 2, column 2, giving 2 * 3 + 2 = 8.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.EnumBase;

public final class AlignmentPosition extends EnumBase{
	public final static int TOP_LEFT = 0;
	public final static int TOP = 1;
	public final static int TOP_RIGHT = 2;
	public final static int LEFT = 3;
	public final static int CENTER = 4;
	public final static int RIGHT = 5;
	public final static int BOTTOM_LEFT = 6;
	public final static int BOTTOM = 7;
	public final static int BOTTOM_RIGHT = 8;

	/**
	 * Private so the class is never instantiated; callers pass the int constants themselves.
	 */
	private AlignmentPosition() {}

	static
	{
	    EnumBase.register(new PlainEnumInfo(AlignmentPosition.class, Integer.class)
	    {{
	        this.addConstant("TopLeft", AlignmentPosition.TOP_LEFT);
			this.addConstant("Top", AlignmentPosition.TOP);
			this.addConstant("TopRight", AlignmentPosition.TOP_RIGHT);
			this.addConstant("Left", AlignmentPosition.LEFT);
			this.addConstant("Center", AlignmentPosition.CENTER);
			this.addConstant("Right", AlignmentPosition.RIGHT);
			this.addConstant("BottomLeft", AlignmentPosition.BOTTOM_LEFT);
			this.addConstant("Bottom", AlignmentPosition.BOTTOM);
			this.addConstant("BottomRight", AlignmentPosition.BOTTOM_RIGHT);
	    }});
	}
}

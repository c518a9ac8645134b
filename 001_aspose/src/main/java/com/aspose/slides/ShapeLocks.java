/*
 * Byte codes 0 to 13 for shape locks, one per lock kind, registered with the enum helper through
 * ShapeLocksType so that each code has a name. END_VALUE, 14, comes right after the last lock and
 * equals the number of lock codes. The private constructor prevents instances.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.EnumHelper;

final class ShapeLocks extends EnumHelper
{
	public static final byte NO_GROUP = 0;

	public static final byte NO_SELECT = 1;

	public static final byte NO_ROTATE = 2;

	public static final byte NO_CHANGE_ASPECT = 3;

	public static final byte NO_MOVE = 4;

	public static final byte NO_RESIZE = 5;

	public static final byte NO_EDIT_POINTS = 6;

	public static final byte NO_ADJUST_HANDLES = 7;

	public static final byte NO_CHANGE_ARROWHEADS = 8;

	public static final byte NO_CHANGE_SHAPE_TYPE = 9;

	public static final byte NO_EDIT_TEXT = 10;

	public static final byte NO_CROP = 11;

	public static final byte NO_UNGROUP = 12;

	public static final byte NO_DRILLDOWN = 13;

	public static final byte END_VALUE = 14;

	private ShapeLocks()
	{
	}

	static
	{
		register(new ShapeLocksType(ShapeLocks.class, Byte.class));
	}
}

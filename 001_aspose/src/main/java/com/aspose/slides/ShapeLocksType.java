/*
 * Descriptor that names each ShapeLocks code, pairing a name such as NoGroup with the matching
 * byte constant. It is built in the ShapeLocks static block, which passes ShapeLocks and Byte as
 * the enum and value classes. Because the values come from the ShapeLocks constants, names and
 * codes stay in step when a code changes. A new lock constant also needs a line here to get a
 * name.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.EnumDescriptor;

final class ShapeLocksType extends EnumDescriptor
{
	ShapeLocksType(Class enumClass, Class valueClass)
	{
		super(enumClass, valueClass);
		addConstant("NoGroup", ShapeLocks.NO_GROUP);
		addConstant("NoSelect", ShapeLocks.NO_SELECT);
		addConstant("NoRotate", ShapeLocks.NO_ROTATE);
		addConstant("NoChangeAspect", ShapeLocks.NO_CHANGE_ASPECT);
		addConstant("NoMove", ShapeLocks.NO_MOVE);
		addConstant("NoResize", ShapeLocks.NO_RESIZE);
		addConstant("NoEditPoints", ShapeLocks.NO_EDIT_POINTS);
		addConstant("NoAdjustHandles", ShapeLocks.NO_ADJUST_HANDLES);
		addConstant("NoChangeArrowheads", ShapeLocks.NO_CHANGE_ARROWHEADS);
		addConstant("NoChangeShapeType", ShapeLocks.NO_CHANGE_SHAPE_TYPE);
		addConstant("NoEditText", ShapeLocks.NO_EDIT_TEXT);
		addConstant("NoCrop", ShapeLocks.NO_CROP);
		addConstant("NoUngroup", ShapeLocks.NO_UNGROUP);
		addConstant("NoDrilldown", ShapeLocks.NO_DRILLDOWN);
		addConstant("EndValue", ShapeLocks.END_VALUE);
	}
}

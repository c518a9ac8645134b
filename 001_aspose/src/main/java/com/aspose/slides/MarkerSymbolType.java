/*
 * Registers names for the marker symbol codes -1 to 10 as long values. ChartMarker switches on
 * these codes and treats 4, None, as no symbol; MarkerConverter treats -1 as not defined.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.EnumDescriptor;

final class MarkerSymbolType extends EnumDescriptor
{
	MarkerSymbolType(Class enumClass, Class valueClass)
	{
		super(enumClass, valueClass);
		addConstant("NotDefined", -1L);
		addConstant("Circle", 0L);
		addConstant("Dash", 1L);
		addConstant("Diamond", 2L);
		addConstant("Dot", 3L);
		addConstant("None", 4L);
		addConstant("Picture", 5L);
		addConstant("Plus", 6L);
		addConstant("Square", 7L);
		addConstant("Star", 8L);
		addConstant("Triangle", 9L);
		addConstant("X", 10L);
	}
}

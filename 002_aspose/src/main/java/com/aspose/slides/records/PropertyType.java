/*
 * Package-private integer constants 0 through 5 naming kinds of property value, registered with
 * EnumBase so their names and defined values can be looked up at run time.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;

final class PropertyType extends EnumBase {

	public static final int unknown = 0;

	public static final int booleanType = 1;

	public static final int rgb = 2;

	public static final int shapePath = 3;

	public static final int simple = 4;

	public static final int array = 5;

	private PropertyType() {
	}

	static {
		// The name registered for booleanType is "Boolean", not the field name.
		register(new EnumBase.PlainEnumInfo(PropertyType.class, Integer.class) {
			{
				addConstant("Unknown", unknown);
				addConstant("Boolean", booleanType);
				addConstant("RGB", rgb);
				addConstant("ShapePath", shapePath);
				addConstant("Simple", simple);
				addConstant("Array", array);
			}
		});
	}
}

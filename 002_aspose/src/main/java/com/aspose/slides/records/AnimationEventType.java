/*
 * Defines int codes 0 to 5 for animation event kinds and registers each under a display name with
 * EnumBase, so names can be looked up by value; the private constructor blocks instances.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;

public final class AnimationEventType extends EnumBase
{
	public static final int NONE = 0;
	public static final int BEGIN = 1;
	public static final int END = 2;
	public static final int NEXT = 3;
	public static final int PREVIOUS = 4;
	public static final int END_SYNC = 5;

	static
	{
		register(new PlainEnumInfo(AnimationEventType.class, Integer.class)
		{
			{
				addConstant("None", 0L);
				addConstant("Begin", 1L);
				addConstant("End", 2L);
				addConstant("Next", 3L);
				addConstant("Previous", 4L);
				addConstant("EndSync", 5L);
			}
		});
	}

	private AnimationEventType()
	{

	}
}

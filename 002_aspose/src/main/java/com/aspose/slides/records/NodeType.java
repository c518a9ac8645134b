/*
 * Registers four node type codes with EnumBase under display names; code 2 has no constant, and
 * the private constructor keeps the class a constant holder only.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;

/** Node types. */
public final class NodeType extends EnumBase
{
	public static final int PARALLEL = 0;
	public static final int SEQUENTIAL = 1;
	public static final int BEHAVIOR = 3;
	public static final int MEDIA = 4;

	private NodeType()
	{
	}

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(NodeType.class, Integer.class)
		{
			{
				addConstant("Parallel", PARALLEL);
				addConstant("Sequential", SEQUENTIAL);
				addConstant("Behavior", BEHAVIOR);
				addConstant("Media", MEDIA);
			}
		});
	}
}

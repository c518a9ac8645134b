/*
 * Converts material preset names to their positions in one fixed name table and back, so parse and
 * format are inverse lookups over the same table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;

public class MaterialCodec
{
	/**
	 * The position in this array is the integer code, so "clear" is 0 and "warmMatte" is 14;
	 * inserting or reordering entries changes every stored code.
	 */
	private static final NameIndex		valueTable = new NameIndex
															(
																new String[]
																	{
																		"clear",
																		"dkEdge",
																		"flat",
																		"legacyMatte",
																		"legacyMetal",
																		"legacyPlastic",
																		"legacyWireframe",
																		"matte",
																		"metal",
																		"plastic",
																		"powder",
																		"softEdge",
																		"softmetal",
																		"translucentPowder",
																		"warmMatte"
																	}
															);

	public static int parse(String name)
	{
		return valueTable.getIndex(name);
	}

	public static String format(int value)
	{
		return valueTable.getName(value);
	}
}

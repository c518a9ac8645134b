package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts diagram algorithm types (type of dgm:alg, ST_AlgorithmType) to codes and back, in the
 * numbering the layout factories switch on (alphabetical): composite 0, conn 1, cycle 2, hierChild 3,
 * hierRoot 4, lin 5, pyra 6, snake 7, sp 8, tx 9.
 */
public class AlgorithmType
{
	/**
	 * The order defines the codes (from 0).
	 */
	private static final NameIndex NAMES = new NameIndex(0, new String[] {
		"composite", "conn", "cycle", "hierChild", "hierRoot", "lin", "pyra", "snake", "sp", "tx" });

	/**
	 * Returns the code of a name; a name not in the list gives 0 (composite), as an absent attribute does.
	 */
	public static int parse(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(int code)
	{
		return NAMES.getName(code);
	}
}

/*
 * Each call builds a new FunctionTable whose argument and entry arrays are empty and whose only
 * content is two PathData entries, each sized 10 by 10; the other slots are null.
 */
package com.aspose.slides;

class ChartStyleDefaults
{
	public static FunctionTable createDefaultStyle()
	{
		return new FunctionTable(
			new ArgumentInfo[] { },
			new FunctionEntry[] { },
			null,
			null,
			new PathData[] { 
				new PathData(
					new byte[] { 1, 2, 1, 2 },
					new long[] { 5, 0, 5, 10, 0, 5, 10, 5 },
					10, 10,
					(byte) 0, true, false), 
				new PathData(
					new byte[] { 1, 2, 2, 2, 0 },
					new long[] { 0, 0, 0, 10, 10, 10, 10, 0 },
					10, 10,
					(byte) 1, false, true)
			},
			null,
			null
		);
	}
}

/*
 * Converts data-source type names to integer indexes and back through one shared table.
 */
package com.aspose.slides.internal.odf;

public class DataSourceType
{
	private final static com.aspose.slides.internal.openxml.NameIndex names;
	
	public static int toIndex(String name)
	{
		// A name missing from the table yields 0 and never reaches getIndex.
		return names.containsName(name) ? names.getIndex(name) : 0;
	}
	
	public static String toName(int index)
	{
		return names.getName(index);
	}
	
	static
	{
		names = new com.aspose.slides.internal.openxml.NameIndex(1, new String[] {"table", "query", "sql", "sql-pass-through", "value-list", "table-fields"});
	}
}

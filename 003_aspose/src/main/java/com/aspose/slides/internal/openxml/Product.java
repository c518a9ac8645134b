/*
 * Named product with a list of alias strings. Products made without aliases all share one static
 * empty list, which must therefore not be modified. Products made with aliases get a new List
 * filled from the given array.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Arrays;

public class Product
{
	private final String name;
	private List<String> aliases;

	private static final List<String> noAliases = new List<String>(0);

	public Product(String name)
	{
		this.name = name;
		setAliases(emptyAliases());
	}

	public Product(String name, String[] aliases)
	{
		this.name = name;
		setAliases(new List<String>(Arrays.asGenericList(aliases)));
	}

	public static List<String> emptyAliases()
	{
		return noAliases;
	}

	public final String getName()
	{
		return this.name;
	}

	public final List<String> getAliases()
	{
		return this.aliases;
	}

	private void setAliases(List<String> value)
	{
		this.aliases = value;
	}

	public String toString()
	{
		return this.name;
	}

}

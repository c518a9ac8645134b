/*
 * Catalog over a caller-supplied product list. Name membership is answered by a dictionary keyed
 * by product name with null values, and products are read by index.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

public class ProductCatalog
{
	/**
	 * Kept by reference, so later additions show in getCount and getProduct but not in contains.
	 */
	private final List<Product> products;
	private final List<String> names;
	private final Dictionary<String, Object> lookup;

	public ProductCatalog(List<Product> products)
	{
		super();
		this.products = products;
		lookup = new Dictionary<String, Object>(products.size());
		names = new List<String>(products.size());
		for (int i = 0; i < products.size(); i++)
		{
			Product product = products.get_Item(i);
			names.addItem(product.getName());
			lookup.addItem(product.getName(), null);
		}
	}

	public final boolean contains(String name)
	{
		if (name == null)
		{
			// A null name returns false before the dictionary is consulted.
			return false;
		}
		return lookup.containsKey(name);
	}

	public final int getCount()
	{
		return this.products.size();
	}

	public final Product getProduct(int i)
	{
		return this.products.get_Item(i);
	}
}

package com.aspose.p7cce53cf.dom;

import com.aspose.p7cce53cf.dom2.SchemaCollection;
import com.aspose.p7cce53cf.dom2.SchemaProvider;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.IEnumerator;

/**
 Represents a list of DOM implementations.
 */
public class NodeList4 implements SchemaCollection
{
	/**
	 * Keeps insertion order; addNode does no duplicate check.
	 */
	private List<SchemaProvider> nodes = new List<SchemaProvider>();

	/**
	 Returns the implementation at the given index.
	 */

	@Override
	public SchemaProvider itemAt(int index)
	{
		// No range check here; valid indices run from 0 to getLength() - 1.
		return nodes.get_Item(index);
	}

	/**
	 Gets the number of implementations contained in the list.
	 */

	@Override
	public int getCount()
	{
		return nodes.size();
	}

	/**
	 Adds the specified implementation to the end of the list.

	 @param node The implementation to add.
	 */
	public void addNode(SchemaProvider node)
	{
		nodes.addItem(node);
	}

	@Override
	public IGenericEnumerator<SchemaProvider> iterator()
	{
		return nodes.iterator();
	}

	/**
	 * Returns the same enumerator as iterator(), typed as the non-generic IEnumerator.
	 */
	public IEnumerator getEnumerator()
	{
		return iterator();
	}
}

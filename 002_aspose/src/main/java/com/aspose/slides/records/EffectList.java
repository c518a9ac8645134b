/*
 * A node list whose getEffects gathers the ByteValueAtom children into an array, in child order.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;

/**
* Represents a effect list
* */
public class EffectList extends NodeList2 
{
	private static final int[] CHILD_TYPES = new int[] {61762, Integer.MAX_VALUE};
	
	/**
	 * Gets the list of effects.
	* @return The effect list
	*/
	public ByteValueAtom[] getEffects()
	{
		List<ByteValueAtom> effects = new List<ByteValueAtom>();
		for (int i = 0; i < getChildren().size(); i++)
		{
			// Children of any other record type are skipped, so a list without ByteValueAtom
			// children yields a zero-length array.
			ByteValueAtom boilerAtom = getChildren().get_Item(i) instanceof ByteValueAtom
				? (ByteValueAtom) getChildren().get_Item(i) : null;
			if (null != boilerAtom)
				effects.addItem((boilerAtom));
		}
		return effects.toArray(new ByteValueAtom[]{});
	}

	@Override
	protected int[] getChildSortKeys()
	{
		return CHILD_TYPES;
	}
}

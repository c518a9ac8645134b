package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

/**
* Represents an indexed effect list.
* */
public class IndexedEffectList extends NodeList2 
{
	private static final int[] CHILD_TYPES = new int[] {61762, Integer.MAX_VALUE};

	/**
	 * Gets the list of effects.
	* @return The effect list
	*/
	public ByteValueAtom[] getEffects()
	{

		// Collects every ByteValueAtom child in child order and skips the rest. With none, the
		// result is an empty array.
		List<ByteValueAtom> effects = new List<ByteValueAtom>();
		for (int i = 0; i < getChildren().size(); i++)
		{
			ByteValueAtom boilerAtom = (getChildren().get_Item(i) instanceof ByteValueAtom)
				? (ByteValueAtom) getChildren().get_Item(i) : null;
			if (null != boilerAtom)
				effects.addItem(boilerAtom);
		}
		return effects.toArray(new ByteValueAtom[]{});
	}

	/**
	 * Gets The effect at the position in the list.
	* @param index The index of the effect to get.
	* @return The effect.
	*/
	public ByteValueAtom getEffectAt(int index)
	{
		// The index is cast to short, so 32768 wraps to -32768. A missing child or one of another
		// class gives null.
		EscherRecord recFirst = findChildByTypeAndInstance(TypeConverter.toInt(61762, 9), (short) index);
		return recFirst instanceof ByteValueAtom ? (ByteValueAtom) recFirst : null;
	}

	@Override
	protected int[] getChildSortKeys()
	{
		return CHILD_TYPES;
	}
}
